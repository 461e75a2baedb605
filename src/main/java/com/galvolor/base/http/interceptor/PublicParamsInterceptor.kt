/*
 * Rebuilds each outgoing request with the public headers that the configured callback returns for
 * its URL, then passes it down the chain.
 */
package com.galvolor.base.http.interceptor

import com.galvolor.base.http.manager.HttpManager
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 接口公共参数拦截
 */
class PublicParamsInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val originRequest = original.newBuilder()
        HttpManager.get().httpConfig.configCallback?.getPublicHeaders(original.url)?.let {
            for ((key, value) in it) {
                val valueStr = value.toString()
                // Pairs with a blank key or value are skipped; header replaces any existing value
                // under that name.
                if (key.isNotBlank() && valueStr.isNotBlank()) originRequest.header(key, valueStr)
            }
        }
        return chain.proceed(originRequest.build())
    }

}
