/*
 * Gives a driver app's screens one suspend entry point per backend operation, covering login,
 * orders, earnings, courses and exams, certificates, fleets and messages. The class keeps no
 * fields, so nothing is shared between calls. Each public method hands a block to apiCall,
 * inherited from BaseRepository. Most blocks build a fresh HashMap<String, Any?> of request fields
 * and pass it to the package-level function of the same name. The rest call a private helper at
 * the bottom, which calls GeminiRetrofitClient.instance.service directly. Because every entry
 * point is suspend, callers must run inside a coroutine.
 */
package dorvalix.wanandroid.model.repository

import android.util.Log
import com.obnevio.general_framework.App
import com.obnevio.general_framework.bean.AuthenticationStatusBean
import com.obnevio.general_framework.bean.CanDriverCancelBean
import com.obnevio.general_framework.bean.CanDriverCancelStartTimeBean
import com.obnevio.general_framework.bean.CarBrandsBean
import com.obnevio.general_framework.bean.CarColorsBean
import com.obnevio.general_framework.bean.CityBean
import com.obnevio.general_framework.bean.ClassTypeBean
import com.obnevio.general_framework.bean.CourseDetailBean
import com.obnevio.general_framework.bean.DriverConfirmChangeEndPoint
import com.obnevio.general_framework.bean.ExamChooseBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.MapLatLng
import com.obnevio.general_framework.bean.OrderRemainMessage
import com.obnevio.general_framework.bean.UploadRouteLineMessage
import com.obnevio.general_framework.bean.soundRecordUploadBean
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
import com.obnevio.general_framework.ui.fragment.baidunai.DriverLocationSyncReq
import com.obnevio.general_framework.util.AppVersionUtil
import com.obnevio.general_framework.util.Constants
import com.obnevio.general_framework.util.listToString
import dorvalix.wanandroid.model.api.BaseRepository
import dorvalix.wanandroid.model.api.GeminiRetrofitClient
import dorvalix.wanandroid.model.repository.setsoundRecordUpload as setsoundRecordUploadExt
import dorvalix.wanandroid.model.repository.showSilentReward as showSilentRewardExt
import dorvalix.wanandroid.model.repository.startAppointOrder as startAppointOrderExt
import dorvalix.wanandroid.model.repository.startStudy as startStudyExt
import dorvalix.wanandroid.model.repository.striveOrder as striveOrderExt
import dorvalix.wanandroid.model.repository.submitDriverClause as submitDriverClauseExt
import dorvalix.wanandroid.model.repository.submitExam as submitExamExt
import dorvalix.wanandroid.model.repository.submitLicenseReview as submitLicenseReviewExt
import dorvalix.wanandroid.model.repository.submitOrderStar as submitOrderStarExt
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Extends BaseRepository only to use its apiCall. Every public method is written as `= apiCall {
 * ... }`, so its return type is whatever apiCall infers from the block's last expression.
 */
class GeminiRepository : BaseRepository() {


    //登录
    suspend fun login(
        loginName: String?,
        verifyCode: String?,
        deviceId: String?
    ) = apiCall {
        // The map keys are the request field names. The phone number goes under mobilePhone, the
        // code under checkCode and the device id under pushChannelId.
        val map = HashMap<String, Any?>()
        map["mobilePhone"] = loginName
        map["checkCode"] = verifyCode
        // appKey is always the literal "android" and registerType is always 0, whatever the caller
        // passes.
        map["appKey"] ="android"
        map["pushChannelId"] = deviceId
        map["registerType"] = 0
        // The call is fully qualified so that it resolves to the package-level login rather than
        // this member of the same name. The same pattern appears throughout the class.
        dorvalix.wanandroid.model.repository.login(map)
    }

    //登录
    suspend fun passwordLogin(
        loginName: String?,
        driverPassword: String?
    ) = apiCall {
        val map = HashMap<String, Any?>()
        map["mobilePhone"] = loginName
        map["appKey"] ="android"
        map["driverPassword"] = driverPassword
        // loginType is put in as the string "2", but registerType is put in as the integer 0. The
        // two values therefore reach the request with different types.
        map["loginType"] ="2"
        map["registerType"] = 0
        dorvalix.wanandroid.model.repository.passwordLogin(map)
    }

    //获取版本更新信息
    suspend fun getAppVersion() = apiCall {
        val map = HashMap<String, Any?>()
        // osType is fixed at 1. The version name is read from the app context on every call rather
        // than being cached.
        map["osType"] = 1
        map["version"] = AppVersionUtil.getAppVersionName(App.CONTEXT)
        dorvalix.wanandroid.model.repository.getAppVersion(map)
    }

    suspend fun getBalance() = apiCall {
        // Without the package qualifier, this zero-argument call would resolve to the
        // zero-argument member itself and call it recursively.
        dorvalix.wanandroid.model.repository.getBalance()
    }

