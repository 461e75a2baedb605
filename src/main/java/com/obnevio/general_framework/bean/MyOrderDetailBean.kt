/*
 * Carries one order's details, from route addresses and coordinates to status codes, fees and
 * advance-payment fields, as a Serializable data class that can pass whole through Java
 * serialization.
 */
package com.obnevio.general_framework.bean

import java.io.Serializable

/**
 * Only advanceStatus and isAdvance are var and can change after construction; serializing fails
 * unless the tags elements are Serializable too.
 */
data class MyOrderDetailBean(
    val acceptType: Int,
    val cancelOpt: Int,
    val cancelWrongWay: Int,
    val cityId: String,
    val departureTime: String,
    val fromAddress: String,
    val fromLat: Double,
    val fromLng: Double,
    val orderId: String,
    val orderStatus: Int,
    val passengerId: Int,
    val passengerPhone: String,
    val tenantOrgId: Int,
    val tenantSubOrgId: Int,
    val orderType: Int,
    val toAddress: String,
    val toLat: Double,
    val toLng: Double,
    val driverEstimateFee: String,
    val vehicleId: Int,
    val vehicleNo: String,
    //渠道
    val channel: String?,
    //预收金额
    val advancePayment:Int,
    val driverIncomeAmount:Int,
    val pasPayment:Int,
    val offTime:String?,
    val onTime:String?,
    val freeCommission:Boolean,
    val getTime:String,
    var advanceStatus:Int,
    var isAdvance: Int,
    val refuseAdvanceReason:String,
    val tags:ArrayList<tags>,
) :Serializable
