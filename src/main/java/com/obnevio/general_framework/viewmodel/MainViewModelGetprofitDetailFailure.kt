/*
 * An empty suspend function that ignores the ResponseThrowable passed to it.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.lib_base.network.ResponseThrowable

suspend fun getprofitDetailFailure(e: ResponseThrowable) {
}
