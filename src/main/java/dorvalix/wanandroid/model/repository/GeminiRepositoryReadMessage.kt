package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.util.Constants

import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * 司机已读消息
 * */
suspend fun readMessage(driverId: String?) = GeminiRetrofitClient.getInstance().service.unRead(
    Constants.globalHeaders,driverId)
