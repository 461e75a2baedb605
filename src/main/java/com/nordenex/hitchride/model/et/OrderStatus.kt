/*
 * Maps integer order status codes, ascending from 10 to 1000, to named stages with label
 * resources.
 */
package com.nordenex.hitchride.model.et

import com.nordenex.hitchride.R

/**
 * Description：包含乘客所有订单状态
 */
enum class OrderStatus(val status: Int, val titleRes: Int) {
    ORDER_SENDING(10, R.string.order_sending),
    ORDER_RECEIVED(20, R.string.order_received),
    DEPART_PICK_UP_PASSENGER(50, R.string.depart_pick_up_passenger),
    ARRIVED_START(100, R.string.arrived_start),
    PASSENGERS_ON_THEIR_WAY(200, R.string.passengers_on_their_way),
    ARRIVED_END(260, R.string.arrived_end),
    /**
     * Shares its label with ARRIVED_END; only the code 300 tells the two apart.
     */
    ARRIVED_END_OTHER(300, R.string.arrived_end),
    ORDER_CANCEL(1000, R.string.order_cancel),
    ;

    companion object {
        /**
         * A null or unlisted status yields null.
         */
        fun getOrderStatusWithStatus(status: Int?) = values().find { it.status == status }
    }
}
