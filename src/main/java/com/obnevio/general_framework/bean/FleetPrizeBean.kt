/*
 * Wraps a nullable list of prize entries with a separate nullable total.
 */
package com.obnevio.general_framework.bean

data class FleetPrizeBean(
    var datas: List<FleetPrizeInfo>?,
    var total: Int?
)
