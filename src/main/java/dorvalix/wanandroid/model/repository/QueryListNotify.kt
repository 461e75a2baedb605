/*
 * Requests the notification list using only the global headers; the result wraps a list of
 * NotifyDialogBean.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.NotifyDialogBean
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * The list is returned as received, with no filtering or sorting here.
 */
suspend fun queryListNotify(): HttpResult<List<NotifyDialogBean>> =
        GeminiRetrofitClient.instance.service.queryListNotify(Constants.getGlobalHeaders())
