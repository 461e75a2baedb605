/*
 * Although the response is typed HttpResult<ResponseThrowable>, only its errorCode and errorMsg
 * are read, rebuilt into a new ResponseThrowable for msoundRecordUploadError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

class SoundRecordUploadErrorUpdate(private val model: MainViewModel,private val response: HttpResult<ResponseThrowable>) {
    fun run() {
        model.msoundRecordUploadError.value = ResponseThrowable(response.errorCode, response.errorMsg)
    }

}
