/*
 * Wraps a single string-typed LiveEventBus channel, which the getter fetches by key on every
 * access.
 */
package com.obnevio.general_framework.event

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

class CancelContinueOrderEvent {
    companion object {
        private const val EVENT_CANCEL_CONTINUE_ORDER = "EVENT_CANCEL_CONTINUE_ORDER"

        @JvmStatic
        val cancelContinueOrderEvent: Observable<String> get() {
            return LiveEventBus.get(EVENT_CANCEL_CONTINUE_ORDER)
        }

        @JvmStatic
        fun postCancelContinueOrderEvent(msg: String?) {
            // Null becomes an empty string, so observers never receive null.
            cancelContinueOrderEvent.post(msg ?: "")
        }
    }
}
