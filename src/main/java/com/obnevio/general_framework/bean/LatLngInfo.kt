/*
 * Pairs a latitude and a longitude as two Double values, compared by value.
 */
package com.obnevio.general_framework.bean

data class LatLngInfo(
    val lat: Double,
    val lng: Double
)
