/*
 * Describes a route by distance, duration, polyline string and road-condition segments.
 */
package com.obnevio.general_framework.ui.fragment.baidunai

import java.util.ArrayList

data class RouteData(
    val distance: Int,
    val duration: Int,
    val polyline: String,
    val roadConditions: ArrayList<PolyBean>
)
