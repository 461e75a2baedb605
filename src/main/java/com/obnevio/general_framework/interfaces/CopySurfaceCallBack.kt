/*
 * Reports a copy result: a Bitmap on success, no argument on failure.
 */
package com.obnevio.general_framework.interfaces

import android.graphics.Bitmap

interface CopySurfaceCallBack {
    fun copySuccess(bitmap: Bitmap)
    fun copyError()
}
