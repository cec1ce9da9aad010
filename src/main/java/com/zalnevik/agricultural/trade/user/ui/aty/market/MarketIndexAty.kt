/*
 * Shows one vendor's shop page, with three fragment pages picked by the "id" extra and a header
 * filled in when an AllThingsEvent with vendor info arrives. Like, unlike and share requests go
 * out through IndexPst, and their replies come back to onComplete, which tells them apart by
 * request URL. Sharing runs in order: the share reply fills and shows ShareDialog, a friend or
 * timeline choice sets shareType and asks for permissions, startSelect saves the dialog's bitmap,
 * and saveEnd hands the file to WeChat and closes the dialog.
 */
package com.zalnevik.agricultural.trade.user.ui.aty.market

import android.os.Bundle
import android.view.View
import com.ants.theantsgo.config.Config
import com.ants.theantsgo.tool.GsonUtil
import com.ants.theantsgo.tool.WxHelper
import com.ants.theantsgo.tool.glide.GlideUtils
import com.google.android.material.tabs.TabLayout
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.event.AllThingsEvent
import com.zalnevik.agricultural.trade.user.bean.fgt.PageFgtBean
import com.zalnevik.agricultural.trade.user.bean.shop.index.VendorShareBean
import com.zalnevik.agricultural.trade.user.http.IndexPst
import com.zalnevik.agricultural.trade.user.listener.SavePicListener
import com.zalnevik.agricultural.trade.user.ui.adapter.pager.MarketVpAdapter
import com.zalnevik.agricultural.trade.user.ui.aty.login.LoginAty
import com.zalnevik.agricultural.trade.user.ui.base.BaseAty
import com.zalnevik.agricultural.trade.user.ui.dialog.ShareDialog
import com.zalnevik.agricultural.trade.user.ui.fgt.market.MarketEvaluateFgt
import com.zalnevik.agricultural.trade.user.ui.fgt.market.MarketIndexFgt
import com.zalnevik.agricultural.trade.user.ui.fgt.market.MarketInfoFgt
import com.zalnevik.agricultural.trade.user.utils.TextStyle
import com.zalnevik.agricultural.trade.user.utils.task.SavePicTask
import kotlinx.android.synthetic.main.activity_market_index.*
import java.io.File

/**
 * 市场首页
 */
class MarketIndexAty : BaseAty(), SavePicListener {

    override fun getLayoutResId(): Int = R.layout.activity_market_index

    /**
     * Must be set before getPermissions, because toShare reads it only after the asynchronous save
     * finishes.
     */
    private var shareType = 0 // 0 微信 1 微信朋友圈

    private val indexPst by lazy(LazyThreadSafetyMode.NONE) { IndexPst(this) }

    private val shareDialog by lazy { ShareDialog(this, this) }
    /**
     * Set by saveEnd with whatever the save task returned, so a failed save leaves it null or
     * pointing at a missing file.
     */
    private var shareFile: File? = null

    private var cartNum = 0 //购物车数量
    private var isLike = 0 // 收藏
    /**
     * Stays -1 when the intent has no "id" extra, and is then passed as-is to the fragments and
     * requests.
     */
    private var shopId = -1

    private lateinit var vpAdapter: MarketVpAdapter  //市场ViewPager管理器


    /**
     * onCreate reads vpAdapter right after super.onCreate, so this must have run by then, or the
     * lateinit read throws.
     */
    override fun initialized() {
        shopId = intent.getIntExtra("id", -1)
        // The page order matches the tab order built in allThingsEvent, so tab index i selects
        // page i.
        val pageFgtBeanArray = arrayOf(
            PageFgtBean(MarketIndexFgt.newInstance(shopId), "点餐"),
            PageFgtBean(MarketEvaluateFgt.newInstance(shopId), "评价"),
            PageFgtBean(MarketInfoFgt.newInstance(shopId), "商家")
        )
        vpAdapter = MarketVpAdapter(mutableListOf<PageFgtBean>().apply {
            addAll(pageFgtBeanArray)
        }, supportFragmentManager)
    }

