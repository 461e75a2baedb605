/*
 * Declares, as a Retrofit interface of suspend functions, the HTTP endpoints the app calls for
 * login, driver profile and licence uploads, courses and exams, orders, fleets, accounts and
 * messages. Retrofit builds the implementation at runtime: each method turns into one request
 * whose path is resolved against the configured base URL, whose headers come from the caller's
 * map, and whose body, path or query values come from the other parameters. Every call returns the
 * server's reply wrapped in HttpResult, typed by what that endpoint sends back. The interface
 * keeps no state and needs no call order of its own, so the caller must supply a complete header
 * map on every call.
 */
package dorvalix.wanandroid.model.api

import com.obnevio.general_framework.bean.AccountProfitDtoAllBean
import com.obnevio.general_framework.bean.AccountProfitDtoBean
import com.obnevio.general_framework.bean.AntiepidemicMessageBean
import com.obnevio.general_framework.bean.AssessCancelTagBean
import com.obnevio.general_framework.bean.AuthenticationStatusBean
import com.obnevio.general_framework.bean.BalanceBean
import com.obnevio.general_framework.bean.CanDriverCancelBean
import com.obnevio.general_framework.bean.CanDriverCancelStartTimeBean
import com.obnevio.general_framework.bean.CarBrandsBean
import com.obnevio.general_framework.bean.CarBrandsDetailBean
import com.obnevio.general_framework.bean.CarBrandsTypeDetailBean
import com.obnevio.general_framework.bean.CarColorsBean
import com.obnevio.general_framework.bean.CarRentalBean
import com.obnevio.general_framework.bean.CityBean
import com.obnevio.general_framework.bean.ClassTypeBean
import com.obnevio.general_framework.bean.CourseBean
import com.obnevio.general_framework.bean.CourseDetailBean
import com.obnevio.general_framework.bean.DriverActivityBean
import com.obnevio.general_framework.bean.DriverBillBean
import com.obnevio.general_framework.bean.DriverConfirmChangeEndPoint
import com.obnevio.general_framework.bean.DriverDetail
import com.obnevio.general_framework.bean.DriverReportBean
import com.obnevio.general_framework.bean.DriverUserInfoBean
import com.obnevio.general_framework.bean.EnsureActivityBean
import com.obnevio.general_framework.bean.ExamChooseBean
import com.obnevio.general_framework.bean.ExamQuestion
import com.obnevio.general_framework.bean.ExamResultBean
import com.obnevio.general_framework.bean.ExamRule
import com.obnevio.general_framework.bean.FileServiceConfigBean
import com.obnevio.general_framework.bean.FleetBean
import com.obnevio.general_framework.bean.FleetManagerBean
import com.obnevio.general_framework.bean.FleetPrizeBean
import com.obnevio.general_framework.bean.GoingTaskBean
import com.obnevio.general_framework.bean.HeatMapBean
import com.obnevio.general_framework.bean.HomeDIalogunReadBean
import com.obnevio.general_framework.bean.HomePageInfoBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.IdCardDetailBo
import com.obnevio.general_framework.bean.LicenceDetailBo
import com.obnevio.general_framework.bean.ListeningMonitoringBean
import com.obnevio.general_framework.bean.LoginBean
import com.obnevio.general_framework.bean.MemberFleetBean
import com.obnevio.general_framework.bean.MessageBean
import com.obnevio.general_framework.bean.MessageReadBean
import com.obnevio.general_framework.bean.MyOrderDetailBean
import com.obnevio.general_framework.bean.NetCarLicenseDetailBo
import com.obnevio.general_framework.bean.NotifyDialogBean
import com.obnevio.general_framework.bean.OcrDriverLicenceBean
import com.obnevio.general_framework.bean.OcrIdCardBean
import com.obnevio.general_framework.bean.OrderCostIsNormalBean
import com.obnevio.general_framework.bean.OrderDetailInfo
import com.obnevio.general_framework.bean.OrderMessageBean
import com.obnevio.general_framework.bean.OrderRemainMessage
import com.obnevio.general_framework.bean.OrderSettingBean
import com.obnevio.general_framework.bean.OtherFeeConfigBean
import com.obnevio.general_framework.bean.PassengerLocationInfo
import com.obnevio.general_framework.bean.PlaceCodeBean
import com.obnevio.general_framework.bean.QueryRewardBean
import com.obnevio.general_framework.bean.RunningDataBean
import com.obnevio.general_framework.bean.RunningOrderBean
import com.obnevio.general_framework.bean.StudyBean
import com.obnevio.general_framework.bean.TaskDetailBean
import com.obnevio.general_framework.bean.TransCertificateBo
import com.obnevio.general_framework.bean.TravelLicenseOcrBean
import com.obnevio.general_framework.bean.UploadRouteLineMessage
import com.obnevio.general_framework.bean.VaccinationCertificateBean
import com.obnevio.general_framework.bean.VehicleTravelLicensDetailBo
import com.obnevio.general_framework.bean.VersionBean
import com.obnevio.general_framework.bean.WalletDetailInfoVo
import com.obnevio.general_framework.bean.passengerUploadConfigBean
import com.obnevio.general_framework.event.PriceResultBean
import com.obnevio.general_framework.net.info.CancelOrderInfo
import com.obnevio.general_framework.net.info.DriverWorkDto
import com.obnevio.general_framework.net.info.ModifyDriverPhoneDto
import com.obnevio.general_framework.net.info.OrderOptInfo
import com.obnevio.general_framework.net.info.RequestFaceVerifyInfo
import com.obnevio.general_framework.net.info.RequestIdCardInfo
import com.obnevio.general_framework.net.info.SaveDriverIdcardInfo
import com.obnevio.general_framework.net.info.SaveDriverLicenseInfo
import com.obnevio.general_framework.net.info.SaveDriverNetCarLicenseInfo
import com.obnevio.general_framework.net.info.SaveDriverReportInfo
import com.obnevio.general_framework.net.info.SaveTravelLicenseInfo
import com.obnevio.general_framework.net.info.SaveVaccinationInfo
import com.obnevio.general_framework.net.info.SaveVehicleTransCertificateInfo
import com.obnevio.general_framework.ui.fragment.huodong.bean.ShowSilentBean
import com.obnevio.general_framework.ui.fragment.order.bean.OrderCountBean
import com.obnevio.general_framework.ui.fragment.order.bean.YuyueOrderBean
import com.obnevio.general_framework.ui.fragment.order.bean.YuyueOrderStatusBean
import com.obnevio.lib_base.network.ResponseThrowable

