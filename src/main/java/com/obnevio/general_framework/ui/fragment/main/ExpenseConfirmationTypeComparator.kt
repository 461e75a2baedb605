/*
 * Orders ExpenseConfirmationBean items by their type in natural order; compareValues places a null
 * type before any non-null one.
 */
package com.obnevio.general_framework.ui.fragment.main

import com.obnevio.general_framework.bean.ExpenseConfirmationBean

class ExpenseConfirmationTypeComparator : Comparator<ExpenseConfirmationBean> {
    override fun compare(first: ExpenseConfirmationBean, second: ExpenseConfirmationBean): Int {
        return compareValues(first.type, second.type)
    }
}
