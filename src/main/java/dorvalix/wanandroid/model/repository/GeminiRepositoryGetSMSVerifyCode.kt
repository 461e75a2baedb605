/*
 * Asks the client's service for an SMS verification code with Constants.globalHeaders, the phone
 * number and the type, returning its string HttpResult.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun getSMSVerifyCode(phoneNumber: String?,type:Int): HttpResult<String> {
    return GeminiRetrofitClient.getInstance().service.getSMSVerifyCode(Constants.globalHeaders,phoneNumber,type)
}
