/*
 * Serializable tag label with its background and font colour strings.
 */
package com.obnevio.general_framework.bean

import java.io.Serializable

data class tags(
    val tag: String,
    val backgroundColor: String,
    val fontColor: String
) : Serializable
