/*
 * Forwards an existing ResponseThrowable's code and message under the same
 * "mArriveFromAddressError" key as the HTTP-result path, so both failures share one event key.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.event.OrderOptEvent
import com.obnevio.lib_base.network.ResponseThrowable
import org.greenrobot.eventbus.EventBus

fun postArriveFromAddressThrowable(throwable: ResponseThrowable) {
    EventBus.getDefault().post(
        OrderOptEvent(
            "mArriveFromAddressError",
            ResponseThrowable(throwable.errorCode, throwable.errorMsg)
        )
    )
}
