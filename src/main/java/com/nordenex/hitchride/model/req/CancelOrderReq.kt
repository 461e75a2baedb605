/*
 * Carries an order id and cancel reason, both of them nullable.
 */
package com.nordenex.hitchride.model.req

class CancelOrderReq(
    val orderId: String?,
    val cancelReason: String?
)