    suspend fun getDriverUserInfo() = apiCall {
        fetchDriverUserInfo()
    }

    suspend fun getChatEnable(orderId: String?) = apiCall {
        getChatEnableCall(orderId)
    }

    suspend fun getChatCount(orderId: String?) = apiCall {
        getChatCountCall(orderId)
    }

    suspend fun getOrderMessageList(pageNo: Int, pageSize: Int) = apiCall {
        val map = HashMap<String, Any?>()
        // The pageNo and pageSize values are passed through unchecked, so a zero or negative page
        // reaches the request as-is.
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize
        dorvalix.wanandroid.model.repository.getOrderMessageList(map)
    }

    //获取当月总收益接口
    suspend fun getprofitALL(serialType: String,
                             time: String) = apiCall {
        val map = HashMap<String, Any?>()
        // A new SimpleDateFormat is built on each call, using the device's default locale and time
        // zone. It is formatted even when the caller supplies its own time.
        val date = SimpleDateFormat("yyyy-MM-dd").format(Date())
        map["serialType"] = serialType
        // An empty time falls back to today's year-month-day string; any other value is sent
        // unchanged. For example, time "" sends the device's current day, while a non-empty string
        // such as "x" sends "x" verbatim.
        if (time.equals("")){
            map["time"]=date
        }
        else{
            map["time"] = time
        }
        // The `!!` asserts that the package function returned non-null. A null result throws
        // NullPointerException inside the block handed to apiCall.
        dorvalix.wanandroid.model.repository.getprofitALL(map)!!
    }
    //获取今日收益 专车 出租 网约
    suspend fun getprofit(serialType: String,
                             time: String) = apiCall {
        val map = HashMap<String, Any?>()
        // This works the same way as getprofitALL: the date is computed first, then used only when
        // time is the empty string.
        val date = SimpleDateFormat("yyyy-MM-dd").format(Date())
        map["serialType"] = serialType
        if (time.equals("")){
            map["time"]=date
        }
        else{
            map["time"] = time
        }
        // The non-null assertion here matches getprofitALL, so a null result throws inside the
        // apiCall block.
        dorvalix.wanandroid.model.repository.getprofit(map)!!
    }
    //获取乘客评价的标签
    suspend fun getAssessTagList() = apiCall {
        dorvalix.wanandroid.model.repository.getAssessTagList()
    }
    //清除等待起步
    suspend fun getclearStopWaitFlag() = apiCall {
        dorvalix.wanandroid.model.repository.getclearStopWaitFlag()
    }
    //待支付个数
    suspend fun getOrderList(limit: Int,page: Int,paymentStatus:String)=  apiCall{
        val map = HashMap<String,Any?>()
        // paymentStatus is sent only when it equals "1"; any other value leaves the key out
        // entirely. For example, "0" produces a map with just limit and page.
        if (paymentStatus.equals("1")){
            map["paymentStatus"] = paymentStatus
        }
        map["limit"] = limit
        map["page"] = page
        dorvalix.wanandroid.model.repository.getOrderList(map)
    }

    suspend fun getapplyAdvance(orderId: String)=  apiCall{
        val map = HashMap<String,Any?>()
        // The single orderId field is wrapped in a map, unlike getSMSVerifyCode below, which
        // passes its arguments positionally.
        map["orderId"] = orderId
        dorvalix.wanandroid.model.repository.getapplyAdvance(map)
    }

    //获取短信验证码
    suspend fun getSMSVerifyCode(phoneNumber: String?, type: Int) = apiCall {
        // phoneNumber and type go straight through as arguments, with no map. The type value is
        // passed as given.
        dorvalix.wanandroid.model.repository.getSMSVerifyCode(phoneNumber, type)
    }

