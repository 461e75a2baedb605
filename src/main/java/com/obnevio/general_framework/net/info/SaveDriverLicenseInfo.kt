/*
 * Mutable record of fourteen nullable fields, thirteen strings and one integer, all defaulting to
 * null.
 */
package com.obnevio.general_framework.net.info

/**
 * Data class equality compares every field, nulls included.
 */
data class SaveDriverLicenseInfo(
    var certificateBackUrl: String? = null,
    var certificateFaceUrl: String? = null,
    var driverId: Int? = null,
    var addr: String? = null,
    var endDate: String? = null,
    var issueDate: String? = null,
    var name: String? = null,
    var num: String? = null,
    var sex: String? = null,
    var startDate: String? = null,
    var vehicleType: String? = null,
    var archiveNo: String? = null,
    var backName: String? = null,
    var backNum: String? = null
)
