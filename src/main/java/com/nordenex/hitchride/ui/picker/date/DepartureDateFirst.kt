package com.nordenex.hitchride.ui.picker.date

import com.nordenex.hitchride.model.TodayTomorrowDate
import java.util.Calendar

/**
 * 一级数据，日期：one day of the departure picker with its hours.
 */
class DepartureDateFirst(val year: Int, val month: Int, val day: Int, val secondList: ArrayList<DepartureDateSecond>) : TodayTomorrowDate() {

    /** The wheel shows 今天 / 明天 or the date. */
    override fun toString(): String =
        getTodayTomorrowDate(Calendar.getInstance().apply { set(year, month, day) }.time, isNeedHM = false) ?: ""

    companion object {
        fun createDatePicker(calendar: Calendar, hourList: ArrayList<DepartureDateSecond>) = DepartureDateFirst(
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), hourList)
    }
}
