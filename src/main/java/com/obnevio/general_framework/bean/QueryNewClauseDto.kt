/*
 * PDF address and version string; Serializable, so Java serialization can carry it.
 */
package com.obnevio.general_framework.bean

import java.io.Serializable

data class QueryNewClauseDto(
    val pdfUrl: String,
    val version: String
):Serializable
