/*
 * Requests a logout through a repository built on first use, and reports the outcome on two
 * observable fields: a fixed "success" string or a ResponseThrowable.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.livedata.SafeMutableLiveData
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.network.ResponseThrowable
import dorvalix.wanandroid.model.repository.GeminiRepository

class CertificateViewModel : BaseViewModel() {
    private val repository: GeminiRepository by lazy { GeminiRepository() }
    val loginOutSuccess = SafeMutableLiveData<String>()
    val loginOutError = SafeMutableLiveData<ResponseThrowable>()

    fun loginOut(

    ) {
        launchGo({
            val result = repository.loginOut()
            executeResponse(result, {
                loginOutSuccess.value = "success"
            }, {
                // A failure from executeResponse is rebuilt from the response's own errorCode and
                // errorMsg.
                loginOutError.value = ResponseThrowable(result.errorCode,result.errorMsg)
            })
        }, {
            // Errors raised inside the launched block reach this handler, and their code and
            // message are copied into a new ResponseThrowable.
            loginOutError.value = ResponseThrowable(it.errorCode,it.errorMsg)
        }, {
        }, false)

    }
}
