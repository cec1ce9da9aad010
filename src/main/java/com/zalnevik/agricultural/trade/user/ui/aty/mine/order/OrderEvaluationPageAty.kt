/*
 * Lets the user rate a finished order: the order's vendor rows fill a list, and a header above
 * them shows the delivery time and a satisfied/unsatisfied choice for the rider. The order id
 * comes from the launching intent. initialized creates the request helper and the header,
 * requestData asks for the evaluation view, and onComplete fills the header and the rows. Saving
 * is refused until the rider has been rated. It then turns every row into an OrderAppraiseBean,
 * sends them as JSON with the rider choice, and on success posts an AllThingsEvent before closing.
 */
package com.zalnevik.agricultural.trade.user.ui.aty.mine.order

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ants.theantsgo.config.Config
import com.ants.theantsgo.recycler.RecyclerViewUtils
import com.ants.theantsgo.tool.GsonUtil
import com.ants.theantsgo.tool.L
import com.google.gson.Gson
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.event.AllThingsEvent
import com.zalnevik.agricultural.trade.user.bean.mine.order.evaluation.EvaluationBean
import com.zalnevik.agricultural.trade.user.bean.mine.order.evaluation.OrderAppraiseBean
import com.zalnevik.agricultural.trade.user.http.OrderPst
import com.zalnevik.agricultural.trade.user.ui.adapter.mine.EvaluationAdapter
import com.zalnevik.agricultural.trade.user.ui.base.BaseAty

import org.greenrobot.eventbus.EventBus

/**
 * 订单评价页面
 */
class OrderEvaluationPageAty : BaseAty(), RadioGroup.OnCheckedChangeListener {

    private lateinit var orderPst: OrderPst//请求类

    /**
     * Stays -1 when the intent has no "orderId" extra, and that -1 is then sent as is with both
     * requests.
     */
    private var orderId = -1//订单ID

    private val evaluationAdapter = EvaluationAdapter()//评价适配器

    private lateinit var orderEndTime: TextView//订单送达时间

    /**
     * Remains -1 until a radio button is checked, and that value blocks saving.
     */
    private var shipStar = -1//配送员评价 -1未选择0不满意1满意

    override fun requestData() {
        // Depends on initialized having set orderPst and orderId already; the reply is handled in
        // onComplete.
        orderPst.orderAppraiseView(orderId)//订单获取评价信息
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        styleTitle2("评价")

        val shopEvaluationRV = findViewById<RecyclerView>(R.id.shop_evaluation_rv)
        RecyclerViewUtils.setLinearLayoutManager(shopEvaluationRV, evaluationAdapter, false)

        findViewById<Button>(R.id.save_evaluation_bt).setOnClickListener(this)
    }

    override fun initialized() {
        orderId = intent.getIntExtra("orderId", -1)

        orderPst = OrderPst(this)

        val headerView = getLayoutView(R.layout.app_order_evaluation_header_layout)
        // The rider radio group is in the header, so its checks arrive in onCheckedChanged.
        headerView.findViewById<RadioGroup>(R.id.rider_evaluation_rg).setOnCheckedChangeListener(this)

        orderEndTime = headerView.findViewById(R.id.order_end_time)

        evaluationAdapter.setHeaderView(headerView)
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        when (v!!.id) {
            R.id.save_evaluation_bt -> {
                // The 0..1 range rejects the starting -1: with no rider choice the user sees an
                // error tip and nothing is sent.
                if (shipStar !in 0..1) {
                    showErrorTip("请评价配送员")
                    return
                }
                val orderAppraises = arrayListOf<OrderAppraiseBean>()
                // Each adapter row becomes one entry with its vendor_id, its current rating and an
                // empty third value, in row order; an order with two vendors gives a two-element
                // JSON array.
                evaluationAdapter.data.forEach {
                    orderAppraises.add(OrderAppraiseBean(it.vendor_id, it.rating, ""))
                }
                val appraise = Gson().toJson(orderAppraises)
                L.e(Config.setTag("评价信息"), appraise)
                orderPst.orderAppraiseAdd(orderId, shipStar, appraise)
            }
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Any other id leaves shipStar as it was.
        when (checkedId) {
            R.id.rider_no_rb -> {
                shipStar = 0
            }
            R.id.rider_yes_rb -> {
                shipStar = 1
            }
        }
    }

    override fun onComplete(requestUrl: String?, jsonStr: String?) {
        super.onComplete(requestUrl, jsonStr)

        when {
            // The reply is matched by URL substring. This branch replaces the adapter rows with
            // order_vendor, and those are the rows that saving reads later.
            requestUrl!!.contains("https://www.agri-trade.example/user/order/appraise/view") -> {
                val evaluationBean = GsonUtil.gSonToBean(jsonStr, EvaluationBean::class.java)
                val shipInfo = evaluationBean.obj.ship_info
                orderEndTime.text = "送达时间：${shipInfo.ship_finish_time}"
                evaluationAdapter.setNewData(evaluationBean.obj.vendor_list.order_vendor)
            }
            requestUrl.contains("https://www.agri-trade.example/user/order/appraise/add") -> {
                showRightTips("评价成功")

                val allThingsEvent = AllThingsEvent()
                allThingsEvent.orderEvaluating = true
                // Other subscribers learn through orderEvaluating=true that this order was rated;
                // the screen then finishes.
                EventBus.getDefault().post(allThingsEvent)

                finish()
            }
        }
    }

    override fun getLayoutResId() = R.layout.activity_order_evaluation_page
}
