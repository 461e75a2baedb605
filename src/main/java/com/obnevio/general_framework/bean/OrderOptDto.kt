/*
 * Records one order operation: its type code and time.
 */
package com.obnevio.general_framework.bean

import java.io.Serializable

data class OrderOptDto(
    val eventTime: String,
    val optType: Int
):Serializable
