/*
 * Lets the user type an order remark and hands it back over EventBus. Tapping the title's end
 * button reads the text field and shows a tip for input that is empty or over 50 characters.
 * Otherwise it posts an AllThingsEvent carrying the remark and closes the screen.
 */
package com.zalnevik.agricultural.trade.user.ui.aty.cart

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.event.AllThingsEvent
import com.zalnevik.agricultural.trade.user.ui.base.BaseAty
import org.greenrobot.eventbus.EventBus

class InputRemarkAty : BaseAty() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_input_remark
    }

    override fun initialized() {
    }

    override fun requestData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        styleTitle2("添加备注", "完成")
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.style2_end_1_tv -> {
                //完成
                val remarkEt: EditText = findViewById(R.id.remark_et)
                val remark: String = remarkEt.text.toString()
                // The length counts UTF-16 chars, so 50 Chinese characters pass and 51 fail; text
                // made only of spaces is not empty and passes.
                if (remark.isNullOrEmpty() || remark.length > 50) {
                    showErrorTip("请按要求输入备注")
                } else {
                    val event = AllThingsEvent()
                    event.remark = remark
                    EventBus.getDefault().post(event)
                    finish()
                }
            }
        }
    }
}
