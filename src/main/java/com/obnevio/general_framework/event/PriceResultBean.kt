/*
 * Holds one mutable integer totalFee; this class does not fix its unit.
 */
package com.obnevio.general_framework.event

data class PriceResultBean(
    var totalFee: Int
)
