/*
 * Stores the payload of a successful driver user info response in mDriverUserInfoSuccess.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.DriverUserInfoBean
import com.obnevio.general_framework.bean.HttpResult

fun MainViewModel.userInfoSuccess(response: HttpResult<DriverUserInfoBean>) {
    // errorCode and errorMsg are dropped here; only data is kept.
    mDriverUserInfoSuccess.value = response.data
}
