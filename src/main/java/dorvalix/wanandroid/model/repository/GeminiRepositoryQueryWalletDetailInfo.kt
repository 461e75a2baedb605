package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.util.Constants

import java.util.HashMap

import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * 查询钱包明细
 * */
suspend fun queryWalletDetailInfo(hashMap: HashMap<String, Any?>) =
    GeminiRetrofitClient.getInstance().service.queryWalletDetailInfo(
        Constants.globalHeaders,hashMap)
