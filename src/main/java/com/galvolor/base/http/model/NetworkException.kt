package com.galvolor.base.http.model

/**
 * A failed request: the server's error [code] (or one of the local codes below) and its message.
 */
class NetworkException(val code: Int, override val message: String?, cause: Throwable? = null) :
    Exception(message, cause) {
    companion object {
        /** no connection, timeout or another I/O failure */
        const val CODE_NETWORK = -1
        /** the reply could not be read */
        const val CODE_PARSE = -2
        const val CODE_UNKNOWN = -3
    }

    val isNetworkError get() = code == CODE_NETWORK
}
