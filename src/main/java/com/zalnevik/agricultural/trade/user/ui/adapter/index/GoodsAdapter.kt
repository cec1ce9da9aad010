/*
 * Binds product rows (picture, name, price) for a nested product list, and caps the visible row
 * count at three no matter how many products the data holds.
 */
package com.zalnevik.agricultural.trade.user.ui.adapter.index

import android.widget.ImageView
import android.widget.TextView

import com.ants.theantsgo.tool.glide.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.search.ProductsBean

class GoodsAdapter : BaseQuickAdapter<ProductsBean, BaseViewHolder>(R.layout.item_goods_in_market_layout) {
    override fun getItemCount(): Int {/*显示三个产品*/
        // With 5 products this returns 3, with 2 it returns 2, and with none it returns 0.
        return if (super.getItemCount() <= 3) super.getItemCount() else 3
    }

    override fun convert(helper: BaseViewHolder, item: ProductsBean?) {
        val picIv = helper.getView<ImageView>(R.id.goods_pic_iv)
        val nameTv = helper.getView<TextView>(R.id.goods_name_tv)
        val priceTv = helper.getView<TextView>(R.id.goods_price_tv)
        GlideUtils.urlCenterCrop(item!!.pic, 80, 60, picIv)
        nameTv.text = item.name
        // The price is the minimum price after a yuan sign, e.g. a min_price of 12.5 shows as
        // ¥12.5.
        priceTv.text = "¥" + item.min_price.toString()
    }
}
