/*
 * Immutable value holder for one license record: certificate, online license expiry and state, and
 * review outcome.
 */
package com.obnevio.general_framework.bean

data class NetCarLicenseDetailBo(
    val certificateNumber: String,
    val certificateUrl: String,
    val id: Int,
    val onlineLicenseEndDate: String,
    val onlineLicenseState: Int,
    val reviewContent: String,
    val reviewStatus: Int,
    val url: String
)
