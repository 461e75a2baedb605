/*
 * Converts a Tencent map coordinate into Baidu coordinates through a single shared instance.
 */
package com.nordenex.hitchride.manager

import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class MapManager private constructor() {
    companion object {
        private const val TAG = "MapManager"

        @JvmField
        val instance = MapManager()
    }

    /**
     * 腾讯转百度
     */
    fun tencentToBaidu(lat: Double, lon: Double): LatLng {
        val x = lon
        val y = lat
        // Treats longitude and latitude as a point in polar form, adds small sine and cosine
        // offsets to the radius and angle, then converts back and adds a fixed shift on both axes.
        val z = sqrt(x * x + y * y) + 0.00002 * sin(y * PI)
        val theta = atan2(y, x) + 0.000003 * cos(x * PI)
        val bdLon = z * cos(theta) + 0.0065
        val bdLat = z * sin(theta) + 0.006
        return LatLng(bdLat, bdLon)
    }
}
