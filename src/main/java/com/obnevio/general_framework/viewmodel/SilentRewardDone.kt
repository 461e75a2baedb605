package com.obnevio.general_framework.viewmodel

/**
 * Silent reward completion step; it has no work and no side effects.
 */
class SilentRewardDone {
    // Completion step; nothing to do
    fun run() {
    }
}
