/*
 * Sends each driver account request (code or password login, token check, SMS code, clause
 * acceptance, phone and password change, logout, and certificate and version lookups) as a block
 * handed to launchGo, and routes the outcome into a matching pair of LiveData fields. Every
 * request follows the same path. The repository is called, and its result goes to executeResponse,
 * which picks either a success block that stores a value or a failure block that wraps result.code
 * and result.msg in a ResponseThrowable. The second lambda handles a thrown error: it either posts
 * a toast through defUI or fills the same error field.
 */
package com.obnevio.general_framework.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obnevio.general_framework.bean.DriverDetail
import com.obnevio.general_framework.bean.DriverUserInfoBean
import com.obnevio.general_framework.bean.LoginBean
import com.obnevio.general_framework.bean.VersionBean
import com.obnevio.general_framework.livedata.SafeMutableLiveData
import com.obnevio.general_framework.net.info.ModifyDriverPhoneDto
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.network.ResponseThrowable
import dorvalix.wanandroid.model.repository.GeminiRepository

/**
 * The public request methods return nothing. They report only through the fields below, which the
 * UI observes.
 */
class LoginViewModel : BaseViewModel() {
    /**
     * The repository is built lazily on first access, so none exists until a request runs; that
     * one instance then serves every later request from this ViewModel.
     */
    private val repository by lazy { GeminiRepository() }

    // 各种成功/错误状态的 LiveData
    val smSSuccess = MutableLiveData<String>()
    val smSError = MutableLiveData<ResponseThrowable>()
    val mLoginUser = SafeMutableLiveData<LoginBean>()
    val mLoginErrMsg = SafeMutableLiveData<ResponseThrowable>()
    val mLoginpasswordUser = SafeMutableLiveData<LoginBean>()
    val mLoginpasswordErrMsg = SafeMutableLiveData<ResponseThrowable>()
    val checkTokenSuccess = MutableLiveData<DriverDetail>()
    val checkTokenError = MutableLiveData<ResponseThrowable>()
    val mDriverUserInfoSuccess = SafeMutableLiveData<DriverUserInfoBean>()
    val mDriverUserInfoError = SafeMutableLiveData<ResponseThrowable>()
    /**
     * These are declared with the MutableLiveData type but hold a SafeMutableLiveData instance, so
     * callers see only the base type's API.
     */
    val appVersionSuccess: MutableLiveData<VersionBean> = SafeMutableLiveData<VersionBean>()
    val appVersionError: MutableLiveData<ResponseThrowable> = SafeMutableLiveData<ResponseThrowable>()
    val mSubmitDriverClauseSuccess = MutableLiveData<String>()
    val mSubmitDriverClauseError = MutableLiveData<ResponseThrowable>()
    val mModifyDriverPhoneDtoSuccess = MutableLiveData<LoginBean>()
    val mModifyDriverPhoneDtoError = MutableLiveData<ResponseThrowable>()
    val mverifyCheckCodeDtoSuccess = MutableLiveData<Boolean>()
    val mverifyCheckCodeDtoError = MutableLiveData<ResponseThrowable>()
    val mmodifyDriverPasswordDtoSuccess = MutableLiveData<Boolean>()
    val mmodifyDriverPasswordDtoError = MutableLiveData<ResponseThrowable>()
    val driverLogOutDtoSuccess = MutableLiveData<Boolean>()
    val driverLogOutDtoError = MutableLiveData<ResponseThrowable>()
    val mHomeCertificateSuccess = MutableLiveData<Boolean>()
    val mHomeCertificateError = MutableLiveData<ResponseThrowable>()

    // 验证码登录
    fun login(phoneNumber: String, verifyCode: String, deviceId: String) {
        // Every request passes true as the last argument, except getUserInfo and getAppVersion.
        // Those two pass false together with an empty third block.
        launchGo(
            {
                val result = repository.login(phoneNumber, verifyCode, deviceId)
                // On the failure path, mLoginErrMsg carries the server's result.code and
                // result.msg. A thrown error only produces a toast, so observers of mLoginErrMsg
                // see server-reported rejections only.
                executeResponse(
                    result,
                    { mLoginUser.value = result.data },
                    { mLoginErrMsg.value = ResponseThrowable(result.code, result.msg) }
                )
            },
            { throwable ->
                defUI.toastEvent.postValue("${throwable.errorMsg}")
            },
            {
                // Dismissing the dialog sits in the third block, which is the same for every
                // request that passes true.
                defUI.dismissDialog.call()
            },
            true
        )
    }

