/*
 * Lists coupons in one of two modes chosen by the dataType intent extra. In mode 0, the user's own
 * coupons load page by page through MinePst.myCoupons with pull-to-refresh and load-more. In any
 * other mode, getCoupons calls couponsOrder with userCouponIds, and a coupon's use button posts
 * that coupon on EventBus and closes the screen. Refresh and load-more both go through getCoupons.
 * The completion handler fills CouponsAdapter according to which request finished.
 */
package com.zalnevik.agricultural.trade.user.ui.aty.mine

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ants.theantsgo.callback.SmartLayoutListener
import com.ants.theantsgo.tool.GsonUtil
import com.ants.theantsgo.tool.SmartRefreshHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.cart.order.OrderCouponsBean
import com.zalnevik.agricultural.trade.user.bean.event.AllThingsEvent
import com.zalnevik.agricultural.trade.user.bean.mine.coupons.CouponsBean
import com.zalnevik.agricultural.trade.user.bean.mine.coupons.CouponsItemBean
import com.zalnevik.agricultural.trade.user.http.MinePst
import com.zalnevik.agricultural.trade.user.ui.adapter.mine.CouponsAdapter
import com.zalnevik.agricultural.trade.user.ui.base.BaseAty
import org.greenrobot.eventbus.EventBus

/**
 * <pre>
 * 我的优惠券
 * </pre>
 */
class MyCouponsAty : BaseAty(), SmartLayoutListener, BaseQuickAdapter.OnItemChildClickListener {

    private lateinit var minePst: MinePst

    private val couponsAdapter = CouponsAdapter()
    private val smartUtils = SmartRefreshHelper<CouponsItemBean>()
    private var page = 1

    /**
     * 0 browses the user's coupons, and a nonzero value picks a coupon for an order. It is read
     * once in initialized.
     */
    private var dataType = 0

    /**
     * Ids sent with the order-coupon request. They are taken from the intent only when dataType is
     * 1.
     */
    private var userCouponIds: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        styleTitle2("我的优惠券")
        smartUtils.setViews(
            findViewById<SmartRefreshLayout>(R.id.smart_layout),
            findViewById<RecyclerView>(R.id.smart_rv),
            couponsAdapter,
            this
        )
        couponsAdapter.setOnItemChildClickListener(this)
    }

    override fun getLayoutResId(): Int = R.layout.activity_my_coupons

    override fun initialized() {
        dataType = intent.getIntExtra("dataType", 0)
        if (1 == dataType) {
            userCouponIds = intent.getStringExtra("user_coupon_ids")
            // The order coupons come back in one response, so load-more is switched off for this
            // mode.
            smartUtils.setLoadMore(false)
        }
        minePst = MinePst(this)
        val noDataView = getLayoutView(R.layout.app_no_data_layout)
        val iv = noDataView.findViewById<ImageView>(R.id.no_data_tips_iv)
        iv.setImageResource(R.drawable.ic_no_coupons)
        val tv = noDataView.findViewById<TextView>(R.id.no_data_tips_tv)
        tv.text = "暂无优惠券"
        // The adapter shows this view, with the coupon icon and text, in place of rows when it
        // holds no items.
        couponsAdapter.emptyView = noDataView
    }

    override fun requestData() {
    }

    override fun onOffset(value: Int) {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        getCoupons()
    }

    override fun onLoading(refreshLayout: RefreshLayout) {
        page++
        getCoupons()
    }

    private fun getCoupons() {
        when (dataType) {
            0 -> {
                minePst.myCoupons(page)
            }
            else -> {
                minePst.couponsOrder(userCouponIds!!)
            }
        }
    }

    override fun onComplete(requestUrl: String?, jsonStr: String?) {
        super.onComplete(requestUrl, jsonStr)
        if (requestUrl!!.contains("https://www.agri-trade.example/user/coupon/mine")) {
            val bean = GsonUtil.gSonToBean(jsonStr, CouponsBean::class.java)
            if (1 == page) {
                couponsAdapter.setNewData(bean.obj.data)
            } else {
                couponsAdapter.addData(bean.obj.data)
            }
            smartUtils.stopRefreshAndLoadingMore()
        } else if (requestUrl.contains("https://www.agri-trade.example/user/coupon/order")) {
            val bean = GsonUtil.gSonToBean(jsonStr, OrderCouponsBean::class.java)
            // The order response is a single list that replaces all rows whatever the page value.
            couponsAdapter.setNewData(bean.obj)
            smartUtils.stopRefreshAndLoadingMore()
        }
    }

    override fun OnError(requestUrl: String?, error: MutableMap<String, String>?) {
        super.OnError(requestUrl, error)
        // Undoes the advance made by a failed load-more. Page 1 is kept as is.
        if (page > 1) page--
        smartUtils.stopRefreshAndLoadingMore()
    }

    override fun onException(requestUrl: String?, response: Response<*>?) {
        super.onException(requestUrl, response)
        if (page > 1) page--
        smartUtils.stopRefreshAndLoadingMore()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Positions with no item are ignored.
        val itemBean = couponsAdapter.getItem(position) ?: return

        when (view!!.id) {
            R.id.coupons_use_bt -> {
                // In browsing mode the button does nothing here. Only selection mode hands the
                // coupon back.
                if (0 == dataType) return

                // Posts an AllThingsEvent flagged couponsSelect and carrying the tapped coupon to
                // EventBus subscribers, then closes the screen.
                EventBus.getDefault().post(AllThingsEvent().also {
                    it.couponsSelect = true
                    it.itemBean = itemBean
                })
                finish()
            }
        }
    }
}
