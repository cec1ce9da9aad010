/*
 * Shows the user's message list with pull-to-refresh and paging, marks a tapped message as read
 * and opens the screen its type points to. SmartRefreshHelper drives onRefresh and onLoading,
 * which call IndexPst with the shared page counter. Responses come back through onComplete,
 * OnError or onException, which tell the list call and the read call apart by URL. The tapped
 * position is kept in operationPos so the later read response can update that row. Closing the
 * screen posts an AllThingsEvent with isReadMsg set.
 */
package com.zalnevik.agricultural.trade.user.ui.aty.index

import android.os.Bundle
import android.view.View

import com.ants.theantsgo.callback.SmartLayoutListener
import com.ants.theantsgo.tool.GsonUtil
import com.ants.theantsgo.tool.SmartRefreshHelper
import com.ants.theantsgo.ui.WebActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.event.AllThingsEvent
import com.zalnevik.agricultural.trade.user.bean.index.message.IndexMessageBean
import com.zalnevik.agricultural.trade.user.bean.index.message.MessageDataBean
import com.zalnevik.agricultural.trade.user.http.IndexPst
import com.zalnevik.agricultural.trade.user.ui.adapter.index.IndexMsgAdapter
import com.zalnevik.agricultural.trade.user.ui.aty.mine.order.ApplicationForDrawbackAty
import com.zalnevik.agricultural.trade.user.ui.aty.mine.order.OrderDetailsAty
import com.zalnevik.agricultural.trade.user.ui.base.BaseAty

import org.greenrobot.eventbus.EventBus

class IndexMessageAty : BaseAty(), SmartLayoutListener, BaseQuickAdapter.OnItemClickListener {

    private val msgAdapter = IndexMsgAdapter()
    private lateinit var indexPst: IndexPst
    private val smartUtils = SmartRefreshHelper<MessageDataBean>()
    private var page = 1

    /**
     * Position of the last tapped message, -1 until one is tapped; onComplete reads it when the
     * read response arrives.
     */
    private var operationPos = -1

    override fun getLayoutResId(): Int = R.layout.activity_index_message

    override fun initialized() {
        indexPst = IndexPst(this)
        smartUtils.setSetDivider(true);

        val emptyView = getLayoutView(R.layout.app_no_data_layout)
        msgAdapter.setEmptyView(emptyView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        styleTitle2("消息中心")
        // Binds the refresh layout, list and adapter to the helper and registers this screen as
        // its listener, so pull and load-more gestures reach onRefresh and onLoading.
        smartUtils.setViews(findViewById(R.id.smart_layout), findViewById(R.id.smart_rv), msgAdapter, this);
        msgAdapter.setOnItemClickListener(this);
    }

    override fun onOffset(offset: Int) {
    }

    override fun requestData() {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        indexPst.messageIndex(page)
    }

    override fun onLoading(refreshLayout: RefreshLayout) {
        // The page is advanced before the request, and put back if the request fails.
        page++
        indexPst.messageIndex(page)
    }

    override fun onComplete(requestUrl: String?, jsonStr: String?) {
        super.onComplete(requestUrl, jsonStr)
        if (requestUrl!!.contains("https://www.agri-trade.example/user/message/index")) {
            val indexMessageBean = GsonUtil.gSonToBean(jsonStr, IndexMessageBean::class.java)
            // Page 1 means a refresh, so its data replaces the list; page 3, for example, appends
            // its items after those of pages 1 and 2.
            if (1 == page) {
                msgAdapter.setNewData(indexMessageBean.obj.data)
            } else {
                msgAdapter.addData(indexMessageBean.obj.data)
            }
            // Stops both the refresh and load-more animations, whichever one started this request.
            smartUtils.stopRefreshAndLoadingMore()
        } else if (requestUrl.contains("https://www.agri-trade.example/user/message/read")) {
            if (-1 != operationPos) {
                val item = msgAdapter.getItem(operationPos)
                if (null != item) {
                    // Only the local row is flipped to read and redrawn; the list is not fetched
                    // again.
                    item.is_read = 1
                    msgAdapter.notifyItemChanged(operationPos)
                }
            }
        }
    }

    override fun OnError(requestUrl: String?, error: MutableMap<String, String>?) {
        super.OnError(requestUrl, error)
        // Only load-more pages are rolled back, so a failed refresh stays on page 1; the spinner
        // is stopped for any failed request, including a read call.
        if (page > 1 && requestUrl!!.contains("https://www.agri-trade.example/user/message/index")) page--
        smartUtils.stopRefreshAndLoadingMore()
    }

    override fun onException(requestUrl: String?, response: Response<*>?) {
        super.onException(requestUrl, response)
        if (page > 1 && requestUrl!!.contains("https://www.agri-trade.example/user/message/index")) page--
        smartUtils.stopRefreshAndLoadingMore()
    }

    override fun finish() {
        // Posted on every close, whatever was tapped, so subscribers to AllThingsEvent hear that
        // messages may have been read.
        val allThingsEvent = AllThingsEvent()
        allThingsEvent.isReadMsg = true
        EventBus.getDefault().post(allThingsEvent)
        super.finish()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val messageDataBean = msgAdapter.getItem(position)
        if (null != messageDataBean) {
            operationPos = position
            // The read request is sent alongside navigation; its response is matched to this row
            // through operationPos in onComplete.
            indexPst.messageRead(messageDataBean.id)

            resetBundle()
            // Types 2 and 3 open the refund application with order_refund_id and status 0, types
            // 4, 6, 7 and 8 open order details by order_id, and type 14 opens a web page keyed by
            // the message id; any other type, such as 5, is only marked read.
            when (messageDataBean.type) {
                2, 3 -> {
                    bundle.putInt("orderVendorId", messageDataBean.order_refund_id)
                    bundle.putInt("status", 0)
                    startActivity(ApplicationForDrawbackAty::class.java, bundle)
                }
                4,
                6, 7, 8 -> {
                    bundle.putInt("orderId", messageDataBean.order_id)
                    startActivity(OrderDetailsAty::class.java, bundle)
                }
                14 -> {
                    bundle.putString("agreement_url", "https://www.agri-trade.example/push/notification?id=" + messageDataBean.id)
                    startActivity(WebActivity::class.java, bundle)
                }
            }
        }
    }
}
