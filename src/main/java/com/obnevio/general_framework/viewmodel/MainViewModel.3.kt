package com.obnevio.general_framework.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obnevio.general_framework.bean.DriverGoToWorkResponseBean
import com.obnevio.general_framework.bean.PassengerLocationInfo
import com.obnevio.general_framework.bean.RunningOrderInfo
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.network.ResponseThrowable

class MainViewModel : BaseViewModel() {

    fun getRunningOrder() {
        launchGo({
            val runningOrder = repository.getRunningOrder()
            executeResponse(runningOrder, {
                mRunningOrderSuccess.value = runningOrder.success
            }, {

            })
        }, {
            // A new ResponseThrowable is built from only the error code and message. Observers get
            // those two fields and nothing else from the failure.
            mRunningOrderError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {

        }, false)
    }

    val passengerLocationSuccess = MutableLiveData<PassengerLocationInfo>()
    val passengerLocationError = MutableLiveData<ResponseThrowable>()

    /**
     * The driver's current coordinates are sent with the order id on each call. The result
     * reflects the position passed at that moment.
     */
    fun getPassengerLocation(orderId: String, driverLatitude: Double, driverLongitude: Double) {
        launchGo({
            val passengerLocation =
                repository.getPassengerLocation(orderId, driverLatitude, driverLongitude)
            executeResponse(passengerLocation, {
                // LiveData.value must be set on the main thread. Only the success payload is
                // published, not the whole response.
                passengerLocationSuccess.value = passengerLocation.success
            }, {

            })
        }, {
            passengerLocationError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {

        }, false)
    }

    val myuyueRunningOrderSuccess = MutableLiveData<RunningOrderInfo>()
    val myuyueRunningOrderError = MutableLiveData<ResponseThrowable>()
    /**
     * This calls the same repository.getRunningOrder() as getRunningOrder() and
     * getRunningOrder2(), but it posts to its own LiveData pair. An observer of one pair therefore
     * sees only the results of the call it started.
     */
    fun getYuyueRunningOrder() {
        launchGo({
            val runningOrder = repository.getRunningOrder()
            executeResponse(runningOrder, {
                myuyueRunningOrderSuccess.value = runningOrder.success
            }, {

            })
        }, {
            myuyueRunningOrderError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {

        }, false)
    }

    val mRunningOrderSuccess2 = MutableLiveData<RunningOrderInfo>()
    val mRunningOrderError2 = MutableLiveData<ResponseThrowable>()
    fun getRunningOrder2() {
        launchGo({
            val runningOrder = repository.getRunningOrder()
            executeResponse(runningOrder, {
                mRunningOrderSuccess2.value = runningOrder.success
            }, {

            })
        }, {
            mRunningOrderError2.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {

        }, false)
    }

    val mDriverGoToWorkSuccess = MutableLiveData<DriverGoToWorkResponseBean>()
    val mDriverGoToWorkError = MutableLiveData<ResponseThrowable>()
}
