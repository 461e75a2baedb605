/*
 * Serializable reward settings for a task, with the free-commission percentage also offered as
 * formatted text.
 */
package com.obnevio.general_framework.bean

import com.obnevio.general_framework.util.Tools

import java.io.Serializable

data class TaskRewardInfoDto(
    val dealRate: Int,
    val finishOrderCnt: Int,
    /**
     * 固定奖励金额
     */
    val fixAmount: Int,
    val freeCommissionPercent: Int,
    val onlineTime: Int,
    val rewardType: Int,
    val flag:Boolean
): Serializable {
    /**
     * Recomputed on every read; a zero percentage returns "0" without calling Tools.
     */
    val freePercent: String get() {
        var radio="0"
        if(freeCommissionPercent!=0){
            // Divides by 100 as a float, then formats with the pattern "0"; for example, 250
            // becomes 2.5 before formatting.
            radio= Tools.getDecimalF(freeCommissionPercent*1.0f/100,"0")
        }
        return radio
    }
}
