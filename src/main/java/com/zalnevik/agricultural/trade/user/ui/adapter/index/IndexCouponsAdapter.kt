/*
 * Binds coupon rows for a display-only list: each row shows the coupon type and price, the minimum
 * order amount and the expiry time, with the use button and status image always hidden.
 */
package com.zalnevik.agricultural.trade.user.ui.adapter.index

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

class IndexCouponsAdapter : BaseQuickAdapter<CouponsItemBean, BaseViewHolder>(R.layout.item_coupons_layout) {
    override fun convert(helper: BaseViewHolder, item: CouponsItemBean?) {
        val priceTv = helper.getView<TextView>(R.id.coupons_price_tv)
        val conditionsTv = helper.getView<TextView>(R.id.coupons_conditions_tv)
        val periodTv = helper.getView<TextView>(R.id.expiration_period_tv)
        val useBt = helper.getView<TextView>(R.id.coupons_use_bt)
        val statusIv = helper.getView<ImageView>(R.id.coupons_status_iv)
        // Both are hidden on every bind, so these rows never offer the use action or show a status
        // image.
        useBt.visibility = View.GONE
        statusIv.visibility = View.GONE
        // The type name goes on the first line and the formatted price on the second, e.g. "<type
        // name>\n<price>". The newline is the split point used by the styling call below.
        priceTv.text = "${item!!.coupon_type_name}\n" + AppDataUtils.goodsPrice("${item.price}")
        conditionsTv.text = "订单满" + item.condition_price + "可使用"
        periodTv.text = "到期时间" + DateTool.timestampToStrTime("${item.etime}")
        // This must run after the text is set, because it styles the existing text around the
        // newline between type name and price, using the factor 2.142.
        TextStyle.setTextRelativeSize(priceTv, "\n", 2.142F)
    }
}
