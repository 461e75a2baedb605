/*
 * Loads heat-map data through the repository and publishes it as LiveData. A rejected response and
 * a thrown error both become a ResponseThrowable on one error stream. The final block fires the
 * dialog-dismiss event.
 */
package com.obnevio.general_framework.viewmodel

import androidx.lifecycle.MutableLiveData

import com.obnevio.general_framework.bean.HeatMapBean
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.network.ResponseThrowable

import dorvalix.wanandroid.model.repository.GeminiRepository

/**
 * 热力图ViewModel
 */
class HeatMapViewModel : BaseViewModel() {

    private val repository by lazy { GeminiRepository() }

    /**
     * Both streams are typed nullable, so a null data value in the response can be published to
     * observers as null.
     */
    val mHeatMapSuccess = MutableLiveData<HeatMapBean?>()
    val mHeatMapError = MutableLiveData<ResponseThrowable?>()

    fun getHeatMap() {
        launchGo(
            {
                val result = repository.getHeatMap()
                executeResponse(result, {
                    mHeatMapSuccess.value = result.data
                }, {
                    // The error codes of a rejected response and of a thrown error take the same
                    // form, so observers handle both alike.
                    mHeatMapError.value = ResponseThrowable(result.errorCode, result.errorMsg)
                })
            },
            { throwable ->
                mHeatMapError.value = ResponseThrowable(throwable.errorCode, throwable.errorMsg)
            },
            {
                defUI.dismissDialog.call()
            },
            true
        )
    }

}
