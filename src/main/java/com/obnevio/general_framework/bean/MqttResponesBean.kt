/*
 * Holds one order's details as a Java-serializable data class: id, status, voice text, departure,
 * distance, from and to addresses, start coordinates and fee.
 */
package com.obnevio.general_framework.bean

import java.io.Serializable

/**
 * The six trip fields have no default and must be given; a non-null dto must itself be
 * serializable or writing this object fails.
 */
data class MqttResponesBean(
    var dto: EndAddressBean? = null,
    // 订单id
    var orderId: String? = null,
    // 订单状态
    var orderStatus: Int? = null,
    //播报内容
    var orderVoice: String? = null,
    val departureTime: String,
    // 预计距离
    val distance: String,
    // 出发地址
    val fromAddress: String,
    // 目的地址
    val toAddress: String,
    val fromLat: Double,
    val fromLng: Double,
    // 司机预估费用
    val driverEstimateFee: String = "",
) : Serializable
