package com.obnevio.general_framework.bean

/**
 *
 * @description：首页进行的订单周期消息
 */
data class RunningOrderInfo(var info: RunningOrderBean? =null, var type: String? =null)
