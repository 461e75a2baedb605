/*
 * Mutable holder for driver-licence fields; every property is nullable and defaults to null, so an
 * instance can be built empty and filled in later.
 */
package com.obnevio.general_framework.bean

data class OcrDriverLicenceBean(
    var addr: String? = null,
    var archiveNo: String? = null,
    var backName: String? = null,
    var backNum: String? = null,
    var driverId: Int? = null,
    var endDate: String? = null,
    var issueDate: String? = null,
    var name: String? = null,
    var num: String? = null,
    var sex: String? = null,
    var startDate: String? = null,
    var vehicleType: String? = null
)
