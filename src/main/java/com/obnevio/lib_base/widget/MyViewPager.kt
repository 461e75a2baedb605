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
     * When slide is true, interception and drag handling are passed to super; when false,
     * events are left to children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return slide && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return slide && super.onTouchEvent(ev)
    }

}
