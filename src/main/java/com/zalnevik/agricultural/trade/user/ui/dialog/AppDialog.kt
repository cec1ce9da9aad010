/*
 * A general-purpose confirm dialog. setTips fills the centre message, and the caller's single
 * listener receives clicks from both the cancel and the confirm label.
 */
package com.zalnevik.agricultural.trade.user.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.ui.base.BaseDialog

/**
 * 常规用途的dialog
 */
class AppDialog(context: Context, private val listener: View.OnClickListener) :
    BaseDialog(context) {

    fun setTips(tips: String) {

        findViewById<TextView>(R.id.center_tips_tv).text = tips

    }

    override fun viewAddListener() {

        // Both labels share one listener, so it must tell them apart by view id.
        findViewById<TextView>(R.id.cancel_tv).setOnClickListener(listener)
        findViewById<TextView>(R.id.sure_tv).setOnClickListener(listener)
    }

    override fun getDialogLayoutId(): Int = R.layout.dialog_commonly_used_layout
}
