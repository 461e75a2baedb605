/*
 * Drives the driver's order detail screen: it loads one order, draws its route, reacts to pushed
 * order updates, and moves the order through its trip steps. initData stores orderId and
 * isMyOrder, then requests the detail and the chat flag. The detail fills the orderDetail
 * LiveData, starts OrderService and asks Tencent map search for a driving route, whose points go
 * into polyline. The function button dispatches on the current orderStatus to one step request.
 * After a successful step, the code posts a status event on OrderEvent and refetches the detail
 * through requestDetailWithDefaultStatus. The OrderEvent subscriptions made in onCreate keep the
 * screen in step with updates from elsewhere, and onDestroy stops the detail service.
 */
package com.nordenex.hitchride.ui.hitchride.order.detail

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.nordenex.hitchride.BR
import com.nordenex.hitchride.R
import com.nordenex.hitchride.api.OrderApi
import com.nordenex.hitchride.callback.PhoneSuffixListener
import com.nordenex.hitchride.config.MMKVConfig
import com.nordenex.hitchride.config.UrlConfig
import com.nordenex.hitchride.event.OrderEvent
import com.nordenex.hitchride.model.LocationPoint
import com.nordenex.hitchride.model.et.HttpCode
import com.nordenex.hitchride.model.et.NavigationType
import com.nordenex.hitchride.model.et.OrderStatus.*
import com.nordenex.hitchride.model.req.ArrivalStartEndReq
import com.nordenex.hitchride.model.req.PickUpReq
import com.nordenex.hitchride.model.req.StartOrderReq
import com.nordenex.hitchride.model.req.TakeOrderReq
import com.nordenex.hitchride.model.resp.OrderDetail
import com.nordenex.hitchride.service.OrderService
import com.nordenex.hitchride.ui.hitchride.order.detail.cancel.CancelOrderReasonActivity
import com.nordenex.hitchride.ui.hitchride.order.detail.cancel.OrderCanceledActivity
import com.nordenex.hitchride.ui.hitchride.order.detail.contact.ContactPassengerDialogFragment
import com.nordenex.hitchride.ui.hitchride.order.detail.finished.OrderFinishedActivity
import com.nordenex.hitchride.ui.hitchride.order.detail.navigation.NavigationChooseDialogFragment
import com.nordenex.hitchride.ui.picker.date.DepartureDatePickerDialogFragment
import com.nordenex.hitchride.ui.pub.TitleMessageDialogFragment
import com.nordenex.hitchride.ui.pub.TitleMessageFunctionDialogFragment
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.`object`.param.DrivingParam
import com.tencent.lbssearch.`object`.result.DrivingResultObject
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.galvolor.base.InitManger
import com.galvolor.base.extension.diffDay
import com.galvolor.base.extension.fixToString
import com.galvolor.base.extension.formatDate
import com.galvolor.base.extension.formatDateToString
import com.galvolor.base.extension.resFormat
import com.galvolor.base.extension.toDoubleWithDefault
import com.galvolor.base.extension.toHoursMinutes
import com.galvolor.base.http.model.NetworkException
import com.galvolor.base.vm.BaseViewModel
import com.galvolor.base.web.SimpleWebActivity
import java.util.ArrayList
import java.util.Date

class OrderDetailVM(lifecycle: LifecycleOwner): BaseViewModel(lifecycle) {
    override fun getViewModelId() = BR.viewModel

