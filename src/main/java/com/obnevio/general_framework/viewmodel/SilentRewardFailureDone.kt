package com.obnevio.general_framework.viewmodel

/**
 * Silent reward failures end here and reach no observer.
 */
class SilentRewardFailureDone {
    // Failure handler; the error is ignored
    fun run() {
    }
}
