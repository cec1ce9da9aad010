/*
 * Binds one customer review of a shop per list row: avatar, user name, a star image and a
 * four-line text block. BaseQuickAdapter inflates item_market_evaluate_layout and calls convert
 * for each AppraiseListBean as each row is bound.
 */
package com.zalnevik.agricultural.trade.user.ui.adapter.market

import android.widget.ImageView
import android.widget.TextView

import com.ants.theantsgo.tool.glide.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.shop.appraise.AppraiseListBean
import com.zalnevik.agricultural.trade.user.utils.AppDataUtils
import kotlin.math.floor

/**
 *    desc   : 商家评价适配器
 */
class EvaluateAdapter :
    BaseQuickAdapter<AppraiseListBean, BaseViewHolder>(R.layout.item_market_evaluate_layout) {

    /**
     * The item is dereferenced with !!, so the list must hold no null entries.
     */
    override fun convert(helper: BaseViewHolder, item: AppraiseListBean?) {
        val userHeaderIv = helper.getView<ImageView>(R.id.user_header_iv)
        GlideUtils.urlCirclePic2(item!!.face_pic, userHeaderIv)
        helper.getView<TextView>(R.id.user_name_tv).text = item.username
        // The star rating is floored before the lookup, so an order_star of 3.9 picks the image
        // for 3 stars.
        helper.getView<ImageView>(R.id.star_num_iv)
            .setImageResource(
                AppDataUtils.getStarRes(
                    mContext,
                    floor(item.order_star.toDouble()).toInt()
                )
            )


        // Only a ship_star of exactly 0 shows the dissatisfied delivery line; every other value,
        // negative ones included, shows satisfied.
        if (0 == item.ship_star) {
            helper.getView<TextView>(R.id.evaluate_context_tv).text =
                "配    送：不满意\n购买了：${item.buy_name}\n评价于：${item.created_at}\n内    容：${item.content}"
        } else {
            helper.getView<TextView>(R.id.evaluate_context_tv).text =
                "配    送：满意\n购买了：${item.buy_name}\n评价于：${item.created_at}\n内    容：${item.content}"
        }
    }
}
