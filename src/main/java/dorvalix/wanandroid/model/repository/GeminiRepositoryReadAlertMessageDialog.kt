package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.util.Constants

import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * 司机已读弹窗消息
 * */
suspend fun readAlertMessageDialog(messid: String) = GeminiRetrofitClient.getInstance().service.readAlertMessageDialog(
    Constants.globalHeaders,messid)
