/*
 * Posts an OtherFeeConfigEvent on the default EventBus from an HttpResult. The event's error is
 * built from the response's errorCode and errorMsg, and otherFeeConfig is left null, so the
 * response data is not forwarded.
 */
package com.obnevio.general_framework.viewmodel

import android.util.Log
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.OtherFeeConfigBean
import com.obnevio.general_framework.event.OtherFeeConfigEvent
import com.obnevio.lib_base.network.ResponseThrowable
import org.greenrobot.eventbus.EventBus

/**
 * 返回成功时候处理的方法
 * */
fun postOtherFeeConfigSuccess(response: HttpResult<OtherFeeConfigBean>) {
    Log.e("tag", "发送订单-otherFeeConfig-629")
    EventBus.getDefault().post(OtherFeeConfigEvent(otherFeeConfig = null, error = ResponseThrowable(errorCode = response.errorCode, msg = response.errorMsg)))
}
