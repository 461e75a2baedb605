/*
 * Copies the CanDriverCancelStartTimeBean data of a successful response into
 * mCanCancelStartSuccess, with no checks run on it.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.CanDriverCancelStartTimeBean
import com.obnevio.general_framework.bean.HttpResult

internal suspend fun MainViewModel.canCancelStartSuccess(response: HttpResult<CanDriverCancelStartTimeBean>) {
    mCanCancelStartSuccess.value = response.data
}
