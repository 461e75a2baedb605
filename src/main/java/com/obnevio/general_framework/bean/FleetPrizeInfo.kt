/*
 * Describes one fleet prize record, with amount and time kept as strings alongside activity,
 * captain and fleet ids and names.
 */
package com.obnevio.general_framework.bean

data class FleetPrizeInfo(
    var amount: String,
    var cityId: String,
    var fleetActId: Int,
    var fleetActName: String,
    var fleetCaptainId: Int,
    var fleetCaptainName: String,
    var fleetId: Int,
    var fleetName: String,
    var id: Int,
    var status: Int,
    var time: String
)
