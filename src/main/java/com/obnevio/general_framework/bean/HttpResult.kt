package com.obnevio.general_framework.bean

import com.obnevio.lib_base.base.IBaseResponse

/**
 * 继承api的base数据
 */
data class HttpResult<T>(
    val errorCode: Int,
    val errorMsg: String,
    //微服务名称
    val service: String,
    //当前服务器时间
    val systemTime: String,
    val data: T,
) : IBaseResponse<T> {
    /**
     * Passes the server's errorCode straight through, unchanged, to callers working against
     * IBaseResponse.
     */
    override fun errorCode() = errorCode

    override fun errorMsg() = errorMsg

    override fun data() = data

    /**
     * Only errorCode 0 counts as success; any other code, negative ones included, is failure,
     * whatever data holds.
     */
    override fun isSuccess() = (errorCode == 0)

    /** the same errorCode and errorMsg, under the names the view models read them by */
    val code get() = errorCode
    val msg get() = errorMsg
    fun code() = errorCode; fun msg() = errorMsg
}
