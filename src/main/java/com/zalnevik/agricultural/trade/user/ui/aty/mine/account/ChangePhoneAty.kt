/*
 * Changes the account's phone number in two requests: a verification code is sent to the number
 * typed in new_phone_et, then that number and the typed code are submitted through MinePst. Both
 * replies come back through onComplete, which tells them apart by URL. The send-code reply starts
 * the countdown on the code button. The submit reply saves the number in Config, posts an
 * AllThingsEvent carrying it and closes the screen. The presenters and the countdown are built in
 * initialized and must exist before any click or reply arrives.
 */
package com.zalnevik.agricultural.trade.user.ui.aty.mine.account

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.ants.theantsgo.config.Config
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.event.AllThingsEvent
import com.zalnevik.agricultural.trade.user.http.LoginPst
import com.zalnevik.agricultural.trade.user.http.MinePst
import com.zalnevik.agricultural.trade.user.ui.base.BaseAty
import com.zalnevik.agricultural.trade.user.utils.MyCodeCountDown
import kotlinx.android.synthetic.main.activity_change_phone.*
import org.greenrobot.eventbus.EventBus

class ChangePhoneAty : BaseAty() {
    private lateinit var loginPst: LoginPst
    private lateinit var myCountDown: MyCodeCountDown
    /**
     * Holds the last number read from new_phone_et on a click; onComplete saves and broadcasts
     * this value once the change succeeds.
     */
    private var phone = ""
    private lateinit var minePst: MinePst

    override fun getLayoutResId(): Int {
        return R.layout.activity_change_phone
    }

    override fun requestData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        styleTitle2("更换手机号")

        get_verify_code_tv.setOnClickListener(this)

        change_phone_bt.setOnClickListener(this)
    }

    override fun initialized() {
        myCountDown = MyCodeCountDown(get_verify_code_tv)
        loginPst = LoginPst(this)
        minePst = MinePst(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.get_verify_code_tv -> {
                //获取验证码
                phone = new_phone_et.text.toString()
                if (TextUtils.isEmpty(phone)) {
                    showRightTips("请输入手机号")
                    return
                }
                loginPst.sendCode(phone)
            }
            // Both fields are checked only for emptiness, phone first, so with both empty only the
            // phone prompt shows.
            R.id.change_phone_bt -> {
                //提交更换
                phone = new_phone_et.text.toString()
                val verifyCode = verify_code_et.text.toString()
                if (TextUtils.isEmpty(phone)) {
                    showErrorTip("请输入手机号")
                    return
                }

                if (TextUtils.isEmpty(verifyCode)) {
                    showErrorTip("请输入验证码")
                    return
                }

                minePst.settingNewPhone(phone, verifyCode)
            }
        }
    }

    override fun onComplete(requestUrl: String?, jsonStr: String?) {
        super.onComplete(requestUrl, jsonStr)

        // Replies are matched by URL substring, so each branch runs only for its own endpoint and
        // any other URL is ignored here.
        if (requestUrl!!.contains("https://www.agri-trade.example/user/sendcode")) {
            showRightTips("验证码已发送，请注意查收")
            myCountDown.start()
        } else if (requestUrl.contains("https://www.agri-trade.example/user/setting/newPhone")) {
            showRightTips("修改成功")
            Config.setMobile(phone)

            // Setting editInfo together with phone lets listeners such as MyAccountAty update the
            // shown number and their cached copy without reloading.
            val allThingsEvent = AllThingsEvent()
            allThingsEvent.editInfo = true
            allThingsEvent.phone = phone
            EventBus.getDefault().post(allThingsEvent)

            finish()
        }
    }

    override fun onDestroy() {
        // Cancels the countdown that a send-code reply may have started, so it does not run past
        // this screen.
        myCountDown.cancel()
        super.onDestroy()
    }
}
