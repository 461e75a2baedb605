/*
 * Requests one page of a fleet's running data from the repository and publishes either the bean or
 * a ResponseThrowable, so observers watch two LiveData fields rather than a return value.
 */
package com.obnevio.general_framework.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obnevio.general_framework.bean.RunningDataBean
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.network.ResponseThrowable
import dorvalix.wanandroid.model.repository.GeminiRepository

class RunningDataViewModel: BaseViewModel() {

    /**
     * Created on first access, so no repository exists until getRunningData first runs.
     */
    private val repository by lazy { GeminiRepository() }

    //运行数据
    val mRunningDataSuccess = MutableLiveData<RunningDataBean>()
    /**
     * Set from two paths: a response that executeResponse sends to its second callback, and an
     * error passed to launchGo's error block.
     */
    val mRunningDataError = MutableLiveData<ResponseThrowable>()

    fun getRunningData(fleetId:Int, page:Int, pageSize:Int = 20){
        launchGo(
            block = {
                val response = repository.getRunningData(fleetId, page, pageSize)

                executeResponse(response, {
                    mRunningDataSuccess.value = response.data
                }, {
                    mRunningDataError.value = ResponseThrowable(response.errorCode, response.errorMsg)
                })
            }, error = {
                mRunningDataError.value = ResponseThrowable(it.errorCode, it.errorMsg)
            }, complete = {
                defUI.dismissDialog.call()
            }, true
        )
    }
}
