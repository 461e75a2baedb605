/*
 * Describes one reward ladder step, with an optional amount, order-count, rate and online-time
 * thresholds, and optional time-window entries.
 */
package com.obnevio.general_framework.bean

import java.math.BigDecimal

data class EnsureTaskRewardRules(
        val amount: BigDecimal? = null,
        val finishOrderNum: Int? = null,
        val finishOrderRate: Int? = null,
        val onlineTime: Int? = null,
        val particularInfoDtoList: List<EnsureTaskRewardRulesTimes>?
)
