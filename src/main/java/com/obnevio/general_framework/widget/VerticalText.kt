package com.obnevio.general_framework.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** A TextView that shows its text top to bottom, one character a line (the fleet task's status tag). */
class VerticalText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
    }

    fun setVerticalText(text: String?) {
        this.text = text.orEmpty().toCharArray().joinToString("\n")
    }
}
