/*
 * Drives the screen a driver sees before starting a reserved ride. It shows the pickup and
 * drop-off details, draws a planned driving route on a Tencent map, and lets the driver start the
 * trip by dragging a slider past 80. Order data comes either as a YuyueOrderBean in the arguments
 * (type 2) or from MainViewModel.getRunningOrder. The LiveData observers set up in startObserve
 * fill the UI, report driver status to KPSDK and move on to DriverCancelledFragment,
 * TravelEndFragment or OrderOngoing1Fragment. The fragment is also the map's LocationSource.
 * Fields such as orderId, orderStatus, phoneNumber and goStartOrder are written by the observers
 * and read by the click handlers.
 */
package com.obnevio.general_framework.ui.fragment.main

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding

import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.quasavik.kplibrary.KPSDK
import com.obnevio.driver.R
import com.obnevio.general_framework.App
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.CanDriverCancelBean
import com.obnevio.general_framework.bean.RunningOrderBean
import com.obnevio.general_framework.bean.tags
import com.obnevio.general_framework.ui.dialog.CallPoliceDialog
import com.obnevio.general_framework.ui.dialog.PassengerBoardingVerificationDialog
import com.obnevio.general_framework.ui.dialog.PassengerhealthDialog
import com.obnevio.general_framework.ui.dialog.WaitingForCompensationDialog
import com.obnevio.general_framework.ui.fragment.authentication.ossuploadutils.AppOssUploadUtil
import com.obnevio.general_framework.ui.fragment.baidunai.MyOrientationListener
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.ui.fragment.order.bean.YuyueOrderBean
import com.obnevio.general_framework.util.DateUtils
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.viewmodel.MainViewModel
import com.obnevio.lib_base.widget.VerificationSeekBar
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.map.fusionlocation.model.TencentGeoLocation
import com.tencent.navix.api.NavigatorZygote
import com.tencent.navix.api.location.GeoLocationObserver
import com.tencent.navix.api.location.LocationApi
import com.tencent.navix.api.model.NavDriveRoute
import com.tencent.navix.api.model.NavError
import com.tencent.navix.api.model.NavRoutePlan
import com.tencent.navix.api.model.NavRouteReqParam
import com.tencent.navix.api.model.NavSearchPoint
import com.tencent.navix.api.navigator.NavigatorDrive
import com.tencent.navix.api.plan.DriveRoutePlanOptions
import com.tencent.navix.api.plan.DriveRoutePlanRequestCallback
import com.tencent.navix.api.plan.RoutePlanRequester
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.LocationSource
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationConfig
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle
import com.tencent.tencentmap.mapsdk.maps.model.Polyline
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions
import com.xzy.ui.xtoast.XToast
import com.galvolor.base.util.ToastUtil

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.math.max

import me.yokeyword.fragmentation.ISupportFragment

import org.eclipse.paho.client.mqttv3.MqttException

