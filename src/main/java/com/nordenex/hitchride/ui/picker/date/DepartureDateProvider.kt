/*
 * Builds the three-level data for a departure time wheel: days, then hours, then minutes in
 * five-minute steps. The constructor raises any past bound to now, rounds both ends up to a
 * multiple of five minutes, and fills yearMonthDayList once, with each day holding its hour list
 * and each hour holding its minute list. The provider overrides only read that list, resolving an
 * hour or minute list from the chosen indexes.
 */
package com.nordenex.hitchride.ui.picker.date

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider
import com.galvolor.base.extension.diffDay
import java.util.Calendar
import java.util.Date
import kotlin.math.max

class DepartureDateProvider(sDate: Date, eDate: Date) : LinkageProvider {
    /**
     * 一级数据
     */
    private val yearMonthDayList: ArrayList<DepartureDateFirst> = arrayListOf()

    init {
        // 真实开始时间与结束时间
        var startDate = sDate
        var endDate = eDate
        // 当前时间
        val tempDate = Date()

        // 计算最早出发时间
        if (tempDate.time > sDate.time) {
            startDate = tempDate
        }

        // 计算最晚出发时间
        if (tempDate.time > eDate.time) {
            endDate = tempDate
        }

        // 保证开始时间不晚于结束时间
        if (startDate.time > endDate.time) {
            val earlierDate = endDate
            endDate = startDate
            startDate = earlierDate
        }

        val calendar = Calendar.getInstance()

        // 调整开始时间的分钟为5的倍数
        calendar.time = startDate
        // Rounds up: 10:07 gives mod 2 and adds 3 minutes to reach 10:10, while 10:58 becomes
        // 11:00, which can cross into the next day.
        var mod = calendar.get(Calendar.MINUTE) % 5
        calendar.add(Calendar.MINUTE, if(mod == 0) 0 else (5 - mod))
        startDate = calendar.time

        // 调整结束时间的分钟为5的倍数
        calendar.time = endDate
        mod = calendar.get(Calendar.MINUTE) % 5
        calendar.add(Calendar.MINUTE, if(mod == 0) 0 else (5 - mod))
        endDate = calendar.time

        // 总共天数
        val days = max(0, diffDay(endDate, startDate))

        for (i in 0..days) {
            if (i == days) {
                calendar.time = endDate
            }
            else if (i == 0) {
                calendar.time = startDate
            }
            else {
                calendar.time = startDate
                // Calendar is lenient by default, so a day past the end of the month rolls over
                // (Jan 30 plus 3 gives Feb 2), and the time of day stays that of startDate.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + i)
            }

            val hourList: ArrayList<DepartureDateSecond> = arrayListOf()

            // A whole day spans 00:00 to 23:55; the checks below narrow this on the start and end
            // days.
            var startH = 0
            var startM = 0
            var endH = 23
            var endM = 55

            val tmpCal = calendar.time
            if (diffDay(startDate, tmpCal) == 0) {
                calendar.time = startDate
                startH = calendar.get(Calendar.HOUR_OF_DAY)
                startM = calendar.get(Calendar.MINUTE)
            }

            if (diffDay(endDate, calendar.time) == 0) {
                calendar.time = endDate
                endH = calendar.get(Calendar.HOUR_OF_DAY)
                endM = calendar.get(Calendar.MINUTE)
            }

            // The lines above may move the calendar to startDate or endDate, so restoring it keeps
            // the day that createDatePicker receives.
            calendar.time = tmpCal

            for (j in startH..endH) {
                val minuteList: ArrayList<DepartureDateThird> = arrayListOf()
                hourList.add(DepartureDateSecond(hour = j, thirdList = minuteList))

                val miniH = if (j == startH) {
                    startM
                }
                else {
                    0
                }
                val maxM = if (j == endH) {
                    endM
                }
                else {
                    55
                }

                // Bounds are multiples of five, so startM 10 with maxM 55 gives ten entries: 10,
                // 15 … 55.
                for (minute in miniH..maxM step 5) {
                    minuteList.add(DepartureDateThird(minute))
                }
            }

            yearMonthDayList.add(DepartureDateFirst.createDatePicker(calendar, hourList))
        }

    }


    override fun firstLevelVisible(): Boolean = true

    override fun thirdLevelVisible(): Boolean = true

    override fun provideFirstData(): MutableList<DepartureDateFirst> = yearMonthDayList


    override fun linkageSecondData(firstIndex: Int): MutableList<DepartureDateSecond> =
        yearMonthDayList.getOrNull(firstIndex)?.secondList ?: arrayListOf()

    override fun linkageThirdData(firstIndex: Int, secondIndex: Int): MutableList<DepartureDateThird> =
        yearMonthDayList.getOrNull(firstIndex)?.secondList?.get(secondIndex)?.thirdList ?: arrayListOf()

    override fun findFirstIndex(firstValue: Any?): Int {
        // indexOf compares with equals and returns -1 when the value is absent.
        return yearMonthDayList.indexOf(firstValue)
    }

    override fun findSecondIndex(
        firstIndex: Int,
        secondValue: Any?
    ): Int {
        // DepartureDateSecond defines no equals, so only the same instance held here is found;
        // anything else gives -1.
        return linkageSecondData(firstIndex).indexOf(secondValue)
    }

    override fun findThirdIndex(
        firstIndex: Int,
        secondIndex: Int,
        thirdValue: Any?
    ): Int {
        // DepartureDateThird also lacks equals, so matching is by instance.
        return linkageThirdData(firstIndex, secondIndex).indexOf(thirdValue)
    }


}
