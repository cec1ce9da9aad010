/*
 * Runs a sixty-second countdown on a verification-code button, one tick per second. Each tick
 * disables the TextView and shows the remaining seconds in the hint color. Finishing restores the
 * prompt, the theme color and the enabled state. Nothing runs until start() is called.
 */
package com.zalnevik.agricultural.trade.user.utils

import android.os.CountDownTimer
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalnevik.agricultural.trade.user.R

/**
 * 获取验证码计时器
 */
class MyCodeCountDown(private val tv: TextView) : CountDownTimer(60 * 1000L, 1000) {
    override fun onFinish() {
        tv.text = "获取验证码"
        tv.setTextColor(ContextCompat.getColor(tv.context, R.color.theme_color))
        tv.isEnabled = true
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the fraction, so 59400 ms shows as 59.
        tv.text = "${millisUntilFinished / 1000}s后重新获取"
        tv.setTextColor(ContextCompat.getColor(tv.context, R.color.hint_text_color))
        tv.isEnabled = false
    }
}
