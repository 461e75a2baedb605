/*
 * Groups a replaceable list of profit detail entries with a total fee kept as text.
 */
package com.obnevio.general_framework.bean

data class AccountProfitDtoAllBean(
    var profitDetails: List<ProfitDetails>,
    val totalFee: String
)
