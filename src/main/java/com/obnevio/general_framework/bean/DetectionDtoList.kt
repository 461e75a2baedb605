/*
 * Records one named result: a fixed success flag plus a message and status that can be reassigned.
 */
package com.obnevio.general_framework.bean

import java.io.Serializable

data class DetectionDtoList(
    val name: String,
    val success: Boolean,
    var message: String,
    var mstatus:Int
): Serializable {
    /**
     * Unlike the generated data-class toString, this wraps name and message in quotes.
     */
    override fun toString(): String {
        return "DetectionDtoList(name='$name', success=$success, message='$message', mstatus=$mstatus)"
    }
}
