/*
 * Wraps one received message: its type, id, system time and a MqttResponesBean payload.
 */
package com.obnevio.general_framework.bean

import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so a partly filled message still constructs.
 */
data class BroadcastReceiveBean (
    val msgType:String? = null,
    val msgId:String? = null,
    val systemTime:String? = null,
    val data: MqttResponesBean? = null
): Serializable
