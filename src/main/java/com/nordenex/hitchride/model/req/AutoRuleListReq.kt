/*
 * Wraps a single nullable integer status for a rule list request.
 */
package com.nordenex.hitchride.model.req

class AutoRuleListReq(
    val status: Int?,
)
