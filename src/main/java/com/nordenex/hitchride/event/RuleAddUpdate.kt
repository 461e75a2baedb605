/*
 * Payload carrying one rule's AutoRuleInfo and an isAdd flag.
 */
package com.nordenex.hitchride.event

import com.nordenex.hitchride.model.resp.AutoRuleInfo

class RuleAddUpdate(
    val isAdd: Boolean,
    val ruleInfo: AutoRuleInfo
)
