/*
 * Serializable value holding one activity's names, detail text, poster and page URLs, start and
 * end times as text, and its numeric ids.
 */
package com.obnevio.general_framework.bean

import java.io.Serializable

data class ActInfoVo(
    val actDetail: String,
    val actName: String,
    val actPosterUrl: String,
    val actTitle: String,
    val actUrl: String,
    val cityId: String,
    val endTime: String,
    val fission: Int,
    val id: Int,
    val orgId: Int,
    val startTime: String,
    val tenantId: Int
) : Serializable
