/*
 * Lists the user's own evaluations page by page, shows the user's avatar, name and evaluation
 * count from the same reply, and lets each row be deleted. Refresh and load-more set page and call
 * MinePst.appraiseList. onComplete replaces the rows on page 1 and appends on later pages. A
 * delete icon tap calls appraiseDelete, and a successful delete reloads the list through the
 * refresh helper instead of removing the row locally. Failed list requests step page back, while
 * failed deletes leave it alone.
 */
package com.zalnevik.agricultural.trade.user.ui.aty.mine

import android.os.Bundle
import android.view.View

import com.ants.theantsgo.callback.SmartLayoutListener
import com.ants.theantsgo.tool.GsonUtil
import com.ants.theantsgo.tool.SmartRefreshHelper
import com.ants.theantsgo.tool.glide.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.mine.MyEvaluationBean
import com.zalnevik.agricultural.trade.user.bean.mine.eval.EvalResponceBean
import com.zalnevik.agricultural.trade.user.http.MinePst
import com.zalnevik.agricultural.trade.user.ui.adapter.mine.MyEvaluationAdapter
import com.zalnevik.agricultural.trade.user.ui.base.BaseAty
import com.zalnevik.agricultural.trade.user.utils.AppDataUtils
import kotlinx.android.synthetic.main.activity_all_evaluation.*

class AllEvaluationAty : BaseAty(), SmartLayoutListener, BaseQuickAdapter.OnItemChildClickListener {
    private val myEvaluationAdapter = MyEvaluationAdapter()
    // The item type matches what AppDataUtils.getEval returns for the adapter.
    private val smartRefreshHelper = SmartRefreshHelper<MyEvaluationBean>()
    // Assigned in initialized(). Any refresh, load or delete callback that runs before that throws
    // on access.
    private lateinit var minePst: MinePst
    private var page = 1
    override fun getLayoutResId(): Int {
        return R.layout.activity_all_evaluation
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBar(R.id.evaluation_title_layout)
        smartRefreshHelper.setViews(smart_layout, smart_rv, myEvaluationAdapter, this)
        // Row child clicks, including the delete icon, are routed to onItemChildClick.
        myEvaluationAdapter.onItemChildClickListener = this
    }

    override fun initialized() {
        minePst = MinePst(this)
        // The no-data layout is shown whenever the adapter has no rows.
        myEvaluationAdapter.emptyView = getLayoutView(R.layout.app_no_data_layout)
    }

    override fun requestData() {

    }

    override fun onOffset(value: Int) {

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        minePst.appraiseList(page)
    }

    override fun onLoading(refreshLayout: RefreshLayout) {
        page++
        minePst.appraiseList(page)

    }


    override fun onComplete(requestUrl: String?, jsonStr: String?) {
        super.onComplete(requestUrl, jsonStr)
        // Two replies are told apart by URL: the list and the delete confirmation.
        if (requestUrl!!.contains("https://www.agri-trade.example/user/user/appraise/list")) {
            val bean = GsonUtil.gSonToBean(jsonStr, EvalResponceBean::class.java)
            // The header is rewritten from every page's reply, not only from page 1.
            GlideUtils.urlCirclePic2(bean.obj.user_info.face_pic,user_header_iv)
            user_name_tv.text = bean.obj.user_info.username
            evaluate_num_tv.text = "已贡献" + bean.obj.user_info.appraise_num + "条评价"
            // Page 1 replaces the rows, and later pages append the converted items to the existing
            // ones.
            if (1 == page)
                myEvaluationAdapter.setNewData(AppDataUtils.getEval(bean.obj.user_appraise.data)) else
                myEvaluationAdapter.addData(AppDataUtils.getEval(bean.obj.user_appraise.data))
            smartRefreshHelper.stopRefreshAndLoadingMore()
        } else if (requestUrl.contains("https://www.agri-trade.example/user/user/appraise/delete")) {
            showRightTips("评价已删除")
            // The whole list is requested again so it reflects the server after the delete.
            smartRefreshHelper.refreshData()
        }
    }

    override fun OnError(requestUrl: String?, error: MutableMap<String, String>?) {
        super.OnError(requestUrl, error)
        // Only a failed list request rolls page back, since a delete never changed it. For
        // example, a failed load of page 3 returns page to 2.
        if (page > 1 && requestUrl!!.contains("https://www.agri-trade.example/user/user/appraise/list")) page--
        smartRefreshHelper.stopRefreshAndLoadingMore()
    }

    override fun onException(requestUrl: String?, response: Response<*>?) {
        super.onException(requestUrl, response)
        if (page > 1 && requestUrl!!.contains("https://www.agri-trade.example/user/user/appraise/list")) page--
        smartRefreshHelper.stopRefreshAndLoadingMore()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // getItem yields null for a position outside the data, in which case the click is ignored.
        myEvaluationAdapter.getItem(position)?.let {
            if (R.id.delete_eval_iv == view!!.id) {
                // The delete request is keyed by the id of the evaluation in that row.
                minePst.appraiseDelete(it.evalDataBean.id)
            }
        }
    }
}
