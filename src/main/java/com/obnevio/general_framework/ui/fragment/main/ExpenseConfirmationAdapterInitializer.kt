/*
 * Creates a new ExpenseConfirmationAdapter on each call, wherever a () ->
 * ExpenseConfirmationAdapter factory is expected.
 */
package com.obnevio.general_framework.ui.fragment.main

import com.obnevio.general_framework.ui.adapter.ExpenseConfirmationAdapter

internal object ExpenseConfirmationAdapterInitializer : () -> ExpenseConfirmationAdapter {
    override fun invoke(): ExpenseConfirmationAdapter {
        return ExpenseConfirmationAdapter()
    }
}
