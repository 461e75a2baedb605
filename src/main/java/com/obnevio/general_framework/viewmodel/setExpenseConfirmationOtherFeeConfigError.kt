/*
 * Sets mOtherFeeConfigError to a ResponseThrowable made from the response's errorCode and
 * errorMsg; the response data is not used.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.OtherFeeConfigBean
import com.obnevio.lib_base.network.ResponseThrowable

fun MainViewModel.setExpenseConfirmationOtherFeeConfigError(response: HttpResult<OtherFeeConfigBean>) {
    mOtherFeeConfigError.value = ResponseThrowable(errorCode = response.errorCode, msg = response.errorMsg)
}
