/*
 * Flattens a cart response into one adapter list of shop header rows and goods rows. It then keeps
 * selection counts and the selected total price in step as the user ticks single goods, whole
 * shops or everything. getCartData must run after bean is set and before any selection call,
 * because it rebuilds shopPos, which the selection methods read by shop id. Each selection method
 * updates CartBean.isSelected, the per-shop CartShopInfo counters and the running allSelectedNum
 * and allPrice, then writes the price to the given TextView and refreshes the adapter.
 */
package com.zalnevik.agricultural.trade.user.utils

import android.util.SparseArray
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import com.ants.theantsgo.config.Config
import com.ants.theantsgo.tool.L
import com.ants.theantsgo.tool.ListUtils
import com.zalnevik.agricultural.trade.user.bean.cart.CartBean
import com.zalnevik.agricultural.trade.user.bean.cart.CartRequestBean
import com.zalnevik.agricultural.trade.user.bean.cart.CartShopInfo
import com.zalnevik.agricultural.trade.user.ui.adapter.cart.CartAdapter

import java.math.BigDecimal
import java.math.RoundingMode

class CartDataUtils(private val cartAdapter: CartAdapter, private val footerView: View) {

    /**
     * Must be set before getCartData, whose !! accesses throw if it is still null.
     */
    var bean: CartRequestBean? = null
    /**
     * Expired goods rows are added here too, so getGoodsItemNum treats them like headers and
     * leaves them out of the selectable count.
     */
    private var parentLevelNum = 0          //一级item数量  商店 和 失效商品
    private var allPrice: BigDecimal = BigDecimal("0.00")
    private var allSelectedNum = 0  //选择的商品数量
    /**
     * Keyed by vendor_id, so a vendor present in both cart_list and close_list keeps only the
     * later put.
     */
    private val shopPos = SparseArray<CartShopInfo>()//记录2级商品选中的数量，是否全选和一级item所在位置

    fun getCartData() {
        // Every counter and the footer are reset first, so calling this again after a reload does
        // not add to the old totals.
        allPrice = BigDecimal("0.0")
        allSelectedNum = 0
        parentLevelNum = 0
        shopPos.clear()
        cartAdapter.removeFooterView(footerView)

        //item类型 1:商店 2:商品；列表 1:购物车 2:关闭 3:失效
        val list = mutableListOf<CartBean>()
        if (!ListUtils.isEmpty(bean!!.obj.cart_list)) {
            parentLevelNum += bean!!.obj.cart_list.size
            bean!!.obj.cart_list.forEach {
                val dataBean = CartBean(1, it.vendor_id, 1)
                dataBean.cartListBean = it
                list.add(dataBean)
                // Stores the header's list index so child clicks can find and refresh their shop
                // row; selected count starts at 0 with the goods count as its limit.
                shopPos.put(it.vendor_id, CartShopInfo(list.indexOf(dataBean), false, it.vendor_id, it.order_detail.size, 0))
                it.order_detail.forEach { goodsListBean ->
                    val chidBean = CartBean(2, it.vendor_id, 1)
                    chidBean.shopId = it.vendor_id
                    // Copies the shop-level product_count onto each good.
                    goodsListBean.product_count = it.product_count
                    chidBean.goodsListBean = goodsListBean
                    list.add(chidBean)
                }
            }
        }

        if (!ListUtils.isEmpty(bean!!.obj.close_list)) {
            parentLevelNum += bean!!.obj.close_list.size
            bean!!.obj.close_list.forEach {
                val dataBean = CartBean(1, it.vendor_id, 2)
                dataBean.cartListBean = it
                list.add(dataBean)
                shopPos.put(it.vendor_id, CartShopInfo(list.indexOf(dataBean), false, it.vendor_id, it.order_detail.size, 0))
                it.order_detail.forEach { goodsListBean ->
                    val chidBean = CartBean(2, it.vendor_id, 2)
                    chidBean.goodsListBean = goodsListBean
                    list.add(chidBean)
                }
            }
        }

        // Expired shops get no shopPos entry, so the selection code never looks them up by shop
        // id.
        if (!ListUtils.isEmpty(bean!!.obj.expire_list)) {
            parentLevelNum += bean!!.obj.expire_list.size
            bean!!.obj.expire_list.forEach {
                val dataBean = CartBean(1, it.vendor_id, 3)
                dataBean.cartListBean = it
                list.add(dataBean)
                parentLevelNum += it.order_detail.size
                it.order_detail.forEach { goodsListBean ->
                    val chidBean = CartBean(2, it.vendor_id, 3)
                    chidBean.goodsListBean = goodsListBean
                    list.add(chidBean)
                }
            }
            // The footer appears only when there is at least one expired shop.
            cartAdapter.addFooterView(footerView)
        }
        cartAdapter.setNewData(list)
    }

