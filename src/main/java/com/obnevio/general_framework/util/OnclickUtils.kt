package com.obnevio.general_framework.util

/** Drops repeated taps and events. */
object OnclickUtils {

    private var lastTime = 0L

    /** true when the previous call was less than a second ago (that one counted, this one should be dropped) */
    fun isFastDoubleClick(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastTime in 0 until 1000) return true
        lastTime = now
        return false
    }
}