    /**
     * Latest known order detail, null until the first response arrives. Every click handler reads
     * its status or fields from here and does nothing while it is null.
     */
    val orderDetail = MutableLiveData<OrderDetail>()
    /**
     * Setting this to true shows the unpaid tip; the observer in onCreate resets it to false 3000
     * ms later.
     */
    val notPayTip = MutableLiveData<Boolean>()
    /**
     * Points of every route returned by route planning, joined in the order the routes come back.
     */
    val polyline = MutableLiveData<List<LatLng>>()
    /**
     * Set only when the chat-enable request succeeds, so it stays null after a failure.
     */
    val isChatEnable = MutableLiveData<Boolean>()
    /**
     * Set by initData and sent with every request; pushed detail events are matched against it.
     */
    private var orderId: String? = null
    /**
     * Selects the own-order or matched-order detail endpoint, and becomes true once takeOrder
     * succeeds.
     */
    private var isMyOrder = false
    /**
     * Bound to the main looper so notPayTipRunnable can write LiveData with setValue; onDestroy
     * clears it.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val notPayTipRunnable = Runnable { notPayTip.value = false }
    private val tencentSearch = TencentSearch(InitManger.context)

    companion object {
        private const val TAG_DEPARTURE_DATE_PICKER = "TAG_DEPARTURE_DATE_PICKER"
        private const val TAG_CONTACT_PASSENGER = "TAG_CONTACT_PASSENGER"
        private const val TAG_NAVIGATION = "TAG_NAVIGATION"
        private const val TAG_PASSENGERS_NOT_IN_CAR = "TAG_PASSENGERS_NOT_IN_CAR"
        private const val TAG_DEPART_PICK_UP_PASSENGER = "TAG_DEPART_PICK_UP_PASSENGER"
        private const val TAG_PASSENGERS_NOT_PAY = "TAG_PASSENGERS_NOT_PAY"
        private const val TAG_ARRIVED_START_END = "TAG_ARRIVED_START_END"
        private const val TAG_CHECK_PHONE_SUFFIX = "TAG_CHECK_PHONE_SUFFIX"

        // 30 × 60 × 1000 = 1,800,000 ms, the lead time above which departing to pick up asks for
        // confirmation.
        private const val MINUTES_30 = 30 * 60 * 1000
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Each true value removes any pending reset and posts a new one, so repeated taps keep the
        // tip up for 3 s after the last tap. The false written by the runnable posts nothing.
        notPayTip.observe(owner) {
            if (it == true) {
                handler.removeCallbacks(notPayTipRunnable)
                handler.postDelayed(notPayTipRunnable, 3000)
            }
        }
        // 订阅订单信息改变事件
        OrderEvent.getOrderDetailChangedEvent().observe(owner) {
            // Only events carrying a detail for this screen's order are applied. When no detail is
            // loaded yet, the comparison uses status 0 and payStatus 0.
            if (orderId != null && it?.response != null && it.response?.orderId == orderId) {
                // 收到信息刷新事件
                val newDetail = it.response ?: return@observe
                // 状态回退且支付状态未变时视为过期信息，不刷新
                if (newDetail.status < (orderDetail.value?.status ?: 0)
                    && newDetail.payStatus == (orderDetail.value?.payStatus ?: 0)
                ) {
                    // The event is stale, for example status 2 arriving while 3 is shown with the
                    // same payStatus. It is still acted on when its code reports cancellation.
                    if (HttpCode.ORDER_CANCELED.code == it.code) {
                        OrderCanceledActivity.start(context, orderId)
                        finish()
                    }
                } else {
                    // Terminal statuses leave for the finished or cancelled screen, and any other
                    // status replaces the shown detail.
                    when (newDetail.orderStatus) {
                        ARRIVED_END, ARRIVED_END_OTHER -> {
                            OrderFinishedActivity.start(context, orderId)
                            finish()
                        }
                        ORDER_CANCEL -> {
                            OrderCanceledActivity.start(context, orderId)
                            finish()
                        }
                        else -> orderDetail.value = newDetail
                    }
                }
            } else {
                // The event is for another order, has no detail, or no order is set. Only a
                // cancellation code is acted on, and it opens the cancelled screen with this
                // screen's orderId.
                if (HttpCode.ORDER_CANCELED.code == it?.code) {
                    OrderCanceledActivity.start(context, orderId)
                    finish()
                }
            }
        }
        // This screen posts its own step statuses on the same bus, and those fall into the empty
        // branch. Only a cancel closes the screen.
        OrderEvent.getOrderStatusChangedEvent().observe(owner) {
            when (it) {
                ORDER_CANCEL -> {
                    finish()
                }
                else -> {}
            }
        }
    }

     override fun onDestroy(owner: LifecycleOwner) {
        // Stops the detail service started in requestOrderDetail or requestTakeOrder, and drops a
        // pending tip reset so it cannot fire after destruction.
        OrderService.stopDetail(context)
        handler.removeCallbacksAndMessages(null)
        super.onDestroy(owner)
    }

    override fun onSingleClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> finish()
            R.id.ivPayTip -> notPayTip.value = true
            R.id.itvContactPassenger -> contactPassenger()
            R.id.itvCancelOrder -> cancelOrder()
            R.id.tvFunction -> checkFunction()
            R.id.tvStartAddress -> checkShowNavigation(true)
            R.id.tvEndAddress -> checkShowNavigation(false)
            R.id.tvPrice, R.id.tvUnit -> SimpleWebActivity.start(context, UrlConfig.getCostDetailUrl(orderId), getString(R.string.cost_detail))
            R.id.ivChat -> toOrderMessageActivity()
        }
    }

    // 初始化
    fun initData(orderId: String?, isMyOrder: Boolean) {
        // Must run before any click, since every request and event match uses orderId. The detail
        // and chat requests run independently.
        this.orderId = orderId
        this.isMyOrder = isMyOrder
        requestOrderDetail()
        requestChatEnable()
    }

    // 请求订单详情
    private fun requestOrderDetail() {
        // Loading stays up through route planning. It is dismissed on the terminal branches, when
        // coordinates are missing, on error, or by the routePlan callbacks.
        showLoading()
        launchRequest({ createApi(OrderApi::class.java).run { if (isMyOrder) getOrderDetail(orderId) else getMatchOrderDetail(orderId) } },
            {
                // Assigned even for terminal statuses, just before the screen is left.
                orderDetail.value = it
                when (it?.orderStatus) {
                    ARRIVED_END, ARRIVED_END_OTHER -> {
                        dismissLoading()
                        OrderFinishedActivity.start(context, orderId)
                        finish()
                    }
                    ORDER_CANCEL -> {
                        dismissLoading()
                        OrderCanceledActivity.start(context, orderId)
                        finish()
                    }
                    else -> {
                        // The detail service is started only for orders still in progress.
                        OrderService.startDetail(context, orderId, isMyOrder)

                        // 路径规划计算
                        val startLat = it?.startLat?.toDoubleWithDefault(0.0) ?: 0.0
                        val startLon = it?.startLon?.toDoubleWithDefault(0.0) ?: 0.0
                        val endLat = it?.endLat?.toDoubleWithDefault(0.0) ?: 0.0
                        val endLon = it?.endLon?.toDoubleWithDefault(0.0) ?: 0.0
                        if (startLat != 0.0 && startLon != 0.0 && endLat != 0.0 && endLon != 0.0) {
                            routePlan(LatLng(startLat, startLon), LatLng(endLat, endLon))
                        } else {
                            dismissLoading()
                        }
                    }
                }
            },
            {
                dismissLoading()
                // Every error closes the screen. An order taken by someone else is first broadcast
                // as ORDER_RECEIVED, and a cancellation first opens the cancelled screen.
                if (HttpCode.ORDER_RECEIVED_OTHER.code == it.code) {
                    OrderEvent.postOrderStatusChangedEvent(ORDER_RECEIVED)
                } else {
                    if (HttpCode.ORDER_CANCELED.code == it.code) {
                        OrderCanceledActivity.start(context, orderId)
                    }
                }
                finish()
            },
            isShowNetworkError = true
        )
    }

    /**
     * A null orderId is sent as an empty string; there is no error handler, so failures leave
     * isChatEnable unchanged.
     */
    private fun requestChatEnable() {
        launchRequest(
            {
                createApi(OrderApi::class.java).run {
                    getIsChatEnable(orderId ?: "")
                }
            },
            {
                isChatEnable.value = it
            },
        )
    }

