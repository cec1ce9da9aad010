/*
 * Shows the shopping cart, loads it through GoodsOperationPst and hands each list response to
 * CartDataUtils, which fills cartAdapter and the footer and does the selection and price work.
 * Clicks from the header, the footer and AppDialog all arrive in onClick. A delete or
 * clear-expired request is staged in dialogTipsType and deleteIds and is only sent when sure_tv is
 * pressed. The text of edit_goods_tv and to_pay_or_edit_tv decides whether the bottom button
 * checks out or deletes. onComplete matches server replies by URL, and both delete replies reload
 * the list.
 */
package com.zalnevik.agricultural.trade.user.ui.fgt.mine

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import com.ants.theantsgo.config.Config
import com.ants.theantsgo.recycler.RecyclerViewUtils
import com.ants.theantsgo.tool.GsonUtil
import com.ants.theantsgo.tool.L
import com.ants.theantsgo.tool.ListUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.cart.CartRequestBean
import com.zalnevik.agricultural.trade.user.bean.event.AllThingsEvent
import com.zalnevik.agricultural.trade.user.http.GoodsOperationPst
import com.zalnevik.agricultural.trade.user.ui.adapter.cart.CartAdapter
import com.zalnevik.agricultural.trade.user.ui.aty.cart.SalesOrderSaveAty
import com.zalnevik.agricultural.trade.user.ui.aty.index.IndexSelectAddressAty
import com.zalnevik.agricultural.trade.user.ui.aty.market.GoodsDetailsAty
import com.zalnevik.agricultural.trade.user.ui.aty.market.MarketIndexAty
import com.zalnevik.agricultural.trade.user.ui.base.BaseFgt
import com.zalnevik.agricultural.trade.user.ui.dialog.AppDialog
import com.zalnevik.agricultural.trade.user.utils.AppDataUtils
import com.zalnevik.agricultural.trade.user.utils.CartDataUtils

/**
 *    desc   : 购物车
 */
