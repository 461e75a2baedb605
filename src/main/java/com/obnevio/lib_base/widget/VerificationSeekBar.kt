package com.obnevio.lib_base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * The slide-to-confirm bar of the order screens: it moves only when the finger starts on the
 * thumb, so a tap on the track cannot jump it to the end and confirm by accident.
 */
class VerificationSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    /** the hint drawn centred over the track, e.g. "请滑动" */
    private var textContent = ""
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = 14 * resources.displayMetrics.scaledDensity
    }

    fun setTextContent(text: String) {
        textContent = text
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (textContent.isNotEmpty()) canvas.drawText(textContent, width / 2f,
            height / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val bounds = thumb?.bounds ?: return false
            val x = event.x - paddingLeft + thumbOffset
            if (x < bounds.left - SLOP || x > bounds.right + SLOP) return false
        }
        return super.onTouchEvent(event)
    }

    private companion object {
        const val SLOP = 20
    }
}
