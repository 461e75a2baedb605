/*
 * Lists the car models of one series by sending seriesId with the global headers, and returns the
 * service's HttpResult list unchanged.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.CarBrandsTypeDetailBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * 通过车系获取车型列表
 */
suspend fun fetchListBySeriesId(seriesId: Int): HttpResult<List<CarBrandsTypeDetailBean>> {
    // seriesId is passed on as given, with no range check here.
    return GeminiRetrofitClient.instance.getService()
        .getListBySeriesId(Constants.globalHeaders, seriesId)
}
