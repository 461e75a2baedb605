/*
 * Mutable record of twelve nullable fields, eleven strings and one integer, all defaulting to
 * null.
 */
package com.obnevio.general_framework.net.info

/**
 * Since every parameter has a default, callers can build it empty and set fields later.
 */
data class SaveDriverIdcardInfo(
    var certificateBackUrl: String? = null,
    var certificateFaceUrl: String? = null,
    var driverId: Int? = null,
    var idCardAddress: String? = null,
    var idCardBirth: String? = null,
    var idCardEndDate: String? = null,
    var idCardIssue: String? = null,
    var idCardName: String? = null,
    var idCardNationality: String? = null,
    var idCardNum: String? = null,
    var idCardSex: String? = null,
    var idCardStartDate: String? = null
)
