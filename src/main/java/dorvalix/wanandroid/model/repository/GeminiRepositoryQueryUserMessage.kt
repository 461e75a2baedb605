package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.util.Constants

import java.util.HashMap

import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * 查询司机消息
 * */
suspend fun queryUserMessage(hashMap: HashMap<String, Any?>) = GeminiRetrofitClient.getInstance().service.queryUserMessage(
    Constants.globalHeaders,hashMap)
