/*
 * Holds start and end time frames and a finished order count, all kept as strings.
 */
package com.obnevio.general_framework.bean

data class DriverTaskTimes(
    val endTimeFrame: String,
    val finishOrderNum: String,
    val startTimeFrame: String,
)
