/*
 * Copies the errorCode and errorMsg of a failed driver NetCarLicense save into a ResponseThrowable
 * held by the view model.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

internal fun AuthenticationViewModel.handleSaveDriverNetCarLicenseError(response: HttpResult<Void>) {
    mSaveDriverNetCarLicenseError.value =
        ResponseThrowable(response.errorCode, response.errorMsg)
}
