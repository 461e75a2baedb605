/*
 * Base order summary whose status drives both a status lookup and a localized status title.
 * Subclasses can extend it.
 */
package com.nordenex.hitchride.model.resp

import android.content.Context
import com.nordenex.hitchride.model.TodayTomorrowDate
import com.nordenex.hitchride.model.et.OrderStatus

open class SimpleOrder : TodayTomorrowDate() {
    var arrivalDeparturePointTime: String? = null
        private set
    var endPointName: String? = null
        private set
    var startPointName: String? = null
        private set
    /**
     * Unlike the other fields, status is publicly settable. orderStatus and getStatusTitle follow
     * any later change.
     */
    var status = 0

    val orderStatus get() = OrderStatus.getOrderStatusWithStatus(status)

    /**
     * Returns null when status maps to no OrderStatus or that status has no titleRes. Otherwise it
     * returns the resolved string.
     */
    fun getStatusTitle(context: Context): String? {
        val orderStatus = OrderStatus.getOrderStatusWithStatus(status)
        orderStatus?.titleRes?.let { return context.getString(it) }
        return null

    }
}
