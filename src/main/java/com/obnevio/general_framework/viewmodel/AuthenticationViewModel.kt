/*
 * Exposes a driver's login and certification requests to the UI as pairs of LiveData fields. Each
 * request method starts one repository call inside launchGo and passes the typed HttpResult to
 * executeResponse with two lambdas. The first lambda fills that request's own success field, with
 * the data or the fixed text "success". The second fills its error field with a ResponseThrowable
 * built from the result's code and msg, and launchGo's error handler posts exceptions there too,
 * except in login, which shows a toast instead. Beside the requests, img_base64 turns local image
 * paths into Base64 text, getTime4 fills shared time fields, and three nested string lists hold
 * option data.
 */
package com.obnevio.general_framework.viewmodel

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import com.obnevio.general_framework.bean.AuthenticationStatusBean
import com.obnevio.general_framework.bean.CarBrandsBean
import com.obnevio.general_framework.bean.CarBrandsDetailBean
import com.obnevio.general_framework.bean.CarBrandsTypeDetailBean
import com.obnevio.general_framework.bean.CarColorsBean
import com.obnevio.general_framework.bean.CityBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.IdCardDetailBo
import com.obnevio.general_framework.bean.LicenceDetailBo
import com.obnevio.general_framework.bean.LoginBean
import com.obnevio.general_framework.bean.NetCarLicenseDetailBo
import com.obnevio.general_framework.bean.OcrDriverLicenceBean
import com.obnevio.general_framework.bean.OcrIdCardBean
import com.obnevio.general_framework.bean.OssServiceConfigXBean
import com.obnevio.general_framework.bean.TransCertificateBo
import com.obnevio.general_framework.bean.TravelLicenseOcrBean
import com.obnevio.general_framework.bean.VaccinationCertificateBean
import com.obnevio.general_framework.bean.VehicleTravelLicensDetailBo
import com.obnevio.general_framework.livedata.SafeMutableLiveData
import com.obnevio.general_framework.net.info.RequestFaceVerifyInfo
import com.obnevio.general_framework.net.info.RequestIdCardInfo
import com.obnevio.general_framework.net.info.SaveDriverIdcardInfo
import com.obnevio.general_framework.net.info.SaveDriverLicenseInfo
import com.obnevio.general_framework.net.info.SaveDriverNetCarLicenseInfo
import com.obnevio.general_framework.net.info.SaveTravelLicenseInfo
import com.obnevio.general_framework.net.info.SaveVaccinationInfo
import com.obnevio.general_framework.net.info.SaveVehicleTransCertificateInfo
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.base.IBaseResponse
import com.obnevio.lib_base.network.ResponseThrowable
import dorvalix.wanandroid.model.repository.GeminiRepository
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Calendar
import java.util.TimeZone

/**
 * No request depends on another having run first. Each method writes only its own success and
 * error fields, so the UI can observe just the pairs it needs.
 */
class AuthenticationViewModel : BaseViewModel() {
    /**
     * Built on first access, so whichever request runs first creates the repository, and every
     * later request reuses that same instance.
     */
    private val repository: GeminiRepository by lazy {
        GeminiRepository()
    }
    /**
     * Shared time state written only by getTime4. Until it runs once, calendars is null, the Int
     * fields are 0 and day and second are null; each later call overwrites all seven fields.
     */
    var calendars: Calendar? = null
    var year = 0
    var month = 0
    /**
     * day and second are kept as unpadded text, so the 5th is stored as "5" and second 7 as "7",
     * while year, month, hour and min stay Int.
     */
    var day: String? = null
    var hour = 0
    var min = 0
    var second: String? = null
    /**
     * Login uses SafeMutableLiveData, while every other request below uses plain MutableLiveData.
     */
    val mLoginUser = SafeMutableLiveData<LoginBean>()
    val mLoginErrMsg = SafeMutableLiveData<ResponseThrowable>()
    /**
     * Posts the LoginBean to mLoginUser when executeResponse takes the first branch, or the server
     * code and msg to mLoginErrMsg in the second. An exception thrown during the call never
     * reaches mLoginErrMsg; its errorMsg is shown as a toast through defUI instead.
     */
    fun login(phoneNumber: String, verifyCode: String, deviceId: String) {
        launchGo({
            val parse: HttpResult<LoginBean> =
                repository.login(phoneNumber, verifyCode, deviceId)
            // The raw-type cast is needed because executeResponse takes IBaseResponse<Any>, while
            // the repository returns HttpResult<LoginBean>.
            executeResponse(
                parse as IBaseResponse<Any>,
                { mLoginUser.value = parse.data() },
                { mLoginErrMsg.value = ResponseThrowable(parse.code(), parse.msg()) }
            )
        }, { e -> defUI.toastEvent.postValue(e.errorMsg.toString()) }, {
            //隐藏Loading
            defUI.dismissDialog.call()
        }, true)
    }

