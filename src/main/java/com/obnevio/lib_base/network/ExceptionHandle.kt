/*
 * Maps any throwable from a request to a ResponseThrowable that carries one of the ERROR codes and
 * display messages. The original exception is kept as the cause. Callers pass in a caught
 * exception and read errorCode and errorMsg from the result.
 */
package com.obnevio.lib_base.network

import android.net.ParseException

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

import org.json.JSONException

import retrofit2.HttpException

/**
 * 请求异常封装类
 */
object ExceptionHandle {
    fun handleException(e: Throwable): ResponseThrowable {
        // Connection failures and unknown hosts share NETWORD_ERROR. HTTP and SSL failures show
        // the same server message under different codes.
        return when (e) {
            is HttpException -> ResponseThrowable(ERROR.HTTP_ERROR, e)
            is JsonParseException, is JSONException, is ParseException, is MalformedJsonException -> ResponseThrowable(
                ERROR.PARSE_ERROR, e
            )
            is ConnectException -> ResponseThrowable(ERROR.NETWORD_ERROR, e)
            is SSLException -> ResponseThrowable(ERROR.SSL_ERROR, e)
            is SocketTimeoutException -> ResponseThrowable(ERROR.TIMEOUT_ERROR, e)
            is UnknownHostException -> ResponseThrowable(ERROR.NETWORD_ERROR, e)
            else ->// 异常自带信息时直接使用该信息
                if (e.message?.isNotEmpty() == true) {
                    // Any other exception with a non-empty message keeps that text under code
                    // 1000, which is the UNKNOWN key; for example, IllegalStateException("boom")
                    // gives errorCode 1000 and errorMsg "boom".
                    ResponseThrowable(1000, e.message.toString(), e)
                } else {
                    // A null or empty message gets the generic UNKNOWN text.
                    ResponseThrowable(ERROR.UNKNOWN, e)
                }
        }
    }
}