    //获取地区列表
    suspend fun getCityList() = apiCall {
        getCityListCall()
    }
    //获取车牌省市编码
    suspend fun getPlaceCode() = apiCall {
        dorvalix.wanandroid.model.repository.getPlaceCode()
    }
    //代驾单声纹上报
    suspend fun setsoundRecordUpload(bean: soundRecordUploadBean) = apiCall {
        // Empty strings are replaced with "0" before the map is built. This changes the caller's
        // bean, and the change stays visible after the call returns.
        if (bean.voiceLength.equals("")){
            bean.voiceLength="0"
        }
        // This check must run before the fileSize entry below, so that the map picks up "0"
        // instead of the empty string.
        if (bean.fileSize.equals("")){
            bean.fileSize="0"
        }
        val map = HashMap<String,Any?>()
        // Each value is concatenated with "" so it is stored in the map as a String.
        map["orderId"] = bean.orderId+""
        map["endTime"] = bean.endTime+""
        map["fileSize"] = bean.fileSize+""
        map["fileUrl"] = bean.fileUrl+""
        map["startTime"] = bean.startTime+""
        map["voiceLength"] = bean.voiceLength+""
        // The call goes through an import alias because this member has the same name. The alias
        // keeps the call from resolving back to setsoundRecordUpload here.
        setsoundRecordUploadExt(map)
    }
    //消息已读
    suspend fun readMessage(driverId: String?) = apiCall {
        // driverId is forwarded directly, and a null value is passed on as null.
        dorvalix.wanandroid.model.repository.readMessage(driverId)
    }
    suspend fun changeRead(messageId: String?) = apiCall {
        dorvalix.wanandroid.model.repository.changeRead(messageId)
    }
    //语音播报城市配置
    suspend fun ttsConfigCity() = apiCall {
        dorvalix.wanandroid.model.repository.ttsConfigCity()
    }
    //防疫信息
    suspend fun queryAntiepidemicMessage() = apiCall {
        dorvalix.wanandroid.model.repository.queryAntiepidemicMessage()
    }
    //上传轨迹点
    suspend fun uploadPathPoint(mapType: String?, orderId: String?, points: ArrayList<MapLatLng>?, bean: DriverLocationSyncReq?, orderGeoListType: String?) = apiCall {
        // The map holds nested objects, not just scalars: the points list and the
        // DriverLocationSyncReq bean. Null arguments are still stored as keys with null values.
        val map = HashMap<String, Any?>()
        map["mapType"] = mapType
        map["driverLocationSyncReq"] = bean
        map["orderGeoListType"] = orderGeoListType
        map["orderId"] = orderId
        map["points"] = points
        dorvalix.wanandroid.model.repository.uploadPathPoint(map)
    }
    //校验验证码
    suspend fun verifyCheckCode(type: String?, checkCode: String?, mobilePhone: String?) = apiCall {
        val map = HashMap<String, Any?>()
        // All three values may be null. They are stored as null entries rather than being left
        // out.
        map["type"] = type
        map["checkCode"] = checkCode
        map["mobilePhone"] = mobilePhone
        dorvalix.wanandroid.model.repository.verifyCheckCode(map)
    }
    //修改司机密码
    suspend fun modifyDriverPassword(driverPassword: String?, mobilePhone: String?) = apiCall {
        val map = HashMap<String, Any?>()
        // The password is put into the map exactly as given, with no transformation.
        map["driverPassword"] = driverPassword
        map["mobilePhone"] = mobilePhone
        dorvalix.wanandroid.model.repository.modifyDriverPassword(map)
    }
    //司机注销
    suspend fun driverLogOut() = apiCall {
        dorvalix.wanandroid.model.repository.driverLogOut()
    }
    //热力图
    suspend fun getHeatMap() = apiCall {
        fetchHeatMap()
    }
    ///////////////////////////////题库/////////////////////////////////////////
    //获取课程类型
    suspend fun getClassType() = apiCall {
        getClassTypeCall()
    }
    //查询全部课程
    suspend fun getAllCourse(curriculumType: Int,page:Int,pageSize:Int) =
        apiCall {
            val map = HashMap<String,Any?>()
            // The page argument is sent under the key pageNo, which matches the naming used by
            // getOrderMessageList.
            map["curriculumType"] = curriculumType
            map["pageNo"] = page
            map["pageSize"] = pageSize
            dorvalix.wanandroid.model.repository.getAllCourse(map)
        }
    //查询部分课程
    suspend fun getNeedCourse(isFinish: Int,page:Int,pageSize:Int) =
        apiCall {
            val map = HashMap<String,Any?>()
            // isMustLearn is always 1, so this query asks only for courses flagged as required.
            // The caller controls only isFinish and paging.
            map["isMustLearn"] = 1
            map["isFinish"] = isFinish
            map["pageNo"] = page
            map["pageSize"] = pageSize
            dorvalix.wanandroid.model.repository.getNeedCourse(map)
        }
    //查询课程详情
    suspend fun getCourseDetail(curriculumId: Int) =
        apiCall { getCourseDetailCall(curriculumId) }
    //查询课程考试规则
    suspend fun getExamRule(curriculumId: Int) =
        apiCall { fetchExamRule(curriculumId) }

    suspend fun getExams(curriculumId: Int,examId: Int) =
        apiCall {
            val map = HashMap<String,Any?>()
            // curriculumId and examId are both required Ints, so this map never holds nulls.
            map["curriculumId"] = curriculumId
            map["examId"] = examId
            fetchExams(map)
        }

    suspend fun submitExam(chooseBean: ExamChooseBean) =
        apiCall {
            // The alias submitExamExt keeps the call from resolving to this member, which takes
            // the same ExamChooseBean argument.
            submitExamExt(chooseBean)
        }

    suspend fun startStudy(curriculumDetailId: Int,curriculumId: Int) =
        apiCall {
            val map = HashMap<String,Any?>()
            map["curriculumDetailId"] = curriculumDetailId
            map["curriculumId"] = curriculumId
            // This builds the same two-key map as nextCourse, but sends it through the startStudy
            // alias.
            startStudyExt(map)
        }

