/*
 * Serializable message envelope carrying type, id, system time and realtime price data, all
 * nullable and defaulting to null.
 */
package com.obnevio.general_framework.bean

import java.io.Serializable

data class RealtimePriceReceiveBean (
    val msgType: String? = null,
    val msgId: String? = null,
    val systemTime: String? = null,
    val data: RealtimePriceResponeBean? = null
):Serializable
