/*
 * One tier: its start and end times and its detail text lines.
 */
package com.obnevio.general_framework.ui.fragment.huodong.bean

import java.io.Serializable

data class ListDtos(
    val startTime: String,
    val endTime: String,
    val details: List<String>
) : Serializable
