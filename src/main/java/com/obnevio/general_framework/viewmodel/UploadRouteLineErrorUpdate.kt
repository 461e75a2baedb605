package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

/**
 * @des 职责--错误
 */
internal class UploadRouteLineErrorUpdate(
    private val viewModel: MainViewModel,
    private val response: HttpResult<String>
) {

    /**
     * Builds the error from the server's errorCode and errorMsg and sets it on mUpRouteLineError
     * for observers.
     */
    operator fun invoke() {
        viewModel.mUpRouteLineError.value = ResponseThrowable(
            response.errorCode,
            response.errorMsg
        )
    }
}
