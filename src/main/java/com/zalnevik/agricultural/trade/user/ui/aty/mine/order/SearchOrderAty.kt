/*
 * Searches orders by typed text and shows the matches in a pull-to-refresh list, from which the
 * user can open an order or pay an unpaid one. Pressing search stores the field text in key and
 * asks SmartRefreshHelper to refresh. onRefresh resets page to 1 and sends the search, and
 * onComplete puts the returned orders into the adapter. Auto refresh and load more are switched
 * off, so results arrive only through an explicit refresh. The completion, error and exception
 * handlers all stop the refresh indicator. Tapping a row opens the order details, and the bottom
 * button of an unpaid order builds a PayInfoBean and opens payment.
 */
package com.zalnevik.agricultural.trade.user.ui.aty.mine.order

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ants.theantsgo.callback.SmartLayoutListener
import com.ants.theantsgo.config.Config
import com.ants.theantsgo.tool.DateTool
import com.ants.theantsgo.tool.GsonUtil
import com.ants.theantsgo.tool.L
import com.ants.theantsgo.tool.SmartRefreshHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.cart.pay.PayInfoBean
import com.zalnevik.agricultural.trade.user.bean.mine.order.OrderItemBean
import com.zalnevik.agricultural.trade.user.bean.mine.order.OrderSearchBean
import com.zalnevik.agricultural.trade.user.http.OrderPst
import com.zalnevik.agricultural.trade.user.ui.adapter.mine.OrderAdapter
import com.zalnevik.agricultural.trade.user.ui.aty.cart.PayOrderAty
import com.zalnevik.agricultural.trade.user.ui.base.BaseAty

/**
 * 搜索订单
 */
class SearchOrderAty : BaseAty(), SmartLayoutListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Typed Any, so the click handlers have to check each row with `is OrderItemBean` before using
     * it.
     */
    private val smartUtils = SmartRefreshHelper<Any>()//刷新帮助类

    /**
     * Only ever set to 1, because onLoading is empty; onComplete therefore always takes the
     * replace branch.
     */
    private var page = 1//页码

    private lateinit var orderPst: OrderPst//请求类

    /**
     * The search request sends whatever the field held, including empty text.
     */
    private var key = ""//搜索

    private val orderAdapter = OrderAdapter()//订单适配器

    override fun getLayoutResId() = R.layout.activity_search_order

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBar(R.id.order_search_layout)

        val smart = findViewById<SmartRefreshLayout>(R.id.smart_layout)
        val rv = findViewById<RecyclerView>(R.id.smart_rv)
        smartUtils.setViews(smart, rv, orderAdapter, this)
        findViewById<TextView>(R.id.order_search).setOnClickListener(this)
        orderAdapter.onItemClickListener = this
        orderAdapter.onItemChildClickListener = this
    }

    override fun initialized() {
        // With auto refresh and load more off, the list stays empty until the first search.
        smartUtils.setAutoRefresh(false)
        smartUtils.setSetDivider(true)
        smartUtils.setLoadMore(false)

        orderPst = OrderPst(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.order_search -> {
                val orderNo = findViewById<EditText>(R.id.order_no_et)
                // key must be set before the refresh, since onRefresh reads it to build the
                // request.
                key = orderNo.text.toString()
                smartUtils.refreshData()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        orderPst.orderSearch(key)
    }

    override fun onLoading(refreshLayout: RefreshLayout) {}

    override fun onComplete(requestUrl: String?, jsonStr: String?) {
        super.onComplete(requestUrl, jsonStr)
        if (requestUrl!!.contains("https://www.agri-trade.example/user/order/search")) {
            val orderSearchBean = GsonUtil.gSonToBean(jsonStr, OrderSearchBean::class.java)
            // The orders are copied into an ArrayList<Any> to match the helper's and adapter's
            // element type.
            val arrayList = arrayListOf<Any>()
            arrayList.addAll(orderSearchBean.obj.orders)
            // Page 1 replaces the rows; any later page would be appended.
            if (1 == page) {
                orderAdapter.setNewData(arrayList)
            } else {
                orderAdapter.addData(arrayList)
            }
            smartUtils.stopRefreshAndLoadingMore()
        }
    }

    override fun OnError(requestUrl: String?, error: MutableMap<String, String>?) {
        // Stopping here too keeps a failed search from leaving the refresh indicator running.
        super.OnError(requestUrl, error)
        smartUtils.stopRefreshAndLoadingMore()
    }

    override fun onException(requestUrl: String?, response: Response<*>?) {
        super.onException(requestUrl, response)
        smartUtils.stopRefreshAndLoadingMore()
    }

    override fun requestData() {}

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = orderAdapter.getItem(position)
        // Rows are typed Any, so anything that is not an OrderItemBean is ignored.
        if (null != item && item is OrderItemBean) {
            resetBundle()
            bundle.putInt("orderId", item.id)
            startActivity(OrderDetailsAty::class.java, bundle)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = orderAdapter.getItem(position)
        if (null != item && item is OrderItemBean) {
            when (view!!.id) {
                R.id.order_bottom_end_tv -> {
                    // Only status 0 does anything for this button; every other status leaves the
                    // tap without effect.
                    if (item.status == 0) {//支付
                        // pay_price is converted to Double. endTime is the created_at timestamp
                        // plus 15 × 60 × 1000 = 900,000. For example, a creation timestamp T gives
                        // T + 900000.
                        val payInfo = PayInfoBean(item.pay_price.toDouble(), item.order_no, item.id,
                                DateTool.date2TimeStamp(item.created_at) + 15 * 60 * 1000)
                        L.e(Config.setTag("结束时间"), payInfo.endTime.toString())
                        resetBundle()
                        bundle.putParcelable("item", payInfo)
                        bundle.putInt("payCome", 1)
                        startActivity(PayOrderAty::class.java, bundle)
                    }
                }
            }
        }
    }

    override fun onOffset(value: Int) {}
}
