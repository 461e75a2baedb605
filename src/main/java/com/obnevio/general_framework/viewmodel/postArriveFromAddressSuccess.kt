/*
 * Posts an arrive-from-address success event on the default EventBus, carrying a fixed
 * ResponseThrowable, so subscribers branch on the key, not the payload type.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.event.OrderOptEvent
import com.obnevio.lib_base.network.ResponseThrowable
import org.greenrobot.eventbus.EventBus

fun postArriveFromAddressSuccess() {
    EventBus.getDefault().post(
        OrderOptEvent(
            "mArriveFromAddressSuccess",
            ResponseThrowable(
                101,
                "success"
            )
        )
    )
}
