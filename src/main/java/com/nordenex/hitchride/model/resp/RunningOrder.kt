/*
 * Carries the running-order summary. Its fields can be assigned only inside the class. Outside
 * code reads them through the derived display values, which are recomputed on each read.
 */
package com.nordenex.hitchride.model.resp

import com.nordenex.hitchride.model.TodayTomorrowDate
import com.nordenex.hitchride.model.et.OrderStatus

class RunningOrder : TodayTomorrowDate() {
    var arrivalDeparturePointTime: String? = null
        private set
    var endPointName: String? = null
        private set
    var orderId: String? = null
        private set
    var startPointName: String? = null
        private set
    var status = 0
        private set
    var totalOrder = 0
        private set

    /**
     * Uses the inherited today/tomorrow formatting of arrivalDeparturePointTime.
     */
    val dateTitle get() = getTodayTomorrowDate(arrivalDeparturePointTime)

    val orderStatus get() = OrderStatus.getOrderStatusWithStatus(status)

    /**
     * For example, a totalOrder of 3 gives "共3个行程".
     */
    val totalOrderFormat get() = "共${totalOrder}个行程"
}
