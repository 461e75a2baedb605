/*
 * Sends the driver app's home and order requests to the server and hands each outcome to the
 * screens through LiveData. Each request method makes one repository call inside launchGo and
 * passes the reply to executeResponse, which picks a success or an error branch. Thrown failures
 * arrive in launchGo's second lambda as a ResponseThrowable. RxJava interval loops repeat some
 * requests: two fetch the running order every 10 seconds and one fetches the price result every 5
 * seconds. Each loop lives in its own CompositeDisposable, which its start method replaces, its
 * stop method clears and onCleared clears. Several LiveData objects are also exposed under a
 * second name or through a get function, so different screens can observe the same object.
 */
package com.obnevio.general_framework.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obnevio.general_framework.bean.AccountProfitDtoAllBean
import com.obnevio.general_framework.bean.AccountProfitDtoBean
import com.obnevio.general_framework.bean.AntiepidemicMessageBean
import com.obnevio.general_framework.bean.AssessCancelTagBean
import com.obnevio.general_framework.bean.CanDriverCancelBean
import com.obnevio.general_framework.bean.CanDriverCancelStartTimeBean
import com.obnevio.general_framework.bean.CarRentalBean
import com.obnevio.general_framework.bean.DriverActivityBean
import com.obnevio.general_framework.bean.DriverBillBean
import com.obnevio.general_framework.bean.DriverConfirmChangeEndPoint
import com.obnevio.general_framework.bean.DriverDetail
import com.obnevio.general_framework.bean.DriverGoToWorkResponseBean
import com.obnevio.general_framework.bean.DriverReportBean
import com.obnevio.general_framework.bean.DriverUserInfoBean
import com.obnevio.general_framework.bean.FileServiceConfigBean
import com.obnevio.general_framework.bean.HomeDIalogunReadBean
import com.obnevio.general_framework.bean.HomePageInfoBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.MapLatLng
import com.obnevio.general_framework.bean.MessageBean
import com.obnevio.general_framework.bean.MessageReadBean
import com.obnevio.general_framework.bean.NotifyDialogBean
import com.obnevio.general_framework.bean.OrderCostIsNormalBean
import com.obnevio.general_framework.bean.OrderDetailInfo
import com.obnevio.general_framework.bean.OrderMessageBean
import com.obnevio.general_framework.bean.OrderRemainMessage
import com.obnevio.general_framework.bean.OrderSettingBean
import com.obnevio.general_framework.bean.OssServiceConfigXBean
import com.obnevio.general_framework.bean.OtherFeeConfigBean
import com.obnevio.general_framework.bean.PassengerLocationInfo
import com.obnevio.general_framework.bean.PlaceCodeBean
import com.obnevio.general_framework.bean.QueryRewardBean
import com.obnevio.general_framework.bean.RunningOrderInfo
import com.obnevio.general_framework.bean.UploadRouteLineMessage
import com.obnevio.general_framework.bean.passengerUploadConfigBean
import com.obnevio.general_framework.bean.soundRecordUploadBean
import com.obnevio.general_framework.event.PriceResultBean
import com.obnevio.general_framework.livedata.SafeMutableLiveData
import com.obnevio.general_framework.net.info.CancelOrderInfo
import com.obnevio.general_framework.net.info.DriverWorkDto
import com.obnevio.general_framework.net.info.OrderOptInfo
import com.obnevio.general_framework.net.info.SaveDriverReportInfo
import com.obnevio.general_framework.ui.fragment.baidunai.DriverLocationSyncReq
import com.obnevio.general_framework.ui.fragment.huodong.bean.ShowSilentBean
import com.obnevio.general_framework.ui.fragment.order.bean.OrderCountBean
import com.obnevio.general_framework.ui.fragment.order.bean.YuyueOrderBean
import com.obnevio.general_framework.ui.fragment.order.bean.YuyueOrderStatusBean
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.network.ResponseThrowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope

/**
 * The home hub's view model, shared by the main screen and the order screens it opens.
 *
 * Each request reports through its own pair of LiveData fields: success with the data, error with
 * a ResponseThrowable holding the error code and message, so observers of one call never see
 * another call's outcome. A failed response never touches the success field, which keeps its last
 * value, so screens observe both to know when a call has finished. Some requests post a fixed
 * success string instead of data.
 */
class MainViewModel : BaseViewModel() {

    /** built on first use, through GeminiRepositoryProvider */
    @get:JvmName("lazyRepository")
    private val repository by lazy(GeminiRepositoryProvider)

    fun getRepository() = repository

    // A reply's parts under the names the requests below read them by.
    private fun <T> HttpResult<T>.getResponseData() = data
    /**
     * Both read the raw code and message from a reply. The star projection lets them take a reply
     * of any data type, including HttpResult<Void>.
     */
    private fun HttpResult<*>.getResponseCode() = errorCode
    private fun HttpResult<*>.getResponseMsg() = errorMsg
    /**
     * Gives the same value as getResponseData, but as a property. The appointment and end-point
     * requests near the end read replies through it.
     */
    private val <T> HttpResult<T>.datas get() = data
    /**
     * Builds a new ResponseThrowable on every read. Two reads of the same reply therefore give two
     * distinct objects with equal code and message.
     */
    private val HttpResult<*>.error get() = ResponseThrowable(errorCode, errorMsg)

    /**
     * Filled by getChatEnable. Server-reported failures and thrown failures both go to
     * mChatEnableError, so one observer sees every failure kind.
     */
    val mChatEnableSuccess = MutableLiveData<Boolean>()
    val mChatEnableError = MutableLiveData<ResponseThrowable>()

    /**
     * Holds the Int count from getChatCount. Its error partner takes both server and thrown
     * failures, as the chat-enable pair does.
     */
    val mChatCountSuccess = MutableLiveData<Int>()
    val mChatCountError = MutableLiveData<ResponseThrowable>()
    val orderException = MutableLiveData<ResponseThrowable>()
    val mDriverUserInfoSuccess = MutableLiveData<DriverUserInfoBean>()
    val mDriverUserInfoError = MutableLiveData<ResponseThrowable>()

