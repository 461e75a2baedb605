/*
 * Wraps an order's chat messages, read from "datas" or "imMessageVoList", with status and phone
 * suffix.
 */
package com.obnevio.general_framework.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderMessageBean(
    @SerializedName(value = "datas", alternate = ["imMessageVoList"])
    val datas: List<OrderMessage>,
    val orderStatus: Int = 0,
    val passengerPhoneSuffix: String =""
) : Serializable
