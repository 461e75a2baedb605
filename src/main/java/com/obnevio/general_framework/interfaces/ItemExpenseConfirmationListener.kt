/*
 * Receives an expense confirmation as a list position plus integer type.
 */
package com.obnevio.general_framework.interfaces

interface ItemExpenseConfirmationListener {
    /**
     * 设置费用确认
     */
    fun setExpenseConfirmation(position: Int, type: Int)
}
