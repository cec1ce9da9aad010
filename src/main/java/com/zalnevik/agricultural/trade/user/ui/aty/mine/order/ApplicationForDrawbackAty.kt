/*
 * Screen for an order's after-sale refund, in two modes picked by the status extra. With status 6
 * it loads refundable goods so the user can choose quantities, attach one photo and a reason, and
 * submit. With any other status it shows an existing after-sale record read-only. Requests go out
 * through OrderPst and MinePst, and every response returns to onComplete, which dispatches on the
 * request URL. Quantity taps change applyAllPrice, and resetPrice turns that total into the shown
 * refund using the coupon ratio worked out once in applyInfo.
 */
package com.zalnevik.agricultural.trade.user.ui.aty.mine.order

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.ants.theantsgo.config.Config
import com.ants.theantsgo.recycler.RecyclerViewUtils
import com.ants.theantsgo.tool.CompressionUtil
import com.ants.theantsgo.tool.GsonUtil
import com.ants.theantsgo.tool.L
import com.ants.theantsgo.tool.ListUtils
import com.ants.theantsgo.tool.glide.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.event.AllThingsEvent
import com.zalnevik.agricultural.trade.user.bean.mine.info.FileUpdataBean
import com.zalnevik.agricultural.trade.user.bean.mine.order.ApplyDrawbackBean
import com.zalnevik.agricultural.trade.user.bean.mine.order.ApplyResponseBean
import com.zalnevik.agricultural.trade.user.bean.mine.order.apply.details.ApplyDetailsBean
import com.zalnevik.agricultural.trade.user.bean.mine.order.details.OrderDetailsBean
import com.zalnevik.agricultural.trade.user.http.MinePst
import com.zalnevik.agricultural.trade.user.http.OrderPst
import com.zalnevik.agricultural.trade.user.ui.adapter.mine.OrderDetailsAdapter
import com.zalnevik.agricultural.trade.user.ui.base.BaseAty
import com.zalnevik.agricultural.trade.user.utils.AppDataUtils
import com.zalnevik.agricultural.trade.user.utils.TextStyle

import java.io.File
import java.io.Serializable
import java.math.BigDecimal

import kotlinx.android.synthetic.main.activity_application_for_drawback.*
import org.greenrobot.eventbus.EventBus

class ApplicationForDrawbackAty : BaseAty(), BaseQuickAdapter.OnItemChildClickListener {
    override fun getLayoutResId(): Int {
        return R.layout.activity_application_for_drawback
    }

    /**
     * Refund amount with the coupon share removed; resetPrice recomputes it and submitRefund sends
     * it as the real price.
     */
    private var realPrice: BigDecimal = BigDecimal("0.00")//实价
    /**
     * Vendor id from the apply response; it stays -1 until applyInfo runs and is sent as it stands
     * on submit.
     */
    private var vid = -1
    private var refundProducts = ""
    /**
     * Coupon share of the selected goods, equal to applyAllPrice minus realPrice, sent with the
     * refund.
     */
    private var realCoupon: BigDecimal = BigDecimal("0.00")//实际优惠价格
    private var orderVendorId = -1
    /**
     * Id of the shown after-sale record, set from the detail response and used only to ask for
     * customer-service intervention.
     */
    private var refundId = -1
    /**
     * Server path of the uploaded photo; it stays empty when no photo is uploaded.
     */
    private var pic = ""
    /**
     * Assigned only in applyInfo, so reading it before the apply response arrives throws.
     */
    private lateinit var percentage: BigDecimal//优惠比例=商品金额/订单金额
    /**
     * Starts from the allPrice extra in apply mode; applyInfo then adds the coupon price to it.
     */
    private var allPrice: BigDecimal = BigDecimal("0.00")//订单金额=商品金额+优惠券金额
    private var causeString = ""
    private var orderId = -1
    private var status = -1
    private lateinit var orderPst: OrderPst
    private val detailsAdapter = OrderDetailsAdapter()
    private lateinit var minePst: MinePst
    private lateinit var footerView: View
    private lateinit var causeEt: EditText
    private lateinit var causeIv: ImageView
    private lateinit var couponPriceTv: TextView
    private lateinit var detailsTv: TextView
    private lateinit var applyPriceTv: TextView
    private lateinit var applyCoupon: BigDecimal//申请的优惠券金额
    private var causeFile: File? = null
    /**
     * Sum of the unit prices of the selected goods at scale 2; onItemChildClick changes it one
     * unit at a time.
     */
    private var applyAllPrice: BigDecimal = BigDecimal("0.00")//申请退款商品总价
    /**
     * Share of the sub-order's product price actually paid after its coupon part, for example
     * 0.900000 when 5 of 50 was coupon.
     */
    private var thisOrderCouponPer: BigDecimal = BigDecimal("0.00")//当前子订单优惠比例

