/*
 * Holds reward info: an id, two income integers and a non-null list of EnsureTaskRewardRules
 * ladder steps.
 */
package com.obnevio.general_framework.bean

data class EnsureTaskrewardInfo(
        val id: Int,
        val incomeRate: Int,
        val incomeRule: Int,
        val ensureTaskRewardLadderDetailDtoList: List<EnsureTaskRewardRules>

)
