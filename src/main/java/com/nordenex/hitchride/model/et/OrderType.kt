/*
 * Distinguishes exclusive from car-pooling orders by codes 0 and 1, with a lookup and a
 * locale-resolved title.
 */
package com.nordenex.hitchride.model.et

import android.content.Context

import com.nordenex.hitchride.R

enum class OrderType(val type: Int, val titleRes: Int) {
    EXCLUSIVE(0, R.string.exclusive),
    CAR_POOLING(1, R.string.car_pooling),
    ;

    companion object {
        /**
         * Null or any other code returns null.
         */
        fun getOrderTypeWithType(type: Int?) = values().find { it.type == type }
    }

    fun getTitle(context: Context): String = context.getString(titleRes)
}
