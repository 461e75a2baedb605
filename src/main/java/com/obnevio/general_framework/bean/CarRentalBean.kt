/*
 * Carries one advertisement entry as immutable values, with its text, picture, link, type,
 * interval and display mode.
 */
package com.obnevio.general_framework.bean

/**
 * Only id and status are Int, and every other field is a non-null String.
 */
data class CarRentalBean(
    val advertisementExplain: String,
    val advertisementInterval: String,
    val advertisementPicture: String,
    val advertisementType: String,
    val advertisementUrl: String,
    val driverAttribute: String,
    val exhibitionMode: String,
    val id: Int,
    val status: Int
)
