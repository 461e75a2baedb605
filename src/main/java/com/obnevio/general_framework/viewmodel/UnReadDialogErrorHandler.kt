package com.obnevio.general_framework.viewmodel

import com.obnevio.lib_base.network.ResponseThrowable

/**
 * @des 默认错误处理
 */
internal class UnReadDialogErrorHandler {
    /**
     * Empty body, so a ResponseThrowable passed here is dropped without effect.
     */
    operator fun invoke(throwable: ResponseThrowable) {
        // 如果不想频繁在页面中对错误进行一一处理，可以在这里做一个统一处理
    }
}
