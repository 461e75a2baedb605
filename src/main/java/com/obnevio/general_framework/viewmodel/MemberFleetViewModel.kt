/*
 * Loads a fleet's member data, leaves the fleet and fetches a share link through one lazily
 * created GeminiRepository. Each outcome goes to one of a pair of LiveData fields, one for success
 * and one for errors. Each method hands launchGo a request block, an error block and a block that
 * calls defUI.dismissDialog, and executeResponse picks the success or error branch for the result.
 */
package com.obnevio.general_framework.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obnevio.general_framework.bean.MemberFleetBean
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.network.ResponseThrowable
import dorvalix.wanandroid.model.repository.GeminiRepository

class MemberFleetViewModel : BaseViewModel() {

    /**
     * Built on first access, then shared by all three requests.
     */
    private val repository: GeminiRepository by lazy {
        GeminiRepository()
    }

    val mMemberFleetSuccess = MutableLiveData<MemberFleetBean>()
    val mMemberFleetError = MutableLiveData<ResponseThrowable>()

    val mQuitSuccess = MutableLiveData<String>()
    val mQuitError = MutableLiveData<ResponseThrowable>()

    val mShareLinkSuccess = MutableLiveData<String>()
    val mShareLinkError = MutableLiveData<ResponseThrowable>()


    /**
     * fleetId is passed to the repository unchanged.
     */
    fun getMemberFleet(fleetId: Int) {
        launchGo(
            {
                val result = repository.getMemberFleet(fleetId)
                executeResponse(result, {
                    mMemberFleetSuccess.value = result.data
                }, {
                    // A result routed to the failure branch is wrapped from its own errorCode and
                    // errorMsg, so error observers get the same type as for thrown failures.
                    mMemberFleetError.value = ResponseThrowable(result.errorCode, result.errorMsg)
                })
            },
            { throwable ->
                mMemberFleetError.value = ResponseThrowable(throwable.errorCode, throwable.errorMsg)
            },
            {
                defUI.dismissDialog.call()
            },
            true
        )
    }

    fun quitFleet() {
        launchGo(
            {
                val result = repository.quitFleet()
                executeResponse(result, {
                    // Only result.data is kept.
                    mQuitSuccess.value = result.data
                }, {
                    mQuitError.value = ResponseThrowable(result.errorCode, result.errorMsg)
                })
            },
            { throwable ->
                mQuitError.value = ResponseThrowable(throwable.errorCode, throwable.errorMsg)
            },
            {
                defUI.dismissDialog.call()
            },
            true
        )
    }

    fun getShareLink() {
        launchGo(
            {
                val result = repository.getShareLink()
                executeResponse(result, {
                    mShareLinkSuccess.value = result.data
                }, {
                    mShareLinkError.value = ResponseThrowable(result.errorCode, result.errorMsg)
                })
            },
            { throwable ->
                mShareLinkError.value = ResponseThrowable(throwable.errorCode, throwable.errorMsg)
            },
            {
                defUI.dismissDialog.call()
            },
            true
        )
    }
}
