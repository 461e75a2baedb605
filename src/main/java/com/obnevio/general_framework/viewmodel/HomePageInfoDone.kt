package com.obnevio.general_framework.viewmodel

/**
 * Completion hook for the home page request; intentionally does nothing.
 */
suspend fun MainViewModel.homePageInfoDone(){
    // Nothing to do once the request has finished.
}
