/*
 * Immutable holder of four integer balance amounts and a nullable fullTimeDriver flag.
 */
package com.obnevio.general_framework.bean

data class BalanceBean(
    val availableBalance: Int,
    val balance: Int,
    val frozenBalance: Int,
    val nextFreeBalance: Int,
    val fullTimeDriver: Boolean?
)
