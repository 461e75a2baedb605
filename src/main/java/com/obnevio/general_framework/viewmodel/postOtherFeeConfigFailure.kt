/*
 * Reports a failed other-fee-config request by posting an OtherFeeConfigEvent on the default
 * EventBus, carrying no config and an error rebuilt from the throwable's code and message.
 */
package com.obnevio.general_framework.viewmodel

import android.util.Log
import com.obnevio.general_framework.event.OtherFeeConfigEvent
import com.obnevio.lib_base.network.ResponseThrowable
import org.greenrobot.eventbus.EventBus

/**
 * 返回失败时候处理的方法
 * */
fun postOtherFeeConfigFailure(throwable: ResponseThrowable) {
    Log.e("tag", "发送订单-otherFeeConfig-640")
    EventBus.getDefault().post(OtherFeeConfigEvent(otherFeeConfig = null, error = ResponseThrowable(errorCode = throwable.errorCode, msg = throwable.errorMsg)))
}
