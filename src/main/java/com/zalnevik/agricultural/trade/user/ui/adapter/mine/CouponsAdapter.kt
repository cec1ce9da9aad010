/*
 * Renders the user's coupons: status picks the background artwork and whether the use button or a
 * status stamp shows, then price, minimum order and expiry date are filled in. Taps on the use
 * button reach the host through the adapter's item-child click listener.
 */
package com.zalnevik.agricultural.trade.user.ui.adapter.mine

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.ants.theantsgo.tool.DateTool
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.mine.coupons.CouponsItemBean
import com.zalnevik.agricultural.trade.user.utils.AppDataUtils
import com.zalnevik.agricultural.trade.user.utils.TextStyle

/**
 *    desc   : 优惠券适配器
 */
class CouponsAdapter :
    BaseQuickAdapter<CouponsItemBean, BaseViewHolder>(R.layout.item_coupons_layout) {

    override fun convert(helper: BaseViewHolder, item: CouponsItemBean?) {
        val couponsPriceTv = helper.getView<TextView>(R.id.coupons_price_tv)
        val conditionsTv = helper.getView<TextView>(R.id.coupons_conditions_tv)
        val periodTv = helper.getView<TextView>(R.id.expiration_period_tv)
        val couponsUseBt = helper.getView<TextView>(R.id.coupons_use_bt)
        val couponsStatusIv = helper.getView<ImageView>(R.id.coupons_status_iv)

        // Both branches set the background and both visibilities, so a recycled row never keeps
        // the previous coupon's state.
        if (item!!.status == 0) {
            //未使用
            couponsPriceTv.setBackgroundResource(R.drawable.ic_coupons_left_1)
            couponsUseBt.visibility = View.VISIBLE
            couponsStatusIv.visibility = View.GONE
        } else {
            couponsPriceTv.setBackgroundResource(R.drawable.ic_coupons_left_2)
            // INVISIBLE keeps the button's space so the row layout does not shift; any status
            // other than 0 or 1 falls through to the expired image below.
            couponsUseBt.visibility = View.INVISIBLE
            couponsStatusIv.visibility = View.VISIBLE
            if (item.status == 1) {
                //已使用
                couponsStatusIv.setImageResource(R.drawable.ic_coupon_used)
            } else {
                //失效
                couponsStatusIv.setImageResource(R.drawable.ic_coupons_failure)
            }
        }

        couponsPriceTv.text =
            "${item.coupon_type_name}\n" + AppDataUtils.goodsPrice(item.price.toString())
        conditionsTv.text = "订单满${item.condition_price.toString()}可使用"
        periodTv.text =
            "到期时间" + DateTool.timestampToStrTime(item.etime.toString(), "yyyy-MM-dd")
        // It works on the final text, so it must follow the assignment above; the \n passed here
        // is the separator inserted between type name and price.
        TextStyle.setTextRelativeSize(couponsPriceTv, "\n", 2.142f)
        helper.addOnClickListener(R.id.coupons_use_bt)
    }
}
