package com.galvolor.base.updater.listener

import com.galvolor.base.updater.UpdateChecker

/**
 * Hears how an update check ended.
 */
interface OnUpdateCheckListener {
    /** an update was found; return true when handled here, false to show the updater screen */
    fun onSuccess(checker: UpdateChecker): Boolean

    /** no update information could be had */
    fun onFailed(msg: String?)
}
