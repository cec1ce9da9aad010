/*
 * Binds the order-confirmation list, where each SaveOrderBean is a shop header, a goods row or a
 * price footer, and the holder's itemViewType picks the branch. Header and goods rows reuse the
 * cart's layouts but hide the selection and quantity controls, so these rows are display-only. The
 * bean may be null, and every field is read through safe calls.
 */
package com.zalnevik.agricultural.trade.user.ui.adapter.cart

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ants.theantsgo.tool.glide.GlideUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.cart.order.SaveOrderBean
import com.zalnevik.agricultural.trade.user.utils.AppDataUtils
import com.zalnevik.agricultural.trade.user.utils.TextStyle

class SaveOrderPagerAdapter : BaseMultiItemQuickAdapter<SaveOrderBean, BaseViewHolder>(emptyList()) {

    init {
        // 1: shop header, 2: goods row, 3: price footer
        addItemType(1, R.layout.item_cart_shop_layout)
        addItemType(2, R.layout.item_cart_goods_layout)
        addItemType(3, R.layout.item_order_details_bottom_layout)
    }

    override fun convert(helper: BaseViewHolder, bean: SaveOrderBean?) {
        // The switch is on the holder's view type rather than the bean, so any type other than 1
        // or 2 falls into the footer branch and looks up shop_price_tv.
        when (helper.itemViewType) {
            1 -> {
                val selectIv = helper.getView<ImageView>(R.id.cart_select_iv)
                val shopNameTv = helper.getView<TextView>(R.id.cart_shop_name_tv)
                shopNameTv.text = bean?.productsBean?.vendor_name
                // GONE, not INVISIBLE as in the cart, so the shop name takes over the icon's
                // space.
                selectIv.visibility = View.GONE
            }
            2 -> {
                val goodsPicIv = helper.getView<ImageView>(R.id.cart_goods_pic_iv)
                val goodsNameTv = helper.getView<TextView>(R.id.cart_goods_name_tv)
                val goodsPriceTv = helper.getView<TextView>(R.id.cart_goods_price_tv)
                val goodsPSizeTv = helper.getView<TextView>(R.id.goods_p_size_tv)
                val goodsNumTv = helper.getView<TextView>(R.id.goods_num_tv)
                val applyGoodsNumMinusIv = helper.getView<ImageView>(R.id.apply_goods_num_minus_iv)
                val selectGoodsNumTv = helper.getView<TextView>(R.id.select_goods_num_tv)
                val applyGoodsNumAddIv = helper.getView<ImageView>(R.id.apply_goods_num_add_iv)
                selectGoodsNumTv.visibility = View.GONE
                applyGoodsNumMinusIv.visibility = View.GONE
                applyGoodsNumAddIv.visibility = View.GONE

                GlideUtils.urlCenterCrop(bean?.saveOrderGoodsBean?.pic, 64, 64, goodsPicIv)
                goodsNameTv.text = bean?.saveOrderGoodsBean?.name
                // A null price is passed to goodsPrice as "", whereas the footer falls back to
                // 0.0.
                goodsPriceTv.text = AppDataUtils.goodsPrice(bean?.saveOrderGoodsBean?.tprice ?: "")
                // For example, price "3.50" and sku_name "500g" show "3.50/500g".
                goodsPSizeTv.text = bean?.saveOrderGoodsBean?.price + "/" + bean?.saveOrderGoodsBean?.sku_name
                goodsNumTv.text = "x " + bean?.saveOrderGoodsBean?.num.toString()
            }
            else -> {
                val goodsPriceTv = helper.getView<TextView>(R.id.shop_price_tv)
                goodsPriceTv.text = "小计   " + AppDataUtils.goodsPrice(bean?.productsBean?.product_price ?: 0.0)
                // This runs after the text is set so that it works on the full subtotal string,
                // passing "¥", 1.5f and app_red_color.
                TextStyle.setTextRelativeSize(goodsPriceTv, "¥", 1.5f, R.color.app_red_color)
            }
        }
    }

}
