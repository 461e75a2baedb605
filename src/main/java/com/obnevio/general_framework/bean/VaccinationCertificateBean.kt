package com.obnevio.general_framework.bean

/**
 * 疫苗证明数据类
 */
data class VaccinationCertificateBean(
    val paperyVoucherOneUrl: String,
    val oneFullUrl: String,
    val paperyVoucherTwoUrl: String,
    val twoFullUrl: String,
    val onlineProveUrl: String,
    val fullUrl: String,
    val type: Int,
    val reviewStatus: Int,
    val reviewContent: String
)
