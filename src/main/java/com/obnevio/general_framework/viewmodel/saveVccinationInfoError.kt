/*
 * Wraps the response's errorCode and errorMsg in a ResponseThrowable and stores it as the value of
 * mSaveVccinationInfoError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

private fun AuthenticationViewModel.saveVccinationInfoError(response: HttpResult<Void>) {
    mSaveVccinationInfoError.value = ResponseThrowable(response.errorCode, response.errorMsg)
}
