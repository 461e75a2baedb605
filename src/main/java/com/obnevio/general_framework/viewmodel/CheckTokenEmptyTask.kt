/*
 * Its run method takes a ResponseThrowable, but the empty body ignores it.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.lib_base.network.ResponseThrowable

internal class CheckTokenEmptyTask {
    fun run(throwable: ResponseThrowable) {

    }
}
