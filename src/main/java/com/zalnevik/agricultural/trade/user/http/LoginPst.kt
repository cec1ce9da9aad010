/*
 * Sends the phone-based login requests: sending a code, logging in with phone and code, and
 * logging out. Each request is an OkGo POST whose result goes to a new DataCallBack on baseView,
 * and every method calls showDialog first. The constants mix templates and concatenation, but both
 * forms just append a path to USER.
 */
package com.zalnevik.agricultural.trade.user.http

import com.ants.theantsgo.base.BasePresenter
import com.ants.theantsgo.base.BaseView
import com.ants.theantsgo.base.DataCallBack
import com.lzy.okgo.OkGo


class LoginPst(baseView: BaseView) : BasePresenter(baseView) {

    companion object {
        const val LOGOUT = "${USER}logout"

        /**
         * 验证码登录：
         */
        const val LOGIN_BY_CODE = USER + "loginByCode"

        /**
         * 发送验证码
         */
        const val SEND_CODE = USER + "sendcode"
    }


    /**
     * 验证码登录
     */
    fun loginByCode(phone: String, code: String) {
        baseView.showDialog()
        OkGo.post<Any>(LOGIN_BY_CODE)
            .params("phone", phone)
            .params("code", code)
            .execute(DataCallBack(baseView))

    }

    /**
     * 登出
     */
    fun logout() {
        baseView.showDialog()
        OkGo.post<Any>(LOGOUT)
            .execute(DataCallBack(baseView))
    }

    /**
     * 发送验证码
     */
    fun sendCode(phone: String) {
        baseView.showDialog()
        OkGo.post<Any>(SEND_CODE)
            .params("phone", phone)
            .execute(DataCallBack(baseView))
    }
}
