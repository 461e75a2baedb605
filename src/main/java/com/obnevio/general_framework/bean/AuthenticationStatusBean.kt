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
)