    suspend fun nextCourse(curriculumDetailId: Int,curriculumId: Int) =
        apiCall {
            val map = HashMap<String,Any?>()
            map["curriculumDetailId"] = curriculumDetailId
            map["curriculumId"] = curriculumId
            // The map carries the same curriculumDetailId and curriculumId pair as startStudy.
            dorvalix.wanandroid.model.repository.nextCourse(map)
        }

    suspend fun findExamResult(curriculumId: Int,examId: Int) =
        apiCall {
            val map = HashMap<String,Any?>()
            map["curriculumId"] = curriculumId
            map["examId"] = examId
            // The key pair matches getExams, which lets a result be looked up with the same ids
            // that fetched the exam.
            dorvalix.wanandroid.model.repository.findExamResult(map)
        }

    suspend fun getHomeCertificate() =
        apiCall { fetchHomeCertificate() }

    //正在行程页面
    suspend fun getOrderMonitorInfo() = apiCall {
        dorvalix.wanandroid.model.repository.getOrderMonitorInfo()
    }
    //车队
    suspend fun getQueryFleetInfoUsingGET() = apiCall {
        dorvalix.wanandroid.model.repository.getQueryFleetInfoUsingGET()
    }
    //乘客健康码上报
    suspend fun getPassengerUpload(orderId: String,passengerHealthCode: String,passengerTemperature: String) = apiCall {
        val map = HashMap<String,Any?>()
        // The health code and temperature are sent as strings, exactly as the caller supplies
        // them.
        map["orderId"] = orderId
        map["passengerHealthCode"] = passengerHealthCode
        map["passengerTemperature"] = passengerTemperature
        dorvalix.wanandroid.model.repository.getPassengerUpload(map)
    }
    //乘客健康码配置类
    suspend fun getpassengerUploadConfig(orderId: String) = apiCall {
        // orderId is passed positionally rather than inside a map.
        dorvalix.wanandroid.model.repository.getpassengerUploadConfig(orderId)
    }
    //改派接口
    suspend fun queryAdvertisementInfo() = apiCall {
        dorvalix.wanandroid.model.repository.queryAdvertisementInfo()
    }
    //查询改派单数量
    suspend fun appointmentOrderCount() = apiCall {
        dorvalix.wanandroid.model.repository.appointmentOrderCount()
    }
    //查询接单状态
    suspend fun getAcceptAppointmentOrderStatus() = apiCall {
        dorvalix.wanandroid.model.repository.getAcceptAppointmentOrderStatus()
    }
    //开始或停止接单
    suspend fun uptAcceptAppointmentOrderStatus(status: Int) = apiCall {
        val map = HashMap<String, Any?>()
        // The status Int is forwarded without any check on its range.
        map["status"] = status
        dorvalix.wanandroid.model.repository.uptAcceptAppointmentOrderStatus(map)
    }
    //查询首页改派单
    suspend fun appointmentOrder() = apiCall {
        dorvalix.wanandroid.model.repository.appointmentOrder()
    }
    //查询下页改派单
    suspend fun appointmentOrderpage(lastOrderId: String,pageSize: Int) = apiCall {
        val map = HashMap<String, Any?>()
        // Paging here is cursor-style. The caller passes the id of the last order it already
        // holds, instead of a page number.
        map["lastOrderId"] = lastOrderId
        map["pageSize"] = pageSize
        dorvalix.wanandroid.model.repository.appointmentOrderpage(map)
    }
    //改派单抢单
    suspend fun striveOrder(orderId: String,lat: String,lng: String)= apiCall {
        // lat and lng arrive as strings, not doubles, and are forwarded unchanged.
        val map = HashMap<String, Any?>()
        map["orderId"] = orderId
        map["lat"] = lat
        map["lng"] = lng
        // The alias striveOrderExt is needed because this member has the same name.
        striveOrderExt(map)
    }
    //改派详情
    suspend fun getEnsureActivityDetail(id: Int)= apiCall {
        fetchEnsureActivityDetail(id)
    }
    //改派订单完结
    suspend fun startAppointOrder(orderId: String,lat: String,lng: String)= apiCall {
        val map = HashMap<String, Any?>()
        map["orderId"] = orderId
        map["lat"] = lat
        map["lng"] = lng
        // This builds the same three fields as striveOrder, but routes them through the
        // startAppointOrder alias.
        startAppointOrderExt(map)
    }
    //音量，弹框相关
    suspend fun showSilentReward()= apiCall {
        // The aliased call keeps this no-argument member from calling itself.
        showSilentRewardExt()
    }
    suspend fun receiveSilentReward()= apiCall {
        dorvalix.wanandroid.model.repository.receiveSilentReward()
    }
    suspend fun unReadDialog()= apiCall {
        dorvalix.wanandroid.model.repository.unReadDialog()
    }
    suspend fun queryListNotify()= apiCall {
        dorvalix.wanandroid.model.repository.queryListNotify()
    }
    suspend fun closeListNotify(alertType: Int)= apiCall {
        val map = HashMap<String, Any?>()
        // alertType is the only field sent.
        map["alertType"] = alertType
        dorvalix.wanandroid.model.repository.closeListNotify(map)
    }
    suspend fun readAlertMessageDialog(messid: String) = apiCall {
        // messid is passed positionally, without a map.
        dorvalix.wanandroid.model.repository.readAlertMessageDialog(messid)
    }
    suspend fun getOrderSetting() = apiCall { dorvalix.wanandroid.model.repository.getOrderSetting() }

