package com.galvolor.base.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galvolor.base.R

/**
 * A text with an icon beside it (after it by default, before or above it by itemIconGravity),
 * in two states: normal and checked, each with its own text, icon and text colour (the checked
 * ones fall back to the normal ones).
 */
class ImageTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val textView: TextView? = TextView(context)
    val imageView = ImageView(context)

    var isChecked = false
        set(value) { field = value; update() }
    var normalText: CharSequence? = null
        set(value) { field = value; update() }
    var checkedText: CharSequence? = null
        set(value) { field = value; update() }
    var normalIconRes = 0
        set(value) { field = value; update() }
    var checkedIconRes = 0
        set(value) { field = value; update() }
    var normalTextColor = Color.BLACK
        set(value) { field = value; update() }
    var checkedTextColor: Int? = null
        set(value) { field = value; update() }

    init {
        gravity = Gravity.CENTER
        val a = context.obtainStyledAttributes(attrs, R.styleable.ImageTextView)
        val iconGravity = a.getInt(R.styleable.ImageTextView_itvIconGravity, 1)
        orientation = if (iconGravity == 2) VERTICAL else HORIZONTAL
        val padding = a.getDimensionPixelSize(R.styleable.ImageTextView_itvIconPadding, (4 * resources.displayMetrics.density).toInt())
        val text = textView ?: TextView(context)
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.ImageTextView_itvTextSize, text.textSize))
        normalText = a.getText(R.styleable.ImageTextView_itvText)
        normalIconRes = a.getResourceId(R.styleable.ImageTextView_itvIcon, 0)
        checkedIconRes = a.getResourceId(R.styleable.ImageTextView_itvCheckedIcon, 0)
        normalTextColor = a.getColor(R.styleable.ImageTextView_itvTextColor, normalTextColor)
        if (a.hasValue(R.styleable.ImageTextView_itvCheckedTextColor)) checkedTextColor = a.getColor(R.styleable.ImageTextView_itvCheckedTextColor, 0)
        a.recycle()
        val iconParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        if (iconGravity == 1) iconParams.marginStart = padding else if (iconGravity == 0) iconParams.marginEnd = padding else iconParams.bottomMargin = padding
        if (iconGravity == 1) { addView(text); addView(imageView, iconParams) } else { addView(imageView, iconParams); addView(text) }
        update()
    }

    private fun update() {
        val text = textView ?: return
        text.text = if (isChecked) checkedText ?: normalText else normalText
        text.setTextColor(if (isChecked) checkedTextColor ?: normalTextColor else normalTextColor)
        val icon = if (isChecked && checkedIconRes != 0) checkedIconRes else normalIconRes
        if (icon == 0) imageView.setImageDrawable(null) else imageView.setImageResource(icon)
        imageView.visibility = if (icon == 0) GONE else VISIBLE
    }
}
