/*
 * Order confirmation screen that loads a preview for the cart ids passed in the intent, shows
 * goods, address, coupons, delivery fee, delivery time and balance deduction, and then submits the
 * order. After initialized creates the presenter and the footer views, requestData asks for the
 * preview, and the order/index branch of onComplete fills the price fields and labels. Clicks,
 * results from other screens via allThingsEvent, and picks from the time dialog via
 * onFragmentResult then change those fields, and each price change ends in sumFinalPrice. The
 * order/add branch sends the user to payment or to the order list, posts a saveOrder event and
 * closes the screen. The footer views are lateinit and set only in initialized, so any handler
 * that touches them needs initialized to have run.
 */
package com.zalnevik.agricultural.trade.user.ui.aty.cart

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.Switch
import android.widget.TextView

import com.ants.theantsgo.recycler.RecyclerViewUtils
import com.ants.theantsgo.tool.GsonUtil
import com.ants.theantsgo.tool.ListUtils
import com.ants.theantsgo.tool.isNotNullOrEmpty
import com.ants.theantsgo.tool.minus
import com.ants.theantsgo.tool.plus
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.cart.DeliveryTimeListBean
import com.zalnevik.agricultural.trade.user.bean.cart.order.SaveOrderResponseBean
import com.zalnevik.agricultural.trade.user.bean.cart.pay.PayInfoBean
import com.zalnevik.agricultural.trade.user.bean.cart.pay.PayPageBean
import com.zalnevik.agricultural.trade.user.bean.event.AllThingsEvent
import com.zalnevik.agricultural.trade.user.http.GoodsOperationPst
import com.zalnevik.agricultural.trade.user.ui.adapter.cart.SaveOrderPagerAdapter
import com.zalnevik.agricultural.trade.user.ui.aty.address.MyAddressAty
import com.zalnevik.agricultural.trade.user.ui.aty.mine.MyCouponsAty
import com.zalnevik.agricultural.trade.user.ui.aty.mine.order.MyOrderAty
import com.zalnevik.agricultural.trade.user.ui.base.BaseAty
import com.zalnevik.agricultural.trade.user.ui.dialog.DeliveryTimePickDialogFragment
import com.zalnevik.agricultural.trade.user.utils.AppDataUtils
import com.zalnevik.agricultural.trade.user.utils.TextStyle

import org.greenrobot.eventbus.EventBus

/**
 * Also acts as the listener for the balance deduction switch, so toggling it recomputes the total.
 */
class SalesOrderSaveAty : BaseAty(), CompoundButton.OnCheckedChangeListener {

    /**
     *提交订单页面
     */
    private val orderDetailsAdapter = SaveOrderPagerAdapter()
    /**
     * Created in initialized with this screen passed in. onComplete handles the responses by
     * matching the request URL.
     */
    private lateinit var goodsOperationPst: GoodsOperationPst
    /**
     * Coupon ids from the preview, joined by ListUtils.join. While this is empty, the coupon click
     * shows a tip and does not open the coupon list.
     */
    private var userCouponIds = ""
    /**
     * Read from the cart_ids extra and sent with both the preview request and the order
     * submission.
     */
    private var cartIds = ""
    /**
     * -1 means no address is chosen yet. Submission is refused while this is 0 or less.
     */
    private var addressId = -1

    //商品总价
    private var goodsPrice = 0.0

    //使用获取总的优惠额度
    private var couponAmount = 0.0
    /**
     * Stays 0 until a coupon is picked, and is sent to orderAdd either way.
     */
    private var couponId = 0
    /**
     * The coupon counts only when goodsPrice is strictly greater than this. For example, goods of
     * 50 with a limit of 50 get no coupon discount.
     */
    private var couponLimit = 0.0

    //配送费
    private var deliveryFee = 0.0

    //配送券
    private var deliveryAmount = 0.0
    /**
     * Taken from ship_coupon_id in the preview and sent unchanged on submission.
     */
    private var deliveryCouponId = 0L

