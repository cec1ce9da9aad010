package com.zalnevik.agricultural.trade.user.ui.aty.mine.order

import android.os.Bundle
import android.view.View
import android.widget.ImageView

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
import com.zalnevik.agricultural.trade.user.bean.index.message.MessageIsReadBean
import com.zalnevik.agricultural.trade.user.bean.mine.order.OrderBean
import com.zalnevik.agricultural.trade.user.bean.mine.order.OrderItemBean
import com.zalnevik.agricultural.trade.user.bean.mine.order.apply.ApplyDataBean
import com.zalnevik.agricultural.trade.user.bean.mine.order.apply.ApplyListBean
import com.zalnevik.agricultural.trade.user.http.IndexPst
import com.zalnevik.agricultural.trade.user.http.OrderPst
import com.zalnevik.agricultural.trade.user.ui.adapter.mine.OrderAdapter
import com.zalnevik.agricultural.trade.user.ui.aty.cart.PayOrderAty
import com.zalnevik.agricultural.trade.user.ui.aty.index.IndexMessageAty
import com.zalnevik.agricultural.trade.user.ui.base.BaseAty

/**
 * Order list for one tab: 0 is all orders, 1 is orders awaiting evaluation, and any other value is
 * after-sale. The after-sale tab holds ApplyDataBean rows and the others hold OrderItemBean rows.
 */
class MyOrderAty : BaseAty(), BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, SmartLayoutListener {

    private lateinit var orderPst: OrderPst
    private lateinit var indexPst: IndexPst
    private var tab: Int = 0
    private var page: Int = 1
    private var pageTitle: String = ""
    private val orderAdapter: OrderAdapter = OrderAdapter()
    /**
     * Typed as Any because the list holds either bean type, depending on the tab.
     */
    private val smartUtils: SmartRefreshHelper<Any> = SmartRefreshHelper()

    override fun getLayoutResId(): Int {
        return R.layout.activity_my_order
    }

    override fun requestData() {
        val smartLayout: SmartRefreshLayout = findViewById(R.id.smart_layout)
        val smartRv: RecyclerView = findViewById(R.id.smart_rv)
        smartUtils.setViews(smartLayout, smartRv, orderAdapter, this)
        getReadMsg()
    }

    private fun getReadMsg() {
        indexPst.getUnreadMessage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // pageTitle must already be set by initialized() at this point, or the title shows empty.
        styleTitle1(pageTitle, R.drawable.ic_order_search, R.drawable.ic_index_msg)
        orderAdapter.setOnItemClickListener(this)
        orderAdapter.setOnItemChildClickListener(this)
    }

