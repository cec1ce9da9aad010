/*
 * Base dialog using self_dialog_style that builds its content from a subclass layout, applies the
 * cancel settings and stretches the window across the screen on show.
 */
package com.zalnevik.agricultural.trade.user.ui.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.annotation.LayoutRes
import com.zalnevik.agricultural.trade.user.R

/**
 * 弹窗基类
 */
abstract class BaseDialog(context: Context) : Dialog(context, R.style.self_dialog_style) {
    var onCancelable: Boolean = false
    var onTouchOutside: Boolean = false
    var gravity = Gravity.CENTER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getDialogLayoutId())
        // Runs after setContentView, so the subclass hook can already find its views;
        // viewAddListener comes last.
        onCreate()
        // The flags are read only here, so set them before the dialog is first created.
        setCanceledOnTouchOutside(onTouchOutside)
        setCancelable(onCancelable)
        viewAddListener()
    }

    override fun show() {
        // Window attributes are applied after super.show, and gravity is read again on every show.
        super.show()
        val dialogWindow = window
        if (null != dialogWindow) {
            val lp = dialogWindow.attributes
            lp.gravity = gravity
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialogWindow.decorView.setPadding(0, 0, 0, 0)
            dialogWindow.attributes = lp
        }
    }

    open fun onCreate() {}

    /**
     * 弹窗布局
     */
    @LayoutRes
    abstract fun getDialogLayoutId(): Int

    /**
     * 初始化事件监听
     */
    abstract fun viewAddListener()
}
