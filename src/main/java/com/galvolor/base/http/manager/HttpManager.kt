package com.galvolor.base.http.manager

import com.galvolor.base.debug.BaseUrlReplaceActivity
import com.galvolor.base.http.HttpConfig
import com.galvolor.base.http.interceptor.PublicParamsInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The base library's one Retrofit client, built from the HttpConfig given at start-up.
 */
class HttpManager private constructor() {

    companion object {
        private val INSTANCE = HttpManager()

        @JvmStatic
        fun get() = INSTANCE
    }

    lateinit var httpConfig: HttpConfig
        private set

    private val retrofit by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(httpConfig.timeout, TimeUnit.SECONDS)
            .readTimeout(httpConfig.timeout, TimeUnit.SECONDS)
            .writeTimeout(httpConfig.timeout, TimeUnit.SECONDS)
            .addInterceptor(PublicParamsInterceptor())
            .build()
        // a debug build may point at another server, chosen on BaseUrlReplaceActivity
        val baseUrl = if (httpConfig.isDebug) BaseUrlReplaceActivity.getBaseUrl(httpConfig.baseUrl) else httpConfig.baseUrl
        Retrofit.Builder().client(client).baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).build()
    }

    fun init(config: HttpConfig) {
        httpConfig = config
    }

    fun <T> createApi(api: Class<T>): T = retrofit.create(api)
}
