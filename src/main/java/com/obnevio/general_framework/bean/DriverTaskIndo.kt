/*
 * Holds three nullable Int figures, null by default, plus a nullable list of DriverTaskTimes
 * entries.
 */
package com.obnevio.general_framework.bean

data class DriverTaskIndo(
    val currentDealRate: Int? = null,
    val currentOnlineTime: Int? = null,
    val currentOrderCnt: Int? = null,
    val timeFinishInfoList: List<DriverTaskTimes>?,
)
