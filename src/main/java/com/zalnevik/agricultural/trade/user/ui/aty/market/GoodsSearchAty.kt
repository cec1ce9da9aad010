/*
 * Searches one shop's goods by a typed keyword and lets the user change cart quantities straight
 * from the result list. A tap on the search button stores the keyword and starts a refresh.
 * onRefresh then asks GoodsOperationPst for a vendor search, and onComplete fills the adapter from
 * the reply. Plus and minus taps record the tapped row in operationPos and send cart add or
 * decrement requests. Each confirmed change is posted as an AllThingsEvent, and allThingsEvent
 * applies it to that row's quantity and to the cart badge.
 */
package com.zalnevik.agricultural.trade.user.ui.aty.market

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.ants.theantsgo.callback.SmartLayoutListener
import com.ants.theantsgo.tool.GsonUtil
import com.ants.theantsgo.tool.SmartRefreshHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.event.AllThingsEvent
import com.zalnevik.agricultural.trade.user.bean.goods.SearchResponseBean
import com.zalnevik.agricultural.trade.user.bean.shop.index.GoodsDataBean
import com.zalnevik.agricultural.trade.user.http.GoodsOperationPst
import com.zalnevik.agricultural.trade.user.ui.adapter.MarketGoodsAdapter
import com.zalnevik.agricultural.trade.user.ui.base.BaseAty
import kotlinx.android.synthetic.main.activity_goods_search.*

import org.greenrobot.eventbus.EventBus

