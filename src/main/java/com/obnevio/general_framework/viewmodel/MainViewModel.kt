package com.obnevio.general_framework.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obnevio.general_framework.bean.OrderMessageBean
import com.obnevio.general_framework.bean.OrderSettingBean
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.network.ResponseThrowable

class MainViewModel : BaseViewModel() {

    val mChatCountSuccess = MutableLiveData<Int>()
    val mChatCountError = MutableLiveData<ResponseThrowable>()

    //聊天接口
    fun getChatEnable(orderId: String) {
        launchGo({
            // One request; both callbacks read the same result
            val result = getRepository().getChatEnable(orderId)
            executeResponse(
                result,
                success = {
                    mChatEnableSuccess.value = result.data
                },
                failure = {
                    mChatEnableError.value = ResponseThrowable(result.errorCode, result.errorMsg)
                },
            )
        }, {
            // Thrown errors reach the same error LiveData as server-side failures, so an observer
            // of this one stream sees both kinds of failure.
            mChatEnableError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {
        }, false)
    }

    /**
     * Unlike getChatEnable, the result is read on every call, so repeated calls each post a fresh
     * count.
     */
    fun getChatCount(orderId: String) {
        launchGo({
            val result = getRepository().getChatCount(orderId)
            executeResponse(
                result, success = {
                    mChatCountSuccess.value = result.data
                }, failure = {
                    mChatCountError.value = ResponseThrowable(result.errorCode, result.errorMsg)
                }
            )
        }, {
            // Exceptions are converted to ResponseThrowable with the same code and message fields
            // as a failed response, so observers need not tell the two apart.
            mChatCountError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {
        }, false)
    }

    val mOrderMessageListSuccess = MutableLiveData<OrderMessageBean>()
    val mOrderMessageListError = MutableLiveData<ResponseThrowable>()

    //获取订单消息接口
    fun getOrderMessage(pageNo: Int, pageSize: Int = 10) {
        launchGo({
            val result = getRepository().getOrderMessageList(pageNo, pageSize)
            // The page's data is posted whole, and each page replaces the previous value, so
            // accumulating pages falls to the observer.
            executeResponse(
                result,
                success = {
                    mOrderMessageListSuccess.value = result.data
                },
                failure = {
                    mOrderMessageListError.value = ResponseThrowable(result.errorCode, result.errorMsg)
                }
            )
        }, {
            mOrderMessageListError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {
        }, false)
    }

    val mOrderSettingSuccess = MutableLiveData<OrderSettingBean>()
    val mOrderSettingError = MutableLiveData<ResponseThrowable>()

    //获取订单设置接口
    fun getOrderSetting() {
        launchGo({
            val result = getRepository().getOrderSetting()
            executeResponse(
                result,
                success = {
                    mOrderSettingSuccess.value = result.data
                },
                failure = {
                    mOrderSettingError.value = ResponseThrowable(result.errorCode, result.errorMsg)
                }
            )
        }, {
            mOrderSettingError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {
        }, false)
    }

    val mSetOrderSettingSuccess = MutableLiveData<Any>()
    val mSetOrderSettingError = MutableLiveData<ResponseThrowable>()

}
