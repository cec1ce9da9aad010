/*
 * Shows the user's collected shops in a pull-to-refresh list, opens a shop's market page on tap
 * and removes a shop from the collection after a confirmed long press. A refresh from
 * SmartRefreshHelper calls onRefresh, which sends minePst.collect(); the reply arrives in
 * onComplete and replaces the adapter's whole list. A long press stores the row position and shop
 * id in fields and shows AppDialog. The dialog's sure button sends indexPst.vendorUnLike with the
 * stored id, and that request's success removes the stored row locally instead of reloading.
 * Load-more is switched off, so each refresh fetches the full list.
 */
package com.zalnevik.agricultural.trade.user.ui.aty.mine.collection

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ants.theantsgo.callback.SmartLayoutListener
import com.ants.theantsgo.tool.GsonUtil
import com.ants.theantsgo.tool.SmartRefreshHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.mine.collection.CollectListBean
import com.zalnevik.agricultural.trade.user.bean.mine.collection.CollectionBean
import com.zalnevik.agricultural.trade.user.http.IndexPst
import com.zalnevik.agricultural.trade.user.http.MinePst
import com.zalnevik.agricultural.trade.user.ui.adapter.mine.CollectionAdapter
import com.zalnevik.agricultural.trade.user.ui.aty.market.MarketIndexAty
import com.zalnevik.agricultural.trade.user.ui.base.BaseAty
import com.zalnevik.agricultural.trade.user.ui.dialog.AppDialog

class MyCollectionAty : BaseAty(), SmartLayoutListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

    private lateinit var appDialog: AppDialog
    private lateinit var minePst: MinePst
    private lateinit var indexPst: IndexPst
    /**
     * Shop id from the last long-pressed row, sent by the sure button; stays -1 until a row is
     * long-pressed.
     */
    private var vid: Int = -1
    /**
     * Adapter position of the long-pressed row, removed when the unlike reply arrives; -1 means no
     * row is removed.
     */
    private var operationPos = -1

    private val smartUtils: SmartRefreshHelper<CollectListBean> = SmartRefreshHelper()
    private val collectionAdapter: CollectionAdapter = CollectionAdapter()

    override fun getLayoutResId(): Int {
        return R.layout.activity_my_collection
    }

    override fun requestData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        styleTitle2("我的收藏")
        val smartLayout: SmartRefreshLayout = findViewById(R.id.smart_layout)
        val smartRv: RecyclerView = findViewById(R.id.smart_rv)
        // Passing this as the listener is what routes pull-to-refresh into onRefresh below.
        smartUtils.setViews(smartLayout, smartRv, collectionAdapter,this)
    }

    override fun initialized() {
        // The second argument makes this activity the dialog's click listener, so cancel_tv and
        // sure_tv clicks land in onClick.
        appDialog = AppDialog(this, this)
        minePst = MinePst(this)
        indexPst = IndexPst(this)
        smartUtils.setSetDivider(true)
        // With load-more off, onLoading stays empty and every refresh reloads the full collection.
        smartUtils.setLoadMore(false)
        val noDataView: View = getLayoutView(R.layout.app_no_data_layout)
        val tips = noDataView.findViewById<TextView>(R.id.no_data_tips_tv)
        tips.text = "暂无收藏店铺"
        // Shown by the adapter whenever collect_list is empty.
        collectionAdapter.emptyView = noDataView
        collectionAdapter.setOnItemClickListener(this)
        collectionAdapter.setOnItemLongClickListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The reply is handled in onComplete under the collect URL branch.
        minePst.collect()
    }

    override fun onLoading(refreshLayout: RefreshLayout) {

    }

    override fun onOffset(value: Int) {
    }

    override fun onComplete(requestUrl: String?, jsonStr: String?) {
        super.onComplete(requestUrl, jsonStr)
        // Replies are told apart by the request URL, since both presenters report back through the
        // same callback.
        requestUrl!!.let {
            if (requestUrl.contains("https://www.agri-trade.example/user/user/collect")) {
                val bean = GsonUtil.gSonToBean(jsonStr, CollectionBean::class.java)
                // setNewData replaces the whole list, then the helper ends the refresh animation.
                collectionAdapter.setNewData(bean.obj.collect_list)
                smartUtils.stopRefreshAndLoadingMore()
            } else if (requestUrl.contains("https://www.agri-trade.example/user/vendor/unlike")) {
                showRightTips("收藏已取消")
                // Removes only the row at the stored position, so the list does not need to be
                // fetched again.
                if (operationPos != -1) collectionAdapter.remove(operationPos)
            }
        }
    }

    override fun OnError(requestUrl: String?, error: MutableMap<String, String>?) {
        super.OnError(requestUrl, error)
        // Ends the refresh state on failure; otherwise the spinner would keep running.
        smartUtils.stopRefreshAndLoadingMore()
    }

    override fun onException(requestUrl: String?, response: Response<*>?) {
        super.onException(requestUrl, response)
        smartUtils.stopRefreshAndLoadingMore()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val itemData = collectionAdapter.getItem(position)
        itemData?.let {

            resetBundle()
            // The shop id is passed to the market page under the key "id".
            bundle.putInt("id", itemData.id)
            startActivity(MarketIndexAty::class.java, bundle)

        }
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int): Boolean {
        val itemData = collectionAdapter.getItem(position)
        itemData?.let {

            operationPos = position
            vid = itemData.id

            // Checking isShowing keeps a second long press from reopening a dialog that is already
            // open; the tip text is set after show.
            if (!appDialog.isShowing) {
                appDialog.show()
                appDialog.setTips("确定取消收藏吗？")
            }
        }
        // Returning true consumes the long press, so no item click follows it.
        return true
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.cancel_tv -> {
                if (appDialog.isShowing) appDialog.dismiss()
            }
            R.id.sure_tv -> {
                if (appDialog.isShowing) appDialog.dismiss()
                // Closes the dialog first, then sends the unlike request for the stored shop id.
                indexPst.vendorUnLike(vid)
            }
        }
    }
}
