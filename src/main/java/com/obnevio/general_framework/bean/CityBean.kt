/*
 * City record with coordinates and create/update fields, where only letters can be reassigned
 * after construction.
 */
package com.obnevio.general_framework.bean

/**
 * Data class equality compares all thirteen constructor fields.
 */
data class CityBean(
    var letters: String,
    val cityId: String,
    val cityName: String,
    val createOperId: Int,
    val createOperName: String,
    val createTime: String,
    val ddCityId: String,
    val lat: Double,
    val lng: Double,
    val provinceId: String,
    val updateOperId: Int,
    val updateOperName: String,
    val updateTime: String
)