import java.util.ArrayList
import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * API Service：使用协程 (Kotlin)
 */
interface GeminiService {
    /**
     * 获取app版本信息
     */
    @POST("api/driverInfo/appVersionInfo")
    suspend fun appVersion(
        @HeaderMap header: HashMap<String, Any?>,
        @Body params: HashMap<String, Any?>
    ): HttpResult<VersionBean>

    /**
     * As with every method here, the coroutine suspends until the response arrives. Each header
     * entry becomes a request header, and Retrofit throws rather than sending if any value in the
     * map is null. The params map is serialized by the configured converter. A non-2xx status is
     * thrown as an HttpException rather than returned inside HttpResult.
     */
    @POST("api/im/getAllByDriverId")
    suspend fun getOrderMessageList(
        @HeaderMap header: HashMap<String, Any?>, @Body params: HashMap<String, Any?>
    ): HttpResult<OrderMessageBean>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL. With a base path of /gw/, this goes to /api/order/passengerUpload, while a
     * path written without the slash would go to /gw/api/order/passengerUpload.
     */
    @POST("/api/order/passengerUpload")
    suspend fun passengerUpload(@HeaderMap headers: HashMap<String, Any?>, @Body params: HashMap<String, Any?>): HttpResult<ResponseThrowable>

    /**
     * Sends no body and no query, so headers are the only input this request carries.
     */
    @GET("api/account/balance")
    suspend fun getBalance(@HeaderMap headers: HashMap<String, Any?>): HttpResult<BalanceBean>

    /**
     * The body is a typed object rather than a map, so the converter serializes the fields of
     * UploadRouteLineMessage. The reply payload is a plain String.
     */
    @POST("api/order/reportRoutePlan")
    suspend fun uploadRouteLineXD(
        @HeaderMap header: HashMap<String, Any?>, @Body changeEnd: UploadRouteLineMessage
    ): HttpResult<String>

    /**
     * Like uploadRouteLineXD, this posts a typed object through the converter. Here it is a
     * DriverConfirmChangeEndPoint, and the reply payload is a String.
     */
    @POST("api/order/changEndPoint")
    suspend fun confirmChangeEnd(
        @HeaderMap header: HashMap<String, Any?>, @Body changeEnd: DriverConfirmChangeEndPoint
    ): HttpResult<String>

    /**
     * Posts caller-built params and reads back a PassengerLocationInfo payload.
     */
    @POST("api/order/passengerLocationSync")
    suspend fun getPassengerLocation(
        @HeaderMap header: HashMap<String, Any?>, @Body params: HashMap<String, Any?>
    ): HttpResult<PassengerLocationInfo>

    /**
     * Posts an OrderRemainMessage to the vehicle-location report path, despite the method's name,
     * and returns a String payload.
     */
    @POST("api/order/reportVehicleLocation")
    suspend fun orderRemainInfo(
        @HeaderMap header: HashMap<String, Any?>, @Body changeEnd: OrderRemainMessage
    ): HttpResult<String>

    /**
     * Counterpart of queryListNotify under the same api/alert prefix. The items are returned by
     * the query, and this call posts whatever params the caller builds.
     */
    @POST("api/alert/close")
    suspend fun closeListNotify(
        @HeaderMap header: HashMap<String, Any?>, @Body params: HashMap<String, Any?>
    ): HttpResult<String>

    /**
     * GET with headers only. The payload is a list of NotifyDialogBean, which may be empty.
     */
    @GET("api/alert/query")
    suspend fun queryListNotify(@HeaderMap headers: HashMap<String, Any?>): HttpResult<List<NotifyDialogBean>>

    /**
     * The rules come back as a single String payload, not a structured bean.
     */
    @GET("api/bill/getWithdrawalRules")
    suspend fun getWithdrawalRules(@HeaderMap headers: HashMap<String, Any?>): HttpResult<String>

    /**
     * Has a leading slash, so it is resolved from the host root and not under the base URL's path
     * (see passengerUpload).
     */
    @POST("/api/order/uploadPathPoint")
    suspend fun uploadPathPoint(
        @HeaderMap headers: HashMap<String, Any?>, @Body params: HashMap<String, Any?>
    ): HttpResult<ResponseThrowable>

    /**
     * Has a leading slash, so it is resolved from the host root in the same way as
     * uploadPathPoint.
     */
    @POST("/api/order/soundRecordUpload")
    suspend fun soundRecordUpload(
        @HeaderMap headers: HashMap<String, Any?>, @Body params: HashMap<String, Any?>
    ): HttpResult<ResponseThrowable>

    /**
     * The Void payload means the reply carries no data, so callers can act only on the HttpResult
     * envelope.
     */
    @POST("api/account/withdraw")
    suspend fun setWithdraw(
        @HeaderMap headers: HashMap<String, Any?>, @Body params: HashMap<String, Any?>
    ): HttpResult<Void>

    /**
     * Headers-only GET whose answer is a String payload.
     */
    @GET("api/order/isEpidemicCity")
    suspend fun ttsconfigCity(@HeaderMap headers: HashMap<String, Any?>): HttpResult<String>

