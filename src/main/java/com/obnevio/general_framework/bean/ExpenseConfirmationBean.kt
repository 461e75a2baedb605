/*
 * Mutable holder pairing a reimbursement cap with the user's input, compared per type.
 */
package com.obnevio.general_framework.bean

data class ExpenseConfirmationBean (
    // 报销类型,0 或null-未知,1-公里判断 ,2-金额判断)
    var type: Int,
    // 报销公里或金额上限
    var feeCap: Int,
    // 用户输入金额或者补贴公里距离
    var inputFee: Int
)
