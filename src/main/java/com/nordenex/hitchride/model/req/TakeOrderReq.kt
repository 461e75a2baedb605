/*
 * Carries arrival time string, GPS point and order id, all nullable.
 */
package com.nordenex.hitchride.model.req

import com.nordenex.hitchride.model.LocationPoint

class TakeOrderReq(
    val arrivalDeparturePointTime: String?,
    val gpsPoint: LocationPoint?,
    val orderId: String?,
)
