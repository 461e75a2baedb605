/*
 * Needs a GPS point, order id and phone suffix; operateType defaults to 2.
 */
package com.nordenex.hitchride.model.req

import com.nordenex.hitchride.model.LocationPoint

class StartOrderReq(
    val gpsPoint: LocationPoint,
    val orderId: String,
    val phoneSuffix: String,
    val operateType: Int = 2,
)
