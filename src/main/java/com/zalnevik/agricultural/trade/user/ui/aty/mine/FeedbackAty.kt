/*
 * Lets the user type feedback and send it through MinePst when the style2_end_1_tv button is
 * tapped. When the feedback request completes, a success tip is shown and the screen closes.
 */
package com.zalnevik.agricultural.trade.user.ui.aty.mine

import android.os.Bundle
import android.view.View
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.http.MinePst
import com.zalnevik.agricultural.trade.user.ui.base.BaseAty
import kotlinx.android.synthetic.main.activity_feedback.*

/**
 * <pre>
 * 意见反馈
 * </pre>
 */
class FeedbackAty : BaseAty() {

    private lateinit var minePst: MinePst

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        styleTitle2("意见反馈", "提交")
    }

    override fun getLayoutResId(): Int = R.layout.activity_feedback

    override fun initialized() {
        minePst = MinePst(this)
    }

    override fun requestData() {
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.style2_end_1_tv -> {
                val text: String = feedback_et.text.toString()
                // Text of five characters or fewer is rejected with an error tip, so at least six
                // are needed. A five-character entry never reaches the request.
                if (text.length <= 5) return showErrorTip("请输入五字以上建议")

                minePst.feedback(text)
            }
        }
    }

    override fun onComplete(requestUrl: String?, jsonStr: String?) {
        super.onComplete(requestUrl, jsonStr)
        // Only completion of the feedback request closes the screen. Other completions get the
        // base handling alone.
        if (requestUrl!!.contains("https://www.agri-trade.example/user/opinion/add")) {
            showRightTips("提交成功")
            finish()
        }
    }
}
