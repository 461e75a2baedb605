package com.obnevio.general_framework.viewmodel

import com.obnevio.lib_base.network.ResponseThrowable

// Error callback of the price query; the error is ignored.
internal class QueryPriceResultErrorHandler() {
    /**
     * Empty body, so the failure never reaches the view model.
     */
    fun run(throwable: ResponseThrowable) {
    }
}
