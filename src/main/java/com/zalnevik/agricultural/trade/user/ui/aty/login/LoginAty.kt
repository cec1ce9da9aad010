/*
 * First login step: it reads a phone number, asks LoginPst to send a verification code, and, once
 * the send request completes, opens InputCodeAty with that number and closes itself. The number
 * field is prefilled from the mobile number saved in Config, which InputCodeAty writes after a
 * successful code login.
 */
package com.zalnevik.agricultural.trade.user.ui.aty.login

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.ants.theantsgo.config.Config
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.http.LoginPst
import com.zalnevik.agricultural.trade.user.ui.base.BaseAty

class LoginAty : BaseAty() {
    private lateinit var loginPst: LoginPst
    /**
     * Captured on the button click, so toNext passes on the same number the code was sent to.
     */
    private var phone: String? = null
    override fun initialized() {
        loginPst = LoginPst(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBar(R.id.login_title_tv)
        findViewById<Button>(R.id.get_code_bt).setOnClickListener(this)
        // Prefill the last used mobile number
        if (Config.getMobile() != null && Config.getMobile()!!.isNotEmpty()) {
             findViewById<EditText>(R.id.login_phone_tv).setText(Config.getMobile())
        }


    }

    override fun requestData() {

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when {
            v!!.id == R.id.get_code_bt -> {
                phone = findViewById<EditText>(R.id.login_phone_tv).text.toString()
                // Only emptiness is checked; any other text, whatever its format, goes straight to
                // sendCode.
                if (phone!!.isEmpty()) {
                    showErrorTip("请输入手机号")
                } else {
                    loginPst.sendCode(phone!!)
                }
            }

        }
    }


    override fun onComplete(requestUrl: String?, jsonStr: String?) {
        super.onComplete(requestUrl, jsonStr)
        when {
            requestUrl!!.contains("https://www.agri-trade.example/user/sendcode") -> {
                showRightTips("验证码已发送，请注意查收")
                toNext()
            }

        }

    }

    private fun toNext() {
        resetBundle()
        // The number is stored under "phone", the key InputCodeAty reads it back with.
        getBundle().putString("phone", phone)
        startActivity(InputCodeAty::class.java, getBundle())
        finish()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_login
    }
}
