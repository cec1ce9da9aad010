/*
 * Binds search-result vendor rows that each embed a grid of that vendor's products. The vendor
 * fields are bound as in MarketAdapter, while the products go to a new GoodsAdapter created on
 * every bind.
 */
package com.zalnevik.agricultural.trade.user.ui.adapter.index

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ants.theantsgo.recycler.RecyclerViewUtils
import com.ants.theantsgo.tool.glide.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.search.VendorListBean
import com.zalnevik.agricultural.trade.user.utils.AppDataUtils

class SearchResultAdapter : BaseQuickAdapter<VendorListBean, BaseViewHolder>(R.layout.item_index_search_goods_layout) {

    override fun convert(helper: BaseViewHolder, item: VendorListBean?) {
        val logoIv = helper.getView<ImageView>(R.id.search_market_logo_iv)
        val nameTv = helper.getView<TextView>(R.id.search_market_name_tv)
        val starIv = helper.getView<ImageView>(R.id.market_star_num_iv)
        val starNumTv = helper.getView<TextView>(R.id.market_star_num_tv)
        val saleNumTv = helper.getView<TextView>(R.id.market_goods_sale_num_tv)
        val goodsRv = helper.getView<RecyclerView>(R.id.goods_in_market_rv)
        val statusTv = helper.getView<TextView>(R.id.shop_status_tv)

        GlideUtils.urlCenterCrop(item!!.logo, 80, 80, logoIv)
        nameTv.text = item.name
        // The parsed star value is floored for the image, e.g. "3.9" picks the image for 3, while
        // the raw string is shown beside it.
        starIv.setImageResource(AppDataUtils.getStarRes(mContext, Math.floor(item.star.toDouble()).toInt()))
        starNumTv.text = item.star
        saleNumTv.text = "月销售" + item.sales_num
        // A fresh adapter is attached on each bind, so a recycled row never shows another vendor's
        // products. With a span count of 3 and GoodsAdapter's cap, at most three products appear.
        val adapter = GoodsAdapter()
        RecyclerViewUtils.setGridLayoutManager(goodsRv, adapter, 3, false)
        adapter.setNewData(item.products)
        // The closed-shop label is hidden first, then shown for any is_open other than 1.
        statusTv.visibility = View.GONE
        if (1 != item.is_open)
            statusTv.visibility = View.VISIBLE
    }
}