    suspend fun setOrderSetting(acceptCapPriceOrder: Int?,concatenatorOrder: Int?) = apiCall {
        val map = HashMap<String, Any?>()
        // Null settings are left out of the map instead of being sent as null. For example, (1,
        // null) sends only acceptCapPriceOrder=1, and (null, null) sends an empty map.
        acceptCapPriceOrder?.let { map["acceptCapPriceOrder"] = it }
        // Inside this let block, `it` and concatenatorOrder refer to the same non-null value.
        concatenatorOrder?.let { map["concatenatorOrder"] = concatenatorOrder }
        dorvalix.wanandroid.model.repository.setOrderSetting(map)
    }
    //获取首页任务
    suspend fun getHomePageInfo() = apiCall { fetchHomePageInfo() }

    //查询品牌
    suspend fun getCarBrands() = apiCall { getCarBrandsCall() }
    //查询车型
    suspend fun getListBySeriesId(seriesId: Int) = apiCall { fetchListBySeriesId(seriesId) }

    //查询车系
    suspend fun getListByBrandId(brandId: Int) = apiCall { fetchListByBrandId(brandId) }

    //查询颜色
    suspend fun getCarColors() = apiCall { getCarColorsCall() }

    //查询订单的信息
    suspend fun queryOrderDetailInfo(orderId: String) = apiCall {
        val map = HashMap<String, Any?>()
        map["orderId"] = orderId
        dorvalix.wanandroid.model.repository.queryOrderDetailInfo(map)
    }

    //查询钱包明细
    suspend fun queryWalletDetailInfo(billType: Int?, pageNo: Int,pageSize: Int) = apiCall {
        val map = HashMap<String, Any?>()
        // Unlike setOrderSetting, a null billType is kept as a key with a null value.
        map["billType"] = billType
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize
        // The two numbers are concatenated with no separator. For example, pageNo 2 and pageSize
        // 20 log as pageNo=2pageSize=20.
        Log.d("测试","pageNo=$pageNo"+"pageSize=$pageSize")
        dorvalix.wanandroid.model.repository.queryWalletDetailInfo(map)
    }

    //查询消息
    suspend fun queryUserMessage(limit: Int, page: Int) = apiCall {
        val map = HashMap<String, Any?>()
        // This builds the same limit/page map as newqueryUserMessage, but sends it to a different
        // package function.
        map["limit"] = limit
        map["page"] = page
        dorvalix.wanandroid.model.repository.queryUserMessage(map)
    }
    //查询消息
    suspend fun newqueryUserMessage(limit: Int, page: Int) = apiCall {
        val map = HashMap<String, Any?>()
        map["limit"] = limit
        map["page"] = page
        dorvalix.wanandroid.model.repository.newqueryUserMessage(map)
    }
    /**
     * //提交 乘客 的评价信息
     * @param star 星级
     * @param orderSeq 订单ID
     * @param choseIds 标签
     */
    suspend fun submitOrderStar(star: Int, orderSeq: String, choseIds: List<Int>, assessContent: String) = apiCall {
        val map: HashMap<String, Any?> = HashMap()
        // orderSeq is sent under the key orderId.
        map["assessContent"] = assessContent
        map["orderId"] = orderSeq
        map["star"] = star
        // The tag id list is flattened by listToString into one value stored under tagIds.
        map["tagIds"] = listToString(choseIds)
        submitOrderStarExt(map)
    }

    //司机上下班接口
    suspend fun postDriverGoToWork(info: DriverWorkDto) = apiCall {
        // The DriverWorkDto is passed through whole, without a map.
        dorvalix.wanandroid.model.repository.postDriverGoToWork(info)
    }

    //查询进行中的订单
    suspend fun getRunningOrder() = apiCall { dorvalix.wanandroid.model.repository.getRunningOrder() }

    //司机根据订单Id获取乘客待接位置
    //orderId 订单号
    //driverLatitude	司机纬度
    //driverLongitude	司机经度
    suspend fun getPassengerLocation(orderId: String, driverLatitude:Double,driverLongitude: Double) = apiCall {
        val map = HashMap<String, Any?>()
        map["orderId"] = orderId
        // The coordinates stay Doubles in the map, unlike the string lat/lng used by striveOrder.
        map["driverLatitude"] = driverLatitude
        map["driverLongitude"] = driverLongitude
        dorvalix.wanandroid.model.repository.getPassengerLocation(map)
    }