    override fun requestData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBar(R.id.market_title_layout)
        // The tabs are not linked to the pager here; that happens once vendor info arrives.
        marker_vp.adapter = vpAdapter
        like_iv.setOnClickListener(this)
        search_iv.setOnClickListener(this)
        share_iv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // A null view throws here.
        when (v!!.id) {
            R.id.close_dialog_tv -> {
                dialogDismiss()
            }

            R.id.friend_circle_tv -> { // 分享到朋友圈
                shareType = 1
                getPermissions()
            }

            R.id.like_iv -> { // 收藏
                // A guest is sent to login, and the like state is left unchanged.
                if (!Config.isLogin()) {
                    startActivity(LoginAty::class.java)
                    return
                }
                // isLike flips only when the reply reaches onComplete, so taps made before then
                // send the same request again.
                if (1 == isLike) {
                    indexPst.vendorUnLike(shopId)
                } else {
                    indexPst.vendorLike(shopId)
                }
            }

            R.id.search_iv -> { // 搜索
                resetBundle()
                // cartNum is 0 until an event with setCartNum supplies a count.
                bundle.putInt("shopId", shopId)
                bundle.putInt("cartNum", cartNum)
                startActivity(GoodsSearchAty::class.java, bundle)
            }

            R.id.share_iv -> { // 分享
                indexPst.vendorShare(shopId)
            }
            R.id.we_chat_friend_tv -> { // 分享给微信好友
                shareType = 0
                getPermissions()
            }
        }
    }

    override fun onComplete(requestUrl: String?, jsonStr: String?) {
        super.onComplete(requestUrl, jsonStr)
        // The branches match by substring. ".../vendor/unlike" does not contain ".../vendor/like",
        // because "un" comes between "vendor/" and "like", so the like branch cannot catch unlike
        // replies.
        when {
            requestUrl!!.contains("https://www.agri-trade.example/user/vendor/like") -> {
                showRightTips("收藏成功")
                like_iv.setImageResource(R.drawable.ic_like)
                isLike = 1
            }

            requestUrl.contains("https://www.agri-trade.example/user/vendor/unlike") -> {
                showRightTips("收藏已取消")
                like_iv.setImageResource(R.drawable.ic_un_like)
                isLike = 0
            }

            requestUrl.contains("https://www.agri-trade.example/user/vendor/share") -> {
                // A null body is parsed as an empty string, and a missing obj or vendor_info shows
                // no dialog.
                val shareBean = GsonUtil.gSonToBean(jsonStr ?: "", VendorShareBean::class.java)
                shareBean?.obj?.vendor_info?.let {
                    shareDialog.apply {
                        if (isShowing) {
                            // Leaves onComplete entirely, so a share reply that arrives while the
                            // dialog is open changes nothing.
                            return
                        }
                        show()
                        setVendorLogo(it.logo)
                        qrCode(it.qr_code_img)
                        // For example, name "A" and market "B" give "A\n(B)".
                        setText("${it.name}\n(${it.market_name})", "")
                        setTips(it.username ?: "")
                        setShopInfo(it.sales_num, it.star)
                    }
                }
            }
        }
    }

    override fun allThingsEvent(allThingsEvent: AllThingsEvent) {
        super.allThingsEvent(allThingsEvent)
        allThingsEvent.vendorInfoBean?.let {
            // The tabs are rebuilt on every event, and both listener lists are cleared first so
            // repeated events do not stack pager and tab listeners.
            market_tab_layout.removeAllTabs()
            market_tab_layout.addTab(market_tab_layout.newTab().setText("点餐"))
            market_tab_layout.addTab(market_tab_layout.newTab().setText("评价(${it.appraise_num})"))
            market_tab_layout.addTab(market_tab_layout.newTab().setText("商家"))
            marker_vp.clearOnPageChangeListeners()
            market_tab_layout.clearOnTabSelectedListeners()
            marker_vp.addOnPageChangeListener(
                TabLayout.TabLayoutOnPageChangeListener(
                    market_tab_layout
                )
            )
            market_tab_layout.addOnTabSelectedListener(
                TabLayout.ViewPagerOnTabSelectedListener(
                    marker_vp
                )
            )
            isLike = it.is_like
            if (1 == isLike) {
                like_iv.setImageResource(R.drawable.ic_like)
            } else {
                like_iv.setImageResource(R.drawable.ic_un_like)
            }
            GlideUtils.urlCenterCrop(it.logo, 80, 80, market_index_logo_iv)
            market_index_name_tv.text = "${it.name}(${it.market_name})"
            // For example, star 4.5 and 20 sales give "4.5        月销20".
            market_star_level_and_sale_tv.text = "${it.star}        月销${it.sales_num}"
            market_announcement_tv.text = "公告:${it.notice}"
            // Any is_open value other than 1 adds the resting line, and its text from "\n" on is
            // shown 1.2 times larger.
            if (1 != it.is_open) {
                market_announcement_tv.append("\n商家休息中")
                TextStyle.setTextRelativeSize(
                    market_announcement_tv, "\n", 1.2f, R.color.app_text_color
                )
            }
        }
        // Without the flag, the earlier count is kept.
        if (allThingsEvent.setCartNum) {
            cartNum = allThingsEvent.cartNum
        }
    }

    /**
     * 关闭分享窗口
     */
    private fun dialogDismiss() {
        if (shareDialog.isShowing) {
            shareDialog.dismiss()
        }
    }

    /**
     * 权限获取后保存分享图
     */
    override fun startSelect() {
        super.startSelect()
        savePic() // 准备保存图片
    }

    /**
     * 保存当前分享图到本地
     */
    private fun savePic() {
        // A poster saved by an earlier share is shared again; otherwise a new task saves it.
        if (shareFile?.exists() == true) saveEnd(shareFile) else SavePicTask(this).execute(shareDialog.captureBitmap())
    }

    override fun startSave() {
        // The progress dialog opened here is removed in saveEnd.
        showDialog()
    }

    override fun saveEnd(file: File?) {
        removeDialog()
        // The result is stored even when null, so the next share starts a new save.
        shareFile = file
        if (null != file && file.exists()) {
            toShare(file, shareType)
        }
        // The bitmap is recycled and the dialog closed whether or not sharing happened.
        shareDialog.bitmapRecycle()

        dialogDismiss()
    }

    private fun toShare(file: File, shareType: Int) {
        // 0 shares to a friend, and any other value shares to the timeline.
        if (shareType == 0) {
            WxHelper.getInstance().sharePictureToFriends(file.path, null, null)
        } else {
            WxHelper.getInstance().sharePictureToTimeline(file.path, null, null)
        }
    }
}