    /**
     * The orderId is substituted into the path, so getCanCancel(h, "42") requests
     * api/order/cancelOrderInfo/42. The value is percent-encoded, so a slash in it would not split
     * the path. Although the parameter type allows null, Retrofit throws IllegalArgumentException
     * when a path value is null.
     */
    @GET("api/order/cancelOrderInfo/{orderId}")
    suspend fun getCanCancel(
        @HeaderMap headers: HashMap<String, Any?>, @Path("orderId") orderId: String?
    ): HttpResult<CanDriverCancelBean>

    /**
     * Returns the tag list as List<AssessCancelTagBean>, which may be empty.
     */
    @GET("api/order/driverAssessTag")
    suspend fun getAssessTagList(@HeaderMap headers: HashMap<String, Any?>): HttpResult<List<AssessCancelTagBean>>

    /**
     * Shares the LoginBean response type with passwordLogin, so either login route can be handled
     * by the same result code. Only the endpoint and the params the caller puts in differ.
     */
    @POST("api/driverUser/login")
    suspend fun login(
        @HeaderMap header: HashMap<String, Any?>, @Body params: HashMap<String, Any?>
    ): HttpResult<LoginBean>

    /**
     * Posts to a separate path from login but yields the same LoginBean shape.
     */
    @POST("api/driverUser/passwordLogin")
    suspend fun passwordLogin(
        @HeaderMap header: HashMap<String, Any?>, @Body params: HashMap<String, Any?>
    ): HttpResult<LoginBean>

    /**
     * Uses a typed ModifyDriverPhoneDto body and answers with a LoginBean, the same type that both
     * login calls return.
     */
    @POST("api/driverUser/modifyDriverPhone")
    suspend fun modifyDriverPhone(
        @HeaderMap headers: HashMap<String, Any?>, @Body mMPDto: ModifyDriverPhoneDto
    ): HttpResult<LoginBean>

    /**
     * GET to api/driverUser/logout with a Void payload. This is a different endpoint from
     * driverLogOut, which POSTs to a root-relative path and returns Boolean.
     */
    @GET("api/driverUser/logout")
    suspend fun loginOut(@HeaderMap headers: HashMap<String, Any?>): HttpResult<Void>

    @POST("api/driverWork/updateDriverWork")
    suspend fun postDriverGoToWork(
        @HeaderMap header: HashMap<String, Any?>, @Body req: DriverWorkDto?
    ): HttpResult<Void>

    @POST("api/driverWork/clearStopWaitFlag")
    suspend fun clearStopWaitFlag(@HeaderMap header: HashMap<String, Any?>): HttpResult<Void>

    /**
     * Root-relative path. The Boolean payload comes back from a POST that carries only headers.
     */
    @POST("/api/driverTask/showSilentReward")
    suspend fun showSilentReward(@HeaderMap headers: HashMap<String, Any?>): HttpResult<Boolean>

    /**
     * Root-relative like showSilentReward, but the payload here is a ShowSilentBean.
     */
    @POST("/api/driverTask/receiveSilentReward")
    suspend fun receiveSilentReward(@HeaderMap headers: HashMap<String, Any?>): HttpResult<ShowSilentBean>

    /**
     * Root-relative path. The password fields travel in the params map, and the Boolean payload
     * holds the server's answer.
     */
    @POST("/api/driverUser/modifyDriverPassword")
    suspend fun modifyDriverPassword(
        @HeaderMap header: HashMap<String, Any?>,
        @Body params: HashMap<String, Any?>
    ): HttpResult<Boolean>

    /**
     * Root-relative POST with no body, distinct from the GET in loginOut.
     */
    @POST("/api/driverUser/driverLogOut")
    suspend fun driverLogOut(@HeaderMap header: HashMap<String, Any?>): HttpResult<Boolean>

    /**
     * Posts params and returns no payload (Void).
     */
    @POST("api/driverInfo/submitDriverClause")
    suspend fun submitDriverClause(
        @HeaderMap header: HashMap<String, Any?>, @Body params: HashMap<String, Any?>
    ): HttpResult<Void>

    /**
     * A POST with an empty body, since only headers are sent.
     */
    @POST("api/driverInfo/queryDriverInfo")
    suspend fun getDriverUserInfo(@HeaderMap header: HashMap<String, Any?>): HttpResult<DriverUserInfoBean>

    /**
     * Posts to the same path as getAllCourse, so the server can tell the two calls apart only by
     * the params the caller supplies.
     */
    @POST("api/driverClass/requiredCourses")
    suspend fun getNeedCourse(
        @HeaderMap header: HashMap<String, Any?>, @Body params: HashMap<String, Any?>
    ): HttpResult<CourseBean>

    /**
     * Same endpoint and return type as getNeedCourse. Any difference in results comes from params.
     */
    @POST("api/driverClass/requiredCourses")
    suspend fun getAllCourse(
        @HeaderMap header: HashMap<String, Any?>, @Body params: HashMap<String, Any?>
    ): HttpResult<CourseBean>

    /**
     * Headers-only GET returning a list of ClassTypeBean.
     */
    @GET("api/driverClass/getCurriculumType")
    suspend fun getClassType(@HeaderMap headers: HashMap<String, Any?>): HttpResult<List<ClassTypeBean>>

    /**
     * An Int path value cannot be null. getCourseDetail(h, 7) requests
     * api/driverClass/curriculumDetail/7.
     */
    @GET("api/driverClass/curriculumDetail/{curriculumId}")
    suspend fun getCourseDetail(
        @HeaderMap headers: HashMap<String, Any?>, @Path("curriculumId") id: Int
    ): HttpResult<CourseDetailBean>

    /**
     * Returns a StudyBean, the same type as nextCourse, so one handler can process both replies.
     */
    @POST("api/driverClass/startLearning")
    suspend fun startStudy(
        @HeaderMap header: HashMap<String, Any?>, @Body params: HashMap<String, Any?>
    ): HttpResult<StudyBean>

