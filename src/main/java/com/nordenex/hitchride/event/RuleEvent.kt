/*
 * Wraps one LiveEventBus channel for rule add or update events, with posting and observing routed
 * through the same private key.
 */
package com.nordenex.hitchride.event

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

class RuleEvent {
    companion object {
        private const val EVENT_RULE_ADD_UPDATE: String =
            "EVENT_RULE_ADD_UPDATE"

        @JvmStatic
        fun postRuleAddUpdateEvent(ruleInfo: RuleAddUpdate) {
            // A single channel serves both adding and updating. Observers read RuleAddUpdate.isAdd
            // to tell which happened.
            getRuleAddUpdateEvent().post(ruleInfo)
        }

        @JvmStatic
        fun getRuleAddUpdateEvent(): Observable<RuleAddUpdate> {
            return LiveEventBus.get(EVENT_RULE_ADD_UPDATE)
        }
    }
}
