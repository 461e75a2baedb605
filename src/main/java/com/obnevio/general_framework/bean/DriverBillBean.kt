package com.obnevio.general_framework.bean

/**
 * 司机端收益账单列表bean
 */
data class DriverBillBean(
    val totalFee: Int,//收益总金额	int
)
