package com.obnevio.general_framework.ui.fragment.main

import android.app.Activity

/**
 * Transitions played when an order screen's activity is finished or started.
 */
object AnimUtils {
    /**
     * Call right after finish() or startActivity(): 1 slides the closing screen out to the right,
     * any other value slides the new screen in from the left.
     */
    fun slide(activity: Activity, type: Int) {
        if (type == 1) {
            activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
        } else {
            activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out)
        }
    }
}
