package com.obnevio.general_framework.viewmodel

/**
 * Sound record upload completion step; it does nothing when it runs.
 */
class SoundRecordUploadDone {
    // Completion step; nothing to do
    fun run() {
    }
}