    //子项单个商品选择
    fun goodsSelected(item: CartBean, all_price_tv: TextView, all_select_cb: CheckBox, position: Int) {
        val shopId = item.shopId
        if (2 == item.itemType) {//子项item
            if (item.isSelected) {//选中的商品
                item.isSelected = false
                // For example, a shop with 3 goods and 2 selected drops to 1 and loses its shop
                // tick; the count never goes below 0.
                shopPos[shopId].selectNum--
                if (shopPos[shopId].selectNum <= 0) {
                    shopPos[shopId].selectNum = 0
                }
                shopPos[shopId].isSelected = false
                allSelectedNum--
                allPrice = allPrice.subtract(BigDecimal(item.goodsListBean.tprice)).setScale(2, RoundingMode.HALF_UP)//减去单个商品的价格
            } else {
                item.isSelected = true
                allSelectedNum++
                shopPos[shopId].apply {
                    selectNum++
                    val num = shopPos[shopId].selectNum
                    // For example, a shop with 3 goods and 2 selected reaches 3 here, so the count
                    // is held at 3 and the shop header becomes ticked.
                    if (num >= shopPos[shopId].goodsNum) {
                        selectNum = shopPos[shopId].goodsNum
                        isSelected = true
                    }
                }
                allPrice = allPrice.add(BigDecimal(item.goodsListBean.tprice)).setScale(2, RoundingMode.HALF_UP)//加上单个商品的价格
            }

            all_price_tv.text = AppDataUtils.goodsPrice(allPrice)
            cartAdapter.notifyItemChanged(position)
            // The header position saved in getCartData is used to sync the shop row's tick with
            // the new shop state.
            val item1 = cartAdapter.getItem(shopPos[shopId].pos)//改变商店选中状态
            if (item1 != null) {
                item1.isSelected = shopPos[shopId].isSelected
                cartAdapter.notifyItemChanged(shopPos[shopId].pos)
                all_select_cb.isChecked = allSelectedNum >= getGoodsItemNum()
            }
        }
    }

    fun shopGoodsAllSelected(item: CartBean, all_price_tv: TextView, all_select_cb: CheckBox) {
        val shopId = item.shopId
        if (1 == item.itemType) {//父item全选
            if (item.isSelected) {//点击取消全选
                item.isSelected = false
                shopPos[shopId].isSelected = false
                // Unticking a shop removes all its goods from the global count, and its selected
                // count returns to 0.
                allSelectedNum -= shopPos[shopId].goodsNum
                shopPos[shopId].selectNum = 0
            } else {
                item.isSelected = true
                shopPos[shopId].isSelected = true
                // Only the goods not yet selected are added. For example, with 3 goods and 1
                // already selected, the global count rises by 2.
                allSelectedNum += shopPos[shopId].goodsNum - shopPos[shopId].selectNum
                shopPos[shopId].selectNum = shopPos[shopId].goodsNum
            }
            //  刷新子goodsItem
            allPrice = BigDecimal("0.00")
            // The total is rebuilt from every selected non-expired goods row instead of being
            // adjusted, so other shops' selections stay in the sum.
            cartAdapter.data.forEach {
                if (!it.isExpire) {
                    if (it.shopId == shopId) {
                        if (it.isExpire) {
                            return
                        }
                        it.isSelected = shopPos[shopId].isSelected
                    }
                    if (1 != it.itemType && it.isSelected) {
                        allPrice = allPrice.add(BigDecimal(it.goodsListBean.tprice)).setScale(2, RoundingMode.HALF_UP)
                        L.e(Config.setTag("选中价格"), allPrice.toString())
                    }
                }
            }

            all_price_tv.text = AppDataUtils.goodsPrice(allPrice)
            all_select_cb.isChecked = allSelectedNum >= getGoodsItemNum()
            cartAdapter.notifyDataSetChanged()
        }
    }

    fun allSelected(isChecked: Boolean, all_price_tv: TextView) {
        cartAdapter.data.forEach {
            // Expired rows are skipped, so they keep their current state and do not affect the
            // shop counters.
            if (!it.isExpire) {
                it.isSelected = isChecked
                shopPos[it.shopId].isSelected = isChecked
                if (isChecked) {
                    shopPos[it.shopId].selectNum = shopPos[it.shopId].goodsNum
                } else {
                    shopPos[it.shopId].selectNum = 0
                }
            }
        }
        // With everything ticked, the global count equals the number of selectable goods rows,
        // which keeps the select-all check in the other methods true.
        allSelectedNum = if (isChecked) getGoodsItemNum() else 0
        allPrice = BigDecimal("0.00")
        cartAdapter.data.forEach {
            if (!it.isExpire) {
                if (1 != it.itemType) {
                    if (it.isSelected) {
                        allPrice = allPrice.add(BigDecimal(it.goodsListBean.tprice)).setScale(2, RoundingMode.HALF_UP)//加上单个商品的价格
                        L.e(Config.setTag("选中价格"), allPrice.toString())
                    }
                }
            }
        }

        all_price_tv.text = AppDataUtils.goodsPrice(allPrice)
        L.e(Config.setTag("全选数量"), allSelectedNum.toString())
        cartAdapter.notifyDataSetChanged()
    }

    private fun getGoodsItemNum(): Int {
        // For example, two shops with 3 and 2 goods, one expired shop with 1 good and the footer
        // give 10 items. The parent count is 4 (2 headers, plus 1 expired header and 1 expired
        // good), and 1 footer is subtracted, leaving 5.
        return cartAdapter.itemCount - parentLevelNum - cartAdapter.footerLayoutCount
    }
}
