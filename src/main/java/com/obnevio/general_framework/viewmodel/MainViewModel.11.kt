package com.obnevio.general_framework.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obnevio.general_framework.bean.HomeDIalogunReadBean
import com.obnevio.general_framework.bean.NotifyDialogBean
import com.obnevio.general_framework.ui.fragment.huodong.bean.ShowSilentBean
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.network.ResponseThrowable

/**
 * Each request reports through its own pair of LiveData fields, one for a successful result and
 * one for a failure, so observers of one call never see another call's outcome.
 */
class MainViewModel : BaseViewModel() {

    /**
     * Receives a ResponseThrowable built from the server's errorCode and errorMsg when the
     * response is not accepted by executeResponse.
     */
    val mshowSilentRewardError: MutableLiveData<ResponseThrowable> = MutableLiveData()
    val mreceiveSilentRewardSuccess: MutableLiveData<ShowSilentBean> = MutableLiveData()
    val mreceiveSilentRewardError: MutableLiveData<ResponseThrowable> = MutableLiveData()
    val munReadDialogSuccess: MutableLiveData<ArrayList<HomeDIalogunReadBean>> = MutableLiveData()
    val munReadDialogError: MutableLiveData<ResponseThrowable> = MutableLiveData()
    val mListNotifySuccess: MutableLiveData<MutableList<NotifyDialogBean>> = MutableLiveData()
    val mListNotifyError: MutableLiveData<ResponseThrowable> = MutableLiveData()
    val mCloseNotifySuccess: MutableLiveData<String> = MutableLiveData()
    val mCloseNotifyError: MutableLiveData<ResponseThrowable> = MutableLiveData()
    val mreadAlertMessageDialogSuccess: MutableLiveData<String> = MutableLiveData()
    val mreadAlertMessageDialogError: MutableLiveData<ResponseThrowable> = MutableLiveData()

    /*
    * 静默领取
    * */
    fun showSilentReward() {
        // The exception block is empty, so a thrown failure reaches no LiveData here and observers
        // get no callback.
        launchGo(
            {
                //请求体
                val result = repository.showSilentReward()
                // The first block publishes result.data and the second turns the server's error
                // fields into a ResponseThrowable for observers.
                executeResponse(result,
                    {
                        mshowSilentRewardSuccess.value = result.data
                    }, {
                        mshowSilentRewardError.value = ResponseThrowable(result.errorCode, result.errorMsg)
                    })
            },
            {
                //异常处理
            },
            { }, false
        )
    }

    /*
     * 静默领取
     * */
    fun receiveSilentReward() {
        launchGo(
            {
                //请求体
                val result = repository.receiveSilentReward()
                executeResponse(result,
                    {
                        mreceiveSilentRewardSuccess.value = result.data
                    }, {
                        mreceiveSilentRewardError.value = ResponseThrowable(result.errorCode, result.errorMsg)
                    })
            },
            {
                //异常处理
            },
            { }, false
        )
    }

    /*
* 弹窗消息获取
* */
    fun unReadDialog() {
        // A thrown failure is ignored here, just as in the two silent reward calls; only a
        // server-side error reaches munReadDialogError.
        launchGo({
            //请求体
            val result = repository.unReadDialog()
            executeResponse(result, {
                munReadDialogSuccess.value = result.data
            }, {
                munReadDialogError.value = ResponseThrowable(result.errorCode, result.errorMsg)
            })
        }, {
        }, {
        }, false)
    }


    /*
   * 未读公告
   * */
    fun queryListNotify() {
        // Both a rejected response and a thrown failure land on mListNotifyError, and the
        // completion block always dismisses the default dialog.
        launchGo(
            {
                val result = repository.queryListNotify()
                executeResponse(result, {
                    mListNotifySuccess.value = result.data
                }, {
                    mListNotifyError.value = ResponseThrowable(result.errorCode, result.errorMsg)
                })
            },
            { mListNotifyError.value = ResponseThrowable(it.errorCode, it.errorMsg) },
            { defUI.dismissDialog.call() }, false
        )
    }

    /**
     * alertType is passed to the repository unchanged; failures follow the same pattern as
     * queryListNotify.
     */
    fun closeListNotify(alertType: Int) {
        launchGo(
            {
                val result = repository.closeListNotify(alertType)
                executeResponse(result, {
                    mCloseNotifySuccess.value = result.data
                }, {
                    mCloseNotifyError.value = ResponseThrowable(result.errorCode, result.errorMsg)
                })
            },
            { mCloseNotifyError.value = ResponseThrowable(it.errorCode, it.errorMsg) },
            { defUI.dismissDialog.call() }, false
        )
    }

}