    override fun initialized() {
        // A missing extra gives 0, so the page opens on all orders.
        tab = intent.getIntExtra("tab", 0)
        pageTitle = when (tab) {
            0 -> "全部订单"
            1 -> "待评价订单"
            else -> "售后订单"
        }
        orderPst = OrderPst(this)
        indexPst = IndexPst(this)
        orderAdapter.orderType = tab
        smartUtils.setLoadMore(true)
        smartUtils.setSetDivider(false)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.style_end_1_iv -> {
                startActivity(SearchOrderAty::class.java)
            }
            R.id.style_end_2_iv -> {
                startActivity(IndexMessageAty::class.java)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A pull-to-refresh always restarts from page 1.
        page = 1
        orderPst.orderList(tab, page, "")
    }

    override fun onLoading(refreshLayout: RefreshLayout) {
        page++
        orderPst.orderList(tab, page, "")
    }

    override fun onComplete(requestUrl: String?, jsonStr: String?) {
        super.onComplete(requestUrl, jsonStr)
        requestUrl!!.let {
            if (requestUrl.contains("https://www.agri-trade.example/user/order/list")) {
                val list = mutableListOf<Any>()
                if (tab != 2) {
                    // Tab 2 responses have a different shape and must be parsed as ApplyListBean.
                    // Any missing level in the chain leaves the list empty instead of failing.
                    GsonUtil.gSonToBean(jsonStr ?: "", OrderBean::class.java)?.obj?.orders?.data?.let {
                        list.addAll(it)
                    }
                } else {
                    GsonUtil.gSonToBean(jsonStr ?: "", ApplyListBean::class.java)?.obj?.orders?.data?.let {
                        list.addAll(it)
                    }
                }
                // Page 1 replaces the rows, so an empty first page clears the list. Later pages
                // append.
                if (1 == page) orderAdapter.setNewData(list) else orderAdapter.addData(list)
                smartUtils.stopRefreshAndLoadingMore()
            } else if (requestUrl.contains("https://www.agri-trade.example/user/order/cancel")) {
                showRightTips("订单已取消")
                // Reloads from page 1 so the cancelled order shows its new status.
                smartUtils.refreshData()
            } else if (requestUrl.contains("https://www.agri-trade.example/user/message/is_read")) {
                GsonUtil.gSonToBean(jsonStr ?: "", MessageIsReadBean::class.java)?.obj?.let {
                    if (it.is_read == 1) {//全部已读
                        findViewById<ImageView>(R.id.style_end_2_iv).setImageResource(R.drawable.ic_index_msg)
                    } else {
                        findViewById<ImageView>(R.id.style_end_2_iv).setImageResource(R.drawable.ic_index_has_msg)
                    }
                } ?: kotlin.run {
                    findViewById<ImageView>(R.id.style_end_2_iv).setImageResource(R.drawable.ic_index_has_msg)
                }
            }
        }
    }

    override fun OnError(requestUrl: String?, error: MutableMap<String, String>?) {
        super.OnError(requestUrl, error)
        // A failed load-more gives its page number back, so the next one asks for that page again.
        if (page > 1 && requestUrl.orEmpty().contains("https://www.agri-trade.example/user/order/list")) page--
        smartUtils.stopRefreshAndLoadingMore()
    }

    override fun onException(requestUrl: String?, response: Response<*>?) {
        super.onException(requestUrl, response)
        if (page > 1 && requestUrl.orEmpty().contains("https://www.agri-trade.example/user/order/list")) page--
        smartUtils.stopRefreshAndLoadingMore()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val itemData = orderAdapter.getItem(position)
        itemData?.let {
            resetBundle()
            //跳转订单详情/ 跳转申请退款详情
            if (itemData is OrderItemBean) {
                bundle.putInt("orderId", itemData.id)
                startActivity(OrderDetailsAty::class.java, bundle)
            } else if (itemData is ApplyDataBean) {
                bundle.putInt("orderVendorId", itemData.order_vendor_id)
                bundle.putInt("status", itemData.status)
                startActivity(ApplicationForDrawbackAty::class.java, bundle)
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val itemData = orderAdapter.getItem(position)
        itemData?.let {
            if (itemData is OrderItemBean) {
                when (view?.id) {
                    R.id.order_bottom_end_tv -> {
                        when (itemData.status) {
                            0 -> {
                                // The payment deadline is creation time plus 15 * 60 * 1000 =
                                // 900,000 ms. For example, an order created at T ms must be paid
                                // by T + 900,000.
                                val bean = PayInfoBean(itemData.pay_price.toDouble(),
                                        itemData.order_no,
                                        itemData.id, DateTool.date2TimeStamp(itemData.created_at) + 15 * 60 * 1000)
                                resetBundle()
                                bundle.putParcelable("item", bean)
                                bundle.putInt("payCome", 1)
                                startActivity(PayOrderAty::class.java, bundle)
                            }
                            1 -> {
                                // Status 1 cancels the order in place. The list reloads when the
                                // cancel response arrives.
                                orderPst.orderCancel(itemData.id, itemData.status)
                            }
                            6 -> {
                                // Status 6 opens evaluation only when the order has not been
                                // evaluated yet. Otherwise the button does nothing.
                                if (itemData.is_appraise==0){
                                    resetBundle()
                                    bundle.putInt("orderId",itemData.id)
                                    startActivity(OrderEvaluationPageAty::class.java ,bundle)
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
        // Evaluation and refund events reload the list. When both kinds of flag are set, only the
        // reload runs, not the message icon check.
        if (allThingsEvent.orderEvaluating || allThingsEvent.orderApplyDrawback) {
            smartUtils.refreshData()
        } else if (allThingsEvent.isReadMsg) {
            getReadMsg()
        }
    }
}
