/*
 * Immutable rating record; as Serializable, its tagContent list must also serialize.
 */
package com.obnevio.general_framework.bean

import java.io.Serializable

data class OrderAssess(
    val assessContent: String,
    val id: Int,
    val star: Int,
    val tagContent: List<String>
) : Serializable
