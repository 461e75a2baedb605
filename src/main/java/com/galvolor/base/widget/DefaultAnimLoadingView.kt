package com.galvolor.base.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.galvolor.base.R
import kotlin.math.min

/**
 * The library's loading animation: an arc turning on a faint ring, running while attached.
 */
class DefaultAnimLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * density
        color = 0x33FFFFFF
    }
    private val arcPaint = Paint(ringPaint).apply {
        color = context.resources.getColor(R.color.colorPrimary, null)
        strokeCap = Paint.Cap.ROUND
    }
    private val oval = RectF()
    private var angle = 0f
    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1000L
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            angle = it.animatedValue as Float
            invalidate()
        }
    }

    val isAnimating: Boolean
        get() = animator.isRunning

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (48 * density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val half = ringPaint.strokeWidth / 2
        val side = min(width, height).toFloat()
        oval.set((width - side) / 2 + half, (height - side) / 2 + half, (width + side) / 2 - half, (height + side) / 2 - half)
        canvas.drawArc(oval, 0f, 360f, false, ringPaint)
        canvas.drawArc(oval, angle - 90f, 90f, false, arcPaint)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visibility == VISIBLE) animator.start()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (!isAttachedToWindow) return
        if (isShown) { if (!animator.isStarted) animator.start() } else animator.cancel()
    }
}
