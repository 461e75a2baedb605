package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.ui.fragment.order.bean.YuyueOrderStatusBean

/**
 * @des 职责--成功
 */
internal class AcceptAppointmentStatusSuccessUpdate(
    private val viewModel: MainViewModel,
    private val response: HttpResult<YuyueOrderStatusBean>
) {
    /**
     * Forwards response.data, possibly null, to uptAcceptAppointmentOrderStatusSuccess,
     * overwriting the previous status value.
     */
    operator fun invoke() {
        viewModel.uptAcceptAppointmentOrderStatusSuccess.value = response.data
    }
}
