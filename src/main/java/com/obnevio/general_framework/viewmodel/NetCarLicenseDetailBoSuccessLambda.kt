/*
 * Handles a successful licence detail request by setting the response's NetCarLicenseDetailBo as
 * the value of mNetCarLicenseDetailBoSuccess on the view model.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.NetCarLicenseDetailBo
import kotlinx.coroutines.CoroutineScope

class NetCarLicenseDetailBoSuccessLambda(
    private val model: AuthenticationViewModel,
    private val response: HttpResult<NetCarLicenseDetailBo>
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The scope receiver p1 is not used, and the response's error fields are not read.
        model.mNetCarLicenseDetailBoSuccess.value = response.data
    }
}
