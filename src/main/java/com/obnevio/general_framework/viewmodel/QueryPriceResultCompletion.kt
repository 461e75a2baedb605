package com.obnevio.general_framework.viewmodel

// Completion callback of the price query; does nothing.
internal class QueryPriceResultCompletion {
    /**
     * Nothing runs after the query finishes.
     */
    fun run() {
    }
}
