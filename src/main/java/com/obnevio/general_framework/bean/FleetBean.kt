/*
 * Holds a fleet driver's name, phone, role code and nullable yesterday statistics.
 */
package com.obnevio.general_framework.bean

data class FleetBean(
    var driverName: String,
    var driverPhone: String,
    var memberRole: Int,
    var yesterdayFinishOrderNum: String?,
    var yesterdayFlow: String?,
    var yesterdayOnlineTime: String?
)
