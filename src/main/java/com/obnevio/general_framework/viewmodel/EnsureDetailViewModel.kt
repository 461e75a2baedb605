/*
 * Loads one ensure-activity record by id and hands it to observers through two LiveData fields:
 * one for the loaded bean and one for errors. getEnsureActivityDetail passes launchGo three
 * blocks: the request, an error mapper, and a final step that dismisses the dialog.
 */
package com.obnevio.general_framework.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obnevio.general_framework.bean.EnsureActivityBean
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.network.ResponseThrowable
import dorvalix.wanandroid.model.repository.GeminiRepository

class EnsureDetailViewModel : BaseViewModel() {
    /**
     * Lazy, so the repository is only created on the first detail request.
     */
    private val repository by lazy { GeminiRepository() }

    val mEnsureDetailSuccess = MutableLiveData<EnsureActivityBean>()
    val mEnsureDetailError = MutableLiveData<ResponseThrowable>()

    fun getEnsureActivityDetail(id: Int) {
        launchGo(
            {
                val result = repository.getEnsureActivityDetail(id)
                executeResponse(result, {
                    // Setting value directly, not with postValue, requires this block to run on
                    // the main thread.
                    mEnsureDetailSuccess.value = result.data
                }, {
                    mEnsureDetailError.value = ResponseThrowable(result.errorCode, result.errorMsg)
                })
            },
            {
                // Maps the passed throwable's code and message into the same error LiveData that
                // response-level failures use.
                mEnsureDetailError.value = ResponseThrowable(it.errorCode, it.errorMsg)
            },
            {
                defUI.dismissDialog.call()
            }, true
        )
    }
}
