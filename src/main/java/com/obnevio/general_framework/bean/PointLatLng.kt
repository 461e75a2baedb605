/*
 * Coordinate pair kept as strings, so nothing here checks numeric range.
 */
package com.obnevio.general_framework.bean

data class PointLatLng(
    val latitude: String,
    val longitude: String
)
