package com.obnevio.general_framework.ui.fragment.main

/**
 * The passenger's position as sent to the other side of the order's data stream.
 */
data class PassengerLocation(
    val lat: Double,
    val lng: Double
)
