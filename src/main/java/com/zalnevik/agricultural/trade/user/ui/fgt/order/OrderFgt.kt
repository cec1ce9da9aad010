/*
 * Shows one tab of the user's orders as a paged pull-to-refresh list and sends taps on rows or
 * their bottom button to the details, payment, refund, evaluation or cancel flows. The order type
 * comes from the fragment arguments and goes both to the adapter and to every list request.
 * Refresh and load-more set the page and ask OrderPst for it. onComplete parses the reply,
 * replaces the adapter data on page 1 and appends it otherwise. orderPst is only created in
 * initialized, so the request callbacks rely on that having run first.
 */
package com.zalnevik.agricultural.trade.user.ui.fgt.order

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ants.theantsgo.callback.SmartLayoutListener
import com.ants.theantsgo.tool.DateTool
import com.ants.theantsgo.tool.GsonUtil
import com.ants.theantsgo.tool.SmartRefreshHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.cart.pay.PayInfoBean
import com.zalnevik.agricultural.trade.user.bean.event.AllThingsEvent
import com.zalnevik.agricultural.trade.user.bean.mine.order.OrderBean
import com.zalnevik.agricultural.trade.user.bean.mine.order.OrderItemBean
import com.zalnevik.agricultural.trade.user.bean.mine.order.apply.ApplyDataBean
import com.zalnevik.agricultural.trade.user.bean.mine.order.apply.ApplyListBean
import com.zalnevik.agricultural.trade.user.http.OrderPst
import com.zalnevik.agricultural.trade.user.ui.adapter.mine.OrderAdapter
import com.zalnevik.agricultural.trade.user.ui.aty.cart.PayOrderAty
import com.zalnevik.agricultural.trade.user.ui.aty.mine.order.ApplicationForDrawbackAty
import com.zalnevik.agricultural.trade.user.ui.aty.mine.order.OrderDetailsAty
import com.zalnevik.agricultural.trade.user.ui.aty.mine.order.OrderEvaluationPageAty
import com.zalnevik.agricultural.trade.user.ui.base.BaseLazyFragment
import kotlin.jvm.JvmStatic

/**
 * Bundle key shared by newInstance, which writes the order type, and onCreate, which reads it
 * back.
 */
