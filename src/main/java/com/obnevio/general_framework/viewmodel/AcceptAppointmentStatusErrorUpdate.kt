package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.ui.fragment.order.bean.YuyueOrderStatusBean
import com.obnevio.lib_base.network.ResponseThrowable

/**
 * @des 职责--错误
 */
internal class AcceptAppointmentStatusErrorUpdate(
    private val viewModel: MainViewModel,
    private val response: HttpResult<YuyueOrderStatusBean>
) {

    /**
     * Converts the failed response's errorCode and errorMsg into a ResponseThrowable set on
     * uptAcceptAppointmentOrderStatusError.
     */
    operator fun invoke() {
        viewModel.uptAcceptAppointmentOrderStatusError.value = ResponseThrowable(
            response.errorCode,
            response.errorMsg
        )
    }
}