    /**
     * 图片路径转换
     */
    fun img_base64(path: String): String {
        // Rebinding the parameter lets one variable carry either the untouched value or the Base64
        // text to the single return at the end.
        var path = path
        // Any value beginning with "http", which includes "https", is treated as remote and
        // returned exactly as passed; every other value is read as a local file.
        if (!path.startsWith("http")) {
            try {
                val file = File(path)
                // The buffer is sized from file.length(), which is 0 for a missing file.
                // FileInputStream then throws FileNotFoundException, a subclass of IOException, so
                // the catch below returns an empty string.
                val buffer = ByteArray(file.length().toInt())
                val inputStream = FileInputStream(file)
                inputStream.read(buffer)
                inputStream.close()
                // Base64.DEFAULT keeps padding and wraps long output onto several lines. For
                // example, a 3-byte file encodes to 4 characters, and a 4-byte file to 6
                // characters plus "==".
                path = Base64.encodeToString(buffer, Base64.DEFAULT)
            } catch (e: IOException) {
                e.printStackTrace()
                // An empty string, not the original path, tells the caller that encoding failed.
                return ""
            }
        }
        return path
    }

    /**
     * Reads the current instant in the fixed GMT+8 zone, whatever zone the device uses, and stores
     * the parts in the shared fields above.
     */
    fun getTime4() {
        // 获取当前时间的Calendar实例
        calendars = Calendar.getInstance()
        // Setting the zone after getInstance keeps the same instant and changes only how its
        // fields are computed. For example, 23:30 UTC reads as hour 7, minute 30 of the next day.
        calendars!!.timeZone = TimeZone.getTimeZone("GMT+8:00") // 设置为北京所在时区

        // 从Calendar里解析出需要的字段
        year = calendars!!.get(Calendar.YEAR)
        // Calendar.MONTH counts from zero, so January is stored as 0 and December as 11.
        month = calendars!!.get(Calendar.MONTH)
        day = calendars!!.get(Calendar.DAY_OF_MONTH).toString()
        // HOUR_OF_DAY runs from 0 to 23, so 7 pm is stored as 19 and midnight as 0.
        hour = calendars!!.get(Calendar.HOUR_OF_DAY)
        min = calendars!!.get(Calendar.MINUTE)
        second = calendars!!.get(Calendar.SECOND).toString()
    }

    //-----------------------第三方服务数据请求-----------------------
    val mThirdPartySuccess = MutableLiveData<OssServiceConfigXBean?>()
    val mThirdPartyError = MutableLiveData<ResponseThrowable?>()
    /**
     * type is never sent to the repository. It is only copied into the OssServiceConfigXBean next
     * to fileServiceConfig, so the value the caller passed comes back to whoever observes
     * mThirdPartySuccess.
     */
    fun getThirdParty(type: Int) {
        launchGo({
            val parse = repository.getThirdParty()
            // The typed result is cast to IBaseResponse<Any?>, which executeResponse takes. Every
            // request below repeats this pattern.
            executeResponse(
                parse as IBaseResponse<Any?>,
                { mThirdPartySuccess.value = OssServiceConfigXBean(parse.data().fileServiceConfig, type) },
                { mThirdPartyError.value = ResponseThrowable(parse.code(), parse.msg()) }
            )
        }, { mThirdPartyError.value = ResponseThrowable(it.errorCode, it.errorMsg) }, {
            //隐藏Loading
            defUI.dismissDialog.call()
        }, true)
    }

