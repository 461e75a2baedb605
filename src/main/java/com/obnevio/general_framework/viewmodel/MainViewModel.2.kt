package com.obnevio.general_framework.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obnevio.general_framework.bean.HomePageInfoBean
import com.obnevio.general_framework.bean.MessageBean
import com.obnevio.general_framework.bean.RunningOrderInfo
import com.obnevio.general_framework.livedata.SafeMutableLiveData
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.network.ResponseThrowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class MainViewModel : BaseViewModel() {

    //订单设置
    fun setOrderSetting(acceptCapPriceOrder: Int?, concatenatorOrder: Int?) {
        // isShowDialog = false keeps the loading dialog hidden; the empty block means nothing
        // extra runs on completion.
        launchGo({
            val mResponse = getRepository().setOrderSetting(acceptCapPriceOrder, concatenatorOrder)
            executeResponse(mResponse, {
                setOrderSettingSuccess(mResponse)
            }, {
                setOrderSettingError(mResponse)
            })
        }, {
            // A request failure is mapped into a ResponseThrowable with the same code and message,
            // so observers handle it like a server-side error.
            getMSetOrderSettingError().value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {
        }, isShowDialog = false)

    }


    //首页3  HomePageInfoBean
    private val mHomePageInfoSuccess = MutableLiveData<HomePageInfoBean>()

    fun getMHomePageInfoSuccess() = mHomePageInfoSuccess

    private val mHomePageInfoError = MutableLiveData<ResponseThrowable>()

    fun getMHomePageInfoError() = mHomePageInfoError

    fun getHomePageInfo() {
        launchGo({
            val mResponse = getRepository().getHomePageInfo()
            executeResponse(mResponse, {
                getHomePageInfoSuccess(mResponse)
            }, {
                getHomePageInfoError(mResponse)
            })
        }, {
            getMHomePageInfoError().value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {
        }, isShowDialog = false)
    }


    /**
     * SafeMutableLiveData is used for messages, unlike the plain MutableLiveData used for the home
     * page and running order.
     */
    private val mQueryUserMessageSuccess = SafeMutableLiveData<List<MessageBean?>>()

    fun getMQueryUserMessageSuccess() = mQueryUserMessageSuccess

    private val mQueryUserMessageError = SafeMutableLiveData<ResponseThrowable>()

    fun getMQueryUserMessageError() = mQueryUserMessageError

    //用户消息
    fun queryUserMessage(limit: Int, page: Int) {
        launchGo({
            val mResponse = getRepository().queryUserMessage(limit, page)
            executeResponse(mResponse, {
                queryUserMessageSuccess(mResponse)
            }, {
                queryUserMessageError(mResponse)
            })
        }, {
            // A network failure here only posts a toast through postValue, which is safe off the
            // main thread; the error LiveData is left unchanged.
            getDefUI().toastEvent.postValue("${it.errorMsg}")
        }, {
        }, isShowDialog = false)
    }

    private var mRuningOrderCompositeDisposable: CompositeDisposable? = null

    private var mRuningOrderCompositeDisposable2: CompositeDisposable? = null

    //获取跑单
    fun getRunningOrderCompositeDisposable() {
        // Any earlier 10-second poll is cleared before a new CompositeDisposable replaces it, so
        // calling this again restarts polling instead of running two timers side by side.
        mRuningOrderCompositeDisposable?.run {
            mRuningOrderCompositeDisposable?.clear()
        }
        mRuningOrderCompositeDisposable = CompositeDisposable()
        // Observable.interval with an initial delay of 0 fires at once and then every 10 seconds;
        // the tick arrives on RxJava's computation scheduler, not the main thread.
        mRuningOrderCompositeDisposable?.add(Observable.interval(
            0L,
            10L,
            TimeUnit.SECONDS
        )
            .subscribe {
                getRunningOrder()
            })
    }

    //获取跑单
    fun getRunningOrderCompositeDisposable2() {
        // This is a second, independent poll with its own disposable, so stopping one poller never
        // affects the other.
        mRuningOrderCompositeDisposable2?.run {
            mRuningOrderCompositeDisposable2?.clear()
        }
        mRuningOrderCompositeDisposable2 = CompositeDisposable()
        mRuningOrderCompositeDisposable2?.add(Observable.interval(
            0L,
            10L,
            TimeUnit.SECONDS
        )
            .subscribe {
                getRunningOrder2()
            })
    }

    /**
     * clear() disposes the interval but keeps the container; the next start call replaces it with
     * a fresh CompositeDisposable anyway.
     */
    fun stopRunningOrderDisposable() {
        mRuningOrderCompositeDisposable?.run {
            mRuningOrderCompositeDisposable?.clear()
        }
    }


    fun stopRunningOrderDisposable2() {
        mRuningOrderCompositeDisposable2?.run {
            mRuningOrderCompositeDisposable2?.clear()
        }
    }

    //获取跑单 SuccessRunningOrderInfo成功
    private val mRunningOrderSuccess = MutableLiveData<RunningOrderInfo>()

    fun getMRunningOrderSuccess() = mRunningOrderSuccess

    private val mRunningOrderError = MutableLiveData<ResponseThrowable>()

    fun getMRunningOrderError() = mRunningOrderError

    //用户消息
    fun newqueryUserMessage(limit: Int, page: Int) {
        launchGo({
            val mResponse = getRepository().newqueryUserMessage(limit, page)
            executeResponse(mResponse, {
                newqueryUserMessageSuccess(mResponse)
            }, {
                newqueryUserMessageError(mResponse)
            })
        }, {
            getDefUI().toastEvent.postValue("${it.errorMsg}")
        }, {
        }, isShowDialog = false)
    }

}