    //查询改价后的金额
    suspend fun queryPriceResult(orderId: String) = apiCall {
        // orderId is passed positionally.
        dorvalix.wanandroid.model.repository.queryPriceResult(orderId)
    }

    //取消订单
    suspend fun cancelOrder(info: CancelOrderInfo) = apiCall { dorvalix.wanandroid.model.repository.cancelOrder(info) }

    //查询是否可取消
    suspend fun getCanCancel(orderId: String) = apiCall { getCanCancelCall(orderId) }

    //查询是否可取消
    suspend fun getCanCancelStartTime(orderId: String) = apiCall { getCanCancelStartTimeCall(orderId) }

    //退出登录
    suspend fun loginOut() = apiCall { dorvalix.wanandroid.model.repository.loginOut() }

    //获取提现规则
    suspend fun getWithdrawalRules() = apiCall { dorvalix.wanandroid.model.repository.getWithdrawalRules() }

    //查询司机当前登录状态
    suspend fun checkToken() = apiCall { dorvalix.wanandroid.model.repository.checkToken() }

    //提交司机条款
    suspend fun submitDriverClause(version: String) = apiCall {
        val map = HashMap<String, Any?>()
        // toString() on a String returns the same text, so the value stored is just version.
        map["version"] = version.toString()
        submitDriverClauseExt(map)
    }

    //更换司机手机
    suspend fun modifyDriverPhone(modifyDriverPhoneDto: ModifyDriverPhoneDto) =
        apiCall { dorvalix.wanandroid.model.repository.modifyDriverPhone(modifyDriverPhoneDto) }

    //三方配置
    suspend fun getThirdParty() = apiCall { dorvalix.wanandroid.model.repository.getThirdParty() }

    //保存司机报备
    suspend fun saveDriverReport(saveDriverReportInfo: SaveDriverReportInfo) = apiCall { dorvalix.wanandroid.model.repository.saveDriverReport(saveDriverReportInfo) }

    //获取认证信息
    suspend fun getCertificateInfo() = apiCall { getCertificateInfoCall() }

    //获取身份证信息 OCR
    suspend fun getIdCardOcr(info: RequestIdCardInfo) = apiCall { fetchIdCardOcr(info) }

    //获取行驶证信息 OCR
    suspend fun getTravelLicenseOcr(info: RequestIdCardInfo) = apiCall { dorvalix.wanandroid.model.repository.getTravelLicenseOcr(info) }

    //获取驾驶证信息 OCR
    suspend fun getDrivingLicenceOcr(info: RequestIdCardInfo) = apiCall { fetchDrivingLicenceOcr(info) }

    //保存身份证信息
    suspend fun saveDriverIdcardInfo(info: SaveDriverIdcardInfo) = apiCall { dorvalix.wanandroid.model.repository.saveDriverIdcardInfo(info) }

    //提交审核 身份证
    suspend fun submitLicenseReview() = apiCall { submitLicenseReviewExt() }

    //保存驾驶证信息
    suspend fun saveDrivingLicence(info: SaveDriverLicenseInfo) = apiCall { dorvalix.wanandroid.model.repository.saveDrivingLicence(info) }

    //保存行驶证信息
    suspend fun saveTravelLicense(info: SaveTravelLicenseInfo) = apiCall { dorvalix.wanandroid.model.repository.saveTravelLicense(info) }

    //保存网约车证信息
    suspend fun saveDriverNetCarLicense(info: SaveDriverNetCarLicenseInfo) = apiCall { dorvalix.wanandroid.model.repository.saveDriverNetCarLicense(info) }

    //保存营运证信息
    suspend fun saveVehicleTransCertificateInfo(info: SaveVehicleTransCertificateInfo) = apiCall { dorvalix.wanandroid.model.repository.saveVehicleTransCertificateInfo(info) }

    //到达上车点
    suspend fun arriveFromAddress(orderOptInfo: OrderOptInfo) = apiCall { dorvalix.wanandroid.model.repository.arriveFromAddress(orderOptInfo) }

    //乘客上车
    suspend fun passengerGetOn(orderOptInfo: OrderOptInfo) = apiCall { dorvalix.wanandroid.model.repository.passengerGetOn(orderOptInfo) }

    /**
     * @description: 乘客到达目的地
     * @param orderOptInfo
     */
    suspend fun arriveToAddress(orderOptInfo: OrderOptInfo) = apiCall { dorvalix.wanandroid.model.repository.arriveToAddress(orderOptInfo) }

    /**
     * @description: 订单完成
     * @param orderId
     */
    suspend fun setConfirm(orderId: String) = apiCall { dorvalix.wanandroid.model.repository.setConfirm(orderId) }

    //查询司机账单
    suspend fun driverBill(orderId: String) = apiCall { dorvalix.wanandroid.model.repository.driverBill(orderId) }

