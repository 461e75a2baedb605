package com.obnevio.lib_base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class MyViewPager : ViewPager {

    /**
     * Starts false, so swipes are ignored until setScrollable(true); programmatic page changes
     * still work.
     */
    private var slide: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setScrollable(slide: Boolean) {
        this.slide = slide
    }

    /**
     * Returning slide without calling super means even when true no drag is handled; it only
     * claims the events from children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return slide
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return slide
    }

}
