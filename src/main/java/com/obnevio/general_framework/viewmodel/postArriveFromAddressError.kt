/*
 * Wraps an HTTP result's error code and message in an event on the default EventBus, keyed
 * "mArriveFromAddressError" so subscribers can tell it apart.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.event.OrderOptEvent
import com.obnevio.lib_base.network.ResponseThrowable
import org.greenrobot.eventbus.EventBus

fun postArriveFromAddressError(response: HttpResult<Void>) {
    EventBus.getDefault().post(
        OrderOptEvent(
            "mArriveFromAddressError",
            ResponseThrowable(response.errorCode, response.errorMsg)
        )
    )
}