    //聊天接口
    fun getChatEnable(orderId: String) {
        // launchGo's arguments are, in order: the request, a handler that receives the thrown
        // failure, a completion lambda (empty here), and the dialog flag (false here). The same
        // shape recurs throughout the class.
        launchGo({
            // One request; both callbacks read the same result
            val result = getRepository().getChatEnable(orderId)
            executeResponse(
                result,
                success = {
                    mChatEnableSuccess.value = result.data
                },
                error = {
                    mChatEnableError.value = ResponseThrowable(result.errorCode, result.errorMsg)
                },
            )
        }, {
            // Copies the code and message into a new ResponseThrowable rather than storing `it`.
            // Observers therefore get an object with the same fields, not the caught instance.
            mChatEnableError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {
        }, false)
    }

    /**
     * Follows the same path as getChatEnable. Success stores the reply's data unchanged, and both
     * failure kinds end in mChatCountError.
     */
    fun getChatCount(orderId: String) {
        launchGo({
            val result = getRepository().getChatCount(orderId)
            executeResponse(
                result, success = {
                    mChatCountSuccess.value = result.data
                }, error = {
                    mChatCountError.value = ResponseThrowable(result.errorCode, result.errorMsg)
                }
            )
        }, {
            mChatCountError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {
        }, false)
    }

    /**
     * Holds one page of order messages at a time. Each new page replaces the previous value, so a
     * screen that lists several pages must append them itself.
     */
    val mOrderMessageListSuccess = MutableLiveData<OrderMessageBean>()
    val mOrderMessageListError = MutableLiveData<ResponseThrowable>()

    //获取订单消息接口
    fun getOrderMessage(pageNo: Int, pageSize: Int = 10) {
        // pageSize defaults to 10. For example, getOrderMessage(3) asks for page 3 with a page
        // size of 10, and getOrderMessage(3, 20) asks for the same page number with a size of 20.
        launchGo({
            val result = getRepository().getOrderMessageList(pageNo, pageSize)
            executeResponse(
                result,
                success = {
                    mOrderMessageListSuccess.value = result.data
                },
                error = {
                    mOrderMessageListError.value = ResponseThrowable(result.errorCode, result.errorMsg)
                }
            )
        }, {
            mOrderMessageListError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {
        }, false)
    }

    /**
     * Filled only by getOrderSetting. setOrderSetting writes to other fields, so a successful save
     * does not refresh this value until getOrderSetting runs again.
     */
    val mOrderSettingSuccess = MutableLiveData<OrderSettingBean>()
    val mOrderSettingError = MutableLiveData<ResponseThrowable>()

    //获取订单设置接口
    fun getOrderSetting() {
        launchGo({
            val result = getRepository().getOrderSetting()
            executeResponse(
                result,
                success = {
                    mOrderSettingSuccess.value = result.data
                },
                error = {
                    mOrderSettingError.value = ResponseThrowable(result.errorCode, result.errorMsg)
                }
            )
        }, {
            mOrderSettingError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {
        }, false)
    }

    /**
     * Typed Any, so its observers cannot rely on a particular payload type.
     */
    val mSetOrderSettingSuccess = MutableLiveData<Any>()
    val mSetOrderSettingError = MutableLiveData<ResponseThrowable>()

    //订单设置
    fun setOrderSetting(acceptCapPriceOrder: Int?, concatenatorOrder: Int?) {
        // Both flags are nullable and are forwarded exactly as given. The success and
        // server-failure paths each go to a helper object that receives this view model and the
        // reply. Only thrown failures write mSetOrderSettingError directly here.
        launchGo({
            val mResponse = getRepository().setOrderSetting(acceptCapPriceOrder, concatenatorOrder)
            executeResponse(mResponse, {
                OrderSettingSuccessUpdate(this@MainViewModel, mResponse).run()
            }, {
                OrderSettingErrorUpdate(this@MainViewModel, mResponse).run()
            })
        }, {
            mSetOrderSettingError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {
        }, isShowDialog = false)

    }


    //首页3  HomePageInfoBean
    @JvmField val mHomePageInfoSuccess = MutableLiveData<HomePageInfoBean>()

    fun getMHomePageInfoSuccess() = mHomePageInfoSuccess

    @JvmField val mHomePageInfoError = MutableLiveData<ResponseThrowable>()

    /**
     * Returns the same object as the field mHomePageInfoError.
     */
    fun getMHomePageInfoError() = mHomePageInfoError

    fun getHomePageInfo() {
        // The reply is handed whole to setHomePageInfoSuccess or setHomePageInfoError. The thrown
        // path writes through getMHomePageInfoError(), which is the same object as
        // mHomePageInfoError.
        launchGo({
            val mResponse = getRepository().getHomePageInfo()
            executeResponse(mResponse, {
                setHomePageInfoSuccess(mResponse)
            }, {
                setHomePageInfoError(mResponse)
            })
        }, {
            getMHomePageInfoError().value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {
        }, isShowDialog = false)
    }


    /**
     * Holds the message list for queryUserMessage's page. Like the other paged fields, each reply
     * replaces the previous list.
     */
    @JvmField val mQueryUserMessageSuccess = SafeMutableLiveData<List<MessageBean>>()

    fun getMQueryUserMessageSuccess() = mQueryUserMessageSuccess

    @JvmField val mQueryUserMessageError = SafeMutableLiveData<ResponseThrowable>()

    /**
     * Gives getter-style access to the error field. Note that queryUserMessage's thrown path never
     * writes this field.
     */
    fun getMQueryUserMessageError() = mQueryUserMessageError

    //用户消息
    fun queryUserMessage(limit: Int, page: Int) {
        // The success and server-failure paths go to helper objects. A thrown failure only toasts
        // its message, so observers of mQueryUserMessageError do not hear about network-level
        // failures from this call.
        launchGo({
            val mResponse = getRepository().queryUserMessage(limit, page)
            executeResponse(mResponse, {
                QueryUserMessageSuccess(this@MainViewModel, mResponse).run()
            }, {
                QueryUserMessageError(this@MainViewModel, mResponse).run()
            })
        }, {
            // A string template renders a null errorMsg as the text "null", so the toast never
            // receives null itself.
            defUI.toastEvent.postValue("${it.errorMsg}")
        }, {
        }, isShowDialog = false)
    }

    /**
     * Holds the loop that calls getRunningOrder. It stays null until
     * getRunningOrderCompositeDisposable first runs.
     */
    private var mRuningOrderCompositeDisposable: CompositeDisposable? = null

    /**
     * Holds the loop that calls getRunningOrder2. The two loops are independent, so stopping one
     * leaves the other polling.
     */
    private var mRuningOrderCompositeDisposable2: CompositeDisposable? = null

    //获取跑单
    fun getRunningOrderCompositeDisposable() {
        // Clearing disposes the previous interval before a new container replaces it. If the
        // method is called twice, only one loop stays alive, making one request every 10 seconds
        // rather than two.
        mRuningOrderCompositeDisposable?.run {
            mRuningOrderCompositeDisposable?.clear()
        }
        mRuningOrderCompositeDisposable = CompositeDisposable()
        // interval(0, 10, SECONDS) emits its first tick at once and then one every 10 seconds.
        // Within the first minute the ticks fall at 0, 10, 20, 30, 40 and 50 seconds, giving six
        // requests.
        mRuningOrderCompositeDisposable?.add(Observable.interval(
            0L,
            10L,
            TimeUnit.SECONDS
        )
            .subscribe {
                // Each tick starts a new request without waiting for the previous one to finish.
                // Without a scheduler argument, RxJava's interval delivers these ticks on its
                // computation scheduler.
                getRunningOrder()
            })
    }

    //获取跑单
    fun getRunningOrderCompositeDisposable2() {
        // Does the same as the first loop's start method, but for the second container, so each
        // loop restarts on its own.
        mRuningOrderCompositeDisposable2?.run {
            mRuningOrderCompositeDisposable2?.clear()
        }
        // Creating a new container after clear means later adds land in a fresh container, even
        // though the old one could still accept subscriptions.
        mRuningOrderCompositeDisposable2 = CompositeDisposable()
        // Uses the same 10-second interval as the first loop. Running both loops makes two
        // repository calls per tick period, one feeding each set of fields.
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
     * Stops only the first loop. clear keeps the container usable, and the start method builds a
     * new one anyway.
     */
    fun stopRunningOrderDisposable() {
        mRuningOrderCompositeDisposable?.run {
            mRuningOrderCompositeDisposable?.clear()
        }
    }


    /**
     * Stops only the second loop, leaving getRunningOrder's loop untouched.
     */
    fun stopRunningOrderDisposable2() {
        mRuningOrderCompositeDisposable2?.run {
            mRuningOrderCompositeDisposable2?.clear()
        }
    }

    /**
     * Stops all three loops, the two running-order loops and the price loop. Without this,
     * interval ticks would keep calling request methods on a cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        mRuningOrderCompositeDisposable?.clear()
        mRuningOrderCompositeDisposable2?.clear()
        compositeDisposable?.clear()
    }

    //获取跑单 SuccessRunningOrderInfo成功
    @JvmField val mRunningOrderSuccess = MutableLiveData<RunningOrderInfo>()

    fun getMRunningOrderSuccess() = mRunningOrderSuccess

    @JvmField val mRunningOrderError = MutableLiveData<ResponseThrowable>()

    /**
     * Returns the same object as mRunningOrderError.
     */
    fun getMRunningOrderError() = mRunningOrderError

    //用户消息
    fun newqueryUserMessage(limit: Int, page: Int) {
        // Follows the same flow as queryUserMessage, but calls the newqueryUserMessage endpoint.
        // Its setters are invoked with the callback's own receiver. Thrown failures only toast.
        launchGo({
            val mResponse = getRepository().newqueryUserMessage(limit, page)
            executeResponse(mResponse, {
                UserMessageSuccessSetter(this@MainViewModel, mResponse)(this)
            }, {
                UserMessageErrorSetter(this@MainViewModel, mResponse)(this)
            })
        }, {
            defUI.toastEvent.postValue("${it.errorMsg}")
        }, {
        }, isShowDialog = false)
    }

    /**
     * The first polling loop calls this method. Success wraps the data together with the tag
     * "success" in a RunningOrderInfo. The server-failure branch is empty, so a failed reply
     * leaves the last success value in place, and only thrown failures reach mRunningOrderError.
     */
    fun getRunningOrder() {
        launchGo({
            val runningOrder = repository.getRunningOrder()
            executeResponse(runningOrder, {
                mRunningOrderSuccess.value = RunningOrderInfo(runningOrder.data, "success")
            }, {

            })
        }, {
            mRunningOrderError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {

        }, false)
    }

    /**
     * The success field is fed by PassengerLocationSuccessAction. The error field is fed only by
     * thrown failures.
     */
    val passengerLocationSuccess = MutableLiveData<PassengerLocationInfo>()
    val passengerLocationError = MutableLiveData<ResponseThrowable>()

    fun getPassengerLocation(orderId: String, driverLatitude: Double, driverLongitude: Double) {
        // Sends the order id along with the driver's own coordinates. The server-failure branch is
        // empty, so passengerLocationError receives thrown failures only.
        launchGo({
            val passengerLocation =
                repository.getPassengerLocation(orderId, driverLatitude, driverLongitude)
            executeResponse(passengerLocation, {
                PassengerLocationSuccessAction(this@MainViewModel, passengerLocation).run()
            }, {

            })
        }, {
            passengerLocationError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {

        }, false)
    }

    /**
     * Kept apart from mRunningOrderSuccess, so the appointment screen's observer never receives
     * results that the polling loop fetched for the main screen.
     */
    val myuyueRunningOrderSuccess = MutableLiveData<RunningOrderInfo>()
    val myuyueRunningOrderError = MutableLiveData<ResponseThrowable>()
    fun getYuyueRunningOrder() {
        launchGo({
            // Calls the same endpoint as getRunningOrder. Success goes through
            // yuyueRunningOrderSuccess instead of building RunningOrderInfo inline.
            val runningOrder = repository.getRunningOrder()
            executeResponse(runningOrder, {
                yuyueRunningOrderSuccess(runningOrder)
            }, {

            })
        }, {
            myuyueRunningOrderError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {

        }, false)
    }

    /**
     * Fed only by the second polling loop, through getRunningOrder2.
     */
    val mRunningOrderSuccess2 = MutableLiveData<RunningOrderInfo>()
    val mRunningOrderError2 = MutableLiveData<ResponseThrowable>()
    fun getRunningOrder2() {
        // Works like getRunningOrder except that it writes mRunningOrderSuccess2 and
        // mRunningOrderError2. A server-reported failure again posts nothing.
        launchGo({
            val runningOrder = repository.getRunningOrder()
            executeResponse(runningOrder, {
                mRunningOrderSuccess2.value = RunningOrderInfo(runningOrder.data, "success")
            }, {

            })
        }, {
            mRunningOrderError2.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {

        }, false)
    }

    val mDriverGoToWorkSuccess = MutableLiveData<DriverGoToWorkResponseBean>()
    val mDriverGoToWorkError = MutableLiveData<ResponseThrowable>()

    /**
     * Filled by getAssessTagList with the tag list offered when rating or cancelling.
     */
    val mAssessTagSuccess = MutableLiveData<List<AssessCancelTagBean>>()
    val mAssessTagError = MutableLiveData<ResponseThrowable>()

    // 提交订单星级评价
    val mSubmitOrderStarSuccess = SafeMutableLiveData<String>()
    val mSubmitOrderStarError = SafeMutableLiveData<ResponseThrowable>()

    // 查询价格预估结果
    val mQueryPriceResultSuccess = SafeMutableLiveData<PriceResultBean>()
    val mQueryPriceResultError = SafeMutableLiveData<ResponseThrowable>()

    /**
     * Holds only the price-result loop. queryPriceResult replaces it, and stopDisposable and
     * onCleared clear it.
     */
    private var compositeDisposable: CompositeDisposable? = null

    /**
     * 司机打卡上班
     */
    fun postDriverGoToWork(info: DriverWorkDto) {
        // Passes true as the dialog flag, and its completion lambda dismisses the dialog. A thrown
        // failure is toasted with errorMsg.toString(), which turns a null message into "null".
        launchGo({
            val result = getRepository().postDriverGoToWork(info)
            // Both branches toast the server message; a success also reaches the trip-end screens
            // through mDriverGoToWorkSuccess.
            executeResponse(result, {
                // msg() is shown as the toast on both branches, so the driver sees the server's
                // text whether clocking in succeeded or not.
                defUI.toastEvent.postValue(result.msg())
                setDriverGoToWorkSuccess(info, result)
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
        // Writes with postValue, so the call is valid from any thread. If several posts happen
        // before the main thread runs, only the last value is delivered. Thrown failures only
        // toast, so mAssessTagError receives server failures only.
        launchGo({
            val result = getRepository().getAssessTagList()
            executeResponse(result, {
                mAssessTagSuccess.postValue(result.data())
            }, {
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
        // All three lambdas are empty, so callers get no signal of success or failure from this
        // request.
        launchGo({
            val result = getRepository().getclearStopWaitFlag()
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
        // choseIds and assessContent are forwarded unchanged along with the star value and order
        // number. On success a text with no content is posted, so observers react to the emission
        // itself and not to its value.
        launchGo({
            val result = getRepository().submitOrderStar(star, orderSeq, choseIds,assessContent)
            executeResponse(result, {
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
        // Clearing first stops any loop for an earlier order. For example, calling with order A
        // and then order B leaves only B polling.
        compositeDisposable?.clear()
        compositeDisposable = CompositeDisposable()
        // Poll the price result every 5 seconds, starting immediately
        compositeDisposable?.add(
            Observable.interval(0, 5, TimeUnit.SECONDS)
                .subscribe {
                    // Each tick launches a separate request. Ticks at 0, 5, …, 55 seconds make 12
                    // requests in the first minute. A successful result does not stop the loop;
                    // only stopDisposable, another queryPriceResult call or onCleared ends it.
                    queryPriceResultMethod(orderId)
                }
        )
    }

    fun queryPriceResultMethod(orderId: String) {
        // Posts both outcomes with postValue. The thrown-failure lambda is empty, so a failed
        // network call posts nothing, and polling simply retries on the next tick.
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

    /**
     * 取消订单结果
     */
    val mCancelOrderSuccess: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * Paired with mCancelOrderSuccess for the result of cancelOrder.
     */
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
        compositeDisposable?.clear()
    }


    /**
     * 取消订单
     */
    fun cancelOrder(info: CancelOrderInfo) {
        // The reply carries Void data, so the success hook receives only the view model. The
        // server-failure hook receives the reply. Thrown failures only toast.
        launchGo({
            //请求体
            val cancelOrderInfoResult: HttpResult<Void> = repository.cancelOrder(info)
            //回调处理
            executeResponse(cancelOrderInfoResult, { setCancelOrderSuccess(this@MainViewModel) }, {
                setCancelOrderError(
                    this@MainViewModel, cancelOrderInfoResult
                )
            })
        }, {
            defUI.toastEvent.postValue(it.errorMsg.toString())
        }, {
        }, false)
    }

    /**
     * 是否可以取消
     */
    fun getCanCancel(orderId: String) {
        // The typed reply goes whole to canCancelSuccess or canCancelFailure. Thrown failures only
        // toast, so mCanCancelError is not written on that path here.
        launchGo({
            //请求体
            val canCancelResult: HttpResult<CanDriverCancelBean> = repository.getCanCancel(orderId)
            //回调处理
            executeResponse(canCancelResult,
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
        // Follows the same flow as getCanCancel, using the start-time endpoint and its own pair of
        // hooks.
        launchGo({
            //请求体
            val canCancelStartTimeXResult: HttpResult<CanDriverCancelStartTimeBean> =
                repository.getCanCancelStartTime(orderId)
            //回调处理
            executeResponse(canCancelStartTimeXResult,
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
        // The type argument is not sent to the server, since repository.getThirdParty() takes no
        // arguments. It is only passed to thirdPartySuccess along with the reply. The completion
        // lambda dismisses the dialog even though the dialog flag is false.
        launchGo({
            //请求体
            val ossServiceConfigXResult: HttpResult<FileServiceConfigBean> =
                repository.getThirdParty()
            //回调处理
            executeResponse(ossServiceConfigXResult,
                { thirdPartySuccess(ossServiceConfigXResult, type) },
                { thirdPartyError(ossServiceConfigXResult) })
        }, {
            //失败回调
            mThirdPartyError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {
            //结束回调
            defUI.dismissDialog.call()
        }, false)
    }

    /**
     * Stores the whole HttpResult rather than just its data, so observers can also read the
     * reply's code and message.
     */
    val mOtherFeeConfigSuccess = MutableLiveData<HttpResult<OtherFeeConfigBean>>()
    val mOtherFeeConfigError = MutableLiveData<ResponseThrowable>()

    /**
     * The three stage pairs below (arrival at pickup, passenger on board, arrival at destination)
     * are written by the methods of the same names.
     */
    val mArriveFromAddressSuccess = MutableLiveData<String>()
    val mArriveFromAddressError = MutableLiveData<ResponseThrowable>()

    val mPassengerGetOnSuccess = MutableLiveData<String>()
    val mPassengerGetOnError = MutableLiveData<ResponseThrowable>()

    val mArriveToAddressSuccess = MutableLiveData<String>()
    val mArriveToAddressError = MutableLiveData<ResponseThrowable>()

    fun saveDriverReport(saveDriverReportInfo: SaveDriverReportInfo) {
        // Server-reported and thrown failures both end in mSaveDriverReportError, so one observer
        // covers every failure for a report.
        launchGo({
            //请求体
            val repotr = getRepository().saveDriverReport(saveDriverReportInfo)
            //请求，解析返回数据是否正确
            executeResponse(repotr, {
                // Success posts the report type, which the screens branch on. Failures go to the
                // report error LiveData.
                mSaveDriverReportSuccess.value = saveDriverReportInfo.reportType.toString()
            }, {
                mSaveDriverReportError.value = ResponseThrowable(repotr.errorCode, repotr.errorMsg)
            })
        }, {
            mSaveDriverReportError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {
        },false)

    }

    fun arriveFromAddress(orderOptInfo: OrderOptInfo) {
        // All three outcomes go through helper functions: success with no argument, server failure
        // with the reply, and thrown failure with the ResponseThrowable. The dialog flag is true,
        // and the completion lambda is empty.
        launchGo({
            //请求体
            val repotr = getRepository().arriveFromAddress(orderOptInfo)
            //请求，解析返回数据是否正确
            executeResponse(repotr, { postArriveFromAddressSuccess()
            }, { postArriveFromAddressError(repotr)
            })
        }, { postArriveFromAddressThrowable(it)
        }, {
        },true)

    }

    fun passengerGetOn(orderOptInfo: OrderOptInfo) {
        // Success goes through setPassengerGetOnSuccess. Both failure kinds are written straight
        // into mPassengerGetOnError.
        launchGo({
            //请求体
            val repotr = getRepository().passengerGetOn(orderOptInfo)
            //请求，解析返回数据是否正确
            executeResponse(repotr, {
                setPassengerGetOnSuccess()
            }, {
                mPassengerGetOnError.value = ResponseThrowable(repotr.errorCode, repotr.errorMsg)
            })
        }, {
            mPassengerGetOnError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {
        },true)

    }

    fun arriveToAddress(orderOptInfo: OrderOptInfo) {
        // Success goes through setArriveToAddressSuccess with the view model. Both failure kinds
        // go directly to mArriveToAddressError.
        launchGo({
            //请求体
            val repotr = getRepository().arriveToAddress(orderOptInfo)
            //请求，解析返回数据是否正确
            executeResponse(repotr, {
                setArriveToAddressSuccess(this@MainViewModel)
            }, {
                mArriveToAddressError.value = ResponseThrowable(repotr.errorCode, repotr.errorMsg)
            })
        }, {
            mArriveToAddressError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {
        },true)

    }

    fun otherFeeConfigForExpenseConfirmation(orderId: String) {
        // Calls the same endpoint as otherFeeConfig, but stores the reply in
        // mOtherFeeConfigSuccess and passes false as the dialog flag. otherFeeConfig instead
        // routes its outcomes elsewhere and passes true.
        launchGo({
            //请求体
            val repotr = getRepository().otherFeeConfig(orderId)
            //请求，解析返回数据是否正确
            executeResponse(repotr, {
                mOtherFeeConfigSuccess.value = repotr
            }, {
                mOtherFeeConfigError.value = ResponseThrowable(repotr.errorCode, repotr.errorMsg)
            })
        }, {
            mOtherFeeConfigError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {
        },false)
    }

    // 收工接单
    val mConfirmSuccess = MutableLiveData<String>()
    /**
     * The five pairs below are filled by setConfirm, driverBill, queryOrderDetailInfo,
     * getDriverReportList and checkToken, in that order.
     */
    val mConfirmError = MutableLiveData<ResponseThrowable>()
    //订单费用
    val mDriverBillSuccess = MutableLiveData<DriverBillBean>()
    val mDriverBillError = MutableLiveData<ResponseThrowable>()
    //订单详情
    val mOrderDetailInfoSuccess = SafeMutableLiveData<OrderDetailInfo>()

    val mOrderDetailInfoError = SafeMutableLiveData<ResponseThrowable>()

    // 异常集合
    val mDriverReportListSuccess = MutableLiveData<List<DriverReportBean>>()
    val mDriverReportListError = MutableLiveData<ResponseThrowable>()
    //司机异常校验
    val checkTokenSuccess = MutableLiveData<DriverDetail>()

    /**
     * The private alias mCheckTokenError refers to this same object, so checkToken's writes reach
     * observers of this public name.
     */
    val checkTokenError = MutableLiveData<ResponseThrowable>()
    /**
     * 其他费用
     */
    fun otherFeeConfig(orderId: String){

        // The result is not kept here: it reaches the screens as an OtherFeeConfigEvent.
        launchGo({
            // A server failure is turned into a ResponseThrowable by the .error extension, and a
            // thrown failure is passed as it is. Both reach postOtherFeeConfigFailure, so that one
            // function sees every failure kind.
            val result = repository.otherFeeConfig(orderId)
            executeResponse(
                result,
                { OtherFeeConfigPoster(result)(this) },
                { postOtherFeeConfigFailure(result.error) }
            )
        }, { error -> postOtherFeeConfigFailure(error)
        }, {
        }, true)
    }
    /**
     * 收工接单
     */

    fun setConfirm(orderId: String, orderVoice: String) {
        // The server-reported failure and the thrown error both land in mConfirmError, so one
        // observer covers both paths. Success posts the order's voice (SetConfirmEvent).
        launchGo({
            // Only orderId is sent. orderVoice is used solely on success. The cast invokes the
            // action as a suspend extension on the callback's CoroutineScope receiver.
            val result = repository.setConfirm(orderId)
            executeResponse(
                result,
                { (SetConfirmPostAction(orderVoice, null) as suspend CoroutineScope.() -> Unit)() },
                { mConfirmError.value = ResponseThrowable(result.code(), result.msg()) }
            )
        }, { error ->
            mConfirmError.value = ResponseThrowable(error.errorCode,error.errorMsg)
        }, {
        }, true)
    }
    /**
     * 订单费用
     */
    fun driverBill(orderId: String) {
        launchGo({
            // Both failure kinds land in mDriverBillError. The dialog flag is true, and the
            // completion lambda is empty.
            val result = repository.driverBill(orderId)
            executeResponse(
                result,
                { mDriverBillSuccess.value = result.data() },
                { mDriverBillError.value = ResponseThrowable(result.code(), result.msg()) }
            )
        }, { error ->
            mDriverBillError.value = ResponseThrowable(error.errorCode,error.errorMsg)
        }, {
        }, true)
    }
    /**
     * 订单详情
     */
    fun queryOrderDetailInfo(orderId: String) {
        launchGo({
            // Thrown failures only toast, with null rendered as "null", so mOrderDetailInfoError
            // carries server-reported failures only.
            val result = repository.queryOrderDetailInfo(orderId)
            executeResponse(
                result,
                { mOrderDetailInfoSuccess.value = result.data() },
                { mOrderDetailInfoError.value = ResponseThrowable(result.code(), result.msg()) }
            )
        }, { error ->
            defUI.toastEvent.postValue("${error.errorMsg}")
        }, {
        }, false)
    }
    // 订单异常集合
    fun getDriverReportList() {
        launchGo({
            // Stores the data list exactly as received. Both failure kinds go to
            // mDriverReportListError.
            val result = repository.getDriverReportList()
            executeResponse(
                result,
                { mDriverReportListSuccess.value = result.data() },
                { mDriverReportListError.value = ResponseThrowable(result.code(), result.msg()) }
            )
        }, { error ->
            mDriverReportListError.value = ResponseThrowable(error.errorCode,error.errorMsg)
        }, {
        }, false)
    }

    /*
     *检查Token
     */
    private val mCheckTokenSuccess: MutableLiveData<DriverDetail> = checkTokenSuccess
    /**
     * Private names for the public checkTokenSuccess and checkTokenError, which observers watch
     * for both outcomes of checkToken.
     */
    private val mCheckTokenError: MutableLiveData<ResponseThrowable> = checkTokenError

    /**
     * The three outcomes go through private helpers that write the aliases mCheckTokenSuccess and
     * mCheckTokenError. Because these aliases are the public fields, observers of
     * checkTokenSuccess and checkTokenError see the results. The aliases must stay declared after
     * the public fields: property initializers run top to bottom, and an alias read earlier would
     * hold null.
     */
    fun checkToken() {
        launchGo(
            {
                val loginData = repository.checkToken()
                executeResponse(loginData, {
                    checkTokenSuccess(loginData)
                }, {
                    checkTokenFailure(loginData)
                })
            },
            {
                onCheckTokenError(it)
            },
            {
                defUI.dismissDialog.call()
            }, false
        )

    }

    /**
     * The !! throws a NullPointerException when the reply has no data, and the success LiveData is
     * then not written. What happens to that exception is up to launchGo.
     */
    private fun checkTokenSuccess(loginData: HttpResult<DriverDetail>) {
        mCheckTokenSuccess.value = loginData.getResponseData()!!
    }

    /**
     * Copies the reply's code and message into a new ResponseThrowable for observers of
     * checkTokenError.
     */
    private fun checkTokenFailure(loginData: HttpResult<DriverDetail>) {
        mCheckTokenError.value = ResponseThrowable(
            loginData.getResponseCode(),
            loginData.getResponseMsg()
        )
    }

    /**
     * Stores the caught ResponseThrowable itself, unlike most methods here, which copy its fields
     * into a new object.
     */
    private fun onCheckTokenError(it: ResponseThrowable) {
        mCheckTokenError.value = it
    }


    /**
     * 查询司机活动
     */
    val mQueryDriverActivitySuccess: MutableLiveData<List<DriverActivityBean>> = MutableLiveData()
    val mQueryDriverActivityError: MutableLiveData<ResponseThrowable> = MutableLiveData()

    fun getQueryDriverActivity(queryDate: String) {
        // queryDate is forwarded unchanged; its format is not checked here. Both failure kinds end
        // in mQueryDriverActivityError, and the completion lambda dismisses the dialog.
        launchGo(
            {
                val activityData = repository.getQueryDriverActivity(queryDate)
                executeResponse(activityData, {
                    queryDriverActivitySuccess(activityData)
                }, {
                    queryDriverActivityFailure(activityData)
                })
            },
            {
                mQueryDriverActivityError.value = ResponseThrowable(
                    it.errorCode,
                    it.errorMsg
                )
            },
            {
                defUI.dismissDialog.call()
            }, false
        )

    }


    /**
     * As in checkTokenSuccess, the !! throws when the reply has no data, leaving the previous list
     * in place.
     */
    private fun queryDriverActivitySuccess(loginData: HttpResult<List<DriverActivityBean>>) {
        mQueryDriverActivitySuccess.value = loginData.getResponseData()!!
    }

    private fun queryDriverActivityFailure(loginData: HttpResult<List<DriverActivityBean>>) {
        mQueryDriverActivityError.value = ResponseThrowable(
            loginData.getResponseCode(),
            loginData.getResponseMsg()
        )
    }


    /**
     * 获取用户的奖励信息
     */
    val mQueryRewardInfoSuccess: MutableLiveData<QueryRewardBean> = MutableLiveData()
    val mQueryRewardInfoError: MutableLiveData<ResponseThrowable> = MutableLiveData()

    fun queryRewardInfo(pageNo: Int) {
        // Each pageNo replaces the stored reward info, so paging through results needs the
        // observer to keep earlier pages.
        launchGo(
            {
                val queryRewardBeanResult = repository.queryRewardInfo(pageNo)
                executeResponse(queryRewardBeanResult, {
                    queryRewardInfoSuccess(queryRewardBeanResult)
                }, {
                    queryRewardInfoFailure(queryRewardBeanResult)
                })
            },
            {
                mQueryRewardInfoError.value = ResponseThrowable(
                    it.errorCode,
                    it.errorMsg
                )
            },
            {
                defUI.dismissDialog.call()
            }, false
        )

    }


    private fun queryRewardInfoSuccess(loginData: HttpResult<QueryRewardBean>) {
        // Throws on a reply without data, in the same way as the other !! helpers.
        mQueryRewardInfoSuccess.value = loginData.getResponseData()!!
    }

    private fun queryRewardInfoFailure(loginData: HttpResult<QueryRewardBean>) {
        mQueryRewardInfoError.value = ResponseThrowable(
            loginData.getResponseCode(),
            loginData.getResponseMsg()
        )
    }

    /**
     * 参加司机活动
     */
    val mTakePartInActivitySuccess: MutableLiveData<String> = MutableLiveData()
    val mTakePartInActivityError: MutableLiveData<ResponseThrowable> = MutableLiveData()

    fun takePartInActivity(activityId: Int) {
        // Passes true as the dialog flag, and the completion lambda dismisses it. Success carries
        // no data, because the reply is HttpResult<Void>.
        launchGo(
            {
                val stringData = repository.takePartInActivity(activityId)
                executeResponse(stringData, {
                    takePartInActivitySuccess()
                }, {
                    takePartInActivityFailure(stringData)
                })
            },
            {
                mTakePartInActivityError.value = ResponseThrowable(
                    it.errorCode,
                    it.errorMsg
                )
            },
            {
                defUI.dismissDialog.call()
            }, true
        )

    }

    private fun takePartInActivitySuccess() {
        // Posts a text with no content as a completion signal. Observers should react to the
        // emission, not its content.
        mTakePartInActivitySuccess.value = ""
    }

    private fun takePartInActivityFailure(loginData: HttpResult<Void>) {
        mTakePartInActivityError.value = ResponseThrowable(
            loginData.getResponseCode(),
            loginData.getResponseMsg()
        )
    }

    /**
     * 乘客上传
     */
    val mpassengerUploadSuccess: MutableLiveData<String> = MutableLiveData()
    /**
     * Set by getpassenger below.
     */
    val mpassengerUploadError: MutableLiveData<ResponseThrowable> = MutableLiveData()

    /** the health code upload's result, under the name the ongoing-order screen observes */
    val mPassengerHealthUploadResult get() = mpassengerUploadSuccess

    fun getpassenger(orderId: String,passengerHealthCode: String,passengerTemperature: String) {
        // The health code and temperature are sent as strings, unchanged and unvalidated. The
        // reply goes to getpassengerSuccess or getpassengerError, and thrown failures go to
        // mpassengerUploadError.
        launchGo({
            val result = getRepository().getPassengerUpload(orderId,passengerHealthCode,passengerTemperature)
            executeResponse(result, { getpassengerSuccess(result) }, { getpassengerError(result) })
        }, {
            mpassengerUploadError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {
        }, true)
    }

    /**
     * Filled through getpassengerUploadConfigSuccess. The two getters below hand out this same
     * object and its error partner.
     */
    val mpassengerUploadConfigSuccess = MutableLiveData<passengerUploadConfigBean>()

    val mpassengerUploadConfigError = MutableLiveData<ResponseThrowable>()

    /** the same upload config results, under the names the ongoing-order screen observes */
    val mPassengerUploadConfig get() = mpassengerUploadConfigSuccess
    /**
     * Returns the same object as mpassengerUploadConfigError, so writes under either name reach
     * both sets of observers.
     */
    val mPassengerUploadConfigError get() = mpassengerUploadConfigError

    fun getpassengerUploadConfig(orderId: String) {
        // Passes true as the dialog flag. The completion lambda is empty, and thrown failures go
        // straight to the config error field.
        launchGo({
            val result = getRepository().getpassengerUploadConfig(orderId)
            executeResponse(result, { getpassengerUploadConfigSuccess(result) }, { getpassengerUploadConfigError(result) })
        }, {
            mpassengerUploadConfigError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {
        }, true)
    }

    val msoundRecordUploadSuccess = MutableLiveData<String>()

    val msoundRecordUploadError = MutableLiveData<ResponseThrowable>()

    fun soundRecordUpload(soundRecordUploadBean: soundRecordUploadBean) {
        // A thrown failure only dismisses the dialog, so msoundRecordUploadError is not written on
        // that path here. Reply outcomes go to the two update helpers.
        launchGo({
            val result = getRepository().setsoundRecordUpload(soundRecordUploadBean)
            executeResponse(result, { SoundRecordUploadSuccessUpdate(this@MainViewModel, result).run() }, { SoundRecordUploadErrorUpdate(this@MainViewModel, result).run() })
        }, {
            defUI.dismissDialog.call()
        }, {
        }, false)
    }

    /**
     * 消息中心-系统消息中心
     */
    val mreadMessageSuccess = SafeMutableLiveData<MessageReadBean>()
    val mreadMessageError = SafeMutableLiveData<ResponseThrowable>()

    fun readMessage(driverId: String) {
        // Thrown failures only toast, so mreadMessageError carries server-reported failures only.
        launchGo({
            val result = getRepository().readMessage(driverId)
            executeResponse(result, { mreadMessageSuccess.value = result.data }, { mreadMessageError.value = ResponseThrowable(result.errorCode, result.errorMsg) })
        }, {
            defUI.toastEvent.postValue(it.errorMsg.toString())
        }, {
        }, false)
    }

    /**
     * 消息中心-系统消息中心-点击一条消息
     */
    val mchangeReadMessageSuccess = SafeMutableLiveData<String>()
    val mchangeReadMessageError = SafeMutableLiveData<ResponseThrowable>()

    fun changeReadMessage(messageId: String) {
        // The success branch is empty, and a server failure only toasts msg().
        // mchangeReadMessageSuccess and its error partner are not written by this method.
        launchGo({
            val result = repository.changeRead(messageId)
            executeResponse(result, {
            }, {
                defUI.toastEvent.postValue(result.msg())
            })
        }, {
            defUI.toastEvent.postValue("${it.errorMsg}")
        }, {
        }, false)
    }

    val mprofitDetailALLSuccess: MutableLiveData<AccountProfitDtoAllBean> = MutableLiveData()

    val mprofitDetailALLError: MutableLiveData<ResponseThrowable> = MutableLiveData()

    fun getprofitDetailALL(serialType: String, time: String) {
        // serialType and time are forwarded as given. A server failure toasts instead of posting,
        // so mprofitDetailALLError receives only thrown failures, posted as the caught object.
        launchGo({
            val result = repository.getprofitALL(serialType, time)
            executeResponse(result, {
                mprofitDetailALLSuccess.postValue(result.data())
            }, {
                defUI.toastEvent.postValue(result.msg())
            })
        }, {
            mprofitDetailALLError.postValue(it)
        }, {
        }, false)
    }

    val mprofitDetailSuccess: MutableLiveData<AccountProfitDtoBean> = MutableLiveData()

    val mprofitDetailError: MutableLiveData<ResponseThrowable> = MutableLiveData()

    fun getprofitDetail(serialType: String, time: String) {
        // Has the same shape as getprofitDetailALL but calls the getprofit endpoint and fills
        // AccountProfitDtoBean.
        launchGo({
            val result = repository.getprofit(serialType, time)
            executeResponse(result, {
                mprofitDetailSuccess.postValue(result.data())
            }, {
                defUI.toastEvent.postValue(result.msg())
            })
        }, {
            mprofitDetailError.postValue(it)
        }, {
        }, false)
    }

    /** TTS配置 */
    val ttsConfigSuccess: MutableLiveData<String> = MutableLiveData()

    val ttsConfigError: MutableLiveData<ResponseThrowable> = MutableLiveData()

    /** whether the order's city is an epidemic city ("true"), as the ongoing-order screen reads it */
    val mCityType get() = ttsConfigSuccess
    /**
     * mCityType and mCityTypeError return the same objects as ttsConfigSuccess and ttsConfigError,
     * so getTTsConfig's results reach observers under either name.
     */
    val mCityTypeError get() = ttsConfigError

    val mCityTypeErrorLookCode: MutableLiveData<String> = MutableLiveData()

    fun getTTsConfig() {
        // Calls ttsConfigCity and posts its text. A server failure only toasts, so ttsConfigError,
        // and with it mCityTypeError, only carries thrown failures.
        launchGo({
            val result = repository.ttsConfigCity()
            executeResponse(result, {
                ttsConfigSuccess.postValue(result.data())
            }, {
                defUI.toastEvent.postValue(result.msg())
            })
        }, {
            ttsConfigError.postValue(it)
        }, {
        }, false)
    }

    // 导航轨迹点上传
    val uploadPathPointSuccess: MutableLiveData<ResponseThrowable> = MutableLiveData()

    /**
     * Receives thrown failures from getuploadPathPoint, posted as the caught object.
     */
    val uploadPathPointError: MutableLiveData<ResponseThrowable> = MutableLiveData()

    fun getuploadPathPoint(
        mapType: String,
        orderId: String,
        points: ArrayList<MapLatLng>,
        bean: DriverLocationSyncReq,
        orderGeoListType: String
    ) {
        // The points list, bean, mapType and orderGeoListType are forwarded unchanged. Success
        // posts null, so observers must treat the emission itself as the signal. A server failure
        // only toasts msg().
        launchGo({
            val result = repository.uploadPathPoint(mapType, orderId, points, bean, orderGeoListType)
            executeResponse(result, {
                uploadPathPointSuccess.postValue(null)
            }, {
                defUI.toastEvent.postValue(result.msg())
            })
        }, {
            uploadPathPointError.postValue(it)
        }, {
        }, false)
    }

    // 防疫弹窗
    val messageDialogSuccess: MutableLiveData<AntiepidemicMessageBean> = MutableLiveData()

    val messageDialogError: MutableLiveData<ResponseThrowable> = MutableLiveData()

    fun queryAntiepidemicMessage() {
        // Posts the message data on success. A server failure toasts instead of writing
        // messageDialogError, which receives thrown failures only.
        launchGo({
            val result = repository.queryAntiepidemicMessage()
            executeResponse(result, {
                messageDialogSuccess.postValue(result.data())
            }, {
                defUI.toastEvent.postValue(result.msg())
            })
        }, {
            messageDialogError.postValue(it)
        }, {
        }, false)
    }

    /**
     * The pairs in this block are filled by the silent-reward, unread-dialog and notice methods
     * below.
     */
    val mshowSilentRewardSuccess: MutableLiveData<Boolean> = MutableLiveData()

    val mshowSilentRewardError: MutableLiveData<ResponseThrowable> = MutableLiveData()
    val mreceiveSilentRewardSuccess: MutableLiveData<ShowSilentBean> = MutableLiveData()
    val mreceiveSilentRewardError: MutableLiveData<ResponseThrowable> = MutableLiveData()
    val munReadDialogSuccess: MutableLiveData<ArrayList<HomeDIalogunReadBean>> = MutableLiveData()
    val munReadDialogError: MutableLiveData<ResponseThrowable> = MutableLiveData()
    val mListNotifySuccess: MutableLiveData<List<NotifyDialogBean>> = MutableLiveData()
    val mListNotifyError: MutableLiveData<ResponseThrowable> = MutableLiveData()
    val mCloseNotifySuccess: MutableLiveData<String> = MutableLiveData()
    val mCloseNotifyError: MutableLiveData<ResponseThrowable> = MutableLiveData()
    val mreadAlertMessageDialogSuccess: MutableLiveData<String> = MutableLiveData()
    val mreadAlertMessageDialogError: MutableLiveData<ResponseThrowable> = MutableLiveData()

    /*
    * 静默领取
    * */
    fun showSilentReward() {
        // The thrown-failure lambda is empty, so a network failure leaves both fields untouched.
        // Only server-reported outcomes are observable.
        launchGo(
            {
                //请求体
                val result = repository.showSilentReward()
                executeResponse(result,
                    {
                        mshowSilentRewardSuccess.value = result.data
                    }, {
                        mshowSilentRewardError.value = ResponseThrowable(result.errorCode, result.errorMsg)
                    })
            },
            {
                //异常处理
            },
            { }, false
        )
    }

    /*
     * 静默领取
     * */
    fun receiveSilentReward() {
        // Has the same shape as showSilentReward. The ShowSilentBean from the reply is stored
        // unchanged.
        launchGo(
            {
                //请求体
                val result = repository.receiveSilentReward()
                executeResponse(result,
                    {
                        mreceiveSilentRewardSuccess.value = result.data
                    }, {
                        mreceiveSilentRewardError.value = ResponseThrowable(result.errorCode, result.errorMsg)
                    })
            },
            {
                //异常处理
            },
            { }, false
        )
    }

    /*
* 弹窗消息获取
* */
    fun unReadDialog() {
        // Thrown failures are dropped, and the completion lambda is empty. munReadDialogError only
        // reports server-side failures.
        launchGo({
            //请求体
            val result = repository.unReadDialog()
            executeResponse(result, {
                munReadDialogSuccess.value = result.data
            }, {
                munReadDialogError.value = ResponseThrowable(result.errorCode, result.errorMsg)
            })
        }, {
        }, {
        }, false)
    }


    /*
   * 未读公告
   * */
    fun queryListNotify() {
        // Both failure kinds end in mListNotifyError. The completion lambda dismisses the dialog
        // even though the dialog flag is false.
        launchGo(
            {
                val result = repository.queryListNotify()
                executeResponse(result, {
                    mListNotifySuccess.value = result.data
                }, {
                    mListNotifyError.value = ResponseThrowable(result.errorCode, result.errorMsg)
                })
            },
            { mListNotifyError.value = ResponseThrowable(it.errorCode, it.errorMsg) },
            { defUI.dismissDialog.call() }, false
        )
    }

    /**
     * alertType is forwarded unchanged. Success stores the reply's data in mCloseNotifySuccess,
     * and both failure kinds go to mCloseNotifyError.
     */
    fun closeListNotify(alertType: Int) {
        launchGo(
            {
                val result = repository.closeListNotify(alertType)
                executeResponse(result, {
                    mCloseNotifySuccess.value = result.data
                }, {
                    mCloseNotifyError.value = ResponseThrowable(result.errorCode, result.errorMsg)
                })
            },
            { mCloseNotifyError.value = ResponseThrowable(it.errorCode, it.errorMsg) },
            { defUI.dismissDialog.call() }, false
        )
    }

    @JvmField val queryAdvertisementInfoSuccess = MutableLiveData<CarRentalBean>()
    @JvmField val queryAdvertisementInfoError = MutableLiveData<ResponseThrowable>()
    @JvmField val appointmentOrderCountSuccess = MutableLiveData<OrderCountBean>()
    @JvmField val appointmentOrderCountError = MutableLiveData<ResponseThrowable>()
    @JvmField val acceptAppointmentOrderStatusSuccess = MutableLiveData<YuyueOrderStatusBean>()
    @JvmField val acceptAppointmentOrderStatusError = MutableLiveData<ResponseThrowable>()
    @JvmField val uptAcceptAppointmentOrderStatusSuccess = MutableLiveData<YuyueOrderStatusBean>()
    @JvmField val uptAcceptAppointmentOrderStatusError = MutableLiveData<ResponseThrowable>()
    @JvmField val appointmentOrderSuccess = MutableLiveData<ArrayList<YuyueOrderBean>>()
    @JvmField val appointmentOrderError = MutableLiveData<ResponseThrowable>()
    @JvmField val appointmentOrderpageSuccess = MutableLiveData<ArrayList<YuyueOrderBean>>()
    @JvmField val appointmentOrderpageError = MutableLiveData<ResponseThrowable>()
    /**
     * Neither branch posts and thrown failures are dropped, so the call gives callers no outcome.
     */
    fun readAlertMessageDialog(messageId: String) {
        launchGo({
            getRepository().readAlertMessageDialog(messageId).let {
                executeResponse(it, {
                }, {
                })
            }
        }, {
        }, {
        }, false)
    }

    fun getQueryAdvertisementInfoSuccess(): MutableLiveData<CarRentalBean> {
        return queryAdvertisementInfoSuccess
    }

    fun getQueryAdvertisementInfoError(): MutableLiveData<ResponseThrowable> {
        return queryAdvertisementInfoError
    }

    fun queryAdvertisementInfo() {
        // Thrown failures are dropped, so only the reply's two branches can update the
        // advertisement fields.
        launchGo({
            getRepository().queryAdvertisementInfo().let {
                executeResponse(it, {
                    queryAdvertisementInfoSuccess.value = it
                }, {
                    queryAdvertisementInfoError.value = ResponseThrowable(it.errorCode(), it.errorMsg())
                })
            }
        }, {
        }, {
        }, false)
    }

    fun getAppointmentOrderCountSuccess(): MutableLiveData<OrderCountBean> {
        return appointmentOrderCountSuccess
    }

    fun getAppointmentOrderCountError(): MutableLiveData<ResponseThrowable> {
        return appointmentOrderCountError
    }

    fun appointmentOrderCount() {
        // Follows the same flow as queryAdvertisementInfo, filling the appointment count pair.
        // Thrown failures are ignored.
        launchGo({
            getRepository().appointmentOrderCount().let {
                executeResponse(it, {
                    appointmentOrderCountSuccess.value = it
                }, {
                    appointmentOrderCountError.value = ResponseThrowable(it.errorCode(), it.errorMsg())
                })
            }
        }, {
        }, {
        }, false)
    }

    fun getAcceptAppointmentOrderStatusSuccess(): MutableLiveData<YuyueOrderStatusBean> {
        return acceptAppointmentOrderStatusSuccess
    }

    fun getAcceptAppointmentOrderStatusError(): MutableLiveData<ResponseThrowable> {
        return acceptAppointmentOrderStatusError
    }

    fun getAcceptAppointmentOrderStatus() {
        // Reads the driver's current acceptance status for appointment orders into its own pair,
        // separate from the pair the update call writes.
        launchGo({
            getRepository().getAcceptAppointmentOrderStatus().let {
                executeResponse(it, {
                    acceptAppointmentOrderStatusSuccess.value = it
                }, {
                    acceptAppointmentOrderStatusError.value = ResponseThrowable(it.errorCode(), it.errorMsg())
                })
            }
        }, {
        }, {
        }, false)
    }

    fun getUptAcceptAppointmentOrderStatusSuccess(): MutableLiveData<YuyueOrderStatusBean> {
        return uptAcceptAppointmentOrderStatusSuccess
    }

    fun getUptAcceptAppointmentOrderStatusError(): MutableLiveData<ResponseThrowable> {
        return uptAcceptAppointmentOrderStatusError
    }

    fun uptAcceptAppointmentOrderStatus(status: Int) {
        // status is forwarded unchanged. The result goes to the upt pair, so observers of the
        // read-only status pair are not notified.
        launchGo({
            getRepository().uptAcceptAppointmentOrderStatus(status).let {
                executeResponse(it, {
                    uptAcceptAppointmentOrderStatusSuccess.value = it
                }, {
                    uptAcceptAppointmentOrderStatusError.value = ResponseThrowable(it.errorCode(), it.errorMsg())
                })
            }
        }, {
        }, {
        }, false)
    }

    fun getAppointmentOrderSuccess(): MutableLiveData<ArrayList<YuyueOrderBean>> {
        return appointmentOrderSuccess
    }

    fun getAppointmentOrderError(): MutableLiveData<ResponseThrowable> {
        return appointmentOrderError
    }

    fun appointmentOrder() {
        // Thrown failures are dropped. The success value replaces the whole stored list.
        launchGo({
            getRepository().appointmentOrder().let {
                executeResponse(it, {
                    appointmentOrderSuccess.value = it
                }, {
                    appointmentOrderError.value = ResponseThrowable(it.errorCode(), it.errorMsg())
                })
            }
        }, {
        }, {
        }, false)
    }

    fun getAppointmentOrderpageSuccess(): MutableLiveData<ArrayList<YuyueOrderBean>> {
        return appointmentOrderpageSuccess
    }

    fun getAppointmentOrderpageError(): MutableLiveData<ResponseThrowable> {
        return appointmentOrderpageError
    }

    /**
     * The pairs below are filled, in order, by striveOrder, startAppointOrder, getPlaceCode,
     * changeEndPoint and getOrderCostIsNormal.
     */
    val striveOrderSuccess = MutableLiveData<String>()
    val striveOrderError = MutableLiveData<ResponseThrowable>()
    val startAppointOrderSuccess = MutableLiveData<String>()
    val startAppointOrderError = MutableLiveData<ResponseThrowable>()
    val mPlaceCodeSuccess = MutableLiveData<PlaceCodeBean>()
    val mPlaceCodeError = MutableLiveData<ResponseThrowable>()
    val mChangeEndSuccess = MutableLiveData<String>()
    val mChangeEndError = MutableLiveData<ResponseThrowable>()
    val mOrderCostSuccess = MutableLiveData<OrderCostIsNormalBean>()
    val mOrderCostError = MutableLiveData<ResponseThrowable>()


    //获取经济型司机预约列表
    fun appointmentOrderpage(
        lastOrderId: String,
        pageSize: Int
    ) {
        launchGo({
            // lastOrderId and pageSize are forwarded unchanged. The reply is read through the
            // .datas and .error extensions, and thrown failures are dropped.
            val appointmentOrderpage = repository.appointmentOrderpage(lastOrderId, pageSize)
            executeResponse(appointmentOrderpage, {
                appointmentOrderpageSuccess.value = appointmentOrderpage.datas
            }, {
                appointmentOrderpageError.value = appointmentOrderpage.error

            })
        }, {

        }, {

        }, false)
    }

    //抢单
    fun striveOrder(
        orderId: String,
        lat: String,
        lng: String
    ) {
        launchGo({
            // The coordinates are sent as strings. Success stores the reply's text data, and
            // server failures go through .error. Thrown failures are dropped even though the
            // dialog flag is true.
            val striveOrder = repository.striveOrder(orderId, lat, lng)
            executeResponse(striveOrder, {
                striveOrderSuccess.value = striveOrder.datas
            }, {
                striveOrderError.value = striveOrder.error
            })
        }, {
        }, {

        }, true)
    }

    //开始预约单
    fun startAppointOrder(
        orderId: String,
        lat: String,
        lng: String
    ) {
        launchGo({
            // Has the same shape as striveOrder: thrown failures are dropped and the completion
            // lambda is empty.
            val startAppointOrder = repository.startAppointOrder(orderId, lat, lng)
            executeResponse(startAppointOrder, {
                startAppointOrderSuccess.value = startAppointOrder.datas
            }, {
                startAppointOrderError.value = startAppointOrder.error

            })
        }, {

        }, {

        }, true)
    }

    //获取出发地和目的地固定话术
    fun getPlaceCode() {
        launchGo({
            // Both failure kinds end in mPlaceCodeError, and the completion lambda dismisses the
            // dialog.
            val placeCode = repository.getPlaceCode()
            executeResponse(placeCode, {
                mPlaceCodeSuccess.value = placeCode.datas
            }, {
                mPlaceCodeError.value = placeCode.error
            })
        }, {
            mPlaceCodeError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {
            defUI.dismissDialog.call()
        }, true)
    }

    //带人修改目的地司机确认
    fun changeEndPoint(changeEnd: DriverConfirmChangeEndPoint) {
        launchGo({
            // The driver's confirmation object is sent unchanged. Both failure kinds end in
            // mChangeEndError, and the completion lambda dismisses the dialog.
            val confirmChangeEnd = repository.confirmChangeEnd(changeEnd)
            executeResponse(confirmChangeEnd, {
                mChangeEndSuccess.value = confirmChangeEnd.datas
            }, {
                mChangeEndError.value = confirmChangeEnd.error
            })
        }, {
            mChangeEndError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {
            defUI.dismissDialog.call()
        }, true)
    }

    /**
     * The remain-info pair and the route-line pair each also have getter-style functions further
     * down.
     */
    @JvmField val mOrderRemainInfoSuccess = MutableLiveData<String>()
    @JvmField val mOrderRemainInfoError = MutableLiveData<ResponseThrowable>()

    @JvmField val mUpRouteLineSuccess = MutableLiveData<String>()
    @JvmField val mUpRouteLineError = MutableLiveData<ResponseThrowable>()

    fun getOrderCostIsNormal(orderId: String) {
        // A server failure goes to OrderCostIsNormalErrorAction with the reply. A thrown failure
        // is written straight to mOrderCostError. The completion lambda dismisses the dialog.
        launchGo(
            {
                val result = getRepository().getOrderCostIsNormal(orderId)
                executeResponse(result, {
                    // The success hook posts the cost check to mOrderCostSuccess, which screens
                    // read as an OrderCostIsNormalBean.
                    setOrderCostSuccess(result)
                }, {
                    OrderCostIsNormalErrorAction(this@MainViewModel, result).run()
                })
            },
            { error ->
                mOrderCostError.value = ResponseThrowable(error.errorCode, error.errorMsg)
            },
            { defUI.dismissDialog.call() },
            true
        )
    }

    /**
     * Returns the same object as mOrderRemainInfoSuccess.
     */
    fun getMOrderRemainInfoSuccess(): MutableLiveData<String> {
        return mOrderRemainInfoSuccess
    }

    fun getMOrderRemainInfoError(): MutableLiveData<ResponseThrowable> {
        return mOrderRemainInfoError
    }

    fun orderRemainInfo(orderRemainMessage: OrderRemainMessage) {
        launchGo(
            {
                // On success, observers first receive the fixed text "判断超时成功", not data from the
                // reply. The setter then runs with the reply and the callback's receiver.
                val result = getRepository().orderRemainInfo(orderRemainMessage)
                executeResponse(result, {
                    mOrderRemainInfoSuccess.value = "判断超时成功"
                    OrderRemainInfoSuccessSetter(this@MainViewModel, result)(this)
                }, {
                    OrderRemainInfoErrorSetter(this@MainViewModel, result)(this)
                })
            },
            { error ->
                mOrderRemainInfoError.value = ResponseThrowable(error.errorCode, error.errorMsg)
            },
            { defUI.dismissDialog.call() },
            false
        )
    }

    /**
     * Returns the same object as mUpRouteLineSuccess.
     */
    fun getMUpRouteLineSuccess(): MutableLiveData<String> {
        return mUpRouteLineSuccess
    }

    fun getMUpRouteLineError(): MutableLiveData<ResponseThrowable> {
        return mUpRouteLineError
    }

    fun uploadRouteLineXD(uploadRouteLineMessage: UploadRouteLineMessage) {
        launchGo(
            {
                // On success, mUpRouteLineSuccess first receives the fixed text "上传行程信息成功", and
                // then UploadRouteLineSuccessUpdate runs with the reply. Thrown failures go
                // straight to mUpRouteLineError.
                val result = getRepository().uploadRouteLineXD(uploadRouteLineMessage)
                executeResponse(result, {
                    mUpRouteLineSuccess.value = "上传行程信息成功"
                    UploadRouteLineSuccessUpdate(this@MainViewModel, result)()
                }, {
                    UploadRouteLineErrorUpdate(this@MainViewModel, result)()
                })
            },
            { error ->
                mUpRouteLineError.value = ResponseThrowable(error.errorCode, error.errorMsg)
            },
            { defUI.dismissDialog.call() },
            false
        )
    }
}
