package com.obnevio.general_framework.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obnevio.general_framework.bean.OrderRemainMessage
import com.obnevio.general_framework.bean.UploadRouteLineMessage
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.network.ResponseThrowable

/**
 * Each request reports its outcome through a pair of LiveData: a fixed success string and a
 * ResponseThrowable holding the error code and message.
 */
class MainViewModel : BaseViewModel() {

    private val mOrderRemainInfoSuccess = MutableLiveData<String>()
    private val mOrderRemainInfoError = MutableLiveData<ResponseThrowable>()

    private val mUpRouteLineSuccess = MutableLiveData<String>()
    private val mUpRouteLineError = MutableLiveData<ResponseThrowable>()

    /**
     * Only this request passes true as the last launchGo argument; the other two pass false.
     */
    fun getOrderCostIsNormal(orderId: String) {
        launchGo(
            {
                val result = getRepository().getOrderCostIsNormal(orderId)
                executeResponse(result, {
                    // The success LiveData is assigned before the success hook runs, and the hook
                    // receives the same result.
                    mOrderCostSuccess.value = "判断成本成功"
                    orderCostIsNormalSuccess(result)
                }, {
                    // When executeResponse takes the failure branch, no LiveData is set here; only
                    // the failure hook sees the result.
                    orderCostIsNormalFailure(result)
                })
            },
            { error ->
                getMOrderCostError().value = ResponseThrowable(error.errorCode, error.errorMsg)
            },
            { defUI.dismissDialog.call() },
            true
        )
    }

    /**
     * These getters return the mutable instances themselves, so callers can post values as well as
     * observe them.
     */
    fun getMOrderRemainInfoSuccess(): MutableLiveData<String> {
        return mOrderRemainInfoSuccess
    }

    fun getMOrderRemainInfoError(): MutableLiveData<ResponseThrowable> {
        return mOrderRemainInfoError
    }

    fun orderRemainInfo(orderRemainMessage: OrderRemainMessage) {
        launchGo(
            {
                val result = getRepository().orderRemainInfo(orderRemainMessage)
                executeResponse(result, {
                    // The message is fixed text; observers learn only that the call succeeded, not
                    // anything from the result.
                    mOrderRemainInfoSuccess.value = "判断超时成功"
                    orderRemainInfoSuccess(result)
                }, {
                    orderRemainInfoFailure(result)
                })
            },
            { error ->
                mOrderRemainInfoError.value = ResponseThrowable(error.errorCode, error.errorMsg)
            },
            { defUI.dismissDialog.call() },
            false
        )
    }

    fun getMUpRouteLineSuccess(): MutableLiveData<String> {
        return mUpRouteLineSuccess
    }

    fun getMUpRouteLineError(): MutableLiveData<ResponseThrowable> {
        return mUpRouteLineError
    }

    fun uploadRouteLineXD(uploadRouteLineMessage: UploadRouteLineMessage) {
        launchGo(
            {
                val result = getRepository().uploadRouteLineXD(uploadRouteLineMessage)
                executeResponse(result, {
                    mUpRouteLineSuccess.value = "上传行程信息成功"
                    uploadRouteLineXDSuccess(result)
                }, {
                    uploadRouteLineXDFailure(result)
                })
            },
            { error ->
                mUpRouteLineError.value = ResponseThrowable(error.errorCode, error.errorMsg)
            },
            { defUI.dismissDialog.call() },
            false
        )
    }

}
