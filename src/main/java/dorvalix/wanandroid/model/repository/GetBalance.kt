/*
 * Reads the balance from the shared service with the global headers; nothing here catches
 * failures, so they reach the caller.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.BalanceBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun getBalance(): HttpResult<BalanceBean> = GeminiRetrofitClient.instance.service.getBalance(Constants.getGlobalHeaders())
