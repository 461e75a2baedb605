/*
 * Immutable data for a transportation certificate: its review state, card number, end date and two
 * URLs.
 */
package com.obnevio.general_framework.bean

data class TransCertificateBo(
    val certificateUrl: String,
    val id: Int,
    val reviewContent: String,
    val reviewStatus: Int,
    val transportationCardNumber: String,
    val transportationCertificateState: Int,
    val transportationEndDate: String,
    val url: String
)