    override fun requestData() {
        // Status 6 is the apply mode; any other value, including the -1 default, loads an existing
        // after-sale record instead.
        if (6 == status) {
            orderPst.applyRefund(orderId, orderVendorId)
        } else {
            orderPst.orderSalesDetails(orderVendorId)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // status is read from the intent in initialized; the title follows whatever value it holds
        // at this point.
        if (6 == status) {
            styleTitle2("申请售后")
        } else {
            styleTitle2("售后详情")
        }
        RecyclerViewUtils.setLinearLayoutManager(drawback_rv, detailsAdapter, false)
        detailsAdapter.setOnItemChildClickListener(this)
        submit_drawback_bt.setOnClickListener(this)
    }

    override fun initialized() {
        orderPst = OrderPst(this)
        minePst = MinePst(this)
        orderId = intent.getIntExtra("orderId", -1)
        status = intent.getIntExtra("status", -1)
        detailsAdapter.dataStatus = status
        // The footer holds the reason, photo and amount views; it is inflated once and reattached
        // under the list after each data load.
        footerView = getLayoutView(R.layout.app_drawback_layout)
        causeEt = footerView.findViewById(R.id.cause_et)
        causeIv = footerView.findViewById(R.id.cause_iv)
        couponPriceTv = footerView.findViewById(R.id.coupon_price_tv)
        detailsTv = footerView.findViewById(R.id.details_tv)
        applyPriceTv = footerView.findViewById(R.id.apply_price_tv)
        orderVendorId = intent.getIntExtra("orderVendorId", -1)
        // Only apply mode reads allPrice, which must parse as a decimal or the BigDecimal
        // constructor throws; only this mode makes the photo clickable and gives the reason field
        // five lines.
        if (6 == status) {
            allPrice = BigDecimal(intent.getStringExtra("allPrice"))
            causeIv.setOnClickListener(this)
            causeEt.setLines(5)
        }
        initImagePicker(1)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.submit_drawback_bt -> {
                // The button carries this text only after a detail record with status 2 is shown,
                // so the tap files a complaint instead of a refund.
                if (submit_drawback_bt.text == "申请客服介入") {
                    orderPst.complain(refundId)
                } else {
                    val drawbackList = ArrayList<ApplyDrawbackBean>()
                    for (item in detailsAdapter.data) {
                        // Only goods rows count; each selected row becomes an id and
                        // chosen-quantity pair, and the list is serialized to JSON as
                        // refundProducts.
                        if (OrderDetailsBean.ORDER_GOODS_ITEM == item.itemType) {
                            if (item.order_detail.applySelected()) {
                                drawbackList.add(
                                    ApplyDrawbackBean(
                                        item.order_detail.id,
                                        item.order_detail.appSelectNum
                                    )
                                )
                            }
                        }
                    }
                    if (ListUtils.isEmpty(drawbackList)) {
                        showRightTips("请选择需要退款的商品及数量")
                        return
                    }
                    refundProducts = Gson().toJson(drawbackList)
                    L.e(Config.setTag("提交信息"), refundProducts)
                    causeString = causeEt.text.toString()
                    // When the photo file exists, the upload goes first and submitRefund runs from
                    // its response; otherwise the refund is sent at once with pic as it stands.
                    if (null != causeFile) {
                        if (causeFile!!.exists()) {
                            minePst.updateFile(causeFile!!)
                        } else {
                            submitRefund()
                        }
                    } else {
                        submitRefund()
                    }
                }

            }
            R.id.cause_iv -> {
                getPermissions()
            }
        }
    }

