package com.obnevio.lib_base.widget

import android.content.Context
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
