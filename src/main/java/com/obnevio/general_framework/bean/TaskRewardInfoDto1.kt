/*
 * Serializable reward record that adds an id, task link, status, remark and creator and updater
 * fields to the reward settings.
 */
package com.obnevio.general_framework.bean

import java.io.Serializable

/**
 * Unlike TaskRewardInfoDto, it has no flag or freePercent, and none of its fields may be null.
 */
data class TaskRewardInfoDto1(
    val createOperId: Int,
    val createOperName: String,
    val createTime: String,
    val dealRate: Int,
    val finishOrderCnt: Int,
    /**
     * 固定奖励金额
     */
    val fixAmount: Int,
    val freeCommissionPercent: Int,
    val id: Int,
    val onlineTime: Int,
    val remark: String,
    val rewardStatus: Int,
    val rewardType: Int,
    val taskId: Int,
    val updateOperId: Int,
    val updateOperName: String,
    val updateTime: String
) : Serializable
