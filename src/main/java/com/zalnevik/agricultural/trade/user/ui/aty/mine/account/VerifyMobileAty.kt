/*
 * Confirms the current number before a change. It sends a code to the number from the "phone"
 * extra, then submits that number with the typed code through settingOldPhone. When that reply
 * arrives it stops the countdown, opens ChangePhoneAty and closes itself, so going back skips this
 * step.
 */
package com.zalnevik.agricultural.trade.user.ui.aty.mine.account

import android.os.Bundle
import android.view.View
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.http.LoginPst
import com.zalnevik.agricultural.trade.user.http.MinePst
import com.zalnevik.agricultural.trade.user.ui.base.BaseAty
import com.zalnevik.agricultural.trade.user.utils.AppDataUtils
import com.zalnevik.agricultural.trade.user.utils.MyCodeCountDown
import kotlinx.android.synthetic.main.activity_verify_mobile.*
import kotlin.LazyThreadSafetyMode

/**
 * @describe 验证手机号
 */
class VerifyMobileAty : BaseAty() {
    /**
     * Set from the intent in initialized; the number is never typed on this screen, only shown
     * masked.
     */
    private var phone = ""

    override fun getLayoutResId(): Int {
        return R.layout.activity_verify_mobile
    }

    override fun requestData() {
    }

    /**
     * Built on first use without synchronization; the same applies to minePst and myCountDown
     * below.
     */
    private val loginPst by lazy(LazyThreadSafetyMode.NONE) {
        LoginPst(this)
    }

    private val minePst by lazy(LazyThreadSafetyMode.NONE) {
        MinePst(this)
    }

    /**
     * Needs get_verify_code_tv to exist when first used. If no code was ever requested, onDestroy
     * creates it just to cancel it.
     */
    private val myCountDown by lazy(LazyThreadSafetyMode.NONE) {
        MyCodeCountDown(get_verify_code_tv)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        styleTitle2("验证手机号")

        change_phone_next_bt.setOnClickListener(this)
        get_verify_code_tv.setOnClickListener(this)

        // Relies on phone having been read from the intent in initialized before this line.
        old_phone_tv.text = AppDataUtils.encryptPhone(phone)
    }

    override fun initialized() {
        phone = intent.getStringExtra("phone") ?: ""
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.get_verify_code_tv -> {
                loginPst.sendCode(phone)
            }

            R.id.change_phone_next_bt -> {
                val verifyCode = verify_code_et.text.toString()
                // Only the code is checked, and only for emptiness, because the number comes from
                // the extra.
                if (0 == verifyCode.length) {
                    showErrorTip("请输入验证码")
                    return
                }

                minePst.settingOldPhone(phone, verifyCode)

            }
        }
    }

    override fun onComplete(requestUrl: String?, jsonStr: String?) {
        super.onComplete(requestUrl, jsonStr)
        if ((requestUrl ?: "").contains("https://www.agri-trade.example/user/sendcode")) {
            showRightTips("验证码已发送，请注意查收")
            myCountDown.start()
        } else if ((requestUrl ?: "").contains("https://www.agri-trade.example/user/setting/oldPhone")) {
            // The countdown is stopped before moving on, since this screen finishes right after.
            myCountDown.cancel()
            startActivity(ChangePhoneAty::class.java)
            finish()
        }
    }

    override fun onDestroy() {
        myCountDown.cancel()
        super.onDestroy()
    }
}
