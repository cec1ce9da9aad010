/*
 * Runs a sixty-second countdown that disables the TextView and shows the seconds left on each
 * tick, then re-enables it and resets its label on finish.
 */
package com.zalnevik.agricultural.trade.user.utils.count_down

import android.os.CountDownTimer
import android.widget.TextView

class VerificationCountDown(private val count_down_tv: TextView) : CountDownTimer(1000 * 60, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        //计时过程
        count_down_tv.isEnabled = false
        // Division truncates, so 59999 ms left shows as 59.
        val s = millisUntilFinished / 1000
        count_down_tv.text = "" + s + "秒后重新获取验证码"

    }

    override fun onFinish() {
        //计时完成
        count_down_tv.isEnabled = true
        count_down_tv.text = "获取验证码"

    }
}
