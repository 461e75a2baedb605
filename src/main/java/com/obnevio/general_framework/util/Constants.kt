package com.obnevio.general_framework.util

/**
 * Request-wide values. The headers are built anew on every read, so a new login token applies to
 * the next request.
 */
object Constants {

    /** the server the app's clients talk to; the backend.url system property points it elsewhere */
    @JvmStatic
    fun baseUrl(default: String): String = System.getProperty("backend.url").takeUnless { it.isNullOrEmpty() } ?: default

    @JvmStatic
    fun getGlobalHeaders(): HashMap<String, Any?> {
        val headers = HashMap<String, Any?>()
        headers["token"] = SpUtil.getString("token")
        return headers
    }

    @get:JvmName("globalHeadersMap")
    val globalHeaders: HashMap<String, Any?>
        get() = getGlobalHeaders()
}
