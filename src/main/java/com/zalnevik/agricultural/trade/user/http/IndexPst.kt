/*
 * Wraps the user-side HTTP endpoints for the home page, categories, vendors, addresses, coupons
 * and messages as presenter calls on a BaseView. Each method builds an OkGo POST to one URL
 * constant from the companion object and attaches its arguments as form parameters. It hands the
 * asynchronous result to a new DataCallBack bound to baseView. Methods return as soon as the
 * request is enqueued, so callers receive data only through that callback, never as a return
 * value. Some methods call baseView.showDialog() before sending and others do not.
 */
package com.zalnevik.agricultural.trade.user.http

import com.ants.theantsgo.base.BasePresenter
import com.ants.theantsgo.base.BaseView
import com.ants.theantsgo.base.DataCallBack
import com.lzy.okgo.OkGo


class IndexPst(baseView: BaseView) : BasePresenter(baseView) {

    /**
     * Endpoint URLs are compile-time constants formed by appending a path to USER, so all of them
     * share whatever prefix USER holds, and editing one path changes only that request.
     */
    companion object {
        const val MALL_INDEX = "${USER}mall/index"
        const val CATEGORY_LIST = "${USER}category/list"
        const val VENDOR_LIST = "${USER}category/vendor/list"
        const val SOFT_LIST = "${USER}category/vendor/sort_list"
        const val SELECTED_ADDRESS = "${USER}position"
        const val SEARCH = "${USER}search"
        const val ADDRESS_INDEX = "${USER}address/index"
        const val ADDRESS_SAVE = "${USER}address/save"
        const val ADDRESS_DELETE = "${USER}address/delete"
        const val VENDOR_APPRAISE = "${USER}vendor/appraise"
        const val VENDOR_INFO = "${USER}vendor/vendor"
        const val VENDOR_LIKE = "${USER}vendor/like"
        const val VENDOR_UN_LIKE = "${USER}vendor/unlike"
        const val VENDOR_SHARE = "${USER}vendor/share"
        const val VENDOR_INDEX = "${USER}vendor/index"
        const val INDEX_COUPONS_LIST = "${USER}coupon/list"
        const val MESSAGE_INDEX = "${USER}message/index"
        const val MESSAGE_IS_READ = "${USER}message/is_read"
        const val MESSAGE_READ = "${USER}message/read"
    }


    /**
     * 商家首页
     */
    fun mallIndex(type: Int) {
        OkGo.post<Any>(MALL_INDEX)
            .params("type", type)
            .execute(DataCallBack(baseView))
    }

    fun categoryList(pid: Int) {
        baseView.showDialog()
        OkGo.post<Any>(CATEGORY_LIST)
            .params("pid", pid)
            .execute(DataCallBack(baseView))
    }

    /**
     * 选择地址
     */
    fun position(lon: Double, lat: Double, id: Int) {
        baseView.showDialog()
        // Here lon and lat go out as Double values alongside the address id, whereas addressSave
        // sends its coordinates as caller-supplied Strings.
        OkGo.post<Any>(SELECTED_ADDRESS)
            .params("lon", lon)
            .params("lat", lat)
            .params("id", id)
            .execute(DataCallBack(baseView))
    }

    /**
     * 搜索
     */
    fun search(search_name: String, type: Int) {
        OkGo.post<Any>(SEARCH)
            .params("search_name", search_name)
            .params("type", type)
            .execute(DataCallBack(baseView))
    }

    /**
     * 地址列表
     */
    fun addressIndex(type: Int) {
        // A type of 0 sends lon=0.0 and lat=0.0 as explicit fields. Any other value, such as 1 or
        // -1, posts with no parameters at all, so the same URL receives two different request
        // shapes.
        if (type == 0) {
            OkGo.post<Any>(ADDRESS_INDEX)
                .params("lon", 0.0)
                .params("lat", 0.0)
                .execute(DataCallBack(baseView))
        } else {
            OkGo.post<Any>(ADDRESS_INDEX)
                .execute(DataCallBack(baseView))
        }
    }

