/*
 * Defines four order selection options with integer codes 1 to 4 and a label resource each.
 */
package com.nordenex.hitchride.model.et

import com.nordenex.hitchride.R

enum class OrderSelection(val orderType: Int, val titleRes: Int) {
    MASTER(1, R.string.order_master),
    EARLIEST_DEPARTURE(2, R.string.earliest_departure),
    NEAREST_START(3, R.string.nearest_start),
    HIGHEST_PRICE(4, R.string.highest_price),
}
