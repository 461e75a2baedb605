/*
 * A ViewPager whose swiping stays off until setPagingEnabled(true) is called. While the flag is
 * false, both touch overrides return false without calling super, so drags neither intercept child
 * touches nor change pages.
 */
package com.obnevio.lib_base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class MyViewPager2: ViewPager {
    constructor(context: Context):super(context)
    constructor(context: Context,attributes: AttributeSet?):super(context,attributes)

    private var isPagingEnabled = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return isPagingEnabled && super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return isPagingEnabled && super.onInterceptTouchEvent(event)
    }

    fun setPagingEnabled(b: Boolean) {
        isPagingEnabled = b
    }
}
