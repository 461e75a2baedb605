/*
 * Wraps driver-account, order, wallet, payout and app-config requests as pairs of success and
 * error LiveData for a screen to observe. Each public method passes three lambdas and a dialog
 * flag to BaseViewModel.launchGo: the request, an error handler and a completion handler. The
 * request lambda calls one GeminiRepository method, then lets executeResponse route the response
 * either to a success LiveData or to an error LiveData built from the response's code and msg.
 * Exceptions caught by launchGo either reach that same error LiveData or only become a toast
 * through defUI.toastEvent, depending on the method.
 */
package com.obnevio.general_framework.viewmodel

import androidx.lifecycle.MutableLiveData

import com.obnevio.general_framework.bean.AssessCancelTagBean
import com.obnevio.general_framework.bean.BalanceBean
import com.obnevio.general_framework.bean.DriverUserInfoBean
import com.obnevio.general_framework.bean.ListeningMonitoringBean
import com.obnevio.general_framework.bean.MyOrderDetailBean
import com.obnevio.general_framework.bean.OrderDetailInfo
import com.obnevio.general_framework.bean.OssServiceConfigXBean
import com.obnevio.general_framework.bean.VersionBean
import com.obnevio.general_framework.bean.WalletDetailInfoVo
import com.obnevio.general_framework.livedata.SafeMutableLiveData
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.network.ResponseThrowable

import dorvalix.wanandroid.model.repository.GeminiRepository

class UserViewModel : BaseViewModel() {

    /**
     * Built on the first request and then reused by every later call on this instance.
     */
    private val repository: GeminiRepository by lazy { GeminiRepository() }

    /**
     * Both a rejected response and a caught exception end in loginOutError. The trailing false is
     * isShowDialog passed by position, as in the other calls that end with a bare boolean.
     */
    fun loginOut() {
        launchGo({
            val result = repository.loginOut()
            // Success has no payload; the empty string only marks that logout completed.
            executeResponse(result, { loginOutSuccess.value = "" }, { loginOutError.value = ResponseThrowable(result.code, result.msg) })

        }, {
            loginOutError.value = ResponseThrowable(it.errorCode,it.errorMsg)
        }, {},false)
    }

    /**
     * The loginOut pair are the only LiveData fields here with nullable types.
     */
    val loginOutSuccess = SafeMutableLiveData<String?>()
    val loginOutError = SafeMutableLiveData<ResponseThrowable?>()


    val mDriverUserInfoSuccess = MutableLiveData<DriverUserInfoBean>()

    val mDriverUserInfoError = MutableLiveData<ResponseThrowable>()

    fun getUserInfo() {
        launchGo({
            val result = repository.getDriverUserInfo()
            executeResponse(result,{ mDriverUserInfoSuccess.value = result.data },{ mDriverUserInfoError.value = ResponseThrowable(result.code, result.msg) })
        },{
            // A caught exception is only toasted. mDriverUserInfoError is set only for a response
            // that executeResponse rejects, so its observers hear nothing when an exception is
            // thrown; the three list and detail queries below behave the same way.
            defUI.toastEvent.postValue(it.errorMsg.toString())
        },{},isShowDialog = false)
    }



    val mOrderListSuccess = SafeMutableLiveData<List<MyOrderDetailBean>>()
    val mOrderListError = SafeMutableLiveData<ResponseThrowable>()

    /**
     * Each call replaces the list held in mOrderListSuccess rather than appending to it, so a
     * paging caller must merge pages itself.
     */
    fun getOrderList(limit: Int,page: Int,paymentStatus: String) {
        launchGo({
            val result = repository.getOrderList(limit,page,paymentStatus)
            executeResponse(result, { mOrderListSuccess.value = result.data }, { mOrderListError.value = ResponseThrowable(result.code, result.msg) })
        }, {
            defUI.toastEvent.postValue(it.errorMsg.toString())
        }, {}, isShowDialog = false)
    }

    val mAssessTagSuccess = MutableLiveData<List<AssessCancelTagBean>>()
    val mAssessTagError = MutableLiveData<ResponseThrowable>()

