/*
 * Carries one running order: route endpoints with coordinates, passenger, vehicle, status codes
 * and payment flags, all read-only properties.
 */
package com.obnevio.general_framework.bean

import java.util.ArrayList

/**
 * Only openOid is nullable; tags is a mutable java.util.ArrayList, so its contents can still
 * change even though the property is a val.
 */
data class RunningOrderBean(
    val acceptType: Int,
    val cancelOpt: Int,
    val cancelWrongWay: Int,
    val cityId: String,
    val departureTime: String,
    val fromAddress: String,
    val fromLat: Double,
    val fromLng: Double,
    val orderId: String,
    val continuousOrder: String,
    val orderStatus: Int,
    val passengerId: Int,
    val passengerPhone: String,
    val tenantOrgId: Int,
    val tenantSubOrgId: Int,
    val toAddress: String,
    val toLat: Double,
    val toLng: Double,
    val vehicleId: Int,
    val valuationType: Int,
    val openOid: String?,
    val vehicleNo: String,
    val freeCommission: Boolean,
    val channel: String,
    val tags: ArrayList<tags>,
    val cashOrder: Boolean,
    val cashPayLike: String
)
