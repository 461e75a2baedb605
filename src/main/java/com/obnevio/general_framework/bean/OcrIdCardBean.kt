/*
 * Mutable holder of nine nullable text fields, all defaulting to null.
 */
package com.obnevio.general_framework.bean

/**
 * The defaults allow construction with no arguments.
 */
data class OcrIdCardBean(
    var address: String? = null,
    var birth: String? = null,
    var endDate: String? = null,
    var idCardName: String? = null,
    var issue: String? = null,
    var nationality: String? = null,
    var num: String? = null,
    var sex: String? = null,
    var startDate: String? = null
)
