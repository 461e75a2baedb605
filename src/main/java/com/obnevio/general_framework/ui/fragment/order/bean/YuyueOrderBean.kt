/*
 * Holds one order's addresses, coordinates, tags, status and fee text.
 */
package com.obnevio.general_framework.ui.fragment.order.bean

import com.obnevio.general_framework.bean.tags
import java.io.Serializable

/**
 * Implementing Serializable lets it go into a Bundle or Intent extra, as long as each tags element
 * is serializable too.
 */
data class YuyueOrderBean(
    val departureTime: String,
    val distance: String,
    val fromAddress: String,
    val orderId: String,
    val status: Int,
    val toAddress: String,
    val vphone: String,
    val tags: ArrayList<tags>,
    val fromLat: Double,
    val fromLng: Double,
    val toLat: Double,
    val toLng: Double,
    val driverEstimateFee: String
) : Serializable
