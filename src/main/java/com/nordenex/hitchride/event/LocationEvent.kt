/*
 * Wraps one LiveEventBus channel that signals a change in the current location. Posting and
 * observing both go through the same private key.
 */
package com.nordenex.hitchride.event

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

class LocationEvent {
    companion object {
        private const val EVENT_CURR_LOCATION_CHANGED: String = "EVENT_CURR_LOCATION_CHANGED"

        @JvmStatic
        fun postCurrLocationChangedEvent() {
            // The payload is a fixed empty string, so subscribers get only the signal and no
            // location data.
            getCurrLocationChangedEvent().post("")
        }

        @JvmStatic
        fun getCurrLocationChangedEvent(): Observable<String> {
            return LiveEventBus.get(EVENT_CURR_LOCATION_CHANGED)
        }
    }
}
