package com.obnevio.general_framework.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obnevio.general_framework.bean.DriverConfirmChangeEndPoint
import com.obnevio.general_framework.bean.OrderCostIsNormalBean
import com.obnevio.general_framework.bean.PlaceCodeBean
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.network.ResponseThrowable

/**
 * Each request reports through a paired success and error LiveData, so an observer must watch both
 * to know when a call has finished.
 */
class MainViewModel : BaseViewModel() {
    val striveOrderSuccess = MutableLiveData<String>()
    val striveOrderError = MutableLiveData<ResponseThrowable>()
    val startAppointOrderSuccess = MutableLiveData<String>()
    val startAppointOrderError = MutableLiveData<ResponseThrowable>()
    val mPlaceCodeSuccess = MutableLiveData<PlaceCodeBean>()
    val mPlaceCodeError = MutableLiveData<ResponseThrowable>()
    val mChangeEndSuccess = MutableLiveData<String>()
    val mChangeEndError = MutableLiveData<ResponseThrowable>()
    val mOrderCostSuccess = MutableLiveData<OrderCostIsNormalBean>()
    val mOrderCostError = MutableLiveData<ResponseThrowable>()


    //获取经济型司机预约列表
    fun appointmentOrderpage(
        lastOrderId: String,
        pageSize: Int
    ) {
        launchGo({
            val appointmentOrderpage = repository.appointmentOrderpage(lastOrderId, pageSize)
            executeResponse(appointmentOrderpage, {
                mAppointmentOrderPageSuccess.value = appointmentOrderpage.datas
            }, {
                mAppointmentOrderPageError.value = appointmentOrderpage.error

            })
        }, {

        }, {

        }, false)
    }

    //抢单
    fun striveOrder(
        orderId: String,
        lat: String,
        lng: String
    ) {
        launchGo({
            val striveOrder = repository.striveOrder(orderId, lat, lng)
            // The success branch reads `datas` and the failure branch reads `error` from the same
            // response, so exactly one of the two LiveData fires per response.
            executeResponse(striveOrder, {
                striveOrderSuccess.value = striveOrder.datas
            }, {
                striveOrderError.value = striveOrder.error
            })
        }, {
        }, {

        }, true)
    }

    //开始预约单
    fun startAppointOrder(
        orderId: String,
        lat: String,
        lng: String
    ) {
        launchGo({
            val startAppointOrder = repository.startAppointOrder(orderId, lat, lng)
            executeResponse(startAppointOrder, {
                startAppointOrderSuccess.value = startAppointOrder.datas
            }, {
                startAppointOrderError.value = startAppointOrder.error

            })
        }, {

        }, {

        }, true)
    }

    //获取出发地和目的地固定话术
    fun getPlaceCode() {
        launchGo({
            val placeCode = repository.getPlaceCode()
            executeResponse(placeCode, {
                mPlaceCodeSuccess.value = placeCode.datas
            }, {
                mPlaceCodeError.value = placeCode.error
            })
        }, {
            // A thrown failure is posted to the same LiveData as a server-side failure, so
            // observers handle both through one stream.
            mPlaceCodeError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {
            // This final block dismisses the dialog whether the call succeeded or failed. Without
            // it the dialog could stay on screen after an error.
            defUI.dismissDialog.call()
        }, true)
    }

    //带人修改目的地司机确认
    fun changeEndPoint(changeEnd: DriverConfirmChangeEndPoint) {
        launchGo({
            val confirmChangeEnd = repository.confirmChangeEnd(changeEnd)
            executeResponse(confirmChangeEnd, {
                mChangeEndSuccess.value = confirmChangeEnd.datas
            }, {
                mChangeEndError.value = confirmChangeEnd.error
            })
        }, {
            // Same pattern as the place-code call: thrown failures and server failures both reach
            // `mChangeEndError`.
            mChangeEndError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {
            defUI.dismissDialog.call()
        }, true)
    }
}
