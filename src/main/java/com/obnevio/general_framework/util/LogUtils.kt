package com.obnevio.general_framework.util

import android.util.Log

/** The app's logging, under the caller's tag. */
object LogUtils {

    fun e(tag: String, msg: String?) {
        Log.e(tag, msg.toString())
    }
}
