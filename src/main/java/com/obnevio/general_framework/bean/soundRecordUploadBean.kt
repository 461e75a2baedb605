/*
 * Describes one recording tied to an order; only fileSize and voiceLength can be reassigned.
 */
package com.obnevio.general_framework.bean

data class soundRecordUploadBean(
    val endTime: String,
    var fileSize: String,
    val fileUrl: String,
    val orderId: String,
    val startTime: String,
    var voiceLength: String
)
