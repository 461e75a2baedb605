/*
 * Holds an order's remaining distance and duration, both as strings, with the device's time and
 * position.
 */
package com.obnevio.general_framework.bean

data class OrderRemainMessage (
    var deviceTime: String,
    var lat: Double,
    var lng: Double,
    var orderId: String,
    var remainingDistance: String,
    var remainingDuration: String
)
