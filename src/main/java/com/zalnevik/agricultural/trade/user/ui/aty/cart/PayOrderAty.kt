/*
 * Pays for one order with Alipay or WeChat before a countdown runs out. initialized() reads the
 * order (PayInfoBean) and the "payCome" flag from the intent, and onCreate shows the price and
 * starts the timer from endTime. The radio group sets payForm, the button sends orderPay, and
 * onComplete turns the server reply into a call to the chosen payment SDK. When an SDK reports
 * success, a status query follows, and its reply closes the screen after either opening MyOrderAty
 * or posting an AllThingsEvent. countDownOver ends the screen if time runs out first.
 */
package com.zalnevik.agricultural.trade.user.ui.aty.cart

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import com.ants.theantsgo.callback.WxPayListener
import com.ants.theantsgo.config.Config
import com.ants.theantsgo.payByThirdParty.AliPay
import com.ants.theantsgo.payByThirdParty.aliPay.AliPayCallBack
import com.ants.theantsgo.tool.GsonUtil
import com.ants.theantsgo.tool.L
import com.ants.theantsgo.tool.WxHelper
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.cart.order.AliPayBean
import com.zalnevik.agricultural.trade.user.bean.cart.order.WxPayBean
import com.zalnevik.agricultural.trade.user.bean.cart.pay.PayInfoBean
import com.zalnevik.agricultural.trade.user.bean.event.AllThingsEvent
import com.zalnevik.agricultural.trade.user.http.GoodsOperationPst
import com.zalnevik.agricultural.trade.user.listener.OnFinishListener
import com.zalnevik.agricultural.trade.user.ui.aty.mine.order.MyOrderAty
import com.zalnevik.agricultural.trade.user.ui.base.BaseAty
import com.zalnevik.agricultural.trade.user.utils.AppDataUtils
import com.zalnevik.agricultural.trade.user.utils.count_down.CountDownUtils
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal

/**
 * 订单支付
 *
 */
class PayOrderAty : BaseAty(), RadioGroup.OnCheckedChangeListener, OnFinishListener, AliPayCallBack {
    override fun getLayoutResId(): Int {
        return R.layout.activity_pay_order
    }

    private lateinit var goodsOperationPst: GoodsOperationPst
    private var payCome: Int = 0
    private var item: PayInfoBean? = null
    private lateinit var countDownUtils: CountDownUtils
    private var aliPay: AliPay? = null
    /**
     * Trade number taken from the pay reply's msg field; it is passed to the status or query call
     * after the SDK reports success.
     */
    private var outTradeNo: String = ""

    override fun initialized() {
        payCome = intent.getIntExtra("payCome", 0)
        goodsOperationPst = GoodsOperationPst(this)
        item = intent.getParcelableExtra("item")
        L.e(Config.setTag("订单数据"), item.toString())
        countDownUtils = CountDownUtils(findViewById(R.id.chronometer_view), this)
        countDownUtils.setShowMilliseconds(false)
    }

    override fun requestData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        styleTitle2("订单支付")
        findViewById<RadioGroup>(R.id.pay_type_rg).setOnCheckedChangeListener(this)
        findViewById<Button>(R.id.pay_order_bt).setOnClickListener(this)
        // pay_price is parsed as a decimal and cut to two places, so "12.345" becomes 12.34 under
        // HALF_DOWN. orderPay sends this same rounded value. The item must be in the intent, or
        // the !! throws.
        orderPrice = BigDecimal(item!!.pay_price).setScale(2, BigDecimal.ROUND_HALF_DOWN)
        findViewById<TextView>(R.id.order_price_tv).text = AppDataUtils.goodsPrice(orderPrice)
        var time = countDownUtils.getCountDownTime(item!!.endTime)
        countDownUtils.setTime(time)
        countDownUtils.start()

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.pay_order_bt -> {
                // payForm stays -1 until a radio button is checked, so tapping before choosing
                // only shows a tip.
                if (payForm == 1 || payForm == 2) {
                    goodsOperationPst.orderPay(item!!.id, orderPrice.toString(), payForm)
                } else {
                    showErrorTip("请选择支付方式")
                }
            }
        }
    }

    /**
     * 1 means Alipay and 2 means WeChat, as set in onCheckedChanged; -1 means nothing has been
     * chosen yet.
     */
    private var payForm: Int = -1
    private var orderPrice: BigDecimal = BigDecimal("0.00")
    override fun onComplete(requestUrl: String, jsonStr: String?) {
        // The pay reply branches on payForm to start the matching SDK with bean.info.
        if (requestUrl.endsWith("https://www.agri-trade.example/user/order/pay")) {
            if (1 == payForm) {
                //支付宝支付
                val bean: AliPayBean? = GsonUtil.gSonToBean(jsonStr, AliPayBean::class.java)
                outTradeNo = bean?.msg!!
                L.e(Config.setTag("支付宝支付信息"), bean.toString())
                aliPay = AliPay(bean.info, this)
                aliPay!!.pay()
            } else if (2 == payForm) {
                val bean: WxPayBean? = GsonUtil.gSonToBean(jsonStr
                        ?: "", WxPayBean::class.java)
                if (bean != null) {
                    outTradeNo = bean.msg
                    // On success this does not finish the screen; it asks the server about the
                    // order by trade number, and that reply arrives in onComplete.
                    WxHelper.getInstance().pay(bean.info, null, object : WxPayListener {
                        override fun onSucceed(extData: String?) {
                            goodsOperationPst.orderQueryOrder(outTradeNo)
                        }

                        override fun onFailed(errorCode: Int, extData: String?) {
                            // The code shows -2 as a cancelled order and every other code as a
                            // failed payment; both remove the dialog.
                            when (errorCode) {
                                -2 -> {
                                    showErrorTips("订单已取消")
                                    removeDialog()
                                }
                                else -> {
                                    showErrorTips("支付失败")
                                    removeDialog()
                                }
                            }
                        }
                    })
                }
            }
        } else if (requestUrl.endsWith("https://www.agri-trade.example/user/order/payment_status") || requestUrl.contains("https://www.agri-trade.example/user/order/query/order")) {
            super.onComplete(requestUrl, jsonStr)
            showRightTips("支付成功")
            // payCome 0, which is also the default when the extra is missing, opens the order list
            // on tab 0. Any other value only notifies listeners through the event.
            if (payCome == 0) {
                //首次支付
                resetBundle()
                bundle.putInt("tab", 0)
                startActivity(MyOrderAty::class.java, bundle)
            } else {
                val event = AllThingsEvent()
                event.orderApplyDrawback = true
                EventBus.getDefault().post(event)
            }
            finish()

        }
    }


    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.we_chat_pay_rb -> {
                payForm = 2
            }
            R.id.ali_pay_rb -> {
                payForm = 1
            }
        }
    }

    /**
     * Runs when the time derived from endTime reaches zero before a payment completes.
     */
    override fun countDownOver() {
        showErrorTip("订单超时已取消")
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown so it no longer runs once the screen is destroyed.
        countDownUtils.cancel()
    }

    override fun onProcessing() {
    }

    override fun onFailure() {
        removeDialog()
        showErrorTip("支付失败")
    }

    /**
     * An Alipay success still goes through aliPaymentStatus with the stored trade number, and its
     * reply is handled in onComplete.
     */
    override fun onPaySuccess() {
        L.e(Config.setTag("支付宝支付成功"), "啦啦啦啦")
        goodsOperationPst.aliPaymentStatus(outTradeNo)
    }

}
