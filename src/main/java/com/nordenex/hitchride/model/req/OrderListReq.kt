/*
 * Requests page pageNo of a type, twenty per page unless overridden.
 */
package com.nordenex.hitchride.model.req

class OrderListReq(
    val type: Int,
    val pageNo: Int,
    val pageSize: Int = 20,
    val countFlag: Boolean = false
)
