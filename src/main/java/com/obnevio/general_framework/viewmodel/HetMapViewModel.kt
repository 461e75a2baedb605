/*
 * Fetches heat map data from a lazily built repository and publishes the outcome on two LiveData
 * fields: the bean on success, or a ResponseThrowable carrying an error code and message.
 */
package com.obnevio.general_framework.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obnevio.general_framework.bean.HeatMapBean
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.network.ResponseThrowable
import dorvalix.wanandroid.model.repository.GeminiRepository

class HetMapViewModel : BaseViewModel() {

    private val repository by lazy { GeminiRepository() }

    val mHeatMapError = MutableLiveData<ResponseThrowable>()
    val mHeatMapSuccess = MutableLiveData<HeatMapBean>()

    fun getHeatMap() {
        launchGo(
            {
                val httpResult = repository.getHeatMap()
                executeResponse(httpResult, {
                    mHeatMapSuccess.value = httpResult.data
                }, {
                    // The repository answered but executeResponse chose failure, so the result's
                    // own code and message are published.
                    mHeatMapError.value = ResponseThrowable(httpResult.errorCode, httpResult.errorMsg)
                })
            },
            {
                // Errors that launchGo hands here are copied into a new ResponseThrowable.
                mHeatMapError.value = ResponseThrowable(it.errorCode, it.errorMsg)
            },
            {
                defUI.dismissDialog.call()
            },
            true
        )
    }
}
