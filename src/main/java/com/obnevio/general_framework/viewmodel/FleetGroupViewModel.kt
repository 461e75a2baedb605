/*
 * Fetches the manager data for one fleet and reports the outcome through a success LiveData and an
 * error LiveData. getFleetManager gives launchGo three blocks: the repository call, an error
 * mapper, and a dialog-dismiss step.
 */
package com.obnevio.general_framework.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obnevio.general_framework.bean.FleetManagerBean
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.network.ResponseThrowable
import dorvalix.wanandroid.model.repository.GeminiRepository

class FleetGroupViewModel : BaseViewModel() {
    /**
     * Created on first use, so building the view model does not build a repository.
     */
    private val repository by lazy { GeminiRepository() }

    val mFleetManagerSuccess = MutableLiveData<FleetManagerBean>()
    val mFleetManagerError = MutableLiveData<ResponseThrowable>()

    fun getFleetManager(fleetId: Int) {
        launchGo(
            {
                val result = repository.getFleetManager(fleetId)
                executeResponse(result, {
                    mFleetManagerSuccess.value = result.data
                }, {
                    // Response-level failures become a ResponseThrowable built from the response's
                    // own errorCode and errorMsg.
                    mFleetManagerError.value = ResponseThrowable(result.errorCode, result.errorMsg)
                })
            },
            {
                mFleetManagerError.value = ResponseThrowable(it.errorCode, it.errorMsg)
            },
            {
                // The dialog is dismissed in this final block rather than in the success or error
                // branches.
                defUI.dismissDialog.call()
            }, true
        )

    }
}
