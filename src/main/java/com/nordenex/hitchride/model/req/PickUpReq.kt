/*
 * Carries a nullable GPS point and a nullable order id.
 */
package com.nordenex.hitchride.model.req

import com.nordenex.hitchride.model.LocationPoint

class PickUpReq(
    val gpsPoint: LocationPoint?,
    val orderId: String?
)
