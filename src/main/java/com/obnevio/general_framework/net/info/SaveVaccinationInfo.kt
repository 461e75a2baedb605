/*
 * Mutable vaccination record: two paper voucher URLs, an online proof URL and a type.
 */
package com.obnevio.general_framework.net.info

data class SaveVaccinationInfo(

    var paperyVoucherOneUrl: String?,
    var paperyVoucherTwoUrl: String?,
    var onlineProveUrl: String?,//接种码
    var type: Int?

)
