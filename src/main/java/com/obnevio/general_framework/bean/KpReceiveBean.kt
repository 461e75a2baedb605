/*
 * Holds one received message: its driver status, message type and a list of payload entries.
 */
package com.obnevio.general_framework.bean

data class KpReceiveBean(
    val driverStatus: String,
    val msgType: String,
    val payload: List<Payload>
)
