/*
 * Lets the user change their nickname. initialized() reads the current name from the "nickname"
 * intent extra, and onCreate puts it in the field. Tapping the title's confirm view validates the
 * text and sends it through MinePst.settingName. On success the new name is posted in an
 * AllThingsEvent and the screen closes.
 */
package com.zalnevik.agricultural.trade.user.ui.aty.mine

import android.os.Bundle
import android.view.View

import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.event.AllThingsEvent
import com.zalnevik.agricultural.trade.user.http.MinePst
import com.zalnevik.agricultural.trade.user.ui.base.BaseAty
import kotlinx.android.synthetic.main.activity_edit_nickname.*

import org.greenrobot.eventbus.EventBus

class EditNicknameAty : BaseAty() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_edit_nickname
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        styleTitle2("修改昵称","确定")
        // This shows whatever nickname holds here, so it relies on initialized() having read the
        // extra first.
        nickname_et.setText(nickname)
    }
    private lateinit var minePst:MinePst
    /**
     * Holds the last text submitted, which the success handler sends out as the new name.
     */
    private var nickname = ""
    override fun initialized() {
        minePst = MinePst(this)
        nickname = intent.getStringExtra("nickname")
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // style2_end_1_tv is the "确定" action added by styleTitle2.
        if (v!!.id == R.id.style2_end_1_tv) {
             nickname = nickname_et.text.toString()
            // Accepts 2 to 16 characters. For example, a 1-character or a 17-character name is
            // rejected and no request is sent.
            if (nickname.isNullOrEmpty() || nickname.length>16 || nickname.length<2){
                showErrorTip("请输入合法昵称")
                return
            }
            minePst.settingName(nickname)
        }
    }

    override fun onComplete(requestUrl: String?, jsonStr: String?) {
        super.onComplete(requestUrl, jsonStr)
        // Only the reply to the nickname request is handled here.
        if (requestUrl!!.contains("https://www.agri-trade.example/user/setting/userName")){
            showRightTips("修改成功")
            var allThingsEvent =  AllThingsEvent()
            // editInfo marks the event as a profile change for EventBus subscribers, and nickname
            // carries the value that passed validation.
            allThingsEvent.editInfo = true
            allThingsEvent.nickname = nickname
            EventBus.getDefault().post(allThingsEvent)
            finish()
        }
    }

    override fun requestData() {
    }
}
