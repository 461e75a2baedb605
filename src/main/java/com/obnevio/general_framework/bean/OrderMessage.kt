/*
 * Holds one chat message of an order, filled from JSON by Gson, and turns its numeric codes into
 * view answers: read-status text, whether the local side sent it, and its content kind. The JSON
 * text in msgContent is parsed into a ChatMsgBean on first request, and that parse is then kept.
 */
package com.obnevio.general_framework.bean

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.ydzx.driver.R

class OrderMessage(
    var createTime: String = "",
    var driverId: Int,
    @SerializedName(value = "id", alternate = ["msgId"])
    var id: Int = 0,
    var msgType: Int = 1,
    var msgSource: Int = 1,
    var msgContent: String,
    var orderId: String,
    var readStatus: Int = 0,
    var operateType: Int = 1,
    var orderType: Int = 1,
    var appMsgId: String = "",
    var passengerPhoneSuffix: String = "",
    var msgIds: List<MsgId>? = null,
    var orderStatus: Int = 0,
    var sendDateTime: String = "",
    var sendChannel: Int = 0,
) {


    /**
     * 缓存ChatMsgBean，避免重复解析
     */
    private var chatMsgBean: ChatMsgBean? = null

    /**
     * 获取解析后的 ChatMsgBean 对象
     * @return ChatMsgBean 对象
     */
    fun getChatMsgBean(): ChatMsgBean {
        // Once cached, later changes to msgContent are not reflected, because the parse is not
        // redone.
        if (chatMsgBean != null) {
            return chatMsgBean!!
        }

        // Gson throws on malformed JSON, so nothing is cached in that case.
        val chatMsg = Gson().fromJson(msgContent, ChatMsgBean::class.java)
        chatMsgBean = chatMsg
        return chatMsg
    }

    /**
     * 获取消息读取状态文本
     * @return 读取状态文本（"已读"或"未读"）
     */
    fun getReadStatusTxt(): String {
        // Any value other than 1, including the default 0, reads as unread.
        return if (1 == readStatus) "已读" else "未读"
    }

    /**
     * 判断消息是否为当前用户发送的
     * @return true表示是当前用户发送的，false表示是对方发送的
     */
    fun isMine(): Boolean {
        // Only source 2 counts as the local sender, so the default 1 shows as the other party.
        return 2 == msgSource
    }

    /**
     * 判断消息是否为文本类型
     * @return true表示是文本类型
     */
    fun isTextType(): Boolean {
        // A type outside 1, 2 and 4 matches none of the three checks.
        return 1 == msgType // 1文字 2语音 4图片
    }

    /**
     * 判断消息是否为语音类型
     * @return true表示是语音类型
     */
    fun isVoiceType(): Boolean {
        return 2 == msgType
    }

    /**
     * 判断消息是否为图片类型
     * @return true表示是图片类型
     */
    fun isImgType(): Boolean {
        return 4 == msgType
    }

    /**
     * 获取对方头像资源
     * @return 对方头像资源ID
     */
    fun getFromAvatar(): Int {
        return R.drawable.ic_auth_header
    }

    /**
     * 获取发送方头像资源
     * @return 发送方头像资源ID
     */
    fun getSendAvatar(): Int {
        return R.drawable.header_icon
    }
}
