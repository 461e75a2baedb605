package com.obnevio.lib_base.network.interceptor;

/**
 * How much of each request and response LoggingInterceptor writes.
 */
public enum Level {
    /** nothing */
    NONE,
    /** request and response lines */
    BASIC,
    /** lines and headers */
    HEADERS,
    /** lines, headers and bodies */
    BODY
}