    /**
     * Posts params to a separate path and shares the StudyBean result type with startStudy.
     */
    @POST("api/driverClass/nextCourse")
    suspend fun nextCourse(
        @HeaderMap header: HashMap<String, Any?>, @Body params: HashMap<String, Any?>
    ): HttpResult<StudyBean>

    /**
     * Takes the curriculum id as an Int path segment, like getCourseDetail.
     */
    @GET("api/driverClass/examRule/{curriculumId}")
    suspend fun getExamRule(
        @HeaderMap headers: HashMap<String, Any?>, @Path("curriculumId") id: Int
    ): HttpResult<ExamRule>

    /**
     * The payload is the question list for the exam, List<ExamQuestion>, from a POST with params.
     */
    @POST("api/driverClass/startExam")
    suspend fun getExams(
        @HeaderMap header: HashMap<String, Any?>, @Body params: HashMap<String, Any?>
    ): HttpResult<List<ExamQuestion>>

    /**
     * The nullable ExamChooseBean must be non-null at call time, because Retrofit rejects a null
     * body. The reply shares the ExamResultBean type with findExamResult.
     */
    @POST("api/driverClass/submitExam")
    suspend fun submitExam(
        @HeaderMap header: HashMap<String, Any?>, @Body chooseBean: ExamChooseBean?
    ): HttpResult<ExamResultBean>

    /**
     * Reads an ExamResultBean by posting params instead of a typed body.
     */
    @POST("api/driverClass/examResult")
    suspend fun findExamResult(
        @HeaderMap header: HashMap<String, Any?>, @Body params: HashMap<String, Any?>
    ): HttpResult<ExamResultBean>

    /**
     * Headers-only GET returning List<CityBean>.
     */
    @GET("api/system/cityInfo")
    suspend fun getCityList(@HeaderMap headers: HashMap<String, Any?>): HttpResult<List<CityBean>>

    /**
     * Takes a RequestIdCardInfo body, which Retrofit rejects if it is null, and returns an
     * OcrIdCardBean.
     */
    @POST("api/ocr/getIdCardOcr")
    suspend fun getIdCardOcr(
        @HeaderMap header: HashMap<String, Any?>, @Body info: RequestIdCardInfo?
    ): HttpResult<OcrIdCardBean>

    /**
     * Reuses the RequestIdCardInfo body type but returns an OcrDriverLicenceBean.
     */
    @POST("api/ocr/getDrivingLicenceOcr")
    suspend fun getDrivingLicenceOcr(
        @HeaderMap header: HashMap<String, Any?>, @Body info: RequestIdCardInfo?
    ): HttpResult<OcrDriverLicenceBean>

    /**
     * Headers-only GET returning an AuthenticationStatusBean.
     */
    @GET("api/ocr/getCertificateInfo")
    suspend fun getCertificateInfo(@HeaderMap headers: HashMap<String, Any?>): HttpResult<AuthenticationStatusBean>

    /**
     * Headers-only GET returning an IdCardDetailBo.
     */
    @GET("api/ocr/getIdCardDetailBo")
    suspend fun getIdCardDetailBo(@HeaderMap headers: HashMap<String, Any?>): HttpResult<IdCardDetailBo>

    /**
     * Headers-only GET returning a LicenceDetailBo.
     */
    @GET("api/ocr/getLicenceDetailBo")
    suspend fun getLicenceDetailBo(@HeaderMap headers: HashMap<String, Any?>): HttpResult<LicenceDetailBo>


    /**
     * Also sends a RequestIdCardInfo body, the same type as the other OCR calls, and returns a
     * TravelLicenseOcrBean.
     */
    @POST("api/ocr/getTravelLicenseOcr")
    suspend fun getTravelLicenseOcr(
        @HeaderMap header: HashMap<String, Any?>, @Body info: RequestIdCardInfo?
    ): HttpResult<TravelLicenseOcrBean>

    /**
     * Headers-only GET returning a VehicleTravelLicensDetailBo.
     */
    @GET("api/ocr/getVehicleTravelLicensDetailBo")
    suspend fun getVehicleTravelLicensDetailBo(@HeaderMap headers: HashMap<String, Any?>): HttpResult<VehicleTravelLicensDetailBo>

    /**
     * Headers-only GET returning a TransCertificateBo.
     */
    @GET("api/ocr/getTransCertificateBo")
    suspend fun getTransCertificateBo(@HeaderMap headers: HashMap<String, Any?>): HttpResult<TransCertificateBo>

    /**
     * A POST with an empty body and no payload, so the outcome is only the HttpResult envelope.
     */
    @POST("api/ocr/submitLicenseReview")
    suspend fun submitLicenseReview(@HeaderMap header: HashMap<String, Any?>): HttpResult<Void>

    /**
     * Uses GET although it returns only a Void payload.
     */
    @GET("api/ocr/withdrawVehicleUpdate")
    suspend fun withdrawVehicleUpdate(@HeaderMap headers: HashMap<String, Any?>): HttpResult<Void>

    /**
     * The save calls in this group each post one typed, nullable body and return Void. A null
     * argument makes Retrofit throw instead of sending.
     */
    @POST("api/ocr/saveDriverIdcardInfo")
    suspend fun saveDriverIdcardInfo(
        @HeaderMap header: HashMap<String, Any?>, @Body info: SaveDriverIdcardInfo?
    ): HttpResult<Void>

    /**
     * Headers-only GET returning a NetCarLicenseDetailBo.
     */
    @GET("api/ocr/getNetCarLicenseDetailBo")
    suspend fun getNetCarLicenseDetailBo(@HeaderMap headers: HashMap<String, Any?>): HttpResult<NetCarLicenseDetailBo>

