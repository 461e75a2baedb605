/*
 * Pairs a required status with an optional id defaulting to null.
 */
package com.nordenex.hitchride.model.req

data class AutoRuleStatusUpdateReq(
    val id: Int? = null,
    val status: Int
)
