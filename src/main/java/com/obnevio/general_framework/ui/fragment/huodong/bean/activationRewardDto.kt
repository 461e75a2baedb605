/*
 * Serializable holder of reward fields: order counts, online time, rate, type, amount, days and a
 * flag.
 */
package com.obnevio.general_framework.ui.fragment.huodong.bean

import java.io.Serializable

data class activationRewardDto (
    val finishOrder: Int,
    val onlineTime: String,
    val dealRate: Int,
    val rewardType: Int,
    val rewardAmount: String,
    val days: Int,
    val orders: Int,
    val flag: Boolean
) : Serializable
