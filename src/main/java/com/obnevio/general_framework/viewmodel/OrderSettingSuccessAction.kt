/*
 * Sets the order-setting response's data, unchanged, as the value of the model's
 * mOrderSettingSuccess.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.OrderSettingBean

class OrderSettingSuccessAction(
    private val model: MainViewModel,
    private val response: HttpResult<OrderSettingBean>
) {
    fun run() {
        model.mOrderSettingSuccess.value = response.data
    }
}
