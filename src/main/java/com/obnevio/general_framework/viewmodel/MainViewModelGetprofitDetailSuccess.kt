/*
 * Publishes a profit-detail response's data, unchanged, to mprofitDetailSuccess; the error fields
 * are not read.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.AccountProfitDtoBean
import com.obnevio.general_framework.bean.HttpResult

suspend fun MainViewModel.getprofitDetailSuccess(response: HttpResult<AccountProfitDtoBean>) {
    mprofitDetailSuccess.value = response.data
}
