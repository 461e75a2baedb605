package com.obnevio.lib_base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

/**
 * A row of five stars for rating a passenger: touching or sliding sets how many are lit, unless
 * setClickRating(false) makes it read-only.
 */
class RatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    fun interface OnRatingChangeListener {
        /** the lit stars went from [previous] to [count] */
        fun onRatingChange(ratingBar: RatingBar?, previous: Int, count: Int)
    }

    private var count = 0
    private var clickable = true
    private var listener: OnRatingChangeListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val star = Path()

    fun setCount(count: Int) {
        this.count = count.coerceIn(0, MAX)
        invalidate()
    }

    fun setClickRating(clickable: Boolean) {
        this.clickable = clickable
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (24 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size * MAX * 3 / 2, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val cell = width.toFloat() / MAX
        val radius = minOf(cell, height.toFloat()) / 2 * 0.9f
        for (i in 0 until MAX) {
            star.reset()
            for (p in 0 until 10) {
                val r = if (p % 2 == 0) radius else radius * 0.4f
                val angle = Math.PI / 5 * p - Math.PI / 2
                val x = cell * i + cell / 2 + (r * cos(angle)).toFloat()
                val y = height / 2f + (r * sin(angle)).toFloat()
                if (p == 0) star.moveTo(x, y) else star.lineTo(x, y)
            }
            star.close()
            paint.color = if (i < count) ON_COLOR else OFF_COLOR
            canvas.drawPath(star, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!clickable) return false
        val touched = (event.x / width * MAX).toInt().coerceIn(0, MAX - 1) + 1
        if (touched != count) {
            val previous = count
            setCount(touched)
            listener?.onRatingChange(this, previous, touched)
        }
        return true
    }

    private companion object {
        const val MAX = 5
        val ON_COLOR = Color.parseColor("#FFA43C")
        val OFF_COLOR = Color.parseColor("#DDDDDD")
    }
}
