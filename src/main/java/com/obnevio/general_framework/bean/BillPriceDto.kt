/*
 * Holds one bill's price breakdown as eighteen Int fields for fees, distances and times; this code
 * does not fix their units.
 */
package com.obnevio.general_framework.bean

import java.io.Serializable

/**
 * No field is nullable or has a default, so every value must be supplied; Serializable permits
 * Java object serialization.
 */
data class BillPriceDto(
    val bridgeFee: Int,
    val capPrice: Int,
    val discountFee: Int,
    val emptyDistance: Int,
    val emptyFee: Int,
    val highwayFee: Int,
    val limitFee: Int,
    val limitPay: Int,
    val normalDistance: Int,
    val normalFee: Int,
    val normalTime: Int,
    val otherFee: Int,
    val parkFee: Int,
    val startFee: Int,
    val timeFee: Int,
    val timeRateFee: Int,
    val totalFee: Int,
    val urgentFee: Int
):Serializable{

}
