/*
 * Wraps a list of orders under the field name datas.
 */
package com.nordenex.hitchride.model.resp

class OrderListResp(
    val datas: List<OrderInfo>)