    //购物车备注
    private var remark = ""

    //配送时间
    private var pickedTime = ""
    override fun getLayoutResId(): Int = R.layout.activity_sales_order_save_aty

    /**
     * Fetches the order preview for cartIds. The result arrives in the order/index branch of
     * onComplete.
     */
    override fun requestData() {
        goodsOperationPst.saveOrderIndex(cartIds)
    }

    /**
     * The address, remark and submit views sit in the main layout. The other clickable views are
     * in the footer wired up in initialized.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<FrameLayout>(R.id.app_toolbar).setBackgroundResource(R.drawable.ic_market_title_bg)
        styleTitle2("提交订单")
        findViewById<TextView>(R.id.address_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.remark_tv).setOnClickListener(this)

        findViewById<TextView>(R.id.save_order_tv).setOnClickListener(this)

        RecyclerViewUtils.setLinearLayoutManager(
            findViewById(R.id.save_order_goods_rv),
            orderDetailsAdapter,
            false
        )
    }

    override fun initialized() {
        goodsOperationPst = GoodsOperationPst(this)
        // A missing extra falls back to an empty string, which is still sent in both requests.
        cartIds = intent.getStringExtra("cart_ids") ?: ""

        // The footer is attached to the adapter, so these views scroll below the goods rows.
        val layoutView = getLayoutView(R.layout.app_save_order_footer_layout)
        feeTv = layoutView.findViewById(R.id.fee_tv)
        couponsTv = layoutView.findViewById(R.id.coupons_tv)
        deliveryTimeTv = layoutView.findViewById(R.id.tv_delivery_time)
        deliveryTv = layoutView.findViewById(R.id.tv_delivery)
        deductionTv = layoutView.findViewById(R.id.tv_deduction)
        switchDeduction = layoutView.findViewById(R.id.switch_deduction)
        couponsTv.setOnClickListener(this)
        deliveryTv.setOnClickListener(this)
        deliveryTimeTv.setOnClickListener(this)
        switchDeduction.setOnCheckedChangeListener(this)
        orderDetailsAdapter.addFooterView(layoutView)
    }

    /**
     * Filled from ship_times in the preview response and handed to the time picker dialog. The
     * first entry supplies the default label.
     */
    private val deliveryTimeList = ArrayList<DeliveryTimeListBean>()

    //优惠券
    private lateinit var couponsTv: TextView

    //配送费
    private lateinit var feeTv: TextView

    //配送券
    private lateinit var deliveryTv: TextView

    //配送时间
    private lateinit var deliveryTimeTv: TextView
    private lateinit var deductionTv: TextView

