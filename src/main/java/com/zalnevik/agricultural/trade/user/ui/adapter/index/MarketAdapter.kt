/*
 * Binds vendor rows with logo, name, rating, monthly sales and a label shown when the shop is not
 * open. The rating string drives both a star image and the numeric text next to it.
 */
package com.zalnevik.agricultural.trade.user.ui.adapter.index

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.ants.theantsgo.tool.glide.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.index.VendorListsBean
import com.zalnevik.agricultural.trade.user.utils.AppDataUtils

class MarketAdapter : BaseQuickAdapter<VendorListsBean, BaseViewHolder>(R.layout.item_index_market_layout) {
    override fun convert(helper: BaseViewHolder, item: VendorListsBean?) {
        val logoIv = helper.getView<ImageView>(R.id.market_logo_iv)
        val nameTv = helper.getView<TextView>(R.id.market_name_tv)
        val statusTv = helper.getView<TextView>(R.id.shop_status_tv)
        val starLevelIv = helper.getView<ImageView>(R.id.star_level_iv)
        val startNumTv = helper.getView<TextView>(R.id.start_num_tv)
        val saleNumTv = helper.getView<TextView>(R.id.sale_num_tv)

        // The item is force-unwrapped, so a null item throws NullPointerException before any view
        // is filled.
        GlideUtils.urlCenterCrop(item!!.logo, 100, 75, logoIv)
        nameTv.text = item.name
        // The star string is parsed and floored before the image lookup, e.g. "4.6" picks the
        // image for 4 while the text still shows 4.6. A non-numeric string throws
        // NumberFormatException.
        starLevelIv.setImageResource(AppDataUtils.getStarRes(mContext, Math.floor(item.star.toDouble()).toInt()))
        startNumTv.text = item.star
        saleNumTv.text = "月销售" + item.sales_num
        // The label is reset to GONE first so a recycled row doesn't keep it, and it reappears for
        // any is_open other than 1.
        statusTv.visibility = View.GONE
        if (1 != item.is_open)
            statusTv.visibility = View.VISIBLE
    }
}
