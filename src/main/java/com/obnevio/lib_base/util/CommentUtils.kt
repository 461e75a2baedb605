package com.obnevio.lib_base.util

import android.content.Context
import android.content.res.Resources

/** Unit conversions the lists share. */
object CommentUtils {

    /** [dp] in pixels, rounded; the system density when there is no context */
    fun dip2px(context: Context?, dp: Float): Int =
        (dp * (context?.resources ?: Resources.getSystem()).displayMetrics.density + 0.5f).toInt()
}
