/*
 * Settings a verification-code input view takes: digit count, spacing, underline colours and
 * height, selected background, and a listener for its text.
 */
package com.zalnevik.agricultural.trade.user.listener

/**
 * 验证码输入框的设置项
 */
interface VerificationAction {
    fun setFigures(figures: Int)

    fun setVerCodeMargin(margin: Int)

    fun setBottomSelectedColor(color: Int)

    fun setBottomNormalColor(color: Int)

    fun setSelectedBackgroundColor(color: Int)

    fun setBottomLineHeight(height: Int)

    fun setOnVerificationCodeChangedListener(listener: OnVerificationCodeChangedListener?)

    interface OnVerificationCodeChangedListener {
        // Arguments follow TextWatcher.onTextChanged: the new text, where the change starts, and
        // how many characters it replaced and inserted.
        fun onVerCodeChanged(s: CharSequence?, start: Int, before: Int, count: Int)

        fun onInputCompleted(s: CharSequence?)
    }
}
