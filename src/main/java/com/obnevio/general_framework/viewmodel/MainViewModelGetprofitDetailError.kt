/*
 * Turns a failed profit-detail response into an error that observers of mprofitDetailError can
 * read.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.AccountProfitDtoBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

suspend fun MainViewModel.getprofitDetailError(response: HttpResult<AccountProfitDtoBean>) {
    // A new ResponseThrowable is built from errorCode and errorMsg; data is ignored.
    mprofitDetailError.value = ResponseThrowable(response.errorCode, response.errorMsg)
}
