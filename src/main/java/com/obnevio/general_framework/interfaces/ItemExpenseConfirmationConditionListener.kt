package com.obnevio.general_framework.interfaces

interface ItemExpenseConfirmationConditionListener {
    /**
     * 设置修改状态
     * @param position 位置
     * @param isConfirm 0未修改，1已修改
     */
    fun setExpenseConfirmationCondition(position: Int, isConfirm:Boolean)
}
