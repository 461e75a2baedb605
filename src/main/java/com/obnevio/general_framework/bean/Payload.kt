/*
 * Location report record whose coordinates, speed and bearing are all held as strings, with time
 * as a Long.
 */
package com.obnevio.general_framework.bean

data class Payload(
    val address: String,
    val cityCode: String,
    val driverId: String,
    val drivercityId: String,
    val lat: String,
    val lng: String,
    val tenantId: String,
    val time: Long,
    var bearing: String? = null,
    val speed: String? = null,
    val locationType: String? = null
)
