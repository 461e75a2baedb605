package com.obnevio.general_framework.viewmodel

/**
 * Confirm completion step; it does no work, so nothing runs after a confirm.
 */
class ConfirmDone {
    // Completion step; nothing to do
    fun run() {
    }
}