    /**
     * Posts a SaveDriverNetCarLicenseInfo, which must be non-null at call time.
     */
    @POST("api/ocr/saveDriverNetCarLicense")
    suspend fun saveDriverNetCarLicense(
        @HeaderMap header: HashMap<String, Any?>, @Body info: SaveDriverNetCarLicenseInfo?
    ): HttpResult<Void>

    /**
     * Posts a SaveDriverLicenseInfo, which must be non-null at call time.
     */
    @POST("api/ocr/saveDrivingLicence")
    suspend fun saveDrivingLicence(
        @HeaderMap header: HashMap<String, Any?>, @Body info: SaveDriverLicenseInfo?
    ): HttpResult<Void>

    /**
     * Posts a SaveTravelLicenseInfo, which must be non-null at call time.
     */
    @POST("api/ocr/saveTravelLicense")
    suspend fun saveTravelLicense(
        @HeaderMap header: HashMap<String, Any?>, @Body info: SaveTravelLicenseInfo?
    ): HttpResult<Void>

    /**
     * Posts a SaveVehicleTransCertificateInfo, which must be non-null at call time.
     */
    @POST("api/ocr/saveVehicleTransCertificate")
    suspend fun saveVehicleTransCertificateInfo(
        @HeaderMap header: HashMap<String, Any?>, @Body info: SaveVehicleTransCertificateInfo?
    ): HttpResult<Void>

    /**
     * Posts a RequestFaceVerifyInfo under the api/ocr prefix with no payload back.
     */
    @POST("api/ocr/saveFaceVerify")
    suspend fun saveFaceVerify(
        @HeaderMap header: HashMap<String, Any?>, @Body info: RequestFaceVerifyInfo?
    ): HttpResult<Void>

    /**
     * Headers-only GET under the api/vaccination prefix returning a VaccinationCertificateBean.
     */
    @GET("api/vaccination/getVaccinationProofInfo")
    suspend fun getVaccinationDetail(@HeaderMap headers: HashMap<String, Any?>): HttpResult<VaccinationCertificateBean>

    /**
     * Saves through a typed body that must be non-null. The reply has no payload.
     */
    @POST("api/vaccination/saveOrUpdateVaccination")
    suspend fun saveVccinationInfo(
        @HeaderMap header: HashMap<String, Any?>, @Body saveVaccinationInfo: SaveVaccinationInfo?
    ): HttpResult<Void>

    /**
     * Returns List<DriverReportBean> from a headers-only GET.
     */
    @GET("api/driverReport/getDriverReportBoList")
    suspend fun getDriverReportList(@HeaderMap headers: HashMap<String, Any?>): HttpResult<List<DriverReportBean>>

    /**
     * Headers-only GET returning a PlaceCodeBean.
     */
    @GET("api/driverReport/getPlaceCode")
    suspend fun getPlaceCode(@HeaderMap headers: HashMap<String, Any?>): HttpResult<PlaceCodeBean>

    /**
     * The SaveDriverReportInfo body must be non-null. The reply has no payload.
     */
    @POST("api/driverReport/saveDriverReport")
    suspend fun saveDriverReport(
        @HeaderMap header: HashMap<String, Any?>, @Body saveDriverReportInfo: SaveDriverReportInfo?
    ): HttpResult<Void>

    /**
     * Headers-only GET returning a FileServiceConfigBean.
     */
    @GET("api/system/thirdParty")
    suspend fun getThirdParty(@HeaderMap headers: HashMap<String, Any?>): HttpResult<FileServiceConfigBean>

    /**
     * Posts params and returns a String payload.
     */
    @POST("api/appointmentOrder/striveOrder")
    suspend fun striveOrder(
        @HeaderMap header: HashMap<String, Any?>, @Body params: HashMap<String, Any?>
    ): HttpResult<String>

    /**
     * Posts params and returns a String payload, like striveOrder.
     */
    @POST("api/appointmentOrder/startAppointOrder")
    suspend fun startAppointOrder(
        @HeaderMap header: HashMap<String, Any?>, @Body params: HashMap<String, Any?>
    ): HttpResult<String>

    /**
     * Unpaged GET. The element type matches appointmentOrderpage, which POSTs params instead, so
     * both lists can feed the same code.
     */
    @GET("api/appointmentOrder/list")
    suspend fun appointmentOrder(@HeaderMap headers: HashMap<String, Any?>): HttpResult<ArrayList<YuyueOrderBean>>

    // /api/appointmentOrder/page
    @POST("api/appointmentOrder/page")
    suspend fun appointmentOrderpage(
        @HeaderMap header: HashMap<String, Any?>, @Body params: HashMap<String, Any?>
    ): HttpResult<ArrayList<YuyueOrderBean>>

    /**
     * Reads the status as a YuyueOrderStatusBean, the same type the update call returns.
     */
    @GET("api/appointmentOrder/getAcceptAppointmentOrderStatus")
    suspend fun getAcceptAppointmentOrderStatus(@HeaderMap headers: HashMap<String, Any?>): HttpResult<YuyueOrderStatusBean>

    /**
     * Posts the new status in params and gets a YuyueOrderStatusBean back, so the caller can
     * refresh from the reply without a separate read.
     */
    @POST("api/appointmentOrder/uptAcceptAppointmentOrderStatus")
    suspend fun uptAcceptAppointmentOrderStatus(
        @HeaderMap header: HashMap<String, Any?>, @Body params: HashMap<String, Any?>
    ): HttpResult<YuyueOrderStatusBean>

    /**
     * Headers-only GET returning an OrderCountBean.
     */
    @GET("api/appointmentOrder/appointmentOrderCount")
    suspend fun appointmentOrderCount(@HeaderMap headers: HashMap<String, Any?>): HttpResult<OrderCountBean>

    /**
     * Posts params and returns List<MyOrderDetailBean>.
     */
    @POST("api/order/orderList")
    suspend fun getOrderList(
        @HeaderMap header: HashMap<String, Any?>, @Body params: HashMap<String, Any?>
    ): HttpResult<List<MyOrderDetailBean>>

