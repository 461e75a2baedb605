package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.util.Constants

import java.util.HashMap

import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * 查询任务结果
 * */
suspend fun queryRewardInfo(hashMap: HashMap<String, Any?>) =
    GeminiRetrofitClient.getInstance().service.queryRewardInfo(
        Constants.globalHeaders,
        hashMap
    )
