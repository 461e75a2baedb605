/*
 * Assigns the CanDriverCancelBean from a successful response's data to mCanCancelSuccess, without
 * further processing.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.CanDriverCancelBean
import com.obnevio.general_framework.bean.HttpResult

internal suspend fun MainViewModel.canCancelSuccess(response: HttpResult<CanDriverCancelBean>) {
    mCanCancelSuccess.value = response.data
}
