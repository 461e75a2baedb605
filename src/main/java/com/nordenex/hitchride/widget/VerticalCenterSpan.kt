package com.nordenex.hitchride.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * Draws its text at [textSizePx] in [color], centred on the line's middle, so a smaller or larger
 * part of a line (a distance beside a place name, an icon) stays vertically aligned with the rest.
 */
class VerticalCenterSpan(private val textSizePx: Int, private val color: Int) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        styled(paint).measureText(text?.subSequence(start, end).toString()).toInt()

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val own = styled(paint)
        val fm = own.fontMetricsInt
        // the baseline that puts this text's centre on the line's centre
        val baseline = (top + bottom) / 2f - (fm.descent + fm.ascent) / 2f
        canvas.drawText(text?.subSequence(start, end).toString(), x, baseline, own)
    }

    private fun styled(paint: Paint) = Paint(paint).apply {
        textSize = textSizePx.toFloat()
        color = this@VerticalCenterSpan.color
    }
}
