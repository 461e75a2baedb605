/*
 * Three Int fields about an inviter; Serializable, matching the InvAct that holds it.
 */
package com.obnevio.general_framework.bean

import java.io.Serializable

data class Inviter(
    val inviterDriverId: Int,
    val inviterNum: Int,
    val rewardAmount: Int
) : Serializable
