/*
 * Holds an order id, location point, reason text and tag id; all fields are nullable.
 */
package com.obnevio.general_framework.net.info

data class CancelOrderInfo(
    var orderId: String? = null,
    var point: PointInfo? = null,
    var reason: String? = null,
    var tagId: Int? = null,
)