    /*---------------------- 认证信息 获取-----------------------*/
    val mCertificateInfoSuccess = MutableLiveData<AuthenticationStatusBean?>()
    val mCertificateInfoError = MutableLiveData<ResponseThrowable?>()
    /**
     * Here, unlike login, an exception lands in the same error field as a rejected result. Only
     * errorCode and errorMsg are kept, so both kinds of failure reach the observer in the same
     * form.
     */
    fun getCertificateInfo() {
        launchGo({
            // The unchecked cast fixes the static type for parse.data(), but the value posted to
            // the LiveData may still be null.
            val parse = repository.getCertificateInfo() as HttpResult<AuthenticationStatusBean?>
            executeResponse(
                parse as IBaseResponse<Any?>,
                { mCertificateInfoSuccess.value = parse.data() },
                { mCertificateInfoError.value = ResponseThrowable(parse.code(), parse.msg()) }
            )
        }, { mCertificateInfoError.value = ResponseThrowable(it.errorCode, it.errorMsg) }, {
            //隐藏Loading
            defUI.dismissDialog.call()
        }, true)
    }

    /*---------------------- ocr识别 身份证-----------------------*/
    val mIdCardOcrInfoSuccess = MutableLiveData<OcrIdCardBean?>()
    val mIdCardOcrInfoError = MutableLiveData<ResponseThrowable?>()
    /**
     * All three OCR requests take the same RequestIdCardInfo type. Which document is read depends
     * only on which repository method is called.
     */
    fun getIdCardOcr(info: RequestIdCardInfo) {
        launchGo({
            val parse = repository.getIdCardOcr(info) as HttpResult<OcrIdCardBean?>
            executeResponse(
                parse as IBaseResponse<Any?>,
                { mIdCardOcrInfoSuccess.value = parse.data() },
                { mIdCardOcrInfoError.value = ResponseThrowable(parse.code(), parse.msg()) }
            )
        }, { mIdCardOcrInfoError.value = ResponseThrowable(it.errorCode, it.errorMsg) }, {
            //隐藏Loading
            defUI.dismissDialog.call()
        }, true)
    }

    /*---------------------- ocr识别 驾驶证-----------------------*/
    val mDrivingLicenceOcrSuccess = MutableLiveData<OcrDriverLicenceBean?>()
    val mDrivingLicenceOcrError = MutableLiveData<ResponseThrowable?>()
    /**
     * Posts only to the driving-licence OCR fields, so observers of the ID-card or travel-licence
     * OCR results are not triggered.
     */
    fun getDrivingLicenceOcr(info: RequestIdCardInfo) {
        launchGo({
            val parse = repository.getDrivingLicenceOcr(info) as HttpResult<OcrDriverLicenceBean?>
            executeResponse(
                parse as IBaseResponse<Any?>,
                { mDrivingLicenceOcrSuccess.value = parse.data() },
                { mDrivingLicenceOcrError.value = ResponseThrowable(parse.code(), parse.msg()) }
            )
        }, { mDrivingLicenceOcrError.value = ResponseThrowable(it.errorCode, it.errorMsg) }, {
            //隐藏Loading
            defUI.dismissDialog.call()
        }, true)
    }

    /*---------------------- ocr识别 行驶证-----------------------*/
    val mTravelLicenseOcrSuccess = MutableLiveData<TravelLicenseOcrBean?>()
    val mTravelLicenseOcrError = MutableLiveData<ResponseThrowable?>()
    /**
     * The result has its own bean type, TravelLicenseOcrBean, so it is kept apart from the
     * driving-licence OCR result even though the request argument type is the same.
     */
    fun getTravelLicenseOcr(info: RequestIdCardInfo) {
        launchGo({
            val parse = repository.getTravelLicenseOcr(info) as HttpResult<TravelLicenseOcrBean?>
            executeResponse(
                parse as IBaseResponse<Any?>,
                { mTravelLicenseOcrSuccess.value = parse.data() },
                { mTravelLicenseOcrError.value = ResponseThrowable(parse.code(), parse.msg()) }
            )
        }, { mTravelLicenseOcrError.value = ResponseThrowable(it.errorCode, it.errorMsg) }, {
            //隐藏Loading
            defUI.dismissDialog.call()
        }, true)
    }

