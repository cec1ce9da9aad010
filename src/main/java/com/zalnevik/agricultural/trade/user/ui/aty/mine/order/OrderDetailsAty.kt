/*
 * Shows one order's details in a refreshable list: a header with a status message and action
 * buttons, one row per vendor, and a footer with price, delivery and address fields. initialized
 * binds the header and footer views, and each refresh calls orderPst.orderDetails; onComplete then
 * tells responses apart by URL and fills the views, handles a cancel, or swaps the unread-message
 * icon. The detail response caches the order, its status and the phone numbers in fields, which
 * the click handlers read later, so buttons act on the last loaded order. Every call goes through
 * getCallPermissions after tel is set, and bus events trigger reloads.
 */
package com.zalnevik.agricultural.trade.user.ui.aty.mine.order

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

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
import com.zalnevik.agricultural.trade.user.bean.mine.order.details.OrderBean
import com.zalnevik.agricultural.trade.user.bean.mine.order.details.OrderDetailsBean
import com.zalnevik.agricultural.trade.user.bean.mine.order.details.OrderResponseBean
import com.zalnevik.agricultural.trade.user.http.IndexPst
import com.zalnevik.agricultural.trade.user.http.OrderPst
import com.zalnevik.agricultural.trade.user.ui.adapter.mine.OrderDetailsAdapter
import com.zalnevik.agricultural.trade.user.ui.aty.cart.PayOrderAty
import com.zalnevik.agricultural.trade.user.ui.aty.index.IndexMessageAty
import com.zalnevik.agricultural.trade.user.ui.base.BaseAty
import com.zalnevik.agricultural.trade.user.utils.AppDataUtils
import com.zalnevik.agricultural.trade.user.utils.TextStyle

import org.greenrobot.eventbus.EventBus

/**
 * 订单详情
 */
