/*
 * Second login step: it shows the number the code was sent to, starts a resend countdown, and logs
 * in once the code field reports a complete code. Replies from LoginPst come back through
 * onComplete and are matched on the request URL. A resend reply restarts the countdown. A
 * code-login reply stores the login state, token and mobile in Config, records the sign-in for
 * analytics, posts an AllThingsEvent with login set, and closes the screen.
 */
package com.zalnevik.agricultural.trade.user.ui.aty.login

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ants.theantsgo.config.Config
import com.ants.theantsgo.tool.GsonUtil
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.event.AllThingsEvent
import com.zalnevik.agricultural.trade.user.bean.login.LoginBean
import com.zalnevik.agricultural.trade.user.http.LoginPst
import com.zalnevik.agricultural.trade.user.listener.VerificationAction
import com.zalnevik.agricultural.trade.user.ui.base.BaseAty
import com.zalnevik.agricultural.trade.user.utils.AppDataUtils
import com.zalnevik.agricultural.trade.user.utils.KeyBoardUtils
import com.zalnevik.agricultural.trade.user.utils.count_down.VerificationCountDown
import com.zalnevik.agricultural.trade.user.widget.VerificationCodeEditText
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus

class InputCodeAty : BaseAty(), VerificationAction.OnVerificationCodeChangedListener {
    private lateinit var loginPst: LoginPst
    private lateinit var countDownTimer: VerificationCountDown
    /**
     * Read from the "phone" extra; both the resend and the login call dereference it with !!, so
     * launching without that extra throws on the first request.
     */
    private var phone: String? = null

    override fun initialized() {
        loginPst = LoginPst(this)
        phone = intent.getStringExtra("phone")
        // The countdown drives count_down_tv, the same view whose click asks for a new code.
        this.countDownTimer = VerificationCountDown(findViewById(R.id.count_down_tv))
        countDownTimer.start()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBar(R.id.step_two_view)
        // phone is filled in initialized; the label shows whatever value it holds when this line
        // runs.
        findViewById<TextView>(R.id.phone_tv).text = "验证码已发送至$phone"
        findViewById<VerificationCodeEditText>(R.id.verification_et).setOnVerificationCodeChangedListener(this)
        findViewById<TextView>(R.id.count_down_tv).setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when {
            v!!.id == R.id.count_down_tv -> loginPst.sendCode(phone!!)
        }
    }

    override fun requestData() {

    }

    override fun onVerCodeChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun onInputCompleted(s: CharSequence?) {
        // Called once the code field reports full input; the code is sent exactly as typed,
        // together with the stored phone number.
        loginPst.loginByCode(phone!!, s.toString())
        KeyBoardUtils.hideKeyboard(findViewById(R.id.verification_et))
    }

    override fun onComplete(requestUrl: String?, jsonStr: String?) {
        super.onComplete(requestUrl, jsonStr)
        when {
            // Matching is by substring of the request URL, so this one callback handles replies to
            // both the resend and the login request.
            requestUrl!!.contains("https://www.agri-trade.example/user/sendcode") -> {
                showRightTips("验证码已发送，请注意查收")
                // The countdown restarts only after the server replies to the resend, not when the
                // view is clicked.
                countDownTimer.start()
            }
            requestUrl.contains("https://www.agri-trade.example/user/loginByCode") -> {
                val bean = GsonUtil.gSonToBean(jsonStr, LoginBean::class.java)
                // Login state, token and mobile are saved before the event is posted, so they are
                // already set when it goes out.
                Config.setLoginState(true)
                Config.setToken(bean!!.obj.api_token)
                Config.setMobile(phone)
                AppDataUtils.addToken(this)
                MobclickAgent.onProfileSignIn(bean.obj.api_token)
                val event = AllThingsEvent()
                event.login = true
                EventBus.getDefault().post(event)
                finish()
            }
        }

    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_input_code
    }

    override fun onDestroy() {
        // Stops the countdown that was started in initialized and again on each resend.
        countDownTimer.cancel()
        super.onDestroy()
    }
}
