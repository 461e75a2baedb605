package com.obnevio.general_framework.viewmodel

/**
 * Order setting completion step; it has no work and no side effects.
 */
class OrderSettingDone {
    // Completion step; nothing to do
    fun run() {
    }
}
