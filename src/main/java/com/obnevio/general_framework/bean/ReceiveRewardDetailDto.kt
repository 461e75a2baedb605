/*
 * Holds one reward task's details, including pick-up and drop-off area and fence data, order time
 * lists and reward amounts, and is both Serializable and a MultiItemEntity so it can be passed
 * around and shown in a multi-type list adapter.
 */
package com.obnevio.general_framework.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable

data class ReceiveRewardDetailDto(
    val currentDealRate: Int,
    val currentOnlineTime: Int,
    val currentOrderCnt: Int,
    val frequency: Int,
    val getOffArea: String?,
    val getOffFenceName: String?,
    val getOffType: Int,
    val getOnArea: String?,
    val getOnFenceName: String?,
    val getOnType: Int,
    val id: Int,
    val orderEndTime: MutableList<String>,
    val orderStartTime: MutableList<String>,
    val rewardType: Int,
    val taskDesc: String,
    val taskName: String,
    val createTime: String,
    val taskRewardAmount: Int,
    val taskRewardInfoDto: TaskRewardInfoDto1,
    val useType: Int,
    val ensureRemarks: String,
    val taskType: Int
) : Serializable, MultiItemEntity {
    /**
     * Constant 0, so every instance maps to the same view type.
     */
    override val itemType: Int get() {
        return 0
    }

}
