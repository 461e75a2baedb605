/*
 * Runs turn-by-turn driving navigation for the driver's current ride order and adds a custom
 * overlay layer with order status, a slide-to-confirm bar, chained-order ("lianhuan") notices and
 * passenger calling. onCreateView builds the navigator and its view layers from the fragment
 * arguments, initView asks the view model for the running order, and initData subscribes to the
 * LiveData results and order events. Each running-order result updates the shared fields
 * orderStatus, type, orderChannel and the start/end coordinates, reports driver status, uploads
 * the planned route and, when the passenger has just boarded, plans a new route to the
 * destination. Slider releases, dialogs and EventBus events send order actions whose results
 * re-fetch the running order, so that result is the one place where state changes. For the "xd"
 * channel, a main-looper handler re-uploads remaining distance and time every 3 seconds until its
 * messages are cleared.
 */
package com.obnevio.general_framework.ui.fragment.baidunai

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import com.google.gson.Gson
import com.huantansheng.easyphotos.EasyPhotos
import com.quasavik.kplibrary.KPSDK
import com.obnevio.general_framework.App
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.BroadcastReceiveBean
import com.obnevio.general_framework.bean.CanDriverCancelBean
import com.obnevio.general_framework.bean.LocationPoint
import com.obnevio.general_framework.bean.MapLatLng
import com.obnevio.general_framework.bean.OrderMessage
import com.obnevio.general_framework.bean.OrderRemainMessage
import com.obnevio.general_framework.bean.OssServiceConfigXBean
import com.obnevio.general_framework.bean.RealtimePriceResponeBean
import com.obnevio.general_framework.bean.RouteLineInfo
import com.obnevio.general_framework.bean.RunningOrderInfo
import com.obnevio.general_framework.bean.UploadRouteLineMessage
import com.obnevio.general_framework.bean.passengerUploadConfigBean
import com.obnevio.general_framework.bean.tags
import com.obnevio.general_framework.event.CancelContinueOrderEvent
import com.obnevio.general_framework.event.ContinueOrderEvent
import com.obnevio.general_framework.event.OrderOptEvent
import com.obnevio.general_framework.interfaces.GetPassengerBoardingVerificationCallBack
import com.obnevio.general_framework.interfaces.GetPassengerBoardinghealthCallBack
import com.obnevio.general_framework.net.info.OrderOptInfo
import com.obnevio.general_framework.net.info.PointInfo
import com.obnevio.general_framework.ui.activity.message.OrderMessageEvent
import com.obnevio.general_framework.ui.dialog.ConfirmPassengerBoardingDialog
import com.obnevio.general_framework.ui.dialog.PassengerBoardingVerificationDialog
import com.obnevio.general_framework.ui.dialog.PassengerhealthDialog
import com.obnevio.general_framework.ui.dialog.WaitingForCompensationDialog
import com.obnevio.general_framework.ui.fragment.authentication.ossuploadutils.AppOssUploadUtil
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.ui.fragment.main.DriverCancelledFragment
import com.obnevio.general_framework.ui.fragment.main.MainFragment
import com.obnevio.general_framework.ui.fragment.main.TravelEndFragment
import com.obnevio.general_framework.util.SoundManager
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.viewmodel.MainViewModel
import com.obnevio.lib_base.network.ResponseThrowable
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.navix.api.NavigatorZygote
import com.tencent.navix.api.layer.NavigatorLayer
import com.tencent.navix.api.layer.NavigatorLayerRootDrive
import com.tencent.navix.api.layer.NavigatorViewStub
import com.tencent.navix.api.model.NavDriveDataInfo
import com.tencent.navix.api.model.NavDriveRoute
import com.tencent.navix.api.model.NavDriveRouteData
import com.tencent.navix.api.model.NavDriveRoutePlan
import com.tencent.navix.api.model.NavError
import com.tencent.navix.api.model.NavRouteReqParam
import com.tencent.navix.api.model.NavSearchPoint
import com.tencent.navix.api.navigator.NavigatorDrive
import com.tencent.navix.api.observer.SimpleNavigatorDriveObserver
import com.tencent.navix.api.plan.DriveRoutePlanOptions
import com.tencent.navix.api.plan.DriveRoutePlanRequestCallback
import com.tencent.navix.api.plan.RoutePlanRequester
import com.tencent.navix.tts.DefaultTTSPlayer
import com.tencent.navix.tts.api.TTSPlayer
import com.tencent.navix.ui.NavigatorLayerViewDrive
import com.tencent.navix.ui.api.config.UIComponentConfig
import com.tencent.navix.ui.component.NavTrafficBar
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.xzy.ui.xtoast.XToast
import com.ydzx.driver.R
import com.galvolor.base.util.ToastUtil

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import me.yokeyword.fragmentation.SupportFragment

import org.eclipse.paho.client.mqttv3.MqttException
import org.greenrobot.eventbus.Subscribe

/**
 * getLayoutResId returns 0 because onCreateView is overridden to inflate the navigation layout
 * itself; the view model is MainViewModel, which all requests and result LiveData below go
 * through.
 */
