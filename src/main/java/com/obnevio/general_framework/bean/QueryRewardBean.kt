/*
 * Month and total rewards as integers, alongside a list of ReceiveRewardDetailDto entries.
 */
package com.obnevio.general_framework.bean

data class QueryRewardBean(
    val monthReward: Int,
    val receiveRewardDetailDtos: List<ReceiveRewardDetailDto>,
    val totalReward: Int
)
