/*
 * Holds one vehicle record as read-only fields: owner, plate, engine and vin text, several URL and
 * path strings, review status and content, and numeric brand, series and color ids kept beside
 * their names.
 */
package com.obnevio.general_framework.bean

/**
 * Every field is non-null, and the generated equals, hashCode and copy cover all of them.
 */
data class VehicleTravelLicensDetailBo(
    val addr: String, 
    val backUrl: String,
    val vehcileCity: String,
    val certificateUrl: String, val certificateBackUrl: String,
    val certificateBackCompletePath: String,
    val cityId: String, val engineNum: String, val faceUrl: String, val issueDate: String,
    val model: String, val owner: String, val plateNum: String, val registerDate: String,
    val reviewContent: String, val reviewStatus: Int,
    val url: String, val useCharacter: String, val vehicleBackUrl: String, val vehicleBrandId: Int,
    val vehicleBrandName: String, val vehicleColor: String, val vehicleColorId: Int, val vehicleFaceUrl: String,
    val vehicleSeriesId: Int, val vehicleSeriesName: String, val vehicleType: String, val vin: String
)