    //抵扣
    private lateinit var switchDeduction: Switch
    /**
     * Account balance from the preview. It is applied only while checkDeduction, which mirrors the
     * switch, is true.
     */
    private var deductionAmount = 0.0
    private var checkDeduction = false
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_delivery_time -> {
                DeliveryTimePickDialogFragment.show(supportFragmentManager, deliveryTimeList)
            }
            R.id.address_tv -> {
                // The address screen gets dataType 1. The chosen address returns through
                // allThingsEvent with selectAddress set.
                resetBundle()
                getBundle().putInt("dataType", 1)
                startActivity(MyAddressAty::class.java, getBundle())
            }
            R.id.coupons_tv -> {
                // An empty id list means the preview offered no coupons, so nothing is opened.
                if (userCouponIds.isEmpty()) {
                    showErrorTip("暂无优惠券")
                    return
                }
                resetBundle()
                getBundle().putInt("dataType", 1)
                getBundle().putString("user_coupon_ids", userCouponIds)
                startActivity(MyCouponsAty::class.java, getBundle())
            }
            R.id.remark_tv -> {
                // The entered remark returns through allThingsEvent.
                startActivity(InputRemarkAty::class.java)
            }
            R.id.save_order_tv -> {
                // Guards against the -1 sentinel or any other address id that is not positive.
                if (addressId <= 0) {
                    showErrorTip("请选择地址")
                    return
                }
                // The whole balance is sent when the switch is on, not capped at the order total.
                // With the switch off, 0.0 is sent.
                val balance = if (checkDeduction) deductionAmount else 0.0
                goodsOperationPst.orderAdd(
                    addressId,
                    cartIds,
                    remark,
                    couponId,
                    deliveryCouponId,
                    pickedTime,
                    balance
                )
            }
            R.id.tv_delivery -> {}
        }
    }

    /**
     * Both user toggles and the programmatic check in onComplete pass through here.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        checkDeduction = isChecked
        sumFinalPrice()
    }

    override fun onComplete(requestUrl: String?, jsonStr: String?) {
        super.onComplete(requestUrl, jsonStr)
        // Responses are routed by substring match on the request URL. A URL matching neither
        // branch is ignored.
        if ((requestUrl ?: "").contains("https://www.agri-trade.example/user/order/index")) {
            val bean = GsonUtil.gSonToBean(jsonStr ?: "", SaveOrderResponseBean::class.java)
            if (bean != null) {
                // A response that does not parse, or has no obj, leaves the screen unchanged.
                bean.obj?.let { obj ->
                    orderDetailsAdapter.setNewData(AppDataUtils.saveOrderPageData(obj.products))
                    obj.address?.let {
                        addressId = it.id
                        findViewById<TextView>(R.id.address_tv).text =
                            "${it.address}${it.doorplate}\n${it.name} ${it.gender}  ${it.tel}"
                    }

                    // The tip stays on the no-coupons text when coupon_ids is null or empty.
                    obj.order_info.let {
                        var couponsTip = "暂无优惠券可用"
                        if (isNotNullOrEmpty(it.coupon_ids)) {
                            userCouponIds = ListUtils.join(it.coupon_ids)
                            couponsTip = "${it.coupon_ids.size}张优惠券可用"
                        }
                        couponsTv.text = couponsTip

                        obj.ship_times.forEach { item ->
                            deliveryTimeList.add(DeliveryTimeListBean(item))
                        }
                        // The first ship time is the default pick, matching the label taken from
                        // deliveryTimeList[0] below; with no ship times both stay empty.
                        pickedTime = obj.ship_times.firstOrNull() ?: ""
                        // All price fields are set before the total is recomputed below.
                        goodsPrice = it.total_price
                        deliveryAmount = it.ship_coupon_price
                        deliveryCouponId = it.ship_coupon_id
                        deductionAmount = it.account_balance
                        deliveryFee = it.shipping_fee
                        // The fee is passed as a string here, while the other amounts are passed
                        // as numbers.
                        feeTv.text = AppDataUtils.goodsPrice(deliveryFee.toString())
                        //配送劵
                        deliveryTv.text =
                            if (deliveryAmount > 0) "-${
                                AppDataUtils.goodsPrice(
                                    deliveryAmount
                                )
                            }" else "无配送券可用"
                        //抵扣
                        deductionTv.text = AppDataUtils.goodsPrice(deductionAmount)
                        deliveryTimeTv.text = deliveryTimeList.firstOrNull()?.text ?: ""
                        // Checking the switch fires onCheckedChanged, which calls sumFinalPrice.
                        // Without a balance the total is computed directly, so both paths refresh
                        // the total once.
                        if (deductionAmount > 0) {
                            switchDeduction.isChecked = true
                        } else {
                            sumFinalPrice()
                        }
                    }
                }
            }
        } else if ((requestUrl ?: "").contains("https://www.agri-trade.example/user/order/add")) {
            val bean = GsonUtil.gSonToBean(jsonStr ?: "", PayPageBean::class.java)
            val order = bean?.obj?.order
            // When is_full_balance is 0, the remaining third-party amount must be paid on the pay
            // page. Otherwise, or when the order is missing, the user lands on tab 0 of the order
            // list.
            if (order != null && order.is_full_balance == 0) {
                val payInfoBean =
                    PayInfoBean(
                        order.third_pay_price,
                        order.order_no,
                        order.id,
                        order.countdown
                    )
                resetBundle()
                getBundle().putParcelable("item", payInfoBean)
                startActivity(PayOrderAty::class.java, getBundle())
            } else {
                resetBundle()
                getBundle().putInt("tab", 0)
                startActivity(MyOrderAty::class.java, getBundle())
            }
            // Other screens receive saveOrder = true before this screen finishes, whichever page
            // was opened.
            EventBus.getDefault().post(AllThingsEvent().apply {
                this.saveOrder = true
            })
            finish()
        }
    }

    /**
     * 接收fragment 返回值
     */
    fun onFragmentResult(requestCode: Int, data: Intent?) {
        // Results from other request codes are ignored. An empty pick keeps the earlier time and
        // label.
        if (requestCode == DeliveryTimePickDialogFragment.REQUEST_CODE) {
            val time = data?.getStringExtra("pickedTime") ?: ""
            if (time.isNotEmpty()) {
                pickedTime = time
                deliveryTimeTv.text = time
            }
        }
    }

    /**
     * Only the first matching branch runs: a non-empty remark wins over a coupon selection, which
     * wins over an address selection.
     */
    override fun allThingsEvent(allThingsEvent: AllThingsEvent) {
        super.allThingsEvent(allThingsEvent)
        if (isNotNullOrEmpty(allThingsEvent.remark)) {
            findViewById<TextView>(R.id.remark_tv).text = allThingsEvent.remark
            remark = allThingsEvent.remark ?: ""
        } else if (allThingsEvent.couponsSelect) {
            val bean = allThingsEvent.itemBean
            couponId = bean.coupon_id
            couponAmount = bean.price
            couponLimit = bean.condition_price
            // The label shows the coupon's threshold. The discount applies only when sumFinalPrice
            // finds goodsPrice above it.
            couponsTv.text = "订单满${bean.condition_price}可使用"
            sumFinalPrice()
        } else if (allThingsEvent.selectAddress) {
            addressId = allThingsEvent.addressListBean.id
            val sex =
                if (allThingsEvent.addressListBean.sex == 0) "女士 " else "先生 "
            this@SalesOrderSaveAty.findViewById<TextView>(R.id.address_tv).text =
                "${allThingsEvent.addressListBean.address}${allThingsEvent.addressListBean.doorplate}\n${allThingsEvent.addressListBean.name}  $sex${allThingsEvent.addressListBean.tel}"

        }
    }

    /**
     * 计算最终合计费用
     */
    private fun sumFinalPrice() {
        // Worked example: goods 100, fee 10, delivery coupon 5, coupon 20 with limit 80. The
        // discount is 25 and opt is 85. With deduction on and a balance of 30 the total is 55,
        // while a balance of 85 or more leaves it at 0.0.
        val totalAmount = //配送券额度 + 优惠券额度
            plus(deliveryAmount, if (goodsPrice > couponLimit) couponAmount else 0.0)
        //opt=总价+配送费-券额度
        val opt = minus(plus(goodsPrice, deliveryFee), totalAmount)
        var finalPrice = 0.0
        if (checkDeduction) {
            if (opt > deductionAmount) {
                finalPrice = minus(opt, deductionAmount)
            }
        } else {
            finalPrice = opt
        }

        // The raw double is shown, so 25.0 appears as "25.0".
        findViewById<TextView>(R.id.edd_discount_tv).text = "共优惠 ¥ $totalAmount"
        findViewById<TextView>(R.id.bottom_all_order_price_tv).text = "合计 ¥ $finalPrice"
        // Enlarges the ¥ sign in the total label and colours it.
        TextStyle.setTextRelativeSize(
            findViewById(R.id.bottom_all_order_price_tv),
            "¥", 1.5f,
            R.color.app_red_color
        )
    }
}
