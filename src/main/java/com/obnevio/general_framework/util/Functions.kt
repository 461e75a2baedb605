package com.obnevio.general_framework.util

import android.content.Context
import android.os.Build
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** true from Android 10 (Q) on, where background location is its own permission */
fun checkedAndroid_Q(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

/** the ids joined with commas, e.g. [1, 2, 3] -> "1,2,3" */
fun listToString(list: List<Int>): String = list.joinToString(",")

/** the weekday of a "yyyy-MM-dd" date as its Chinese character, "一" to "日"; "" when it does not parse */
fun getWeekByReward(date: String): String {
    val day = try {
        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date)
    } catch (e: ParseException) {
        null
    } ?: return ""
    val calendar = Calendar.getInstance().apply { time = day }
    return "日一二三四五六"[calendar.get(Calendar.DAY_OF_WEEK) - 1].toString()
}

/** puts drawable [res], sized [width] x [height] px, at the end of the text */
fun setRightDrawable(res: Int, width: Int, height: Int, textView: TextView, context: Context) {
    val drawable = ContextCompat.getDrawable(context, res)?.apply { setBounds(0, 0, width, height) }
    textView.setCompoundDrawables(null, null, drawable, null)
}

/** puts drawable [res], sized [width] x [height] px, before the text */
fun setLeftDrawable(res: Int, width: Int, height: Int, textView: TextView, context: Context) {
    val drawable = ContextCompat.getDrawable(context, res)?.apply { setBounds(0, 0, width, height) }
    textView.setCompoundDrawables(drawable, null, null, null)
}
