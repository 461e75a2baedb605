/*
 * Builds a ResponseThrowable from the order-setting response's error code and message and sets it
 * as the value of mOrderSettingError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.OrderSettingBean
import com.obnevio.lib_base.network.ResponseThrowable

class OrderSettingErrorAction(
    private val model: MainViewModel,
    private val response: HttpResult<OrderSettingBean>
) {
    fun run() {
        model.mOrderSettingError.value = ResponseThrowable(response.errorCode, response.errorMsg)
    }
}
