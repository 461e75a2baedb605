/*
 * Summarizes one licence: its end date, id, licence state and review result.
 */
package com.obnevio.general_framework.bean

data class LicenseCertificateBo(
    val driverLicenseEndDate: String,
    val licenceId: Int,
    val licenceState: Int,
    val reviewContent: String,
    val reviewState: Int
)
