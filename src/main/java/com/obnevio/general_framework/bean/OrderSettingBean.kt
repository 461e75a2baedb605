/*
 * Holds two order-type switches, both on by default, each paired with an integer setting
 * defaulting to -1.
 */
package com.obnevio.general_framework.bean

data class OrderSettingBean(
    var acceptCapPriceSwitch: Boolean = true,// 最高承载价重单
    var concatenatorSwitch: Boolean = true,// 联程单
    var acceptCapPriceOrder: Int = -1,//最高承载价重单
    var concatenatorOrder: Int = -1,//联程单
)
