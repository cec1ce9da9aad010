/*
 * Shows one shop's market page: a category list on the left, that category's goods on the right,
 * and a cart count and total price at the bottom. requestData loads the vendor index for shopId,
 * and onComplete fills both lists and seeds cartNum and allPrice from the server's cart info.
 * Tapping plus or minus on a goods row records operationPos and goodsPrice and then sends a cart
 * add or decrease request. Each success posts an AllThingsEvent; when allThingsEvent receives it,
 * the fragment updates that row, the count and the total locally, or reloads everything if no row
 * is pending.
 */
package com.zalnevik.agricultural.trade.user.ui.fgt.market

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import com.ants.theantsgo.AppManager
import com.ants.theantsgo.config.Config
import com.ants.theantsgo.recycler.RecyclerViewUtils
import com.ants.theantsgo.tool.GsonUtil
import com.ants.theantsgo.tool.isNotNullOrEmpty
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.event.AllThingsEvent
import com.zalnevik.agricultural.trade.user.bean.shop.index.CategoryBean
import com.zalnevik.agricultural.trade.user.bean.shop.index.GoodsDataBean
import com.zalnevik.agricultural.trade.user.bean.shop.index.VendorIndexBean
import com.zalnevik.agricultural.trade.user.http.GoodsOperationPst
import com.zalnevik.agricultural.trade.user.http.IndexPst
import com.zalnevik.agricultural.trade.user.ui.adapter.MarketGoodsAdapter
import com.zalnevik.agricultural.trade.user.ui.adapter.TextAdapter
import com.zalnevik.agricultural.trade.user.ui.aty.MainAty
import com.zalnevik.agricultural.trade.user.ui.aty.login.LoginAty
import com.zalnevik.agricultural.trade.user.ui.aty.market.GoodsDetailsAty
import com.zalnevik.agricultural.trade.user.ui.aty.market.MarketIndexAty
import com.zalnevik.agricultural.trade.user.ui.base.BaseLazyFragment
import com.zalnevik.agricultural.trade.user.utils.AppDataUtils
import kotlinx.android.synthetic.main.fragment_market_index.*
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Acts as the item-click and child-click listener for both adapters and tells them apart by
 * adapter type.
 */
class MarketIndexFgt : BaseLazyFragment(), OnItemClickListener, OnItemChildClickListener {
    private lateinit var indexPst: IndexPst
    private lateinit var goodsOperationPst: GoodsOperationPst

    /**
     * Read from the arguments in onCreate and stays 0 if none were given; every index and cart
     * request uses it.
     */
    private var shopId: Int = 0
    /**
     * Local cart item count, clamped at 0 when decreased and rebroadcast by resetCartNum after
     * every change.
     */
    private var cartNum = 0
    /**
     * First assigned when the vendor index response arrives; increaseNum and reduceNum then add to
     * or subtract from it, always at scale 2.
     */
    private lateinit var allPrice: BigDecimal
    private lateinit var goodsPrice: BigDecimal //当前加减购物车的商品单价

    /**
     * 当前添加删除商品 pos
     */
    private var operationPos = -1

    /**
     * Both presenters get this fragment as their callback, so their responses arrive in
     * onComplete, keyed by request URL.
     */
    override fun initialized() {
        indexPst = IndexPst(this)
        goodsOperationPst = GoodsOperationPst(this)
    }

