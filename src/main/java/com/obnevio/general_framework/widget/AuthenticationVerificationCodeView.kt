package com.obnevio.general_framework.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet

/** The ID-number check before changing the phone: six boxes, the last one can be fixed with setText6. */
class AuthenticationVerificationCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CodeBoxesView(context, attrs, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS) {

    interface OnInputListener {
        /** every box that is not fixed is filled; [code] is what was typed */
        fun onSucess(code: String?)
        fun onInput()
    }

    private var listener: OnInputListener? = null

    fun setOnInputListener(listener: OnInputListener?) {
        this.listener = listener
    }

    override fun onFilled(code: String) {
        listener?.onSucess(code)
    }

    override fun onTyping() {
        listener?.onInput()
    }
}
