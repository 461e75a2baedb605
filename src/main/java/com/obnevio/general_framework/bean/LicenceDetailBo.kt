/*
 * Carries one driver licence record: the image URLs, the licence's text fields (such as number,
 * name, address and dates) and its review outcome. All fields are non-null, so a missing value
 * must be supplied as some String or Int.
 */
package com.obnevio.general_framework.bean

/**
 * Dates stay as String and states as Int, so no date parsing or range check happens here.
 */
data class LicenceDetailBo(
    val backUrl: String,
    val certificateBackUrl: String,
    val certificateFaceUrl: String,
    val driverLicenseAddr: String,
    val driverLicenseArchiveNo: String,
    val driverLicenseBackName: String,
    val driverLicenseBackNum: String,
    val driverLicenseEndDate: String,
    val driverLicenseIssueDate: String,
    val driverLicenseName: String,
    val driverLicenseNum: String,
    val driverLicenseSex: String,
    val driverLicenseStartDate: String,
    val driverLicenseVehicleType: String,
    val faceUrl: String,
    val id: Int,
    val licenceState: Int,
    val reviewContent: String,
    val reviewStatus: Int
)
