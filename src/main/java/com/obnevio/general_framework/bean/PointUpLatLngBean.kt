/*
 * Groups an ordered, mutable list of string coordinate points under orderId and mapType.
 */
package com.obnevio.general_framework.bean

data class PointUpLatLngBean(
    val mapType: String,
    val orderId: String,
    val points: ArrayList<PointLatLng>
)