class CustomNviFragment : BaseImgFragment<MainViewModel, ViewDataBinding>() {
    companion object {
        /**
         * Packs the order context into the arguments Bundle under string keys that onCreateView
         * reads back with the same names, so a renamed key silently falls back to that read's
         * default. tags must be non-null, because the finished-order path passes tags!! to
         * TravelEndFragment.
         */
        fun newInstance(
            type: Int,
            isoncick: String,
            orderId: String,
            tags: ArrayList<tags>,
            orderStatus: Int,
            valuationType: Int,
            cityType: String,
            vehicleNo: String,
            routeId: String,
            isChangeEnd: Boolean
        ): CustomNviFragment {
            val fragment = CustomNviFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("orderId", orderId)
            bundle.putString("isoncick", isoncick)
            bundle.putSerializable("tags", tags)
            bundle.putInt("orderStatus", orderStatus)
            bundle.putInt("valuationType", valuationType)
            bundle.putString("cityType", cityType)
            bundle.putString("vehicleNo", vehicleNo)
            bundle.putString("routeId", routeId)
            bundle.putBoolean("isChangeEnd", isChangeEnd)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Obtained in onCreateView, so it is null before the view exists; callbacks and upload
     * coroutines check it before use.
     */
    private var navigatorDrive: NavigatorDrive? = null
    /**
     * Overlay layer added to layerRootDrive. It holds the seek bar, status and money text,
     * chained-order notices and the exit, cancel and contact buttons wired in onCreateView.
     */
    var customAddView: CustomAddView? = null
    private var layerRootDrive: NavigatorLayerRootDrive? = null
    private var layerViewDrive: NavigatorLayerViewDrive? = null
    /**
     * Read only to detect the first navigation data update, at which point the initially hidden
     * traffic bar is made visible.
     */
    private var latestDriveDataInfo: NavDriveDataInfo? = null

    private var navTrafficBar: NavTrafficBar? = null
    private var tv_oofb_order_status: TextView? = null
    private var tv_oofb_money: TextView? = null
    /**
     * Trip stage: 0 while heading to the pickup point (orderStatus below 4), 1 once the passenger
     * is on board. It picks naviScene in calculatePathAndStartNavi, routeType in upRouteMT and the
     * 103/105 code in upRouteXD. onCreateView overwrites this default with the "type" argument,
     * whose fallback is 0.
     */
    private var type = 1
    private var orderId = ""
    private var tags: ArrayList<tags>? = null
    /**
     * Order status from the server. Only 2, 3 and 4 select actions on slider release (arrive at
     * pickup, boarding verification, other-fee config), and any value above 3 enables the live
     * fare display.
     */
    private var orderStatus = 0
    private var valuationType = 0
    /**
     * Route endpoints filled in by the running-order observer; restartNvi treats null or 0.0 as
     * "not known", and replaces a missing start with the current location.
     */
    private var slatitude: Double? = 0.0
    private var slongitude: Double? = 0.0
    private var elatitude: Double? = 0.0
    private var elongitude: Double? = 0.0
    /**
     * Remote path of the uploaded health-code photo, set on UPLOAD_SUCCESS; the health dialog's
     * setHealth refuses to submit while it is still empty.
     */
    var path = ""
    /**
     * Fare text formatted to two decimals by PriceResultEvent before "元" is appended for display.
     */
    private var orderAmount1 = ""
    private var isoncick= ""
    private var callForOthersPhoneNumber = ""
    private var phoneNumber = ""
    /**
     * Single slot shared by the chained-order status timer and the cancel countdown; each event
     * cancels the current timer before replacing it, so at most one runs at a time.
     */
    private var timer: CountDownTimer? = null
    private var cityType = ""
    private var routeId = ""
    private var vehicleNo = ""
    private var sName = ""
    private var eName = ""
    private var contentView: View? = null
    /**
     * Toggle for upload timeouts. The first timeout only sets it, and the second consecutive one
     * shows the message and clears it.
     */
    private var isAgain = false
    private var mPassengerhealthDialog: PassengerhealthDialog? = null


    private var mPassengerBoardingVerificationDialog: PassengerBoardingVerificationDialog? = null
    private var mWaitingForCompensationDialog: WaitingForCompensationDialog? = null
    /**
     * isContinueOrder and cancelOrderId are set only by the chained-order cancel button and passed
     * on to DriverCancelledFragment; lianHuanOrderId comes from the continue-order event or from
     * continuousOrder in the running order.
     */
    private var isContinueOrder = false
    private var cancelOrderId = ""
    private var lianHuanOrderId = ""


    override fun getLayoutResId(): Int {
        return 0
    }


    private var mConfirmPassengerBoardingDialog: ConfirmPassengerBoardingDialog? = null

    /**
     * Number typed into the boarding verification dialog. It is passed to SoundManager for the
     * voice prompt once boarding succeeds.
     */
    var lastDigitsOfNumber = ""

    /**
     * Set when a running-order refresh sees the status move from below 4 to 4. restartNvi then
     * plans the route to the destination, and onDidStartNavigation clears the flag and uploads
     * that new route.
     */
    private var isNeedNviReset = false

    /**
     * Copied from the running order and handed to TravelEndFragment when the order ends.
     */
    private var freeCommission = false


    /**
     * Starts the first running-order fetch that fills the order state. It also creates the confirm
     * dialog and its listener early, so an arrival error 330016 can show it at once.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.getRunningOrder()
        showConfirmPassengerBoardingDialog();
    }


    /**
     * Navigation callbacks, registered with navigatorDrive in onCreateView and unregistered in
     * onDestroy.
     */
    private val driveObserver = object : SimpleNavigatorDriveObserver() {
        // Ends guidance as the destination nears; the order is then moved on through the slider,
        // not by this callback.
        override fun onWillArriveDestination() {
            super.onWillArriveDestination()
            //导航将要到达目的地时调用此方法通知
            //此时请主动调用 navigatorDrive.stopNavigation() 来停止导航
            navigatorDrive?.stopNavigation()

        }


        // Set when rerouting starts so that only a reroute this observer saw begin triggers a
        // reroute upload; it is cleared on success.
        private var isYawing = false
        override fun onStartRerouting(reason: Int) {
            super.onStartRerouting(reason);
            isYawing = true
        }


        // Fires for every navigation start, but acts only after restartNvi has begun a new route
        // because the passenger boarded. It switches to the delivery stage (type 1) and uploads
        // the route as a first route (isplan 2).
        override fun onDidStartNavigation() {
            super.onDidStartNavigation()
            if (isNeedNviReset) {
                isNeedNviReset = false
                type = 1
                upRote(2)

            }
        }
        // Uploads the replacement route with isplan 3, which upRouteMT marks as eventType
        // "ReRoute" with botId "5".
        override fun onRerouteDidSucceed(reason: Int, navDriveRoutePlan: NavDriveRoutePlan?) {
            super.onRerouteDidSucceed(reason, navDriveRoutePlan);
            //偏航成功
            if (isYawing) {
                isYawing = false
                Log.w("BNDemoNavi", "偏航成功的回调")
                upRote(3)
            }
        }

        // A failed reroute is not retried: the driver gets a "route calculation failed" toast and
        // the fragment is popped, which leaves navigation.
        override fun onRerouteDidFail(reason: Int, error: NavError?) {
            super.onRerouteDidFail(reason, error)
            //偏航失败
            Toast.makeText(activity, "算路失败", Toast.LENGTH_SHORT).show()
            pop()
        }

        // Forwards data to the custom traffic bar. The bar starts GONE and is shown only when the
        // previously stored info was null, which is the first update; the stored value is replaced
        // every time.
        override fun onNavDataInfoUpdate(navDriveDataInfo: NavDriveDataInfo?) {
            super.onNavDataInfoUpdate(navDriveDataInfo)
            if (navTrafficBar != null) {
                navTrafficBar!!.onNavDataInfoUpdate(navDriveDataInfo)
                if (latestDriveDataInfo == null) {
                    navTrafficBar!!.setVisibility(View.VISIBLE)
                }
            }
            latestDriveDataInfo = navDriveDataInfo
        }

        // Keeps the custom traffic bar's congestion colors in step with the current route.
        override fun onUpdateRouteTraffic(list: List<NavDriveRouteData>?) {
            super.onUpdateRouteTraffic(list)
            navTrafficBar?.updateRouteTraffic(list)
        }
    }


    /**
     * Duration in ms of the chained-order status timer started by a continue-order event;
     * delayTimesCancel is the 5 s countdown started by a cancel event.
     */
    private val delayTimes = 8000L
    private val delayTimesCancel = 5000L
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Missing keys fall back to 0, "" or false, so a fragment created without newInstance
        // starts with an empty orderId and type 0.
        val bundle: Bundle? = arguments
        if (bundle != null) {
            type = bundle.getInt("type", 0)
            orderId = bundle.getString("orderId", "")
            isoncick = bundle.getString("isoncick", "")
            tags = bundle.getSerializable("tags") as ArrayList<tags>?
            orderStatus = bundle.getInt("orderStatus", 0)
            valuationType = bundle.getInt("valuationType", 0)
            cityType = bundle.getString("cityType", "")
            vehicleNo = bundle.getString("vehicleNo", "")
            routeId = bundle.getString("routeId", "")
            isChangeEnd = bundle.getBoolean("isChangeEnd")
            // Stores the order id in a static field on AppOssUploadUtil, shared by every user of
            // that utility.
            AppOssUploadUtil.recordorderId = orderId
        }

        // Uses the application context, so the navigator instance is not tied to this fragment's
        // activity.
        navigatorDrive = NavigatorZygote.with(App.CONTEXT).navigator(
            NavigatorDrive::class.java
        )


        // The travel mode must be set on the stub before inflate(); the stub then yields the root
        // layer that both overlay layers attach to.
        val contentView = LayoutInflater.from(requireActivity()).inflate(R.layout.fragment_navi, null, false)
        val navigatorViewStub: NavigatorViewStub =
            contentView.findViewById<NavigatorViewStub>(R.id.navigator_view_stub)
        navigatorViewStub.setTravelMode(NavRouteReqParam.TravelMode.TravelModeDriving)//设置驾车出行方式
        navigatorViewStub.inflate()

        // The built-in view layer shows every component except the bottom panel, TTS mute, reroute
        // and preview switches and its own traffic bar, which is replaced by the NavTrafficBar
        // added to customAddView below.
        layerRootDrive = navigatorViewStub.getNavigatorView() as NavigatorLayerRootDrive?
        layerViewDrive = NavigatorLayerViewDrive(requireActivity())
        // 隐藏底部信息
        layerViewDrive!!.setUIComponentConfig(
            UIComponentConfig.builder().setAllComponentVisibility(true)
                .setComponentVisibility(
                    UIComponentConfig.UIComponent.BOTTOM_PANEL_VIEW,
                    false
                )
                .setComponentVisibility(
                    UIComponentConfig.UIComponent.TTS_MUTE_SWITCH_VIEW,
                    false
                )
                .setComponentVisibility(
                    UIComponentConfig.UIComponent.REROUTE_SWITCH_VIEW,
                    false
                )
                .setComponentVisibility(
                    UIComponentConfig.UIComponent.PREVIEW_SWITCH_VIEW,
                    false
                )
                .setComponentVisibility(
                    UIComponentConfig.UIComponent.TRAFFIC_BAR_VIEW,
                    false
                )
                .build()

        )
        // Layers are added before the navigator binds the root view, and the observer is
        // registered before any navigation starts, so the first callbacks are not missed.
        layerRootDrive!!.addViewLayer(layerViewDrive)
        navigatorDrive!!.bindView(layerRootDrive)
        navigatorDrive!!.registerObserver(driveObserver)




        // Built with the host activity and bound to the same root layer before its click listeners
        // are set.
        customAddView = CustomAddView(_mActivity)
        //导航视图绑定
        customAddView?.bindLayerRoot(layerRootDrive)
        //查看联环标题
        customAddView?.setStatusClickListener {
            customAddView?.showLianHuanNotify()
        }
        //点击联环意图状态
        customAddView?.setLianHuanClickListener {
            // Shows the chained-order status only when the overlay reports its notice as closed.
            if (customAddView?.getCloseStatus() == true) {
                customAddView?.showLianHuanStatus()
            }
        }
        // Cancelling applies only to a known chained order. It records that order as the one being
        // cancelled and asks whether the driver may cancel; the mCanCancelSuccess observer in
        // initData handles the answer.
        customAddView?.setCancelClickListener {
            if (!TextUtils.isEmpty(lianHuanOrderId)) {
                cancelOrderId = lianHuanOrderId
                isContinueOrder = true
                mViewModel.getCanCancel(lianHuanOrderId)
            }
        }

        //退出导航页面
        customAddView?.setNavExitClickListener {
            if (navigatorDrive != null) {
                pop()

            }
        }

        // Dials the passenger if CALL_PHONE is already granted. Otherwise it requests the
        // permission, and a denial shows a toast and opens the app's settings page.
        customAddView?.setContactPassengerListener {

            if (RxPermissions(this@CustomNviFragment).isGranted(Manifest.permission.CALL_PHONE)) {
                callPassenger()

            } else {
                RxPermissions(this@CustomNviFragment).request(Manifest.permission.CALL_PHONE)
                    .subscribe { permission ->
                        if (permission) {
                            callPassenger()

                        } else {
                            XToast.showCustomToast(_mActivity, "未授予权限")
                            getAppDetailSettingIntent()
                        }
                    }
            }

        }

        // The overlay must be added as a layer for it to draw over the map; onDestroy removes it
        // with the same cast.
        layerRootDrive!!.addViewLayer(customAddView as NavigatorLayer<NavigatorDrive>)


        //导航默认语音
        navigatorDrive!!.setTTSPlayer(DefaultTTSPlayer())

        //路况规划图
        navTrafficBar = NavTrafficBar(_mActivity)
        navTrafficBar!!.visibility = View.GONE
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
        customAddView?.addTrafficBar(navTrafficBar, layoutParams)
        navigatorDrive!!.registerObserver(driveObserver)

        // Must run after customAddView exists, because it attaches the listener to that view's
        // seek bar.
        initSeek()

        // Starts guidance on a route id passed in by the caller. Without one, navigation starts
        // only when restartNvi plans a route after boarding.
        if (!TextUtils.isEmpty(routeId)){

            navigatorDrive!!.startNavigation(routeId)
        }

        return contentView
    }


    /**
     * Uses ACTION_CALL, which dials directly and needs CALL_PHONE. A SecurityException is only
     * printed, and an empty number from the running order shows a toast instead.
     */
    fun callPassenger() {
        if (phoneNumber != "") {
            try {
                val intent_phone = Intent().apply {
                    action = Intent.ACTION_CALL
                    data = Uri.parse("tel:" + phoneNumber)
                }
                startActivity(intent_phone)
            } catch (e: SecurityException) {
                e.printStackTrace()
            }

        } else {
            XToast.showCustomToast(_mActivity, "未获取到乘客号码")
        }
    }
    /**
     * Read on the first running-order result: true makes the first route upload a reroute (3)
     * instead of a first route (2).
     */
    private var isChangeEnd = false


    /**
     * Message code for the handler that repeats uploadRemainInfo.
     */
    private val POST_ORDER_REMAIN_MESSAGE = 10000

    /**
     * Does nothing, and schedules nothing, unless the running order's channel is "xd". Otherwise
     * it sends the current location and the main route's remaining distance and time, with time
     * multiplied by 60 (12 becomes "720"), then reposts itself after 3000 ms. This forms a loop
     * that runs until handler messages are removed.
     */
    fun uploadRemainInfo() {
        if ("xd" == orderChannel) {
            val lat = KPSDK.getMapLocation().lat
            val lng = KPSDK.getMapLocation().lng
            val remainingDist =
                navigatorDrive?.navRouteDataInfo?.mainRouteData?.remainingDist ?: 0
            val remainingTime =
                (navigatorDrive?.navRouteDataInfo?.mainRouteData?.remainingTime ?: 0) * 60

            val model =
                OrderRemainMessage(
                    deviceTime = System.currentTimeMillis().toString(),
                    lat = lat,
                    lng = lng,
                    orderId = orderId,
                    remainingDistance = remainingDist.toString(),
                    remainingDuration = remainingTime.toString()
                )
            mViewModel.orderRemainInfo(
                model
            )
            handler.sendEmptyMessageDelayed(POST_ORDER_REMAIN_MESSAGE, 3000)
        }
    }

    /**
     * Makes the first remaining-info upload and the first route upload happen once per fragment
     * instance.
     */
    private var isFirstCome = true
    /**
     * Clears every pending handler message before restarting the loop, so showing the fragment
     * never leaves two upload chains running. Hiding it does not stop the loop.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        customAddView?.setprogress()
        if (!hidden) {
            handler.removeCallbacksAndMessages(null)
            uploadRemainInfo()
        }
    }

    /**
     * Main-looper handler whose only message is the remaining-info repeat. onHiddenChanged and
     * onDestroy clear it with removeCallbacksAndMessages(null).
     */
    private val handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == POST_ORDER_REMAIN_MESSAGE) {
                uploadRemainInfo()
            }
        }
    }

    /**
     * Channel of the running order. "xd" enables the remaining-info loop and the extra upRouteXD
     * upload.
     */
    private var orderChannel = ""
    override fun initData() {
        // Chat messages arrive as JSON strings. Only operateType 1 for this order refreshes the
        // chat count, and parse failures are caught and printed.
        OrderMessageEvent.orderMessageEvent.observe(this, Observer<String> { data ->
            data?.let {
                try {
                    val message: OrderMessage? =
                        Gson().fromJson(data, OrderMessage::class.java)
                    if (message != null) {
                        if (orderId == message?.orderId) {
                            if(message?.orderId == orderId){
                                if (1 == message?.operateType) {
                                    mViewModel?.getChatCount(orderId)
                                }
                            }
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        })

        //联环下单
        ContinueOrderEvent.continueOrderEvent.observe(this, Observer<String> { data ->
            if (data == null) return@Observer
            val mqttResponesBean = Gson().fromJson(data, BroadcastReceiveBean::class.java)
            val info = mqttResponesBean?.data


            lianHuanOrderId= info?.orderId?: ""
            customAddView?.showLianhuanAuto()
            mViewModel.getRunningOrder()
            timer?.cancel()
            timer = LianHuanStatusTimer(this@CustomNviFragment, delayTimes)
            timer!!.start()

        })


        //取消联环下单
        CancelContinueOrderEvent.cancelContinueOrderEvent.observe(this, Observer<String> { data ->
            if (data == null) return@Observer
            customAddView?.hideLianHuan()
            customAddView?.showCancelNotify()
            timer?.cancel()
            timer = LianHuanCountdownTimer(this@CustomNviFragment, delayTimesCancel) { mViewModel.setOrderSetting(null, it) }
            timer!!.start()


        })

        // Central state update. A null info means no running order remains, so the driver status
        // is reset and TravelEndFragment opens. The value is set back to null at the end so the
        // same result is not handled again on re-observe.
        mViewModel.mRunningOrderSuccess.observe(this, Observer<RunningOrderInfo?> {
            if (it != null) {
                if (it.info != null) {
                    phoneNumber = it.info?.passengerPhone ?: ""
                    orderChannel = it.info?.channel ?: ""
                    // The first result starts the remaining-info loop and uploads the route that
                    // is already being navigated.
                    if (isFirstCome) {
                        isFirstCome = false
                        uploadRemainInfo()
                        if (isChangeEnd) {
                            upRote(3)
                        } else {
                            upRote(2)
                        }
                    }
                    if (it.info?.orderId != null && it.info?.orderId != "") {
                        orderId = it.info?.orderId ?: ""

                        // Detects the boarding transition by comparing the stored status with the
                        // new one: stored 3 and new 4 sets isNeedNviReset, while a repeated 4 does
                        // not.
                        if (orderStatus < 4) {

                            if (it.info?.orderStatus == 4) {
                                isNeedNviReset = true
                            }
                        }
                        orderStatus = it.info?.orderStatus ?: 0
                        // Stage follows the status: below 4 is the pickup stage (0), 4 and above
                        // is the delivery stage (1).
                        type = if (orderStatus < 4) 0 else 1
                        valuationType = it.info?.valuationType ?: 0
                        freeCommission = it.info?.freeCommission ?: false
                        sName = it.info?.fromAddress ?: ""
                        eName = it.info?.toAddress ?: ""
                        // A non-empty continuousOrder shows the chained-order status and remembers
                        // its id; otherwise the chained-order UI is hidden.
                        if (!TextUtils.isEmpty(it.info?.continuousOrder)) {
                            lianHuanOrderId = it.info?.continuousOrder ?: ""
                            customAddView?.showLianHuanStatus()
                        } else {
                            customAddView?.hideLianHuan()
                        }
                        try {
                            customAddView!!.updata(orderStatus, valuationType, sName, eName)

                            // Statuses 2, 3 and 4 each report driver state 3 with the order id and
                            // openOid to KPSDK; other statuses report nothing here.
                            if (orderStatus == 2) {
                                KPSDK.setDriverStatus(3, orderStatus, orderId, it.info?.openOid ?: "")
                            } else if (orderStatus == 3) {
                                KPSDK.setDriverStatus(3, orderStatus, orderId, it.info?.openOid ?: "")
                            } else if (orderStatus == 4) {
                                KPSDK.setDriverStatus(3, orderStatus, orderId, it.info?.openOid ?: "")
                            }
                         // Before boarding the route runs from the current location (0.0 when no
                         // location is available) to the pickup point. After boarding it runs from
                         // the pickup point to the destination, and the navigation restart happens
                         // only on the boarding transition.
                         if (orderStatus <4){
                             //未接到乘客：从当前位置导航到上车点
                             slatitude =
                                 if (KPSDK.getMapLocation() != null) KPSDK.getMapLocation().lat else 0.0
                             slongitude =
                                 if (KPSDK.getMapLocation() != null) KPSDK.getMapLocation().lng else 0.0
                             elatitude = it.info?.fromLat
                             elongitude = it.info?.fromLng
                         }else if (orderStatus == 4) {
                             //乘客已上车：从上车点导航到目的地
                             slatitude = it.info?.fromLat
                             slongitude = it.info?.fromLng
                             elatitude = it.info?.toLat
                             elongitude = it.info?.toLng
                             if (isNeedNviReset){
                                 restartNvi();
                             }

                         }
                        } catch (e: MqttException) {

                        }

                        callForOthersPhoneNumber = it.info?.passengerPhone ?: ""

                    }
                } else {
                    try {
                        KPSDK.setDriverStatus(1, 0, "", "")
                    } catch (e: MqttException) {

                    }


                    // Order finished: tags from the arguments are required non-null. The error
                    // LiveData is cleared as well, so a stale error is not shown later.
                    start(TravelEndFragment.newInstance(orderId, phoneNumber, freeCommission, tags!!))
                    mViewModel.mRunningOrderError.value = null
                }
                mViewModel.mRunningOrderSuccess.value = null
            }
        })
        // Error 110004 opens the login flow unless a LoginFragment is already on the stack; other
        // errors are shown as a toast.
        mViewModel.mRunningOrderError.observe(this, Observer<ResponseThrowable?> {
            if (it != null) {
                if (it.errorCode == 110004) {
                    //登录异常失效
                    if (findFragment(LoginFragment::class.java) == null) {
                        setLogin(it.errorMsg,_mActivity as FragmentActivity,this as SupportFragment)

                    }
                } else {
                    XToast.showCustomToast(_mActivity, it.errorMsg)
                }
            }
        })


        // The passenger upload config chooses the dialog. If a health code is required the health
        // dialog opens first, otherwise the plain boarding verification dialog does; each call
        // builds a new dialog instance.
        mViewModel.mpassengerUploadConfigSuccess.observe(
            this,
            Observer<passengerUploadConfigBean?> { passengerUploadConfigBean ->

                if (passengerUploadConfigBean != null) {
                    if (passengerUploadConfigBean.passengerHealthCode) {
                        showPassengerBoardingVerificationDialog2();
                        if (mPassengerhealthDialog != null && !mPassengerhealthDialog!!.isShowing) {
                            mPassengerhealthDialog!!.show()
                        }
                    } else {
                        showPassengerBoardingVerificationDialog();
                        if (mPassengerBoardingVerificationDialog != null && !mPassengerBoardingVerificationDialog!!.isShowing) {
                            mPassengerBoardingVerificationDialog!!.show()
                        }
                    }
                }
            })
        // If the config cannot be fetched, fall back to the plain verification dialog.
        mViewModel.mpassengerUploadConfigError.observe(
            this,
            Observer<ResponseThrowable?> { s ->
                if (s != null) {
                    showPassengerBoardingVerificationDialog();
                    if (mPassengerBoardingVerificationDialog != null && !mPassengerBoardingVerificationDialog!!.isShowing) {
                        mPassengerBoardingVerificationDialog!!.show()
                    }
                }
            })



        // Time of day becomes an HHmm integer, so 21:30 gives 2130 and 05:00 gives 500. Values
        // from 500 to 2200 inclusive count as daytime and anything else as night. cityType "true"
        // picks sounds "2" (day) or "1" (night), otherwise "4" or "3". The slider is then reset,
        // the order is refreshed and the value is consumed.
        mViewModel.mPassengerGetOnSuccess.observe(this, Observer<String?> {
            if (it != null) {
                if ("success" == it) {
                val simpleDateFormat = SimpleDateFormat("HHmm")
                var date = Calendar.getInstance().getTime();
                var minFormat = simpleDateFormat.format(date)
                var timeBeiJ = minFormat.toInt().toString()
                var currenTaim = timeBeiJ.toInt()-0;
                Log.e("tag", "语音播报")
                if ("true"==cityType){
                    if (currenTaim <= 2200&& currenTaim >= 500){
                        Log.e("sss", " 已接到乘客，非夜间时间~~~")
                        SoundManager.getInstance().playSoundWei("2", lastDigitsOfNumber, getContext())
                        Log.e("tag", "语音播报-疫情防控，非夜间时间~~~")
                    }else{
                        Log.e("sss", "已接到乘客，夜间时间~~~")
                        SoundManager.getInstance().playSoundWei("1", lastDigitsOfNumber, getContext())
                        Log.e("tag", "语音播报-疫情防控")
                    }
                }else{
                    Log.e("tag", "语音播报-没有加绿码提示")

                   if (currenTaim <= 2200&& currenTaim >= 500){
                        Log.e("sss", "已接到乘客，非夜间时间~~~")
                        SoundManager.getInstance().playSoundWei("4", lastDigitsOfNumber, getContext())
                    }else{
                        Log.e("sss", "已接到乘客，夜间时间~~~")
                        SoundManager.getInstance().playSoundWei("3", lastDigitsOfNumber, getContext())
                    }
                }
                if (mPassengerBoardingVerificationDialog != null) {
                    mPassengerBoardingVerificationDialog?.dismiss()
                }
                customAddView?.setprogress()
                mViewModel.getRunningOrder()

                mViewModel.mPassengerGetOnSuccess.value = null
                }

            }
        })

        // Boarding errors: 330016 re-fetches the upload config to reopen the right dialog, 330014
        // marks the entered number as wrong and keeps the dialog open, 330015 and all other codes
        // close both dialogs. Every branch then resets the overlay and slider and re-fetches the
        // running order.
        mViewModel.mPassengerGetOnError.observe(this, Observer<ResponseThrowable?> {
            if (it != null) {
                if (it.errorCode == 110004) {
                    //登录异常失效
                    if (findFragment(LoginFragment::class.java) == null ) {
                        setLogin(it.errorMsg,_mActivity as FragmentActivity,this as SupportFragment)
                    }
                } else if (it.errorCode == 330016) {
                    mViewModel.getpassengerUploadConfig(orderId)
                } else if (it.errorCode == 330014) {
                    XToast.showCustomToast(_mActivity, it.errorMsg)
                    mPassengerBoardingVerificationDialog?.setErrorTextStyle()
                } else if (it.errorCode == 330015) {
                    XToast.showCustomToast(_mActivity, it.errorMsg)
                    mPassengerBoardingVerificationDialog?.dismiss()
                    mPassengerhealthDialog?.dismiss()
                } else {
                    mPassengerBoardingVerificationDialog?.dismiss()
                    mPassengerhealthDialog?.dismiss()
                    XToast.showCustomToast(_mActivity, it.errorMsg)

                }
                customAddView?.updata(orderStatus, valuationType, sName, eName)
                customAddView?.setprogress()
                mViewModel.getRunningOrder()
                mViewModel.mPassengerGetOnError.value = null
            }
        })


        // Upload config for the photo: the STS token is stored first, then for types other than
        // 1003 and 1004 the compressed photo at originalPath1001 is uploaded on an IO thread, with
        // results reported to uploadOssSuccess.
        mViewModel.mThirdPartySuccess.observe(this, Observer<OssServiceConfigXBean?> {
            if (it != null) {
                //获取到文件上传配置信息
                AppOssUploadUtil.get().setSTSTokenBean(it.fileServiceConfig)

                val cateType = it.type
                if (cateType != 1003 && cateType != 1004) {
                    //文件上传
                    var filePath = ""
                    filePath = originalPath1001
                    val upLoadUtil = AppOssUploadUtil.get()
                    //上传结果回调的接口
                    upLoadUtil.setCallbackOss(this@CustomNviFragment)
                    upLoadUtil.setFilePath(filePath)
                    Flowable.just("").observeOn(Schedulers.io())
                        .subscribe { upLoadUtil.ossUploadImg(filePath) }
                }

                mViewModel.mThirdPartySuccess.value = null
            }
        })
        // After the health-code submission succeeds, the health dialog gives way to the number
        // verification dialog.
        mViewModel.mpassengerUploadSuccess.observe(this, Observer<String> {
            if (it != null) {
                mPassengerhealthDialog?.dismiss()
                showPassengerBoardingVerificationDialog()
                if (mPassengerBoardingVerificationDialog != null && !mPassengerBoardingVerificationDialog!!.isShowing) {
                    mPassengerBoardingVerificationDialog!!.show()
                }
            }
        })
        mViewModel.mpassengerUploadError.observe(this,Observer<ResponseThrowable> {

        })
        // driverRes false opens a dialog with the compensation amount and wait time, recreating it
        // each time. Its cancel button still continues to DriverCancelledFragment, call dials the
        // passenger and close only dismisses. driverRes true skips the dialog.
        mViewModel.mCanCancelSuccess.safeObserve(
            _mActivity,
            Observer<CanDriverCancelBean> { bean ->
                if (bean != null) {
                    if (!bean.driverRes) {
                        if (mWaitingForCompensationDialog != null) {
                            mWaitingForCompensationDialog!!.dismiss()
                            mWaitingForCompensationDialog = null
                        }
                        if (mWaitingForCompensationDialog == null) {
                            mWaitingForCompensationDialog = WaitingForCompensationDialog(
                                _mActivity,
                                bean.driverIrrAmount,
                                bean.waitTime
                            )
                        }
                        mWaitingForCompensationDialog?.setOnclickListener { view ->
                            if (view.id == R.id.tv_wfcf_cancel) {
                                mWaitingForCompensationDialog?.dismiss()
                                start(DriverCancelledFragment.newInstance(bean, cancelOrderId, isContinueOrder))
                            }
                            if (view.id == R.id.tv_wfcf_call_phone) {
                                Tools.callPhone(_mActivity, phoneNumber)
                            }
                            if (view.id == R.id.iv_wfcf_close) {
                                mWaitingForCompensationDialog?.dismiss()
                            }
                        }
                        if (mWaitingForCompensationDialog != null && !mWaitingForCompensationDialog!!.isShowing) {
                            mWaitingForCompensationDialog!!.show()
                        }
                    } else {
                        start(DriverCancelledFragment.newInstance(bean, cancelOrderId, isContinueOrder))
                    }
                    mViewModel.mCanCancelSuccess.value = null
                }
            })
        // Same 110004 login handling as the other error observers, followed by consuming the
        // value.
        mViewModel.mCanCancelError.safeObserve(
            _mActivity,
            Observer<ResponseThrowable> {
                if (it != null) {
                    if (it.errorCode == 110004) {
                        //登录异常失效
                        if (findFragment(LoginFragment::class.java) == null ) {
                            setLogin(it.errorMsg,_mActivity as FragmentActivity,this as SupportFragment)
                        }
                    } else {
                        XToast.showCustomToast(_mActivity, it.errorMsg)
                    }
                    mViewModel.mCanCancelError.value = null
                }
            })




    }

    /**
     * Local path of the compressed health-code photo, set in imgCompressSuccess and read when the
     * upload config arrives.
     */
    private var originalPath1001 = ""
    /**
     * Switches to the UI thread because the upload runs on an IO scheduler. Success only stores
     * the remote path; a first timeout is silent and a second consecutive one shows its message.
     */
    override fun uploadOssSuccess(callback: Int, msg: String, mpath: String) {
        _mActivity.runOnUiThread {
            if (AppOssUploadUtil.UPLOAD_FAILED == callback) {
                XToast.showCustomToast(_mActivity, msg)

            } else if (AppOssUploadUtil.UPLOAD_SUCCESS == callback) {
                path = mpath
            } else if (AppOssUploadUtil.UPLOAD_TIME_OUT == callback) {
                if (isAgain) {
                    XToast.showCustomToast(_mActivity, msg)
                    isAgain = false
                } else {
                    isAgain = true
                }
            } else {
                XToast.showCustomToast(_mActivity, "上传图片失败")

            }
        }
    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {

    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {

    }

    /**
     * The lifecycle calls onStart, onResume, onPause and onStop are forwarded to the navigation
     * root view when it exists.
     */
    override fun onStart() {
        super.onStart()
        if (layerRootDrive != null) {
            layerRootDrive?.onStart()
        }
    }

    override fun onResume() {
        super.onResume()
        if (layerRootDrive != null) {
            layerRootDrive!!.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (layerRootDrive != null) {
            layerRootDrive!!.onPause()
        }
    }

    override fun onStop() {
        super.onStop()
        if (layerRootDrive != null) {
            layerRootDrive!!.onStop()
        }
    }

    /**
     * Tear-down order: stop the view model's running-order work, destroy and unbind the overlay,
     * remove both layers, unregister the observer, stop TTS, unbind and stop navigation, and
     * finally clear handler messages, which ends the remaining-info loop.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (layerRootDrive != null) {
            layerRootDrive!!.onDestroy()
        }

        mViewModel.stopRunningOrderDisposable2()
        //导航视图销毁
        layerRootDrive?.onDestroy();
        //导航视图解绑
        customAddView?.unbindLayerRoot();
        if (layerRootDrive != null) {
            layerRootDrive!!.removeViewLayer(layerViewDrive)
            layerRootDrive!!.removeViewLayer(customAddView as NavigatorLayer<NavigatorDrive>)
        }
        if (navigatorDrive != null) {
            navigatorDrive!!.unregisterObserver(driveObserver)
            val ttsPlayer = navigatorDrive!!.getTTSPlayer()
            if (ttsPlayer is TTSPlayer) {
                ttsPlayer.stop()
            }
            //导航视图解绑
            navigatorDrive!!.unbindView(layerRootDrive)
            navigatorDrive!!.stopNavigation()
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Builds a new verification dialog on each call; dismissing it also hides the keyboard. The
     * entered number is stored for the voice prompt and sent with the current location in a
     * passengerGetOn request, whose result reaches mPassengerGetOnSuccess or mPassengerGetOnError.
     */
    private fun showPassengerBoardingVerificationDialog() {
        mPassengerBoardingVerificationDialog = PassengerBoardingVerificationDialog(requireContext())
        mPassengerBoardingVerificationDialog?.setOnDismissListener({ dialog: DialogInterface? ->
            mPassengerBoardingVerificationDialog?.dismiss()
            Tools.hideInputMethod(_mActivity)
        })
        mPassengerBoardingVerificationDialog?.setPassengerBoardingVerificationCallBack(object :
            GetPassengerBoardingVerificationCallBack {
            override fun setPhoneNumber(Number: String?) {
                if (Number != null) {
                    lastDigitsOfNumber = Number;
                }
                if (mViewModel != null)
                    mViewModel?.passengerGetOn(
                        OrderOptInfo(
                            false,
                            false,
                            orderId,
                            Number,
                            PointInfo(1, KPSDK.getMapLocation()?.lat,
                                KPSDK.getMapLocation()?.lng),
                            null,
                            null,
                            null,
                            null
                        )

                    )
            }

            override fun setPhoneError(phone: String?) {

            }

        })
    }

    /**
     * Health dialog: setHealth submits the temperature only after a photo path has been uploaded,
     * and setCamera opens the camera with request code 1002, whose result arrives in
     * onActivityResult.
     */
    private fun showPassengerBoardingVerificationDialog2() {
        mPassengerhealthDialog = PassengerhealthDialog(requireContext())
        mPassengerhealthDialog?.setOnDismissListener({ dialog: DialogInterface? ->
            mPassengerhealthDialog!!.dismiss()
            Tools.hideInputMethod(_mActivity)
        })
        mPassengerhealthDialog?.setPassengerBoardinghealthCallBack(object :
            GetPassengerBoardinghealthCallBack {
            override fun setHealth(temperature: String) {
                if (path == "") {

                    Toast.makeText(requireContext(), "请先上传乘客健康码", Toast.LENGTH_SHORT).show();
                } else {
                    mViewModel.getpassenger(orderId, path, temperature)
                }
            }

            override fun setCamera() {
                EasyPhotos.createCamera(this@CustomNviFragment)
                    .setFileProviderAuthority("com.ydzx.driver.fileprovider").start(1002);
            }

            override fun setHealthError(error: String) {

            }

        })
    }

    /**
     * Moving the slider fades the status and money text with alpha = 1 - progress / 100 * 3. For
     * example, progress 20 gives 0.4, and from 34 on the value is at or below zero and is not
     * applied.
     */
    fun initSeek() {
        customAddView?.seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                try {
                    val alpha = 1.0f - seekBar!!.progress.toFloat() / 100 * 3
                    if (alpha > 0) {
                        tv_oofb_order_status?.setAlpha(alpha)
                        tv_oofb_money?.setAlpha(alpha)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // A release at 80 or less snaps the slider back and does nothing. Above 80 the action
            // depends on status: 2 sends arrival at the pickup with far = true and the current
            // location, 3 fetches the boarding upload config, and 4 fetches other-fee config.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                try {
                    if (seekBar!!.progress <= 80) {
                        seekBar.progress = 0
                        return
                    } else {

                        if (orderStatus == 2) {
                            val value = OrderOptInfo()
                            value.orderId = orderId
                            value.far = true
                            val point = PointInfo()
                            point.gpsFlag = 1
                            point.lat = KPSDK.getMapLocation().lat
                            point.lng = KPSDK.getMapLocation().lng
                            value.point = point
                            mViewModel.arriveFromAddress(value)
                        } else if (orderStatus == 3) {
                            mViewModel.getpassengerUploadConfig(orderId)
                        } else if (orderStatus == 4) {
                            mViewModel.otherFeeConfig(
                                orderId
                            )

                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Receives arrival results by status string. Success refreshes the order. Error 330016 shows
     * the confirm dialog, 330007 and 330011 pop back to MainFragment, and 330015 is silent; every
     * error path ends by resetting the overlay and re-fetching the order.
     */
    @Subscribe
    fun OrderOptEvent(it: OrderOptEvent) {
        Log.w("OrderOptEvent", "OrderOptEvent==" + it.status)
        if (it.status == "mArriveFromAddressSuccess") {

            mConfirmPassengerBoardingDialog?.dismiss()
            customAddView?.setprogress()
            mViewModel.getRunningOrder()

        } else if (it.status == "mArriveFromAddressError") {
            mConfirmPassengerBoardingDialog?.dismiss()
            if (it.error.errorCode == 110004) {
                //登录异常失效
                if (findFragment(LoginFragment::class.java) == null) {
                    setLogin(it.error.errorMsg,_mActivity as FragmentActivity,this as SupportFragment)
                }
            } else if (it.error.errorCode == 330016) {
                if (mConfirmPassengerBoardingDialog != null && !mConfirmPassengerBoardingDialog!!.isShowing) {
                    Log.w("mConfi", "mConfirmPassengerBoardingDialog=330016")
                    mConfirmPassengerBoardingDialog!!.show()
                }
            } else if (it.error.errorCode == 330007) {
                popTo(MainFragment::class.java, false)
            } else if (it.error.errorCode == 330011) {
                popTo(MainFragment::class.java, false)

            } else if (it.error.errorCode != 330015) {
                XToast.showCustomToast(_mActivity, it.error.errorMsg)

            }
            customAddView?.updata(orderStatus, valuationType, sName, eName)
            customAddView?.setprogress()
            mViewModel.getRunningOrder()
        }
    }

    override fun userEventBus(): Boolean {
        return true
    }

    /**
     * The dialog is created once and its listener is reset on each call. Confirm sends a new
     * arrival request with this order and the current location. This is the follow-up when the
     * slider's far = true request fails with 330016. Cancel only restores the overlay and slider.
     */
    fun showConfirmPassengerBoardingDialog() {
        if (mConfirmPassengerBoardingDialog == null) {
            mConfirmPassengerBoardingDialog =
                ConfirmPassengerBoardingDialog(requireContext())
        }
        Log.w("mConfi", "mConfirmPassengerBoardingDialog")
        mConfirmPassengerBoardingDialog?.setOnclickListener { it ->
            if (it.id == R.id.tv_cpbd_sure) {
                mConfirmPassengerBoardingDialog?.dismiss()

                mViewModel?.arriveFromAddress(
                    OrderOptInfo(
                        false,
                        false,
                        orderId,
                        null,
                        PointInfo(1,
                            KPSDK.getMapLocation()?.lat,
                            KPSDK.getMapLocation()?.lng),
                        null,
                        null,
                        null,
                        null
                    )
                )
            }

            if (it.id == R.id.tv_cpbd_cancel) {
                mConfirmPassengerBoardingDialog?.dismiss()
                customAddView!!.updata(orderStatus, valuationType, sName, eName)
                customAddView!!.setprogress()


            }
        }

    }

    /**
     * Live fare is shown only after boarding (status above 3) and for this order. totalFee is
     * divided by 100 and formatted with "0.00", so 1234 shows "12.34元"; a null fee throws and is
     * caught.
     */
    @Subscribe
    fun PriceResultEvent(it: RealtimePriceResponeBean) {
        //实时计费
        if (orderStatus > 3) {

            if (orderId == it.orderId) {
                try {
                    val totalFee = (it?.totalFee!! / 100.0f)
                    orderAmount1 = Tools.getDecimalF(totalFee, "0.00")

                    customAddView?.setmoney(orderAmount1 + "元")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Shows the compressed photo in the health dialog, remembers its path and requests upload
     * config for type 1001; the mThirdPartySuccess observer performs the upload.
     */
    override fun imgCompressSuccess(file: File?, type: Int) {
        Log.w("tencentnvi", "imgCompressSuccess")

        mPassengerhealthDialog?.setImg(file!!)
        originalPath1001 = file?.absolutePath.toString()
        mViewModel.getThirdParty(1001)

    }

    /**
     * resultCode -1 is Activity.RESULT_OK. The photo list is read from the EasyPhotos result extra
     * and handed to getLubanMethod with type 1001, the same code imgCompressSuccess uses when
     * requesting upload config.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.w("tencentnvi", "onActivityResult")

        if (-1 == resultCode) {
            Log.w("tencentnvi", "RESULT_OK")
            resultPhotos.clear()
            resultPhotos = data!!.getParcelableArrayListExtra("keyOfEasyPhotosResult") ?: ArrayList()
            getLubanMethod(1001, "driver_behavior")
        }
    }

    /**
     * Requires a non-zero destination; the start falls back to the current location when missing.
     * For example, start (0.0, 0.0) with a known destination plans from where the driver is now.
     * Without a destination it asks the driver to reopen navigation.
     */
    fun restartNvi() {
        if (elatitude != null && elatitude != 0.0 && elongitude != null && elongitude != 0.0) {

            if (slatitude == null || slatitude == 0.0 || slongitude == null || slongitude == 0.0) {
                slatitude =
                    if (KPSDK.getMapLocation() != null) KPSDK.getMapLocation().lat else 0.0
                slongitude =
                    if (KPSDK.getMapLocation() != null) KPSDK.getMapLocation().lng else 0.0
            }

            var it: LatLng = LatLng(slatitude!!, slongitude!!)
            var latLng: LatLng = LatLng(elatitude!!, elongitude!!)

            //开始查找路线并开启导航
            calculatePathAndStartNavi(it, latLng)
        } else {
            XToast.showToast(requireContext(), "未获取到经纬度，请重新进入导航")
        }
    }

    /**
     * naviScene is 2 in the delivery stage (type 1) and 1 otherwise. On success the current
     * guidance is stopped before the first returned route starts, which fires
     * onDidStartNavigation. Errors only show a toast, and a null plan is ignored.
     */
    private fun calculatePathAndStartNavi(
        startNaviLatLng: LatLng,
        endNaviLatLng: LatLng,
    ) {
        if (navigatorDrive == null) {
            return
        }
        val naviScene: Int = if (type == 1) {
            2
        } else {
            1
        }
        val planOptions =
            DriveRoutePlanOptions.newBuilder()
                .naviScene(naviScene)
                .build()
        val requester = RoutePlanRequester.newBuilder(NavRouteReqParam.TravelMode.TravelModeDriving)
            .start(
                NavSearchPoint(
                    startNaviLatLng.latitude,
                    startNaviLatLng.longitude
                )
            )
            .end(
                NavSearchPoint(
                    endNaviLatLng.latitude,
                    endNaviLatLng.longitude
                )
            )
            .options(planOptions)
            .build()
        navigatorDrive!!.searchRoute(
            requester,
            DriveRoutePlanRequestCallback { routePlan, error ->
                if (error != null) {
                    ToastUtil.show("算路错误" + error.message)
                    return@DriveRoutePlanRequestCallback
                }
                if (null == routePlan) {
                    return@DriveRoutePlanRequestCallback
                }
                val drive = navigatorDrive
                drive!!.stopNavigation()
                drive!!.startNavigation((routePlan!!.getRoutes()[0] as NavDriveRoute).routeId)
            }
        )
    }

    /**
     * Every call uploads through upRouteMT; orders on the "xd" channel additionally upload the
     * segment form through upRouteXD.
     */
    fun upRote(isplan: Int) {
        upRouteMT(isplan)

        if ("xd" == orderChannel) {
            upRouteXD(isplan)
        }

    }


    /**
     * Runs in GlobalScope, so it is not cancelled with the fragment. isplan 3 sends eventType
     * "ReRoute" with botId "5"; otherwise "FirstRoute" with botId "6" when isoncick is "issd",
     * else "4". Nothing is sent for an empty point list or a route whose distance or time is not
     * positive.
     */
    fun upRouteMT(isplan: Int) {
        GlobalScope.launch {
            try {
                if (navigatorDrive == null) {
                    return@launch
                }
                var startType = "FirstRoute"
                var botId = ""
                if (isplan == 3) {
                    botId = "5"
                    startType = "ReRoute"
                } else {
                    if (isoncick == "issd") {
                        botId = "6"
                    } else {
                        botId = "4"
                    }
                }
                var uplaodtype = type

                val list = arrayListOf<MapLatLng>()
                var route_tab = navigatorDrive!!.navRouteDataInfo.mainRoute.routePoints
                var route = navigatorDrive!!.navRouteDataInfo.mainRoute

                route_tab.forEach {
                    list.add(MapLatLng(it.latitude.toString(), it.longitude.toString()))
                }

                if (list.size == 0) return@launch
                if (route.distance <= 0 || route.time <= 0) {
                    Log.w("bd_nvi", "route_tab.length====route_tab.passTime")
                    return@launch
                }
                var routeLength = route.distance
                var routePassTime = route.time
                Log.e("upRoute", "upRoute==" + list)
                var routePassTimeStr = route.time.toString()
                Log.w("distance", "distance==" + routeLength)
                Log.w("duration", "duration==" + routePassTime)
                Log.w("durationStr", "durationStr==" + routePassTimeStr)
                var routePassPointStr = ""
                // Polyline is "lng,lat;" per point in route order, longitude first.
                list.forEach {
                    routePassPointStr += it.longitude.toString() + "," + it.latitude.toString() + ";"
                }
                var roadConditions = arrayListOf<PolyBean>()

                // A single road condition of status 1 spans the whole polyline by first and last
                // index; for example, 3 points give [0, 2].
                var tmc_index = intArrayOf(0, list.size - 1)

                roadConditions.add(PolyBean(1, tmc_index))
                Log.e("roadConditions", "roadConditions==" + roadConditions)
                var data = RouteData(
                    distance = routeLength,
                    duration = routePassTime,
                    polyline = routePassPointStr,
                    roadConditions = roadConditions
                )
                val currentTime = System.currentTimeMillis()
                val msg = LocBean(
                    direction = 0,
                    latitude = KPSDK.getMapLocation().lat,
                    longitude = KPSDK.getMapLocation().lng,
                    timeStamp = currentTime
                )
                val req = DriverLocationSyncReq(
                    data = data,
                    eventType = startType,
                    loc = msg,
                    plateNumber = vehicleNo,
                    routeType = uplaodtype,
                    time = currentTime
                )
                mViewModel.getuploadPathPoint("BD", orderId, list, req, botId)
                if (isplan == 3) {
                    Log.e("pianhang", "偏航上报！！")
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Builds one named line per route segment from the main route's point indexes. Like upRouteMT
     * it runs in GlobalScope, and it skips routes with non-positive distance or time. Exceptions
     * are printed, not reported.
     */
    fun upRouteXD(isplan: Int) {

        GlobalScope.launch {
            try {
                if (navigatorDrive == null) {
                    return@launch
                }
                val routeLineInfos = mutableListOf<RouteLineInfo>()
                var route_tab = navigatorDrive!!.navRouteDataInfo.mainRoute.routePoints
                val segmentItems =navigatorDrive!!.navRouteDataInfo.mainRoute.getSegmentItems();

                val route = navigatorDrive!!.navRouteDataInfo.mainRoute

                if (route.distance <= 0 || route.time <= 0) {
                    Log.w("bd_nvi", "route_tab.length====route_tab.passTime")
                    return@launch
                }
                var routeLength = route.distance
                var routePassTime = route.time


                for (segmentItem in segmentItems) {
                    val roadName = segmentItem.roadName // 分段道路名称
                    val roadNames = segmentItem.roadNames // 分段所有道路名称
                    val navigationPoints: MutableList<LocationPoint> =
                        ArrayList()
                    for (name in roadNames) {
                        val from = name.from
                        val to = name.to
                        for (i in from..to) {
                            if (i > 0 && i < route_tab.size) {
                                val next: LatLng = route_tab.get(i)
                                val point = LocationPoint(next.latitude, next.longitude)
                                navigationPoints.add(point)
                            }
                        }
                    }
                    val line = RouteLineInfo(points = navigationPoints, name = roadName)
                    routeLineInfos.add(line)
                }
                // This local shadows the field: the field's stage 0 (pickup) gives status code
                // 103, and any other stage gives 105.
                var type = 103
                if (0 == this@CustomNviFragment.type) {
                    //接单阶段上报路线
                    type = 103
                } else {
                    //送单阶段上报路线
                    type = 105
                }
                val message = UploadRouteLineMessage(
                    destination = eName,
                    distance = routeLength, duration = routePassTime,
                    orderId = orderId,
                    orderStatus = type,
                    steps = routeLineInfos,
                    timestamp = System.currentTimeMillis().toString()
                )
                mViewModel.uploadRouteLineXD(message)
            } catch (e:Exception){
                e.printStackTrace()
            }
        }

    }
}
