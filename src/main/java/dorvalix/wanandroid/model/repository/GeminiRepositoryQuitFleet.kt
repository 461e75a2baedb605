package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.util.Constants

import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * 退出车队
 * */
suspend fun quitFleet() = GeminiRetrofitClient.getInstance().service.quitFleetNew(
    Constants.globalHeaders)