class GoodsSearchAty : BaseAty(),SmartLayoutListener,
    BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener{

    /**
     * Count shown in car_num_tv. It starts from the "cartNum" extra and moves by one per confirmed
     * add or decrement, never going below zero.
     */
    private var cartNum = 0
    private lateinit var goodsOperationPst: GoodsOperationPst
    /**
     * Row of the last plus or minus tap, or -1 before any. A cart reply is applied to whichever
     * row was tapped last.
     */
    private var operationPos = -1
    /**
     * Read from the "shopId" extra, defaulting to -1, and sent with every search and cart request.
     */
    private var shopId = -1

    /**
     * Kept in a field because onRefresh runs later and reads this value, not the edit text.
     */
    private var key = ""

    private val marketGoodsAdapter = MarketGoodsAdapter()

    private val smartUtils = SmartRefreshHelper<GoodsDataBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBar(R.id.order_search_layout)
        // Binds the refresh layout, list and adapter to the helper, with this activity as the
        // SmartLayoutListener that receives onRefresh.
        smartUtils.setViews(smart_layout, smart_rv, marketGoodsAdapter, this)
        goods_search_tv.setOnClickListener(this)
        marketGoodsAdapter.setOnItemChildClickListener(this)
        marketGoodsAdapter.setOnItemClickListener(this)
        car_num_tv.text = cartNum.toString()
    }

    override fun initialized() {
        shopId = intent.getIntExtra("shopId", -1)
        cartNum = intent.getIntExtra("cartNum", 0)
        // With paging and auto refresh off, the list stays empty until a search and shows one
        // unpaged result set.
        smartUtils.setLoadMore(false)
        smartUtils.setAutoRefresh(false)
        goodsOperationPst = GoodsOperationPst(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.goods_search_tv -> {
                key = good_key_et.text.toString()
                // An empty keyword only shows a tip, and no request is sent.
                if (TextUtils.isEmpty(key)) {
                    showErrorTip("请输入商品名称")
                    return
                }
                // Goes through the helper's refresh, so the spinner it starts is stopped in
                // onComplete, OnError or onException.
                smartUtils.refreshData()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        goodsOperationPst.vendorSearch(shopId, key)
    }

    override fun onLoading(refreshLayout: RefreshLayout) {

    }

    override fun requestData() {

    }

    override fun onComplete(requestUrl: String?, jsonStr: String?) {
        super.onComplete(requestUrl, jsonStr)
        when {
            // Replies are told apart by URL substring. A search reply replaces the whole list with
            // product_list and ends the refresh.
            requestUrl!!.contains("https://www.agri-trade.example/user/vendor/search") -> {
                GsonUtil.gSonToBean(jsonStr, SearchResponseBean::class.java).run {
                    marketGoodsAdapter.setNewData(obj.product_list)
                    smartUtils.stopRefreshAndLoadingMore()
                }
            }
            requestUrl.contains("https://www.agri-trade.example/user/cart/add") -> {
                //加商品
                val allThingsEvent = AllThingsEvent().apply {
                    cartNumChange = true
                    numChange = 0
                }
                EventBus.getDefault().post(allThingsEvent)
            }
            requestUrl.contains("https://www.agri-trade.example/user/cart/decr") -> {
                //减商品
                val allThingsEvent = AllThingsEvent().apply {
                    cartNumChange = true
                    numChange = 1
                }
                EventBus.getDefault().post(allThingsEvent)
            }
        }
    }

    override fun OnError(requestUrl: String?, error: MutableMap<String, String>?) {
        super.OnError(requestUrl, error)
        // Stops the spinner so a failed search does not leave the list in a refreshing state.
        smartUtils.stopRefreshAndLoadingMore()
    }

    override fun onException(requestUrl: String, response: Response<*>) {
        super.onException(requestUrl, response)
        smartUtils.stopRefreshAndLoadingMore()
    }

    override fun onOffset(value: Int) {

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (adapter is MarketGoodsAdapter) {
            val dataBean = adapter.getItem(position)
            if (dataBean != null) {
                //保存操作的位置
                operationPos = position
                when (view!!.id) {
                    R.id.goods_num_add_iv -> {
                        // The request always uses the id of the item's first size entry.
                        goodsOperationPst.cartAdd(shopId, dataBean.id, dataBean.size[0].id)
                    }
                    R.id.goods_num_minus_iv -> {
                        goodsOperationPst.cartDecr(shopId, dataBean.id, dataBean.size[0].id)
                    }
                }
            }
        }
    }

    override fun allThingsEvent(allThingsEvent: AllThingsEvent) {
        super.allThingsEvent(allThingsEvent)
        if (allThingsEvent.cartNumChange) {
            // For example, numChange 1 calls reduceNum. Any other value, including 0, calls
            // increaseNum.
            if (allThingsEvent.numChange == 1) {
                reduceNum()
            } else {
                increaseNum()
            }
        }
    }

    private fun increaseNum() {
        if (operationPos != -1) {
            val dataBean = marketGoodsAdapter.getItem(operationPos)
            if (dataBean != null) {
                // The row quantity and the badge change only after the server confirms the add,
                // not on the tap itself.
                dataBean.purchaseQuantity++
                marketGoodsAdapter.notifyItemChanged(operationPos)
                cartNum++
                car_num_tv.text = cartNum.toString()
            }
        }
    }

    private fun reduceNum() {
        if (operationPos != -1) {
            val dataBean = marketGoodsAdapter.getItem(operationPos)
            if (dataBean != null) {
                // Both counts are clamped at zero. A quantity of 0 minus one gives -1, which is
                // reset to 0, and cartNum is handled the same way.
                dataBean.purchaseQuantity--
                if (dataBean.purchaseQuantity <= 0) {
                    //去除小于0
                    dataBean.purchaseQuantity = 0
                }
                cartNum--
                if (cartNum <= 0) {
                    cartNum = 0
                }
                car_num_tv.text = cartNum.toString()
                marketGoodsAdapter.notifyItemChanged(operationPos)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val dataBean = marketGoodsAdapter.getItem(position)
        if (dataBean != null) {
            // Starts from a fresh bundle so extras from an earlier navigation are not carried
            // along.
            resetBundle()
            getBundle().putInt("goodsId", dataBean.id)
            getBundle().putInt("shopId", shopId)
            getBundle().putInt("cartNum", cartNum)
            // Passes the current cartNum so the detail screen opens with the same badge count.
            startActivity(GoodsDetailsAty::class.java, getBundle())
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_goods_search
}
