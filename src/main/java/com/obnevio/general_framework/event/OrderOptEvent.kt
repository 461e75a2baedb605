/*
 * Pairs a mutable status string with a non-null ResponseThrowable error.
 */
package com.obnevio.general_framework.event

import com.obnevio.lib_base.network.ResponseThrowable

data class OrderOptEvent(
    var status: String,
    var error: ResponseThrowable
)
