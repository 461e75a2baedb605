/*
 * Unwraps server response flows: upstream runs on Dispatchers.IO, each successful response emits
 * its data, which may be null, and a failed one throws ResponseThrowable with the server's code
 * and message, ending the flow.
 */
package com.obnevio.lib_base.util

import com.obnevio.lib_base.base.IBaseResponse
import com.obnevio.lib_base.network.ResponseThrowable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

fun <T> Flow<IBaseResponse<T>>.applyTransform(): Flow<T?> =
    flowOn(Dispatchers.IO).map { response ->
        when (response.isSuccess()) {
            true -> response.data()
            else -> throw ResponseThrowable(response.errorCode(), response.errorMsg())
        }
    }
