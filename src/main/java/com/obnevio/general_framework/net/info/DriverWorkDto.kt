/*
 * Pairs a required work status with an optional location point.
 */
package com.obnevio.general_framework.net.info

data class DriverWorkDto(
    var workStatus: Int,
    var point: PointInfo? = null
)
