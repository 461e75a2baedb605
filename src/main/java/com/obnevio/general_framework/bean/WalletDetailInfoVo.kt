/*
 * Groups a list of Bill entries with one date string, read-only.
 */
package com.obnevio.general_framework.bean

data class WalletDetailInfoVo(val billList: List<Bill>, val date: String)
