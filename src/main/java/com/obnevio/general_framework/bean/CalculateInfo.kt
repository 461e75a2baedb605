/*
 * Holds one calculated driver statistics record, identified by id and driverId.
 */
package com.obnevio.general_framework.bean

/**
 * Unlike the other beans here it is not Serializable, and every field is required.
 */
data class CalculateInfo(
    val acceptRate: Int,
    val calculateDate: String,
    val driverAcceptOrder: Int,
    val driverCancelOrder: Int,
    val driverId: Int,
    val id: Int,
    val onlineTime: Int,
    val payableAmount: Int
)
