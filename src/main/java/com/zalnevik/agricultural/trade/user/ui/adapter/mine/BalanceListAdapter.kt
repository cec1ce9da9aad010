/*
 * Shows one balance-change record per row: its title, time, new balance and the change between new
 * and old balance, colored by direction.
 */
package com.zalnevik.agricultural.trade.user.ui.adapter.mine

import com.ants.theantsgo.tool.minus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.mine.AccountDetailBean
import android.widget.TextView

/**
 *    desc   : 余额适配器
 */
class BalanceListAdapter :
    BaseQuickAdapter<AccountDetailBean.ObjBean.DataBean, BaseViewHolder>(R.layout.item_account_detail_layout) {

    override fun convert(helper: BaseViewHolder, bean: AccountDetailBean.ObjBean.DataBean?) {
        // A null bean skips all binding, so the row keeps whatever its recycled views last showed.
        bean?.run {
            val change = minus(balance_new, balance_old)
            helper.getView<TextView>(R.id.tv_status).text = title
            helper.getView<TextView>(R.id.tv_time).text = created_at
            helper.getView<TextView>(R.id.tv_current).text = balance_new.toString()
            // A positive change gets an explicit plus and color_333333, so 2.5 shows as +2.5; zero
            // or negative uses color_FF687A and plain toString, where a negative value already
            // carries its minus sign.
            if (change > 0.0) {
                helper.getView<TextView>(R.id.tv_change)
                    .setTextColor(mContext.resources.getColor(R.color.color_333333))
                helper.getView<TextView>(R.id.tv_change).text = "+$change"
            } else {
                helper.getView<TextView>(R.id.tv_change)
                    .setTextColor(mContext.resources.getColor(R.color.color_FF687A))
                helper.getView<TextView>(R.id.tv_change).text = change.toString()
            }
        }
    }
}
