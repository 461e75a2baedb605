/*
 * Holds a GPS point and order id; confirm defaults to true.
 */
package com.nordenex.hitchride.model.req

import com.nordenex.hitchride.model.LocationPoint

class ArrivalStartEndReq(
    val gpsPoint: LocationPoint?,
    val orderId: String?,
    val confirm: Boolean = true,
)
