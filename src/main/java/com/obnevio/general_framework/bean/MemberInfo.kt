/*
 * Mutable data holder for one member's driver details and yesterday's totals, all kept as strings,
 * so the figures are not parsed into numbers.
 */
package com.obnevio.general_framework.bean

data class MemberInfo(
    var driverName: String,
    var driverPhone: String,
    var memberRole: String,
    var yesterdayFinishOrderNum: String,
    var yesterdayFlow: String,
    var yesterdayOnlineTime: String
)
