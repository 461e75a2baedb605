/*
 * Mutable record pairing the animalHeat string with integer reportType and state.
 */
package com.obnevio.general_framework.bean

data class DriverReportBean(
    var animalHeat: String,
    var reportType: Int,
    var state: Int
)
