/*
 * Shows one points record per row: its time and the points amount, with the amount colored by its
 * sign.
 */
package com.zalnevik.agricultural.trade.user.ui.adapter.mine

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.mine.integral.IntegralDataBean

/**
 *    desc   : 积分适配器
 */
class IntegralAdapter :
    BaseQuickAdapter<IntegralDataBean, BaseViewHolder>(R.layout.item_integral_details_layout) {

    override fun convert(helper: BaseViewHolder, item: IntegralDataBean?) {
        val startTv = helper.getView<TextView>(R.id.start_tv)
        val centerTv = helper.getView<TextView>(R.id.center_tv)

        startTv.text = item!!.created_at
        centerTv.text = item.integrals.toString()

        // Zero counts with the deductions: 0 or -20 turn app_red_color while 15 uses theme_color;
        // the color is set on every bind so recycled rows pick up the right one.
        if (item.integrals <= 0) {
            centerTv.setTextColor(ContextCompat.getColor(mContext, R.color.app_red_color))
        } else {
            centerTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color))
        }

    }
}
