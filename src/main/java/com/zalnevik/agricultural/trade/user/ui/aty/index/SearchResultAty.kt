/*
 * Shows the vendors returned for a search key passed in the intent, in one of two modes chosen
 * with the star_level_tv and sale_level_tv tabs. SmartRefreshHelper owns the refresh layout and
 * list; onRefresh sends indexPst.search with key and type, and the reply replaces the whole list.
 * Load-more is turned off, so each search is a single page. Error and exception callbacks stop the
 * refresh indicator just as a successful reply does. Tapping a vendor opens MarketIndexAty with
 * that vendor's vid.
 */
package com.zalnevik.agricultural.trade.user.ui.aty.index

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ants.theantsgo.callback.SmartLayoutListener
import com.ants.theantsgo.tool.GsonUtil
import com.ants.theantsgo.tool.SmartRefreshHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.search.SearchResultBean
import com.zalnevik.agricultural.trade.user.bean.search.VendorListBean
import com.zalnevik.agricultural.trade.user.http.IndexPst
import com.zalnevik.agricultural.trade.user.ui.adapter.index.SearchResultAdapter
import com.zalnevik.agricultural.trade.user.ui.aty.market.MarketIndexAty
import com.zalnevik.agricultural.trade.user.ui.base.BaseAty

/**
 * 搜索结果
 */
class SearchResultAty : BaseAty(), SmartLayoutListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * 1 selects the star_level_tv mode, 2 the sale_level_tv mode; it is sent with each search and
     * decides which tab is highlighted.
     */
    private var type: Int = 1
    /**
     * Read in initialized; a missing extra leaves it empty, and that empty key is still shown as
     * the title and searched.
     */
    private var key: String = ""
    private val searchResultAdapter: SearchResultAdapter = SearchResultAdapter()
    private lateinit var indexPst: IndexPst
    /**
     * Binds the refresh layout, RecyclerView and adapter; this activity receives its refresh
     * callbacks.
     */
    private val smartUtils: SmartRefreshHelper<VendorListBean> = SmartRefreshHelper()

    override fun initialized() {
        indexPst = IndexPst(this)
        key = intent.getStringExtra("searchKey") ?: ""
        // Shown whenever the adapter has no vendors, including an empty reply.
        searchResultAdapter.setEmptyView(getLayoutView(R.layout.app_no_data_layout))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<FrameLayout>(R.id.app_toolbar).setBackgroundResource(R.drawable.ic_market_title_bg)
        // Uses key, so initialized must have run before this point.
        styleTitle2(key)
        // Highlights the default mode, type 1, before any search.
        setLevelStyle()
        smartUtils.setViews(
            findViewById<SmartRefreshLayout>(R.id.smart_layout),
            findViewById<RecyclerView>(R.id.smart_rv),
            searchResultAdapter,
            this
        )
        // Only pull-to-refresh is active, which is why onLoading is empty.
        smartUtils.isEnableLoadMore = false
        searchResultAdapter.onItemClickListener = this
        //筛选
        findViewById<TextView>(R.id.star_level_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.sale_level_tv).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // v?.id makes a null view match no branch and do nothing.
        when (v?.id) {
            R.id.star_level_tv -> {
                type = 1
                setLevelStyle()
                // The mode changes first, so the refresh searches with the new type.
                smartUtils.refreshData()
            }
            R.id.sale_level_tv -> {
                type = 2
                setLevelStyle()
                smartUtils.refreshData()
            }
        }
    }

    /**
     * 设置等级样式
     */
    private fun setLevelStyle() {
        findViewById<TextView>(R.id.star_level_tv).setTextColor(ContextCompat.getColor(this, R.color.app_text_color))
        findViewById<TextView>(R.id.sale_level_tv).setTextColor(ContextCompat.getColor(this, R.color.app_text_color))
        // Both tabs are reset to the plain color first; any type other than 1 highlights the sale
        // tab.
        if (1 == type) {
            findViewById<TextView>(R.id.star_level_tv).setTextColor(ContextCompat.getColor(this, R.color.theme_color))
        } else {
            findViewById<TextView>(R.id.sale_level_tv).setTextColor(ContextCompat.getColor(this, R.color.theme_color))
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_search_result
    }

    override fun requestData() {

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Each refresh repeats the whole search; no page number is sent.
        indexPst.search(key, type)
    }

    override fun onLoading(refreshLayout: RefreshLayout) {

    }

    override fun onOffset(value: Int) {

    }

    override fun onComplete(requestUrl: String?, jsonStr: String?) {
        super.onComplete(requestUrl, jsonStr)
        // requestUrl!! throws on null; other URLs get only the base handling.
        if (requestUrl!!.contains("https://www.agri-trade.example/user/search")) {
            var searchResultBean: SearchResultBean =
                GsonUtil.gSonToBean(jsonStr, SearchResultBean::class.java)
            // Replaces the list, so results from the previous mode are dropped.
            searchResultAdapter.setNewData(searchResultBean.obj.vendor_list)
            smartUtils.stopRefreshAndLoadingMore()
        }
    }

    override fun OnError(requestUrl: String?, error: MutableMap<String, String>?) {
        super.OnError(requestUrl, error)
        // Stops the indicator on failure too, so the refresh spinner is not left running.
        smartUtils.stopRefreshAndLoadingMore()
    }

    override fun onException(requestUrl: String?, response: Response<*>?) {
        super.onException(requestUrl, response)
        smartUtils.stopRefreshAndLoadingMore()
    }

    override fun endViewClick(v: View) {
        super.endViewClick(v)
        // The title view on the end side closes the screen.
        if (v.id == R.id.style1_title_tv) {
            finish()
        }
    }

    /**
     * item click
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // getItem gives null for a position outside the data, and then nothing happens.
        var vendor = searchResultAdapter.getItem(position)
        vendor?.let {
            // The shared bundle is reset first so only this vendor's id is passed.
            resetBundle()
            bundle.putInt("id", it.vid)
            startActivity(MarketIndexAty::class.java, bundle)
        }
    }
}