    // 点击功能按钮
    private fun checkFunction() {
        // Each status maps to the next step the driver can take; other statuses ignore the button.
        when (orderDetail.value?.orderStatus) {
            // 待接单
            ORDER_SENDING -> chooseDateThenTakeOrder()
            // 已接单-点击已出发到接人地
            ORDER_RECEIVED -> checkDepartPickUpPassenger()
            // 已出发去接人-点击已到接人地
            DEPART_PICK_UP_PASSENGER -> checkArrivedStartOrEnd(true)
            // 已到接人地-点击开始行程
            ARRIVED_START -> checkSuffixAndStartOrder()
            // 见到乘客-到达终点下车
            PASSENGERS_ON_THEIR_WAY -> checkArrivedStartOrEnd(false)
            else -> {}
        }
    }

    /**
     * The start request is sent only after the passenger's phone suffix is entered. Its lat and
     * lng come from MMKVConfig.currLocation and may be null. If the refresh after success fails,
     * the local status is set to ARRIVED_START.
     */
    private fun checkSuffixAndStartOrder() {
        // 输入乘客手机尾号后开始行程
        getFragmentManager()?.also { fm ->
            CheckPhoneSuffixDialogFragment.getInstance(object: PhoneSuffixListener() {
                override fun suffixInput(phoneSuffix: String) {
                    val req = StartOrderReq(LocationPoint(MMKVConfig.currLocation?.lat, MMKVConfig.currLocation?.lng), orderId ?: "", phoneSuffix)
                    launchRequest({ createApi(OrderApi::class.java).run { startOrder(req) } },
                        { requestDetailWithDefaultStatus(ARRIVED_START.status) },
                        {
                            showToast(it.message)
                        },
                        true
                        )
                }
            }).show(fm, TAG_CHECK_PHONE_SUFFIX)
        }
    }

