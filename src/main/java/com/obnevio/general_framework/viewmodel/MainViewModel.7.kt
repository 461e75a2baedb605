package com.obnevio.general_framework.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obnevio.general_framework.bean.DriverBillBean
import com.obnevio.general_framework.bean.DriverDetail
import com.obnevio.general_framework.bean.DriverReportBean
import com.obnevio.general_framework.bean.OrderDetailInfo
import com.obnevio.general_framework.livedata.SafeMutableLiveData
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.network.ResponseThrowable

class MainViewModel : BaseViewModel() {

    // 收工接单
    val mConfirmSuccess = MutableLiveData<String>()
    val mConfirmError = MutableLiveData<ResponseThrowable>()
    //订单费用
    val mDriverBillSuccess = MutableLiveData<DriverBillBean>()
    val mDriverBillError = MutableLiveData<ResponseThrowable>()
    //订单详情
    val mOrderDetailInfoSuccess = SafeMutableLiveData<OrderDetailInfo>()

    val mOrderDetailInfoError = SafeMutableLiveData<ResponseThrowable>()

    // 异常集合
    val mDriverReportListSuccess = MutableLiveData<List<DriverReportBean>>()
    val mDriverReportListError = MutableLiveData<ResponseThrowable>()
    //司机异常校验
    val checkTokenSuccess = MutableLiveData<DriverDetail>()

    val checkTokenError = MutableLiveData<ResponseThrowable>()
    /**
     * 其他费用
     */
    fun otherFeeConfig(orderId: String){

        // The result of this call is not exposed. Both executeResponse branches and the error
        // block are empty.
        launchGo({
            val result = repository.otherFeeConfig(orderId)
            executeResponse(
                result,
                { },
                { }
            )
        }, { error ->
        }, {
        }, true)
    }
    /**
     * 收工接单
     */

    fun setConfirm(orderId: String, orderVoice: String) {
        // The server-reported failure and the thrown error both land in mConfirmError, so one
        // observer covers both paths. The success branch sets no LiveData.
        launchGo({
            val result = repository.setConfirm(orderId)
            executeResponse(
                result,
                { },
                { mConfirmError.value = ResponseThrowable(result.code(), result.msg()) }
            )
        }, { error ->
            mConfirmError.value = ResponseThrowable(error.errorCode,error.errorMsg)
        }, {
        }, true)
    }
    /**
     * 订单费用
     */
    fun driverBill(orderId: String) {
        // Both failure paths feed mDriverBillError as a ResponseThrowable with the code and
        // message, so observers handle them the same way.
        launchGo({
            val result = repository.driverBill(orderId)
            executeResponse(
                result,
                { mDriverBillSuccess.value = result.data() },
                { mDriverBillError.value = ResponseThrowable(result.code(), result.msg()) }
            )
        }, { error ->
            mDriverBillError.value = ResponseThrowable(error.errorCode,error.errorMsg)
        }, {
        }, true)
    }
    /**
     * 订单详情
     */
    fun queryOrderDetailInfo(orderId: String) {
        // Failures split two ways here: a response the server marks as failed goes to
        // mOrderDetailInfoError, while an error thrown by the request only posts a toast through
        // defUI and leaves mOrderDetailInfoError unchanged. Observers of the error LiveData never
        // see those thrown errors.
        launchGo({
            val result = repository.queryOrderDetailInfo(orderId)
            executeResponse(
                result,
                { mOrderDetailInfoSuccess.value = result.data() },
                { mOrderDetailInfoError.value = ResponseThrowable(result.code(), result.msg()) }
            )
        }, { error ->
            defUI.toastEvent.postValue("${error.errorMsg}")
        }, {
        }, false)
    }
    // 订单异常集合
    fun getDriverReportList() {
        // Unlike queryOrderDetailInfo, a thrown error here is routed into mDriverReportListError
        // rather than a toast. This call passes false as the last launchGo argument, the same as
        // queryOrderDetailInfo.
        launchGo({
            val result = repository.getDriverReportList()
            executeResponse(
                result,
                { mDriverReportListSuccess.value = result.data() },
                { mDriverReportListError.value = ResponseThrowable(result.code(), result.msg()) }
            )
        }, { error ->
            mDriverReportListError.value = ResponseThrowable(error.errorCode,error.errorMsg)
        }, {
        }, false)
    }


}
