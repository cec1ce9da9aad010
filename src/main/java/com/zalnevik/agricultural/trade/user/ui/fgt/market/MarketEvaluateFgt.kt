/*
 * Shows a shop's customer evaluations as a refreshable list, with a header giving the shop's star
 * rating. The shop id comes in through the argument bundle built by newInstance and is read in
 * onCreate. initialized creates IndexPst and the header, and requestData binds the refresh helper
 * to the layout's refresh view and list. Each pull to refresh asks IndexPst for the vendor
 * appraisals, and onComplete parses the reply into both header and adapter. The success, error and
 * exception callbacks each stop the refresh indicator.
 */
package com.zalnevik.agricultural.trade.user.ui.fgt.market

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.ants.theantsgo.callback.SmartLayoutListener
import com.ants.theantsgo.tool.GsonUtil
import com.ants.theantsgo.tool.SmartRefreshHelper
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.shop.appraise.AppraiseListBean
import com.zalnevik.agricultural.trade.user.bean.shop.appraise.VendorAppraiseBean
import com.zalnevik.agricultural.trade.user.http.IndexPst
import com.zalnevik.agricultural.trade.user.ui.adapter.market.EvaluateAdapter
import com.zalnevik.agricultural.trade.user.ui.base.BaseLazyFragment
import com.zalnevik.agricultural.trade.user.utils.AppDataUtils

import kotlin.math.floor

class MarketEvaluateFgt : BaseLazyFragment(), SmartLayoutListener {
    /**
     * Stays -1 when the fragment is created without arguments, and that value is then sent with
     * each request.
     */
    private var shopId = -1
    private val evaluateAdapter = EvaluateAdapter()
    private val smartUtils = SmartRefreshHelper<AppraiseListBean>()
    private lateinit var indexPst: IndexPst
    private lateinit var headerStarNumIv: ImageView
    private lateinit var starNumTv: TextView

    companion object {
        private const val ARG_SHOP_ID = "SHOP_ID"
        @JvmStatic
        fun newInstance(shopId: Int) = MarketEvaluateFgt().apply {
            arguments = Bundle().apply {
                putInt(ARG_SHOP_ID, shopId)
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_market_evaluate

    override fun initialized() {
        indexPst = IndexPst(this)
        // The header is built once and attached to the adapter here, so its two views exist before
        // any reply reaches onComplete.
        val headerView = getLayoutView(R.layout.market_evaluate_header_layout)
        headerStarNumIv = headerView.findViewById(R.id.header_star_num_iv)
        starNumTv = headerView.findViewById(R.id.star_num_tv)
        evaluateAdapter.setHeaderView(headerView)
    }

    override fun onFragmentVisibleChange(isVisible: Boolean) {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            shopId = it.getInt(ARG_SHOP_ID)
        }
    }

    /**
     * Paging is disabled, so each refresh reloads the whole evaluation list in one request;
     * onLoading and onOffset have nothing to do.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        indexPst.vendorAppraise(shopId)
    }

    override fun onLoading(refreshLayout: RefreshLayout) {

    }

    override fun onOffset(value: Int) {

    }

    override fun onComplete(requestUrl: String?, jsonStr: String?) {
        super.onComplete(requestUrl, jsonStr)
        when {
            // Only the vendor appraisal reply is handled; a reply for any other request URL is
            // ignored here and does not stop the refresh indicator.
            requestUrl!!.contains("https://www.agri-trade.example/user/vendor/appraise") -> {
                val vendorAppraiseBean = GsonUtil.gSonToBean(jsonStr, VendorAppraiseBean::class.java)
                // The rating string is floored to choose a whole-star image, so "4.7" shows four
                // stars while the text below keeps "4.7".
                headerStarNumIv.setImageResource(AppDataUtils.getStarRes(context, floor(vendorAppraiseBean.obj.vendor_star.toDouble()).toInt()))
                starNumTv.text = vendorAppraiseBean.obj.vendor_star
                evaluateAdapter.setNewData(vendorAppraiseBean.obj.appraise_list)
                smartUtils.stopRefreshAndLoadingMore()
            }
        }
    }

    override fun requestData() {
        smartUtils.setSetDivider(true)
        smartUtils.setViews(requireView().findViewById(R.id.smart_layout), requireView().findViewById(R.id.smart_rv), evaluateAdapter, this)

        // With load-more off, the list shows only what one refresh returns.
        smartUtils.setEnableLoadMore(false)
    }

    override fun OnError(requestUrl: String?, error: MutableMap<String, String>?) {
        super.OnError(requestUrl, error)
        // Stopping here keeps the indicator from spinning after a failed request.
        smartUtils.stopRefreshAndLoadingMore()
    }

    override fun onException(requestUrl: String?, response: Response<*>?) {
        super.onException(requestUrl, response)
        smartUtils.stopRefreshAndLoadingMore()
    }
}