class YuyueOrderStartFragment: BaseImgFragment<MainViewModel, ViewDataBinding>(),
    LocationSource {

    private var bMap: TencentMap? = null
    private var mPassengerhealthDialog: PassengerhealthDialog? = null

    /**
     * Set from the "type" argument. Only the value 2 makes initView read the passed YuyueOrderBean
     * and lets the reserved-order observer change goStartOrder; any other value loads the order
     * through getRunningOrder.
     */
    private var type = 0
    private var yuyueBean: YuyueOrderBean? = null
    private var mWaitingForCompensationDialog: WaitingForCompensationDialog? = null

    var freeCommission: Boolean = false

    /**
     * Pickup and destination coordinates copied from the running order when its status is 1; the
     * route itself is drawn from the order bean, not from these fields.
     */
    private var fromLat: Double? = 0.0
    private var fromLng: Double? = 0.0
    private var toLat: Double? = 0.0
    private var toLng: Double? = 0.0
    var valuationType: Int? = null


    private var vehicleNo: String? = ""
    /**
     * Starts as the "orderId" argument and is overwritten by the bean's or running order's id. It
     * is the id sent to getCanCancel, startAppointOrder and the next fragments.
     */
    private var orderId: String = ""
    /**
     * Only the value 1 lets the slider start the trip. initView forces 1 for type 2, and the
     * running-order observer copies the server status.
     */
    private var orderStatus: Int? = 0
    /**
     * Number dialled by the phone button and by the compensation dialog. It is filled from the
     * bean's vphone or the running order's passengerPhone; when it is empty, the phone button
     * shows a toast instead of dialling.
     */
    private var phoneNumber: String = ""
    private var callForOthersPhoneNumber: String? = ""
    /**
     * Passed on with !! to TravelEndFragment and OrderOngoing1Fragment, so a null "tags" argument
     * throws when those screens open.
     */
    private var tags: ArrayList<tags>? = arrayListOf()


    /**
     * 麦设定义 定位相关变量
     */
    private var mapView: MapView? = null

    var iv_oofb_fixed_price: ImageView? = null

    var vsb_oofb_progress: VerificationSeekBar? = null
    var tv_oofb_money: TextView? = null
    var tv_oofb_order_status: TextView? = null

    var canDriverCancelBean: CanDriverCancelBean? = null

    /**
     * Becomes false when the server reports a different reserved order in progress. Nothing here
     * sets it back to true, so for this instance the slider then only shows a toast and resets.
     */
    private var goStartOrder: Boolean? =true

    private var mPassengerBoardingVerificationDialog: PassengerBoardingVerificationDialog? = null
    private var myOrientationListener: MyOrientationListener? = null
    private var mCallPoliceDialog: CallPoliceDialog? = null
    /**
     * Makes only the first fix after the view is built move the camera. onDestroyView sets it back
     * to true so a recreated view recentres again.
     */
    private var isFirstLoc = true
    private var mCurrentLat = 0.0
    private var mCurrentLon = 0.0
    private var mCurrentAccracy = 0f
    private var mXDirection = 0f
    private var mCurrentMode: Int? = null

    /**
     * Assigned in initNavi, which runs inside initMap. calculatePathAndDrawLine would throw an
     * uninitialized-property error if it ran before that.
     */
    private lateinit var navigatorDrive: NavigatorDrive
    private var routePolyline: Polyline? = null
    /**
     * Cached result of the last successful route search. While it is non-null, drawRouteAndMarker
     * redraws this plan instead of searching again, whatever points it is given.
     */
    private var navRoutePlan: NavRoutePlan<NavDriveRoute>? = null
    private var locationApi: LocationApi? = null
    /**
     * Supplied by the map in activate and cleared in deactivate. The observer below pushes each
     * fix to it, which moves the map's own-location marker.
     */
    private var locationChangedListener: LocationSource.OnLocationChangedListener? = null
    // 当前定位位置
    private val geoLocationObserver = object : GeoLocationObserver() {
        // Each fix is copied into the shared location object and the current-position fields. The
        // camera is centred only on the first fix, and every non-null fix is then forwarded to the
        // map listener. A null fix or a null inner location is ignored.
        override fun onGeoLocationChanged(tencentGeoLocation: TencentGeoLocation?) {
            super.onGeoLocationChanged(tencentGeoLocation)

            val location = tencentGeoLocation?.location
            if (location != null) {

                // The same Location instance is changed in place and reused for every fix. The
                // fix's direction goes into the bearing as a float.
                this@YuyueOrderStartFragment.location.latitude = location.latitude
                this@YuyueOrderStartFragment.location.longitude = location.longitude
                this@YuyueOrderStartFragment.location.accuracy = location.accuracy
                this@YuyueOrderStartFragment.location.bearing = location.direction.toFloat()

                mCurrentLat = location.latitude
                mCurrentLon = location.longitude
                mCurrentAccracy = location.accuracy

                if (isFirstLoc) {
                    isFirstLoc = false
                    setLocation()
                }

                locationChangedListener?.onLocationChanged(this@YuyueOrderStartFragment.location)
            }
        }
    }
    /**
     * This one Location object is given to the map on every update; only its fields change.
     */
    private var location = Location("LongPressLocationProvider")
    /**
     * Whenever the fragment is hidden or shown again, the start slider goes back to 0 so a partly
     * dragged slider is not left behind.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (view?.findViewById<VerificationSeekBar>(R.id.vsb_oof_progress) != null) {
            view?.findViewById<VerificationSeekBar>(R.id.vsb_oof_progress)?.progress = 0
        }

    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Status bar uses the layout background colour with dark text, and both system bars use
        // white with dark navigation icons. fitsSystemWindows keeps the content below the status
        // bar.
        ImmersionBar.with(this)
            .statusBarColor(com.ydzx.driver.R.color.bg_layout)     //状态栏颜色，不写默认透明色
            .barColor(com.galvolor.base.R.color.white)    // 顶部和底部状态栏颜色
            .navigationBarDarkIcon(true,0.2f)
            .statusBarDarkFont(true)   //true表示状态栏字体深色，false反之
            .fitsSystemWindows(true)
            .init()
    }

    /**
     * Tracks upload timeouts in pairs: the first timeout only sets it, and the second shows the
     * message and clears it. So a timeout toast appears on every second timeout.
     */
    private var isAgain = false

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {

    }

    var path = ""
    /**
     * Upload callbacks are moved onto the UI thread before toasts are shown or path is set. A
     * failure shows the given message, success stores the uploaded path, a timeout follows the
     * isAgain pairing, and any other code shows a generic failure toast.
     */
    override fun uploadOssSuccess(callback: Int, msg: String, mpath: String) {
        _mActivity.runOnUiThread {
            if (AppOssUploadUtil.UPLOAD_FAILED == callback) {
                XToast.showCustomToast(_mActivity,msg)
            } else if (AppOssUploadUtil.UPLOAD_SUCCESS == callback) {
                path = mpath
            } else if (AppOssUploadUtil.UPLOAD_TIME_OUT == callback) {//超时
                if (isAgain) {
                    XToast.showCustomToast(_mActivity,msg)
                    isAgain = false
                } else {
                    isAgain = true
                }
            } else {
                XToast.showCustomToast(_mActivity,"上传图片失败")
            }
        }
    }

    private var originalPath1001: String = ""

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {

    }

    /**
     * The map must be set up first because drawRouteAndMarker needs bMap and navigatorDrive. In
     * the type 2 branch the !! reads throw if the bean lacks the departure time, phone, id or
     * coordinates. Both branches then call getYuyueRunningOrder, whose observer decides
     * goStartOrder.
     */
    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            orderId = it.getString("orderId", "")
            // Copies the order id into a static field on AppOssUploadUtil, so uploads made from
            // here are tied to this order.
            AppOssUploadUtil.recordorderId = orderId
            type = it.getInt("type")
            tags = it.getSerializable("tags") as ArrayList<tags>?
        }
        initMap()
        showCallPoliceDialog()
        view?.findViewById<TextView>(R.id.tv_common_right)?.text = "取消订单"
        view?.findViewById<RelativeLayout>(R.id.rl_common_title)?.setBackgroundColor(resources.getColor(com.ydzx.driver.R.color.translucent))
        if (type == 2) {
            yuyueBean = arguments?.getSerializable("item") as YuyueOrderBean?


            if (yuyueBean != null) {
                view?.findViewById<TextView>(R.id.time_today_tv)!!.text = yuyueBean?.departureTime
                view?.findViewById<TextView>(R.id.jvli_time_today_tv)!!.text = reTime(yuyueBean?.departureTime!!)
                view?.findViewById<TextView>(R.id.tv_oof_from_bottom)!!.text = yuyueBean?.fromAddress
                view?.findViewById<TextView>(R.id.tv_oof_to_bottom)!!.text = yuyueBean?.toAddress
                phoneNumber = yuyueBean?.vphone!!
                // Fixing the status at 1 is what lets the slider's release handler call
                // startAppointOrder for a bean-driven screen.
                orderStatus = 1
                orderId = yuyueBean?.orderId!!
                view?.findViewById<TextView>(R.id.tv_oof_to)!!.text = yuyueBean?.fromAddress
                // The slider is shown only when rediff is true, which covers departures less than
                // an hour ahead and ones already past. Otherwise the "no hours" text replaces it.
                if (rediff(yuyueBean?.departureTime!!)) {
                    view?.findViewById<FrameLayout>(R.id.fl_oof_progress)!!.visibility = View.VISIBLE
                    view?.findViewById<TextView>(R.id.no_hours_tv)!!.visibility = View.GONE
                } else {
                    view?.findViewById<FrameLayout>(R.id.fl_oof_progress)!!.visibility = View.GONE
                    view?.findViewById<TextView>(R.id.no_hours_tv)!!.visibility = View.VISIBLE
                }
                drawRouteAndMarker(LatLng(yuyueBean?.fromLat!!,yuyueBean?.fromLng!!), LatLng(yuyueBean?.toLat!!,yuyueBean?.toLng!!))
            }
        } else {
            mViewModel.getRunningOrder()
        }
        mViewModel.getYuyueRunningOrder()
    }


    /**
     * The map and its location layer are built only once, while bMap is still null. mCurrentMode,
     * location setup and navigator creation run on every call.
     */
    private fun initMap() {
        if (bMap == null) {
            mapView = view?.findViewById<MapView>(R.id.fl_oof_route_map_bmapView)
            if (mapView != null) {
                bMap = mapView?.map
                val myLocationStyle = MyLocationStyle()
                myLocationStyle.icon(BitmapDescriptorFactory.fromResource(com.ydzx.driver.R.drawable.car_address))
                myLocationStyle.fillColor(resources.getColor(com.ydzx.driver.R.color.translucent))
                myLocationStyle.strokeColor(resources.getColor(com.ydzx.driver.R.color.translucent))
                // Location-layer options are built here together with this fragment as the
                // LocationSource, so the map calls activate and starts location updates.
                myLocationStyle.myLocationType(2)
                val myLocationConfig = MyLocationConfig.newBuilder()
                    .setLocationSource(this)
                    .setMyLocationEnabled(true)
                    .setMyLocationStyle(myLocationStyle)
                    .build()
                bMap?.setMyLocationConfig(myLocationConfig)
            }
        }
        mCurrentMode = 1
        initLocation()
        initNavi()
    }

    fun initLocation() {
        // Gets the navigation SDK's location API from the application context. activate also
        // fetches it again if it has been cleared.
        locationApi = NavigatorZygote.with(App.CONTEXT).locationApi()
        initOritationListener()
    }

    private fun initNavi() {
        // Creates the drive navigator used only for route searches in calculatePathAndDrawLine.
        navigatorDrive = NavigatorZygote.with(context)
            .navigator(NavigatorDrive::class.java)
    }

    /**
     * Places the camera on the current coordinates at zoom 18 with 45-degree tilt and rotation. It
     * is called only for the first location fix.
     */
    private fun setLocation() {
        val cameraPosition = CameraPosition(LatLng(mCurrentLat, mCurrentLon), 18f, 45f, 45f)
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
        bMap?.moveCamera(cameraUpdate)

    }

    /**
     * Applies another location config with only the car icon style set. It runs after the config
     * built in initMap, so this one is the last applied.
     */
    private fun initOritationListener() {
        val builder = MyLocationConfig.newBuilder()
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.icon(BitmapDescriptorFactory.fromResource(com.ydzx.driver.R.drawable.car_address))
        builder.setMyLocationStyle(myLocationStyle)
        builder.setLocationSource(this)
        builder.setMyLocationEnabled(true)
        val myLocationConfig = builder.build()
        bMap?.setMyLocationConfig(myLocationConfig)
    }
    /**
     * The dialog is created only once but its click listener is attached again on each call. The
     * call button dials the "emergentPhone" value saved in SpUtil with ACTION_CALL, and a missing
     * permission only prints the stack trace. Both buttons close the dialog.
     */
    private fun showCallPoliceDialog() {
        if (mCallPoliceDialog == null) {
            mCallPoliceDialog = CallPoliceDialog(_mActivity)
        }
        mCallPoliceDialog?.setOnclickListener { view ->
            if (view.id == com.ydzx.driver.R.id.btn_cpd_call) {
                try {
                    startActivity(Intent("android.intent.action.CALL", Uri.parse("tel:" + SpUtil.getString("emergentPhone", ""))))
                } catch (e: SecurityException) {
                    e.printStackTrace()
                }
                mCallPoliceDialog?.dismiss()
            }
            if (view.id == com.ydzx.driver.R.id.iv_cpd_close) {
                mCallPoliceDialog?.dismiss()
            }
        }
    }

    override fun getLayoutResId(): Int {

        return com.ydzx.driver.R.layout.fragment_order_ongoing_yuyue
    }

    /**
     * Each click stream is throttled to one event per second. The two dialling buttons pass
     * through RxPermissions, which emits true only if CALL_PHONE is granted. A denial shows a
     * toast and opens the app's settings page.
     */
    override fun initData() {
        view?.findViewById<ImageView>(R.id.iv_oof_call_police)?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)
            ?.compose(RxPermissions(this).ensure(Manifest.permission.CALL_PHONE))
            ?.subscribe {
                if (it) {
                    if (SpUtil.getString("emergentPhone", "") != null && SpUtil.getString("emergentPhone", "") != "") {
                        if (mCallPoliceDialog != null) {
                            if (!mCallPoliceDialog!!.isShowing) {
                                mCallPoliceDialog?.show()
                            }
                        }
                    } else {
                        XToast.showCustomToast(_mActivity,"未获取到紧急报警号码")
                    }
                } else {
                    XToast.showCustomToast(_mActivity,"未授予权限")
                    getAppDetailSettingIntent()
                }
            }
        view?.findViewById<TextView>(R.id.tv_common_right)?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)
            ?.subscribe {
                // Only asks the server whether the driver may cancel; what happens next is decided
                // by the mCanCancelSuccess observer in startObserve.
                mViewModel.getCanCancel(orderId)
            }
        view?.findViewById<LinearLayout>(R.id.iv_oof_phone)?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)
            ?.compose(RxPermissions(this).ensure(Manifest.permission.CALL_PHONE))
            ?.subscribe {
                if (it) {
                    if (phoneNumber != null && phoneNumber != "") {
                        try {
                            startActivity(Intent("android.intent.action.CALL", Uri.parse("tel:$phoneNumber")))
                        } catch (e: SecurityException) {
                            e.printStackTrace()
                        }
                    } else {
                        XToast.showCustomToast(_mActivity,"未获取到乘客号码")
                    }
                } else {
                    XToast.showCustomToast(_mActivity,"未授予权限")
                    getAppDetailSettingIntent()
                }

            }
        // The !! makes initData throw if the layout has no start slider.
        view?.findViewById<VerificationSeekBar>(R.id.vsb_oof_progress)!!
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    try {
                        val progress = seekBar?.progress!!
                        // The status text, fare and fixed-price icon fade over the first third of
                        // the slider. At 10 the alpha is 0.7 and at 33 it is 0.01. From 34 up the
                        // result is not positive, so the views keep their last alpha.
                        val alpha = 1 - progress.toFloat() / 100 * 3
                        if (alpha > 0) {
                            view?.findViewById<TextView>(R.id.tv_oof_order_status)?.alpha = alpha
                            view?.findViewById<TextView>(R.id.tv_oof_money)?.alpha = alpha
                            view?.findViewById<ImageView>(R.id.iv_oof_fixed_price)?.alpha = alpha
                        }
                    } catch (e: Exception) {

                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                @SuppressLint("MissingPermission")
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    try {
                        // Releasing above 80 counts as a confirmed start; anything at or below 80
                        // snaps back to 0. Only orderStatus 1 reacts, and the pickup position sent
                        // to startAppointOrder is KPSDK's current map location as text.
                        if (seekBar?.progress!! > 80) {
                            when (orderStatus) {
                                1 -> {
                                    if (goStartOrder != true){
                                        XToast.showToast(requireContext(),"其他行程进行中，完成后再开始此行程")
                                        view?.findViewById<VerificationSeekBar>(R.id.vsb_oof_progress)?.progress = 0
                                        return
                                    }
                                    Log.w("tagss","预约单开始行程")
                                    mViewModel.startAppointOrder(
                                        orderId,
                                        KPSDK.getMapLocation().lat.toString(),
                                        KPSDK.getMapLocation().lng.toString(),
                                    )
                                }
                            }
                        } else {
                            seekBar?.progress = 0
                        }
                    } catch (e: Exception) {
                    }
                }
            })
        // Goes back to MainFragment and keeps it, closing this screen and any above it.
        view?.findViewById<LinearLayout>(R.id.ll_common_back)?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)
            ?.subscribe {
                popTo(MainFragment::class.java,false)
            }
    }

    /**
     * Clearing the error value stops a stale error from being delivered again when the view is
     * rebuilt. Dialogs and the route line are removed, and isFirstLoc is reset for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.mRunningOrderError.value = null
        mViewModel.stopDisposable()
        myOrientationListener?.stop()
        mPassengerhealthDialog?.dismiss()
        mPassengerBoardingVerificationDialog?.dismiss()
        routePolyline?.remove()

        isFirstLoc = true

    }

    @SuppressLint("MissingPermission")
    override fun startObserve() {
        super.startObserve()
        // Each handled result is set back to null so it is not handled a second time on
        // re-observation. When driverRes is false, any old compensation dialog is discarded and a
        // new one is built with the amount and wait time. When it is true, the screen goes
        // straight to DriverCancelledFragment.
        mViewModel.mCanCancelSuccess.safeObserve(_mActivity) {
            if (it != null) {
                canDriverCancelBean = it
                canDriverCancelBean?.let { cancelBean ->
                    if (!cancelBean.driverRes) {
                        mWaitingForCompensationDialog?.let {
                            it.dismiss()
                            mWaitingForCompensationDialog = null
                        }
                        if (mWaitingForCompensationDialog == null) {
                            mWaitingForCompensationDialog = WaitingForCompensationDialog(
                                _mActivity,
                                cancelBean.driverIrrAmount,
                                cancelBean.waitTime
                            )
                        }
                        mWaitingForCompensationDialog?.setOnclickListener { view ->
                            if (view.id == com.ydzx.driver.R.id.tv_wfcf_cancel) {
                                mWaitingForCompensationDialog?.dismiss()
                                // Only the dialog's cancel button goes on to the cancellation
                                // screen; close just dismisses the dialog and the call button
                                // dials the passenger.
                                start(DriverCancelledFragment.newInstance(cancelBean, orderId) as ISupportFragment)
                            }
                            if (view.id == com.ydzx.driver.R.id.tv_wfcf_call_phone) {
                                Tools.callPhone(_mActivity, phoneNumber)
                            }
                            if (view.id == com.ydzx.driver.R.id.iv_wfcf_close) {
                                mWaitingForCompensationDialog?.dismiss()
                            }
                        }
                        if (mWaitingForCompensationDialog != null) {
                            if (!mWaitingForCompensationDialog!!.isShowing) {
                                mWaitingForCompensationDialog?.show()
                            }
                        }
                    } else {
                        start(DriverCancelledFragment.newInstance(cancelBean, orderId) as ISupportFragment)
                    }
                }
                mViewModel.mCanCancelSuccess.value = null
            }
        }
        mViewModel.mCanCancelError.safeObserve(_mActivity) {
            if (it != null) {
                // Error code 110004 sends the driver to login, but only if a LoginFragment is not
                // already in the stack. Every other error is shown as a toast.
                if (it.errorCode == 110004) {
                    if (findFragment(LoginFragment::class.java) == null) {
                        setLogin(it.errorMsg, _mActivity, this)
                    }
                } else {
                    XToast.showCustomToast(_mActivity,it.errorMsg)
                }
                mViewModel.mCanCancelError.value = null
            }
        }
        // An order with an empty or null id is ignored. For a valid one, statuses 2, 3 and 4 are
        // reported to KPSDK, and a failing MQTT call is ignored. Then status 0 returns to the main
        // screen, 1 fills the start-trip UI and draws the route, and 5 opens TravelEndFragment.
        // Any other status only updates the stored fields.
        mViewModel.mRunningOrderSuccess.observe(this) {
            if (it != null) {
                if (it.info != null) {
                    it.info?.let {us ->
                        if (us.orderId != null && us.orderId != "") {
                            runningOrderBean = us
                            orderId = us.orderId
                            orderStatus = us.orderStatus
                            valuationType = us.valuationType
                            freeCommission = us.freeCommission
                            if (us.vehicleNo != "" && us.vehicleNo != null) {
                                vehicleNo = us.vehicleNo
                            }
                            try {
                                if (orderStatus == 2 || orderStatus == 3) {
                                    KPSDK.setDriverStatus(3, orderStatus!!, orderId, us.openOid ?: "")
                                } else if (orderStatus == 4) {
                                    KPSDK.setDriverStatus(3, orderStatus!!, orderId, us.openOid ?: "")
                                }
                            } catch (e: MqttException) {
                            }
                            if (us.passengerPhone != null && us.passengerPhone !="") {
                                callForOthersPhoneNumber = us.passengerPhone
                            } else {
                                callForOthersPhoneNumber = ""
                            }
                            // The passenger phone is copied into phoneNumber only in the status 1
                            // branch; other statuses keep the earlier number.
                            when (orderStatus) {
                                0 -> {
                                    popTo(MainFragment::class.java,false)
                                }
                                1 -> {
                                    view?.findViewById<TextView>(R.id.tv_common_title)!!.text = "开始行程"
                                    view?.findViewById<View>(R.id.include_oof_title)!!.visibility = View.VISIBLE
                                    view?.findViewById<LinearLayout>(R.id.cl_oof_title)!!.visibility = View.VISIBLE
                                    view?.findViewById<ConstraintLayout>(R.id.rl_oof_top)!!.visibility = View.VISIBLE
                                    view?.findViewById<TextView>(R.id.tv_oof_rceive)!!.visibility = View.GONE
                                    view?.findViewById<RelativeLayout>(R.id.rl_oof_wait_leave)!!.visibility = View.GONE
                                    view?.findViewById<TextView>(R.id.tv_oof_to)!!.text = us.fromAddress
                                    phoneNumber = us.passengerPhone
                                    view?.findViewById<TextView>(R.id.tv_oof_from_bottom)!!.text = us.fromAddress
                                    view?.findViewById<TextView>(R.id.tv_oof_to_bottom)!!.text = us.toAddress
                                    view?.findViewById<TextView>(R.id.time_today_tv)!!.text = us.departureTime
                                    view?.findViewById<TextView>(R.id.jvli_time_today_tv)!!.text = reTime(us.departureTime!!)
                                    fromLat = us.fromLat
                                    fromLng = us.fromLng
                                    toLat = us.toLat
                                    toLng = us.toLng
                                    view?.findViewById<ConstraintLayout>(R.id.cl_oof_pick_up_passengers)!!.visibility = View.VISIBLE
                                    view?.findViewById<TextView>(R.id.tv_oof_order_status)!!.text = "开始行程，去接乘客"
                                    // Resets the slider's look and position so a previous drag or
                                    // start attempt does not stay visible after a refresh.
                                    view?.findViewById<VerificationSeekBar>(R.id.vsb_oof_progress)!!.progressDrawable =
                                        resources.getDrawable(com.ydzx.driver.R.drawable.bg_forgotpassword_seekbar)
                                    view?.findViewById<VerificationSeekBar>(R.id.vsb_oof_progress)!!.thumb = resources.getDrawable(
                                        com.ydzx.driver.R.drawable.bg_seekbar_thumb
                                    )
                                    view?.findViewById<VerificationSeekBar>(R.id.vsb_oof_progress)!!.thumbOffset = 0
                                    view?.findViewById<VerificationSeekBar>(R.id.vsb_oof_progress)?.progress = 0
                                    view?.findViewById<TextView>(R.id.tv_common_right)?.visibility = View.VISIBLE
                                    drawRouteAndMarker(LatLng(us.fromLat, us.fromLng), LatLng(us.toLat, us.toLng))
                                }
                                5 -> {
                                    start(TravelEndFragment.newInstance(us.orderId, phoneNumber, us.freeCommission, tags!!) as ISupportFragment)
                                    mViewModel.mRunningOrderSuccess.value = null
                                    mViewModel.mRunningOrderError.value = null
                                }
                            }
                        }
                    }
                } else {
                    // A response with no order info marks the driver free in KPSDK and opens the
                    // end-of-trip screen with the values already held.
                    try {
                        KPSDK.setDriverStatus(1, 0, "", "")
                    } catch (e: MqttException) {
                    }
                    start(TravelEndFragment.newInstance(orderId, phoneNumber, freeCommission, tags!!) as ISupportFragment)
                    mViewModel.mRunningOrderError.value = null
                }
                mViewModel.mRunningOrderSuccess.value = null
            }
        }
        mViewModel.mRunningOrderError.observe(this) {
            if (it != null) {
                if (it.errorCode == 110004) {
                    if (findFragment(LoginFragment::class.java) == null) {
                        setLogin(it.errorMsg, _mActivity, this)
                    }
                } else {
                    XToast.showCustomToast(_mActivity,it.errorMsg)
                }
            }
        }
        // Only type 2 screens react. If the server's reserved running order is a different one,
        // starting this order is blocked through goStartOrder.
        mViewModel.myuyueRunningOrderSuccess.observe(this) {
            if (it != null && type == 2 && it.info != null) {
                if(it.info?.orderId != orderId){
                    goStartOrder = false
                }
            }
        }

        // After a successful start, this fragment is popped and the ongoing-order screen is opened
        // for the same order id.
        mViewModel.startAppointOrderSuccess.observe(this) {
            pop()
            start(OrderOngoing1Fragment.newInstance(orderId, tags!!) as ISupportFragment)

        }

        // A failed start always returns the slider to 0, even when no error object is given.
        mViewModel.startAppointOrderError.observe(this) {
            view?.findViewById<VerificationSeekBar>(R.id.vsb_oof_progress)?.progress = 0
            if (it != null) {
                XToast.showCustomToast(_mActivity,it.errorMsg)
            }
        }

    }
    /**
     * Every overlay is removed first, including markers and lines from earlier draws. Then either
     * a new route search starts or the cached plan is redrawn.
     */
    private fun drawRouteAndMarker(startLatLng: LatLng, endLatLng: LatLng) {
        bMap?.clearAllOverlays()

        if (navRoutePlan == null) {
            // 计算路线规划
            calculatePathAndDrawLine(startLatLng, endLatLng)
        } else {
            drawDriveLine()
        }

    }

    /**
     * The request asks for a driving route from start to end. The callback shows the error and
     * leaves navRoutePlan null, so the next draw searches again. On success it caches the plan,
     * then updates the distance label and draws the line.
     */
    private fun calculatePathAndDrawLine(startLatLng: LatLng, endLatLng: LatLng) {
        // 定义算路方案
        val options = DriveRoutePlanOptions.newBuilder().apply { naviScene(1) }.build()
        // 创建算路请求器
        val requester = RoutePlanRequester.newBuilder(NavRouteReqParam.TravelMode.TravelModeDriving).start(
            NavSearchPoint(
                startLatLng.latitude,
                startLatLng.longitude
            )
        ).end(
            NavSearchPoint(
                endLatLng.latitude,
                endLatLng.longitude
            )
        ).options(options).build()
        // 通过标准算路接口请求路线规划
        navigatorDrive.searchRoute(requester, object : DriveRoutePlanRequestCallback {
            override fun onResult(navRoutePlan: NavRoutePlan<NavDriveRoute>?, e: NavError?) {
                if (e != null) {
                    ToastUtil.show("算路错误" + e.message)
                    return
                } else if (navRoutePlan != null) {
                    // 获取路线规划结果
                    this@YuyueOrderStartFragment.navRoutePlan = navRoutePlan
                    setUI()
                    drawDriveLine()
                }
            }
        })
    }
    /**
     * Distance and time come from the first route only. A distance over 1000 is shown in
     * kilometres, so 2500 gives "2.5公里", while 1000 or less stays in metres, so 800 gives "800米".
     * The time is multiplied by 60 before formatting, and a null result becomes empty text.
     */
    private fun setUI() {
        if (navRoutePlan != null) {
            val routeLength = navRoutePlan!!.routes[0].distance
            val routeTime = navRoutePlan!!.routes[0].time
            val disStance: String = if (routeLength > 1000) {
                (routeLength.toDouble() / 1000).toString() + "公里"
            } else {
                "$routeLength" + "米"
            }
            var totalTime = DateUtils.formatDuringBySecond(routeTime * 60)
            if (totalTime == null) {
                totalTime = ""
            }
            view?.findViewById<TextView>(R.id.tv_oof_mileage_new)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.tv_oof_mileage_new)?.text = disStance + "   " + totalTime

        }
    }
    /**
     * Does nothing until both the route plan and the map exist. The route's first point list must
     * not be empty, because the first and last points are read directly.
     */
    private fun drawDriveLine() {
        if (navRoutePlan == null || bMap == null) {
            return
        }
        addStartAndEndMarker()
        // 获取路线上的点的集合
        val routePointList: List<LatLng> = navRoutePlan!!.routes[0].routePoints
        val polylineOptions = PolylineOptions()
        polylineOptions.addAll(routePointList)
            .lineCap(true)
            .color(Color.GREEN)
            .width(25f)
            .borderColor(Color.RED)
            .borderWidth(5f)
        routePolyline = bMap!!.addPolyline(polylineOptions)

        // 以起终点的中点为中心，按两点跨度缩放
        val start = routePointList[0]
        val end = routePointList[routePointList.size - 1]
        val cameraUpdateBoundingBox = LatLng((start.latitude + end.latitude)/2,(start.longitude + end.longitude)/2)
        // The camera is centred on the midpoint of the route's first and last points. It zooms to
        // 92 percent of the level that fits both points, with a floor of 1, so a fitted level of
        // 15 becomes 13.8 and leaves some margin.
        moveTo(cameraUpdateBoundingBox,max((bMap?.getZoomToSpanLevel(start,end) ?: 10f)*0.92f,1f))
    }
    /**
     * Moves the camera straight, with no animation, flat and facing north; the zoom defaults to 10
     * when no level is given.
     */
    private fun moveTo(latLng: LatLng, zoomLevel: Float = 10f) {
        val cameraPosition = CameraPosition(latLng, zoomLevel, 0f, 0f)
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
        bMap?.moveCamera(cameraUpdate)
    }


    /**
     * Markers are placed on the route's first and last points, which may differ slightly from the
     * requested coordinates. Both are flat and draggable.
     */
    private fun addStartAndEndMarker() {
        val element = navRoutePlan!!.routes[0].routePoints
        val startLatLng = element[0]
        val endLatLng = element[element.size - 1]
        // 起点图标
        val startBD: BitmapDescriptor = BitmapDescriptorFactory.fromResource(com.ydzx.driver.R.drawable.amap_start)
        // 终点图标
        val endBD: BitmapDescriptor = BitmapDescriptorFactory.fromResource(com.ydzx.driver.R.drawable.amap_end)
        val startOptions = MarkerOptions(startLatLng).icon(startBD).draggable(true).flat(true).alpha(1f)
        val endOptions = MarkerOptions(endLatLng).icon(endBD).draggable(true).flat(true).alpha(1f)
        bMap?.addMarker(startOptions)
        bMap?.addMarker(endOptions)
    }
    /**
     * The map calls this once the layer is enabled with this fragment as its location source.
     * Fixes are requested every 1000 ms. If locationApi is null, as it is after deactivate or
     * before initLocation, it is obtained here first.
     */
    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener?) {
        // This listener is what geoLocationObserver forwards each fix to.
        locationChangedListener = onLocationChangedListener
        if (locationApi == null) {
            locationApi = NavigatorZygote.with(App.CONTEXT).locationApi()
        }
        if (locationApi != null) {

            locationApi!!.addLocationObserver(geoLocationObserver, 1000)

        }

    }
    private var runningOrderBean: RunningOrderBean? = null
    /**
     * Clearing locationApi means the next activate fetches it again before adding the observer.
     */
    override fun deactivate() {
        locationApi?.removeLocationObserver(geoLocationObserver)
        locationApi = null
        locationChangedListener = null
    }
    /**
     * The orientation listener is started before super.onStart; the map view then follows each
     * fragment lifecycle step through its matching call.
     */
    override fun onStart() {
        myOrientationListener?.start()
        super.onStart()
        mapView?.onStart()
    }
    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }
    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
    }



    /**
     * Only a RESULT_OK result is handled, and the !! means a null result intent throws. The
     * selected photos replace resultPhotos, and compression is started with code 1001; its result
     * comes back in imgCompressSuccess.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.w("order1", "onActivityResult")
        if (Activity.RESULT_OK == resultCode) {
            resultPhotos.clear()
            resultPhotos = data!!.getParcelableArrayListExtra("keyOfEasyPhotosResult")?: arrayListOf()
            getLubanMethod(1001,"driver_behavior")
        }
    }
    /**
     * The compressed image is shown in the health dialog if one exists; in that case a null file
     * throws. The file path is stored as text, so a null file gives "null" when there is no
     * dialog, and then getThirdParty is requested with code 1001.
     */
    override fun imgCompressSuccess(file: File?, type: Int) {
        if (mPassengerhealthDialog != null) {
            mPassengerhealthDialog!!.setImg(file!!)
        }
        originalPath1001 = file?.absolutePath.toString()
        mViewModel.getThirdParty(1001)
    }

    companion object {
        /**
         * Used for the type 2 flow: the bean passed as item is what initView reads to fill the
         * screen without a server call.
         */
        fun newInstance(orderId: String, tags: ArrayList<tags>, item: YuyueOrderBean, type: Int): YuyueOrderStartFragment {
            val args = Bundle()
            val fragment = YuyueOrderStartFragment()
            args.putString("orderId", orderId)
            args.putSerializable("item", item)
            args.putSerializable("tags", tags)
            args.putInt("type",type)
            fragment.arguments = args
            return fragment
        }
        /**
         * Builds the screen without an order bean. With a type of 2, initView then finds no item,
         * leaves the details unfilled and calls only getYuyueRunningOrder.
         */
        fun newInstance(orderId: String, tags: ArrayList<tags>,type:Int): YuyueOrderStartFragment {
            val args = Bundle()
            val fragment = YuyueOrderStartFragment()
            args.putString("orderId", orderId)
            args.putSerializable("tags", tags)
            args.putInt("type",type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Returns the time left until the given "yyyy-MM-dd HH:mm:ss" moment, measured from now. A
     * departure 1 day, 2 hours and 5 minutes ahead gives "(距1天2小时5分)". A moment at or before now
     * gives "已超时", and text that cannot be parsed gives an empty string.
     */
    fun reTime(etime: String): String {
        var backTime = ""
        var diff: Long
        var hours: Long
        var min: Long
        val mFormat1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            // 获得两个时间的毫秒时间差异
            val date = Date(System.currentTimeMillis())
            val c1: Date = mFormat1.parse(etime) as Date
            val c2: Date = date
            diff = c1.time - c2.time
            val totalDiff = diff
            val day = diff / (1000 * 60 * 60 * 24) // 计算差多少天
            diff %= 1000 * 60 * 60 * 24
            hours = diff / (1000 * 60 * 60) // 计算差多少小时
            diff %= 1000 * 60 * 60
            min = diff / (1000 * 60) // 计算差多少分钟

            Log.w("-=-", "剩余: " + day + "天" + hours + "小时" + min + "分")
            backTime = if (totalDiff > 0) {
                "(距$day" + "天" + "$hours" + "小时" + min + "分)"
            } else {
                "已超时"
            }
        } catch (e: Exception) {
            val message = e.message
            Log.e("-=-", message ?: "")
        }
        return backTime
    }

    /**
     * True when the moment is less than an hour ahead. 30 minutes ahead gives 0 days and 0 hours,
     * so the result is true, while 2 hours ahead gives false. A past moment yields zero or
     * negative parts and so also returns true, and unparseable text returns false.
     */
    fun rediff(etime: String): Boolean {
        var diff: Long
        var hours: Long
        val mFormat1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            val date = Date(System.currentTimeMillis())
            val c1: Date = mFormat1.parse(etime) as Date
            val c2: Date = date
            diff = c1.time - c2.time
            val day = diff / (1000 * 60 * 60 * 24) // 计算差多少天
            diff %= 1000 * 60 * 60 * 24
            hours = diff / (1000 * 60 * 60) // 计算差多少小时
            return day < 1 && hours < 1
        } catch (e: Exception) {
            val message = e.message
            Log.e("-=-", message ?: "")
            return false
        }
    }

}
