package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.util.Constants

import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * 领取沉默回归奖励
 * */
suspend fun receiveSilentReward() = GeminiRetrofitClient.getInstance().service.receiveSilentReward(
    Constants.globalHeaders)
