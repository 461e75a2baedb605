/*
 * Query for one page of messages of a driver's order.
 */
package com.obnevio.general_framework.bean

 class OrderMsgReq(
    val driverId: Int,
    val orderId: String,
    val pageNo: Int,
    val pageSize: Int,
)
