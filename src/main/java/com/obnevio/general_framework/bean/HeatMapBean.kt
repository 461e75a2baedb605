/*
 * Groups a read-only list of LatLngInfo points into a single value.
 */
package com.obnevio.general_framework.bean

data class HeatMapBean(
    val points: List<LatLngInfo>
)
