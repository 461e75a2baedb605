package com.galvolor.base.http

import com.galvolor.base.http.callback.IHttpConfigCallback

/**
 * The base library's HTTP settings, made with Builder.
 */
class HttpConfig private constructor(builder: Builder) {
    val isDebug = builder.isDebug
    val baseUrl = builder.baseUrl
    val timeout = builder.timeout
    /** response codes that go to configCallback.onGlobalError */
    val globalErrorCodes: Set<Int> = builder.globalErrorCodes
    val configCallback = builder.callback

    class Builder {
        internal var isDebug = false
        internal var baseUrl = ""
        internal var timeout = 30L
        internal val globalErrorCodes = HashSet<Int>()
        internal var callback: IHttpConfigCallback? = null

        fun isDebug(debug: Boolean) = apply { isDebug = debug }

        fun baseUrl(url: String) = apply { baseUrl = url }

        /** connect, read and write timeout in seconds */
        fun timeout(seconds: Long) = apply { timeout = seconds }

        fun addGlobalErrorCode(code: Int) = apply { globalErrorCodes.add(code) }

        fun callback(callback: IHttpConfigCallback) = apply { this.callback = callback }

        fun build() = HttpConfig(this)
    }
}
