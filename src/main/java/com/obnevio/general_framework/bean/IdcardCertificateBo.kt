/*
 * Read-only summary of one card's identity fields and its separate review states.
 */
package com.obnevio.general_framework.bean

data class IdcardCertificateBo(
    val faceReviewStatus: Int,
    val idCardId: Int,
    val idCardName: String,
    val idCardNum: String,
    val idCardReviewState: Int,
    val idCardState: Int,
    val reviewContent: String
)
