/*
 * Mutable data holder for a driver's license certificate fields; every property is nullable and
 * defaults to null.
 */
package com.obnevio.general_framework.net.info

data class SaveDriverNetCarLicenseInfo(
    var certificateNumber: String? = null,
    var certificateUrl: String? = null,
    var driverId: Int? = null,
    var onlineLicenseEndDate: String? = null
)
