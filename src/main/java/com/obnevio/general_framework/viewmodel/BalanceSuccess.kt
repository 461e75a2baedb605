/*
 * Publishes the balance data from a successful response on the view model.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.BalanceBean
import com.obnevio.general_framework.bean.HttpResult

//app余额获取成功
private fun UserViewModel.postBalanceSuccess(response: HttpResult<BalanceBean>) {
    mBalanceSuccess.value = response.data
}
