/*
 * Wraps one LiveEventBus string channel for order messages. postOrderMessageEvent sends on it and
 * turns null into an empty string, and subscribers observe orderMessageEvent.
 */
package com.obnevio.general_framework.ui.activity.message

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import kotlin.jvm.JvmStatic

class OrderMessageEvent{
    companion object {
        private const val EVENT_GET_ORDER_MESSAGE = "EVENT_GET_ORDER_MESSAGE"
        @JvmStatic
        fun postOrderMessageEvent(msg:String?){
            orderMessageEvent.post(msg ?: "")
        }

        @JvmStatic
        val orderMessageEvent: Observable<String> get() {
            return LiveEventBus.get(EVENT_GET_ORDER_MESSAGE)
        }
    }


}
