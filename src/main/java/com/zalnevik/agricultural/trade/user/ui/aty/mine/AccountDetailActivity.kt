/*
 * Shows a paged list of account entries with pull-to-refresh and load-more. onCreate binds
 * SmartRefreshHelper to the layout, list and adapter and starts the first refresh. onRefresh and
 * onLoading then set page and call MinePst.getAccountDetailInfo. onComplete replaces the list on
 * page 1 and appends on later pages, so page must still hold the requested number when the reply
 * comes back. On error or exception page steps back, and the helper's indicators are stopped on
 * success, error and exception alike.
 */
package com.zalnevik.agricultural.trade.user.ui.aty.mine

import android.os.Bundle

import com.ants.theantsgo.callback.SmartLayoutListener
import com.ants.theantsgo.tool.GsonUtil
import com.ants.theantsgo.tool.SmartRefreshHelper
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.mine.AccountDetailBean
import com.zalnevik.agricultural.trade.user.http.MinePst
import com.zalnevik.agricultural.trade.user.ui.adapter.mine.BalanceListAdapter
import com.zalnevik.agricultural.trade.user.ui.base.BaseAty
import kotlinx.android.synthetic.main.activity_balance.*

import kotlin.LazyThreadSafetyMode

/**
 * 账户明细
 */
class AccountDetailActivity : BaseAty(), SmartLayoutListener {
    /**
     * Created on first use without locking, which relies on access from a single thread.
     */
    private val minePst by lazy(LazyThreadSafetyMode.NONE) { MinePst(this) }
    private val balanceListAdapter by lazy(LazyThreadSafetyMode.NONE) { BalanceListAdapter() }
    private val smartRefreshHelper = SmartRefreshHelper<AccountDetailBean.ObjBean.DataBean>()
    /**
     * This 1-based page number is shared by the request callbacks and the response handler.
     */
    private var page = 1


    override fun initialized() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        styleTitle2("账户明细")
        smartRefreshHelper.setViews(smart_layout, smart_rv, balanceListAdapter, this)
        smartRefreshHelper.refreshData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        minePst.getAccountDetailInfo(page)
    }

    /**
     * For example, page 2 becomes 3 here; if that request fails it drops back to 2.
     */
    override fun onLoading(refreshLayout: RefreshLayout) {
        page++
        minePst.getAccountDetailInfo(page)
    }

    override fun requestData() {

    }

    override fun onOffset(value: Int) {

    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_balance
    }

    override fun onComplete(requestUrl: String?, jsonStr: String?) {
        super.onComplete(requestUrl, jsonStr)
        if (requestUrl!!.contains("https://www.agri-trade.example/user/account/detail")) {
            // A null body is parsed as an empty string instead of being passed on as null.
            val accountResponseInfo = GsonUtil.gSonToBean(jsonStr ?: "", AccountDetailBean::class.java)
            // If obj or data is missing, the adapter is left unchanged but the indicators are
            // still stopped below.
            accountResponseInfo?.obj?.data?.let {
                // Page 1 replaces the old rows so a refresh does not duplicate them; any later
                // page is appended.
                if (1 == page) balanceListAdapter.setNewData(it) else balanceListAdapter.addData(it)
            }
            smartRefreshHelper.stopRefreshAndLoadingMore()
        }
    }

    override fun OnError(requestUrl: String?, error: MutableMap<String, String>?) {
        super.OnError(requestUrl, error)
        // Undoes the increment from onLoading so the next load-more asks for the same page again.
        // A failed page 1 stays at 1.
        if (page > 1) page--
        smartRefreshHelper.stopRefreshAndLoadingMore()
    }

    override fun onException(requestUrl: String?, response: Response<*>?) {
        super.onException(requestUrl, response)
        if (page > 1) page--
        smartRefreshHelper.stopRefreshAndLoadingMore()
    }
}
