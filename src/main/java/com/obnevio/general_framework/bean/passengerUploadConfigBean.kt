package com.obnevio.general_framework.bean

/**
 * passengerTemperature 体温检测
 * passengerHealthCode  乘客健康码检测
 */
data class passengerUploadConfigBean(
    val passengerHealthCode: Boolean,
    val passengerTemperature: Boolean
)
