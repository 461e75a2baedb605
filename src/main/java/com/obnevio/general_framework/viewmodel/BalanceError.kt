/*
 * Reports a failed balance response as an error on the view model.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.BalanceBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

//app余额获取失败
private fun UserViewModel.postBalanceError(
    response: HttpResult<BalanceBean>
) {
    // Only errorCode and errorMsg are kept.
    mBalanceError.value =
        ResponseThrowable(response.errorCode, response.errorMsg)
}
