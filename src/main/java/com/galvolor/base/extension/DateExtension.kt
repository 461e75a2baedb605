package com.galvolor.base.extension

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date helpers: parsing, formatting and whole-day differences.
 */
const val DEFAULT_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"

/** parses this text with [pattern]; null when it does not match */
fun String.formatDate(pattern: String = DEFAULT_DATE_PATTERN): Date? =
    runCatching { SimpleDateFormat(pattern, Locale.getDefault()).parse(this) }.getOrNull()

fun Date.formatDateToString(pattern: String = DEFAULT_DATE_PATTERN): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(this)

/** calendar days from [other] to this date, times of day ignored: tomorrow.diffDay(today) == 1 */
fun Date.diffDay(other: Date): Int = diffDay(this, other)

/** calendar days from [start] to [end], times of day ignored */
@JvmName("diffDayBetween")
fun diffDay(end: Date, start: Date): Int {
    fun dayStart(date: Date) = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 12)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
    // noon to noon, so a daylight-saving hour cannot push the result off by one
    return Math.round((dayStart(end) - dayStart(start)) / (24 * 60 * 60 * 1000.0)).toInt()
}

/** a duration split into whole hours and the minutes left over */
data class HoursMinutes(val hour: Int, val minute: Int)

/** this many milliseconds as hours and minutes: 95 minutes gives 1 h 35 min */
fun Long.toHoursMinutes(): HoursMinutes {
    val minutes = (this / 60_000L).coerceAtLeast(0L)
    return HoursMinutes((minutes / 60).toInt(), (minutes % 60).toInt())
}

/** two digits at least: 5 gives "05" */
fun Int.fixToString(): String = if (this in 0..9) "0$this" else toString()
