/*
 * Immutable record of one bill: integer amount, billType, id and optionType, plus four string
 * fields.
 */
package com.obnevio.general_framework.bean

data class Bill(
    val amount: Int,
    val billType: Int,
    val id: Int,
    val optionContent: String,
    val optionTime: String,
    val optionType: Int,
    val refSeq: String,
    val remark: String
)
