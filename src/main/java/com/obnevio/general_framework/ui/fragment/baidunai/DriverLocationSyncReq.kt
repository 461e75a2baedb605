/*
 * Bundles route data, event type, location, plate number, route type and time.
 */
package com.obnevio.general_framework.ui.fragment.baidunai

data class DriverLocationSyncReq(
    val data: RouteData,
    val eventType: String,
    val loc: LocBean,
    val plateNumber: String,
    val routeType: Int,
    val time: Long
)
