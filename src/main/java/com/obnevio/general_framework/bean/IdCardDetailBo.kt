/*
 * Immutable record of one identity card: image URLs, printed card fields, the owning driverId and
 * review outcome.
 */
package com.obnevio.general_framework.bean

/**
 * Dates and sex stay raw strings; nothing here parses or validates them.
 */
data class IdCardDetailBo(
    val backUrl: String,
    val certificateBackUrl: String,
    val certificateFaceUrl: String,
    val driverId: Int,
    val faceUrl: String,
    val id: Int,
    val idCardAddress: String,
    val idCardBirth: String,
    val idCardEndDate: String,
    val idCardIssue: String,
    val idCardName: String,
    val idCardNationality: String,
    val idCardNum: String,
    val idCardStartDate: String,
    val idCardState: Int,
    val reviewContent: String,
    val reviewStatus: Int,
    val sex: String
)
