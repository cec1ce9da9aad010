/*
 * Binds one favorited shop per row: logo image, name, a line with star and monthly sales, and a
 * line with time and distance, all from CollectListBean fields.
 */
package com.zalnevik.agricultural.trade.user.ui.adapter.mine

import android.widget.ImageView
import android.widget.TextView

import com.ants.theantsgo.tool.glide.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.mine.collection.CollectListBean

/**
 *    desc   : 店铺收藏适配器
 */
class CollectionAdapter :
    BaseQuickAdapter<CollectListBean, BaseViewHolder>(R.layout.item_my_collection_layout) {


    override fun convert(helper: BaseViewHolder, item: CollectListBean?) {
        // A null item throws at this first !! before any view is filled, so the list must not
        // contain nulls.
        helper.getView<ImageView>(R.id.collection_shop_iv)
            .run {
                GlideUtils.urlCenterCrop(
                    item!!.logo,
                    80,
                    60,
                    this
                )
            }

        helper.getView<TextView>(R.id.collection_shop_name_tv).text = item!!.name
        helper.getView<TextView>(R.id.collection_shop_star_tv)
            .run {
                // %d requires sales_num to be an integral type, or String.format throws
                // IllegalFormatConversionException; star goes through %s and accepts any value.
                text = String.format("%s    月销   %d", item.star, item.sales_num)
            }

        helper.getView<TextView>(R.id.collect_shop_sale_num_tv)
            .run {
                text = String.format("%s  %s", item.minute, item.distance)
            }

    }
}
