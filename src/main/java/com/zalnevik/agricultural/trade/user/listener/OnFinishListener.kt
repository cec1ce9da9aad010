/*
 * Callback with one method, countDownOver, run when a countdown finishes.
 */
package com.zalnevik.agricultural.trade.user.listener

/**
 * 倒计时结束
 */
interface OnFinishListener {
    fun countDownOver()
}
