/*
 * Names who cancelled an order, by integer type 1 to 4, each with a fixed display title.
 */
package com.nordenex.hitchride.model.et

enum class OrderCancelType(val type: Int, val title: String) {
    PASSENGER(1, "乘客取消"),
    AUTO(2, "自动取消"),
    DRIVER(3, "您主动取消"),
    CS(4, "客服取消"),
    ;

    companion object {
        fun getCancelType(type: Int) = values().find { it.type == type }
    }
}
