/*
 * Mutable data holder for a driver report; every property is nullable and defaults to null.
 */
package com.obnevio.general_framework.net.info

data class SaveDriverReportInfo(
    var animalHeat: String? = null,
    var driverId: Int? = null,
    var reportType: Int? = null,
    var reportUrl: String? = null
)
