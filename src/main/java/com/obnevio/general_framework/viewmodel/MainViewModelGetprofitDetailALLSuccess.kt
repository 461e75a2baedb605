/*
 * Publishes a combined profit-detail response's data, unchanged, to mprofitDetailALLSuccess;
 * errorCode and errorMsg are not read.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.AccountProfitDtoAllBean
import com.obnevio.general_framework.bean.HttpResult

suspend fun MainViewModel.getprofitDetailALLSuccess(response: HttpResult<AccountProfitDtoAllBean>) {
    mprofitDetailALLSuccess.value = response.data
}
