package com.obnevio.general_framework.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obnevio.general_framework.bean.AssessCancelTagBean
import com.obnevio.general_framework.event.PriceResultBean
import com.obnevio.general_framework.livedata.SafeMutableLiveData
import com.obnevio.general_framework.net.info.DriverWorkDto
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.network.ResponseThrowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class MainViewModel : BaseViewModel() {

    val mAssessTagSuccess = MutableLiveData<List<AssessCancelTagBean>>()
    val mAssessTagError = MutableLiveData<ResponseThrowable>()

    // 提交订单星级评价
    val mSubmitOrderStarSuccess = SafeMutableLiveData<String>()
    val mSubmitOrderStarError = SafeMutableLiveData<ResponseThrowable>()

    // 查询价格预估结果
    val mQueryPriceResultSuccess = SafeMutableLiveData<PriceResultBean>()
    val mQueryPriceResultError = SafeMutableLiveData<ResponseThrowable>()

    private var compositeDisposable: CompositeDisposable? = null

    /**
     * 司机打卡上班
     */
    fun postDriverGoToWork(info: DriverWorkDto) {
        launchGo({
            val result = getRepository().postDriverGoToWork(info)
            // Both the success and the business-failure branch only toast the server message; the
            // caller gets no separate result signal.
            executeResponse(result, {
                defUI.toastEvent.postValue(result.msg())
            }, {
                defUI.toastEvent.postValue(result.msg())
            })
        }, {
            //请求失败
            defUI.toastEvent.postValue(it.errorMsg.toString())
        }, {
            //请求结束的处理
            defUI.dismissDialog.call()
        }, true)
    }

    /**
     * 获取评价标签
     */
    fun getAssessTagList() {
        launchGo({
            val result = getRepository().getAssessTagList()
            executeResponse(result, {
                mAssessTagSuccess.postValue(result.data())
            }, {
                // A business failure keeps the server code and message, so observers can tell it
                // apart from a network error, which only toasts.
                mAssessTagError.postValue(ResponseThrowable(result.code(), result.msg()))
            })
        }, {
            //请求失败
            defUI.toastEvent.postValue(it.errorMsg.toString())
        }, {
            //请求结束的处理
        }, false)
    }

    //司机退出等待状态
    fun getclearStopWaitFlag() {
        launchGo({
            val result = getRepository().getclearStopWaitFlag()
            // Both outcomes are ignored; failures of this call are silent.
            executeResponse(result, {
            }, {
            })
        }, {
            // 请求失败
        }, {
        }, false)
    }


    /**
     * 提交订单星级评价
     */
    fun submitOrderStar(star: Int, orderSeq: String, choseIds: List<Int>,assessContent: String) {
        launchGo({
            val result = getRepository().submitOrderStar(star, orderSeq, choseIds,assessContent)
            executeResponse(result, {
                // Only the fact of success matters here; the empty string carries no data.
                mSubmitOrderStarSuccess.postValue("")
            }, {
                mSubmitOrderStarError.postValue(ResponseThrowable(result.code(), result.msg()))
            })
        }, {
            //请求失败
            defUI.toastEvent.postValue(it.errorMsg.toString())
        }, {
            //请求结束的处理
        }, false)
    }

    /**
     * 查询价格预估结果
     */
    fun queryPriceResult(orderId: String) {
        // Each call disposes the previous poll before starting a new one, so only one order's
        // price is polled at a time; calling again with another orderId switches the poll.
        compositeDisposable?.clear()
        compositeDisposable = CompositeDisposable()
        // Poll the price result every 5 seconds, starting immediately
        compositeDisposable?.add(
            Observable.interval(0, 5, TimeUnit.SECONDS)
                .subscribe {
                    queryPriceResultMethod(orderId)
                }
        )
    }

    /**
     * Called once per tick, so a slow response can overlap the next request; results are posted in
     * arrival order, not request order.
     */
    fun queryPriceResultMethod(orderId: String) {
        launchGo({
            val result = getRepository().queryPriceResult(orderId)
            executeResponse(result, {
                mQueryPriceResultSuccess.postValue(result.data())
            }, {
                mQueryPriceResultError.postValue(ResponseThrowable(result.code(), result.msg()))
            })
        }, {
            //请求失败
        }, {
            //请求结束的处理
        }, false)
    }

}