private const val ARG_ORDER_TYPE = "param1"
class OrderFgt: BaseLazyFragment() ,SmartLayoutListener, BaseQuickAdapter.OnItemClickListener
    , BaseQuickAdapter.OnItemChildClickListener {
    companion object{
        @JvmStatic
        fun newInstance(orderType:Int) = OrderFgt().apply {
            arguments = Bundle().apply {
                putInt(ARG_ORDER_TYPE, orderType)
            }
        }
    }
    private lateinit var orderPst : OrderPst
    // Stays 0 when no arguments are set; the value 2 switches parsing to refund-application rows.
    private var orderType = 0
    // One-based page of the last list request, moved before the reply arrives and rolled back on
    // failure.
    private var page = 1
    private val orderAdapter = OrderAdapter()
    // Typed Any so the same list can hold OrderItemBean rows or ApplyDataBean rows.
    private val smartUtils = SmartRefreshHelper<Any>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            orderType = it.getInt(ARG_ORDER_TYPE)
        }
    }

    override fun initialized() {
        orderPst = OrderPst(this)
        orderAdapter.orderType = orderType
        smartUtils.setLoadMore(true)
        smartUtils.setSetDivider(false)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_order
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        orderAdapter.setOnItemClickListener(this)
        orderAdapter.setOnItemChildClickListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 1 makes onComplete replace the rows instead of appending to them.
        page = 1
        orderPst.orderList(orderType, page, "")
    }

    override fun onLoading(refreshLayout: RefreshLayout) {
        // The page is raised before the request is sent, so OnError and onException have to undo
        // it if the load fails.
        page++
        orderPst.orderList(orderType, page, "")
    }

    override fun onFragmentVisibleChange(isVisible: Boolean) {

    }

    override fun onComplete(requestUrl: String?, jsonStr: String?) {
        super.onComplete(requestUrl, jsonStr)
        when{
            // Replies are told apart by a substring match on the URL, and the !! throws if no URL
            // is given.
            requestUrl!!.contains("https://www.agri-trade.example/user/order/list") ->{
                val arr = ArrayList<Any>()
                // type 2 lists refund applications instead of orders
                if(2 != orderType){
                    val orderBean = GsonUtil.gSonToBean(jsonStr,OrderBean::class.java)
                    arr.addAll(orderBean.obj.orders.data)
                }else{
                    val applyListBean = GsonUtil.gSonToBean(jsonStr, ApplyListBean::class.java)
                    arr.addAll(applyListBean.obj.orders.data)
                }
                // For example, a reply for page 3 is appended after the rows already loaded for
                // pages 1 and 2.
                if(1 == page){
                    orderAdapter.setNewData(arr)
                }else{
                    orderAdapter.addData(arr)
                }
                // Stops whichever of the refresh or load-more indicators is running, since one
                // branch serves both.
                smartUtils.stopRefreshAndLoadingMore()
            }
            requestUrl.contains("https://www.agri-trade.example/user/order/cancel") -> {
                showRightTips("订单已取消")
                // Asks the helper to reload the list so the cancelled order shows its new state.
                smartUtils.refreshData()
            }
        }
    }

    override fun requestData() {
        // Binds the layout, list and adapter to the helper, with this fragment as refresh
        // listener. The !! throws if the fragment view is already gone.
        smartUtils.setViews(view!!.findViewById<SmartRefreshLayout>(R.id.smart_layout),
            view!!.findViewById<RecyclerView>(R.id.smart_rv), orderAdapter, this)

    }

    override fun OnError(requestUrl: String?, error: MutableMap<String, String>?) {
        super.OnError(requestUrl, error)
        // A failed load-more gives its page number back, so the next one asks for that page again.
        if (page > 1 && requestUrl!!.contains("https://www.agri-trade.example/user/order/list")) page--
        smartUtils.stopRefreshAndLoadingMore()
    }

    override fun onException(requestUrl: String?, response: Response<*>?) {
        super.onException(requestUrl, response)
        // This repeats OnError's rollback, for example a failed move from page 2 to 3 leaves page
        // at 2, so the next load-more asks for page 3 again.
        if (page > 1 && requestUrl!!.contains("https://www.agri-trade.example/user/order/list")) page--
        smartUtils.stopRefreshAndLoadingMore()
    }

    override fun onOffset(value: Int) {

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // getItem gives null for a position outside the data, so stale taps are ignored.
        val item = orderAdapter.getItem(position)
        if(null != item){
            resetBundle()
            if(item is OrderItemBean){
                bundle.putInt("orderId",item.id)
                startActivity(OrderDetailsAty::class.java,bundle)
            }else if(item is ApplyDataBean){
                bundle.putInt("orderVendorId",item.order_vendor_id)
                bundle.putInt("status",item.status)
                startActivity(ApplicationForDrawbackAty::class.java,bundle)
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = orderAdapter.getItem(position)
        if(null != item){
            if(item is OrderItemBean){
                // Only the bottom end button is handled; taps on other child views do nothing.
                when(view!!.id){
                    R.id.order_bottom_end_tv ->{
                        when(item.status){
                            // The deadline is the creation timestamp plus 1000*60*15 = 900000.
                            0 ->{//待付款
                                // payment deadline is 15 minutes after creation
                                val payinfoBean = PayInfoBean(
                                    item.pay_price.toDouble(),
                                    item.order_no, item.id,
                                    DateTool.date2TimeStamp(item.created_at) + 1000 * 60 * 15)
                                resetBundle()
                                bundle.putParcelable("item",payinfoBean)
                                startActivity(PayOrderAty::class.java,bundle)
                            }
                            1 ->{//待发货
                                // The reply comes back through the cancel branch of onComplete,
                                // which reloads the list.
                                orderPst.orderCancel(item.id,item.status)
                            }
                            6 ->{
                                // An already evaluated order has a nonzero is_appraise, so the
                                // button does nothing for it. Statuses other than 0, 1 and 6 are
                                // ignored too.
                                if(0 == item.is_appraise){
                                    resetBundle()
                                    bundle.putInt("orderId", item.id)
                                    startActivity(OrderEvaluationPageAty::class.java, bundle)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun allThingsEvent(allThingsEvent: AllThingsEvent) {
        super.allThingsEvent(allThingsEvent)
        // Reloads the list after an evaluation or a refund application elsewhere, so row states
        // stay current.
        if (allThingsEvent.orderEvaluating || allThingsEvent.orderApplyDrawback) {
            smartUtils.refreshData()
        }
    }
}