    // 已到达起点，到达终点
    private fun checkArrivedStartOrEnd(isArrivedStart: Boolean) {
        // Without a loaded detail there is no arrival step to confirm.
        if (orderDetail.value == null) {
            return
        }
        // The first attempt sends confirm=false with generic error display off, so this handler
        // decides the message. A too-far code opens a dialog whose confirm button resends with
        // confirm=true, using the default handler, which only dismisses loading.
        requestArrivedStartOrEnd(isArrivedStart, false, false, onError = {
            val fm = getFragmentManager()
            dismissLoading()
            if (HttpCode.ORDER_FAR.code == it.code || HttpCode.ORDER_FAR_END.code == it.code) {
                // 未到达起点，未达到终点，是否确认已达到起点或终点
                fm?.also {
                    TitleMessageFunctionDialogFragment.getInstance(
                        if (isArrivedStart) getString(R.string.confirm_arrived_start) else getString(R.string.confirm_arrived_end),
                        if (isArrivedStart) getString(R.string.far_from_the_starting_point) else getString(R.string.far_from_the_end_point),
                        if (isArrivedStart) getString(R.string.far_from_the_starting_point) else getString(R.string.far_from_the_end_point),
                        if (isArrivedStart) getString(R.string.not_arrived_start) else getString(R.string.not_arrived_end),
                        if (isArrivedStart) getString(R.string.arrived_start1) else getString(R.string.arrived_end1)
                    )
                        .apply {
                            onConfirmCancelListener = (object : TitleMessageFunctionDialogFragment.OnConfirmCancelListener() {
                                override fun onConfirm() {
                                    // 确认按钮
                                    requestArrivedStartOrEnd(isArrivedStart, true)
                                }
                            })
                        }
                        .show(it, TAG_ARRIVED_START_END)
                }
            } else {
                // A passenger not on board blocks only arrival at the end; the other codes are
                // shown as a toast.
                if (HttpCode.PAS_NOT_GETON.code == it.code && !isArrivedStart) {
                    // 乘客未在车上，不能结束行程
                    fm?.also {
                        TitleMessageDialogFragment.getInstance(getString(R.string.passengers_not_function_goon),
                            getString(R.string.passengers_not_function_goon_cannot_finish),
                            getString(R.string.know),
                            confirmColor = 0xFFFF5D00.toInt())
                            .show(it, TAG_PASSENGERS_NOT_IN_CAR)
                    }
                } else {
                    // 网络请求错误
                    showToast(it.message)
                }
            }
        })
    }

    // 请求已到起点/已到终点
    private fun requestArrivedStartOrEnd(isArrivedStart: Boolean, confirm: Boolean = false, isShowError: Boolean = true, onError: suspend (NetworkException) -> Unit = { dismissLoading() }) {
        // Sends the cached current location. Arrival at the start posts ARRIVED_START and
        // refetches the detail. Arrival at the end posts ARRIVED_END, opens the finished screen
        // and closes this one.
        showLoading()
        val req = ArrivalStartEndReq(MMKVConfig.currLocation, orderId, confirm)
        launchRequest(
            { createApi(OrderApi::class.java).run {
                if (isArrivedStart) arrivalStartPoint(req) else arrivalEndPoint(req)
            } },
            {
                if (isArrivedStart) {
                    OrderEvent.postOrderStatusChangedEvent(ARRIVED_START)
                    requestDetailWithDefaultStatus(ARRIVED_START.status)
                } else {
                    dismissLoading()
                    OrderEvent.postOrderStatusChangedEvent(ARRIVED_END)
                    OrderFinishedActivity.start(context, orderId)
                    finish()
                }
            },
            onError,
            isShowNetworkError = isShowError
        )
    }

