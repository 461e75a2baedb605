/*
 * Carries an order's new end point: area code, coordinates, name.
 */
package com.obnevio.general_framework.bean

data class ChangeEndEvent(
    var endAreaCode: String,
    var endLat: Double,
    var endLng: Double,
    var endName: String,
    var orderId: String
)
