package com.obnevio.general_framework.ui.fragment.main

/**
 * A location fix handed to the order-listening SDK: position, accuracy in metres, speed in m/s,
 * bearing in degrees, and the city it lies in.
 */
data class SLocation(
    val lat: Double,
    val lng: Double,
    val accuracy: Float,
    val speed: Float,
    val bearing: Float,
    val cityCode: String?,
    val city: String?
)
