/*
 * Gives a required finished-order count for a time window whose start and end are plain strings.
 */
package com.obnevio.general_framework.bean

data class EnsureTaskRewardRulesTimes(
        val endTimeFrame: String,
        val finishOrderNum: Int,
        val startTimeFrame: String
)
