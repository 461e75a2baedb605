/*
 * Copies the response's data payload into the model's mSetOrderSettingSuccess each time run is
 * called.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult

class OrderSettingSuccessUpdate(
    private val model: MainViewModel,
    private val response: HttpResult<Any>
){
    fun run() {
        model.mSetOrderSettingSuccess.value = response.data
    }
}