    companion object {
        private const val ARG_SHOP_ID = "SHOP_ID"

        /**
         * Puts shopId into the arguments Bundle, where onCreate reads it back.
         */
        fun newInstance(shopId: Int) =
            MarketIndexFgt().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SHOP_ID, shopId)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            shopId = it.getInt(ARG_SHOP_ID)
        }
    }

    private val textAdapter = TextAdapter()
    private val marketGoodsAdapter = MarketGoodsAdapter()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Draws the original price struck through.
        goods_original_price.paintFlags = goods_original_price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        RecyclerViewUtils.setLinearLayoutManager(index_left_rv, textAdapter, false)
        RecyclerViewUtils.setLinearLayoutManager(index_right_rv, marketGoodsAdapter, false)
        // Routes the cart button to this fragment's onClick.
        to_cart_tv.setOnClickListener(this)

        marketGoodsAdapter.setOnItemClickListener(this)
        textAdapter.setOnItemClickListener(this)
        marketGoodsAdapter.setOnItemChildClickListener(this)

    }

    /**
     * Reloads the whole index: categories, goods and cart info.
     */
    override fun requestData() {
        indexPst.vendorIndex(shopId)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.to_cart_tv -> {
                // A guest is sent to login and no cart event is posted.
                if (!Config.isLogin()) {
                    startActivity(LoginAty::class.java)
                    return
                }
                val evtObj = AllThingsEvent()
                evtObj.toCart = true
                EventBus.getDefault().post(evtObj)
                // The posted toCart event asks listeners to switch to the cart. Every activity
                // except MainAty and MarketIndexAty is then closed, and this fragment's own
                // activity finishes.
                AppManager.getInstance().killOtherActivity(MainAty::class.java, MarketIndexAty::class.java)
                activity?.finish()

            }
        }
    }

    override fun onComplete(requestUrl: String?, jsonStr: String?) {
        super.onComplete(requestUrl, jsonStr)
        when {
            // Responses are told apart by a substring match on the request URL; requestUrl is
            // asserted non-null.
            requestUrl!!.contains("https://www.agri-trade.example/user/vendor/index") -> {
                val bean = GsonUtil.gSonToBean(jsonStr ?: "", VendorIndexBean::class.java)
                if (bean?.obj != null) {
                    //通知店铺信息
                    EventBus.getDefault().post(AllThingsEvent().apply { vendorInfoBean = bean.obj.vendor_info })

                    // Set before the new data so the first category shows as selected, matching
                    // the goods that resetRightData loads just below.
                    textAdapter.selectedPos = 0
                    textAdapter.setNewData(bean.obj.category)

                    if (isNotNullOrEmpty(bean.obj.category!!)) {
                        resetRightData(bean.obj.category!!.first())
                    }

                    // With no cart info the count starts at 0.
                    cartNum = bean.obj.cart_info?.total_number ?: 0


                    // The server total is rounded to two decimals, e.g. "10.005" becomes 10.01; with
                    // no cart info it starts at 0.
                    allPrice = BigDecimal(bean.obj.cart_info?.total_price ?: "0").setScale(2, RoundingMode.HALF_UP)

                    goods_current_price_tv.text = "合计 ${AppDataUtils.goodsPrice(allPrice)}"
                    resetCartNum()
                }
            }
            // A successful add posts numChange 0, which allThingsEvent treats as an increase.
            requestUrl.contains("https://www.agri-trade.example/user/cart/add") -> {
                EventBus.getDefault().post(
                    AllThingsEvent()
                        .apply {
                            cartNumChange = true
                            numChange = 0
                        }
                )
            }
            // A successful decrease posts numChange 1, which allThingsEvent treats as a decrease.
            requestUrl.contains("https://www.agri-trade.example/user/cart/decr") -> {
                EventBus.getDefault().post(
                    AllThingsEvent()
                        .apply {
                            cartNumChange = true
                            numChange = 1
                        }
                )
            }
        }

    }


    /**
     * Flattens every primary group of the category into one list and marks only the first goods of
     * each group with the group's name as a title. For example, group A with a1 and a2 and group B
     * with b1 gives [a1 (title A), a2, b1 (title B)].
     */
    private fun resetRightData(cate: CategoryBean) {
        val ds = ArrayList<GoodsDataBean>()
        cate.primary?.forEach { pri ->
            pri.data?.forEachIndexed { index, bean ->
                if (index == 0) {
                    bean.secondClassify = pri.name
                    bean.isShowClassTitle = true
                }
                ds.add(bean)
            }
        }
        marketGoodsAdapter.setNewData(ds)

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        when (adapter) {
            is TextAdapter -> {
                adapter.getItem(position)?.let {
                    if (it is CategoryBean) {
                        // Redraws every row so the highlight moves to the tapped category.
                        textAdapter.selectedPos = position
                        textAdapter.notifyDataSetChanged()
                        resetRightData(it)
                    }
                }
            }
            is MarketGoodsAdapter -> {

                // Remembered so that a cart change made on the details page updates this row when
                // the event comes back.
                operationPos = position

                adapter.getItem(position)?.let {
                    // The price of the first size is the unit price later added to or taken from
                    // the total.
                    goodsPrice = BigDecimal(it.size[0].price)
                    resetBundle()
                    bundle.putInt("goodsId", it.id)
                    bundle.putInt("shopId", shopId)
                    // The details page gets the current cart count.
                    bundle.putInt("cartNum", cartNum)
                    startActivity(GoodsDetailsAty::class.java, bundle)
                }
            }
        }
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        when (adapter) {
            is MarketGoodsAdapter -> {
                adapter.getItem(position)?.let { goods ->

                    operationPos = position

                    // Recorded before the request is sent, because the cart response carries no
                    // price and the local total is updated from this value.
                    goodsPrice = BigDecimal(goods.size[0].price)
                    when (view!!.id) {
                        R.id.goods_num_add_iv -> {
                            //加购物车
                            goodsOperationPst.cartAdd(shopId, goods.id, goods.size[0].id)
                        }
                        R.id.goods_num_minus_iv -> { //减购物车
                            goodsOperationPst.cartDecr(shopId, goods.id, goods.size[0].id)
                        }
                        else -> {

                        }
                    }
                }

            }
        }
    }

    /**
     * After login the index is reloaded so the cart info belongs to the new user.
     */
    override fun loginSuccess() {
        super.loginSuccess()
        requestData()
    }

    /**
     * With a pending row, one event moves the totals by one unit. For example, at position 3 with
     * a total of 10.00, a price of 2.50 and numChange 0, the row quantity and cartNum each rise by
     * 1 and the total becomes 12.50. Without a pending row the whole index is reloaded instead.
     */
    override fun allThingsEvent(allThingsEvent: AllThingsEvent) {
        super.allThingsEvent(allThingsEvent)
        if (allThingsEvent.cartNumChange) {
            if (operationPos == -1) {
                requestData()
                return
            }
            if (allThingsEvent.numChange == 1) {
                reduceNum()
            } else {
                increaseNum()
            }
            // Cleared so a later event with no tap behind it triggers a reload rather than
            // changing this row again.
            operationPos = -1
        }
    }

    /**
     * 加 goods
     */
    private fun increaseNum() {
        //商品数量 +1
        if (operationPos != -1) {
            // If the position no longer holds an item, the method returns before the count and the
            // total change.
            val goods = marketGoodsAdapter.getItem(operationPos) ?: return
            goods.purchaseQuantity = goods.purchaseQuantity + 1
            marketGoodsAdapter.notifyItemChanged(operationPos)
        }
        cartNum++
        allPrice = allPrice.add(goodsPrice)
        // Keeps the total at two decimals, rounding half up.
        allPrice = allPrice.setScale(2, RoundingMode.HALF_UP)
        goods_current_price_tv.text = "合计 ${AppDataUtils.goodsPrice(allPrice)}"
        resetCartNum()
    }

    /**
     * 减 goods
     */
    private fun reduceNum() {
        //商品数量 -1
        if (operationPos != -1) {
            val goods = marketGoodsAdapter.getItem(operationPos) ?: return
            goods.purchaseQuantity = goods.purchaseQuantity - 1
            // A row's quantity never drops below 0.
            if (goods.purchaseQuantity <= 0) {
                goods.purchaseQuantity = 0
            }
            marketGoodsAdapter.notifyItemChanged(operationPos)
        }
        cartNum -= 1
        if (cartNum <= 0) {
            cartNum = 0
        }
        // The total is floored at 0. For example, 2.00 minus 2.50 gives 0, and an exact match also
        // gives 0.
        allPrice = if (allPrice.subtract(goodsPrice).compareTo(BigDecimal("0")) > 0) {
            allPrice.subtract(goodsPrice)
        } else {
            BigDecimal("0")
        }

        allPrice = allPrice.setScale(2, RoundingMode.HALF_UP)
        goods_current_price_tv.text = "合计 ${AppDataUtils.goodsPrice(allPrice)}"

        resetCartNum()
    }

    /**
     * Posts the current count with setCartNum set, so listeners can show it.
     */
    private fun resetCartNum() {
        //重设购物车数量
        EventBus.getDefault().post(AllThingsEvent().apply {
            cartNum = this@MarketIndexFgt.cartNum
            setCartNum = true
        })
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_market_index
    }

    override fun onFragmentVisibleChange(isVisible: Boolean) {
        // Shown again, e.g. back from a goods' details, the row tapped before is done with, so a
        // later cart change from elsewhere reloads the index.
        if (isVisible) operationPos = -1
    }
}