    fun getAssessTagList() {
        launchGo({
            val result = repository.getAssessTagList()
            executeResponse(result, { mAssessTagSuccess.value = result.data }, { mAssessTagError.value = ResponseThrowable(result.code, result.msg) })
        }, {
            defUI.toastEvent.postValue(it.errorMsg.toString())
        }, {}, isShowDialog = false)
    }

    val mSubmitOrderStarSuccess = SafeMutableLiveData<String>()
    val mSubmitOrderStarError = SafeMutableLiveData<ResponseThrowable>()

    /**
     * The arguments go straight to the repository; star is not range-checked here.
     */
    fun submitOrderStar(star: Int, orderSeq: String, choseIds: List<Int>, assessContent: String) {
        launchGo({
            val result = repository.submitOrderStar(star, orderSeq, choseIds, assessContent)
            // As with logout, the empty string only signals that the rating was accepted.
            executeResponse(result, { mSubmitOrderStarSuccess.value = "" }, { mSubmitOrderStarError.value = ResponseThrowable(result.code, result.msg) })
        }, {
            defUI.toastEvent.postValue(it.errorMsg.toString())
        }, {}, isShowDialog = false)
    }

    val mOrderDetailInfoSuccess = SafeMutableLiveData<OrderDetailInfo>()
    val mOrderDetailInfoError = SafeMutableLiveData<ResponseThrowable>()

    fun queryOrderDetailInfo(orderId: String) {
        launchGo({
            val result = repository.queryOrderDetailInfo(orderId)
            executeResponse(result, { mOrderDetailInfoSuccess.value = result.data }, { mOrderDetailInfoError.value = ResponseThrowable(result.code, result.msg) })
        }, {
            defUI.toastEvent.postValue(it.errorMsg.toString())
        }, {}, isShowDialog = false)
    }

    val mWalletDetailInfoVoSuccess = MutableLiveData<List<WalletDetailInfoVo>>()
    val mWalletDetailInfoVoError = MutableLiveData<ResponseThrowable>()

    /**
     * The page number sent by queryWalletDetailInfo. Nothing in this class increments or resets
     * it, so the caller sets it before each request, e.g. pageNo = 2 before asking for the second
     * page.
     */
    var pageNo = 1
    /**
     * Every wallet request asks for this fixed page size of 10.
     */
    private val pageSize = 10

    // lastDate and lastId are not sent; paging uses pageNo and pageSize
    fun queryWalletDetailInfo( billType : Int?,lastDate : String?,lastId : Int?) {
        launchGo({
            // billType may be null and is forwarded as is, with the current pageNo.
            val result = repository.queryWalletDetailInfo(billType, pageNo, pageSize)
            executeResponse(result, { mWalletDetailInfoVoSuccess.value = result.data }, { mWalletDetailInfoVoError.value = ResponseThrowable(result.code, result.msg) })
        }, {
            defUI.toastEvent.postValue(it.errorMsg.toString())
        }, {}, isShowDialog = false)
    }

    val appVersionSuccess = MutableLiveData<VersionBean>()

    val appVersionError = MutableLiveData<ResponseThrowable>()

    fun getAppVersion() {
        launchGo({
            val result = repository.getAppVersion()
            executeResponse(result, { appVersionSuccess.value = result.data }, { appVersionError.value = ResponseThrowable(result.code, result.msg) })

        }, {
            // A thrown exception becomes an error value here, with the same code and message
            // fields as a rejected response, rather than a toast.
            appVersionError.value = ResponseThrowable(it.errorCode,it.errorMsg)
        }, {},false)
    }

    val mBalanceSuccess = MutableLiveData<BalanceBean>()
    val mBalanceError = MutableLiveData<ResponseThrowable>()

    /**
     * This call and the four after it pass isShowDialog as true, unlike the list and detail
     * queries above.
     */
    fun getBalance() {
        launchGo({
            val result = repository.getBalance()
            executeResponse(result,{ mBalanceSuccess.value = result.data },{ mBalanceError.value = ResponseThrowable(result.code, result.msg) })
        },{
            mBalanceError.value = ResponseThrowable(it.errorCode,it.errorMsg)
        },{},true)
    }

    val mWithdrawSuccess = MutableLiveData<String>()
    val mWithdrawError = MutableLiveData<ResponseThrowable>()