    // 检测是否离出发时间太远，是则提示，否则直接出发接人
    private fun checkDepartPickUpPassenger() {
        // A missing departure time falls back to now, giving an interval near zero, so the request
        // goes straight out.
        val orderDetail = orderDetail.value ?: return
        val departureTime = orderDetail.arrivalDeparturePointTime?.formatDate("yyyy-MM-dd HH:mm") ?: Date()
        val intervalTime = departureTime.time - System.currentTimeMillis()

        // Example: departure 1 h 30 min away gives 5,400,000 ms, which is at least 1,800,000, so
        // the dialog asks first. The hour part of the text is omitted when the hours are zero, as
        // with 45 minutes.
        if (intervalTime >= MINUTES_30) {
            // 提示出发时间过晚
            getFragmentManager()?.also { fm ->
                val hourMinute = intervalTime.toHoursMinutes()
                val departTime = if (hourMinute.hour > 0) "${hourMinute.hour.fixToString()}小时${hourMinute.minute.fixToString()}分钟"
                else "${hourMinute.minute.fixToString()}分钟"
                TitleMessageFunctionDialogFragment
                    .getInstance(
                        getString(R.string.confirm_depart_pick_up_passenger),
                        R.string.off_departure_time_format.resFormat(context, departTime),
                        departTime,
                        getString(R.string.hold_off),
                        getString(R.string.confirm_depart)
                    )
                    .apply {
                        onConfirmCancelListener = (object : TitleMessageFunctionDialogFragment.OnConfirmCancelListener() {
                            override fun onConfirm() {
                                requestDepartPickUpPassenger()
                            }
                        })
                    }
                    .show(fm, TAG_DEPART_PICK_UP_PASSENGER)
            }
        } else {
            // 直接出发接人
            requestDepartPickUpPassenger()
        }
    }

    // 请求出发接人
    private fun requestDepartPickUpPassenger() {
        // On success the new status is broadcast and the detail refetched, with
        // DEPART_PICK_UP_PASSENGER as the fallback status. An unpaid-order error shows a dialog;
        // other errors show their message.
        showLoading()
        val req = PickUpReq(MMKVConfig.currLocation, orderId)
        launchRequest({
            createApi(OrderApi::class.java).run {
                pickUp(req)
            }
        }, {
            OrderEvent.postOrderStatusChangedEvent(DEPART_PICK_UP_PASSENGER)
            requestDetailWithDefaultStatus(DEPART_PICK_UP_PASSENGER.status)
        }, {
            dismissLoading()
            if (HttpCode.ORDER_NOT_PAY.code == it.code) {
                // 提示乘客未支付
                getFragmentManager()?.also { fm ->
                    TitleMessageDialogFragment
                        .getInstance(getString(R.string.passengers_not_pay),
                                    getString(R.string.passengers_not_pay_desc),
                                    getString(R.string.ok)
                        )
                        .show(fm, TAG_PASSENGERS_NOT_PAY)
                }
            } else {
                // 网络请求错误
                showToast(it.message)
            }
        })
    }

    // 接单时选择预约日期
    private fun chooseDateThenTakeOrder() {
        // A missing earliest or latest time is filled from the other. Both missing, or a latest
        // day before today by diffDay, shows the date error instead of the picker.
        val orderDetail = orderDetail.value ?: return
        // 最早、最晚出发时间，缺少最晚时间时以最早时间代替
        val startDate: Date? = orderDetail.earliestTime?.formatDate("yyyy-MM-dd HH:mm")
        var endDate: Date? = orderDetail.latestTime?.formatDate("yyyy-MM-dd HH:mm")
        if (startDate != null && endDate == null || startDate == null && endDate != null) {
            endDate = startDate ?: endDate
        }
        if (endDate == null || endDate.diffDay(Date()) < 0) {
            showToast(R.string.date_exception)
            return
        }
        val now = Date()
        // The picker opens at now once the earliest time has passed, otherwise at the earliest
        // time. Example: earliest 10:00 tomorrow while it is 18:00 today opens at 10:00 tomorrow.
        val defaultDate: Date = if (now.time >= (startDate ?: endDate).time) now else startDate ?: endDate
        getFragmentManager()?.also { fm ->
            DepartureDatePickerDialogFragment.getInstance(defaultDate, endDate)
                .apply {
                    setOnDateChooseListener(object : DepartureDatePickerDialogFragment.OnDateChooseListener {
                        override fun onDateChoose(date: Date) {
                            requestTakeOrder(date)
                        }
                    })
                }
                .show(fm, TAG_DEPARTURE_DATE_PICKER)
        }
    }

    // 接单
    private fun requestTakeOrder(date: Date) {
        // The chosen date is sent as a string along with the cached location.
        val req = TakeOrderReq(date.formatDateToString(), MMKVConfig.currLocation, orderId)
        showLoading()
        launchRequest({ createApi(OrderApi::class.java).run { takeOrder(req) }},
            {
                OrderEvent.postOrderStatusChangedEvent(ORDER_RECEIVED)
                // After taking the order, later detail loads use the own-order endpoint, and the
                // service is restarted with that flag.
                isMyOrder = true
                OrderService.startDetail(context, orderId, isMyOrder)
                requestDetailWithDefaultStatus(ORDER_RECEIVED.status)
            },
            {
                showToast(it.message)
                dismissLoading()
            },
            isShowNetworkError = true)
    }

