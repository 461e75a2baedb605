/*
 * Defines three radius options, 3, 5 and 10, each with a label resource that getTitle resolves
 * through a context.
 */
package com.nordenex.hitchride.model.et

import android.content.Context

import com.nordenex.hitchride.R

enum class DistanceRadiusType(val distance: Int, val titleRes: Int) {
    LESS_THAN_KM3(3, R.string.less_than_km3),
    LESS_THAN_KM5(5, R.string.less_than_km5),
    LESS_THAN_KM10(10, R.string.less_than_km10),
    ;

    fun getTitle(context: Context): String = context.getString(titleRes)
}
