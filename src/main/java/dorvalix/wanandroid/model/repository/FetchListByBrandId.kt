/*
 * Lists the cars under one brand by sending brandId with the global headers, and the service's
 * list comes back inside HttpResult.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.CarBrandsDetailBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * 通过品牌获取下面有哪些车
 */
suspend fun fetchListByBrandId(brandId: Int): HttpResult<List<CarBrandsDetailBean>> {
    return GeminiRetrofitClient.instance.getService()
        .getListByBrandId(Constants.globalHeaders, brandId)
}
