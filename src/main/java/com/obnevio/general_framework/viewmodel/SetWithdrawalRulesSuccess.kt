/*
 * Stores the response's String payload as withdrawalRulesSuccess's value, ignoring its error
 * fields.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult

internal suspend fun UserViewModel.setWithdrawalRulesSuccess(response: HttpResult<String>) {
    withdrawalRulesSuccess.value = response.data
}
