/*
 * Serializable location whose coordinates are kept as nullable strings and read as doubles on
 * demand.
 */
package com.nordenex.hitchride.model

import com.galvolor.base.extension.toDoubleWithDefault
import java.io.Serializable

class LocationPoint(
    val lat: String?,
    val lng: String?,
    /** 地址  */
    val address: String? = null,
    val city: String? = null,
) : Serializable {
    fun getLatDouble(defaultLat: Double = 0.0): Double {
        return lat.getDouble() ?: defaultLat
    }

    fun getLngDouble(defaultLng: Double = 0.0): Double {
        return lng.getDouble() ?: defaultLng
    }

    private fun String?.getDouble(): Double? {
        return this?.toDoubleWithDefault(0.0)
    }
}