    /*---------------------- ocr识别 保存身份证 -----------------------*/
    val mSaveDriverIdcardInfoSuccess = MutableLiveData<String?>()
    val mSaveDriverIdcardInfoError = MutableLiveData<ResponseThrowable?>()
    /**
     * The server's data is never read. Success is reported as the fixed text "success", so
     * observers learn only that the save was accepted.
     */
    fun saveDriverIdcardInfo(saveDriverIdcardInfo: SaveDriverIdcardInfo) {
        launchGo({
            // The cast to HttpResult<String?> only fits the common pattern, since data() is not
            // used in this method.
            val parse = repository.saveDriverIdcardInfo(saveDriverIdcardInfo) as HttpResult<String?>
            executeResponse(
                parse as IBaseResponse<Any?>,
                { mSaveDriverIdcardInfoSuccess.value = "success" },
                { mSaveDriverIdcardInfoError.value = ResponseThrowable(parse.code(), parse.msg()) }
            )
        }, {
            // A network or parsing exception is posted to the same error field as a rejected save,
            // built from its errorCode and errorMsg.
            mSaveDriverIdcardInfoError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {
            //隐藏Loading
            defUI.dismissDialog.call()
        }, true)
    }

    /*---------------------- ocr识别 保存驾驶证 -----------------------*/
    val mSaveDrivingLicenceSuccess = MutableLiveData<String?>()
    val mSaveDrivingLicenceError = MutableLiveData<ResponseThrowable?>()
    /**
     * The driving-licence save takes a SaveDriverLicenseInfo and follows the same fixed-"success"
     * pattern.
     */
    fun saveDrivingLicence(saveDriverLicenseInfo: SaveDriverLicenseInfo) {
        launchGo({
            val parse = repository.saveDrivingLicence(saveDriverLicenseInfo) as HttpResult<String?>
            executeResponse(
                parse as IBaseResponse<Any?>,
                { mSaveDrivingLicenceSuccess.value = "success" },
                { mSaveDrivingLicenceError.value = ResponseThrowable(parse.code(), parse.msg()) }
            )
        }, {
            mSaveDrivingLicenceError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {
            //隐藏Loading
            defUI.dismissDialog.call()
        }, true)
    }

    /*---------------------- ocr识别 保存行驶证 -----------------------*/
    val mSaveTravelLicenseSuccess = MutableLiveData<String?>()
    val mSaveTravelLicenseError = MutableLiveData<ResponseThrowable?>()
    /**
     * The parameter is named saveDriverLicenseInfo but typed SaveTravelLicenseInfo; it is passed
     * to the repository unchanged.
     */
    fun saveTravelLicense(saveDriverLicenseInfo: SaveTravelLicenseInfo) {
        launchGo({
            val parse = repository.saveTravelLicense(saveDriverLicenseInfo) as HttpResult<String?>
            executeResponse(
                parse as IBaseResponse<Any?>,
                { mSaveTravelLicenseSuccess.value = "success" },
                { mSaveTravelLicenseError.value = ResponseThrowable(parse.code(), parse.msg()) }
            )
        }, {
            mSaveTravelLicenseError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {
            //隐藏Loading
            defUI.dismissDialog.call()
        }, true)
    }

    /*---------------------- ocr识别 保存网约车驾驶证 -----------------------*/
    val mSaveDriverNetCarLicenseSuccess = MutableLiveData<String?>()
    val mSaveDriverNetCarLicenseError = MutableLiveData<ResponseThrowable?>()
    /**
     * Saves with a SaveDriverNetCarLicenseInfo and reports only whether it was accepted, using the
     * fixed "success" text.
     */
    fun saveDriverNetCarLicense(info: SaveDriverNetCarLicenseInfo) {
        launchGo({
            val parse = repository.saveDriverNetCarLicense(info) as HttpResult<String?>
            executeResponse(
                parse as IBaseResponse<Any?>,
                { mSaveDriverNetCarLicenseSuccess.value = "success" },
                { mSaveDriverNetCarLicenseError.value = ResponseThrowable(parse.code(), parse.msg()) }
            )
        }, { mSaveDriverNetCarLicenseError.value = ResponseThrowable(it.errorCode, it.errorMsg) }, {
            //隐藏Loading
            defUI.dismissDialog.call()
        }, true)
    }

    /*---------------------- ocr识别 保存网约车车辆道路运输证 -----------------------*/
    val mSaveVehicleTransCertificateInfoSuccess = MutableLiveData<String?>()
    val mSaveVehicleTransCertificateInfoError = MutableLiveData<ResponseThrowable?>()
    /**
     * Same save pattern: a fixed "success" on acceptance, and a completion block that dismisses
     * the dialog.
     */
    fun saveVehicleTransCertificateInfo(info: SaveVehicleTransCertificateInfo) {
        launchGo({
            val parse = repository.saveVehicleTransCertificateInfo(info) as HttpResult<String?>
            executeResponse(
                parse as IBaseResponse<Any?>,
                { mSaveVehicleTransCertificateInfoSuccess.value = "success" },
                { mSaveVehicleTransCertificateInfoError.value = ResponseThrowable(parse.code(), parse.msg()) }
            )
        }, {
            mSaveVehicleTransCertificateInfoError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {
            //隐藏Loading
            defUI.dismissDialog.call()
        }, true)
    }
    /*---------------------- ocr识别 人脸认证 -----------------------*/
    val mFaceVerifySuccess = MutableLiveData<String?>()
    val mFaceVerifyError = MutableLiveData<ResponseThrowable?>()
    /**
     * Face verification is handled like a save: its response data is dropped, and only "success"
     * or an error reaches observers.
     */
    fun saveFaceVerify(info: RequestFaceVerifyInfo) {
        launchGo({
            val parse = repository.saveFaceVerify(info) as HttpResult<String?>
            executeResponse(
                parse as IBaseResponse<Any?>,
                { mFaceVerifySuccess.value = "success" },
                { mFaceVerifyError.value = ResponseThrowable(parse.code(), parse.msg()) }
            )
        }, { mFaceVerifyError.value = ResponseThrowable(it.errorCode, it.errorMsg) }, {
            //隐藏Loading
            defUI.dismissDialog.call()
        }, true)
    }
    /*---------------------- 信息采集接口  -----------------------*/
    /*---------------------- 采集接口  获取城市 -----------------------*/
    val mCityListSuccess = MutableLiveData<List<CityBean?>?>()
    val mCityListError = MutableLiveData<ResponseThrowable?>()
    /**
     * From here down to getVehicleTravelLicensDetailBo, every request passes false and an empty
     * completion block, so none of them calls defUI.dismissDialog.
     */
    fun getCityList() {
        launchGo({
            // Both a null list and null entries inside the list are posted as they are, since the
            // element type is nullable.
            val parse = repository.getCityList() as HttpResult<List<CityBean?>?>
            executeResponse(
                parse as IBaseResponse<Any?>,
                { mCityListSuccess.value = parse.data() },
                { mCityListError.value = ResponseThrowable(parse.code(), parse.msg()) }
            )
        }, { mCityListError.value = ResponseThrowable(it.errorCode, it.errorMsg) }, {}, false)
    }
    /*---------------------- 采集接口  获取车辆品牌 -----------------------*/
    val mCarBrandsSuccess = MutableLiveData<List<CarBrandsBean?>?>()
    val mCarBrandsError = MutableLiveData<ResponseThrowable?>()
    /**
     * The brand list takes no argument; the ids passed to getListBySeriesId and getListByBrandId
     * are given by the caller rather than read here.
     */
    fun getCarBrands() {
        launchGo({
            val parse = repository.getCarBrands() as HttpResult<List<CarBrandsBean?>?>
            executeResponse(
                parse as IBaseResponse<Any?>,
                { mCarBrandsSuccess.value = parse.data() },
                { mCarBrandsError.value = ResponseThrowable(parse.code(), parse.msg()) }
            )
        }, { mCarBrandsError.value = ResponseThrowable(it.errorCode, it.errorMsg) }, {}, false)
    }
    /*---------------------- 采集接口  获取车辆品牌以车系为单位(单品牌下的所有车系) -----------------------*/
    val mCarBrandBySingleSuccess = MutableLiveData<List<CarBrandsTypeDetailBean?>?>()
    val mCarBrandBySingleError = MutableLiveData<ResponseThrowable?>()
    /**
     * The series id fills the mCarBrandBySingle fields, while getListByBrandId below fills the
     * mCarBrandsType fields.
     */
    fun getListBySeriesId(seriesId: Int) {
        launchGo({
            val parse = repository.getListBySeriesId(seriesId) as HttpResult<List<CarBrandsTypeDetailBean?>?>
            executeResponse(
                parse as IBaseResponse<Any?>,
                { mCarBrandBySingleSuccess.value = parse.data() },
                { mCarBrandBySingleError.value = ResponseThrowable(parse.code(), parse.msg()) }
            )
        }, { mCarBrandBySingleError.value = ResponseThrowable(it.errorCode, it.errorMsg) }, {}, false)
    }
    /*---------------------- 采集接口  单品牌下的所有车型 -----------------------*/
    val mCarBrandsTypeSuccess = MutableLiveData<List<CarBrandsDetailBean?>?>()
    val mCarBrandsTypeError = MutableLiveData<ResponseThrowable?>()
    /**
     * The brand id is passed straight to the repository. Its list of CarBrandsDetailBean goes to
     * mCarBrandsTypeSuccess.
     */
    fun getListByBrandId(brandId: Int) {
        launchGo({
            val parse = repository.getListByBrandId(brandId) as HttpResult<List<CarBrandsDetailBean?>?>
            executeResponse(
                parse as IBaseResponse<Any?>,
                { mCarBrandsTypeSuccess.value = parse.data() },
                { mCarBrandsTypeError.value = ResponseThrowable(parse.code(), parse.msg()) }
            )
        }, { mCarBrandsTypeError.value = ResponseThrowable(it.errorCode, it.errorMsg) }, {}, false)
    }
    /*---------------------- 采集接口  车辆颜色 -----------------------*/
    val mCarColorsSuccess = MutableLiveData<List<CarColorsBean?>?>()
    val mCarColorsError = MutableLiveData<ResponseThrowable?>()
    /**
     * Colors follow the lookup pattern: false, no dismiss step, and a possibly null list posted as
     * is.
     */
    fun getCarColors() {
        launchGo({
            val parse = repository.getCarColors() as HttpResult<List<CarColorsBean?>?>
            executeResponse(
                parse as IBaseResponse<Any?>,
                { mCarColorsSuccess.value = parse.data() },
                { mCarColorsError.value = ResponseThrowable(parse.code(), parse.msg()) }
            )
        }, { mCarColorsError.value = ResponseThrowable(it.errorCode, it.errorMsg) }, {}, false)
    }
    /*---------------------- 采集接口  获取身份证驾驶员信息数据 -----------------------*/
    val mIdCardDetailSuccess = MutableLiveData<IdCardDetailBo?>()
    val mIdCardDetailError = MutableLiveData<ResponseThrowable?>()
    /**
     * Takes no argument, so the repository call alone decides which ID-card record comes back.
     */
    fun getIdCardDetailBo() {
        launchGo({
            val parse = repository.getIdCardDetailBo() as HttpResult<IdCardDetailBo?>
            executeResponse(
                parse as IBaseResponse<Any?>,
                { mIdCardDetailSuccess.value = parse.data() },
                { mIdCardDetailError.value = ResponseThrowable(parse.code(), parse.msg()) }
            )
        }, { mIdCardDetailError.value = ResponseThrowable(it.errorCode, it.errorMsg) }, {}, false)
    }
    /*---------------------- 采集接口  获取驾驶证数据 -----------------------*/
    val mLicenceDetailSuccess = MutableLiveData<LicenceDetailBo?>()
    val mLicenceDetailError = MutableLiveData<ResponseThrowable?>()
    /**
     * Posts the licence record, or null, to mLicenceDetailSuccess. A failure of either kind goes
     * to mLicenceDetailError.
     */
    fun getLicenceDetailBo() {
        launchGo({
            val parse = repository.getLicenceDetailBo() as HttpResult<LicenceDetailBo?>
            executeResponse(
                parse as IBaseResponse<Any?>,
                { mLicenceDetailSuccess.value = parse.data() },
                { mLicenceDetailError.value = ResponseThrowable(parse.code(), parse.msg()) }
            )
        }, { mLicenceDetailError.value = ResponseThrowable(it.errorCode, it.errorMsg) }, {}, false)
    }
    /*---------------------- 采集接口  撤回车辆认证 -----------------------*/
    val mWithdrawVehicleUpdateSuccess = MutableLiveData<String?>()
    val mWithdrawVehicleUpdateError = MutableLiveData<ResponseThrowable?>()
    /**
     * This request only reports "success" or an error, yet like the lookups around it, it passes
     * false and has no dismiss step.
     */
    fun withdrawVehicleUpdate() {
        launchGo({
            val parse = repository.withdrawVehicleUpdate() as HttpResult<String?>
            executeResponse(
                parse as IBaseResponse<Any?>,
                { mWithdrawVehicleUpdateSuccess.value = "success" },
                { mWithdrawVehicleUpdateError.value = ResponseThrowable(parse.code(), parse.msg()) }
            )
        }, { mWithdrawVehicleUpdateError.value = ResponseThrowable(it.errorCode, it.errorMsg) }, {}, false)
    }
    /*---------------------- 采集接口  获取车辆道路运营证数据 -----------------------*/
    val mTransCertificateBoSuccess = MutableLiveData<TransCertificateBo?>()
    val mTransCertificateBoError = MutableLiveData<ResponseThrowable?>()
    /**
     * Returns the stored transport-certificate record; the value posted may be null when the
     * response carries no data.
     */
    fun getTransCertificateBo() {
        launchGo({
            val parse = repository.getTransCertificateBo() as HttpResult<TransCertificateBo?>
            executeResponse(
                parse as IBaseResponse<Any?>,
                { mTransCertificateBoSuccess.value = parse.data() },
                { mTransCertificateBoError.value = ResponseThrowable(parse.code(), parse.msg()) }
            )
        }, { mTransCertificateBoError.value = ResponseThrowable(it.errorCode, it.errorMsg) }, {}, false)
    }
    /*---------------------- 采集接口  获取网约车证数据 -----------------------*/
    val mNetCarLicenseDetailBoSuccess = MutableLiveData<NetCarLicenseDetailBo?>()
    val mNetCarLicenseDetailBoError = MutableLiveData<ResponseThrowable?>()
    /**
     * The same lookup pattern applies to the net-car licence record: typed cast, posted data, and
     * no completion work.
     */
    fun getNetCarLicenseDetailBo() {
        launchGo({
            val parse = repository.getNetCarLicenseDetailBo() as HttpResult<NetCarLicenseDetailBo?>
            executeResponse(
                parse as IBaseResponse<Any?>,
                { mNetCarLicenseDetailBoSuccess.value = parse.data() },
                { mNetCarLicenseDetailBoError.value = ResponseThrowable(parse.code(), parse.msg()) }
            )
        }, { mNetCarLicenseDetailBoError.value = ResponseThrowable(it.errorCode, it.errorMsg) }, {}, false)
    }
    /*---------------------- 采集接口  行驶证信息 -----------------------*/
    val mVehicleTravelLicensDetailBoSuccess = MutableLiveData<VehicleTravelLicensDetailBo?>()
    val mVehicleTravelLicensDetailBoError = MutableLiveData<ResponseThrowable?>()
    /**
     * Last of the lookups that pass false; the requests after it go back to passing true with a
     * dismiss step.
     */
    fun getVehicleTravelLicensDetailBo() {
        launchGo({
            val parse = repository.getVehicleTravelLicensDetailBo() as HttpResult<VehicleTravelLicensDetailBo?>
            executeResponse(
                parse as IBaseResponse<Any?>,
                { mVehicleTravelLicensDetailBoSuccess.value = parse.data() },
                { mVehicleTravelLicensDetailBoError.value = ResponseThrowable(parse.code(), parse.msg()) }
            )
        }, { mVehicleTravelLicensDetailBoError.value = ResponseThrowable(it.errorCode, it.errorMsg) }, {}, false)
    }
    /*---------------------- 提交审核 -----------------------*/
    val mSubmitLicenseReviewSuccess = MutableLiveData<String?>()
    val mSubmitLicenseReviewError = MutableLiveData<ResponseThrowable?>()
    /**
     * Goes back to passing true with defUI.dismissDialog in the completion, and reports acceptance
     * as "success".
     */
    fun submitLicenseReview() {
        launchGo({
            val parse = repository.submitLicenseReview() as HttpResult<String?>
            executeResponse(
                parse as IBaseResponse<Any?>,
                { mSubmitLicenseReviewSuccess.value = "success" },
                { mSubmitLicenseReviewError.value = ResponseThrowable(parse.code(), parse.msg()) }
            )
        }, { mSubmitLicenseReviewError.value = ResponseThrowable(it.errorCode, it.errorMsg) }, {
            //隐藏Loading
            defUI.dismissDialog.call()
        }, true)
    }

    /*- -------------------------- 疫苗接种 --------------------- */
    /*---------------------- 疫苗接种信息 获取 -----------------------*/
    val mVaccinationDetailSuccess = MutableLiveData<VaccinationCertificateBean?>()
    val mVaccinationDetailError = MutableLiveData<ResponseThrowable?>()
    /**
     * Posts the VaccinationCertificateBean, or null, and dismisses the dialog when done, like the
     * other requests that pass true.
     */
    fun getVaccinationDetail() {
        launchGo({
            val parse = repository.getVaccinationDetail() as HttpResult<VaccinationCertificateBean?>
            executeResponse(
                parse as IBaseResponse<Any?>,
                { mVaccinationDetailSuccess.value = parse.data() },
                { mVaccinationDetailError.value = ResponseThrowable(parse.code(), parse.msg()) }
            )
        }, { mVaccinationDetailError.value = ResponseThrowable(it.errorCode, it.errorMsg) }, {
            //隐藏Loading
            defUI.dismissDialog.call()
        }, true)
    }
    /*---------------------- 保存疫苗接种信息 -----------------------*/
    val mSaveVccinationInfoSuccess = MutableLiveData<String?>()
    val mSaveVccinationInfoError = MutableLiveData<ResponseThrowable?>()
    /**
     * The method and its fields are spelled saveVccinationInfo, mSaveVccinationInfoSuccess and
     * mSaveVccinationInfoError, while the argument type is SaveVaccinationInfo.
     */
    fun saveVccinationInfo(saveVaccinationInfo: SaveVaccinationInfo) {
        launchGo({
            val parse = repository.saveVccinationInfo(saveVaccinationInfo) as HttpResult<String?>
            executeResponse(
                parse as IBaseResponse<Any?>,
                { mSaveVccinationInfoSuccess.value = "success" },
                { mSaveVccinationInfoError.value = ResponseThrowable(parse.code(), parse.msg()) }
            )
        }, { mSaveVccinationInfoError.value = ResponseThrowable(it.errorCode, it.errorMsg) }, {
            //隐藏Loading
            defUI.dismissDialog.call()
        }, true)
    }

    /*---------------------- 证书是否获取 -----------------------*/
    val mHomeCertificateSuccess = MutableLiveData<Boolean?>()
    val mHomeCertificateError = MutableLiveData<ResponseThrowable?>()
    /**
     * The Boolean is posted exactly as returned, so observers can see three states: true, false,
     * or null when the response has no data.
     */
    fun getHomeCertificate() {
        launchGo({
            val parse = repository.getHomeCertificate() as HttpResult<Boolean?>
            executeResponse(
                parse as IBaseResponse<Any?>,
                { mHomeCertificateSuccess.value = parse.data() },
                { mHomeCertificateError.value = ResponseThrowable(parse.code(), parse.msg()) }
            )
        }, { mHomeCertificateError.value = ResponseThrowable(it.errorCode, it.errorMsg) }, {
            //隐藏Loading
            defUI.dismissDialog.call()
        }, true)
    }

    /**
     * String lists one, two and three levels deep. As vals the list objects stay fixed, but their
     * contents can be cleared and refilled.
     */
    val options1Items = ArrayList<String>()
    val options2Items = ArrayList<ArrayList<String>>()
    /**
     * Kotlin's ArrayList is an alias of java.util.ArrayList, so this deepest list uses the same
     * class as the two above.
     */
    val options3Items = java.util.ArrayList<java.util.ArrayList<java.util.ArrayList<String>>>()
}
