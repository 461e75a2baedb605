/*
 * Holds one order's detail fields as an immutable value. Java serialization of it also needs
 * OrderAssess, BillPriceDto and each OrderOptDto to be Serializable.
 */
package com.obnevio.general_framework.bean

import java.io.Serializable

data class OrderDetailInfo(
    val driverIncomeAmount: Int,
    val cancelWrongWay: Int,
    val advancePayment: Int,
    val cancelOpt: Int,
    val orderStatus: Int,
    val fromAddress: String,
    val offTime: String,
    val onTime: String,
    val orderAssess: OrderAssess,
    val orderId: String,
    val orderOptDtos: List<OrderOptDto>,
    val passengerPhoneSuffix: String,
    val toAddress: String,
    val travelMetre: Int,
    val billPriceDto: BillPriceDto,
    val travelSecond: Long
) : Serializable
