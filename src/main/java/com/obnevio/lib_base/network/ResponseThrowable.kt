/*
 * Exception carrying a numeric errorCode and a user-facing errorMsg, built from an ERROR constant,
 * from explicit values or from a server response; the optional cause is passed to Exception.
 */
package com.obnevio.lib_base.network

import com.obnevio.lib_base.base.IBaseResponse

class ResponseThrowable : Exception {

    var errorCode = 0

    var errorMsg = ""

    constructor(error: ERROR, e: Throwable? = null) : super(e) {
        errorCode = error.key
        errorMsg = error.value
    }

    constructor(errorCode: Int, msg: String, e: Throwable? = null) : super(e) {
        this.errorCode = errorCode
        errorMsg = msg
    }

    constructor(base: IBaseResponse<*>, e: Throwable? = null) : super(e) {
        errorCode = base.errorCode()
        errorMsg = base.errorMsg()
    }

}
