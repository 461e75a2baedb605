package com.obnevio.general_framework.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import com.obnevio.general_framework.interfaces.CopySurfaceCallBack

import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Small helpers the screens share: units, number formats, the keyboard, calls, views to bitmaps.
 */
object Tools {

    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** the value in the given DecimalFormat pattern, rounding half up, e.g. (2.345, "0.00") -> "2.35" */
    fun getDecimalF(value: Number, pattern: String): String =
        DecimalFormat(pattern).apply { roundingMode = RoundingMode.HALF_UP }.format(value.toDouble())

    fun hideInputMethod(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** sets the view's margins in pixels; views whose parent gives no margins are left alone */
    fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(left, top, right, bottom)
        view.requestLayout()
    }

    /** what the view draws, at its current size */
    fun loadBitmapFromView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** copies what a SurfaceView shows (a view draw cannot read it) and hands it to callBack */
    fun loadBitmapFromSurface(view: SurfaceView, callBack: CopySurfaceCallBack) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        PixelCopy.request(view, bitmap, { result ->
            if (result == PixelCopy.SUCCESS) callBack.copySuccess(bitmap) else callBack.copyError()
        }, Handler(Looper.getMainLooper()))
    }

    /** opens the dialler with the number filled in */
    fun callPhone(context: Context, phone: String) {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun deleteFile(path: String?): Boolean = path != null && File(path).let { it.isFile && it.delete() }

    /** whether a service of this class name is running in this app */
    @Suppress("DEPRECATION")
    fun isServiceWork(context: Context, className: String): Boolean =
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .getRunningServices(Int.MAX_VALUE).any { it.service.className == className }

    /** the last four digits of a phone number, or the whole number if it is shorter */
    fun getPhoneEndingNumber(phone: String?): String = phone.orEmpty().takeLast(4)
}
