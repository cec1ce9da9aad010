/*
 * Groups the personal-center requests: profile edits, coupons, favourites, phone change, account
 * and points history, feedback, file upload, reviews and district lookup. Each method posts its
 * arguments as form fields to a URL built from the private MINE base and passes the asynchronous
 * reply to a fresh DataCallBack on baseView. Unlike the other presenters, these URLs are not built
 * from USER, so their base is set by MINE alone. Nothing here enforces an order between
 * settingOldPhone and settingNewPhone, and each one posts its own phone and code.
 */
package com.zalnevik.agricultural.trade.user.http

import com.ants.theantsgo.base.BasePresenter
import com.ants.theantsgo.base.BaseView
import com.ants.theantsgo.base.DataCallBack
import com.lzy.okgo.OkGo

import java.io.File


class MinePst(baseView: BaseView) : BasePresenter(baseView) {

    /**
     * MINE is private, so only the composed constants are visible outside this class. Changing
     * MINE moves every endpoint below together.
     */
    companion object {
        private const val MINE = "https://www.agri-trade.example/user/"
        const val MINE_INDEX = "${MINE}mine/index"
        const val COUPONS_MINE = "${MINE}coupon/mine"
        const val COUPONS_ORDER = "${MINE}coupon/order"
        const val COLLECT = "${MINE}user/collect"
        const val SETTING_FACE = "${MINE}setting/face"
        const val SETTING_NAME = "${MINE}setting/userName"
        const val SETTING_OLD_PHONE = "${MINE}setting/oldPhone"
        const val SETTING_NEW_PHONE = "${MINE}setting/newPhone"
        const val ACCOUNT_DETAIL = "${MINE}account/detail"
        const val OPINION_ADD = "${MINE}opinion/add"
        const val UPDATE_FILE = "${MINE}order/file"
        const val APPRAISE_LIST = "${MINE}user/appraise/list"
        const val APPRAISE_DELETE = "${MINE}user/appraise/delete"
        const val INTEGRAL_DETAIL = "${MINE}integral/detail"
        const val POSITION_DISTRICT = "${MINE}position/district"
    }


    /**
     * 个人中心首页
     */
    fun mineIndex() {
        baseView.showDialog()
        OkGo.post<Any>(MINE_INDEX)
            .execute(DataCallBack(baseView))
    }

    /**
     * 个人的优惠券列表
     */
    fun myCoupons(page: Int) {
        OkGo.post<Any>(COUPONS_MINE)
            .params("page", page)
            .execute(DataCallBack(baseView))
    }

    /**
     * 我的收藏(商家列表)
     */
    fun collect() {
        OkGo.post<Any>(COLLECT)
            .execute(DataCallBack(baseView))
    }

    /**
     * 修改头像
     */
    fun settingFace(face_pic: String) {
        // face_pic is sent as a String field, not a file. updateFile is the method that posts a
        // File.
        OkGo.post<Any>(SETTING_FACE)
            .params("face_pic", face_pic)
            .execute(DataCallBack(baseView))
    }

    /**
     * 个人设置中修改名称
     */
    fun settingName(nickname: String) {
        OkGo.post<Any>(SETTING_NAME)
            .params("nickname", nickname)
            .execute(DataCallBack(baseView))
    }

    /**
     * 旧手机验证
     */
    fun settingOldPhone(phone: String, code: String) {
        baseView.showDialog()
        OkGo.post<Any>(SETTING_OLD_PHONE)
            .params("phone", phone)
            .params("code", code)
            .execute(DataCallBack(baseView))
    }

    /**
     * 新手机验证
     */
    fun settingNewPhone(phone: String, code: String) {
        baseView.showDialog()
        OkGo.post<Any>(SETTING_NEW_PHONE)
            .params("phone", phone)
            .params("code", code)
            .execute(DataCallBack(baseView))
    }

    /**
     * 用户账户明细
     */
    fun getAccountDetailInfo(page: Int) {
        baseView.showDialog()
        OkGo.post<Any>(ACCOUNT_DETAIL)
            .params("page", page)
            .execute(DataCallBack(baseView))
    }

    /**
     * 意见反馈
     */
    fun feedback(msg: String) {
        baseView.showDialog()
        OkGo.post<Any>(OPINION_ADD)
            .params("msg", msg)
            .execute(DataCallBack(baseView))
    }

    /**
     * 上传文件
     */
    fun updateFile(file: File) {
        baseView.showDialog()
        // Passing a File to params makes OkGo send the body as multipart form data under the field
        // name file, rather than as a URL-encoded form.
        OkGo.post<Any>(UPDATE_FILE)
            .params("file", file)
            .execute(DataCallBack(baseView))
    }

    /**
     * 订单使用优惠券
     */
    fun couponsOrder(user_coupon_ids: String) {
        // The coupon ids travel as one String, so any joining of several ids is left to the
        // caller.
        OkGo.post<Any>(COUPONS_ORDER)
            .params("user_coupon_ids", user_coupon_ids)
            .execute(DataCallBack(baseView))
    }

    fun appraiseList(page: Int) {
        OkGo.post<Any>(APPRAISE_LIST)
            .params("page", page)
            .execute(DataCallBack(baseView))
    }

    fun appraiseDelete(order_appraise_id: Int) {
        baseView.showDialog()
        // showDialog is called for the delete but not for appraiseList, so only the delete shows a
        // dialog from this class.
        OkGo.post<Any>(APPRAISE_DELETE)
            .params("order_appraise_id", order_appraise_id)
            .execute(DataCallBack(baseView))
    }

    /**
     * 积分明细
     */
    fun integralDetails(page: Int) {
        OkGo.post<Any>(INTEGRAL_DETAIL)
            .params("page", page)
            .execute(DataCallBack(baseView))
    }

    /**
     * 获取行政区域
     */
    fun district() {
        baseView.showDialog()
        OkGo.post<Any>(POSITION_DISTRICT)
            .execute(DataCallBack(baseView))
    }
}
