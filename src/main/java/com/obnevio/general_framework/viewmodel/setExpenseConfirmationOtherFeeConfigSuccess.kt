/*
 * Hands the whole HttpResult, with its code, message and data, to mOtherFeeConfigSuccess without
 * unwrapping it.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.OtherFeeConfigBean

fun MainViewModel.setExpenseConfirmationOtherFeeConfigSuccess(response: HttpResult<OtherFeeConfigBean>) {
    mOtherFeeConfigSuccess.value = response
}
