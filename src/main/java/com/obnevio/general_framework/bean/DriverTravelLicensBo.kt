/*
 * Holds vehicle info before and after, with an Int id, review status and review text.
 */
package com.obnevio.general_framework.bean

data class DriverTravelLicensBo(
    val beforeVehicleInfo: String,
    val id: Int,
    val reviewContent: String,
    val reviewStatus: Int,
    val vehicleInfo: String,
)