    /**
     * The order is chosen through the params body, not a path segment.
     */
    @POST("api/order/orderDetail")
    suspend fun queryOrderDetailInfo(
        @HeaderMap header: HashMap<String, Any?>, @Body params: HashMap<String, Any?>
    ): HttpResult<OrderDetailInfo>

    /**
     * The orderId path value is percent-encoded and must not be null. queryPriceResult(h, "9")
     * requests api/order/realtimePrice/9.
     */
    @GET("api/order/realtimePrice/{orderId}")
    suspend fun queryPriceResult(
        @HeaderMap headers: HashMap<String, Any?>, @Path("orderId") orderId: String?
    ): HttpResult<PriceResultBean>

    /**
     * The count comes back as an Int payload. The orderId must be non-null.
     */
    @GET("api/im/unRead/{orderId}")
    suspend fun getChatCount(
        @HeaderMap headers: HashMap<String, Any?>, @Path("orderId") orderId: String?
    ): HttpResult<Int>

    /**
     * The Boolean payload comes from a GET keyed by an orderId path segment.
     */
    @GET("api/im/isOpenIm/{orderId}")
    suspend fun getChatEnable(
        @HeaderMap headers: HashMap<String, Any?>, @Path("orderId") orderId: String?
    ): HttpResult<Boolean>

    /**
     * The orderId path segment must be non-null, and the reply is a DriverBillBean.
     */
    @GET("api/order/driverBill/{orderId}")
    suspend fun driverBill(
        @HeaderMap headers: HashMap<String, Any?>, @Path("orderId") orderId: String?
    ): HttpResult<DriverBillBean>

    /**
     * A root-relative POST with no body. It is a different endpoint from quitFleetNew, which lives
     * under api/new/fleet and returns a String payload.
     */
    @POST("/api/fleet/quitFleet")
    suspend fun quitFleet(@HeaderMap headers: HashMap<String, Any?>): HttpResult<ResponseThrowable>

    /**
     * Headers-only GET returning List<CarColorsBean>.
     */
    @GET("api/color/getColorList")
    suspend fun getCarColors(@HeaderMap headers: HashMap<String, Any?>): HttpResult<List<CarColorsBean>>

    /**
     * Headers-only GET returning List<CarBrandsBean>.
     */
    @GET("api/brand/getVehicleBrandList")
    suspend fun getCarBrands(@HeaderMap headers: HashMap<String, Any?>): HttpResult<List<CarBrandsBean>>

    /**
     * The brand id goes into the path as an Int. getListByBrandId(h, 3) requests
     * api/series/listByBrandId/3.
     */
    @GET("api/series/listByBrandId/{brandId}")
    suspend fun getListByBrandId(
        @HeaderMap headers: HashMap<String, Any?>, @Path("brandId") brandId: Int
    ): HttpResult<List<CarBrandsDetailBean>>

    /**
     * The series id goes into the path as an Int, in the same way as getListByBrandId.
     */
    @GET("api/model/listBySeriesId/{seriesId}")
    suspend fun getListBySeriesId(
        @HeaderMap headers: HashMap<String, Any?>, @Path("seriesId") seriesId: Int
    ): HttpResult<List<CarBrandsTypeDetailBean>>

    /**
     * The driverId is a nullable String path value. Retrofit throws if it is null.
     */
    @GET("api/message/unRead/{driverId}")
    suspend fun unRead(
        @HeaderMap headers: HashMap<String, Any?>, @Path("driverId") driverId: String?
    ): HttpResult<MessageReadBean>

    /**
     * The reply is typed Any, so the converter decides the runtime type of the payload.
     */
    @POST("api/driverInfo/receivingOrderConfig")
    suspend fun setOrderSetting(
        @HeaderMap header: HashMap<String, Any?>, @Body params: HashMap<String, Any?>
    ): HttpResult<Any>

    /**
     * Uses GET with a messageId path segment, which must not be null, and returns a String
     * payload.
     */
    @GET("api/message/changeRead/{messageId}")
    suspend fun changeRead(
        @HeaderMap headers: HashMap<String, Any?>, @Path("messageId") messageId: String?
    ): HttpResult<String>

    /**
     * Read counterpart of setOrderSetting, at a separate path. It returns an OrderSettingBean.
     */
    @GET("api/driverInfo/getReceivingOrderConfig")
    suspend fun getOrderSetting(@HeaderMap headers: HashMap<String, Any?>): HttpResult<OrderSettingBean>

    /**
     * The id is an Int path segment. The reply is an EnsureActivityBean.
     */
    @GET("api/driverTask/ensureTaskDetail/{id}")
    suspend fun getEnsureActivityDetail(
        @HeaderMap header: HashMap<String, Any?>, @Path("id") id: Int
    ): HttpResult<EnsureActivityBean>

    /**
     * Posts params and returns no payload.
     */
    @POST("api/driverTask/takePartInActivity")
    suspend fun takePartInActivity(
        @HeaderMap header: HashMap<String, Any?>, @Body params: HashMap<String, Any?>
    ): HttpResult<Void>


    /**
     * Posts params and returns a String payload.
     */
    @POST("api/order/applyAdvance")
    suspend fun getapplyAdvance(
        @HeaderMap header: HashMap<String, Any?>, @Body params: HashMap<String, Any?>
    ): HttpResult<String>

    /**
     * Posts to api/account/profit and returns an AccountProfitDtoAllBean. getprofitMx uses a
     * separate detail path and a different bean.
     */
    @POST("api/account/profit")
    suspend fun getprofitAll(
        @HeaderMap header: HashMap<String, Any?>, @Body params: HashMap<String, Any?>
    ): HttpResult<AccountProfitDtoAllBean>

