/*
 * Reports an upload success by placing the response's errorMsg text, not its data field, into the
 * model's msoundRecordUploadSuccess.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

class SoundRecordUploadSuccessUpdate(private val model: MainViewModel,private val response: HttpResult<ResponseThrowable>) {
    fun run() {
        val data = response.errorMsg
        model.msoundRecordUploadSuccess.value = data
    }

}
