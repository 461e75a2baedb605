/*
 * Pairs an optional start and end location and names the route by their addresses.
 */
package com.nordenex.hitchride.model

import android.content.Context
import com.nordenex.hitchride.R

/**
 * 创建描述：起点到终点
 *
 */
class StartEndPoint(
    val startPoint: LocationPoint?,
    val endPoint: LocationPoint?
) {
    fun getTitle(context: Context): String? {
        val startName = startPoint?.address
        val endName = endPoint?.address
        // Joins both addresses with a dash when both are non-blank, otherwise uses whichever one
        // is present, and falls back to the localized start-end label when neither is.
        var title = if (!startName.isNullOrBlank() && !endName.isNullOrBlank()) {
            "$startName - $endName"
        } else if (!startName.isNullOrBlank()) {
            startName
        } else if (!endName.isNullOrBlank()) {
            endName
        } else {
            context.getString(R.string.start_end_point)
        }
        return title
    }
}
