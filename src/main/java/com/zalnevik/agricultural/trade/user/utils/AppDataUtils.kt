/*
 * Keeps the session's market and location in the AddressSimple singleton, backed by
 * SharedPreferences, and pushes them with the API token into OkGo's common request headers and
 * parameters. Setters write memory first and then preferences. Getters read memory and fall back
 * to stored values. The rest are helpers: phone masking, star drawable lookup, yen price strings,
 * and builders that flatten nested order or evaluation data into flat lists of typed rows with
 * headers and footers. Common parameters are copied when addToken runs, so a later market change
 * reaches requests only after addToken is called again.
 */
package com.zalnevik.agricultural.trade.user.utils

import android.content.Context

import com.ants.theantsgo.config.Config
import com.ants.theantsgo.tool.GsonUtil
import com.ants.theantsgo.tool.PreferencesUtils
import com.ants.theantsgo.tool.RegexUtils
import com.ants.theantsgo.tool.toJson
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.zalnevik.agricultural.trade.user.bean.address.index.MarketListBean
import com.zalnevik.agricultural.trade.user.bean.cart.order.ProductsBean
import com.zalnevik.agricultural.trade.user.bean.cart.order.SaveOrderBean
import com.zalnevik.agricultural.trade.user.bean.location.LocationBean
import com.zalnevik.agricultural.trade.user.bean.mine.MyEvaluationBean
import com.zalnevik.agricultural.trade.user.bean.mine.eval.EvalDataBean
import com.zalnevik.agricultural.trade.user.bean.mine.order.AppOrderBean
import com.zalnevik.agricultural.trade.user.bean.mine.order.apply.details.ApplyOrderDetailsBean
import com.zalnevik.agricultural.trade.user.bean.mine.order.details.OrderDetailsBean
import com.zalnevik.agricultural.trade.user.bean.mine.order.details.OrderVendorBean

import java.math.BigDecimal

object AppDataUtils {
    /**
     * Reads token, coordinates, device id and market id once and registers them as common values
     * that OkGo adds to later requests. Token and platform go out both as headers and as
     * parameters.
     */
    fun addToken(context: Context) {
        var headers = HttpHeaders()
        headers.put("api_token", Config.getToken(context))
        headers.put("platform", "2")
        val params = HttpParams()
        params.put("api_token", Config.getToken(context))
        params.put("lon", getLon(context))
        params.put("lat", getLat(context))
        params.put("platform", 2)
        params.put("deviceid", Config.getPushDeviceId(context))
        // Taken from memory or preferences at this moment, so setMarketId alone does not update
        // requests.
        params.put("market_id", getMarketId(context))
        OkGo.getInstance()
                .addCommonHeaders(headers)
                .addCommonParams(params)
    }

    /**
     * Creates an empty MarketListBean if none exists, so getMarketId then answers from memory
     * rather than preferences.
     */
    fun setMarketId(id: Int, context: Context) {
        if (AddressSimple.instance.markerBean == null) {
            AddressSimple.instance.markerBean = MarketListBean()
        }
        AddressSimple.instance.markerBean?.id = id
        PreferencesUtils.putInt(context, "marketId", id)
    }


    /**
     * Returns the in-memory id when a market bean exists, otherwise the stored "marketId", or 0 if
     * it was never saved.
     */
    fun getMarketId(context: Context): Int {
        return if (AddressSimple.instance.markerBean != null) {
            AddressSimple.instance.markerBean?.id!!
        } else PreferencesUtils.getInt(context, "marketId", 0)
    }


    fun getMarketInfo(): MarketListBean? {
        return AddressSimple.instance.markerBean
    }

    /**
     * The bean is set before addToken so that getLon and getLat already see the new coordinates.
     * It is then persisted as JSON.
     */
    fun setLocation(location: LocationBean, context: Context) {
        AddressSimple.instance.locationBean = location
        addToken(context)
        PreferencesUtils.putString(context, "locationInfo", location.toJson())
    }

    /**
     * On a memory miss it parses the stored JSON each time. The result is not written back into
     * AddressSimple.
     */
    fun getLocation(context: Context): LocationBean? {
        var locationBean = AddressSimple.instance.locationBean
        if (locationBean == null) {
            val string = PreferencesUtils.getString(context, "locationInfo", "")
            locationBean = GsonUtil.gSonToBean(string, LocationBean::class.java)
        }
        return locationBean
    }

    /**
     * Priority: temporary address lon, then location longitude, then "0.0". getLocation runs twice
     * here, so stored JSON may be parsed twice.
     */
    fun getLon(context: Context): String {
        return if (AddressSimple.instance.appTempAddressBean == null) {
            if (getLocation(context) != null) {
                getLocation(context)!!.longitude.toString()
            } else "0.0"
        } else AddressSimple.instance.appTempAddressBean!!.lon


    }

    /**
     * Same fallback order as getLon, using latitude.
     */
    fun getLat(context: Context): String {
        return if (AddressSimple.instance.appTempAddressBean == null) {
            if (getLocation(context) != null) {
                getLocation(context)!!.latitude.toString()
            } else "0.0"
        } else AddressSimple.instance.appTempAddressBean!!.lat
    }

    /**
     * 手机号加密
     */
    fun encryptPhone(phone: String): String {
        // A number that passes checkMobile keeps chars 0–2 and from index 7 on, so "13812345678"
        // becomes "138****5678".
        var buffer = StringBuffer()
        if (RegexUtils.checkMobile(phone)) {
            buffer.append(phone.substring(0, 3))
            buffer.append("****")
            buffer.append(phone.substring(7, phone.length))
        } else {
            // Input that fails the check is returned unchanged.
            buffer.append(phone)
        }
        return buffer.toString()
    }

