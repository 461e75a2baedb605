/*
 * Mutable data holder pairing a vertex string with an integer heat_lv.
 */
package com.obnevio.general_framework.bean

data class Area(
    var vertex: String,
    var heat_lv: Int
)
