/*
 * Wraps the order endpoints as presenter calls. Each method builds an OkGo form POST to one of the
 * companion URLs, adds its arguments as named parameters, and executes it asynchronously with a
 * DataCallBack bound to the inherited baseView. Results therefore reach that view, not the caller.
 * Most methods call baseView.showDialog() before posting; orderList, orderSearch and orderDetails
 * post without it. No state is kept between calls.
 */
package com.zalnevik.agricultural.trade.user.http

import com.ants.theantsgo.base.BasePresenter
import com.ants.theantsgo.base.BaseView
import com.ants.theantsgo.base.DataCallBack
import com.lzy.okgo.OkGo

/**
 * Every endpoint below is this prefix plus a relative path, joined at compile time, so editing it
 * moves all order URLs at once.
 */
private const val ORDER = "https://www.agri-trade.example/user/"

/**
 * @Description: 订单接口
 */
class OrderPst(baseView: BaseView) : BasePresenter(baseView) {
    companion object {
        // 订单列表
        const val ORDER_LIST = ORDER + "order/list"
        // 订单搜索
        const val ORDER_SEARCH = ORDER + "order/search"
        const val ORDER_DETAILS = ORDER + "order/detail"
        // 订单取消
        const val ORDER_CANCEL = ORDER + "order/cancel"
        // 商品评价-添加
        const val ORDER_APPRAISE_ADD = ORDER + "order/appraise/add"
        // 商品评价-查看
        const val ORDER_APPRAISE_VIEW = ORDER + "order/appraise/view"
        // 订单-申请退款
        const val ORDER_APPLY_REFUND = ORDER + "order/apply/refund"
        // 订单-申请退款-提交
        const val ORDER_SUBMIT_REFUND = ORDER + "order/submit/refund"
        // 订单-部分退款
        const val ORDER_REFUND = ORDER + "order/refund"

        /**
         * -供应商-
         * 订单-详情
         */
        const val ORDER_SALES_DETAILS = ORDER + "order/sales/detail"

        /**
         * 投诉商家
         */
        const val CUSTOMER_COMPLAIN = ORDER + "order/customer/complain"
    }

    /**
     * 订单列表
     */
    fun orderList(type: Int, page: Int, order_id: String) {
        // All three parameters are always posted, order_id included, even when the caller passes
        // an empty string; no loading dialog is shown for list paging.
        OkGo.post<String>(ORDER_LIST)
            .params("type", type)
            .params("page", page)
            .params("order_id", order_id)
            .execute(DataCallBack(baseView))

    }

    /**
     * 订单搜索
     * order_no	string	订单号
     */
    fun orderSearch(order_no: String) {
        // A single-field lookup by order number; like orderList it shows no dialog.
        OkGo.post<String>(ORDER_SEARCH)
            .params("order_no", order_no)
            .execute(DataCallBack(baseView))
    }

    fun orderDetails(order_id: Int) {
        // Posts only order_id, with no dialog; the response goes to baseView through DataCallBack.
        OkGo.post<String>(ORDER_DETAILS)
            .params("order_id", order_id)
            .execute(DataCallBack(baseView))
    }

    /**
     * 订单取消
     * @param order_id int 订单ID
     * @param type     int 状态
     */
    fun orderCancel(order_id: Int, type: Int) {
        // The dialog is opened before the request is queued, and nothing in this class closes it.
        baseView.showDialog()
        OkGo.post<String>(ORDER_CANCEL)
            .params("order_id", order_id)
            .params("type", type)
            .execute(DataCallBack(baseView))
    }

    /**
     * 商品评价-查看
     */
    fun orderAppraiseView(order_id: Int) {
        baseView.showDialog()
        OkGo.post<String>(ORDER_APPRAISE_VIEW)
            .params("order_id", order_id)
            .execute(DataCallBack(baseView))
    }

    /**
     * 商品评价-添加
     */
    fun orderAppraiseAdd(order_id: Int, ship_star: Int, appraise_list: String) {
        // appraise_list travels as one string field, so the caller must serialize all per-item
        // ratings into it first; ship_star is a separate integer.
        baseView.showDialog()
        OkGo.post<String>(ORDER_APPRAISE_ADD)
            .params("order_id", order_id)
            .params("ship_star", ship_star)
            .params("appraise_list", appraise_list)
            .execute(DataCallBack(baseView))
    }

    /**
     * 订单-申请退款
     * --
     * @param order_id      int 订单ID
     * @param orderVendorId int 订单供应商ID
     */
    fun applyRefund(order_id: Int, orderVendorId: Int) {
        // The Kotlin parameter orderVendorId is posted under the key order_vendor_id.
        baseView.showDialog()
        OkGo.post<String>(ORDER_APPLY_REFUND)
            .params("order_id", order_id)
            .params("order_vendor_id", orderVendorId)
            .execute(DataCallBack(baseView))
    }

    /**
     * 订单-部分退款
     * ----
     * @param order_id int    订单ID
     * @param desc     string 拒绝原因
     */
    fun orderRefund(order_id: Int, desc: String) {
        baseView.showDialog()
        OkGo.post<String>(ORDER_REFUND)
            .params("order_id", order_id)
            .params("desc", desc)
            .execute(DataCallBack(baseView))
    }

    /**
     * 订单-申请退款-提交
     * --供应商--
     * @param order_id	int	订单ID
     * @param vid	int	供应商ID
     * @param amount	decimal	退款总额
     * @param real_amount	decimal	退货总额
     * @param refund_products	string	订单商品IDS（拼接）
     * @param coupon_price	decimal	优惠券金额
     * @param desc	string	退款说明
     * @param pic string 退款图片
     */
    fun orderSubmitRefund(order_id: Int, vid: Int, amount: String, real_amount: String,
                          refund_products: String, coupon_price: String, desc: String, pic: String) {
        // Money values are strings forwarded unchanged, so their decimal format (e.g. "12.50") is
        // set by the caller; refund_products and pic are likewise single pre-joined strings.
        baseView.showDialog()
        OkGo.post<String>(ORDER_SUBMIT_REFUND)
            .params("order_id", order_id)
            .params("vid", vid)
            .params("amount", amount)
            .params("real_amount", real_amount)
            .params("refund_products", refund_products)
            .params("coupon_price", coupon_price)
            .params("desc", desc)
            .params("pic", pic)
            .execute(DataCallBack(baseView))
    }

    /**
     * 订单-详情
     * --供应商--
     */
    fun orderSalesDetails(order_vendor_id: Int) {
        // Keyed by order_vendor_id rather than order_id, unlike orderDetails.
        baseView.showDialog()
        OkGo.post<String>(ORDER_SALES_DETAILS)
            .params("order_vendor_id", order_vendor_id)
            .execute(DataCallBack(baseView))
    }

    /**
     * 订单-投诉供应商（平台）
     * --供应商--
     */

    fun complain(id: Int) {
        // Posts only a generic id field.
        baseView.showDialog()
        OkGo.post<String>(CUSTOMER_COMPLAIN)
            .params("id", id)
            .execute(DataCallBack(baseView))
    }

}
