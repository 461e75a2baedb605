/*
 * Holds latitude, longitude and a GPS flag; every field defaults to null.
 */
package com.obnevio.general_framework.net.info

data class PointInfo(
    var gpsFlag: Int? = null,
    var lat: Double? = null,
    var lng: Double? = null,
)
