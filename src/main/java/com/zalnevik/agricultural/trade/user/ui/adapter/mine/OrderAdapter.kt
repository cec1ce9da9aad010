/*
 * Binds each row of a mixed "my orders" list, where an item may be an OrderItemBean order or an
 * ApplyDataBean refund application, into the single item_order_layout. convert checks the item's
 * runtime type and fills the order number or vendor name, status, goods summary, time and paid
 * amount. For orders only, the order status picks one bottom action, and taps on it reach the
 * host's child-click listener.
 */
package com.zalnevik.agricultural.trade.user.ui.adapter.mine

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.mine.order.OrderItemBean
import com.zalnevik.agricultural.trade.user.bean.mine.order.apply.ApplyDataBean
import com.zalnevik.agricultural.trade.user.utils.AppDataUtils
import com.zalnevik.agricultural.trade.user.utils.TextStyle

/**
 * 我的订单
 */
class OrderAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_order_layout) {
    var orderType: Int = -1
    override fun convert(helper: BaseViewHolder, item: Any?) {
        val orderNumTv = helper.getView<TextView>(R.id.order_num_tv)
        val orderStatusTv = helper.getView<TextView>(R.id.order_status_tv)
        val orderGoodsTv = helper.getView<TextView>(R.id.order_goods_tv)
        val createTimeTv = helper.getView<TextView>(R.id.create_time_tv)
        val orderPriceTv = helper.getView<TextView>(R.id.order_price_tv)
        val orderBottomEndTv = helper.getView<TextView>(R.id.order_bottom_end_tv)
        // Hidden first because rows are recycled. A row that last showed an action would otherwise
        // keep it, and only the order statuses below make the action visible again.
        orderBottomEndTv.visibility = View.GONE
        if (item is OrderItemBean) {
            val orderBean = item
            orderNumTv.text = "订单编号：${orderBean.order_no}"
            orderStatusTv.text = orderBean.statusText
            // textColor() supplies a color resource id, which is resolved against mContext here.
            orderStatusTv.setTextColor((ContextCompat.getColor(mContext, orderBean.textColor())))
            // For example, product_name "Apples" with product_count 3 displays "Apples 等3件商品".
            orderGoodsTv.text = "${orderBean.product_name} 等${orderBean.product_count}件商品"
            createTimeTv.text = orderBean.created_at
            orderPriceTv.text = "实付款：${AppDataUtils.goodsPrice(orderBean.pay_price)}"
            // Styles the "¥" in the formatted price with relative size 1.2 and the app red colour,
            // as given by the call's arguments.
            TextStyle.setTextRelativeSize(orderPriceTv, "¥", 1.2f, R.color.app_red_color)
            // Status 0 offers payment and 1 offers cancellation. Status 6 offers a review only
            // while is_appraise is 0. Every other status keeps the action hidden.
            when (orderBean.status) {
                0 -> {
                    orderBottomEndTv.visibility = View.VISIBLE
                    orderBottomEndTv.text = "去支付"
                }
                1 -> {
                    orderBottomEndTv.visibility = View.VISIBLE
                    orderBottomEndTv.text = "取消订单"
                }
                6 -> {
                    if (orderBean.is_appraise == 0) {
                        orderBottomEndTv.visibility = View.VISIBLE
                        orderBottomEndTv.text = "去评价"
                    }
                }
                else -> {
                    orderBottomEndTv.visibility = View.GONE
                }
            }
            // Registers the action view for item child clicks, so the host receives taps on it
            // with the row position. This happens for every order row, including rows where the
            // view stays hidden.
            helper.addOnClickListener(R.id.order_bottom_end_tv)
        } else if (item is ApplyDataBean) {
            val applyDataBean = item
            // Refund rows put the vendor name where orders show the order number.
            orderNumTv.text = applyDataBean.vendor_name
            orderGoodsTv.text = "${applyDataBean.product_name} 等${applyDataBean.product_count}件商品"
            createTimeTv.text = applyDataBean.created_at
            // Refund rows show real_amount, where orders show pay_price.
            orderPriceTv.text = "实付款：${AppDataUtils.goodsPrice(applyDataBean.real_amount)}"
            TextStyle.setTextRelativeSize(orderPriceTv, "¥", 1.2f, R.color.app_red_color)
            // Status 0 shows pending, 1 shows refunded, and any other value is shown as a refused
            // refund.
            when (applyDataBean.status) {
                0 -> {
                    orderStatusTv.text = "待处理"
                }
                1 -> {
                    orderStatusTv.text = "已退款"
                }
                else -> {
                    orderStatusTv.text = "拒绝退款"
                }
            }
            orderBottomEndTv.visibility = View.GONE
        }
    }
}
