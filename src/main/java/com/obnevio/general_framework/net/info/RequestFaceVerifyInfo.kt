/*
 * Holds a driver id and a face image URL, both required with no defaults.
 */
package com.obnevio.general_framework.net.info

data class RequestFaceVerifyInfo(
    var driverId: Int,
    var faceUrl: String,
)
