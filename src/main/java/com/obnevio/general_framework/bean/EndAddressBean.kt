/*
 * Holds an order's end location (area code, coordinates and name) as a mutable, Java-serializable
 * value.
 */
package com.obnevio.general_framework.bean

import java.io.Serializable

data class EndAddressBean(
    var endAreaCode: String,
    var endLat: Double,
    var endLng: Double,
    var endName: String,
    var orderId: String,
):Serializable
