/*
 * Read-only result with an integer type, a time string and a result string.
 */
package com.obnevio.general_framework.bean

data class DriverGoToWorkResponseBean(
    val type: Int,
    val time: String,
    val result: String
)
