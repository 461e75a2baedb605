package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HomeDIalogunReadBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

/**
 * @des 职责--错误
 */
internal class UnReadDialogErrorUpdate(
    private val viewModel: MainViewModel,
    private val response: HttpResult<ArrayList<HomeDIalogunReadBean>>
) {

    /**
     * Wraps the server's errorCode and errorMsg in a ResponseThrowable and publishes it through
     * munReadDialogError, replacing any earlier value.
     */
    operator fun invoke() {
        viewModel.munReadDialogError.value = ResponseThrowable(
            response.errorCode,
            response.errorMsg
        )
    }
}
