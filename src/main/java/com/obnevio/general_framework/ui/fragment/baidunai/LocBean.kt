/*
 * Holds one position fix: heading, latitude, longitude and its timestamp.
 */
package com.obnevio.general_framework.ui.fragment.baidunai

data class LocBean(
    val direction: Int,
    val latitude: Double,
    val longitude: Double,
    val timeStamp: Long
)
