/*
 * Record of four mutable, non-null properties, all required at construction.
 */
package com.obnevio.general_framework.net.info

data class RequestIdCardInfo(
    var certificateType: Int,
    var driverId: Int,
    var side: String,
    var url: String
)
