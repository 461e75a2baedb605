/*
 * Pairs an anomaly flag with an integer fee estimate defaulting to 0.
 */
package com.obnevio.general_framework.bean

data class OrderCostIsNormalBean(
    val estimateFee: Int = 0,
    val orderCostAnomaliesFlag: Boolean
)
