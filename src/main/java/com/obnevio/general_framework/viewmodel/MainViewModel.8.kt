package com.obnevio.general_framework.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obnevio.general_framework.bean.DriverActivityBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.QueryRewardBean
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.network.ResponseThrowable

class MainViewModel : BaseViewModel() {

    /*
     *检查Token
     */
    private val mCheckTokenSuccess: MutableLiveData<String> = MutableLiveData()
    /**
     * Kept private, so both outcomes of checkToken are only written by this class; the other
     * request LiveData are public and writable from outside.
     */
    private val mCheckTokenError: MutableLiveData<ResponseThrowable> = MutableLiveData()

    fun checkToken() {
        launchGo(
            {
                val loginData = repository.checkToken()
                executeResponse(loginData, {
                    checkTokenSuccess(loginData)
                }, {
                    // Covers a response the server answered but executeResponse judged
                    // unsuccessful; the server's code and message are wrapped so observers handle
                    // it like a transport error.
                    checkTokenFailure(loginData)
                })
            },
            {
                // Network or parsing failures arrive here already as ResponseThrowable and are
                // forwarded unchanged, so both failure paths share one LiveData.
                onCheckTokenError(it)
            },
            {
                // Runs after either outcome, so the dialog is dismissed on success and on failure
                // alike.
                defUI.dismissDialog.call()
            }, false
        )

    }

    private fun checkTokenSuccess(loginData: HttpResult<String>) {
        // The `!!` throws if a successful response has a null body; that exception is raised
        // inside launchGo's block, so how it is reported depends on launchGo, not on
        // mCheckTokenError.
        mCheckTokenSuccess.value = loginData.getResponseData()!!
    }

    private fun checkTokenFailure(loginData: HttpResult<String>) {
        mCheckTokenError.value = ResponseThrowable(
            loginData.getResponseCode(),
            loginData.getResponseMsg()
        )
    }

    private fun onCheckTokenError(it: ResponseThrowable) {
        mCheckTokenError.value = it
    }


    /**
     * 查询司机活动
     */
    val mQueryDriverActivitySuccess: MutableLiveData<List<DriverActivityBean>> = MutableLiveData()
    val mQueryDriverActivityError: MutableLiveData<ResponseThrowable> = MutableLiveData()

    fun getQueryDriverActivity(queryDate: String) {
        launchGo(
            {
                val activityData = repository.getQueryDriverActivity(queryDate)
                executeResponse(activityData, {
                    queryDriverActivitySuccess(activityData)
                }, {
                    queryDriverActivityFailure(activityData)
                })
            },
            {
                // The error is rebuilt from its code and message instead of being forwarded, so
                // only those two fields reach observers.
                mQueryDriverActivityError.value = ResponseThrowable(
                    it.errorCode,
                    it.errorMsg
                )
            },
            {
                defUI.dismissDialog.call()
            }, false
        )

    }


    private fun queryDriverActivitySuccess(loginData: HttpResult<List<DriverActivityBean>>) {
        // A null data field on success throws here rather than posting an empty list.
        mQueryDriverActivitySuccess.value = loginData.getResponseData()!!
    }

    private fun queryDriverActivityFailure(loginData: HttpResult<List<DriverActivityBean>>) {
        mQueryDriverActivityError.value = ResponseThrowable(
            loginData.getResponseCode(),
            loginData.getResponseMsg()
        )
    }


    /**
     * 获取用户的奖励信息
     */
    val mQueryRewardInfoSuccess: MutableLiveData<QueryRewardBean> = MutableLiveData()
    val mQueryRewardInfoError: MutableLiveData<ResponseThrowable> = MutableLiveData()

    fun queryRewardInfo(pageNo: Int) {
        launchGo(
            {
                val queryRewardBeanResult = repository.queryRewardInfo(pageNo)
                executeResponse(queryRewardBeanResult, {
                    queryRewardInfoSuccess(queryRewardBeanResult)
                }, {
                    queryRewardInfoFailure(queryRewardBeanResult)
                })
            },
            {
                mQueryRewardInfoError.value = ResponseThrowable(
                    it.errorCode,
                    it.errorMsg
                )
            },
            {
                defUI.dismissDialog.call()
            }, false
        )

    }


    private fun queryRewardInfoSuccess(loginData: HttpResult<QueryRewardBean>) {
        mQueryRewardInfoSuccess.value = loginData.getResponseData()!!
    }

    private fun queryRewardInfoFailure(loginData: HttpResult<QueryRewardBean>) {
        mQueryRewardInfoError.value = ResponseThrowable(
            loginData.getResponseCode(),
            loginData.getResponseMsg()
        )
    }

    /**
     * 参加司机活动
     */
    val mTakePartInActivitySuccess: MutableLiveData<String> = MutableLiveData()
    val mTakePartInActivityError: MutableLiveData<ResponseThrowable> = MutableLiveData()

    fun takePartInActivity(activityId: Int) {
        launchGo(
            {
                val stringData = repository.takePartInActivity(activityId)
                executeResponse(stringData, {
                    takePartInActivitySuccess()
                }, {
                    takePartInActivityFailure(stringData)
                })
            },
            {
                mTakePartInActivityError.value = ResponseThrowable(
                    it.errorCode,
                    it.errorMsg
                )
            },
            {
                defUI.dismissDialog.call()
            }, true
        )

    }

    private fun takePartInActivitySuccess() {
        // Success carries no payload: the response body is discarded and observers only get an
        // empty string, so they must treat any emission as "joined".
        mTakePartInActivitySuccess.value = ""
    }

    private fun takePartInActivityFailure(loginData: HttpResult<String>) {
        mTakePartInActivityError.value = ResponseThrowable(
            loginData.getResponseCode(),
            loginData.getResponseMsg()
        )
    }

    /**
     * 乘客上传
     */
    val mpassengerUploadSuccess: MutableLiveData<String> = MutableLiveData()
    /**
     * Declared with no request in this class that sets them.
     */
    val mpassengerUploadError: MutableLiveData<ResponseThrowable> = MutableLiveData()
}
