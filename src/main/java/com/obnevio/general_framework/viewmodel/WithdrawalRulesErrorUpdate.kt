/*
 * Turns a failed withdrawal-rules response into a ResponseThrowable from its errorCode and
 * errorMsg, set on withdrawalRulesError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

internal suspend fun UserViewModel.postWithdrawalRulesError(response: HttpResult<String>) {
    withdrawalRulesError.value = ResponseThrowable(response.errorCode, response.errorMsg)
}
