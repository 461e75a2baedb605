/*
 * Wraps one string-typed LiveEventBus channel keyed by EVENT_CONTINUE_ORDER, which the getter
 * looks up again on each access.
 */
package com.obnevio.general_framework.event

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

class ContinueOrderEvent {
    companion object {
        private const val EVENT_CONTINUE_ORDER = "EVENT_CONTINUE_ORDER"

        @JvmStatic
        val continueOrderEvent: Observable<String> get() {
            return LiveEventBus.get(EVENT_CONTINUE_ORDER)
        }

        @JvmStatic
        fun postContinueOrderEvent(msg: String?) {
            // A null message is sent as an empty string.
            continueOrderEvent.post(msg ?: "")
        }
    }

}
