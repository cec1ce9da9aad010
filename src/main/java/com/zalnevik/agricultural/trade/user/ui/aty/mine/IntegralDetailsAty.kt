/*
 * Shows the user's points history as a paged list with pull-to-refresh and load-more.
 * SmartRefreshHelper is given the refresh layout, the recycler view, IntegralAdapter and this
 * activity as its listener. Refresh resets page to 1 and load-more advances it, then
 * MinePst.integralDetails asks for that page. The completion handler replaces the list on page 1
 * and appends otherwise. Success, error and exception paths all stop the refresh and load-more
 * animations.
 */
package com.zalnevik.agricultural.trade.user.ui.aty.mine

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.ants.theantsgo.callback.SmartLayoutListener
import com.ants.theantsgo.tool.GsonUtil
import com.ants.theantsgo.tool.SmartRefreshHelper
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.mine.integral.IntegralDataBean
import com.zalnevik.agricultural.trade.user.bean.mine.integral.IntegralResponseBean
import com.zalnevik.agricultural.trade.user.http.MinePst
import com.zalnevik.agricultural.trade.user.ui.adapter.mine.IntegralAdapter
import com.zalnevik.agricultural.trade.user.ui.base.BaseAty

/**
 * <pre>
 * 积分明细
 * </pre>
 */
class IntegralDetailsAty : BaseAty(), SmartLayoutListener {
    override fun getLayoutResId(): Int = R.layout.activity_integral_details

    private lateinit var minePst: MinePst

    private val smartUtils = SmartRefreshHelper<IntegralDataBean>()
    private val integralAdapter = IntegralAdapter()
    /**
     * Last requested page, shared by the request callbacks and the response handler, which chooses
     * between replacing and appending from it.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        styleTitle2("积分明细")
        smartUtils.setViews(
            findViewById<SmartRefreshLayout>(R.id.smart_layout),
            findViewById<RecyclerView>(R.id.smart_rv),
            integralAdapter,
            this
        )
    }

    override fun initialized() {
        minePst = MinePst(this)
        smartUtils.setSetDivider(true)
    }

    override fun requestData() {
    }

    override fun onOffset(value: Int) {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        minePst.integralDetails(page)
    }

    override fun onLoading(refreshLayout: RefreshLayout) {
        // The page is advanced before the request, so the response handler sees a page above 1 and
        // appends. A failed request puts it back.
        page++
        minePst.integralDetails(page)
    }

    override fun onComplete(requestUrl: String?, jsonStr: String?) {
        super.onComplete(requestUrl, jsonStr)
        if (requestUrl!!.contains("https://www.agri-trade.example/user/integral/detail")) {
            val bean = GsonUtil.gSonToBean(jsonStr, IntegralResponseBean::class.java)
            // After a refresh, page is 1 and the list is replaced. After two load-mores, page is 3
            // and that page's items are appended.
            if (1 == page) {
                integralAdapter.setNewData(bean.obj.data)
            } else {
                integralAdapter.addData(bean.obj.data)
            }
            smartUtils.stopRefreshAndLoadingMore()
        }
    }

    override fun OnError(requestUrl: String?, error: MutableMap<String, String>?) {
        super.OnError(requestUrl, error)
        // Rolls the page back after a failed load-more. A failed request for page 3 leaves page at
        // 2, so the next load-more asks for 3 again. Page 1 is never lowered.
        if (page > 1) page--
        smartUtils.stopRefreshAndLoadingMore()
    }

    override fun onException(requestUrl: String?, response: Response<*>?) {
        super.onException(requestUrl, response)
        // Same rollback when the request ends in an exception instead of an error response.
        if (page > 1) page--
        smartUtils.stopRefreshAndLoadingMore()
    }
}
