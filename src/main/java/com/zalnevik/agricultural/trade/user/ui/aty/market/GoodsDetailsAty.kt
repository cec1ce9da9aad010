/*
 * Shows one product's details, lets the user change how many of it are in the cart, and shares a
 * product poster to WeChat. initialized reads the ids from the intent, and requestData asks
 * GoodsOperationPst for the details. onComplete routes each response by the URL of its request.
 * The detail response fills the views, the sku id and the share fields. Cart add and decrement
 * responses adjust the local counters and post an AllThingsEvent. Sharing runs in order:
 * endViewClick opens ShareDialog, a friend or timeline click records shareType and asks for
 * permissions, startSelect saves the poster, and saveEnd passes the file to WxHelper.
 */
package com.zalnevik.agricultural.trade.user.ui.aty.market

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.ants.theantsgo.config.Settings
import com.ants.theantsgo.tool.GsonUtil
import com.ants.theantsgo.tool.WxHelper
import com.ants.theantsgo.tool.glide.GlideUtils
import com.bumptech.glide.Glide
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.event.AllThingsEvent
import com.zalnevik.agricultural.trade.user.bean.goods.GoodsDetailsBean
import com.zalnevik.agricultural.trade.user.http.GoodsOperationPst
import com.zalnevik.agricultural.trade.user.listener.SavePicListener
import com.zalnevik.agricultural.trade.user.ui.base.BaseAty
import com.zalnevik.agricultural.trade.user.ui.dialog.ShareDialog
import com.zalnevik.agricultural.trade.user.utils.AppDataUtils
import com.zalnevik.agricultural.trade.user.utils.TextStyle
import com.zalnevik.agricultural.trade.user.utils.task.SavePicTask
import com.youth.banner.BannerConfig
import com.youth.banner.loader.ImageLoader

import java.io.File

import kotlinx.android.synthetic.main.activity_goods_details.*
import org.greenrobot.eventbus.EventBus

class GoodsDetailsAty : BaseAty(), NestedScrollView.OnScrollChangeListener, SavePicListener {

    private var userName: String = ""
    /**
     * Stays -1 until the detail response supplies sku_id, so a cart click before that sends -1.
     */
    private var skuId = -1
    private var goodsId = -1
    private var shopId = -1
    /**
     * Total items in the whole cart, shown in car_num_tv, unlike cartNum, which counts only this
     * product.
     */
    private var allCartNum = 0
    private var cartNum = 0
    /**
     * Share fields are copied from the detail response and read when the share dialog opens.
     */
    private var sharePic = ""
    private var shareQrCode = ""
    private var goodsName = ""
    private var goodsPrice = ""

    /**
     * Both lazies use NONE because they are created and used only from Activity callbacks on the
     * main thread, so no locking is needed.
     */
    private val goodsOperationPst: GoodsOperationPst by lazy(LazyThreadSafetyMode.NONE) { GoodsOperationPst(this) }

    private val shareDialog by lazy(LazyThreadSafetyMode.NONE) { ShareDialog(this, this) }

    override fun getLayoutResId() = R.layout.activity_goods_details

    override fun requestData() {
        goodsOperationPst.productDetails(goodsId)
    }

