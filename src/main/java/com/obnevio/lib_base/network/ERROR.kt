package com.obnevio.lib_base.network

/**
 * describe 错误码和错误信息说明
 */
enum class ERROR(val key: Int, val value: String) {
    /**
     * 未知错误
     */
    UNKNOWN(1000, "未知错误"),

    /**
     * 解析错误
     */
    PARSE_ERROR(1001, "解析错误"),

    /**
     * 网络错误
     */
    NETWORD_ERROR(1002, "当前网络不佳，请稍后重试"),

    /**
     * 协议出错
     */
    HTTP_ERROR(1003, "服务器开小差了~"),

    /**
     * 证书出错
     */
    SSL_ERROR(1004, "服务器开小差了~"),

    /**
     * 连接超时
     */
    TIMEOUT_ERROR(1006, "当前网络不佳，请稍后重试");

}
