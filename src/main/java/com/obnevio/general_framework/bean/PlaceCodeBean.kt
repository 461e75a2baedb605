/*
 * Value holder pairing description and picture strings with a boolean flag.
 */
package com.obnevio.general_framework.bean

data class PlaceCodeBean(
    val desc: String,
    val flag: Boolean,
    val picture: String
)
