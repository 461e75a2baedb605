package com.obnevio.lib_base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class MyMainViewPager : ViewPager {

    /**
     * Starts false, so the pager ignores swipes until setScrollable(true); page changes then come
     * only from code.
     */
    private var slide: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setScrollable(slide: Boolean) {
        this.slide = slide
    }

    /**
     * When slide is false no drag is handled; when true the default pager handling applies.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return slide && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return slide && super.onTouchEvent(ev)
    }

}