    /**
     * Opens the image grid with the current selection under request code 1, which onActivityResult
     * matches.
     */
    override fun startSelect() {
        super.startSelect()
        val intent = Intent(this, ImageGridActivity::class.java)
        intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, images as Serializable)
        startActivityForResult(intent, 1)
    }

    override fun onComplete(requestUrl: String?, jsonStr: String?) {
        super.onComplete(requestUrl, jsonStr)
        // Responses are told apart by a substring of the request URL; a URL that matches no branch
        // is ignored.
        when {
            requestUrl!!.contains("https://www.agri-trade.example/user/order/apply/refund") -> {
                applyInfo(jsonStr)
            }
            requestUrl.contains("https://www.agri-trade.example/user/order/file") -> {
                updateImage(jsonStr)
            }
            requestUrl.contains("https://www.agri-trade.example/user/order/submit/refund") -> {
                applyDrawback()
            }
            requestUrl.contains("https://www.agri-trade.example/user/order/sales/detail") -> {
                // Detail mode fills the footer from the record and makes the reason read-only. It
                // also hides the submit button, which comes back only when the record was refused.
                val applyDetailsBean =
                    GsonUtil.gSonToBean(jsonStr, ApplyDetailsBean::class.java)
                refundId = applyDetailsBean.obj.id
                couponPriceTv.text =
                    AppDataUtils.goodsPrice(applyDetailsBean.obj.coupon_price)
                if (TextUtils.isEmpty(applyDetailsBean.obj.pic)) {
                    causeIv.visibility = View.GONE
                } else {
                    causeIv.visibility = View.VISIBLE
                    GlideUtils.urlCenterCrop(applyDetailsBean.obj.pic, 80, 80, causeIv)
                }
                applyPriceTv.text =
                    AppDataUtils.goodsPrice(applyDetailsBean.obj.amount)
                detailsTv.visibility = View.VISIBLE
                detailsTv.text = "售后原因\n\n订单号${applyDetailsBean.obj.sub_order_no}"
                causeEt.setText(applyDetailsBean.obj.desc)
                drawback_price_tv.text =
                    "实际退款金额${AppDataUtils.goodsPrice(applyDetailsBean.obj.real_amount)}"
                TextStyle.setTextOtherColor(drawback_price_tv, "¥", R.color.app_red_color)
                causeEt.isFocusableInTouchMode = false
                detailsAdapter.setNewData(AppDataUtils.applyDetailsGoods(applyDetailsBean.obj.order_detail))
                detailsAdapter.setFooterView(footerView)
                submit_drawback_bt.visibility = View.GONE
                // Status codes map to labels: 0 pending, 1 refunded, 2 refused with intervention
                // offered, 3 platform handling, 4 success, and any other value failed.
                when (applyDetailsBean.obj.status) {
                    0 -> {
                        style2_end_1_tv.text = "待处理"
                    }
                    1 -> {
                        style2_end_1_tv.text = "已退款"
                    }
                    2 -> {
                        submit_drawback_bt.visibility = View.VISIBLE
                        submit_drawback_bt.text = "申请客服介入"
                        style2_end_1_tv.text = "拒绝退款"
                    }
                    3 -> {
                        style2_end_1_tv.text = "平台处理中"
                    }
                    4 -> {
                        style2_end_1_tv.text = "处理成功"
                    }
                    else -> {
                        style2_end_1_tv.text = "处理失败"
                    }
                }
            }
            requestUrl.contains("https://www.agri-trade.example/user/order/customer/complain") -> {
                showRightTips("申请已提交")
            }
        }
    }

    /**
     * 申请售后数据获取
     */
    private fun applyInfo(jsonStr: String?) {
        // Worked example: an allPrice extra of 90 and coupon_price 10 give allPrice 100.
        // product_price 50 then gives percentage 0.500000, applyCoupon 5.00 and thisOrderCouponPer
        // 0.900000. A zero allPrice or product_price makes divide throw ArithmeticException.
        val applyResponseBean =
            GsonUtil.gSonToBean(jsonStr, ApplyResponseBean::class.java)

        //订单金额加上优惠券金额
        allPrice =
            allPrice.add(
                BigDecimal(
                    applyResponseBean.obj.coupon_price
                )
            )
        //01计算当前商品占总商品的百分比（保留六位小数）
        percentage =
            BigDecimal(applyResponseBean.obj.product_price).divide(
                allPrice, 6, BigDecimal.ROUND_HALF_UP
            )
        //02优惠券金额*百分比得到当前商品的实际优惠券金额（保留两位小数）
        applyCoupon =
            BigDecimal(applyResponseBean.obj.coupon_price).multiply(percentage).setScale(
                2, BigDecimal.ROUND_HALF_UP
            )
        L.e(Config.setTag("优惠券金额"), applyResponseBean.obj.coupon_price.toString())
        L.e(Config.setTag("优惠比例"), percentage.toString())
        L.e(Config.setTag("实际优惠金额"), applyCoupon.toString())

        //03当前子订单比例计算
        thisOrderCouponPer =
            (BigDecimal(applyResponseBean.obj.product_price) - applyCoupon).divide(
                BigDecimal(applyResponseBean.obj.product_price),
                6,
                BigDecimal.ROUND_HALF_UP
            )
        L.e(Config.setTag("当前子订单比例"), thisOrderCouponPer.toString())



        couponPriceTv.text =
            AppDataUtils.goodsPrice(
                applyCoupon
            )
        // vid is kept for submitRefund. resetPrice runs only after the ratio is set, and on first
        // load it shows a zero refund because applyAllPrice is still 0.00.
        vid = applyResponseBean.obj.vendor_id
        resetPrice()
        // Each load replaces the adapter data and reattaches the footer; the submit button appears
        // only once refundable goods are listed.
        detailsAdapter.setNewData(AppDataUtils.applyDrawback(applyResponseBean.obj))
        detailsAdapter.setFooterView(footerView)
        submit_drawback_bt.visibility = View.VISIBLE
    }

    /**
     * 图片上传完成，提交退款申请
     */
    private fun updateImage(jsonStr: String?) {
        // The upload response's obj is taken as the photo path, and the refund is then submitted
        // with it.
        pic = GsonUtil.gSonToBean(jsonStr, FileUpdataBean::class.java).obj
        submitRefund()
    }

    private fun submitRefund() {
        L.e(Config.setTag("总价"), applyAllPrice.toString())
        L.e(Config.setTag("实价"), realPrice.toString())
        L.e(Config.setTag("优价"), realCoupon.toString())
        // Amounts go as plain decimal strings built from the fields that resetPrice last set.
        orderPst.orderSubmitRefund(
            orderId, vid,
            applyAllPrice.toString(), realPrice.toString(), refundProducts,
            realCoupon.toString(), causeString, pic
        )
    }

    /**
     * 售后申请提交成功
     */
    private fun applyDrawback() {
        // Posts an AllThingsEvent flagged orderApplyDrawback to EventBus subscribers, then closes
        // the screen.
        showRightTips("申请成功")
        val allThingsEvent = AllThingsEvent()
        allThingsEvent.orderApplyDrawback = true
        EventBus.getDefault().post(allThingsEvent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A pick that returns no data leaves the current photo unchanged.
        if (data == null) {
            return
        }
        if (ImagePicker.RESULT_CODE_ITEMS == resultCode) {
            // The picked list replaces images entirely; only its first item is compressed into
            // causeFile and previewed.
            images.clear()
            images.addAll(data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>)
            when (requestCode) {
                1 -> {
                    causeFile = File(CompressionUtil.compressionBitmap(images[0].path))
                    GlideUtils.fileFitCenter(causeFile!!, 80, 80, causeIv)
                }
            }

        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Example: with num 2 and 2 already chosen, a plus tap clamps back to 2, shows the limit
        // tip and leaves applyAllPrice alone. Each accepted tap adds or subtracts one unit price.
        detailsAdapter.getItem(position)?.let {
            var appSelectNum = it.order_detail.appSelectNum
            val price = BigDecimal(it.order_detail.price)
            when (view!!.id) {
                R.id.apply_goods_num_add_iv -> {
                    appSelectNum++
                    if (appSelectNum > it.order_detail.num) {
                        appSelectNum = it.order_detail.num
                        showRightTips("数量已到上限")
                    } else {
                        applyAllPrice = applyAllPrice.add(price).setScale(2, BigDecimal.ROUND_HALF_DOWN)
                        resetPrice()
                    }
                }
                R.id.apply_goods_num_minus_iv -> {
                    appSelectNum--
                    if (appSelectNum < 0) {
                        appSelectNum = 0
                        showRightTips("数量已到下限")
                    } else {
                        applyAllPrice = applyAllPrice.subtract(price).setScale(2, BigDecimal.ROUND_HALF_DOWN)
                        resetPrice()
                    }
                }
            }
            // The clamped count is written back before the row is redrawn, so the row shows the
            // stored quantity.
            it.order_detail.appSelectNum = appSelectNum
            detailsAdapter.notifyItemChanged(position)
        }
    }


    /**
     * 显示退款金额
     */
    private fun resetPrice() {
        applyPriceTv.text = AppDataUtils.goodsPrice(applyAllPrice)
        // applyAllPrice keeps scale 2, so a zero total prints exactly as 0.00. In that case a zero
        // refund is shown, and realPrice and realCoupon are not recomputed.
        if ("0.00" == applyAllPrice.toString()) {
            drawback_price_tv.text = "实际退款金额${AppDataUtils.goodsPrice(applyAllPrice.toString())}"
        } else {
            // For example, applyAllPrice 20.00 with ratio 0.900000 gives realPrice 18.00 and
            // realCoupon 2.00.
            realPrice = applyAllPrice.multiply(thisOrderCouponPer).setScale(2, BigDecimal.ROUND_HALF_UP)
            realCoupon = applyAllPrice.subtract(realPrice).setScale(2, BigDecimal.ROUND_HALF_UP)
            L.e(Config.setTag("实际退款"), realPrice.toString())
            L.e(Config.setTag("实际优惠价格"), realCoupon.toString())
            drawback_price_tv.text = "实际退款金额${AppDataUtils.goodsPrice(realPrice.toString())}"
        }

        TextStyle.setTextOtherColor(drawback_price_tv, "¥", R.color.app_red_color)
    }

    override fun onDestroy() {
        deleteFileByService()
        super.onDestroy()
    }
}
