/*
 * Builds a display title for recommendation filters from whichever of its three optional choices
 * are set.
 */
package com.nordenex.hitchride.model

import android.content.Context
import com.nordenex.hitchride.R
import com.nordenex.hitchride.model.et.DistanceRadiusType
import com.nordenex.hitchride.model.et.OrderType
import com.nordenex.hitchride.model.et.StartDateType

/**
 * 创建描述：推荐筛选条件
 *
 */
class RecommendFilter(
    /** 出行时间 */
    val startDateType: StartDateType?,

    /** 订单类型 */
    val orderType: OrderType?,

    /** 顺路距离 */
    val distanceRadius: DistanceRadiusType?

) {
    fun getTitle(context: Context): String {
        val stringBuilder = StringBuilder()
        startDateType?.getTitle(context)?.let { stringBuilder.append(it).append(",") }
        orderType?.getTitle(context)?.let { stringBuilder.append(it).append(",") }
        distanceRadius?.getTitle(context)?.let { stringBuilder.append(it).append(",") }
        // Each present title was appended with a trailing comma, so the last comma is cut: date
        // and distance set gives "A,B," and then "A,B".
        var result = if ("," == stringBuilder.lastOrNull()?.toString()) {
            stringBuilder.substring(0, stringBuilder.lastIndexOf(","))
        } else {
            stringBuilder.toString()
        }
        // With nothing selected the builder stays empty, so the generic filter label is shown
        // instead.
        if (result.isBlank()) {
            result = context.getString(R.string.filter)
        }
        return result
    }
}
