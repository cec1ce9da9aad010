/*
 * Renders order details or refund-application details as a flat multi-type list of
 * OrderDetailsBean rows. Each row's itemType picks a layout registered in init and a branch in
 * convert. Order rows read order_vendor and order_detail, while apply rows read appOrderBean and
 * applyOrderDetailsBean. Paired order and apply types share the same shop, goods and bottom
 * layouts. When the host has set dataStatus to 6, order goods rows also show selection and
 * quantity controls whose minus and plus taps reach the host's child-click listener.
 */
package com.zalnevik.agricultural.trade.user.ui.adapter.mine

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ants.theantsgo.tool.glide.GlideUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.mine.order.details.OrderDetailsBean
import com.zalnevik.agricultural.trade.user.utils.AppDataUtils
import com.zalnevik.agricultural.trade.user.utils.TextStyle

/**
 * 订单信息
 */
class OrderDetailsAdapter : BaseMultiItemQuickAdapter<OrderDetailsBean, BaseViewHolder>(emptyList()) {
    /**
     * Read at bind time in convert, so changing it affects only rows bound afterwards. Rows
     * already on screen need a refresh to reflect the new value.
     */
    var dataStatus: Int = 0

    /**
     * Maps each item type to its layout. BaseMultiItemQuickAdapter inflates rows from this
     * mapping, so every type that appears in the data needs an entry here.
     */
    init {
        // 1-3: order shop / goods / bottom, 4-6: apply shop / bottom / goods
        addItemType(OrderDetailsBean.ORDER_SHOP_ITEM, R.layout.item_order_shop_layout)
        addItemType(OrderDetailsBean.ORDER_GOODS_ITEM, R.layout.item_cart_goods_layout)
        addItemType(OrderDetailsBean.ORDER_BOTTOM_ITEM, R.layout.item_order_details_bottom_layout)
        addItemType(OrderDetailsBean.APPLY_TOP_ITEM, R.layout.item_order_shop_layout)
        addItemType(OrderDetailsBean.APPLY_DETAILS_GOODS_ITEM, R.layout.item_cart_goods_layout)
        addItemType(OrderDetailsBean.APPLY_BOTTOM_ITEM, R.layout.item_order_details_bottom_layout)
    }