    /**
     * Builds the name from the index, so index 3 looks up drawable "ic_star_level_3".
     * getIdentifier returns 0 when no such resource exists.
     */
    fun getStarRes(context: Context, index: Int): Int {
        return getImageRes(context, "ic_star_level_", index, "drawable")
    }

    private fun getImageRes(context: Context, resName: String, index: Int, defType: String): Int {
        return getImageRes(context, "$resName$index", defType)
    }

    private fun getImageRes(context: Context, resName: String, defType: String): Int {
        return context.resources.getIdentifier(resName, defType, context.packageName)
    }

    /**
     * Each overload turns its value into a string and adds a yen sign. There is no rounding, so
     * 10.0 as a Double gives "¥10.0".
     */
    fun goodsPrice(price: BigDecimal): String {
        return goodsPrice(price.toString())
    }

    fun goodsPrice(price: Double): String {
        return goodsPrice(price.toString())
    }

    fun goodsPrice(price: String): String {
        return String.format("¥%s", price)
    }

    /**
     * Each vendor yields a shop header, one goods row per order_detail, and a bottom row. Vendors
     * with 2 and 1 items give 4 + 3 = 7 rows. Positions come from indexOf, which returns the first
     * equal element, so equal entries share a position.
     */
    fun orderDetailsData(orderVendor: List<OrderVendorBean>): List<OrderDetailsBean> {
        val orderDetailsBeans = mutableListOf<OrderDetailsBean>()
        orderVendor.forEach {
            var orderDetailsBean = OrderDetailsBean(OrderDetailsBean.ORDER_SHOP_ITEM, it.id, false, orderVendor.indexOf(it))
            orderDetailsBean.order_vendor = it
            orderDetailsBeans.add(orderDetailsBean)
            it.order_detail.forEach { orderDetailBean ->
                val orderDetailsBean = OrderDetailsBean(OrderDetailsBean.ORDER_GOODS_ITEM, it.id, false, orderVendor.indexOf(it))
                orderDetailsBean.order_detail = orderDetailBean
                // Index of the goods row within its own vendor's order_detail list.
                orderDetailsBean.goodsPos = it.order_detail.indexOf(orderDetailBean)
                orderDetailsBeans.add(orderDetailsBean)
            }
            orderDetailsBean = OrderDetailsBean(OrderDetailsBean.ORDER_BOTTOM_ITEM, it.id, false, orderVendor.indexOf(it))
            orderDetailsBean.order_vendor = it
            orderDetailsBeans.add(orderDetailsBean)
        }
        return orderDetailsBeans
    }

    /**
     * One top row, one goods row per order_detail, and one bottom row. All carry item.id and
     * position 0. Goods rows get no goodsPos here.
     */
    fun applyDrawback(item: AppOrderBean): List<OrderDetailsBean> {
        val orderDetailsBeans = mutableListOf<OrderDetailsBean>()
        var orderDetailsBean = OrderDetailsBean(OrderDetailsBean.APPLY_TOP_ITEM, item.id, false, 0)
        orderDetailsBean.appOrderBean = item
        orderDetailsBeans.add(orderDetailsBean)
        item.order_detail.forEach { bean ->
            val orderDetailsBean = OrderDetailsBean(OrderDetailsBean.ORDER_GOODS_ITEM, item.id, false, 0)
            orderDetailsBean.order_detail = bean
            orderDetailsBeans.add(orderDetailsBean)
        }
        orderDetailsBean = OrderDetailsBean(OrderDetailsBean.APPLY_BOTTOM_ITEM, item.id, false, 0)
        orderDetailsBean.appOrderBean = item
        orderDetailsBeans.add(orderDetailsBean)

        return orderDetailsBeans
    }


    /**
     * One goods row per item, with id -1 and position 0, since these rows belong to no vendor.
     */
    fun applyDetailsGoods(items: List<ApplyOrderDetailsBean>): List<OrderDetailsBean> {
        val orderDetailsBeans = mutableListOf<OrderDetailsBean>()
        items.forEach {
            val orderDetailsBean = OrderDetailsBean(OrderDetailsBean.APPLY_DETAILS_GOODS_ITEM, -1, false, 0)
            orderDetailsBean.applyOrderDetailsBean = it
            orderDetailsBeans.add(orderDetailsBean)
        }
        return orderDetailsBeans
    }


    /**
     * Row type 1 heads each product, type 2 marks each order_detail entry, and type 3 closes the
     * product with the same bean. A product with 2 details adds 4 entries.
     */
    fun saveOrderPageData(products: MutableList<ProductsBean>): List<SaveOrderBean> {
        var list = mutableListOf<SaveOrderBean>()
        products.forEach { product ->
            var sob = SaveOrderBean(1)
            sob.productsBean = product
            list.add(sob)
            product.order_detail.forEach {
                var sob = SaveOrderBean(2)
                sob.saveOrderGoodsBean = it
                list.add(sob)
            }
            sob = SaveOrderBean(3)
            sob.productsBean = product
            list.add(sob)
        }
        return list
    }


    /**
     * Each evaluation gives a type 1 row followed by a type 2 row per order_appraise entry, with
     * no footer. Every row carries the evaluation's id.
     */
    fun getEval(data: List<EvalDataBean>): List<MyEvaluationBean> {
        var list = mutableListOf<MyEvaluationBean>()
        data.forEach { evalDataBean ->
            var myEvaluationBean = MyEvaluationBean(1, evalDataBean.id)
            myEvaluationBean.evalDataBean = evalDataBean
            list.add(myEvaluationBean)
            evalDataBean.order_appraise.forEach {
                var myEvaluationBean = MyEvaluationBean(2, evalDataBean.id)
                myEvaluationBean.orderAppraiseBean = it
                list.add(myEvaluationBean)
            }
        }
        return list
    }
}
