package com.obnevio.general_framework.bean

/*
 * 认证状态
 */
data class AuthenticationStatusBean(
    val driverTravelLicensBo: DriverTravelLicensBo,
    val idcardCertificateBo: IdcardCertificateBo,
    val licenseCertificateBo: LicenseCertificateBo,
    val onlineLicenseBo: OnlineLicenseBo,
    val transpCertificateBo: TranspCertificateBo,
    val onlineLicenseStatus:Boolean,//网约车许可证状态
    val transpCertificateStatus:Boolean, //交通运输从业资格证状态
    // The flat summary NotCertifiedFragment decides its next screen by (2 certified, 3 and 5 waiting, 4 not passed)
    val id: Int? = null, val licenceId: Int? = null, val isIdcardCertificateOcr: Boolean = false, val isFaceLiveness: Boolean = false,
    val idcardReviewState: Int = 0, val licenceReviewState: Int = 0, val cityServiceReviewState: Int = 0, val networkReviewState: Int = 0,
    val qualifReviewState: Int = 0, val onlineAuthReviewState: Int = 0, val onlineAuthClassifiedState: Int = 0,
)
