package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * 将消息标记为已读
 */
suspend fun changeRead(
    messageId: String?
) = GeminiRetrofitClient.instance.service.changeRead(Constants.getGlobalHeaders(),messageId)
