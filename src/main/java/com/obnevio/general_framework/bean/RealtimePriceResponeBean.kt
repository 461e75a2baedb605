package com.obnevio.general_framework.bean

import java.io.Serializable

/**
 * 实时计价详情
 */
data class RealtimePriceResponeBean(
    var orderId: String? = null,
    var driverId: Int? = null,
    var totalFee: Int? = null
) : Serializable