    /**
     * 保存用户地址
     */
    fun addressSave(
        id: Int,
        name: String,
        sex: Int,
        tel: String,
        city_code: String,
        address: String,
        doorplate: String,
        lon: String,
        lat: String,
        is_default: Int
    ) {
        baseView.showDialog()
        // Ten fields are posted. sex and is_default travel as Ints, while lon and lat are
        // forwarded as the caller's Strings without any parsing or range check.
        OkGo.post<Any>(ADDRESS_SAVE)
            .params("id", id)
            .params("name", name)
            .params("sex", sex)
            .params("tel", tel)
            .params("city_code", city_code)
            .params("address", address)
            .params("doorplate", doorplate)
            .params("lon", lon)
            .params("lat", lat)
            .params("is_default", is_default)
            .execute(DataCallBack(baseView))
    }

    /**
     * 删除地址
     */
    fun addressDelete(address_id: Int) {
        baseView.showDialog()
        // The request key is address_id rather than id as in addressSave, so the value passed here
        // must identify the address being removed.
        OkGo.post<Any>(ADDRESS_DELETE)
            .params("address_id", address_id)
            .execute(DataCallBack(baseView))
    }

    /**
     * 商家评价
     */
    fun vendorAppraise(vid: Int) {
        OkGo.post<Any>(VENDOR_APPRAISE)
            .params("vid", vid)
            .execute(DataCallBack(baseView))
    }

    /**
     * 商户信息
     */
    fun vendorInfo(vid: Int) {
        OkGo.post<Any>(VENDOR_INFO)
            .params("vid", vid)
            .execute(DataCallBack(baseView))
    }

    /**
     * 收藏商家
     */
    fun vendorLike(vid: Int) {
        // vendorLike and vendorUnLike post the same vid to two separate paths. The choice of
        // method alone decides the action, since the request carries no flag.
        baseView.showDialog()
        OkGo.post<Any>(VENDOR_LIKE)
            .params("vid", vid)
            .execute(DataCallBack(baseView))
    }

    /**
     * 取消收藏商家
     */
    fun vendorUnLike(vid: Int) {
        baseView.showDialog()
        OkGo.post<Any>(VENDOR_UN_LIKE)
            .params("vid", vid)
            .execute(DataCallBack(baseView))
    }

    /**
     * 商家店铺分享
     */
    fun vendorShare(vid: Int) {
        baseView.showDialog()
        OkGo.post<Any>(VENDOR_SHARE)
            .params("vid", vid)
            .execute(DataCallBack(baseView))
    }

    fun vendorIndex(vid: Int) {
        baseView.showDialog()
        OkGo.post<Any>(VENDOR_INDEX)
            .params("vid", vid)
            .execute(DataCallBack(baseView))
    }

    /**
     * 首页优惠券
     */
    fun indexCouponsList() {
        OkGo.post<Any>(INDEX_COUPONS_LIST)
            .execute(DataCallBack(baseView))
    }

    /**
     * 消息列表
     */
    fun messageIndex(page: Int) {
        OkGo.post<Any>(MESSAGE_INDEX)
            .params("page", page)
            .execute(DataCallBack(baseView))
    }

    /**
     * 是否存在未读消息
     */
    fun getUnreadMessage() {
        // Despite the method name, this posts to MESSAGE_IS_READ with no id. messageRead is the
        // call that sends a single message id.
        OkGo.post<Any>(MESSAGE_IS_READ)
            .execute(DataCallBack(baseView))
    }

    /**
     * 已读消息
     */
    fun messageRead(id: Int) {
        OkGo.post<Any>(MESSAGE_READ)
            .params("id", id)
            .execute(DataCallBack(baseView))
    }

    /**
     * 分类下商家列表
     */
    fun vendorList() {
        baseView.showDialog()
        // type is fixed at 1 and no category id is sent. vendorSoftList is the variant that takes
        // both id and type from the caller.
        OkGo.post<Any>(VENDOR_LIST)
            .params("type", 1)
            .execute(DataCallBack(baseView))
    }

    /**
     * 分类下商家排序列表
     */
    fun vendorSoftList(id: Int, type: Int) {
        baseView.showDialog()
        OkGo.post<Any>(SOFT_LIST)
            .params("type", type)
            .params("id", id)
            .execute(DataCallBack(baseView))
    }
}
