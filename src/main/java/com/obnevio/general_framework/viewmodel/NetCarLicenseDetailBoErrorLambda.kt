/*
 * Reports a failed licence detail request. It wraps the response's error code and message in a
 * ResponseThrowable and sets it as the value of mNetCarLicenseDetailBoError on the view model.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.NetCarLicenseDetailBo
import com.obnevio.lib_base.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

class NetCarLicenseDetailBoErrorLambda(
    private val model: AuthenticationViewModel,
    private val response: HttpResult<NetCarLicenseDetailBo>
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Only the error fields are read, and the scope receiver p1 is not used.
        model.mNetCarLicenseDetailBoError.value =
            ResponseThrowable(response.errorCode, response.errorMsg)
    }
}
