/*
 * Immutable event carrying one integer height value.
 */
package com.obnevio.general_framework.event

data class HeightEvent(
    val height: Int
)