class CartFgt : BaseFgt(), BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Built with the fragment, so it exists before initialized runs. Rows with itemType 1 carry
     * cartListBean, and rows with itemType 2 carry goodsListBean.
     */
    private val cartAdapter = CartAdapter()
    private lateinit var appDialog: AppDialog
    private var marketId: Int = 0
    /**
     * -1 means no pending confirmation, 0 means clear expired items, 1 means delete the selected
     * items. sure_tv acts on whichever was set last; with -1 it only closes the dialog.
     */
    private var dialogTipsType: Int = -1
    private lateinit var footerView: View
    /**
     * Shares cartAdapter and footerView with this fragment, and holds the parsed CartRequestBean
     * between list loads.
     */
    private lateinit var cartDataUtils: CartDataUtils
    private lateinit var goodsOperationPst: GoodsOperationPst

    //需要删除的id
    private var deleteIds: String = ""

    companion object {
        fun newInstance(): CartFgt {
            return CartFgt()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showStatusBar(R.id.cart_title_layout)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_cart
    }

    /**
     * footerView must be inflated before CartDataUtils is built, because the helper is given the
     * footer view.
     */
    override fun initialized() {
        marketId = AppDataUtils.getMarketId(context)
        goodsOperationPst = GoodsOperationPst(this)
        cartAdapter.setEmptyView(getLayoutView(R.layout.app_no_data_layout))
        footerView = getLayoutView(R.layout.cart_footer_layout)
        footerView.findViewById<TextView>(R.id.clear_expire_tv).setOnClickListener(this)
        // The fragment is passed as the listener, so cancel_tv and sure_tv clicks come back to
        // onClick.
        appDialog = AppDialog(context, this)
        cartDataUtils = CartDataUtils(cartAdapter, footerView)
    }

    override fun requestData() {
        goodsOperationPst.cartList()
    }

    /**
     * The header views and the RecyclerView are wired here through requireView, which throws if
     * the fragment's view does not exist yet.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //地址
        val marketInfo = AppDataUtils.getMarketInfo()
        requireView().findViewById<TextView>(R.id.loc_address_tv).text = marketInfo?.name ?: "请选择菜场"
        requireView().findViewById<TextView>(R.id.loc_address_tv).isSelected = true
        requireView().findViewById<TextView>(R.id.loc_address_tv).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.edit_goods_tv).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.all_select_cb).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.to_pay_or_edit_tv).setOnClickListener(this)
        RecyclerViewUtils.setLinearLayoutManager(requireView().findViewById(R.id.cart_rv), cartAdapter, false)
        cartAdapter.setOnItemChildClickListener(this)
        cartAdapter.setOnItemClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.loc_address_tv -> {
                //地址
                startActivity(IndexSelectAddressAty::class.java)
            }
            R.id.edit_goods_tv -> {
                // The button text itself holds the mode. For example, tapping while it reads "编辑"
                // switches it to "完成", turns the bottom button into "删除" and hides the total
                // price.
                if (TextUtils.equals(requireView().findViewById<TextView>(R.id.edit_goods_tv).text, "完成")) {
                    requireView().findViewById<TextView>(R.id.edit_goods_tv).text = "编辑"
                    requireView().findViewById<TextView>(R.id.all_price_tv).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.to_pay_or_edit_tv).text = "结算"
                } else {
                    requireView().findViewById<TextView>(R.id.edit_goods_tv).text = "完成"
                    requireView().findViewById<TextView>(R.id.to_pay_or_edit_tv).text = "删除"
                    requireView().findViewById<TextView>(R.id.all_price_tv).visibility = View.INVISIBLE
                }
            }
            // The checkbox has already toggled when the click arrives, so isChecked is the new
            // state passed to the helper.
            R.id.all_select_cb -> {
                //全选
                cartDataUtils.allSelected(requireView().findViewById<CheckBox>(R.id.all_select_cb).isChecked, requireView().findViewById(R.id.all_price_tv))
            }
            R.id.to_pay_or_edit_tv -> {
                val ids = ArrayList<Int>()
                val keyText = requireView().findViewById<TextView>(R.id.to_pay_or_edit_tv).text

                // "删除" appears only in edit mode. This branch collects every selected goods row,
                // closed ones included, while the checkout path below skips rows where isClosed is
                // true.
                if (keyText == "删除") {
                    //删除操作
                    dialogTipsType = 1
                    cartAdapter.data.forEach {
                        if (2 == it.itemType) {
                            if (it.isSelected) {
                                ids.add(it.goodsListBean.cart_id)
                            }
                        }
                    }

                    if (ListUtils.isEmpty(ids)) {
                        showErrorTip("请选择商品")
                        return
                    }

                    // Kept until sure_tv is pressed, because the request is sent only after the
                    // dialog confirms.
                    deleteIds = ListUtils.join(ids)

                    if (!appDialog.isShowing) {
                        appDialog.show()
                        appDialog.setTips("确定要删除所选商品吗?")
                    }
                    return
                }

                // Checkout path: only selected, non-closed goods rows (itemType 2) go into the
                // order. For example, selected rows with cart_id 3 and 7, where 7 is closed, give
                // ids [3].
                cartAdapter.data.forEach {
                    if (2 == it.itemType) {
                        if (it.isSelected && !it.isClosed) {
                            ids.add(it.goodsListBean.cart_id)
                        }
                    }
                }

                // deleteIds is reused here to hold the checkout ids joined by ListUtils.join,
                // which overwrites any ids staged for deletion.
                deleteIds = ListUtils.join(ids)

                L.e(Config.setTag("最终ids"), deleteIds)

                // Empty when nothing is selected or every selected row is closed.
                if (TextUtils.isEmpty(deleteIds)) {
                    showErrorTip("请选择商品")
                    return
                }

                // The shared bundle is reset first so that extras from an earlier navigation are
                // not carried into SalesOrderSaveAty.
                resetBundle()
                bundle.putString("cart_ids", deleteIds)
                startActivity(SalesOrderSaveAty::class.java, bundle)
            }
            R.id.clear_expire_tv -> {
                //清除失效
                dialogTipsType = 0
                if (!appDialog.isShowing) {
                    appDialog.show()
                    appDialog.setTips("确定要清除失效商品吗?")
                }
            }
            R.id.cancel_tv -> {
                if (appDialog.isShowing) {
                    appDialog.dismiss()
                }
            }
            // Sends the request staged by the last clear_expire_tv or delete tap. The dialog
            // closes in every case, and dialogTipsType is not reset afterwards.
            R.id.sure_tv -> {
                //确认删除
                when (dialogTipsType) {
                    0 -> {
                        goodsOperationPst.deleteExpire()
                    }
                    1 -> {
                        goodsOperationPst.cartDelete(deleteIds)
                    }
                }
                if (appDialog.isShowing) {
                    appDialog.dismiss()
                }
            }
        }
    }

    /**
     * A market change, a cart count change or a saved order all reload the cart and refresh the
     * market name in the header.
     */
    override fun allThingsEvent(allThingsEvent: AllThingsEvent) {
        super.allThingsEvent(allThingsEvent)
        if (allThingsEvent.selectMarket || allThingsEvent.cartNumChange || allThingsEvent.saveOrder) {
            marketId = AppDataUtils.getMarketId(context)
            requestData()

            val marketInfo = AppDataUtils.getMarketInfo()
            if (marketInfo != null) {
                requireView().findViewById<TextView>(R.id.loc_address_tv).text = marketInfo.name
            } else {
                requireView().findViewById<TextView>(R.id.loc_address_tv).text = "请选择菜场"
            }
        }
    }

    /**
     * getItem returns null for a position outside the data, which ends the handler. Expired rows
     * ignore their select controls.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val item = cartAdapter.getItem(position) ?: return
        if (item.isExpire) {
            return
        }

        when (view!!.id) {
            // The row position is passed so the helper can update that single row.
            R.id.cart_goods_select_iv -> {
                cartDataUtils.goodsSelected(item, requireView().findViewById(R.id.all_price_tv), requireView().findViewById(R.id.all_select_cb), position)
            }
            R.id.cart_select_iv -> {
                //店铺全选
                cartDataUtils.shopGoodsAllSelected(item, requireView().findViewById(R.id.all_price_tv), requireView().findViewById(R.id.all_select_cb))
            }
        }
    }

    /**
     * A shop header row opens MarketIndexAty for its vendor. A goods row opens GoodsDetailsAty
     * with the product, shop and current cart count, unless the goods row is expired.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val item = cartAdapter.getItem(position) ?: return
        when (item.itemType) {
            1 -> {
                resetBundle()
                bundle.putInt("id", item.cartListBean.vendor_id)
                startActivity(MarketIndexAty::class.java, bundle)
            }
            2 -> {
                if (item.isExpire) {
                    showErrorTip("商品已失效")
                    return
                }
                resetBundle()
                bundle.putInt("goodsId", item.goodsListBean.product_id)
                bundle.putInt("shopId", item.shopId)
                bundle.putInt("cartNum", item.goodsListBean.product_count)
                startActivity(GoodsDetailsAty::class.java, bundle)
            }
        }
    }

    /**
     * Replies are matched with contains, so the "/cart/delete/expire" check must come before
     * "/cart/delete". That URL also contains "/cart/delete" and would otherwise show the wrong
     * tip. super.onComplete is only called for the list reply.
     */
    override fun onComplete(requestUrl: String?, jsonStr: String?) {
        if (requestUrl!!.contains("https://www.agri-trade.example/user/cart/list")) {
            super.onComplete(requestUrl, jsonStr)
            // A null body is parsed as an empty string rather than passed as null.
            cartDataUtils.bean = GsonUtil.gSonToBean(jsonStr ?: "", CartRequestBean::class.java)
            cartDataUtils.getCartData()

            // The reload rebuilds the rows, so the all-select box is cleared and the total is
            // reset to "0.00" to match.
            requireView().findViewById<CheckBox>(R.id.all_select_cb).isChecked = false
            requireView().findViewById<TextView>(R.id.all_price_tv).text = AppDataUtils.goodsPrice("0.00")
        } else if (requestUrl.contains("https://www.agri-trade.example/user/cart/delete/expire")) {
            showRightTips("清除成功")
            requestData()
        } else if (requestUrl.contains("https://www.agri-trade.example/user/cart/delete")) {
            showRightTips("删除成功")
            requestData()
        }
    }

    /**
     * The cart depends on the logged-in user, so it is fetched again after login.
     */
    override fun loginSuccess() {
        super.loginSuccess()
        requestData()
    }
}
