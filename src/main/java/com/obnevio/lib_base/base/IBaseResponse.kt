package com.obnevio.lib_base.base

/**
 * What BaseViewModel.executeResponse needs of a server reply: whether it succeeded, its payload
 * and, on failure, the server's code and message.
 */
interface IBaseResponse<T> {
    fun isSuccess(): Boolean
    fun data(): T
    fun errorCode(): Int
    fun errorMsg(): String
}
