/*
 * Carries one vehicle model record as immutable values, with brandId and seriesId kept alongside
 * its own id.
 */
package com.obnevio.general_framework.bean

/**
 * Generated equality and copy() cover all fourteen fields.
 */
data class CarBrandsTypeDetailBean(
    val brandId: Int,
    val createOperId: Int,
    val createOperName: String,
    val createTime: String,
    val dataType: Int,
    val id: Int,
    val modelName: String,
    val modelStatus: Int,
    val remark: String,
    val seriesId: Int,
    val updateOperId: Int,
    val updateOperName: String,
    val updateTime: String,
    val vehicleModelImg: String
)
