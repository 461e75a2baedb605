/*
 * Assigns the response's DriverUserInfoBean payload to mDriverUserInfoSuccess and does not read
 * its error code or message.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.DriverUserInfoBean
import com.obnevio.general_framework.bean.HttpResult

internal suspend fun UserViewModel.setUserInfoSuccess(response: HttpResult<DriverUserInfoBean>) {
    mDriverUserInfoSuccess.value = response.data
}
