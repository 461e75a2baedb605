package com.obnevio.general_framework.viewmodel

/**
 * Completion hook for the chat enable request; intentionally does nothing.
 */
suspend fun MainViewModel.chatEnableDone(){
    // Nothing to do once the request has finished.
}
