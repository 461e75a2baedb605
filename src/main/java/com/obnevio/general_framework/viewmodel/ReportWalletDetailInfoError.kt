/*
 * Copies a wallet-detail response's errorCode and errorMsg into a ResponseThrowable stored in
 * mWalletDetailInfoVoError; the list payload is never read here.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.WalletDetailInfoVo
import com.obnevio.lib_base.network.ResponseThrowable

private fun UserViewModel.reportWalletDetailInfoError(response: HttpResult<List<WalletDetailInfoVo>>) {
    mWalletDetailInfoVoError.value = ResponseThrowable(response.errorCode, response.errorMsg)
}
