/*
 * Shows a splash screen whose skip label counts down and then opens MainAty. A java.util.Timer
 * ticks once a second on its own thread, lowers the shared counter time and posts an
 * AllThingsEvent carrying the new value. countDown receives the event on the main thread, updates
 * the label and, once time reaches zero, starts MainAty and finishes. Tapping the label does the
 * same at once. Both finish and onDestroy cancel the timer so that no more ticks follow the
 * screen's exit.
 */
package com.zalnevik.agricultural.trade.user.ui.aty.open

import android.os.Build
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.event.AllThingsEvent
import com.zalnevik.agricultural.trade.user.ui.aty.MainAty
import com.zalnevik.agricultural.trade.user.ui.base.BaseAty
import java.util.Timer
import java.util.TimerTask
import kotlinx.android.synthetic.main.activity_open.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OpenAty : BaseAty() {

    private val timer: Timer = Timer()
    /**
     * Seconds left, starting at 3; only the timer thread writes it, and countDown reads it on the
     * main thread.
     */
    private var time = 3L
    private val timerTask = object : TimerTask() {
        override fun run() {
            time--
            val allThingsEvent = AllThingsEvent()
            allThingsEvent.time = time
            EventBus.getDefault().post(allThingsEvent)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_open
    }

    override fun requestData() {
    }

    override fun initialized() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginPageSetBar()
        skip_view.setOnClickListener(this)

        // One tick a second: the label shows 2, 1 and 0, and MainAty opens on the third tick,
        // three seconds in.
        timer.schedule(timerTask, 1000, 1000)
    }

    //沉浸式状态栏
    private fun loginPageSetBar() {
        // Huawei-brand devices below Android N skip the dark status bar font; every other device
        // asks for dark status bar text.
        if (Build.BRAND == "Huawei" && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            ImmersionBar.with(this)
                    .titleBar(R.id.open_title_view, false)
                    .keyboardEnable(true)
                    .transparentBar()
                    .navigationBarEnable(ImmersionBar.hasNavigationBar(this))
                    .init()
        } else {
            ImmersionBar.with(this)
                    .titleBar(R.id.open_title_view, false)
                    .statusBarDarkFont(true, 0.2f)
                    .keyboardEnable(true)
                    .transparentBar()
                    .navigationBarEnable(ImmersionBar.hasNavigationBar(this))
                    .init()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v!!.id){
            R.id.skip_view -> {
                // finish, overridden below, cancels the timer, so no later tick can open MainAty
                // again.
                startActivity(MainAty::class.java)
                finish()
            }
        }
    }

    override fun finish() {
        // Timer.cancel has no effect after its first call, so cancelling here and in onDestroy
        // covers leaving by skip, by countdown or through the system destroying the screen.
        timer.cancel()
        super.finish()
    }

    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun countDown(allThingsEvent: AllThingsEvent) {
        skip_view.text = "跳过${allThingsEvent.time}"
        // Checks the shared counter rather than the copy carried by the event; a later tick that
        // also sees zero finds the screen already finishing.
        if (time <= 0 && !isFinishing){
            startActivity(MainAty::class.java)
            finish()
        }
    }
}
