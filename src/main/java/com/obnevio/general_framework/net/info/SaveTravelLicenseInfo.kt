/*
 * Holds one vehicle licence record as an immutable value: plate number, VIN, engine number, owner,
 * address, dates, use character, brand, series and colour ids with names, plus URLs for
 * certificate and vehicle front and back images.
 */
package com.obnevio.general_framework.net.info

/**
 * Every property is nullable and defaults to null, so callers set only the fields they have, by
 * named arguments.
 */
data class SaveTravelLicenseInfo(

    val addr: String? = null,
    val certificateUrl: String? = null,
    val certificateBackUrl: String? = null,
    val cityId: String? = null,
    val driverId: Int? = null,
    val engineNum: String? = null,
    val issueDate: String? = null,
    val model: String? = null,
    val owner: String? = null,
    val plateNum: String? = null,
    val registerDate: String? = null,
    val useCharacter: String? = null,
    val vehcileCity: String? = null,
    val vehicleBackUrl: String? = null,
    val vehicleBrandId: Int? = null,
    val vehicleBrandName: String? = null,
    val vehicleColor: String? = null,
    val vehicleColorId: Int? = null,
    val vehicleFaceUrl: String? = null,
    val vehicleSeriesId: Int? = null,
    val vehicleSeriesName: String? = null,
    val vehicleType: String? = null,
    val vin: String? = null

)
