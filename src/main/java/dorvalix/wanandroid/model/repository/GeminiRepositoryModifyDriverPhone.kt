/*
 * Suspending wrapper that sends a ModifyDriverPhoneDto object, not a map, to the service's
 * modifyDriverPhone call, together with the global headers.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.net.info.ModifyDriverPhoneDto
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun modifyDriverPhone(modifyDriverPhoneDto: ModifyDriverPhoneDto) =
    GeminiRetrofitClient.instance.service.modifyDriverPhone(Constants.getGlobalHeaders(),modifyDriverPhoneDto)
