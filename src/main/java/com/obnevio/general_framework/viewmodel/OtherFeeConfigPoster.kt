/*
 * Logs a fixed message, then posts an OtherFeeConfigEvent on the default EventBus that carries the
 * response's fee config data, so subscribers get it without any view model field.
 */
package com.obnevio.general_framework.viewmodel

import android.util.Log
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.OtherFeeConfigBean
import com.obnevio.general_framework.event.OtherFeeConfigEvent
import com.obnevio.lib_base.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

internal class OtherFeeConfigPoster(private val response: HttpResult<OtherFeeConfigBean>) {
    internal suspend operator fun invoke(scope: CoroutineScope) {
        Log.e("tag", "发送订单-otherFeeConfig-617")
        // The event's ResponseThrowable is always code 101 with "success"; the response's own
        // errorCode and errorMsg are not forwarded.
        EventBus.getDefault().post(
            OtherFeeConfigEvent(
                response.data,
                ResponseThrowable(101, "success")
            )
        )
    }
}