    override fun convert(helper: BaseViewHolder, item: OrderDetailsBean?) {
        // The !! throws if a null row ever reaches convert. Otherwise the itemType alone decides
        // which branch fills the row.
        when (item!!.itemType) {
            OrderDetailsBean.ORDER_SHOP_ITEM, OrderDetailsBean.APPLY_TOP_ITEM -> {
                val cartShopNameTv = helper.getView<TextView>(R.id.cart_shop_name_tv)
                val vendorStatusTv = helper.getView<TextView>(R.id.vendor_status_tv)
                val callVendorIv = helper.getView<ImageView>(R.id.call_vendor_iv)
                if (OrderDetailsBean.APPLY_TOP_ITEM == item.itemType) {
                    val applyDataBean = item.appOrderBean
                    cartShopNameTv.text = applyDataBean.vendor_name
                    // The apply top row clears the status text and hides the call icon. Its click
                    // listeners are still attached, exactly as for order shop rows.
                    vendorStatusTv.text = ""
                    callVendorIv.visibility = View.INVISIBLE
                    helper.addOnClickListener(R.id.call_vendor_iv)
                    helper.addOnClickListener(R.id.vendor_status_tv)
                } else {
                    val shopDataBean = item.order_vendor
                    // Order shop rows take their name, status text and status code from
                    // order_vendor.
                    cartShopNameTv.text = shopDataBean.vendor_name
                    vendorStatusTv.text = shopDataBean.statusText
                    // A vendor status of -1 hides the call icon; any other status shows it again,
                    // since rows are recycled.
                    if (-1 == shopDataBean.status) {
                        callVendorIv.visibility = View.INVISIBLE
                    } else {
                        callVendorIv.visibility = View.VISIBLE
                    }
                    helper.addOnClickListener(R.id.call_vendor_iv)
                    helper.addOnClickListener(R.id.vendor_status_tv)
                }
            }
            OrderDetailsBean.ORDER_GOODS_ITEM, OrderDetailsBean.APPLY_DETAILS_GOODS_ITEM -> {
                val cartGoodsPicIv = helper.getView<ImageView>(R.id.cart_goods_pic_iv)
                val cartGoodsNameTv = helper.getView<TextView>(R.id.cart_goods_name_tv)
                val cartGoodsPriceTv = helper.getView<TextView>(R.id.cart_goods_price_tv)
                val goodsPSizeTv = helper.getView<TextView>(R.id.goods_p_size_tv)
                val goodsNumTv = helper.getView<TextView>(R.id.goods_num_tv)
                val cartGoodsSelectIv = helper.getView<ImageView>(R.id.cart_goods_select_iv)
                val applyGoodsNumMinusIv = helper.getView<ImageView>(R.id.apply_goods_num_minus_iv)
                val selectGoodsNumTv = helper.getView<TextView>(R.id.select_goods_num_tv)
                val applyGoodsNumAddIv = helper.getView<ImageView>(R.id.apply_goods_num_add_iv)
                // All selection and quantity controls are hidden on every bind, because a recycled
                // view may still carry another row's visibility. Only order goods rows bound while
                // dataStatus is 6 show them again.
                cartGoodsSelectIv.visibility = View.GONE
                applyGoodsNumMinusIv.visibility = View.GONE
                selectGoodsNumTv.visibility = View.GONE
                applyGoodsNumAddIv.visibility = View.GONE
                if (OrderDetailsBean.APPLY_DETAILS_GOODS_ITEM == item.itemType) {
                    // Loads the picture centre-cropped at a requested size of 64 by 64.
                    GlideUtils.urlCenterCrop(item.applyOrderDetailsBean.pic, 64, 64, cartGoodsPicIv)
                    cartGoodsNameTv.text = item.applyOrderDetailsBean.name
                    cartGoodsPriceTv.text = AppDataUtils.goodsPrice(item.applyOrderDetailsBean.tprice)
                    // Apply goods show price/weight, whereas order goods show price/sku_name. For
                    // example, price "12.00" with sku_name "500g" displays "12.00/500g".
                    goodsPSizeTv.text = "${item.applyOrderDetailsBean.price}/${item.applyOrderDetailsBean.weight}"
                    goodsNumTv.text = "x ${item.applyOrderDetailsBean.num}"
                } else {
                    GlideUtils.urlCenterCrop(item.order_detail.pic, 64, 64, cartGoodsPicIv)
                    cartGoodsNameTv.text = item.order_detail.name
                    cartGoodsPriceTv.text = AppDataUtils.goodsPrice(item.order_detail.tprice)
                    goodsPSizeTv.text = "${item.order_detail.price}/${item.order_detail.sku_name}"
                    goodsNumTv.text = "x ${item.order_detail.num}"
                    // The selected count and icon are filled whatever dataStatus is, so they are
                    // current whenever the controls become visible. The icon follows
                    // applySelected() on each bind.
                    selectGoodsNumTv.text = item.order_detail.appSelectNum.toString()
                    if (item.order_detail.applySelected()) {
                        cartGoodsSelectIv.setImageResource(R.drawable.ic_cart_edit_selected)
                    } else {
                        cartGoodsSelectIv.setImageResource(R.drawable.ic_cart_edit_un_selected)
                    }
                    if (6 == dataStatus) {
                        cartGoodsSelectIv.visibility = View.VISIBLE
                        applyGoodsNumMinusIv.visibility = View.VISIBLE
                        selectGoodsNumTv.visibility = View.VISIBLE
                        applyGoodsNumAddIv.visibility = View.VISIBLE
                        // Only the minus and plus views are registered for child clicks here. The
                        // select icon is shown but not registered.
                        helper.addOnClickListener(R.id.apply_goods_num_minus_iv)
                        helper.addOnClickListener(R.id.apply_goods_num_add_iv)
                    }

                }
            }
            else -> {
                // This branch serves ORDER_BOTTOM_ITEM, APPLY_BOTTOM_ITEM and any other type that
                // reaches convert.
                val shopTotalPriceTv = helper.getView<TextView>(R.id.shop_price_tv)
                if (OrderDetailsBean.APPLY_BOTTOM_ITEM == item.itemType) {
                    // The subtotal comes from product_price, read from appOrderBean for apply rows
                    // and from order_vendor for order rows, and is formatted by goodsPrice.
                    shopTotalPriceTv.text = "小计   ${AppDataUtils.goodsPrice(item.appOrderBean.product_price)}"
                } else {
                    shopTotalPriceTv.text = "小计   ${AppDataUtils.goodsPrice(item.order_vendor.product_price)}"
                }
                // Styles the "¥" in the subtotal with the same arguments used for the order list
                // prices.
                TextStyle.setTextRelativeSize(shopTotalPriceTv, "¥", 1.2f, R.color.app_red_color)
            }
        }
    }
}
