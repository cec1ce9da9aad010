/*
 * Binds market goods rows: picture, name, monthly sales with stock, price per unit, an optional
 * category heading, and either a size button or a quantity stepper. Which controls appear depends
 * on the item's size list and purchaseQuantity, so callers change those fields and rebind the row.
 * Taps on the size button and both stepper buttons are reported through the adapter's child-click
 * listeners.
 */
package com.zalnevik.agricultural.trade.user.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ants.theantsgo.tool.glide.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.shop.index.GoodsDataBean
import com.zalnevik.agricultural.trade.user.utils.TextStyle

/**
 * @Description: 菜场商品
 */
class MarketGoodsAdapter() :
    BaseQuickAdapter<GoodsDataBean, BaseViewHolder>(R.layout.item_market_goods_layout) {

    override fun convert(helper: BaseViewHolder, item: GoodsDataBean?) {
        val imageView = helper.getView<ImageView>(R.id.goods_pic_iv)
        // item!! throws if a null row is bound; every later line relies on item being non-null.
        GlideUtils.urlCenterCrop(item!!.pic, 90, 90, imageView)

        val goods_name_tv = helper.getView<TextView>(R.id.goods_name_tv)
        goods_name_tv.text = item.name

        val goods_info_tv = helper.getView<TextView>(R.id.goods_info_tv)
        goods_info_tv.text = "库存：" + item.store
        // The stock text is still written, but INVISIBLE hides the view while it keeps its space;
        // stock appears in the sales line instead.
        goods_info_tv.visibility = View.INVISIBLE

        val goods_sale_num_tv = helper.getView<TextView>(R.id.goods_sale_num_tv)
        // e.g. sales_num 12 and store 30 give "月售：12    库存：30".
        goods_sale_num_tv.text = "月售：" + item.sales_num + "    " + "库存：" + item.store

        val goods_price_tv = helper.getView<TextView>(R.id.goods_price_tv)
        // e.g. min_price 3.5 and psize "kg" give "¥3.5/kg"; the slash is then handed to TextStyle
        // as the marker for the hint color.
        goods_price_tv.text = "¥" + item.min_price + "/" + item.psize
        TextStyle.setTextOtherColor(goods_price_tv, "/", R.color.app_hint_color)


        val select_size_tv = helper.getView<TextView>(R.id.select_size_tv)
        val goods_num_minus_iv = helper.getView<ImageView>(R.id.goods_num_minus_iv)
        val goods_num_add_iv = helper.getView<ImageView>(R.id.goods_num_add_iv)
        val goods_num_tv = helper.getView<TextView>(R.id.goods_num_tv)

        // With more than one size, the stepper is hidden with INVISIBLE (its space is kept) and
        // the size button shows instead. With one or no sizes, the stepper is used directly.
        if (item.size.size > 1) {
            select_size_tv.visibility = View.VISIBLE
            goods_num_minus_iv.visibility = View.INVISIBLE
            goods_num_add_iv.visibility = View.INVISIBLE
            goods_num_tv.visibility = View.INVISIBLE
        } else {
            select_size_tv.visibility = View.GONE

            // Zero or negative quantity hides minus and count, so only the add button shows; e.g.
            // purchaseQuantity 2 shows all three with "2".
            if (item.purchaseQuantity <= 0) {
                goods_num_minus_iv.visibility = View.INVISIBLE
                goods_num_tv.visibility = View.INVISIBLE
            } else {
                goods_num_minus_iv.visibility = View.VISIBLE
                goods_num_tv.visibility = View.VISIBLE // 显示购买数量
            }
            goods_num_add_iv.visibility = View.VISIBLE
            // The count text is set even while hidden, so it is already correct once the quantity
            // turns positive.
            goods_num_tv.text = "" + item.purchaseQuantity
        }

        val goods_classify_tv = helper.getView<TextView>(R.id.goods_classify_tv)
        goods_classify_tv.text = item.secondClassify
        // The heading shows only on rows flagged isShowClassTitle; GONE removes its space
        // elsewhere.
        goods_classify_tv.visibility = if (item.isShowClassTitle) View.VISIBLE else View.GONE

        // Listeners are registered on every bind, whichever controls are visible.
        helper.addOnClickListener(R.id.select_size_tv) // 选择规格
        helper.addOnClickListener(R.id.goods_num_minus_iv)
        helper.addOnClickListener(R.id.goods_num_add_iv) // 数量
    }
}
