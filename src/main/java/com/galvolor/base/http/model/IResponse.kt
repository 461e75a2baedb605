package com.galvolor.base.http.model

/**
 * The envelope every server reply comes in: success flag, code, error message and the data.
 */
interface IResponse<out T> {
    fun isSuccess(): Boolean

    fun code(): Int

    fun error(): String?

    fun getData(): T?
}
