/*
 * Bundles CalculateInfo with a work status, two flags, host strings, and paired document texts and
 * titles.
 */
package com.obnevio.general_framework.bean

/**
 * As a data class it gets equals, hashCode and copy over all eleven fields.
 */
data class HomePageInfoBean(
    val calculateInfo: CalculateInfo,
    val workStatus: Int,
    val bzHost: String,
    val flag: Boolean,
    val popupFlag: Boolean,
    val unDownloadDocument: String,
    val unDownloadDocumentTitle: String,
    val downloadDocument: String,
    val downloadDocumentTitle: String,
    val androidPackage: String,
    val androidDownloadHost: String
)
