/*
 * Wraps a silent-reward response's errorCode and errorMsg in a fresh ResponseThrowable and
 * publishes it through the model's mshowSilentRewardError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

class SilentRewardErrorUpdate(private val model: MainViewModel, private val response: HttpResult<Boolean>){
    fun run() {
        model.mshowSilentRewardError.value = ResponseThrowable(response.errorCode, response.errorMsg)
    }
}
