/*
 * Fetches fleet data through GeminiRepository and exposes each result to observers as LiveData.
 * Each of the three loaders runs its request in launchGo and hands the response to
 * executeResponse. That call either sets the payload on the loader's success LiveData or sets a
 * ResponseThrowable on its matching error LiveData. Exceptions caught by launchGo go to that same
 * error LiveData, and the completion block dismisses the loading dialog. The loaders share only
 * the lazily created repository.
 */
package com.obnevio.general_framework.viewmodel

import androidx.lifecycle.MutableLiveData

import com.obnevio.general_framework.bean.FleetBean
import com.obnevio.general_framework.bean.GoingTaskBean
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.network.ResponseThrowable

import dorvalix.wanandroid.model.repository.GeminiRepository

class MyFleetViewModel : BaseViewModel() {
    /**
     * Created on the first request, then reused by all three loaders.
     */
    private val repository by lazy { GeminiRepository() }

    /**
     * Success and error LiveData come in pairs per request, so a screen must observe both to see
     * every outcome.
     */
    public val mFleetSuccess = MutableLiveData<List<FleetBean>>()
    public val mFleetError = MutableLiveData<ResponseThrowable>()

    public val mShareLinkSuccess = MutableLiveData<String>()
    public val mShareLinkError = MutableLiveData<ResponseThrowable>()


    public val mGoingTaskSuccess = MutableLiveData<GoingTaskBean>()
    public val mGoingTaskError = MutableLiveData<ResponseThrowable>()

    fun getFleetList(fleetId:Int) {
        launchGo({
            repository.getFleetList(fleetId).apply {
                // Inside apply, this is the response, so the label calls the ViewModel's
                // executeResponse, while data, errorCode and errorMsg below are read from the
                // response.
                this@MyFleetViewModel.executeResponse(this,{
                    // Setting value rather than using postValue means this must run on the main
                    // thread.
                    mFleetSuccess.value = data
                },{
                    mFleetError.value = ResponseThrowable(errorCode,errorMsg)
                })
            }
        }, { error ->
            //网络请求产生异常后，会统一封装为ResponseThrowable,直接回调即可
            mFleetError.value = ResponseThrowable(error.errorCode,error.errorMsg)
        }, {
            //网络请求执行完成后关闭对应loading弹框
            defUI.dismissDialog.call()
        },true)
    }

    fun getShareLink() {
        launchGo({
            repository.getShareLink().apply {
                this@MyFleetViewModel.executeResponse(this,{
                    mShareLinkSuccess.value = data
                },{
                    mShareLinkError.value = ResponseThrowable(errorCode,errorMsg)
                })
            }
        }, { error ->
            //网络请求产生异常后，会统一封装为ResponseThrowable,直接回调即可
            mShareLinkError.value = ResponseThrowable(error.errorCode,error.errorMsg)
        }, {
            //网络请求执行完成后关闭对应loading弹框
            defUI.dismissDialog.call()
        },true)
    }

    /**
     * Same flow as getFleetList, feeding the going-task pair.
     */
    fun getGoingTask(fleetId: Int) {
        launchGo({
            repository.getGoingTask(fleetId).apply {
                this@MyFleetViewModel.executeResponse(this,{
                    mGoingTaskSuccess.value = data
                },{
                    mGoingTaskError.value = ResponseThrowable(errorCode,errorMsg)
                })
            }
        }, { error ->
            //网络请求产生异常后，会统一封装为ResponseThrowable,直接回调即可
            mGoingTaskError.value = ResponseThrowable(error.errorCode,error.errorMsg)
        }, {
            //网络请求执行完成后关闭对应loading弹框
            defUI.dismissDialog.call()
        },true)
    }

}