    //查询司机报备 的公司
    suspend fun getDriverReportList() = apiCall { fetchDriverReportList() }

    //人脸核验
    suspend fun saveFaceVerify(info: RequestFaceVerifyInfo) = apiCall { dorvalix.wanandroid.model.repository.saveFaceVerify(info) }

    //获取身份证详情
    suspend fun getIdCardDetailBo() = apiCall { fetchIdCardDetailBo() }

    //获取营运证详情
    suspend fun getTransCertificateBo() = apiCall { dorvalix.wanandroid.model.repository.getTransCertificateBo() }

    //获取网约车证详情
    suspend fun getNetCarLicenseDetailBo() = apiCall { dorvalix.wanandroid.model.repository.getNetCarLicenseDetailBo() }

    //获取行驶证详情
    suspend fun getVehicleTravelLicensDetailBo() = apiCall { dorvalix.wanandroid.model.repository.getVehicleTravelLicensDetailBo() }

    //获取驾驶证详情
    suspend fun getLicenceDetailBo() = apiCall { fetchLicenceDetailBo() }

    //更新证件
    suspend fun withdrawVehicleUpdate() = apiCall { dorvalix.wanandroid.model.repository.withdrawVehicleUpdate() }

    //申请提现
    suspend fun setWithdraw(aliPayAccount: String, amount: Int) = apiCall {
        // The account and amount are sent exactly as given. The Int amount is not converted or
        // checked here.
        val map = HashMap<String, Any?>()
        map["aliPayAccount"] = aliPayAccount
        map["amount"] = amount
        dorvalix.wanandroid.model.repository.setWithdraw(map)
    }

    //查询疫苗
    suspend fun getVaccinationDetail() = apiCall { dorvalix.wanandroid.model.repository.getVaccinationDetail() }

    //保存疫苗
    suspend fun saveVccinationInfo(saveVaccinationInfo: SaveVaccinationInfo) = apiCall { dorvalix.wanandroid.model.repository.saveVccinationInfo(saveVaccinationInfo) }

    //查询发布的活动
    suspend fun getQueryDriverActivity(queryDate: String) = apiCall {
        val map = HashMap<String, Any?>()
        // queryDate is the only key, and it is passed through unformatted.
        map["queryDate"] = queryDate

        dorvalix.wanandroid.model.repository.getQueryDriverActivity(map)
    }

    //发布的活动
    suspend fun queryRewardInfo(pageNo: Int) = apiCall {
        // The map carries pageNo, so each call asks for the page the caller passes.
        val map = HashMap<String, Any?>()
        map["pageNo"] = pageNo
        dorvalix.wanandroid.model.repository.queryRewardInfo(map)
    }

    //活动报名
    suspend fun takePartInActivity(activityId: Int) = apiCall {
        val map = HashMap<String, Any?>()
        // The activity id is the only field sent.
        map["activityId"] = activityId
        dorvalix.wanandroid.model.repository.takePartInActivity(map)
    }

    //其他费用配置
    suspend fun otherFeeConfig(orderId: String?) = apiCall { dorvalix.wanandroid.model.repository.otherFeeConfig(orderId!!) }

    //查询剩余金额
    suspend fun orderRemainInfo(orderRemainMessage: OrderRemainMessage) = apiCall {
        // The OrderRemainMessage object is forwarded whole.
        dorvalix.wanandroid.model.repository.orderRemainInfo(orderRemainMessage)
    }

    //上传司机轨迹
    suspend fun uploadRouteLineXD(uploadRouteLineMessage: UploadRouteLineMessage) = apiCall {
        // The route message object is forwarded whole, with no map.
        dorvalix.wanandroid.model.repository.uploadRouteLineXD(uploadRouteLineMessage)
    }

    //判断司机账单是否翻倍
    suspend fun getOrderCostIsNormal(orderId: String) = apiCall {
        // orderId is passed positionally.
        dorvalix.wanandroid.model.repository.getOrderCostIsNormal(orderId)
    }

    //确认行程终点变更
    suspend fun confirmChangeEnd(changeEnd: DriverConfirmChangeEndPoint) = apiCall {
        // The change-end bean is forwarded whole.
        dorvalix.wanandroid.model.repository.confirmChangeEnd(changeEnd)
    }


    //查询车队列表
    suspend fun getFleetList(fleetId:Int)=apiCall {
        // The fleet id is passed directly to the package-level fetch function.
        fetchFleetList(fleetId)
    }

    //查询车队队长管理信息
    suspend fun getFleetManager(fleetId: Int)=apiCall {
        // This forwards fleetId unchanged.
        fetchFleetManager(fleetId)
    }

    //查询车队队员信息
    suspend fun getMemberFleet(fleetId: Int)=apiCall {
        // This forwards fleetId unchanged.
        fetchMemberFleet(fleetId)
    }


