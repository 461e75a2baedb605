/*
 * Publishes the Boolean response's data to the model's mshowSilentRewardSuccess whenever run
 * executes.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult

class SilentRewardSuccessUpdate(private val model: MainViewModel, private val response: HttpResult<Boolean>){
    fun run() {
        model.mshowSilentRewardSuccess.value = response.data
    }
}