    override fun initialized() {
        goodsId = intent.getIntExtra("goodsId", -1)

        shopId = intent.getIntExtra("shopId", -1)

        // The starting total comes from the caller. Later this screen changes it only after its
        // own add and decrement responses.
        allCartNum = intent.getIntExtra("cartNum", 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        styleTitle1("详情", 0, R.drawable.ic_goods_shape)
        car_num_tv.text = allCartNum.toString()
        // Starts transparent to match the scrollY <= 0 branch of onScrollChange until the first
        // scroll.
        app_toolbar.setBackgroundColor(Color.TRANSPARENT)
        goods_details_nsc.setOnScrollChangeListener(this)
        goods_num_minus_iv.setOnClickListener(this)
        goods_num_add_iv.setOnClickListener(this)
    }

    override fun endViewClick(v: View) {
        super.endViewClick(v)
        when (v.id) {
            R.id.style_end_2_iv -> {
                // The isShowing guard keeps a repeated tap from filling an open dialog again.
                // Content is set after show(), from whatever the detail response last stored.
                shareDialog.apply {
                    if (!isShowing) {
                        show()

                        setVendorLogo(sharePic)
                        qrCode(shareQrCode)
                        setText(goodsName, goodsPrice)
                        setTips(userName)
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.goods_num_minus_iv -> {
                goodsOperationPst.cartDecr(shopId, goodsId, skuId)
            }
            R.id.goods_num_add_iv -> {
                goodsOperationPst.cartAdd(shopId, goodsId, skuId)
            }
            R.id.close_dialog_tv -> {
                dialogDismiss()
            }
            R.id.we_chat_friend_tv -> {
                // shareType is stored before the permission request because savePic and saveEnd
                // read it later, when the saved file is ready.
                shareType = 0
                getPermissions()
            }
            R.id.friend_circle_tv -> {
                shareType = 1
                getPermissions()
            }
        }
    }

    override fun startSelect() {
        super.startSelect()
        savePic()
    }

    private var shareFile: File? = null

    private fun savePic() {
        // A poster saved by an earlier share is shared again; otherwise a new task saves it.
        if (shareFile?.exists() == true) saveEnd(shareFile) else SavePicTask(this).execute(shareDialog.captureBitmap())
    }

    private var shareType = 0

    private fun dialogDismiss() {
        if (shareDialog.isShowing) {
            shareDialog.dismiss()
        }
    }

    override fun onComplete(requestUrl: String?, jsonStr: String?) {
        super.onComplete(requestUrl, jsonStr)
        when {

            // Only the detail request carries the sku id and current cart count, so later cart
            // clicks depend on this branch having run.
            requestUrl!!.contains("https://www.agri-trade.example/user/product/detail") -> {
                GsonUtil.gSonToBean(
                    jsonStr ?: "",
                    GoodsDetailsBean::class.java
                )?.apply {
                    obj?.product_info?.apply {
                        // The first banner image also serves as the poster's logo.
                        sharePic = pic[0]
                        shareQrCode = qr_code_img
                        userName = username

                        goods_banner_view.updateBannerStyle(BannerConfig.NUM_INDICATOR)
                        goods_banner_view.setImages(pic)
                        goods_banner_view.setDelayTime(3000)

                        goods_banner_view.setImageLoader(object : ImageLoader() {
                            override fun displayImage(
                                context: Context?,
                                path: Any?,
                                imageView: ImageView?
                            ) {
                                imageView?.apply {
                                    Glide.with(this@GoodsDetailsAty).load(path).into(imageView)
                                }
                            }
                        })
                        goods_banner_view.start()

                        goods_name_tv.text = name

                        goods_sale_num_tv.text = "月销${sales_num}"

                        goods_price_tv.text = "${AppDataUtils.goodsPrice(this.min_price)}/${psize}"

                        // Name and price are taken from the views after formatting, so the share
                        // dialog shows the same "price/unit" text as the page.
                        goodsName = goods_name_tv.text.toString()
                        goodsPrice = goods_price_tv.text.toString()

                        // Shrinks the part from "/" onward to 0.6 size and tints it with the hint
                        // color. For example, in a price like "12.00/kg", "/kg" comes out smaller.
                        TextStyle.setTextRelativeSize(
                            goods_price_tv,
                            "/",
                            0.6f,
                            R.color.app_hint_color
                        )

                        details_tv.text = description

                        // The server's count for this sku becomes the base for later local
                        // increments and decrements.
                        cartNum = this.cart_num

                        skuId = this.sku_id

                        goods_num_tv.text = cartNum.toString()

                        details_tv2.text =
                            String.format(
                                "分        类：%s-%s\n产        地：%s\n净  含  量：%s\n保存条件：%s\n保  质  期：%s",
                                primary_type_name,
                                secondary_type_name,
                                place,
                                weight,
                                keep_condition,
                                keep_time
                            )

                        GlideUtils.loadImageAutoWH(detail_pic, details_iv)
                    }
                }
            }

            requestUrl.contains("https://www.agri-trade.example/user/cart/add") -> {
                // Counters change only after the server answers, not when the button is tapped.
                cartNum++
                goods_num_tv.text = cartNum.toString()

                //通知购物车数据刷新
                var event = AllThingsEvent()
                event.cartNumChange = true
                // numChange tells subscribers the direction: 0 after an add, 1 after a decrement.
                event.numChange = 0
                EventBus.getDefault().post(event)

                allCartNum++
                car_num_tv.text = allCartNum.toString()
            }

            requestUrl.contains("https://www.agri-trade.example/user/cart/decr") -> {
                cartNum--
                if (cartNum <= 0) {
                    cartNum = 0
                }
                goods_num_tv.text = cartNum.toString()
                allCartNum--
                if (allCartNum <= 0) {
                    allCartNum = 0
                }
                car_num_tv.text = allCartNum.toString()

                //通知购物车数据刷新
                var event = AllThingsEvent()
                event.cartNumChange = true
                event.numChange = 1
                EventBus.getDefault().post(event)
            }
        }
    }

    override fun onScrollChange(
        v: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        when {
            scrollY <= 0 -> {
                app_toolbar.setBackgroundColor(Color.TRANSPARENT)
            }
            // Between 0 and one screen width, the toolbar alpha rises linearly. With displayWidth
            // 1080 and scrollY 540, alpha is 255 × 0.5 = 127.5, which truncates to 127 over the
            // fixed RGB 90,192,92.
            scrollY < Settings.displayWidth -> {
                val alpha = 255 * (scrollY / Settings.displayWidth.toFloat())
                app_toolbar.setBackgroundColor(
                    Color.argb(
                        alpha.toInt(),
                        90, 192, 92
                    )
                )
            }
            else -> {
                // Past one screen width, the toolbar uses the opaque accent color.
                app_toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent))
            }
        }
    }

    override fun startSave() {
        showDialog()
    }

    override fun saveEnd(file: File?) {
        // Pairs with startSave's showDialog, so the progress dialog is removed even if the save
        // failed.
        removeDialog()

        // The file is cached even when it is null, so savePic's exists check decides between reuse
        // and a new save next time.
        this.shareFile = file

        if (file != null && file.exists()) {
            toShare(file, shareType)
        }
        // The captured bitmap is released and the dialog closed after every save, whether or not
        // sharing took place.
        shareDialog.bitmapRecycle()
        dialogDismiss()
    }

    private fun toShare(file: File, shareType: Int) {
        // 0 means a chat with friends and any other value means the timeline, matching the two
        // click ids that set shareType.
        if (shareType == 0) {
            WxHelper.getInstance().sharePictureToFriends(file.path, null, null)
        } else {
            WxHelper.getInstance().sharePictureToTimeline(file.path, null, null)
        }
    }
}