    //车队进行中的任务
    suspend fun getGoingTask(fleetId:Int)=apiCall {
        // This forwards fleetId unchanged.
        fetchGoingTask(fleetId)
    }

    //任务详情
    suspend fun getTaskDetail(fleetId: Int,fleetActId:Int)=apiCall {
        val map = HashMap<String, Any?>()
        // Both ids are required Ints and are sent together.
        map["fleetId"] = fleetId
        map["fleetActId"] = fleetActId
        dorvalix.wanandroid.model.repository.getTaskDetail(map)

    }

    //车队奖励记录
    suspend fun getPrizeRecord(fleetId: Int,page:Int,pageSize: Int)=apiCall {
        val map = HashMap<String, Any?>()
        // The fleet is keyed as fleetId here, while getRunningData keys it as fleetInfoNewId.
        map["fleetId"] = fleetId
        map["pageNo"] = page
        map["pageSize"] = pageSize
        dorvalix.wanandroid.model.repository.getPrizeRecord(map)

    }

    //车队退出
    suspend fun quitFleet()=apiCall {
        // There are no parameters; the request is made with no map.
        dorvalix.wanandroid.model.repository.quitFleet()
    }

    //获取二维码
    suspend fun getShareLink()=apiCall {
        // There are no parameters; the package function is called directly.
        dorvalix.wanandroid.model.repository.getShareLink()
    }

    //获取车队跑单数据
    suspend fun getRunningData(fleetId: Int,page:Int,pageSize: Int)=apiCall {
        val map = HashMap<String, Any?>()
        // The fleetId argument is stored under fleetInfoNewId, not fleetId. The page argument goes
        // under pageNo.
        map["fleetInfoNewId"] = fleetId
        map["pageNo"] = page
        map["pageSize"] = pageSize
        dorvalix.wanandroid.model.repository.getRunningData(map)
    }

    // Direct service calls behind the wrappers above that have no top-level helper in this package.

    /**
     * 查询订单是否能取消
     */
    private suspend fun getCanCancelCall(orderId: String): HttpResult<CanDriverCancelBean> =
        GeminiRetrofitClient.instance.service.getCanCancel(
            Constants.getGlobalHeaders(),
            orderId
        )

    /**
     * 查询无责取消订单开始系数时间
     */
    private suspend fun getCanCancelStartTimeCall(orderId: String): HttpResult<CanDriverCancelStartTimeBean> =
        GeminiRetrofitClient.instance.service.getQueryNoResponsibilityCancelOrderStartTime(
            Constants.getGlobalHeaders(),
            orderId
        )

    /**
     * Like every private helper here, this fetches Constants.getGlobalHeaders() fresh on each call
     * and passes the headers as the first argument.
     */
    private suspend fun getCarBrandsCall(): HttpResult<List<CarBrandsBean>> =
        GeminiRetrofitClient.instance.service.getCarBrands(
            Constants.getGlobalHeaders(),
        )

    /**
     * The trailing comma after the headers argument is allowed in Kotlin and adds no argument.
     */
    private suspend fun getCarColorsCall(): HttpResult<List<CarColorsBean>> =
        GeminiRetrofitClient.instance.service.getCarColors(
            Constants.getGlobalHeaders(),
        )

    /**
     * This returns the service's HttpResult unchanged to getCertificateInfo, which wraps the call
     * in apiCall.
     */
    private suspend fun getCertificateInfoCall(): HttpResult<AuthenticationStatusBean> =
        GeminiRetrofitClient.instance.service.getCertificateInfo(
            Constants.getGlobalHeaders()
        )

    /**
     * A null orderId is passed straight to the service method.
     */
    private suspend fun getChatCountCall(orderId: String?): HttpResult<Int> =
        GeminiRetrofitClient.instance.service.getChatCount(
            Constants.getGlobalHeaders(),
            orderId
        )

    /**
     * This uses the same headers-then-orderId argument order as getChatCountCall.
     */
    private suspend fun getChatEnableCall(orderId: String?): HttpResult<Boolean> =
        GeminiRetrofitClient.instance.service.getChatEnable(
            Constants.getGlobalHeaders(),
            orderId
        )

    /**
     * This takes only the headers argument; it has no query values.
     */
    private suspend fun getCityListCall(): HttpResult<List<CityBean>> =
        GeminiRetrofitClient.instance.service.getCityList(
            Constants.getGlobalHeaders()
        )

    /**
     * This takes only the headers argument, like getCityListCall.
     */
    private suspend fun getClassTypeCall(): HttpResult<List<ClassTypeBean>> =
        GeminiRetrofitClient.instance.service.getClassType(
            Constants.getGlobalHeaders()
        )

    /**
     * curriculumId is passed as an Int after the headers.
     */
    private suspend fun getCourseDetailCall(curriculumId: Int): HttpResult<CourseDetailBean> =
        GeminiRetrofitClient.instance.service.getCourseDetail(
            Constants.getGlobalHeaders(),
            curriculumId
        )
}