class OrderDetailsAty : BaseAty(), SmartLayoutListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Copied from the order's coupon_price string and shown unformatted in couponsTv.
     */
    private var couponPrice = ""
    private lateinit var noFeeTv: TextView
    private lateinit var feeTv: TextView
    private lateinit var couponsTv: TextView
    private lateinit var orderPriceTv: TextView
    private lateinit var distributionTv: TextView
    private lateinit var riderTv: TextView
    private lateinit var orderAddressTv: TextView
    private lateinit var orderNumTv: TextView
    private lateinit var createTimeTv: TextView
    private lateinit var orderNoteDrawTv: TextView
    private lateinit var orderChangeTv: TextView
    private lateinit var orderTipTv: TextView
    private lateinit var headerBottom1Tv: TextView
    private lateinit var headerBottom2Tv: TextView
    private lateinit var headerBottom3Tv: TextView
    private lateinit var orderCallPhoneTv: TextView
    /**
     * True only when the order is finished (status 6) and is_appraise is 0; this gates the
     * evaluation branch of the second header button.
     */
    private var canAppraise = false
    /**
     * Null until the first detail response; the pay branch dereferences it with !!, which is
     * reached only once orderStatus has been set from a loaded order.
     */
    private var order: OrderBean? = null
    /**
     * The order's pay_price string; it is passed whole to the after-sales screen and stays "0.00"
     * until loaded.
     */
    private var allPrice = "0.00"
    /**
     * Number that getMobile dials; each caller sets it right before getCallPermissions, to either
     * customer service or a vendor.
     */
    private var tel = ""
    private lateinit var orderPst: OrderPst
    private lateinit var indexPst: IndexPst
    /**
     * Starts from the "orderId" intent extra (-1 if absent) and is then replaced by the id the
     * server returns.
     */
    private var orderId = -1
    private var customerServiceTel = ""
    private val orderDetailsAdapter: OrderDetailsAdapter = OrderDetailsAdapter()
    private val smartUtils: SmartRefreshHelper<OrderDetailsBean> = SmartRefreshHelper()
    /**
     * Stays -1 until the first load; -1 matches no branch in onClick, so the header buttons do
     * nothing before data arrives.
     */
    private var orderStatus = -1
    override fun getLayoutResId(): Int {
        return R.layout.activity_order_details
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        styleTitle1("订单详情", R.drawable.ic_order_call,R.drawable.ic_index_msg)
        val smartLayout = findViewById<SmartRefreshLayout>(R.id.smart_layout)
        val smartRv = findViewById<RecyclerView>(R.id.smart_rv)
        // Registers this activity as the refresh listener, so pull-to-refresh lands in onRefresh
        // and onLoading.
        smartUtils.setViews(smartLayout, smartRv, orderDetailsAdapter, this)
        orderDetailsAdapter.onItemChildClickListener = this
    }

    /**
     * Header and footer lateinit views are bound here, before onComplete writes to them, so this
     * must run before the first detail response.
     */
    override fun initialized() {
        orderPst = OrderPst(this)
        indexPst = IndexPst(this)
        orderId = intent.getIntExtra("orderId", -1)
        val headerView = getLayoutView(R.layout.app_order_details_header_layout)
        getHeaderView(headerView)
        val footerView = getLayoutView(R.layout.app_order_details_footer_layout)
        getFooterView(footerView)
        orderDetailsAdapter.setHeaderView(headerView)
        orderDetailsAdapter.setFooterView(footerView)
        // Load-more is off because one detail response holds the whole order; onLoading is empty
        // to match.
        smartUtils.setLoadMore(false)
    }

    /**
     * Fetches only the unread-message state; order details come through onRefresh.
     */
    override fun requestData() {
        indexPst.getUnreadMessage()
    }

    private fun getHeaderView(headerView: View) {
        orderTipTv = headerView.findViewById(R.id.order_tip_tv)
        headerBottom1Tv = headerView.findViewById(R.id.header_bottom_1_tv)
        headerBottom2Tv = headerView.findViewById(R.id.header_bottom_2_tv)
        headerBottom3Tv = headerView.findViewById(R.id.header_bottom_3_tv)
        orderCallPhoneTv = headerView.findViewById(R.id.order_call_phone_tv)
        orderCallPhoneTv.setOnClickListener(this)
        headerBottom1Tv.setOnClickListener(this)
        headerBottom2Tv.setOnClickListener(this)
        headerBottom3Tv.setOnClickListener(this)
    }

    private fun getFooterView(footerView: View) {
        noFeeTv = footerView.findViewById(R.id.no_fee_tv)
        feeTv = footerView.findViewById(R.id.fee_tv)
        couponsTv = footerView.findViewById(R.id.coupons_tv)
        orderChangeTv = footerView.findViewById(R.id.order_change_tv)
        orderPriceTv = footerView.findViewById(R.id.order_price_tv)
        distributionTv = footerView.findViewById(R.id.distribution_tv)
        riderTv = footerView.findViewById(R.id.rider_tv)
        orderAddressTv = footerView.findViewById(R.id.order_address_tv)
        orderNumTv = footerView.findViewById(R.id.order_num_tv)
        createTimeTv = footerView.findViewById(R.id.create_time_tv)
        orderNoteDrawTv = footerView.findViewById(R.id.order_note_draw_tv)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.header_bottom_1_tv ->
                //取消订单
                if (orderStatus == 0 || orderStatus == 1) {
                    orderPst.orderCancel(orderId, orderStatus)
                }

            R.id.header_bottom_2_tv ->
                //立即支付
                if (orderStatus == 0) {
                    // 支付期限为下单后15分钟
                    val payInfoBean = PayInfoBean(order!!.pay_price.toDouble(), order!!.order_no, order!!.id, 1000L * 60 * 15 + DateTool.date2TimeStamp(order!!.created_at))
                    resetBundle()
                    bundle.putParcelable("item", payInfoBean)
                    bundle.putInt("payCome", 1)
                    startActivity(PayOrderAty::class.java, bundle)
                } else if (orderStatus == 6 && canAppraise) {//订单评价
                    resetBundle()
                    bundle.putInt("orderId", orderId)
                    startActivity(OrderEvaluationPageAty::class.java, bundle)
                }
            R.id.order_call_phone_tv -> {
                tel = customerServiceTel
                getCallPermissions()
            }
            R.id.style_end_1_iv -> {
                tel = customerServiceTel
                getCallPermissions()
            }
            // The second title-bar icon opens the message list; its image reflects the unread
            // state set in onComplete.
            R.id.style_end_2_iv -> startActivity(IndexMessageAty::class.java)
            else -> {
            }
        }
    }

    override fun getMobile() {
        super.getMobile()
        // ACTION_CALL places the call directly instead of opening the dialer and needs the
        // CALL_PHONE permission. That is why callers go through getCallPermissions first. An empty
        // tel yields a bare "tel:" URI.
        val intent = Intent(Intent.ACTION_CALL) // 用拨号键发出拨号请求
        val data = Uri.parse("tel:$tel") // 设置拨打的号码
        intent.data = data
        startActivity(intent)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Every refresh reloads the full order, and the result is handled in onComplete.
        orderPst.orderDetails(orderId)
    }

    override fun onLoading(refreshLayout: RefreshLayout) {}
    override fun onComplete(requestUrl: String?, jsonStr: String?) {
        super.onComplete(requestUrl, jsonStr)
        // Responses are told apart by a substring match on the request URL, so each branch handles
        // one endpoint.
        if (requestUrl!!.contains("https://www.agri-trade.example/user/order/detail")) {
            val orderResponseBean = GsonUtil.gSonToBean(jsonStr, OrderResponseBean::class.java)
            order = orderResponseBean.obj.order
            couponPrice = order!!.coupon_price
            orderId = order!!.id
            // Both call buttons read this field; it stays empty until the first detail response
            // arrives.
            customerServiceTel = order!!.customer_service_tel
            orderStatus = order!!.status
            // setOrderStatus hides the second button, so it must run before the canAppraise check
            // below re-shows it; reversing the two would leave the review button hidden.
            setOrderStatus(orderStatus)
            canAppraise = order!!.status == 6 && order!!.is_appraise == 0
            if (canAppraise) {
                headerBottom2Tv.visibility = View.VISIBLE
            }
            createTimeTv.text = order!!.created_at
            // shipping_fee 配送费, coupon_price 优惠券
            allPrice = order!!.pay_price
            orderPriceTv.text = "合计    ${AppDataUtils.goodsPrice(allPrice)}"
            // Applied after the text is set so it styles the "¥" already in that text, enlarging
            // it 1.2 times and colouring it red.
            TextStyle.setTextRelativeSize(orderPriceTv, "¥", 1.2f, R.color.app_red_color)
            couponsTv.text = couponPrice
            feeTv.text = AppDataUtils.goodsPrice(order!!.shipping_fee)
            distributionTv.text = order!!.ship_service
            riderTv.text = order!!.ship_username
            // The address goes on the first line and the receiver's name and phone are joined with
            // no separator on the second.
            orderAddressTv.text = "${order!!.address}\n${order!!.receive_username}${order!!.receive_tel}"
            orderNumTv.text = order!!.order_no
            orderNoteDrawTv.text = order!!.remark
            orderDetailsAdapter.setNewData(AppDataUtils.orderDetailsData(order!!.order_vendor))
            // Ends the refresh spinner; onException and OnError do the same so a failed request
            // does not leave it spinning.
            smartUtils.stopRefreshAndLoadingMore()
        } else if (requestUrl.contains("https://www.agri-trade.example/user/order/cancel")) {
            showRightTips("订单已取消")
            // Posts an event with orderEvaluating set, the flag that allThingsEvent below answers
            // with a refresh.
            val orderEvent = AllThingsEvent()
            orderEvent.orderEvaluating = true
            EventBus.getDefault().post(orderEvent)
        } else if (requestUrl.contains("https://www.agri-trade.example/user/message/is_read")) {//首页未读消息
            val msgBean = GsonUtil.gSonToBean(jsonStr, MessageIsReadBean::class.java)
            // is_read of 1 shows the plain icon; any other value shows the badge icon.
            if (1 == msgBean.obj.is_read) {
                findViewById<ImageView>(R.id.style_end_2_iv).setImageResource(R.drawable.ic_index_msg)
            } else {
                findViewById<ImageView>(R.id.style_end_2_iv).setImageResource(R.drawable.ic_index_has_msg)
            }
        }
    }

    private fun setOrderStatus(status: Int) {
        // Both buttons are hidden first so a reload with a new status does not keep buttons from
        // the previous one. The third button is never hidden and is retitled only for statuses 0
        // and 1.
        headerBottom1Tv.visibility = View.GONE
        headerBottom2Tv.visibility = View.GONE
        when (status) {
            0 -> {
                orderTipTv.text = "您尚未支付订单，请尽快支付,超时将自动取消订单"
                headerBottom1Tv.text = "取消订单"
                headerBottom2Tv.text = "立即支付"
                headerBottom3Tv.text = "修改备注"
                headerBottom1Tv.visibility = View.VISIBLE
                headerBottom2Tv.visibility = View.VISIBLE
            }
            1 -> {
                orderTipTv.text = "订单已成功支付，商家待接单，请耐心等待"
                headerBottom1Tv.visibility = View.VISIBLE
                headerBottom1Tv.text = "取消订单"
                headerBottom3Tv.text = "修改备注"
            }
            2 -> orderTipTv.text = "商家已接单，正在备货"
            3 -> orderTipTv.text = "商家备货完成，待分拣"
            4 -> orderTipTv.text = "订单正在分拣"
            5 -> orderTipTv.text = "订单正在配送中"
            // Texts are set, but both buttons stay hidden here; onComplete shows only the second,
            // and only when a review is still pending.
            6 -> {
                orderTipTv.text = "订单已完成，感谢您的使用"
                headerBottom1Tv.text = "申请售后"
                headerBottom2Tv.text = "立即评价"
            }
            7 -> orderTipTv.text = "商家超时未接单，订单已退款"
            8 -> orderTipTv.text = "订单超时未支付，已自动取消"
            9 -> orderTipTv.text = "您的订单已取消"
            10 -> orderTipTv.text = "取消成功，订单已退款"
            else -> {
            }
        }
    }

    override fun onException(requestUrl: String?, response: Response<*>?) {
        super.onException(requestUrl, response)
        smartUtils.stopRefreshAndLoadingMore()
    }

    public override fun OnError(requestUrl: String?, error: MutableMap<String, String>?) {
        super.OnError(requestUrl, error)
        smartUtils.stopRefreshAndLoadingMore()
    }

    override fun onOffset(value: Int) {}
    /**
     * Handles taps inside a vendor row; getItem may return null for a position outside the data,
     * hence the early return.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = orderDetailsAdapter.getItem(position)
        if (item == null) {
            return
        }
        when (view!!.id) {
            R.id.call_vendor_iv -> {
                // Calls this vendor's own number rather than customer service.
                tel = item.order_vendor.tel
                getCallPermissions()
            }
            R.id.vendor_status_tv -> {//商品售后申请
                // An is_after_sales value of 4 blocks the request and shows a tip instead of
                // opening the form.
                if (4 == item.order_vendor.is_after_sales) {
                    showErrorTip("已超出售后时间，请致电商家或联系客服")
                    return
                }
                resetBundle()
                bundle.putInt("orderId", item.order_vendor.order_id)
                bundle.putInt("orderVendorId", item.order_vendor.id)
                // Only a finished vendor order (status 6) opens the form. The status extra is
                // added only when is_after_sales is 0, and allPrice is the whole order's pay
                // price, not this vendor's share.
                if (6 == item.order_vendor.status) {
                    if (item.order_vendor.is_after_sales == 0) {
                        bundle.putInt("status", item.order_vendor.status)
                    }
                    bundle.putString("allPrice", allPrice)
                    startActivity(ApplicationForDrawbackAty::class.java, bundle)
                }
            }
            else -> {
            }
        }
    }

    override fun allThingsEvent(allThingsEvent: AllThingsEvent) {
        super.allThingsEvent(allThingsEvent)
        // Reviews and after-sales requests change the order, so both reload it; a read-message
        // event only re-fetches the unread badge.
        if (allThingsEvent.orderEvaluating || allThingsEvent.orderApplyDrawback) {
            smartUtils.refreshData()
        } else if (allThingsEvent.isReadMsg) {
            requestData()
        }
    }
}
