/*
 * Immutable record of a certificate number, review text and integer codes.
 */
package com.obnevio.general_framework.bean

data class OnlineLicenseBo(
    val certificateNumber: String,
    val onlineLicenseId: Int,
    val onlineLicenseState: Int,
    val reviewContent: String,
    val reviewStatus: Int
)
