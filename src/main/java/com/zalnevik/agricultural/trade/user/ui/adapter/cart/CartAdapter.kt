/*
 * Binds a flat cart list in which each CartBean is either a shop header (type 1) or a goods row
 * (type 2), chosen by the bean's itemType. Both kinds draw a selection icon from isSelected and
 * hide it when isExpire is set. Taps on those icons are registered with addOnClickListener, so
 * they reach the adapter's item-child click listener rather than the row click. The quantity
 * steppers in the shared goods layout are hidden, which leaves a read-only count.
 */
package com.zalnevik.agricultural.trade.user.ui.adapter.cart

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ants.theantsgo.tool.glide.GlideUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.cart.CartBean
import com.zalnevik.agricultural.trade.user.utils.AppDataUtils

/**
 * @desc   : 购物车
 */
class CartAdapter : BaseMultiItemQuickAdapter<CartBean, BaseViewHolder>(emptyList()) {

    init {
        // 1: shop header, 2: goods row
        addItemType(1, R.layout.item_cart_shop_layout)
        addItemType(2, R.layout.item_cart_goods_layout)
    }

    override fun convert(helper: BaseViewHolder, item: CartBean?) {
        // item!! throws on a null bean, and any type other than 1 or 2 binds nothing.
        when (item!!.itemType) {
            1 -> {
                val cartSelectIv = helper.getView<ImageView>(R.id.cart_select_iv)
                val cartShopNameTv = helper.getView<TextView>(R.id.cart_shop_name_tv)
                // The icon is reset to VISIBLE first because holders are recycled. Without this, a
                // header reused after an expired shop would keep its icon hidden.
                cartSelectIv.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the icon's space in the layout for expired
                // shops.
                if(item.isExpire) {
                    cartSelectIv.visibility = View.INVISIBLE
                }
                if (item.isSelected) {
                    cartSelectIv.setImageResource(R.drawable.ic_cart_edit_selected)
                } else {
                    cartSelectIv.setImageResource(R.drawable.ic_cart_edit_un_selected)
                }
                // For example, vendor_name "Farm" and market_name "East" give "Farm(East)", or
                // "Farm(East已关店)" when isClosed is set.
                if(item.isClosed){
                    cartShopNameTv.text = item.cartListBean.vendor_name + "(" + item.cartListBean.market_name +"已关店)"
                }else{
                    cartShopNameTv.text = item.cartListBean.vendor_name + "(" + item.cartListBean.market_name +")"
                }
                helper.addOnClickListener(R.id.cart_select_iv)
            }
            2 -> {
                val goodsSelectIv = helper.getView<ImageView>(R.id.cart_goods_select_iv)
                val goodsPicIv = helper.getView<ImageView>(R.id.cart_goods_pic_iv)
                val goodsNameTv = helper.getView<TextView>(R.id.cart_goods_name_tv)
                val expireTv = helper.getView<TextView>(R.id.expire_tv)
                val goodsPriceTv = helper.getView<TextView>(R.id.cart_goods_price_tv)
                val goodsPSizeTv = helper.getView<TextView>(R.id.goods_p_size_tv)
                val goodsNumTv = helper.getView<TextView>(R.id.goods_num_tv)
                val expireView = helper.getView<View>(R.id.expire_view)
                val applyGoodsNumMinusIv = helper.getView<ImageView>(R.id.apply_goods_num_minus_iv)
                val selectGoodsNumTv = helper.getView<TextView>(R.id.select_goods_num_tv)
                val applyGoodsNumAddIv = helper.getView<ImageView>(R.id.apply_goods_num_add_iv)
                // The shared goods layout has quantity steppers, but the cart shows only the fixed
                // "X n" count, so the steppers and their count are hidden.
                selectGoodsNumTv.visibility = View.GONE
                applyGoodsNumMinusIv.visibility = View.GONE
                applyGoodsNumAddIv.visibility = View.GONE

                GlideUtils.urlCenterCrop(item.goodsListBean.pic, 90, 90, goodsPicIv)
                goodsNameTv.text = item.goodsListBean.name
                goodsPriceTv.text = AppDataUtils.goodsPrice(item.goodsListBean.tprice)
                goodsPSizeTv.text = item.goodsListBean.sku_name
                goodsNumTv.text = "X " + item.goodsListBean.num

                // The expired overlay and label are hidden and the select icon is shown on every
                // bind. The isExpire branch below then only has to switch them the other way.
                expireView.visibility = View.GONE
                expireTv.visibility = View.GONE
                goodsSelectIv.visibility = View.VISIBLE
                if (item.isSelected) {
                    goodsSelectIv.setImageResource(R.drawable.ic_cart_edit_selected)
                } else {
                    goodsSelectIv.setImageResource(R.drawable.ic_cart_edit_un_selected)
                }
                if (item.isExpire) {
                    expireView.visibility = View.VISIBLE
                    expireTv.visibility = View.VISIBLE
                    goodsSelectIv.visibility = View.INVISIBLE
                }

                // This lets a tap on a goods row's icon reach the item-child click listener
                // separately from the header's cart_select_iv.
                helper.addOnClickListener(R.id.cart_goods_select_iv)
            }
        }
    }

}