    fun setWithdraw(aliPayAccount : String ,amountInt : Int) {
        launchGo({
            val result = repository.setWithdraw(aliPayAccount, amountInt)
            // The fixed string "success" is the only payload; the account and amount are not
            // echoed back.
            executeResponse(result,{ mWithdrawSuccess.value = "success" },{ mWithdrawError.value = ResponseThrowable(result.code, result.msg) })
        },{
            mWithdrawError.value = ResponseThrowable(it.errorCode,it.errorMsg)
        },{},true)
    }

    val mOrderMonitorInfoSuccess = MutableLiveData<ListeningMonitoringBean>()
    val mOrderMonitorInfoError = MutableLiveData<ResponseThrowable>()

    fun getOrderMonitorInfo() {
        launchGo({
            val result = repository.getOrderMonitorInfo()
            executeResponse(result,{ mOrderMonitorInfoSuccess.value = result.data },{ mOrderMonitorInfoError.value = ResponseThrowable(result.code, result.msg) })
        },{
            mOrderMonitorInfoError.value = ResponseThrowable(it.errorCode,it.errorMsg)
        },{},true)
    }


    val mOutFleetSuccess = MutableLiveData<String>()
    val mOutFleetError = MutableLiveData<ResponseThrowable>()

    fun getQueryFleetInfoUsingGET() {
        launchGo({
            val result = repository.getQueryFleetInfoUsingGET()
            // The whole response is handed to setFleetInfoSuccess instead of being written here,
            // so what observers of mOutFleetSuccess receive depends on that method.
            executeResponse(result,{ setFleetInfoSuccess(result) },{ mOutFleetError.value = ResponseThrowable(result.code, result.msg) })
        },{
            mOutFleetError.value = ResponseThrowable(it.errorCode,it.errorMsg)
        },{},true)
    }

    val mThirdPartySuccess = MutableLiveData<OssServiceConfigXBean>()
    val mThirdPartyError = MutableLiveData<ResponseThrowable>()

    /**
     * type is not sent to the repository; it only travels with the result into
     * setThirdPartySuccess. This is the only method whose completion lambda does work: it calls
     * defUI.dismissDialog, even though isShowDialog is false.
     */
    fun getThirdParty(type: Int) {
        launchGo({
            val result = repository.getThirdParty()
            executeResponse(result, { setThirdPartySuccess(result, type) }, { mThirdPartyError.value = ResponseThrowable(result.code, result.msg) })
        }, {
            mThirdPartyError.value = ResponseThrowable(it.errorCode,it.errorMsg)
        }, { defUI.dismissDialog.call() },isShowDialog = false)
    }

    val mpassengerUploadSuccess = MutableLiveData<String>()
    val mpassengerUploadError = MutableLiveData<ResponseThrowable>()
    fun getpassenger(orderId: String, passengerHealthCode: String, passengerTemperature: String) {
        launchGo({
            val result = repository.getPassengerUpload(orderId, passengerHealthCode, passengerTemperature)
            // Success posts the response's errorCode as text, not its data, so observers receive a
            // code string.
            executeResponse(result, { mpassengerUploadSuccess.value = result.errorCode.toString() }, { mpassengerUploadError.value = ResponseThrowable(result.code, result.msg) })
        }, {
            mpassengerUploadError.value = ResponseThrowable(it.errorCode,it.errorMsg)
        }, {}, true)
    }

    val withdrawalRulesSuccess = SafeMutableLiveData<String>()
    val withdrawalRulesError = SafeMutableLiveData<ResponseThrowable>()

    fun getWithdrawalRules() {
        launchGo({
            val result = repository.getWithdrawalRules()
            // The rules arrive as a single string in result.data and are posted unchanged.
            executeResponse(result, { withdrawalRulesSuccess.value = result.data }, { withdrawalRulesError.value = ResponseThrowable(result.code, result.msg) })

        }, {
            // As with logout, a caught exception is turned into the same error type as a rejected
            // response, so one observer covers both failure paths.
            withdrawalRulesError.value = ResponseThrowable(it.errorCode,it.errorMsg)
        }, {},false)
    }



}
