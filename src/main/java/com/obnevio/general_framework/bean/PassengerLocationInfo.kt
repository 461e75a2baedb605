package com.obnevio.general_framework.bean

/**
 * The passenger's last reported position.
 */
data class PassengerLocationInfo(
    val latitude: Double?,
    val longitude: Double?
)