    /**
     * Posts params and returns an AccountProfitDtoBean.
     */
    @POST("api/account/profitDetail")
    suspend fun getprofitMx(
        @HeaderMap header: HashMap<String, Any?>, @Body params: HashMap<String, Any?>
    ): HttpResult<AccountProfitDtoBean>

    /**
     * Root-relative path. The Boolean payload carries the server's verdict on the submitted
     * params.
     */
    @POST("/api/driverUser/verifyCheckCode")
    suspend fun verifyCheckCode(
        @HeaderMap header: HashMap<String, Any?>, @Body params: HashMap<String, Any?>
    ): HttpResult<Boolean>

    /**
     * Takes a non-null CancelOrderInfo body, so the compiler already prevents a null argument.
     */
    @POST("api/order/cancelOrder")
    suspend fun cancelOrder(
        @HeaderMap headers: HashMap<String, Any?>, @Body info: CancelOrderInfo
    ): HttpResult<Void>

    /**
     * A POST whose only input besides headers is the non-null orderId path segment. Retrofit sends
     * an empty body.
     */
    @POST("api/order/confirm/{orderId}")
    suspend fun setConfirm(
        @HeaderMap header: HashMap<String, Any?>, @Path("orderId") orderId: String
    ): HttpResult<Void>

    /**
     * The calls from here through passengerGetOn each post a nullable OrderOptInfo that must be
     * non-null at call time, and each returns Void.
     */
    @POST("api/order/arriveFromAddress")
    suspend fun arriveFromAddress(
        @HeaderMap header: HashMap<String, Any?>, @Body info: OrderOptInfo?
    ): HttpResult<Void>

    /**
     * Posts the same OrderOptInfo body type to a separate path.
     */
    @POST("api/order/arriveToAddress")
    suspend fun arriveToAddress(
        @HeaderMap header: HashMap<String, Any?>, @Body info: OrderOptInfo?
    ): HttpResult<Void>

    /**
     * Posts the same OrderOptInfo body type, which must be non-null, and returns no payload.
     */
    @POST("api/order/passengerGetOn")
    suspend fun passengerGetOn(
        @HeaderMap header: HashMap<String, Any?>, @Body info: OrderOptInfo?
    ): HttpResult<Void>

    /**
     * The orderId path segment must be non-null. The reply is an OrderCostIsNormalBean.
     */
    @GET("api/order/detectOrderCostAnomalies/{orderId}")
    suspend fun getOrderCostIsNormal(
        @HeaderMap headers: HashMap<String, Any?>, @Path("orderId") orderId: String?
    ): HttpResult<OrderCostIsNormalBean>

    /**
     * A POST with an empty body, because only headers are sent.
     */
    @POST("api/driverInfo/homePageInfo")
    suspend fun getHomePageInfo(@HeaderMap headers: HashMap<String, Any?>): HttpResult<HomePageInfoBean>

    /**
     * A POST with an empty body that returns a HeatMapBean.
     */
    @POST("api/map/get")
    suspend fun getHeatMap(@HeaderMap headers: HashMap<String, Any?>): HttpResult<HeatMapBean>

    /**
     * Posts params and returns no payload.
     */
    @POST("api/order/submitDriverAssess")
    suspend fun submitOrderStar(
        @HeaderMap header: HashMap<String, Any?>, @Body params: HashMap<String, Any?>
    ): HttpResult<Void>

    /**
     * Posts params and returns a QueryRewardBean.
     */
    @POST("api/driverTask/queryRewardInfo")
    suspend fun queryRewardInfo(
        @HeaderMap header: HashMap<String, Any?>, @Body params: HashMap<String, Any?>
    ): HttpResult<QueryRewardBean>

    /**
     * Posts params and returns List<DriverActivityBean>.
     */
    @POST("api/driverTask/queryDriverActivity")
    suspend fun getQueryDriverActivity(
        @HeaderMap header: HashMap<String, Any?>, @Body params: HashMap<String, Any?>
    ): HttpResult<List<DriverActivityBean>>

    /**
     * Posts under api/driverInfo. newqueryUserMessage posts to a path of the same name under
     * api/message and yields the same List<MessageBean> type.
     */
    @POST("api/driverInfo/queryUserMessage")
    suspend fun queryUserMessage(
        @HeaderMap header: HashMap<String, Any?>, @Body params: HashMap<String, Any?>
    ): HttpResult<List<MessageBean>>

    /**
     * Same result type as queryUserMessage, so callers can swap the two endpoints without changing
     * how the list is handled.
     */
    @POST("api/message/queryUserMessage")
    suspend fun newqueryUserMessage(
        @HeaderMap header: HashMap<String, Any?>, @Body params: HashMap<String, Any?>
    ): HttpResult<List<MessageBean>>

    /**
     * Posts params and returns List<WalletDetailInfoVo>.
     */
    @POST("api/account/bills")
    suspend fun queryWalletDetailInfo(
        @HeaderMap header: HashMap<String, Any?>, @Body params: HashMap<String, Any?>
    ): HttpResult<List<WalletDetailInfoVo>>

    /**
     * The fleetId is an Int path segment and cannot be null. getFleetManager(h, 5) requests
     * api/new/fleet/queryFleetInfo/5.
     */
    @GET("api/new/fleet/queryFleetInfo/{fleetId}")
    suspend fun getFleetManager(
        @HeaderMap headers: HashMap<String, Any?>, @Path("fleetId") fleetId: Int
    ): HttpResult<FleetManagerBean>

    /**
     * Takes the same Int fleetId path segment as getFleetManager.
     */
    @GET("api/new/fleet/memberFleet/{fleetId}")
    suspend fun getMemberFleet(
        @HeaderMap headers: HashMap<String, Any?>, @Path("fleetId") fleetId: Int
    ): HttpResult<MemberFleetBean>

