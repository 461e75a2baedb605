/*
 * Lists three relative start days, today through the day after, each resolving its label through a
 * context.
 */
package com.nordenex.hitchride.model.et

import android.content.Context

import com.nordenex.hitchride.R

enum class StartDateType(val titleRes: Int) {
    TODAY(R.string.today),
    TOMORROW(R.string.tomorrow),
    AFTER_TOMORROW(R.string.after_tomorrow),
    ;

    fun getTitle(context: Context): String = context.getString(titleRes)
}
