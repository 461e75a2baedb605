/*
 * Carries one color record as immutable values: the color and colorCode strings plus creator and
 * updater details.
 */
package com.obnevio.general_framework.bean

/**
 * Generated equality compares all ten fields, id included.
 */
data class CarColorsBean(
    val color: String,
    val createOperId: Int,
    val createOperName: String,
    val createTime: String,
    val id: Int,
    val remark: String,
    val updateOperId: Int,
    val updateOperName: String,
    val updateTime: String,
    val colorCode: String

)
