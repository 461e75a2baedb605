/*
 * Read-only record of amount, title and type, all held as strings.
 */
package com.obnevio.general_framework.bean

data class ProfitDetails(
    val amount: String,
    val title: String,
    val type:String
)
