package com.galvolor.base.http.callback

import okhttp3.HttpUrl

/**
 * The host's part in every request: the headers it adds, and what happens on a global error code.
 */
interface IHttpConfigCallback {
    fun getPublicHeaders(httpUrl: HttpUrl): Map<String, Any>

    fun onGlobalError(code: Int)
}
