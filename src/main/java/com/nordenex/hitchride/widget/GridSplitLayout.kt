package com.nordenex.hitchride.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.galvolor.base.listener.SimpleTextWatcher

/**
 * A row of [count] boxes for a short digit code (the last digits of a phone): one hidden input
 * behind them takes the digits; when all boxes are filled the listener gets the code.
 */
class GridSplitLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val count = 4
    private val boxes = LinearLayout(context)
    private val input = EditText(context)
    private var onInputListener: ((String) -> Unit)? = null

    val text: String
        get() = input.text.toString()

    init {
        val density = resources.displayMetrics.density
        input.inputType = InputType.TYPE_CLASS_NUMBER
        input.filters = arrayOf(InputFilter.LengthFilter(count))
        input.alpha = 0f
        input.isCursorVisible = false
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        boxes.gravity = Gravity.CENTER
        for (i in 0 until count) {
            boxes.addView(TextView(context).apply {
                gravity = Gravity.CENTER
                textSize = 20f
                setTextColor(Color.parseColor("#333333"))
                background = GradientDrawable().apply {
                    setStroke(density.toInt(), Color.parseColor("#CCCCCC"))
                    cornerRadius = 6 * density
                }
            }, LinearLayout.LayoutParams((48 * density).toInt(), LayoutParams.MATCH_PARENT).apply {
                marginStart = if (i == 0) 0 else (12 * density).toInt()
            })
        }
        addView(boxes, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        boxes.setOnClickListener { input.requestFocus() }
        input.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString() ?: ""
                for (i in 0 until count) (boxes.getChildAt(i) as TextView).text = code.getOrNull(i)?.toString() ?: ""
                if (code.length == count) onInputListener?.invoke(code)
            }
        })
    }

    /** [listener] gets the code once every box is filled */
    fun setOnInputListener(listener: ((String) -> Unit)?) {
        onInputListener = listener
    }

    /** puts [code] in the boxes as if it had been typed */
    fun setText(code: String) = input.setText(code)
}