    // 密码登录
    fun loginpassword(phoneNumber: String, driverPassword: String) {
        launchGo(
            {
                // Same flow as login, but it fills the separate mLoginpasswordUser and
                // mLoginpasswordErrMsg pair, so observers of the code-login fields are not
                // triggered by a password login.
                val result = repository.passwordLogin(phoneNumber, driverPassword)
                executeResponse(
                    result,
                    { mLoginpasswordUser.value = result.data },
                    { mLoginpasswordErrMsg.value = ResponseThrowable(result.code, result.msg) }
                )
            },
            { throwable ->
                defUI.toastEvent.postValue("${throwable.errorMsg}")
            },
            {
                defUI.dismissDialog.call()
            },
            true
        )
    }


    // 检查 Token
    fun checkToken() {
        launchGo(
            {
                // Takes no arguments. A valid answer delivers a DriverDetail rather than the
                // LoginBean the login calls produce.
                val result = repository.checkToken()
                executeResponse(
                    result,
                    { checkTokenSuccess.value = result.data },
                    { checkTokenError.value = ResponseThrowable(result.code, result.msg) }
                )
            },
            { throwable ->
                defUI.toastEvent.postValue("${throwable.errorMsg}")
            },
            {
                defUI.dismissDialog.call()
            },
            true
        )
    }


    // 获取司机信息（不显示加载框）
    private fun getUserInfo() {
        // Passes false with an empty completion block, so nothing is dismissed here. A thrown
        // error still goes to the toast event.
        launchGo(
            {
                val result = repository.getDriverUserInfo()
                executeResponse(
                    result,
                    { mDriverUserInfoSuccess.value = result.data },
                    { mDriverUserInfoError.value = ResponseThrowable(result.code, result.msg) }
                )
            },
            { throwable ->
                defUI.toastEvent.postValue("${throwable.errorMsg}")
            },
            {},
            false
        )
    }
    // 获取 App 版本
    fun getAppVersion() {
        // Unlike the login calls, a thrown error is copied into appVersionError with its errorCode
        // and errorMsg. Server failures and thrown errors therefore share one field, and no toast
        // is shown.
        launchGo(
            {
                val result = repository.getAppVersion()
                executeResponse(
                    result,
                    { appVersionSuccess.value = result.data },
                    { appVersionError.value = ResponseThrowable(result.code, result.msg) }
                )
            },
            { throwable ->
                appVersionError.value = ResponseThrowable(throwable.errorCode, throwable.errorMsg)
            },
            {},
            false
        )
    }

    // 获取验证码
    fun getSMSVerifyCode(phoneNumber: String, type: Int) {
        // type is an Int forwarded unchanged to the repository, placed after the phone number.
        launchGo(
            {
                val result = repository.getSMSVerifyCode(phoneNumber, type)
                // On success, the literal "success" is stored instead of result.data, so observers
                // learn only that the request succeeded. Both server failures and thrown errors
                // land in smSError.
                executeResponse(
                    result,
                    { smSSuccess.value = "success" },
                    { smSError.value = ResponseThrowable(result.code, result.msg) }
                )
            },
            { throwable ->
                smSError.value = ResponseThrowable(throwable.errorCode, throwable.errorMsg + "")
            },
            {
                defUI.dismissDialog.call()
            },
            true
        )
    }
    // 提交司机条款
    fun submitDriverClause(version: String) {
        launchGo(
            {
                val result = repository.submitDriverClause(version)
                // mSubmitDriverClauseSuccess also receives the fixed string "success", ignoring
                // result.data. Thrown errors only produce a toast.
                executeResponse(
                    result,
                    { mSubmitDriverClauseSuccess.value = "success" },
                    { mSubmitDriverClauseError.value = ResponseThrowable(result.code, result.msg) }
                )
            },
            { throwable ->
                defUI.toastEvent.postValue("${throwable.errorMsg}")
            },
            {
                defUI.dismissDialog.call()
            },
            true
        )
    }

