package com.obnevio.general_framework.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.obnevio.general_framework.bean.CanDriverCancelBean
import com.obnevio.general_framework.bean.CanDriverCancelStartTimeBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.OssServiceConfigXBean
import com.obnevio.general_framework.livedata.SafeMutableLiveData
import com.obnevio.general_framework.net.info.CancelOrderInfo
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.network.ResponseThrowable
import io.reactivex.disposables.CompositeDisposable

class MainViewModel(app: Application) : BaseViewModel(app) {


    private var compositeDisposable: CompositeDisposable? = null
    /**
     * 取消订单结果
     */
    val mCancelOrderSuccess: MutableLiveData<String> = MutableLiveData<String>()
    val mCancelOrderError = MutableLiveData<ResponseThrowable>()

    /**
     * 是否可以取消结果
     */
    val mCanCancelSuccess: SafeMutableLiveData<CanDriverCancelBean> =
        SafeMutableLiveData<CanDriverCancelBean>()
    val mCanCancelError = SafeMutableLiveData<ResponseThrowable>()

    /**
     * 可取消开始时间结果
     */
    val mCanCancelStartSuccess: SafeMutableLiveData<CanDriverCancelStartTimeBean> =
        SafeMutableLiveData<CanDriverCancelStartTimeBean>()
    val mCanCancelStaetError = SafeMutableLiveData<ResponseThrowable>()

    /**
     * 第三方字段
     */
    val mThirdPartySuccess = MutableLiveData<OssServiceConfigXBean>()
    val mThirdPartyError = MutableLiveData<ResponseThrowable>()

    /**
     * 保存司机上报结果
     */
    val mSaveDriverReportSuccess = SafeMutableLiveData<String>()
    val mSaveDriverReportError = SafeMutableLiveData<ResponseThrowable>()


    /**
     * 清除订阅
     */
    fun stopDisposable() {
        // clear() disposes the current subscriptions but keeps the container usable for new ones.
        // It does nothing while compositeDisposable is null.
        compositeDisposable?.clear()
    }


    /**
     * 取消订单
     */
    fun cancelOrder(info: CancelOrderInfo) {
        launchGo({
            //请求体
            val cancelOrderInfoResult: HttpResult<Unit> = repository.cancelOrder(info)
            //回调处理
            cancelOrderInfoResult.executeResponse({ cancelOrderSuccess() }, {
                cancelOrderFailure(
                    cancelOrderInfoResult
                )
            })
        }, {
            // Errors caught by launchGo only raise a toast. Observers of mCancelOrderError hear
            // only of failures that executeResponse passes to cancelOrderFailure.
            defUI.toastEvent.postValue(it.errorMsg.toString())
        }, {
        }, false)
    }

    /**
     * 是否可以取消
     */
    fun getCanCancel(orderId: String) {
        launchGo({
            //请求体
            val canCancelResult: HttpResult<CanDriverCancelBean> = repository.getCanCancel(orderId)
            //回调处理
            canCancelResult.executeResponse(
                { canCancelSuccess(canCancelResult) },
                { canCancelFailure(canCancelResult) })
        }, {
            defUI.toastEvent.postValue(it.errorMsg.toString())
        }, {
        }, false)
    }

    /**
     * 获取可取消开始时间
     */
    fun getCanCancelStart(orderId: String) {
        launchGo({
            //请求体
            val canCancelStartTimeXResult: HttpResult<CanDriverCancelStartTimeBean> =
                repository.getCanCancelStartTime(orderId)
            //回调处理
            canCancelStartTimeXResult.executeResponse(
                { canCancelStartSuccess(canCancelStartTimeXResult) },
                { canCancelStartFailure(canCancelStartTimeXResult) })
        }, {
            defUI.toastEvent.postValue(it.errorMsg.toString())
        }, {
        }, false)
    }

    /**
     * 获取第三方配置
     */
    fun getThirdParty(type: Int) {
        // type is not sent with the request; it is only handed to thirdPartySuccess, so the caller
        // can tell which request a result on mThirdPartySuccess belongs to.
        launchGo({
            //请求体
            val ossServiceConfigXResult: HttpResult<OssServiceConfigXBean> =
                repository.getThirdParty()
            //回调处理
            ossServiceConfigXResult.executeResponse(
                { thirdPartySuccess(ossServiceConfigXResult, type) },
                { thirdPartyFailure(ossServiceConfigXResult) })
        }, {
            //失败回调
            mThirdPartyError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {
            //结束回调
            defUI.dismissDialog.call()
        }, false)
    }
}
