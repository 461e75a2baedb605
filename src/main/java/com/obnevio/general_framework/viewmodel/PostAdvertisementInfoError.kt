/*
 * Converts the error code and message of a CarRentalBean HttpResult into a ResponseThrowable,
 * assigned to the view model's queryAdvertisementInfoError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.CarRentalBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

internal fun postAdvertisementInfoError(viewModel: MainViewModel, response: HttpResult<CarRentalBean>) {
    viewModel.queryAdvertisementInfoError.value = ResponseThrowable(
        response.errorCode,
        response.errorMsg
    )
}
