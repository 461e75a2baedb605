package com.obnevio.general_framework.viewmodel

import androidx.lifecycle.MutableLiveData

import com.obnevio.general_framework.bean.AccountProfitDtoAllBean
import com.obnevio.general_framework.bean.AccountProfitDtoBean
import com.obnevio.general_framework.bean.AntiepidemicMessageBean
import com.obnevio.general_framework.bean.MapLatLng
import com.obnevio.general_framework.ui.fragment.baidunai.DriverLocationSyncReq
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.network.ResponseThrowable

import java.util.ArrayList

/**
 * Each request reports through a pair of LiveData fields: success with the data, error with the
 * thrown ResponseThrowable.
 */
class MainViewModel : BaseViewModel() {

    fun changeReadMessage(messageId: String) {
        launchGo({
            val result = repository.changeRead(messageId)
            executeResponse(result, {
            }, {
                // A request that completes but is rejected by the server is only shown as a toast;
                // there is no other callback for the caller.
                defUI.toastEvent.postValue(result.msg())
            })
        }, {
            // Uses the error's message text directly; if errorMsg is null, the template turns it
            // into the text "null".
            defUI.toastEvent.postValue("${it.errorMsg}")
        }, {
        }, false)
    }

    val mprofitDetailALLSuccess: MutableLiveData<AccountProfitDtoAllBean> = MutableLiveData()

    val mprofitDetailALLError: MutableLiveData<ResponseThrowable> = MutableLiveData()

    fun getprofitDetailALL(serialType: String, time: String) {
        launchGo({
            val result = repository.getprofitALL(serialType, time)
            executeResponse(result, {
                // Posted from the coroutine, so observers get it on the main thread later; only
                // the latest value is kept if several arrive first.
                mprofitDetailALLSuccess.postValue(result.data())
            }, {
                // A rejected response only shows a toast and never posts to the error LiveData,
                // which receives thrown failures only.
                defUI.toastEvent.postValue(result.msg())
            })
        }, {
            mprofitDetailALLError.postValue(it)
        }, {
        }, false)
    }

    val mprofitDetailSuccess: MutableLiveData<AccountProfitDtoBean> = MutableLiveData()

    val mprofitDetailError: MutableLiveData<ResponseThrowable> = MutableLiveData()

    fun getprofitDetail(serialType: String, time: String) {
        launchGo({
            val result = repository.getprofit(serialType, time)
            executeResponse(result, {
                mprofitDetailSuccess.postValue(result.data())
            }, {
                defUI.toastEvent.postValue(result.msg())
            })
        }, {
            mprofitDetailError.postValue(it)
        }, {
        }, false)
    }

    /** TTS配置 */
    val ttsConfigSuccess: MutableLiveData<String> = MutableLiveData()

    val ttsConfigError: MutableLiveData<ResponseThrowable> = MutableLiveData()

    fun getTTsConfig() {
        launchGo({
            val result = repository.ttsConfigCity()
            executeResponse(result, {
                ttsConfigSuccess.postValue(result.data())
            }, {
                defUI.toastEvent.postValue(result.msg())
            })
        }, {
            ttsConfigError.postValue(it)
        }, {
        }, false)
    }

    // 导航轨迹点上传
    val uploadPathPointSuccess: MutableLiveData<ResponseThrowable> = MutableLiveData()

    val uploadPathPointError: MutableLiveData<ResponseThrowable> = MutableLiveData()

    fun getuploadPathPoint(
        mapType: String,
        orderId: String,
        points: ArrayList<MapLatLng>,
        bean: DriverLocationSyncReq,
        orderGeoListType: String
    ) {
        launchGo({
            val result = repository.uploadPathPoint(mapType, orderId, points, bean, orderGeoListType)
            executeResponse(result, {
                // Posts null instead of data: observers get only the signal that the upload
                // succeeded, and must not read the value.
                uploadPathPointSuccess.postValue(null)
            }, {
                defUI.toastEvent.postValue(result.msg())
            })
        }, {
            uploadPathPointError.postValue(it)
        }, {
        }, false)
    }

    // 防疫弹窗
    val messageDialogSuccess: MutableLiveData<AntiepidemicMessageBean> = MutableLiveData()

    val messageDialogError: MutableLiveData<ResponseThrowable> = MutableLiveData()

    fun queryAntiepidemicMessage() {
        launchGo({
            val result = repository.queryAntiepidemicMessage()
            executeResponse(result, {
                messageDialogSuccess.postValue(result.data())
            }, {
                defUI.toastEvent.postValue(result.msg())
            })
        }, {
            messageDialogError.postValue(it)
        }, {
        }, false)
    }

    /**
     * Never posted inside this class; any value must be set from outside.
     */
    val mshowSilentRewardSuccess: MutableLiveData<Boolean> = MutableLiveData()
}
