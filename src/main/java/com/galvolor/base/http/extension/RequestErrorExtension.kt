package com.galvolor.base.http.extension

import com.galvolor.base.http.manager.HttpManager
import com.galvolor.base.http.model.NetworkException
import com.google.gson.JsonParseException
import java.io.IOException
import retrofit2.HttpException

/**
 * Turns any request failure into a NetworkException, tells the host about its global error codes
 * (e.g. login expired) and hands the exception to [onError].
 */
suspend fun onRequestError(e: Throwable, onError: suspend (NetworkException) -> Unit) {
    val exception = e.toNetworkException()
    val config = runCatching { HttpManager.get().httpConfig }.getOrNull()
    if (config != null && exception.code in config.globalErrorCodes) {
        config.configCallback?.onGlobalError(exception.code)
    }
    onError(exception)
}

fun Throwable.toNetworkException(): NetworkException = when (this) {
    is NetworkException -> this
    is HttpException -> NetworkException(code(), message(), this)
    is IOException -> NetworkException(NetworkException.CODE_NETWORK, "网络连接异常，请稍后重试", this)
    is JsonParseException ->
        NetworkException(NetworkException.CODE_PARSE, "数据解析错误", this)
    else -> NetworkException(NetworkException.CODE_UNKNOWN, message ?: "请求失败", this)
}
