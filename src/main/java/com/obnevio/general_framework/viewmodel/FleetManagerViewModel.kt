/*
 * Fetches manager data for one fleet through a GeminiRepository created on first use, then
 * publishes either the response data on mFleetManagerSuccess or a ResponseThrowable on
 * mFleetManagerError.
 */
package com.obnevio.general_framework.viewmodel

import androidx.lifecycle.MutableLiveData

import com.obnevio.general_framework.bean.FleetManagerBean
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.network.ResponseThrowable

import dorvalix.wanandroid.model.repository.GeminiRepository

class FleetManagerViewModel : BaseViewModel() {

    private val repository by lazy { GeminiRepository() }

    val mFleetManagerSuccess = MutableLiveData<FleetManagerBean>()

    val mFleetManagerError = MutableLiveData<ResponseThrowable>()


    fun getFleetManager(fleetId: Int) {
        // Both the response-level failure branch and the error callback write to
        // mFleetManagerError, so observers watch one LiveData for every failure. The complete
        // lambda dismisses the dialog that isShowDialog = true asks launchGo to show.
        launchGo(
            block = {
                val result = repository.getFleetManager(fleetId)
                executeResponse(result, {
                    mFleetManagerSuccess.value = result.data
                }, {
                    mFleetManagerError.value = ResponseThrowable(result.errorCode, result.errorMsg)
                })
            },
            error = { e ->
                mFleetManagerError.value = ResponseThrowable(e.errorCode, e.errorMsg)
            },
            complete = {
                defUI.dismissDialog.call()
            },
            isShowDialog = true
        )
    }
}
