/*
 * Generic server reply envelope read by Gson; the alternate names let one class accept replies
 * that label the code, message and payload differently. The IResponse methods expose those fields
 * and treat either of two success codes as success.
 */
package com.nordenex.hitchride.model.resp

import com.google.gson.annotations.SerializedName
import com.nordenex.hitchride.model.et.HttpCode
import com.galvolor.base.http.model.IResponse

class BaseResponse<T> : IResponse<T> {
    @SerializedName(value = "code", alternate = ["errorCode"])
    var code: Int = 0
    @SerializedName(value = "msg", alternate = ["message", "errorMsg"])
    var msg: String? = null
    @SerializedName(value = "response", alternate = ["data", "datas"])
    var response: T? = null

    override fun isSuccess(): Boolean  {
        return code == HttpCode.CODE_SUCCESS.code ||
                code == HttpCode.CODE_SUCCESS_PK.code
    }

    override fun code() = code

    override fun error() = msg

    override fun getData() = response
}
