/*
 * Fetches the details of one fleet task through the repository and reports the outcome as
 * LiveData. The response data goes to the success stream. A rejected response and a thrown failure
 * are both turned into a ResponseThrowable on the same error stream. The final block fires the
 * dialog-dismiss event.
 */
package com.obnevio.general_framework.viewmodel

import androidx.lifecycle.MutableLiveData

import com.obnevio.general_framework.bean.TaskDetailBean
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.network.ResponseThrowable

import dorvalix.wanandroid.model.repository.GeminiRepository

/**
 * 车队ViewModel
 */
class FleetViewModel : BaseViewModel() {

    /**
     * Created lazily, so the repository is built on the first getTaskDetail call.
     */
    private val repository by lazy { GeminiRepository() }

    val mTaskDetailSuccess = MutableLiveData<TaskDetailBean>()
    val mTaskDetailError = MutableLiveData<ResponseThrowable>()

    fun getTaskDetail(fleetId: Int, fleetActId: Int) {
        launchGo(
            {
                val result = repository.getTaskDetail(fleetId, fleetActId)
                executeResponse(result, {
                    // The LiveData value setter must run on the main thread, unlike postValue.
                    mTaskDetailSuccess.value = result.data
                }, {
                    mTaskDetailError.value = ResponseThrowable(result.errorCode, result.errorMsg)
                })
            },
            { throwable ->
                mTaskDetailError.value = ResponseThrowable(throwable.errorCode, throwable.errorMsg)
            },
            {
                defUI.dismissDialog.call()
            },
            true
        )
    }

}