    /**
     * Takes the same Int fleetId segment and returns List<FleetBean>.
     */
    @GET("api/new/fleet/captainFleet/{fleetId}")
    suspend fun getFleetList(
        @HeaderMap headers: HashMap<String, Any?>, @Path("fleetId") fleetId: Int
    ): HttpResult<List<FleetBean>>

    /**
     * Lives under the api/fleetActivity prefix instead of api/new/fleet, keyed by the same Int
     * fleetId.
     */
    @GET("api/fleetActivity/queryActInfo/{fleetId}")
    suspend fun getGoingTask(
        @HeaderMap headers: HashMap<String, Any?>, @Path("fleetId") fleetId: Int
    ): HttpResult<GoingTaskBean>

    /**
     * Posts params and returns a TaskDetailBean.
     */
    @POST("api/fleetActivity/settlementDetail")
    suspend fun getTaskDetail(
        @HeaderMap header: HashMap<String, Any?>, @Body params: HashMap<String, Any?>
    ): HttpResult<TaskDetailBean>

    /**
     * Posts params and returns a FleetPrizeBean.
     */
    @POST("api/fleetActivity/querySettlementRecord")
    suspend fun getPrizeRecord(
        @HeaderMap header: HashMap<String, Any?>, @Body params: HashMap<String, Any?>
    ): HttpResult<FleetPrizeBean>

    /**
     * Headers-only GET returning a Boolean payload.
     */
    @GET("api/driverInfo/pageHomeCertificationPopup")
    suspend fun getHomeCertificate(@HeaderMap headers: HashMap<String, Any?>): HttpResult<Boolean>

    /**
     * Headers-only GET returning a CarRentalBean.
     */
    @GET("api/fleet/queryAdvertisementInfo")
    suspend fun queryAdvertisementInfo(@HeaderMap headers: HashMap<String, Any?>): HttpResult<CarRentalBean>

    // 疫情实时提醒
    @GET("api/antiepidemicMessage/queryAntiepidemicMessage")
    suspend fun queryAntiepidemicMessage(@HeaderMap headers: HashMap<String, Any?>): HttpResult<AntiepidemicMessageBean>

    /**
     * Relative path with no body. It differs from quitFleet in path and in return type.
     */
    @POST("api/new/fleet/quitFleet")
    suspend fun quitFleetNew(@HeaderMap header: HashMap<String, Any?>): HttpResult<String>

    /**
     * Headers-only GET returning the link as a String payload.
     */
    @GET("api/driverUser/newFleetLink")
    suspend fun getShareLink(@HeaderMap headers: HashMap<String, Any?>): HttpResult<String>

    /**
     * Sends only headers, so anything the server checks must be in them. The reply is a
     * DriverDetail.
     */
    @GET("api/driverUser/checkToken")
    suspend fun checkToken(@HeaderMap headers: HashMap<String, Any?>): HttpResult<DriverDetail>

    /**
     * Headers-only GET returning a RunningOrderBean.
     */
    @GET("api/order/runOrder")
    suspend fun getRunningOrder(@HeaderMap headers: HashMap<String, Any?>): HttpResult<RunningOrderBean>

    /**
     * The non-null orderId is sent as a URL-encoded query parameter, not a path segment. An
     * orderId of "9" requests api/order/queryNoResponsibilityCancelOrderStartTime?orderId=9.
     */
    @GET("api/order/queryNoResponsibilityCancelOrderStartTime")
    suspend fun getQueryNoResponsibilityCancelOrderStartTime(
        @HeaderMap header: HashMap<String, Any?>, @Query("orderId") orderId: String
    ): HttpResult<CanDriverCancelStartTimeBean>

    /**
     * Posts params to api/new/fleet/runOrderData and returns a RunningDataBean.
     */
    @POST("api/new/fleet/runOrderData")
    suspend fun getRunningData(
        @HeaderMap header: HashMap<String, Any?>, @Body params: HashMap<String, Any?>
    ): HttpResult<RunningDataBean>

    /**
     * Combines a path value and a query value. getSMSVerifyCode(h, "12345", 1) requests
     * api/driverUser/checkCode/12345?type=1, and a null mobilePhone makes Retrofit throw.
     */
    @GET("api/driverUser/checkCode/{mobilePhone}")
    suspend fun getSMSVerifyCode(
        @HeaderMap headers: HashMap<String, Any?>,
        @Path("mobilePhone") mobilePhone: String?,
        @Query("type") type: Int
    ): HttpResult<String>

    /**
     * Root-relative path with the timestamp as a String path segment, which must not be null.
     */
    @GET("/api/driver/detection/{timestamp}")
    suspend fun detectionConfig(
        @HeaderMap headers: HashMap<String, Any?>, @Path("timestamp") timestamp: String?
    ): HttpResult<ListeningMonitoringBean>

    /**
     * The orderId is a non-null path segment, so the compiler rules out null here.
     */
    @GET("api/order/otherFeeConfig/{orderId}")
    suspend fun otherFeeConfig(
        @HeaderMap headers: HashMap<String, Any?>, @Path("orderId") orderId: String
    ): HttpResult<OtherFeeConfigBean>

    /**
     * Root-relative path. The non-null orderId travels as a query parameter rather than a path
     * segment.
     */
    @GET("/api/order/passengerUploadConfig")
    suspend fun passengerUploadConfig(@HeaderMap headers: HashMap<String, Any?>, @Query("orderId") orderId: String): HttpResult<passengerUploadConfigBean>

    //系统广播
    @GET("/api/message/alert/unRead")
    suspend fun unReadDialog(
        @HeaderMap header: java.util.HashMap<String, Any?>
    ): HttpResult<ArrayList<HomeDIalogunReadBean>>

    //阅读广播
    @GET("/api/message/readAlertMessage/{messageId}")
    suspend fun readAlertMessageDialog(
        @HeaderMap headers: HashMap<String, Any?>,@Path("messageId") messageId: String?
    ): HttpResult<String>
}
