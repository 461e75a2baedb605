package com.obnevio.general_framework.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.OtherFeeConfigBean
import com.obnevio.general_framework.net.info.OrderOptInfo
import com.obnevio.general_framework.net.info.SaveDriverReportInfo
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.network.ResponseThrowable

class MainViewModel: BaseViewModel() {

    /**
     * Holds the whole HttpResult rather than only the bean, so observers can read more than the
     * payload.
     */
    val mOtherFeeConfigSuccess = MutableLiveData<HttpResult<OtherFeeConfigBean>>()
    val mOtherFeeConfigError = MutableLiveData<ResponseThrowable>()

    val mArriveFromAddressSuccess = MutableLiveData<String>()
    val mArriveFromAddressError = MutableLiveData<ResponseThrowable>()

    /**
     * The String carries no data. Success posts an empty string, so observers should react to the
     * event, not the value.
     */
    val mPassengerGetOnSuccess = MutableLiveData<String>()
    val mPassengerGetOnError = MutableLiveData<ResponseThrowable>()

    val mArriveToAddressSuccess = MutableLiveData<String>()
    val mArriveToAddressError = MutableLiveData<ResponseThrowable>()

    fun saveDriverReport(saveDriverReportInfo: SaveDriverReportInfo) {
        launchGo({
            //请求体
            val repotr = getRepository().saveDriverReport(saveDriverReportInfo)
            //请求，解析返回数据是否正确
            executeResponse(repotr, {
                // Success only chains into otherFeeConfig with the same orderId. Failures go to
                // the report error LiveData, so mOtherFeeConfigSuccess is not set from this path.
                otherFeeConfig(saveDriverReportInfo.orderId)
            }, {
                // Covers a response that arrives but fails executeResponse's check. The server's
                // errorCode and errorMsg are wrapped so observers handle it like a thrown error.
                getMSaveDriverReportError().value = ResponseThrowable(repotr.errorCode, repotr.errorMsg)
            })
        }, {
            // The second launchGo block receives a failure that produced no usable response. It
            // feeds the same error LiveData as the check failure above.
            getMSaveDriverReportError().value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {
        },false)

    }

    fun arriveFromAddress(orderOptInfo: OrderOptInfo) {
        launchGo({
            //请求体
            val repotr = getRepository().arriveFromAddress(orderOptInfo)
            //请求，解析返回数据是否正确
            executeResponse(repotr, {
            }, {
            })
        }, {
        }, {
        },true)

    }

    fun passengerGetOn(orderOptInfo: OrderOptInfo) {
        launchGo({
            //请求体
            val repotr = getRepository().passengerGetOn(orderOptInfo)
            //请求，解析返回数据是否正确
            executeResponse(repotr, {
                mPassengerGetOnSuccess.value = ""
            }, {
                mPassengerGetOnError.value = ResponseThrowable(repotr.errorCode, repotr.errorMsg)
            })
        }, {
            mPassengerGetOnError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {
        },true)

    }

    fun arriveToAddress(orderOptInfo: OrderOptInfo) {
        launchGo({
            //请求体
            val repotr = getRepository().arriveToAddress(orderOptInfo)
            //请求，解析返回数据是否正确
            executeResponse(repotr, {
                mArriveToAddressSuccess.value = ""
            }, {
                mArriveToAddressError.value = ResponseThrowable(repotr.errorCode, repotr.errorMsg)
            })
        }, {
            mArriveToAddressError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {
        },true)

    }

    /**
     * The final launchGo argument is false here and in saveDriverReport, but true for the
     * order-step calls.
     */
    fun otherFeeConfigForExpenseConfirmation(orderId: String) {
        launchGo({
            //请求体
            val repotr = getRepository().otherFeeConfig(orderId)
            //请求，解析返回数据是否正确
            executeResponse(repotr, {
                // Posts the raw result after executeResponse has accepted it. Observers still
                // unwrap the bean themselves.
                mOtherFeeConfigSuccess.value = repotr
            }, {
                mOtherFeeConfigError.value = ResponseThrowable(repotr.errorCode, repotr.errorMsg)
            })
        }, {
            mOtherFeeConfigError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {
        },false)
    }
}
