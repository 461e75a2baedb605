/*
 * Holds upper limits for each fee category, the fee provider and tenant org id, and two fees kept
 * as strings.
 */
package com.obnevio.general_framework.bean

import java.io.Serializable

/**
 * Implements Serializable, so any added field must also be serializable.
 */
data class OtherFeeConfigBean(
    val flowProvider: String,//费用提供方
    val highSpeedFeeMaxVal: Int,//高速费上限,
    val othersFeeMaxVal: Int,//其他费用上限,
    val parkingFeeMaxVal: Int,//停车费上限,
    val roadBridgeFeeMaxVal: Int,//桥路费上限,
    val tenantOrgId: Int,
    val infoServiceFee: String,
    val redPacketFee: String
):  Serializable
