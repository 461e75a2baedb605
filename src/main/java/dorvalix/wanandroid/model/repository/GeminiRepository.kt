package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.AuthenticationStatusBean
import com.obnevio.general_framework.bean.CanDriverCancelBean
import com.obnevio.general_framework.bean.CanDriverCancelStartTimeBean
import com.obnevio.general_framework.bean.CarBrandsBean
import com.obnevio.general_framework.bean.CarColorsBean
import com.obnevio.general_framework.bean.CityBean
import com.obnevio.general_framework.bean.ClassTypeBean
import com.obnevio.general_framework.bean.CourseDetailBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * Every call fetches the headers from Constants.getGlobalHeaders() at request time and does not
 * cache them, so header changes such as a new login token apply to the next request.
 */
class GeminiRepository {


    /**
     * 查询订单是否能取消
     */
    suspend fun getCanCancel(orderId: String): HttpResult<CanDriverCancelBean> =
        GeminiRetrofitClient.instance.service.getCanCancel(
            Constants.getGlobalHeaders(),
            orderId
        )

    /**
     * 查询无责取消订单开始系数时间
     */
    suspend fun getCanCancelStartTime(orderId: String): HttpResult<CanDriverCancelStartTimeBean> =
        GeminiRetrofitClient.instance.service.getQueryNoResponsibilityCancelOrderStartTime(
            Constants.getGlobalHeaders(),
            orderId
        )

    /**
     * The trailing comma after the headers argument is valid Kotlin and does not pass an extra
     * argument. These calls take only the headers.
     */
    suspend fun getCarBrands(): HttpResult<List<CarBrandsBean>> =
        GeminiRetrofitClient.instance.service.getCarBrands(
            Constants.getGlobalHeaders(),
        )

    suspend fun getCarColors(): HttpResult<List<CarColorsBean>> =
        GeminiRetrofitClient.instance.service.getCarColors(
            Constants.getGlobalHeaders(),
        )

    suspend fun getCertificateInfo(): HttpResult<AuthenticationStatusBean> =
        GeminiRetrofitClient.instance.service.getCertificateInfo(
            Constants.getGlobalHeaders()
        )

    /**
     * The count arrives inside HttpResult unchanged. Callers have to unwrap it and handle a failed
     * result themselves.
     */
    suspend fun getChatCount(orderId: String): HttpResult<Int> =
        GeminiRetrofitClient.instance.service.getChatCount(
            Constants.getGlobalHeaders(),
            orderId
        )

    /**
     * The Boolean is passed through as returned, with no default when the request fails.
     */
    suspend fun getChatEnable(orderId: String): HttpResult<Boolean> =
        GeminiRetrofitClient.instance.service.getChatEnable(
            Constants.getGlobalHeaders(),
            orderId
        )

    suspend fun getCityList(): HttpResult<List<CityBean>> =
        GeminiRetrofitClient.instance.service.getCityList(
            Constants.getGlobalHeaders()
        )

    suspend fun getClassType(): HttpResult<List<ClassTypeBean>> =
        GeminiRetrofitClient.instance.service.getClassType(
            Constants.getGlobalHeaders()
        )

    /**
     * The course is looked up by an Int curriculumId, while the order endpoints in this class take
     * a String orderId.
     */
    suspend fun getCourseDetail(curriculumId: Int): HttpResult<CourseDetailBean> =
        GeminiRetrofitClient.instance.service.getCourseDetail(
            Constants.getGlobalHeaders(),
            curriculumId
        )

}
