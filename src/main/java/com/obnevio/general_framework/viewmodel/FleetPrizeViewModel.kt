/*
 * Loads one page of a fleet's prize records through a GeminiRepository created on first use, and
 * publishes page data on mPrizeRecordSuccess or failures as ResponseThrowable on
 * mPrizeRecordError.
 */
package com.obnevio.general_framework.viewmodel

import androidx.lifecycle.MutableLiveData

import com.obnevio.general_framework.bean.FleetPrizeBean
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.network.ResponseThrowable

import dorvalix.wanandroid.model.repository.GeminiRepository

class FleetPrizeViewModel : BaseViewModel() {

    private val repository by lazy { GeminiRepository() }

    val mPrizeRecordSuccess = MutableLiveData<FleetPrizeBean>()

    val mPrizeRecordError = MutableLiveData<ResponseThrowable>()

    /**
     * page and pageSize reach the repository unchanged, so getPrizeRecord(5, 2) requests page 2
     * with 10 entries. Assigning .value replaces the previous page, so merging pages is left to
     * observers.
     */
    fun getPrizeRecord(fleetId: Int, page: Int, pageSize: Int = 10) {
        launchGo(
            block = {
                val result = repository.getPrizeRecord(fleetId, page, pageSize)
                executeResponse(result, {
                    mPrizeRecordSuccess.value = result.data
                }, {
                    mPrizeRecordError.value = ResponseThrowable(result.errorCode, result.errorMsg)
                })
            },
            error = { e ->
                mPrizeRecordError.value = ResponseThrowable(e.errorCode, e.errorMsg)
            },
            complete = {
                defUI.dismissDialog.call()
            },
            isShowDialog = true
        )
    }
}
