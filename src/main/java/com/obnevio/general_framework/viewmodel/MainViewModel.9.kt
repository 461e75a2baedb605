package com.obnevio.general_framework.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obnevio.general_framework.bean.MessageReadBean
import com.obnevio.general_framework.bean.passengerUploadConfigBean
import com.obnevio.general_framework.bean.soundRecordUploadBean
import com.obnevio.general_framework.livedata.SafeMutableLiveData
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.network.ResponseThrowable

class MainViewModel : BaseViewModel() {

    fun getpassenger(orderId: String,passengerHealthCode: String,passengerTemperature: String) {
        launchGo({
            val result = getRepository().getPassengerUpload(orderId,passengerHealthCode,passengerTemperature)
            executeResponse(result, { getpassengerSuccess(result) }, { getpassengerFailure(result) })
        }, {
            // Any failure here is turned into a ResponseThrowable on mpassengerUploadError, which
            // is declared elsewhere in this class, so observers see transport failures the same
            // way as server errors.
            mpassengerUploadError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {
        }, true)
    }

    val mpassengerUploadConfigSuccess = MutableLiveData<passengerUploadConfigBean>()

    val mpassengerUploadConfigError = MutableLiveData<ResponseThrowable>()

    fun getpassengerUploadConfig(orderId: String) {
        launchGo({
            val result = getRepository().getpassengerUploadConfig(orderId)
            executeResponse(result, { getpassengerUploadConfigSuccess(result) }, { getpassengerUploadConfigFailure(result) })
        }, {
            // The last argument true differs from the uploads below, which pass false; a config
            // failure surfaces as an error value instead of only a dialog or toast.
            mpassengerUploadConfigError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {
        }, true)
    }

    val msoundRecordUploadSuccess = MutableLiveData<String>()

    val msoundRecordUploadError = MutableLiveData<ResponseThrowable>()

    fun soundRecordUpload(soundRecordUploadBean: soundRecordUploadBean) {
        launchGo({
            val result = getRepository().setsoundRecordUpload(soundRecordUploadBean)
            executeResponse(result, { soundRecordUploadSuccess(result) }, { soundRecordUploadFailure(result) })
        }, {
            // Upload failures only close the dialog and report nothing to observers, so a failed
            // recording upload is silent apart from the dialog going away.
            defUI.dismissDialog.call()
        }, {
        }, false)
    }

    /**
     * 消息中心-系统消息中心
     */
    val mreadMessageSuccess = SafeMutableLiveData<MessageReadBean>()
    /**
     * These use SafeMutableLiveData, unlike the plain MutableLiveData fields above.
     */
    val mreadMessageError = SafeMutableLiveData<ResponseThrowable>()

    fun readMessage(driverId: String) {
        launchGo({
            val result = getRepository().readMessage(driverId)
            executeResponse(result, { readMessageSuccess(result) }, { readMessageFailure(result) })
        }, {
            // postValue is used here instead of setting value, so the toast is delivered on the
            // main thread later, and only the latest message survives if several errors arrive
            // together.
            defUI.toastEvent.postValue(it.errorMsg.toString())
        }, {
        }, false)
    }

    /**
     * 消息中心-系统消息中心-点击一条消息
     */
    val mchangeReadMessageSuccess = SafeMutableLiveData<String>()
    val mchangeReadMessageError = SafeMutableLiveData<ResponseThrowable>()

}