    // 修改司机手机号
    fun modifyDriverPhone(modifyDriverPhoneDto: ModifyDriverPhoneDto) {
        launchGo(
            {
                val result = repository.modifyDriverPhone(modifyDriverPhoneDto)
                // On success it stores the LoginBean returned by the repository, the same type the
                // login calls deliver. Thrown errors fill mModifyDriverPhoneDtoError instead of a
                // toast.
                executeResponse(
                    result,
                    { mModifyDriverPhoneDtoSuccess.value = result.data },
                    { mModifyDriverPhoneDtoError.value = ResponseThrowable(result.code, result.msg) }
                )
            },
            { throwable ->
                mModifyDriverPhoneDtoError.value = ResponseThrowable(throwable.errorCode, throwable.errorMsg + "")
            },
            {
                defUI.dismissDialog.call()
            },
            true
        )
    }

    // 校验验证码
    fun verifyCheckCode(type: String, checkCode: String, mobilePhone: String) {
        launchGo(
            {
                // Arguments go in the order type, checkCode, mobilePhone. Here type is a String
                // placed first, unlike the Int that getSMSVerifyCode takes last.
                val result = repository.verifyCheckCode(type, checkCode, mobilePhone)
                executeResponse(
                    result,
                    { mverifyCheckCodeDtoSuccess.value = result.data },
                    { mverifyCheckCodeDtoError.value = ResponseThrowable(result.code, result.msg) }
                )
            },
            { throwable ->
                mverifyCheckCodeDtoError.value = ResponseThrowable(throwable.errorCode, throwable.errorMsg + "")
            },
            {
                defUI.dismissDialog.call()
            },
            true
        )
    }

    // 修改密码
    fun modifyDriverPassword(driverPassword: String, mobilePhone: String) {
        launchGo(
            {
                val result = repository.modifyDriverPassword(driverPassword, mobilePhone)
                // The success field stores the Boolean in result.data as it is. Observers should
                // read that value rather than treat any update as success.
                executeResponse(
                    result,
                    { mmodifyDriverPasswordDtoSuccess.value = result.data },
                    { mmodifyDriverPasswordDtoError.value = ResponseThrowable(result.code, result.msg) }
                )
            },
            { throwable ->
                mmodifyDriverPasswordDtoError.value = ResponseThrowable(throwable.errorCode, throwable.errorMsg + "")
            },
            {
                defUI.dismissDialog.call()
            },
            true
        )
    }

    // 司机退出登录
    fun driverLogOut() {
        launchGo(
            {
                val result = repository.driverLogOut()
                // The same Boolean-on-success rule applies to logout. Failures of either kind go
                // to driverLogOutDtoError.
                executeResponse(
                    result,
                    { driverLogOutDtoSuccess.value = result.data },
                    { driverLogOutDtoError.value = ResponseThrowable(result.code, result.msg) }
                )
            },
            { throwable ->
                driverLogOutDtoError.value = ResponseThrowable(throwable.errorCode, throwable.errorMsg + "")
            },
            {
                defUI.dismissDialog.call()
            },
            true
        )
    }

    // 获取首页证件状态
    fun getHomeCertificate() {
        launchGo(
            {
                val result = repository.getHomeCertificate()
                // Stores a Boolean certificate status on success. Thrown errors are copied into
                // mHomeCertificateError with their errorCode and errorMsg.
                executeResponse(
                    result,
                    { mHomeCertificateSuccess.value = result.data },
                    { mHomeCertificateError.value = ResponseThrowable(result.code, result.msg) }
                )
            },
            { throwable ->
                mHomeCertificateError.value = ResponseThrowable(throwable.errorCode, throwable.errorMsg)
            },
            {
                defUI.dismissDialog.call()
            },
            true
        )
    }
}
