/*
 * Holds optional flags, order id, phone suffix, location and four fee amounts, all defaulting to
 * null.
 */
package com.obnevio.general_framework.net.info

/**
 * A plain class rather than a data class, so equals and toString are not generated from the
 * fields.
 */
class OrderOptInfo(
    var estimateFee: Boolean? = null,
    var far: Boolean? = null,
    var orderId: String? = null,
    var passengerPhoneSuffix: String? = null,
    var point: PointInfo? = null,
    var highSpeedFee: Int? = null,// 高速费
    var parkingFee: Int? = null,// 停车费
    var roadBridgeFee: Int? = null,// 过桥费
    var othersFee: Int? = null// 其它费用
)
