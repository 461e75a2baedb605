/*
 * Carries one message record that can be serialized and shown as an item in a multi-type list
 * adapter, with its item type derived from messageType.
 */
package com.obnevio.general_framework.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable

data class MessageBean(
    val createOperId: Int,
    val createOperName: String,
    val createTime: String,
    val driverId: Int,
    val driverPhone: String,
    val id: Int,
    val infoOrigin: String,
    val messageContent: String,
    val messageSendTime: String,
    val messageTitle: String,
    var messageType: Int,
    val pictureUrl: String,
    val readable: Int,
    val sentType: Int,
    val updateOperId: Int,
    val updateOperName: String,
    val updateTime: String,
    val url: String,
    val messageDetailId:String
): Serializable, MultiItemEntity {
    /**
     * Recomputed on each read because messageType can change. Types 1 and 2 pass through
     * unchanged, and any other value (for example 0 or 5) becomes 2, so itemType is only ever 1 or
     * 2.
     */
    override val itemType: Int get() {
        return if (messageType == 1 || messageType == 2) messageType else 2
    }
}
