package com.obnevio.general_framework.bean

/**
 * Destination fields are stored as given; no check ties endAreaCode to the endLat and endLng
 * coordinates.
 */
data class DriverConfirmChangeEndPoint (
    var agree: Int,
    var endAreaCode: String, //目的地城市区号
    var endLat: Double, //目的地纬度
    var endLng: Double, //目的地经度
    var endName: String, //目的地名称
    var orderId: String //订单id
)
