package com.obnevio.general_framework.viewmodel

// Completion callback of the user message query; does nothing.
internal class QueryUserMessageCompletion {
    /**
     * Nothing runs after the message query finishes.
     */
    fun run() {
    }
}