    // 请求订单详情
    private fun requestDetailWithDefaultStatus(defaultStatus: Int) {
        // Always uses the own-order endpoint. On failure it writes defaultStatus into the current
        // detail object in place and reassigns it, so observers redraw for the completed step.
        // Loading is dismissed on both paths.
        launchRequest({ createApi(OrderApi::class.java).run { getOrderDetail(orderId) } },
            {
                orderDetail.value = it
                dismissLoading()
            },
            {
                orderDetail.value?.also { at ->
                    at.status = defaultStatus
                    orderDetail.value = at
                }
                dismissLoading()
            }
        )
    }

    // 联系乘客
    private fun contactPassenger() {
        // A detail without a phone number opens no dialog.
        val orderDetail = orderDetail.value ?: return
        val phone = orderDetail.phone ?: return
        getFragmentManager()?.also { fm -> ContactPassengerDialogFragment.getInstance(phone).show(fm, TAG_CONTACT_PASSENGER) }
    }

    // 查看起点或终点地址到此地的导航
    private fun checkShowNavigation(start:Boolean) {
        // Each address opens navigation only when the detail flags that end as needing it.
        val orderDetail = orderDetail.value ?: return
        if (start && orderDetail.isNeedStartNavigation() != true) {
            return
        }
        if (!start && orderDetail.isNeedEndNavigation() != true) {
            return
        }
        val lat = if (start) orderDetail.startLat else orderDetail.endLat
        val lng = if (start) orderDetail.startLon else orderDetail.endLon
        val address = if (start) orderDetail.startPointName else orderDetail.endPointName
        // Blank coordinates show an error for that end, and so does having no navigation app
        // installed; otherwise the chooser gets the parsed coordinates and the address, or an
        // empty string when the address is null.
        if (lat.isNullOrBlank() || lng.isNullOrBlank()) {
            showToast(if (start) R.string.start_point_error else R.string.end_point_error)
            return
        }
        if (!NavigationType.hasNavigationApps()) {
            showToast(R.string.has_not_navigation_apps)
            return
        }
        getFragmentManager()?.also {
            NavigationChooseDialogFragment.getInstance(lat.toDoubleWithDefault(), lng.toDoubleWithDefault(), address ?: "")
                .show(it, TAG_NAVIGATION)
        }
    }

    // 腾讯地图路径规划
    private fun routePlan(start: LatLng, end: LatLng) {
        val drivingParam = DrivingParam(start, end).apply {
            // Plans a driving route with the PICKUP policy.
            policy(DrivingParam.Policy.PICKUP)
        }
        tencentSearch.getRoutePlan(drivingParam,object : HttpResponseListener<DrivingResultObject> {
            override fun onSuccess(i: Int, drivingResultObject: DrivingResultObject?) {
                // 规划路线
                drivingResultObject?.result?.routes?.also {
                    val polyline = ArrayList<LatLng>()
                    it.forEach { route ->
                        polyline.addAll(route.polyline)
                    }
                    this@OrderDetailVM.polyline.value = polyline
                }
                dismissLoading()
            }

            override fun onFailure(i: Int, s: String?, throwable: Throwable?) {
                // The failure toast includes the service's message, which may be null.
                showToast("路径规划失败：$s")
                dismissLoading()
            }
        })
    }

    // 取消订单
    private fun cancelOrder() {
        // Passes the orderId held in the loaded detail, not the field set by initData.
        val orderDetail = orderDetail.value ?: return
        CancelOrderReasonActivity.start(context, orderDetail.orderId)
    }

    /**
     * 跳转订单聊天
     */
    private fun toOrderMessageActivity() {
        // The chat screen is reached by reflection through a static start(Context, String, String,
        // int) method. Class.forName and getMethod throw if the class or method cannot be found.
        val clazz = Class.forName("com.obnevio.general_framework.ui.activity.message.OrderMessageActivity")
        val obj = clazz.getMethod("start", Context::class.java, String::class.java, String::class.java, Int::class.java)
        // The receiver is null because start is invoked as a static method; the passenger's phone
        // suffix may be null.
        obj.invoke(null, context, orderId, orderDetail.value?.phoneSuffix, 2)
    }
}
