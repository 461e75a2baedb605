/*
 * Holds the data that decides whether a driver may cancel: cancel tags, amounts, limits, counts
 * and a wait time.
 */
package com.obnevio.general_framework.bean

import java.io.Serializable

/**
 * cancelTags is a non-null List, so an empty list rather than null means there are no tags.
 */
data class CanDriverCancelBean(
    val cancelTags: List<CancelTag>,
    val driverRes: Boolean,
    val driverIrrAmount: Int,
    val driverIrrMinute: Int,
    val driverMaxResNum: Int,
    val passengerResDriverAmount: Int,
    val remainingTimes: Int,
    val waitTime: Int
):Serializable{

}
