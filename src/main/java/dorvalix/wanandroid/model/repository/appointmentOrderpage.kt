package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/*
        预约单 分页展示
 */
suspend fun appointmentOrderpage(hashMap: HashMap<String,Any?>) =
    GeminiRetrofitClient.instance.service.appointmentOrderpage(Constants.getGlobalHeaders(),hashMap)
