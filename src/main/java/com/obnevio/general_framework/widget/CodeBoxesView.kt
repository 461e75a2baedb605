package com.obnevio.general_framework.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Six boxes showing one character each, typed into a transparent EditText laid over them; the base
 * of the code views. [onFilled] runs when every box that is not fixed holds a character.
 */
abstract class CodeBoxesView(context: Context, attrs: AttributeSet?, inputType: Int) : FrameLayout(context, attrs) {

    private val boxes: List<TextView>
    private val input = EditText(context)
    private var fixedLast: String? = null
    private var error = false

    protected abstract fun onFilled(code: String)

    protected abstract fun onTyping()

    init {
        val row = LinearLayout(context)
        val margin = dp(4)
        boxes = List(COUNT) {
            TextView(context).apply {
                gravity = Gravity.CENTER
                textSize = 20f
                row.addView(this, LinearLayout.LayoutParams(0, dp(48), 1f).apply { setMargins(margin, 0, margin, 0) })
            }
        }
        input.background = null
        input.setTextColor(Color.TRANSPARENT)
        input.isCursorVisible = false
        input.isLongClickable = false
        input.inputType = inputType
        input.filters = arrayOf(InputFilter.LengthFilter(COUNT))
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                error = false
                show()
                onTyping()
                val code = s.toString()
                if (code.length == typedCount()) onFilled(code)
            }
        })
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, dp(48)))
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, dp(48)))
        show()
    }

    private fun typedCount() = if (fixedLast == null) COUNT else COUNT - 1

    private fun dp(value: Int) = (value * resources.displayMetrics.density + 0.5f).toInt()

    private fun show() {
        val typed = input.text.toString()
        boxes.forEachIndexed { i, box ->
            box.text = if (i == COUNT - 1 && fixedLast != null) fixedLast else typed.getOrNull(i)?.toString() ?: ""
            box.setTextColor(if (error) ERROR_COLOR else TEXT_COLOR)
            box.background = GradientDrawable().apply {
                cornerRadius = dp(4).toFloat()
                setStroke(dp(1), if (error) ERROR_COLOR else if (i == typed.length) FOCUS_COLOR else LINE_COLOR)
            }
        }
    }

    /** fixes the last box to [text] (e.g. a known last character); only the boxes before it are typed */
    fun setText6(text: String) {
        fixedLast = text.takeLast(1)
        input.filters = arrayOf(InputFilter.LengthFilter(typedCount()))
        show()
    }

    /** marks the entry wrong (red) until the next keystroke */
    fun setErrorTextStyle() {
        error = true
        show()
    }

    private companion object {
        const val COUNT = 6
        val TEXT_COLOR = Color.parseColor("#333333")
        val LINE_COLOR = Color.parseColor("#DDDDDD")
        val FOCUS_COLOR = Color.parseColor("#FFA43C")
        val ERROR_COLOR = Color.parseColor("#E40101")
    }
}
