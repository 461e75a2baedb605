package com.obnevio.general_framework.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * The A-Z index strip beside a sorted list: touching or sliding over a letter reports it, and the
 * optional [setTextView] view shows the letter large while the finger is down.
 */
class SideBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    fun interface OnTouchingLetterChangedListener {
        fun onTouchingLetterChanged(s: String?)
    }

    private var listener: OnTouchingLetterChangedListener? = null
    private var dialog: TextView? = null
    private var chosen = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 12 * resources.displayMetrics.scaledDensity
    }

    fun setOnTouchingLetterChangedListener(listener: OnTouchingLetterChangedListener?) {
        this.listener = listener
    }

    fun setTextView(dialog: TextView?) {
        this.dialog = dialog
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cell = height.toFloat() / LETTERS.size
        LETTERS.forEachIndexed { i, letter ->
            paint.color = if (i == chosen) CHOSEN_COLOR else TEXT_COLOR
            canvas.drawText(letter, width / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val index = (event.y / height * LETTERS.size).toInt().coerceIn(0, LETTERS.size - 1)
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            chosen = -1
            dialog?.visibility = INVISIBLE
        } else if (index != chosen) {
            chosen = index
            listener?.onTouchingLetterChanged(LETTERS[index])
            dialog?.text = LETTERS[index]
            dialog?.visibility = VISIBLE
        }
        invalidate()
        return true
    }

    private companion object {
        val LETTERS = ('A'..'Z').map { it.toString() } + "#"
        val TEXT_COLOR = Color.parseColor("#888888")
        val CHOSEN_COLOR = Color.parseColor("#FFA43C")
    }
}
