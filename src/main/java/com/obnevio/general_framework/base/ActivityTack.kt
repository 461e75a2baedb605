package com.obnevio.general_framework.base

import android.app.Activity

/**
 * The app's open activities, in the order they were opened.
 */
class ActivityTack private constructor() {

    private val activities = ArrayList<Activity>()

    fun addActivity(activity: Activity) {
        if (!activities.contains(activity)) activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    companion object {
        private val INSTANCE = ActivityTack()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
