/*
 * Publishes the errorCode and errorMsg of a failed driver Idcard info save as a ResponseThrowable
 * on the view model.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

internal fun AuthenticationViewModel.handleSaveDriverIdcardInfoError(response: HttpResult<Void>) {
    mSaveDriverIdcardInfoError.value =
        ResponseThrowable(response.errorCode, response.errorMsg)
}
