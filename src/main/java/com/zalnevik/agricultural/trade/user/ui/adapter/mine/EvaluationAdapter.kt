/*
 * Lists each vendor of an order for rating: logo, vendor and market name, and a RatingBar whose
 * user changes are written back into the OrderVendorBean, so the chosen ratings live in the data
 * list and not only in the views.
 */
package com.zalnevik.agricultural.trade.user.ui.adapter.mine

import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import com.ants.theantsgo.tool.glide.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.mine.order.evaluation.OrderVendorBean

/**
 *    desc   : 订单评价适配器
 */
class EvaluationAdapter :
    BaseQuickAdapter<OrderVendorBean, BaseViewHolder>(R.layout.item_evaluation_layout) {

    override fun convert(helper: BaseViewHolder, item: OrderVendorBean?) {
        val shopLogoIv = helper.getView<ImageView>(R.id.shop_logo_iv)
        val shopNameTv = helper.getView<TextView>(R.id.shop_name_tv)
        val mRatingBar = helper.getView<RatingBar>(R.id.mRatingBar)

        GlideUtils.urlCenterCrop(item!!.vendor_logo, 60, 60, shopLogoIv)
        shopNameTv.text = "${item.vendor_name}(${item.market_name})"

        // ratings set by the user never go below one star
        mRatingBar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
                if (ratingBar != mRatingBar) {
                    return@OnRatingBarChangeListener
                }
                if (fromUser) {
                    if (rating >= 1) {
                        item.rating = rating
                    } else {
                        item.rating = 1f
                        // Setting the rating from code fires the listener again with fromUser
                        // false, so this reset does not loop.
                        mRatingBar.rating = 1f
                    }
                }
            }

    }
}
