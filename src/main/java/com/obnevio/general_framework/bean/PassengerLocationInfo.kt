package com.obnevio.general_framework.bean

/**
 * The passenger's last reported position.
 */
data class PassengerLocationInfo(
    val latitude: Double?,
    val longitude: Double?
) {
    /** The same position under the names OrderOngoing1Fragment.3 reads. */
    val lat get() = latitude
    val lng get() = longitude
}
