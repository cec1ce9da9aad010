/*
 * Sends the user-side requests for products, the cart, orders and payment status. Each method
 * posts its form parameters to one endpoint formed from USER plus a path. It passes a DataCallBack
 * built on the presenter's view as the callback, so responses are handled there and nothing is
 * returned to the caller. Every method except vendorSearch first shows the view's loading dialog.
 */
package com.zalnevik.agricultural.trade.user.http

import com.ants.theantsgo.base.BasePresenter
import com.ants.theantsgo.base.BaseView
import com.ants.theantsgo.base.DataCallBack
import com.lzy.okgo.OkGo

/**
 * 用户端接口地址
 */
internal const val USER = "https://www.agri-trade.example/user/"

/**
 * 商品功能处理类
 */
class GoodsOperationPst(baseView: BaseView) : BasePresenter(baseView) {
    /**
     * Endpoints are compile-time constants made by joining USER with a path.
     */
    companion object {
        /**
         * 商品详情
         */
        const val PRODUCE_DETAILS = USER + "product/detail"

        /**
         * 添加商品到购物车
         */
        const val CART_ADD = USER + "cart/add"

        /**
         * 购物车列表
         */
        const val CART_LIST = USER + "cart/list"

        /**
         * 删除购物车
         */
        const val CART_DELETE = USER + "cart/delete"

        /**
         * 商品减量
         */
        const val CART_DECR = USER + "cart/decr"

        /**
         * 清空状态
         */
        const val CART_DELETE_EXPIRE = USER + "cart/delete/expire"

        /**
         * 保存订单页面
         */
        const val SAVE_ORDER_PAGE = USER + "order/index"

        /**
         * 生成订单
         */
        const val ORDER_ADD = USER + "order/add"

        /**
         * 订单支付
         */
        const val ORDER_PAY = USER + "order/pay"

        /**
         * 店内搜索商品
         */
        const val VENDOR_SEARCH = USER + "vendor/search"

        /**
         * 支付宝订单状态
         */
        const val ALI_PAYMENT_STATUS = USER + "order/payment_status"

        /**
         * 微信支付查询订单状态
         */
        const val WX_QUERY_ORDER = USER + "order/query/order"

    }

    /**
     * 商品详情
     */
    fun productDetails(product_id: Int) {
        // Sends only the product id.
        baseView.showDialog()
        OkGo.post<Any>(PRODUCE_DETAILS)
            .params("product_id", product_id)
            .execute(DataCallBack(baseView))
    }

    /**
     * 购物车列表
     */
    fun cartList() {
        baseView.showDialog()
        OkGo.post<Any>(CART_LIST)
            .execute(DataCallBack(baseView))
    }

    /**
     * 添加商品到购物车
     */
    fun cartAdd(vid: Int, pid: Int, sid: Int) {
        baseView.showDialog()
        // Sends the same store, product and package ids as cartDecr; only the endpoint differs.
        OkGo.post<Any>(CART_ADD)
            .params("vid", vid)
            .params("pid", pid)
            .params("sid", sid)
            .execute(DataCallBack(baseView))
    }

    /**
     * 删除购物车
     * @param cart_ids 购物车id
     */
    fun cartDelete(cart_ids: String) {
        baseView.showDialog()
        // The ids go through unchanged as one string parameter.
        OkGo.post<Any>(CART_DELETE)
            .params("cart_ids", cart_ids)
            .execute(DataCallBack(baseView))
    }


    /**
     * 商品减量
     * @param pid 商品id
     * @param sid 套餐id
     * @param vid 店铺id
     */
    fun cartDecr(vid:Int,pid: Int, sid: Int) {
        baseView.showDialog()
        // Counterpart to cartAdd, with identical parameter names.
        OkGo.post<Any>(CART_DECR)
            .params("vid",vid)
            .params("pid", pid)
            .params("sid", sid)
            .execute(DataCallBack(baseView))

    }

    /**
     * 清空状态
     */
    fun deleteExpire(){
        baseView.showDialog()
        // Sends no parameters.
        OkGo.post<Any>(CART_DELETE_EXPIRE)
            .execute(DataCallBack(baseView))
    }


    /**
     * 保存订单页面
     */
    fun saveOrderIndex(cart_ids: String) {
        baseView.showDialog()
        // Takes the same cart_ids string as cartDelete.
        OkGo.post<Any>(SAVE_ORDER_PAGE)
            .params("cart_ids", cart_ids)
            .execute(DataCallBack(baseView))
    }

    /**
     * 生成订单
     */
    fun orderAdd(address_id:Int, cartIds: String,
                 remark:String,couponId:Int,deliveryCouponId:Long,
                 deliveryTime:String,accountBalance:Double) {
        // The Kotlin names differ from the wire names: couponId goes as coupon_id,
        // deliveryCouponId as ship_coupon_id and deliveryTime as pre_time. Every value is sent as
        // given, zeros included.
        baseView.showDialog()
        OkGo.post<Any>(ORDER_ADD)
            .params( "address_id",address_id)
            .params( "cart_ids",cartIds)
            .params( "remark",remark)
            .params( "coupon_id", couponId)
            .params( "ship_coupon_id",deliveryCouponId)
            .params( "pre_time",deliveryTime)
            .params( "account_balance",accountBalance)
            .execute(DataCallBack(baseView))
    }

    /**
     * 订单支付
     * @param order_id 订单ID
     * @param total_price 支付总价
     * @param payForm 支付方式
     */
    fun orderPay(order_id:Int,total_price:String,payForm:Int){
        baseView.showDialog()
        // The price is sent as a string, exactly as passed in.
        OkGo.post<Any>(ORDER_PAY)
            .params("order_id",order_id)
            .params("total_price",total_price)
            .params("payForm",payForm)
            .execute(DataCallBack(baseView))
    }

    /**
     * 店内搜索商品
     * @param vid 店铺id
     * @param search_name 搜索字段
     */
    fun vendorSearch(vid:Int, search_name:String){
        // Unlike the other calls, this one shows no loading dialog before the request.
        OkGo.post<Any>(VENDOR_SEARCH)
            .params("vid",vid)
            .params("search_name",search_name)
            .execute(DataCallBack(baseView))
    }


    /**
     * 支付宝订单状态
     * @param out_trade_no 订单号
     */
    fun aliPaymentStatus(out_trade_no:String){
        baseView.showDialog()
        // Same parameter as orderQueryOrder; only the endpoint differs.
        OkGo.post<Any>(ALI_PAYMENT_STATUS)
            .params("out_trade_no",out_trade_no)
            .execute(DataCallBack(baseView))
    }

    /**
     * 微信订单状态
     * @param out_trade_no 订单号
     */
    fun orderQueryOrder(out_trade_no:String){
        baseView.showDialog()
        // Queries by the same out_trade_no field as aliPaymentStatus.
        OkGo.post<Any>(WX_QUERY_ORDER)
            .params("out_trade_no",out_trade_no)
            .execute(DataCallBack(baseView))
    }
}
