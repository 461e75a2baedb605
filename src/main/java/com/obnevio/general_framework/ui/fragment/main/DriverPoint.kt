package com.obnevio.general_framework.ui.fragment.main

import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 * Distances between the driver's position and points of the route.
 */
object DriverPoint {
    private const val EARTH_RADIUS = 6371008.8

    /** great-circle distance in metres; an unknown driver position counts as out of any range */
    fun distance(from: LatLng?, to: LatLng): Double {
        if (from == null) return Double.MAX_VALUE
        val dLat = Math.toRadians(to.latitude - from.latitude)
        val dLng = Math.toRadians(to.longitude - from.longitude)
        val a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(from.latitude)) *
                Math.cos(Math.toRadians(to.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2)
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(a))
    }
}
