/*
 * Publishes one page of wallet detail entries to mWalletDetailInfoVoSuccess, then advances pageNo
 * by one, for example from 1 to 2.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.WalletDetailInfoVo

internal suspend fun UserViewModel.postWalletDetailInfoSuccess(response: HttpResult<List<WalletDetailInfoVo>>) {
    mWalletDetailInfoVoSuccess.value = response.data
    pageNo++
}
