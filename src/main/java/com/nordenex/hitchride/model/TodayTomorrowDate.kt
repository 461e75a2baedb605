/*
 * Turns trip time windows into short labels that say today or tomorrow where the day fits, and
 * otherwise show a month-day or full date. getDateTitle parses both ends as yyyy-MM-dd HH:mm,
 * picks a layout and caches the result in dateTitle. Both getTodayTomorrowDate overloads label a
 * single moment relative to the current day.
 */
package com.nordenex.hitchride.model

import com.galvolor.base.extension.diffDay
import com.galvolor.base.extension.formatDate
import com.galvolor.base.extension.formatDateToString
import java.util.Calendar
import java.util.Date

/**
 * 创建描述：今天、明天日期
 *
 */
open class TodayTomorrowDate {

    /**
     * Set by the first getDateTitle call; later calls return it regardless of the arguments they
     * pass.
     */
    private var dateTitle: String? = null

    fun getDateTitle(earliestTime: String?, latestTime: String?): String? {

        if (dateTitle != null) {
            return dateTitle
        }

        var title: String?

        val earliestDate = earliestTime?.formatDate("yyyy-MM-dd HH:mm")
        val latestDate = latestTime?.formatDate("yyyy-MM-dd HH:mm")

        if (earliestDate != null && latestDate != null) {
            val diffDay = latestDate.diffDay(earliestDate)
            // When diffDay reports 0, the date is shown once without a time, followed by the hour
            // span, e.g. 今天 08:00 - 10:00; otherwise each end gets its own full label.
            if (diffDay == 0) {
                val earliestHMTimeStr = earliestDate.formatDateToString("HH:mm")
                val latestHMTimeStr = latestDate.formatDateToString("HH:mm")
                title =
                    "${getTodayTomorrowDate(earliestDate, isNeedHM = false)} $earliestHMTimeStr - $latestHMTimeStr"
            } else {
                title =
                    "${getTodayTomorrowDate(earliestDate)} - ${
                        getTodayTomorrowDate(
                            latestDate
                        )
                    }"
            }
        } else if (earliestDate != null) {
            title = getTodayTomorrowDate(earliestDate)
        } else if (latestDate != null) {
            title = getTodayTomorrowDate(latestDate)
        } else if (earliestTime != null && latestTime != null) {
            title = "$earliestTime - $latestTime"
        } else {
            title = earliestTime ?: (latestTime ?: "")
        }

        dateTitle = title
        return title
    }

    fun getTodayTomorrowDate(
        date: String?,
        isNeedHM: Boolean = true
    ): String? {
        return getTodayTomorrowDate(date?.formatDate("yyyy-MM-dd HH:mm"), isNeedHM)
    }

    fun getTodayTomorrowDate(
        date: Date?,
        isNeedHM: Boolean = true
    ): String? {
        val diffDay = date?.diffDay(Date())
        // A diffDay of 1 against now gives 明天 and 0 gives 今天, with HH:mm appended unless isNeedHM
        // is false.
        val result = if (diffDay != null && diffDay == 1) {
            if(isNeedHM) {
                "明天 ${date?.formatDateToString("HH:mm")}"
            } else {
                "明天"
            }
        } else if (diffDay != null && diffDay == 0) {
            if(isNeedHM) {
                "今天 ${date?.formatDateToString("HH:mm")}"
            } else {
                "今天"
            }
        } else {
            // Other days drop yyyy when the year is the current one; a null date is checked as
            // now, and the format call then returns null.
            val calendar = Calendar.getInstance()
            val nowYear = calendar[Calendar.YEAR]
            calendar.time = date ?: Date()
            val year = calendar[Calendar.YEAR]
            if(nowYear == year) {
                if(isNeedHM) {
                    date?.formatDateToString("MM-dd HH:mm")
                } else {
                    date?.formatDateToString("MM-dd")
                }
            } else {
                if(isNeedHM) {
                    date?.formatDateToString("yyyy-MM-dd HH:mm")
                } else {
                    date?.formatDateToString("yyyy-MM-dd")
                }
            }
        }
        return result
    }
}
