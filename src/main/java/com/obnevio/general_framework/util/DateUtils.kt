package com.obnevio.general_framework.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Date texts of the order, message and navigation screens. */
object DateUtils {

    /** [time] read with [fromPattern] and written with [toPattern]; the text itself when it does not parse */
    @JvmStatic
    fun getDepartureTime(time: String?, fromPattern: String, toPattern: String): String {
        if (time.isNullOrEmpty()) return ""
        return try {
            SimpleDateFormat(toPattern, Locale.CHINA).format(SimpleDateFormat(fromPattern, Locale.CHINA).parse(time)!!)
        } catch (e: ParseException) {
            time
        }
    }

    /** a duration in seconds as days, hours and minutes, e.g. 5400 -> "1小时30分钟"; under a minute "45秒" */
    @JvmStatic
    fun formatDuringBySecond(seconds: Long): String {
        val days = seconds / 86400
        val hours = seconds % 86400 / 3600
        val minutes = seconds % 3600 / 60
        if (days == 0L && hours == 0L && minutes == 0L) return "${seconds.coerceAtLeast(0)}秒"
        val sb = StringBuilder()
        if (days > 0) sb.append(days).append("天")
        if (hours > 0) sb.append(hours).append("小时")
        if (minutes > 0) sb.append(minutes).append("分钟")
        return sb.toString()
    }

    @JvmStatic
    fun formatDuringBySecond(seconds: Int): String = formatDuringBySecond(seconds.toLong())

    /** [time] read with [pattern] as epoch milliseconds, 0 when it does not parse */
    @JvmStatic
    fun getTimeStamp(time: String?, pattern: String): Long = try {
        SimpleDateFormat(pattern, Locale.CHINA).parse(time ?: "")?.time ?: 0L
    } catch (e: ParseException) {
        0L
    }

    /** a message date: "今天", "昨天", "MM月dd日" this year, else "yyyy年MM月dd日" */
    @JvmStatic
    fun getTimeFormat(timeStamp: Long): String {
        val then = Calendar.getInstance().apply { timeInMillis = timeStamp }
        val today = Calendar.getInstance()
        val sameYear = then.get(Calendar.YEAR) == today.get(Calendar.YEAR)
        if (sameYear && then.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) return "今天"
        today.add(Calendar.DAY_OF_YEAR, -1)
        if (then.get(Calendar.YEAR) == today.get(Calendar.YEAR) && then.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) return "昨天"
        return SimpleDateFormat(if (sameYear) "MM月dd日" else "yyyy年MM月dd日", Locale.CHINA).format(then.time)
    }
}
