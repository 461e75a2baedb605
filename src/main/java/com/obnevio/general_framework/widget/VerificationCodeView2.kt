package com.obnevio.general_framework.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet

/** The six-digit SMS code input of the login screens. */
class VerificationCodeView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CodeBoxesView(context, attrs, InputType.TYPE_CLASS_NUMBER) {

    interface OnInputListener {
        /** all six digits are in */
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
