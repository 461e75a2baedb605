/*
 * Turns a failed combined profit-detail response into an error that observers of
 * mprofitDetailALLError can read.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.AccountProfitDtoAllBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

suspend fun MainViewModel.getprofitDetailALLError(response: HttpResult<AccountProfitDtoAllBean>) {
    // A new ResponseThrowable is built from errorCode and errorMsg; data is ignored.
    mprofitDetailALLError.value = ResponseThrowable(response.errorCode, response.errorMsg)
}
