/*
 * Shows the user's own reviews as two row kinds in one list: a type 1 header with order number,
 * delivery verdict, review time and a delete button, and a type 2 row with shop logo, name, star
 * image and purchased goods. The itemType of each MyEvaluationBean picks the layout registered in
 * init and the branch in convert, and each branch reads only its own nested bean.
 */
package com.zalnevik.agricultural.trade.user.ui.adapter.mine

import android.widget.ImageView
import android.widget.TextView

import com.ants.theantsgo.tool.DateTool
import com.ants.theantsgo.tool.glide.GlideUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.mine.MyEvaluationBean
import com.zalnevik.agricultural.trade.user.utils.AppDataUtils
import kotlin.math.floor

/**
 *    desc   : 我的评价适配器
 */
class MyEvaluationAdapter : BaseMultiItemQuickAdapter<MyEvaluationBean, BaseViewHolder>(emptyList()) {

    /**
     * These keys must match the values the when in convert handles; a type added here also needs a
     * branch there.
     */
    init {
        addItemType(1, R.layout.item_eval_shop_layout)
        addItemType(2, R.layout.item_eval_context_layout)
    }

    override fun convert(helper: BaseViewHolder, item: MyEvaluationBean?) {
        when (item!!.itemType) {
            1 -> {

                val orderNoTv = helper.getView<TextView>(R.id.order_no_tv)
                val evalInfoTv = helper.getView<TextView>(R.id.eval_info_tv)


                orderNoTv.text = "订单编号：${item.evalDataBean.order_no}"

                // Only a ship_star of 0 reads as dissatisfied; appraise_time is turned into a
                // string and formatted through DateTool.timeStamp2Date.
                if (0 == item.evalDataBean.ship_star) {
                    evalInfoTv.text =
                        "配送服务：不满意\n评  价  于：${DateTool.timeStamp2Date(item.evalDataBean.appraise_time.toString(), null)}"
                } else {
                    evalInfoTv.text =
                        "配送服务：满意\n评  价  于：${DateTool.timeStamp2Date(item.evalDataBean.appraise_time.toString(), null)}"
                }
                // Registers the delete icon as a child click, delivered through the adapter's
                // item-child click listener.
                helper.addOnClickListener(R.id.delete_eval_iv)
            }
            2 -> {


                val shopLogoIv = helper.getView<ImageView>(R.id.shop_logo_iv)
                val shopStartIv = helper.getView<ImageView>(R.id.shop_start_iv)
                val shopNameTv = helper.getView<TextView>(R.id.shop_name_tv)
                val allGoodsTv = helper.getView<TextView>(R.id.all_goods_tv)

                GlideUtils.urlCirclePic2(item.orderAppraiseBean.vendor_logo, shopLogoIv)

                shopNameTv.text = item.orderAppraiseBean.vendor_name

                // order_star is floored, so 4.5 shows the 4-star image.
                shopStartIv.setImageResource(
                    AppDataUtils.getStarRes(
                        mContext,
                        floor(item.orderAppraiseBean.order_star.toDouble()).toInt()
                    )
                )

                allGoodsTv.text = "购买了：" + item.orderAppraiseBean.buy_name

            }
        }


    }
}
