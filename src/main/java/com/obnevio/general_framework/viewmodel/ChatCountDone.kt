package com.obnevio.general_framework.viewmodel

/**
 * Completion hook for the chat count request; intentionally does nothing.
 */
suspend fun MainViewModel.chatCountDone(){
    // Nothing to do once the request has finished.
}
