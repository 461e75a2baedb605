/*
 * Drives the driver's screen for a running order: status panels, a slide-to-act control, passenger
 * and route markers on a Tencent map, and chat, call, cancel and chained-order controls. Each
 * getRunningOrder result reaches observeRunningOrderInfo, which copies the order into fields,
 * reports driver status through KPSDK, restyles the views and, once per route phase, plans and
 * draws a route that opens navigation the first time. Slider actions answer through LiveData or
 * EventBus handlers that reset the slider and fetch the order again. As the map's LocationSource,
 * activate also writes AMap fixes to KPSDK, which route planning and order actions read.
 */
package com.obnevio.general_framework.ui.fragment.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.AMap
import com.galvolor.base.util.ToastUtil
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.huantansheng.easyphotos.EasyPhotos
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.App
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.BroadcastReceiveBean
import com.obnevio.general_framework.bean.CanDriverCancelBean
import com.obnevio.general_framework.bean.ChangeEndEvent
import com.obnevio.general_framework.bean.DriverConfirmChangeEndPoint
import com.obnevio.general_framework.bean.OrderMessage
import com.obnevio.general_framework.bean.PassengerLocationInfo
import com.obnevio.general_framework.bean.RealtimePriceResponeBean
import com.obnevio.general_framework.bean.RunningOrderBean
import com.obnevio.general_framework.bean.RunningOrderInfo
import com.obnevio.general_framework.bean.tags
import com.obnevio.general_framework.event.CancelContinueOrderEvent
import com.obnevio.general_framework.event.CloseNaviEvent
import com.obnevio.general_framework.event.ContinueOrderEvent
import com.obnevio.general_framework.event.OrderOptEvent
import com.obnevio.general_framework.event.OtherFeeConfigEvent
import com.obnevio.general_framework.interfaces.GetPassengerBoardingVerificationCallBack
import com.obnevio.general_framework.interfaces.GetPassengerBoardinghealthCallBack
import com.obnevio.general_framework.net.info.OrderOptInfo
import com.obnevio.general_framework.net.info.PointInfo
import com.obnevio.general_framework.ui.activity.message.OrderMessageActivity
import com.obnevio.general_framework.ui.activity.message.OrderMessageEvent
import com.obnevio.general_framework.ui.dialog.CallPoliceDialog
import com.obnevio.general_framework.ui.dialog.ConfirmPassengerBoardingDialog
import com.obnevio.general_framework.ui.dialog.PassengerBoardingVerificationDialog
import com.obnevio.general_framework.ui.dialog.PassengerhealthDialog
import com.obnevio.general_framework.ui.dialog.RecordTipDialog
import com.obnevio.general_framework.ui.dialog.WaitingForCompensationDialog
import com.obnevio.general_framework.ui.fragment.authentication.ossuploadutils.AppOssUploadUtil
import com.obnevio.general_framework.ui.fragment.baidunai.CustomNviFragment
import com.obnevio.general_framework.ui.fragment.baidunai.MyOrientationListener
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.util.OnclickUtils
import com.obnevio.general_framework.util.PermissionsUtils
import com.obnevio.general_framework.util.SoundManager
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.viewmodel.MainViewModel
import com.obnevio.lib_base.network.ResponseThrowable
import com.obnevio.lib_base.widget.VerificationSeekBar
import com.quasavik.kplibrary.KPSDK
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.map.fusionlocation.model.TencentGeoLocation
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.navix.api.NavigatorZygote
import com.tencent.navix.api.location.GeoLocationObserver
import com.tencent.navix.api.location.LocationApi
import com.tencent.navix.api.model.NavDriveRoute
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
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationConfig
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle
import com.tencent.tencentmap.mapsdk.maps.model.Polyline
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions
import com.xzy.ui.xtoast.XToast
import com.ydzx.driver.R
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_order_ongoing1.*
import org.eclipse.paho.client.mqttv3.MqttException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 订单进行中Fragment
 *
 * Fragment for an order in progress. It mirrors the running order's status in the title, the
 * bottom panel, the slide control and the map route, and reports the driver state over the SDK.
 * It observes boarding verification, health code, upload and error results, and starts the
 * recording service.
 */
class OrderOngoing1Fragment :
    BaseImgFragment<MainViewModel, ViewDataBinding>(),
    LocationSource {

    /**
     * The tv_oofb, vsb_oofb and iv_oofb fields are bound only inside getCustomView from the
     * custom_map_bottom layout, so they stay null until it runs; PriceResultEvent and the bottom
     * slider reach them through null-checked calls.
     */
    private var tv_oofb_order_status: TextView? = null
    private var tv_oofb_money: TextView? = null
    private var mapView: MapView? = null
    private var iv_oofb_fixed_price: ImageView? = null
    /**
     * Obtained once in initMap from the map view; every use goes through a null check, so map work
     * is skipped while it is null.
     */
    private var bMap: TencentMap? = null //定义Map引用
    private var vsb_oofb_progress: VerificationSeekBar? = null
    /**
     * Latest order info copied by observeRunningOrderInfo; its orderId, rather than the orderId
     * field, goes into the arrive and get-on requests.
     */
    private var runningOrderBean: RunningOrderBean? = null//正在进行的订单
    /**
     * Plate number, kept at its last non-empty value because empty or null values from a
     * running-order result are skipped; startNvi hands it to CustomNviFragment.
     */
    private var vehicleNo=""//车牌号
    /**
     * Formatted fare from PriceResultEvent, e.g. a totalFee of 1234 becomes 12.34; it stays empty
     * until the first price event and is passed to ExpenseConfirmationFragment.
     */
    private var orderAmount1=""
    /**
     * Filled by the verification dialog's setPhoneNumber callback and read by the voice prompt
     * played after a successful get-on.
     */
    private var lastDigitsOfNumber= "" //乘客手机号后四位

    /**
     * Route end point: the pickup point while orderStatus is below 4, the destination from status
     * 4 on, and the new destination after onEndChanged; startNvi refuses to plan while either
     * value is 0.0.
     */
    var elatitude = 0.0
    var elongitude = 0.0
    /**
     * Pricing mode from the order: 0 hides the price icon, 1 shows fixed_price_icon and 2 shows
     * cash_order_icon, in both the main panel and getCustomView.
     */
    private var valuationType: Int? = null

    /**
     * Destination name, set for status 4 and after an end-point change, then shown in tv_oof_to by
     * onEndChanged.
     */
    var ename= ""

    // 定时获取乘客位置
    private val handler = object : Handler() {
        // Each PASSENGER_LOCATION message runs one poll, and getPassengerLocation posts the next
        // message 5000 ms later, forming a loop that continues while the status is below 4;
        // onDestroyView removes pending messages to end it.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == PASSENGER_LOCATION) {
                getPassengerLocation()
            }
        }
    }
    /**
     * Receives Tencent navigation fixes once activate has registered it, copies each fix into the
     * single reused location object and the mCurrent fields, centres the camera on the first fix
     * only, and then hands that same object to the listener the map passed to activate.
     */
    private val geoLocationObserver = object : GeoLocationObserver() {
        override fun onGeoLocationChanged(tencentGeoLocation: TencentGeoLocation?) {
            super.onGeoLocationChanged(tencentGeoLocation)
            tencentGeoLocation?.location?.let {
                location!!.latitude = it.latitude
                location!!.longitude = it.longitude
                location!!.accuracy = it.accuracy
                location!!.bearing = it.direction.toFloat()
                mCurrentLat = it.latitude
                mCurrentLon = it.longitude
                mCurrentAccracy = it.accuracy
                if (isFirstLoc) {//第一次定位移动到中心
                    isFirstLoc = false
                    setLocation()
                }
                locationChangedListener?.onLocationChanged(location)
            }
        }
    }
    /**
     * Set from the fragment arguments in initView and overwritten with the server's id by each
     * running-order result; used for polling, chat, cancel checks, and for matching price and
     * end-point events.
     */
    private var orderId = ""

    private var myOrientationListener: MyOrientationListener? = null

    /**
     * 定位监听
     */
    private var locationChangedListener: LocationSource.OnLocationChangedListener? = null//位置监听回调

    /**
     * 定位点
     */
    private var location: Location =
        Location("LongPressLocationProvider")


    /**
     * 是否第一次定位
     */
    private var isFirstLoc = true

    /**
     * Holds the string form of mCityType or mCityTypeErrorLookCode; the get-on voice prompt
     * compares it with true and startNvi passes it to navigation.
     */
    private var cityType: String = ""

    /**
     * 腾讯定位服务
     */
    private var locationApi: LocationApi? = null//用来添加/移除定位监听

    /**
     * 驾车导航
     */
    private lateinit var navigatorDrive: NavigatorDrive

    /**
     * 路线规划
     */
    private var navRoutePlan: NavRoutePlan<NavDriveRoute>? = null

    // 用户电话
    private var phoneNumber = ""

    /**
     * 当前定位类型
     */
    private var mCurrentMode: Int? = null

    /**
     * Accuracy of the latest Tencent fix, copied alongside the coordinates below.
     */
    private var mCurrentAccracy: Float = 0f

    /**
     * 经纬度
     */
    private var mCurrentLat = 0.0
    /**
     * Driver coordinates from the Tencent observer, sent with every passenger-location poll;
     * before the first fix they are 0.0, so the poll started from initView sends 0.0, 0.0.
     */
    private var mCurrentLon = 0.0

    private var callForOthersPhoneNumber: String? = ""


    /**
     * Route start point: the driver's KPSDK position while below status 4, the pickup point from
     * status 4 on; onEndChanged draws its new route from here.
     */
    var slatitude = 0.0
    var slongitude = 0.0
    /**
     * 是否是最上层的覆盖物
     */
    private var isOneUpPoint = true

    /**
     * The running-order handler lives here and takes the fragment as a parameter, so every field
     * it touches is written through that reference.
     */
    companion object {
        @JvmStatic
        fun newInstance(orderId: String, list: ArrayList<tags>): OrderOngoing1Fragment {
            // Arguments are read back in initView under the same keys, orderId and tags.
            val fragment = OrderOngoing1Fragment()
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            bundle.putSerializable("tags", list)
            fragment.arguments = bundle
            return fragment
        }

        // 根据进行中订单信息上报司机状态，并更新界面和路线
        private fun observeRunningOrderInfo(
            fragment: OrderOngoing1Fragment,
            viewModel: MainViewModel,
            it: RunningOrderInfo?
        ) {
            // A null result changes nothing, not even the LiveData. An info block with a null or
            // empty orderId skips every update and only clears mRunningOrderSuccess at the end,
            // while a missing info block is handled as the order having ended.
            it?.let { it ->
                if (it.info != null) {
                    if (it.info?.orderId != null && it.info?.orderId != "") {
                        fragment.runningOrderBean = it.info
                        fragment.orderId = it.info?.orderId ?: ""
                        fragment.orderStatus = it.info?.orderStatus
                        fragment.valuationType = it?.info?.valuationType
                        fragment.freeCommission = it.info?.freeCommission!!
                        if (it?.info?.vehicleNo != "" && it?.info?.vehicleNo != null) {
                            fragment.vehicleNo = it?.info?.vehicleNo!!
                        }
                        // A non-empty continuousOrder marks a chained order: its id is stored and
                        // the status label shown; otherwise the whole chained-order area is
                        // hidden.
                        if (!TextUtils.isEmpty(it.info?.continuousOrder)) {
                            fragment.lianHuanOrderId = it.info?.continuousOrder ?: ""
                            fragment.showLianHuanStatus()
                        } else {
                            fragment.hideLianHuan()
                        }
                        // Statuses 2, 3 and 4 report the same first argument 3 with the current
                        // status, order id and openOid, empty when null; other statuses report
                        // nothing. An MqttException is swallowed so the view update below still
                        // runs.
                        try {
                            when (fragment.orderStatus) {
                                2 -> {
                                    KPSDK.setDriverStatus(
                                        3,
                                        fragment.orderStatus!!,
                                        fragment.orderId,
                                        it?.info?.openOid ?: ""
                                    )
                                }
                                3 -> {
                                    KPSDK.setDriverStatus(
                                        3,
                                        fragment.orderStatus!!,
                                        fragment.orderId,
                                        it?.info?.openOid ?: ""
                                    )
                                }
                                4 -> {
                                    KPSDK.setDriverStatus(
                                        3,
                                        fragment.orderStatus!!,
                                        fragment.orderId,
                                        it?.info?.openOid ?: ""
                                    )
                                }
                            }
                        } catch (e: MqttException) {
                            // 忽略上报异常
                        }


                        if (it?.info?.passengerPhone != null && it?.info?.passengerPhone != "") {
                            fragment.callForOthersPhoneNumber = it?.info?.passengerPhone
                        } else {
                            fragment.callForOthersPhoneNumber = ""
                        }

                        // Status 0 returns to MainFragment. Statuses 1 and 2 show the pickup
                        // address on top and the arrive-at-pickup slider; 3 hides the top route
                        // bar, shows tv_oof_rceive and switches to the verification slider; 4
                        // shows the destination, hides the pickup panel and cancel button and sets
                        // the price icon; 5 opens TravelEndFragment. Each branch that stays here
                        // resets slider progress to 0, and any other value leaves the views as
                        // they are.
                        when (fragment.orderStatus) {
                            0 -> {
                                fragment.popTo(MainFragment::class.java, false)
                            }
                            1 -> {
                                fragment.view?.findViewById<TextView>(R.id.tv_common_title)!!
                                    .setText("去接乘客")
                                fragment.view?.findViewById<LinearLayout>(R.id.cl_oof_title)!!
                                    .setVisibility(View.VISIBLE)
                                fragment.view?.findViewById<View>(R.id.include_oof_title)!!
                                    .setVisibility(View.VISIBLE)
                                fragment.view?.findViewById<ConstraintLayout>(R.id.rl_oof_top)!!
                                    .setVisibility(View.VISIBLE)
                                fragment.view?.findViewById<TextView>(R.id.tv_oof_rceive)!!
                                    .setVisibility(View.GONE)
                                fragment.view?.findViewById<RelativeLayout>(R.id.rl_oof_wait_leave)!!
                                    .setVisibility(View.GONE)
                                fragment.view?.findViewById<TextView>(R.id.tv_oof_to)!!
                                    .setText(it?.info?.fromAddress)
                                // The passenger phone is refreshed in statuses 1 to 4; the call
                                // buttons and the compensation dialog dial this value.
                                fragment.phoneNumber = it?.info?.passengerPhone ?: ""
                                //底部
                                fragment.view?.findViewById<TextView>(R.id.tv_oof_from_bottom)!!
                                    .setText(it?.info?.fromAddress)
                                fragment.view?.findViewById<TextView>(R.id.tv_oof_to_bottom)!!
                                    .setText(it?.info?.toAddress)
                                fragment.view?.findViewById<ConstraintLayout>(R.id.cl_oof_pick_up_passengers)!!
                                    .setVisibility(View.VISIBLE)
                                fragment.view?.findViewById<TextView>(R.id.tv_common_right)
                                    ?.setVisibility(View.VISIBLE)
                                fragment.view?.findViewById<TextView>(R.id.tv_oof_order_status)!!
                                    .setText("到达上车点")
                                fragment.view?.findViewById<VerificationSeekBar>(R.id.vsb_oof_progress)!!
                                    .setProgressDrawable(fragment.resources.getDrawable(com.ydzx.driver.R.drawable.bg_forgotpassword_seekbar))
                                fragment.view?.findViewById<VerificationSeekBar>(R.id.vsb_oof_progress)!!
                                    .setThumb(fragment.resources.getDrawable(com.ydzx.driver.R.drawable.bg_seekbar_thumb))
                                fragment.view?.findViewById<VerificationSeekBar>(R.id.vsb_oof_progress)!!
                                    .setThumbOffset(0)
                                fragment.view?.findViewById<VerificationSeekBar>(R.id.vsb_oof_progress)
                                    ?.setProgress(0)
                            }
                            3 -> {
                                fragment.view?.findViewById<TextView>(R.id.tv_common_title)!!
                                    .setText("等待乘客上车")
                                fragment.view?.findViewById<View>(R.id.include_oof_title)!!
                                    .setVisibility(View.VISIBLE)
                                fragment.view?.findViewById<LinearLayout>(R.id.cl_oof_title)!!
                                    .setVisibility(View.VISIBLE)
                                fragment.view?.findViewById<ConstraintLayout>(R.id.rl_oof_top)!!
                                    .setVisibility(View.GONE)
                                fragment.view?.findViewById<TextView>(R.id.tv_oof_rceive)!!
                                    .setVisibility(View.VISIBLE)
                                fragment.view?.findViewById<RelativeLayout>(R.id.rl_oof_wait_leave)!!
                                    .setVisibility(View.GONE)
                                fragment.phoneNumber = it?.info?.passengerPhone ?: ""
                                //底部
                                fragment.view?.findViewById<TextView>(R.id.tv_oof_from_bottom)!!
                                    .setText(it?.info?.fromAddress)
                                fragment.view?.findViewById<TextView>(R.id.tv_oof_to_bottom)!!
                                    .setText(it?.info?.toAddress)
                                fragment.view?.findViewById<ConstraintLayout>(R.id.cl_oof_pick_up_passengers)!!
                                    .setVisibility(View.VISIBLE)
                                fragment.view?.findViewById<TextView>(R.id.tv_common_right)
                                    ?.setVisibility(View.VISIBLE)
                                fragment.view?.findViewById<TextView>(R.id.tv_oof_order_status)!!
                                    .setText("接到乘客,验证乘客信息")
                                fragment.view?.findViewById<VerificationSeekBar>(R.id.vsb_oof_progress)!!
                                    .setProgressDrawable(fragment.resources.getDrawable(com.ydzx.driver.R.drawable.bg_forgotpassword_seekbar2))
                                fragment.view?.findViewById<VerificationSeekBar>(R.id.vsb_oof_progress)!!
                                    .setThumb(fragment.resources.getDrawable(com.ydzx.driver.R.drawable.bg_seekbar_thumb2))
                                fragment.view?.findViewById<VerificationSeekBar>(R.id.vsb_oof_progress)!!
                                    .setThumbOffset(0)
                                fragment.view?.findViewById<VerificationSeekBar>(R.id.vsb_oof_progress)
                                    ?.setProgress(0)
                            }
                            2 -> {
                                fragment.view?.findViewById<TextView>(R.id.tv_common_title)!!
                                    .setText("去接乘客")
                                fragment.view?.findViewById<View>(R.id.include_oof_title)!!
                                    .setVisibility(View.VISIBLE)
                                fragment.view?.findViewById<LinearLayout>(R.id.cl_oof_title)!!
                                    .setVisibility(View.VISIBLE)
                                fragment.view?.findViewById<ConstraintLayout>(R.id.rl_oof_top)!!
                                    .setVisibility(View.VISIBLE)
                                fragment.view?.findViewById<TextView>(R.id.tv_oof_rceive)!!
                                    .setVisibility(View.GONE)
                                fragment.view?.findViewById<RelativeLayout>(R.id.rl_oof_wait_leave)!!
                                    .setVisibility(View.GONE)
                                fragment.view?.findViewById<TextView>(R.id.tv_oof_to)!!
                                    .setText(it?.info?.fromAddress)
                                fragment.view?.findViewById<TextView>(R.id.tv_common_right)
                                    ?.setVisibility(View.VISIBLE)
                                fragment.phoneNumber = it?.info?.passengerPhone ?: ""
                                //底部
                                fragment.view?.findViewById<TextView>(R.id.tv_oof_from_bottom)!!
                                    .setText(it?.info?.fromAddress)
                                fragment.view?.findViewById<TextView>(R.id.tv_oof_to_bottom)!!
                                    .setText(it?.info?.toAddress)
                                fragment.view?.findViewById<ConstraintLayout>(R.id.cl_oof_pick_up_passengers)!!
                                    .setVisibility(View.VISIBLE)
                                fragment.view?.findViewById<TextView>(R.id.tv_oof_order_status)!!
                                    .setText("到达上车点")
                                fragment.view?.findViewById<VerificationSeekBar>(R.id.vsb_oof_progress)!!
                                    .setProgressDrawable(fragment.resources.getDrawable(com.ydzx.driver.R.drawable.bg_forgotpassword_seekbar))
                                fragment.view?.findViewById<VerificationSeekBar>(R.id.vsb_oof_progress)!!
                                    .setThumb(fragment.resources.getDrawable(com.ydzx.driver.R.drawable.bg_seekbar_thumb))
                                fragment.view?.findViewById<VerificationSeekBar>(R.id.vsb_oof_progress)!!
                                    .setThumbOffset(0)
                                fragment.view?.findViewById<VerificationSeekBar>(R.id.vsb_oof_progress)
                                    ?.setProgress(0)
                            }
                            4 -> {
                                fragment.view?.findViewById<TextView>(R.id.tv_common_title)!!
                                    .setText("行程中")
                                fragment.view?.findViewById<LinearLayout>(R.id.cl_oof_title)!!
                                    .setVisibility(View.VISIBLE)
                                fragment.view?.findViewById<View>(R.id.include_oof_title)!!
                                    .setVisibility(View.VISIBLE)
                                fragment.view?.findViewById<ConstraintLayout>(R.id.rl_oof_top)!!
                                    .setVisibility(View.VISIBLE)
                                fragment.view?.findViewById<TextView>(R.id.tv_oof_rceive)!!
                                    .setVisibility(View.GONE)
                                fragment.view?.findViewById<RelativeLayout>(R.id.rl_oof_wait_leave)!!
                                    .setVisibility(View.GONE)
                                fragment.view?.findViewById<TextView>(R.id.tv_oof_to)!!
                                    .setText(it?.info?.toAddress)
                                fragment.phoneNumber = it?.info?.passengerPhone ?: ""
                                //底部
                                fragment.view?.findViewById<TextView>(R.id.tv_oof_from_bottom)!!
                                    .setText(it?.info?.fromAddress)
                                fragment.view?.findViewById<TextView>(R.id.tv_oof_to_bottom)!!
                                    .setText(it?.info?.toAddress)
                                fragment.view?.findViewById<ConstraintLayout>(R.id.cl_oof_pick_up_passengers)!!
                                    .setVisibility(View.GONE)
                                fragment.view?.findViewById<TextView>(R.id.tv_common_right)
                                    ?.setVisibility(View.GONE)
                                fragment.view?.findViewById<TextView>(R.id.tv_oof_order_status)!!
                                    .setText("到达目的地")
                                fragment.view?.findViewById<VerificationSeekBar>(R.id.vsb_oof_progress)!!
                                    .setProgressDrawable(fragment.resources.getDrawable(com.ydzx.driver.R.drawable.bg_forgotpassword_seekbar3))
                                fragment.view?.findViewById<VerificationSeekBar>(R.id.vsb_oof_progress)!!
                                    .setThumb(fragment.resources.getDrawable(com.ydzx.driver.R.drawable.bg_seekbar_thumb3))
                                fragment.view?.findViewById<VerificationSeekBar>(R.id.vsb_oof_progress)!!
                                    .setThumbOffset(0)
                                fragment.view?.findViewById<VerificationSeekBar>(R.id.vsb_oof_progress)
                                    ?.setProgress(0)
                                fragment.view?.findViewById<RelativeLayout>(R.id.cl_oof_record)
                                    ?.setVisibility(View.VISIBLE)
                                // A null or unlisted valuationType leaves the icon's current
                                // visibility and image unchanged.
                                if (fragment.valuationType != null && fragment.valuationType == 0) {
                                    fragment.view?.findViewById<ImageView>(R.id.iv_oof_fixed_price)
                                        ?.setVisibility(View.GONE)
                                } else if (fragment.valuationType != null && fragment.valuationType == 1) {
                                    fragment.view?.findViewById<ImageView>(R.id.iv_oof_fixed_price)
                                        ?.setVisibility(View.VISIBLE)
                                    fragment.view?.findViewById<ImageView>(R.id.iv_oof_fixed_price)
                                        ?.setImageResource(com.ydzx.driver.R.drawable.fixed_price_icon)

                                } else if (fragment.valuationType != null && fragment.valuationType == 2) {
                                    fragment.view?.findViewById<ImageView>(R.id.iv_oof_fixed_price)
                                        ?.setVisibility(View.VISIBLE)
                                    fragment.view?.findViewById<ImageView>(R.id.iv_oof_fixed_price)
                                        ?.setImageResource(com.ydzx.driver.R.drawable.cash_order_icon)
                                }
                            }
                            // Clearing both LiveData values keeps a later observer, for example
                            // after the view is recreated, from replaying this final result and
                            // opening TravelEndFragment again.
                            5 -> {
                                fragment.start(
                                    TravelEndFragment.newInstance(
                                        it?.info?.orderId ?: "",
                                        fragment.phoneNumber,
                                        it?.info?.freeCommission!!, fragment.tags!!
                                    )
                                )
                                (fragment.mViewModel as MainViewModel).mRunningOrderSuccess.value = null
                                (fragment.mViewModel as MainViewModel).mRunningOrderError.value = null
                            }
                        }
                        // Below status 4 the route runs from the driver's KPSDK position, or 0.0
                        // when none is stored, to the pickup point; from status 4 it runs from
                        // pickup to destination. currentRouteProcess makes each phase draw once:
                        // repeated status-2 results with GET_PASSENGER_ROUTE already set skip
                        // drawing, and moving to status 4 switches to SEND_PASSENGER_ROUTE and
                        // draws the new route.
                        if (fragment.orderStatus!! < 4) {
                            fragment.slatitude = if (KPSDK.getMapLocation() != null) {
                                KPSDK.getMapLocation().lat
                            } else {
                                0.0
                            }

                            fragment.slongitude = if (KPSDK.getMapLocation() != null) {
                                KPSDK.getMapLocation().lng
                            } else {
                                0.0
                            }
                            fragment.elatitude = it?.info!!.fromLat
                            fragment.elongitude = it?.info!!.fromLng
                            if (fragment.currentRouteProcess != fragment.GET_PASSENGER_ROUTE) {
                                fragment.currentRouteProcess = fragment.GET_PASSENGER_ROUTE
                                fragment.drawRouteAndMarker(
                                    LatLng(
                                        if (KPSDK.getMapLocation() != null) {
                                            KPSDK.getMapLocation().lat
                                        } else {
                                            0.0
                                        },
                                        if (KPSDK.getMapLocation() != null) {
                                            KPSDK.getMapLocation().lng
                                        } else {
                                            0.0
                                        }
                                    ),
                                    LatLng(
                                        it?.info!!.fromLat,
                                        it?.info!!.fromLng
                                    )
                                )
                            }
                        } else {
                            fragment.slatitude = it?.info!!.fromLat
                            fragment.slongitude = it?.info!!.fromLng
                            fragment.elatitude = it?.info!!.toLat
                            fragment.elongitude = it?.info!!.toLng
                            fragment.ename = it?.info!!.toAddress
                            if (fragment.currentRouteProcess != fragment.SEND_PASSENGER_ROUTE) {
                                fragment.currentRouteProcess = fragment.SEND_PASSENGER_ROUTE
                                fragment.drawRouteAndMarker(
                                    LatLng(
                                        it?.info!!.fromLat,
                                        it?.info!!.fromLng
                                    ),
                                    LatLng(
                                        it?.info!!.toLat,
                                        it?.info!!.toLng
                                    )
                                )
                            }
                        }
                    }

                } else {
                    // Without order info the driver is reported with arguments 1 and 0 and empty
                    // ids, and TravelEndFragment opens with the id, phone and commission flag
                    // cached from earlier results, since this response carries none of its own.
                    try {
                        KPSDK.setDriverStatus(
                            1,
                            0,
                            "",
                            ""
                        )
                    } catch (e: MqttException) {
                        // 忽略上报异常
                    }
                    fragment.start(
                        TravelEndFragment.newInstance(
                            fragment.orderId,
                            fragment.phoneNumber,
                            fragment.freeCommission, fragment.tags!!
                        )
                    )
                    (fragment.mViewModel as MainViewModel).mRunningOrderError.value = null
                }

                // Cleared after every non-null result so the same order is not processed again
                // when a new observer subscribes.
                viewModel.mRunningOrderSuccess.setValue(null)
            }
        }
    }

    // 订单状态小于4时轮询乘客位置，否则把乘客位置清零
    private fun getPassengerLocation() {
        // orderStatus starts at 0 and null is read as 0, so polling begins as soon as initView
        // calls this. Once a result sets status 4, the next tick stops rescheduling and passes
        // 0.0, 0.0, which removes the passenger marker without drawing a new one.
        if ((orderStatus ?: 0) < 4) {
            mViewModel.getPassengerLocation(orderId, mCurrentLat, mCurrentLon)
            handler.sendEmptyMessageDelayed(PASSENGER_LOCATION, GET_LOCATION_DELAY_TIME)
        } else {
            passengerLat = 0.0
            passengerLon = 0.0
            createPassengerLocationMarker(passengerLat ?: 0.0, passengerLon ?: 0.0)
        }
    }

    /**
     * When the fragment is shown again both route-phase markers are reset, so the next
     * running-order result counts as a new phase and re-plans the route instead of reusing
     * navRoutePlan.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            preRouteProcess=-1
            currentRouteProcess=NO_ROUTE
            mViewModel.getRunningOrder()
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarColor(com.ydzx.driver.R.color.bg_layout)
            .barColor(com.galvolor.base.R.color.white)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    /**
     * Guards the automatic navigation start in drawDriveLine and blocks the navigation button:
     * onNaviRequested returns while it is true, so manual navigation works only after the first
     * automatic start. initView and onDestroyView set it back to true.
     */
    private var isFirstToNvi=true
    /**
     * Order matters: arguments come first so orderId and tags exist, then tags and map setup,
     * where initMap creates navigatorDrive before any route request, then the chat flag request
     * and the first passenger-location poll. The three show calls only build dialogs and attach
     * listeners; none of them displays a dialog.
     */
    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            orderId = it.getString("orderId", "")
            // A bundle without tags yields null here, which initTags handles as having no tags.
            tags= it.getSerializable("tags") as ArrayList<tags>?
            AppOssUploadUtil.recordorderId = orderId
        }
        isFirstToNvi=true

        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_common_right)?.text = "取消订单"
        view?.findViewById<RelativeLayout>(com.obnevio.driver.R.id.rl_common_title)?.setBackgroundColor(resources.getColor(com.ydzx.driver.R.color.translucent))
        initTags()
        this.initMap()
        mViewModel.getChatEnable(orderId)
        this.getPassengerLocation()

        showConfirmPassengerBoardingDialog()


        showRecordTipDialog()


        showCallPoliceDialog()
        mViewModel.getTTsConfig()
    }
    /**
     * One tag fills the first chip, two tags fill both, and any other count, including null, hides
     * both chips. Colour strings go through Color.parseColor, which throws on a malformed value;
     * the catch then stops styling, so a chip keeps whatever was set before the failure.
     */
    private  fun  initTags(){
        try {
            if(tags?.size==1){
                view?.findViewById<TextView>(com.obnevio.driver.R.id.iv_order_item_tag_channel_tv_order_tg1)!!.visibility= View.VISIBLE
                view?.findViewById<TextView>(com.obnevio.driver.R.id.myd_oder_item_img_icon_tv_order_tg2)!!.visibility=View.GONE
                view?.findViewById<TextView>(com.obnevio.driver.R.id.iv_order_item_tag_channel_tv_order_tg1)!!.text=tags?.get(0)?.tag
                var gd = GradientDrawable()
                gd.shape = GradientDrawable.RECTANGLE
                // A 30-pixel corner radius on a rectangle gives a rounded pill background; each
                // chip gets its own drawable so their colours stay independent.
                gd.cornerRadius = 30f
                gd.setColor(Color.parseColor(tags?.get(0)?.backgroundColor))
                view?.findViewById<TextView>(com.obnevio.driver.R.id.iv_order_item_tag_channel_tv_order_tg1)!!.background = gd
                view?.findViewById<TextView>(com.obnevio.driver.R.id.iv_order_item_tag_channel_tv_order_tg1)!!.setTextColor(Color.parseColor(tags?.get(0)?.fontColor))

            }else if(tags?.size==2){
                view?.findViewById<TextView>(com.obnevio.driver.R.id.iv_order_item_tag_channel_tv_order_tg1)!!.visibility= View.VISIBLE
                view?.findViewById<TextView>(com.obnevio.driver.R.id.myd_oder_item_img_icon_tv_order_tg2)!!.visibility=View.VISIBLE
                view?.findViewById<TextView>(com.obnevio.driver.R.id.iv_order_item_tag_channel_tv_order_tg1)!!.text=tags?.get(0)?.tag
                view?.findViewById<TextView>(com.obnevio.driver.R.id.myd_oder_item_img_icon_tv_order_tg2)!!.text=tags?.get(1)?.tag

                var gd = GradientDrawable()
                gd.shape = GradientDrawable.RECTANGLE
                gd.cornerRadius = 30f
                gd.setColor(Color.parseColor(tags?.get(0)?.backgroundColor))
                view?.findViewById<TextView>(com.obnevio.driver.R.id.iv_order_item_tag_channel_tv_order_tg1)!!.setTextColor(Color.parseColor(tags?.get(0)?.fontColor))
                view?.findViewById<TextView>(com.obnevio.driver.R.id.iv_order_item_tag_channel_tv_order_tg1)!!.background = gd


                var gd1 = GradientDrawable()
                gd1.shape = GradientDrawable.RECTANGLE
                gd1.cornerRadius = 30f
                gd1.setColor(Color.parseColor(tags?.get(1)?.backgroundColor))
                view?.findViewById<TextView>(com.obnevio.driver.R.id.myd_oder_item_img_icon_tv_order_tg2)!!.setTextColor(Color.parseColor(tags?.get(1)?.fontColor))
                view?.findViewById<TextView>(com.obnevio.driver.R.id.myd_oder_item_img_icon_tv_order_tg2)!!.background = gd1
                view?.findViewById<TextView>(com.obnevio.driver.R.id.myd_oder_item_img_icon_tv_order_tg2)!!.setTextColor(Color.parseColor(tags?.get(1)?.fontColor))

            }else{
                view?.findViewById<TextView>(com.obnevio.driver.R.id.iv_order_item_tag_channel_tv_order_tg1)!!.visibility= View.GONE
                view?.findViewById<TextView>(com.obnevio.driver.R.id.myd_oder_item_img_icon_tv_order_tg2)!!.visibility=View.GONE

            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    /**
     * Tells DriverCancelledFragment whether the cancel is for a chained order;
     * onCancelOrderRequested sets it false and onLianHuanContinue sets it true before asking
     * whether the driver may cancel.
     */
    private var isContinueOrder: Boolean = false

    /**
     * Route phases: currentRouteProcess is the phase just requested, preRouteProcess the phase
     * navRoutePlan was computed for, with -1 meaning none; drawRouteAndMarker reuses the plan only
     * when the two match.
     */
    private var NO_ROUTE = 0
    private var currentRouteProcess = NO_ROUTE
    private var preRouteProcess = -1
    private val GET_PASSENGER_ROUTE = 1
    private val SEND_PASSENGER_ROUTE = 2

    /**
     * Handler message code for the passenger poll, the poll period of 5000 ms, and how long the
     * chained-order banner (8000 ms) and its cancel notice (5000 ms) stay visible.
     */
    private val PASSENGER_LOCATION = 10000
    private val GET_LOCATION_DELAY_TIME = 5000L
    private val delayTimes = 8000L
    private val delayTimesCancel = 5000L

    /**
     * Starts at 0, below the cutoff of 4, so the first getPassengerLocation call polls. It also
     * means changeEndPoint ignores end-point changes until a real status is set; status 4 is the
     * only one it accepts.
     */
    private var orderStatus: Int? = 0
    // 订单id
    private var cancelOrderId = ""
    /**
     * Id of the chained order, set from continuousOrder or a broadcast body; an empty value makes
     * the chained-order cancel click do nothing.
     */
    private var lianHuanOrderId = ""
    /**
     * Coordinates of the current passenger marker, with 0.0, 0.0 meaning none; onPassengerLocation
     * compares new results against these to skip redrawing an unchanged position.
     */
    private var passengerLat: Double? = 0.0
    private var passengerLon: Double? = 0.0
    /**
     * Removed by createPassengerLocationMarker before any new marker is added.
     */
    private var passengerMarker: Marker? = null
    /**
     * Last route line added; onDestroyView removes it, and drawRouteAndMarker clears all overlays
     * before each redraw so older lines do not pile up.
     */
    private var routePolyline: Polyline? = null

    /**
     * Most recent cancel-check result, captured by the compensation dialog's cancel button.
     */
    var canDriverCancelBean: CanDriverCancelBean? = null
    /**
     * Stored before changeEndPoint sends the request so onEndChanged can apply the new end point;
     * onEndChanged returns early when it is null.
     */
    private var changeEnd: ChangeEndEvent? = null //订单变更终点
    private var freeCommission: Boolean = false
    /**
     * Alternates on each upload timeout: the first timeout is silent and sets it, the second shows
     * the message and clears it.
     */
    private var isAgain: Boolean = false
    private var iv_oof_phone23: CardView? = null
    /**
     * Single timer shared by both chained-order notices; each new notice cancels the running one
     * so only the latest hide schedule fires.
     */
    private var timer: CountDownTimer? = null
    /**
     * Path of the compressed health-code photo; imgCompressSuccess sets it and the
     * mThirdPartySuccess observer uploads it.
     */
    private var originalPath1001 = ""
    // 乘客健康码图片路径
    var path: String = ""

    private var mRecordTipDialog: RecordTipDialog?=null
    private var mConfirmPassengerBoardingDialog: ConfirmPassengerBoardingDialog? = null//确认到达上车点弹窗
    /**
     * 报警弹窗
     */
    private var mCallPoliceDialog: CallPoliceDialog? = null
    private var mPassengerBoardingVerificationDialog: PassengerBoardingVerificationDialog? = null//乘客上车验证弹窗
    //乘客健康
    private var mPassengerhealthDialog: PassengerhealthDialog? = null
    /**
     * Rebuilt for each cancel check that returns driverRes false, so its amount and wait time
     * match the latest result.
     */
    private var mWaitingForCompensationDialog: WaitingForCompensationDialog? = null

    /**
     * Order tags from the arguments, passed on to the navigation, travel-end and expense screens.
     */
    private var tags : ArrayList<tags>? = null
    /**
     * 初始化Map
     */
    private fun initMap() {
        // The map is fetched only when bMap is null, so a repeated initView keeps the existing
        // map; location and navigation setup run every time.
        if (bMap == null) {
            mapView = view?.findViewById(com.obnevio.driver.R.id.fl_oof_route_map_bmapView)
            bMap = mapView?.map
        }
        mCurrentMode = 1

        initLocation()
        initNavi()
    }
    fun initLocation(){
        // Gets the Tencent location API from the application context; activate fetches it again
        // when deactivate has cleared it.
        locationApi = NavigatorZygote.with(App.CONTEXT).locationApi()
        initOritationListener()
    }

    //初始化导航
    private fun initNavi(){
        // Creates the drive navigator that startNvi and calculatePathAndDrawLine search routes
        // with; it is lateinit, so a route request before initView throws
        // UninitializedPropertyAccessException.
        navigatorDrive = NavigatorZygote.with(context).navigator(NavigatorDrive::class.java)
    }
    //普通路线规划
    private fun startNvi(isOnclick:String, isChangeEnd:Boolean = false){
        // Plans a route from the driver's KPSDK position to the current end point and, on success,
        // opens CustomNviFragment with the first route's id. If either point has a 0.0 coordinate,
        // e.g. no fix yet, only a toast is shown and nothing is requested. isOnclick is passed
        // through as given: issd from the button, zidong from the automatic start and the
        // end-point change.
        var slat = if (KPSDK.getMapLocation() != null) KPSDK.getMapLocation().lat else 0.0
        var slng = if (KPSDK.getMapLocation() != null) KPSDK.getMapLocation().lng else 0.0
        if (slat == 0.0 || slng == 0.0 || elatitude == 0.0 || elongitude == 0.0){
            XToast.showToast(requireContext(), "未获取到经纬度，请重新进入导航")
        }else{
            Log.w("slatlng","slat=="+slat+" slng=="+slng)
            Log.w("elatelng","elatitude=="+elatitude+" elongitude=="+elongitude)
            // 订单状态小于4时为0，否则为1，传给导航页面
            var type = 1
            // type is 0 before status 4 and 1 from then on, and isToStart maps it to naviScene 1
            // or 2, the same scene calculatePathAndDrawLine picks for the same status.
            if (orderStatus!! < 4) type = 0
            var isToStart = if (type == 1) 2 else 1
            var options = DriveRoutePlanOptions.newBuilder().naviScene(isToStart).build()
            val requester = RoutePlanRequester.newBuilder(NavRouteReqParam.TravelMode.TravelModeDriving)
                .start(NavSearchPoint(slat!!, slng!!))
                .end(NavSearchPoint(elatitude, elongitude))
                .options(options)
                .build()
            // A planning error shows a toast and stops; a plan whose first route has route points
            // opens navigation with the current order fields, while a null plan does nothing.
            navigatorDrive.searchRoute(requester,
                DriveRoutePlanRequestCallback { p0, p1 ->
                    if (p1 != null) {
                        ToastUtil.show("算路错误" +p1.message)
                        return@DriveRoutePlanRequestCallback
                    }
                    if (p0 != null) {
                        if ((p0.routes[0] as NavDriveRoute).routePoints!=null)
                            //开始导航
                            start(CustomNviFragment.newInstance(type, isOnclick, orderId, tags!!, orderStatus!!,valuationType!!,cityType,vehicleNo!!,(p0.routes[0] as NavDriveRoute).routeId,isChangeEnd))
                            }
                }
            )
        }
    }

    //设置定位
    private fun setLocation() {
        //将地图移到到最新定位位置
        val update = CameraUpdateFactory.newCameraPosition(CameraPosition(LatLng(mCurrentLat, mCurrentLon), 18f, 45f, 45f))
        // Centres the camera on the latest fix at zoom 18 with both angle arguments at 45; it runs
        // only for the first fix after isFirstLoc is reset.
        bMap?.moveCamera(update)
    }
    private fun initOritationListener() {
        // Styles the my-location marker with the car icon and transparent fill and stroke, and
        // sets this fragment as the map's location source, which is what makes the map call
        // activate and deactivate.
        val locationStyle = MyLocationStyle()
        locationStyle.icon(BitmapDescriptorFactory.fromResource(R.drawable.car_address))
        locationStyle.fillColor(resources.getColor(R.color.translucent))
        locationStyle.strokeColor(resources.getColor(R.color.translucent))
        locationStyle.myLocationType(2)
        val locationConfig = MyLocationConfig.newBuilder().setLocationSource(this).setMyLocationEnabled(true).setMyLocationStyle(locationStyle).build()
        bMap?.setMyLocationConfig(locationConfig)
    }

    //创建确认乘客上车弹窗并设置点击监听
    fun showConfirmPassengerBoardingDialog(){
        // The dialog is created once and reused; each call reattaches the listener. Confirm sends
        // arriveFromAddress with false as the second flag, where the slider sends true; cancel
        // restores the arrive-at-pickup text and slider so the driver can slide again.
        if (mConfirmPassengerBoardingDialog==null)
            mConfirmPassengerBoardingDialog= ConfirmPassengerBoardingDialog(_mActivity)
        mConfirmPassengerBoardingDialog?.apply {
            setOnclickListener {
                if (it.id == R.id.tv_cpbd_sure){
                    mConfirmPassengerBoardingDialog?.dismiss()
                    // PointInfo carries the KPSDK position, whose coordinates are null when no
                    // location is stored.
                    mViewModel.arriveFromAddress(OrderOptInfo(false, false, runningOrderBean?.orderId, null, PointInfo(1, KPSDK.getMapLocation()?.lat, KPSDK.getMapLocation()?.lng), null, null, null, null))
                }
                if (it.id == R.id.tv_cpbd_cancel) {
                    mConfirmPassengerBoardingDialog?.dismiss()
                    view!!.findViewById<TextView>(com.obnevio.driver.R.id.tv_oof_order_status).text = "到达上车点"
                    view!!.findViewById<VerificationSeekBar>(com.obnevio.driver.R.id.vsb_oof_progress).progressDrawable = resources.getDrawable(R.drawable.bg_forgotpassword_seekbar)
                    view!!.findViewById<VerificationSeekBar>(com.obnevio.driver.R.id.vsb_oof_progress).thumb = resources.getDrawable(R.drawable.bg_seekbar_thumb)
                    view!!.findViewById<VerificationSeekBar>(com.obnevio.driver.R.id.vsb_oof_progress).thumbOffset = 0
                    view?.findViewById<VerificationSeekBar>(com.obnevio.driver.R.id.vsb_oof_progress)?.progress = 0
                }
            }
        }
    }
    //创建乘客上车验证弹窗并设置监听
    private fun showPassengerBoardingVerificationDialog(){
        // Builds a new dialog on every call and replaces the reference; callers then show it if it
        // is not already showing. The phone entered is stored for the voice prompt and sent in
        // passengerGetOn, whose outcome arrives in mPassengerGetOnSuccess or mPassengerGetOnError.
        mPassengerBoardingVerificationDialog = PassengerBoardingVerificationDialog(_mActivity)
        mPassengerBoardingVerificationDialog?.apply {
            setOnDismissListener {
                mPassengerBoardingVerificationDialog?.dismiss()
                Tools.hideInputMethod(_mActivity)
            }
            setPassengerBoardingVerificationCallBack(object : GetPassengerBoardingVerificationCallBack{
                override fun setPhoneError(error: String?) {
                }

                override fun setPhoneNumber(phone: String?) {
                    phone?.apply {
                        lastDigitsOfNumber = this
                    }
                    mViewModel.passengerGetOn(OrderOptInfo(false, false, runningOrderBean?.orderId, phone, PointInfo(1, KPSDK.getMapLocation()?.lat, KPSDK.getMapLocation()?.lng), null, null, null, null))
                }
            })
        }
    }

    /**
     * Builds the health-code dialog. setCamera opens the camera with request code 1002;
     * onActivityResult compresses the photo, imgCompressSuccess shows it and requests upload
     * credentials, mThirdPartySuccess uploads it, and uploadOssSuccess stores the uploaded path in
     * path. setHealth refuses to submit until path is non-empty, then sends it with the
     * temperature.
     */
    private fun showPassengerBoardingVerificationDialog2() {

        mPassengerhealthDialog = PassengerhealthDialog(_mActivity)
        mPassengerhealthDialog?.setOnDismissListener {
            mPassengerhealthDialog?.dismiss()
            Tools.hideInputMethod(_mActivity)

        }
        mPassengerhealthDialog?.setPassengerBoardinghealthCallBack(object :
            GetPassengerBoardinghealthCallBack {
            override fun setHealth(temperature: String?) {
                if (path == "") {
                    Toast.makeText(context, "请先上传乘客健康码", Toast.LENGTH_SHORT).show()
                    return
                }
                mViewModel.getpassenger(orderId, path, temperature!!)


            }

            override fun setHealthError(error: String?) {

            }

            override fun setCamera() {

                EasyPhotos.createCamera(this@OrderOngoing1Fragment)
                    .setFileProviderAuthority("com.ydzx.driver.fileprovider")

                    .start(1002)//requestCode
            }

        })

    }

    /**
     * Creates the recording tip dialog once and attaches a listener whose close button dismisses
     * it; onRecordTipRequested is what shows it.
     */
    private fun showRecordTipDialog() {
        if (mRecordTipDialog == null) {
            mRecordTipDialog = RecordTipDialog(_mActivity)
        }

        mRecordTipDialog?.setOnclickListener {
            if (it.id == com.ydzx.driver.R.id.iv_rtd_close) {
                mRecordTipDialog?.dismiss()
            }
        }
    }

    /**
     * The call button dials the number stored under emergentPhone with ACTION_CALL; a
     * SecurityException, thrown when CALL_PHONE is not granted, is printed and the dialog is still
     * dismissed.
     */
    private fun showCallPoliceDialog() {
        if (mCallPoliceDialog == null) {
            mCallPoliceDialog = CallPoliceDialog(_mActivity)

        }

        mCallPoliceDialog?.setOnclickListener {
            if (it.id == com.ydzx.driver.R.id.btn_cpd_call) {

                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_CALL, Uri.parse(
                                "tel:" + SpUtil.getString(
                                    "emergentPhone", ""
                                )
                            )
                        )
                    )
                } catch (e: SecurityException) {
                    e.printStackTrace()
                }

                mCallPoliceDialog?.dismiss()
            }
            if (it.id == com.ydzx.driver.R.id.iv_cpd_close) {
                mCallPoliceDialog?.dismiss()
            }
        }
    }


    /**
     * Wires what does not wait for a ViewModel result: global order events, throttled click
     * streams and the slider listener, then the observers for end-point changes, passenger
     * location, chat permission and unread count.
     */
    override fun initData() {


        // Maps the broadcast status string onto orderStatus: noOrder gives 0, formAddress 2,
        // arriveFromAddress 3 and any other string 4. Only the field changes here; views and route
        // follow on the next running-order result.
        OrderMessageEvent.orderMessageEvent.observe(this, Observer<String> { status ->

            orderStatus = if (status == "noOrder") {
                0
            } else if (status == "formAddress") {
                //司机已接单，等待上车
                2
            } else if (status == "arriveFromAddress") {
                //司机已到达上车点
                3
            } else {
                //行程开始
                4
            }

        })

        //订单继续计费
        ContinueOrderEvent.continueOrderEvent.observe(this) {

            // Continued billing turns the unit price and its label red, switches the unit to per
            // kilometre, shows the emergency button and changes the slider hint.
            view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_oof_unit_price)
                ?.setTextColor(ContextCompat.getColor(_mActivity!!, R.color.red))
            view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_unit_text)
                ?.setTextColor(ContextCompat.getColor(_mActivity!!, R.color.red))
            view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_unit_text)?.text = "元/公里"


            view?.findViewById<ImageView>(com.obnevio.driver.R.id.iv_oof_call_police)?.visibility =
                View.VISIBLE

            view?.findViewById<VerificationSeekBar>(com.obnevio.driver.R.id.vsb_oof_progress)
                ?.setTextContent("接下来请左右滑动")

        }
        //取消继续订单
        CancelContinueOrderEvent.cancelContinueOrderEvent.observe(this) {

            // Reverses the continued-billing styling: hides the emergency button and restores
            // white text, the per-person unit and the default hint.
            view?.findViewById<ImageView>(com.obnevio.driver.R.id.iv_oof_call_police)?.visibility =
                View.GONE

            view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_oof_unit_price)
                ?.setTextColor(ContextCompat.getColor(_mActivity!!, R.color.white))
            view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_unit_text)
                ?.setTextColor(ContextCompat.getColor(_mActivity!!, R.color.white))
            view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_unit_text)?.text = "元/人"
            view?.findViewById<VerificationSeekBar>(com.obnevio.driver.R.id.vsb_oof_progress)
                ?.setTextContent("请滑动")

        }

        // 录音提示
        view?.findViewById<ImageView>(com.obnevio.driver.R.id.iv_oof_record)?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)
            ?.subscribe {
                showRecordTipDialog()
            }

        // 掏出手机拨打报警电话的弹窗
        view?.findViewById<ImageView>(com.obnevio.driver.R.id.iv_oof_call_police)?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)
            ?.compose(RxPermissions(this).ensure(Manifest.permission.CALL_PHONE))
            ?.subscribe { b ->
                if (b) {
                    // RxPermissions emits true once CALL_PHONE is granted and false otherwise; the
                    // dialog listener is rebuilt first, then onEmergencyCallPermission shows the
                    // dialog or explains why it cannot.
                    showCallPoliceDialog()
                }
                onEmergencyCallPermission(this, b)
            }

        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_common_right)?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)
            ?.subscribe {
                // Cancelling takes two steps: this asks the server whether the driver may cancel,
                // and the mCanCancelSuccess observer chooses between the compensation dialog and
                // DriverCancelledFragment.
                onCancelOrderRequested(this, it)
            }

        // 对话
        view?.findViewById<ImageView>(com.obnevio.driver.R.id.iv_chat)?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)
            ?.subscribe {

                onOpenOrderMessage(this, it)
            }


        // 电话
        view?.findViewById<ImageView>(com.obnevio.driver.R.id.id_call)?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)
            ?.compose(RxPermissions(this).ensure(Manifest.permission.CALL_PHONE))
            ?.subscribe { onCallPassengerPermission(this, it) }
        // 取消联欢
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_lianhuan_status)?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)
            ?.subscribe {
                onLianHuanNotifyRequested(this, it)
            }
        // 进入联欢分账
        view?.findViewById<ConstraintLayout>(com.obnevio.driver.R.id.ctl_lianhuan)?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)
            ?.subscribe {
                // Opens JLActivity for the order held in runningOrderBean, which the first
                // running-order result sets.
                JLActivity.start(_mActivity!!, runningOrderBean!!.orderId)
            }

        // 取消联欢顺路接单（订单指派接单）
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_lianhuan_cancel)?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)
            ?.subscribe {

                onLianHuanContinue(this, it)

            }

        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_oof_navi)?.clicks()
            ?.throttleFirst(3, TimeUnit.SECONDS)
            ?.subscribe {
                // Navigation clicks pass at most once per 3 seconds; each accepted click starts a
                // route search through onNaviRequested.
                onNaviRequested(this, it)
            }

        view?.findViewById<VerificationSeekBar>(com.obnevio.driver.R.id.vsb_oof_progress)!!
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                try {
                    // Labels fade as the thumb moves: per = 1 - progress / 100 * 3, so progress 20
                    // gives 0.4 and 33 gives 0.01. From 34 on per is negative and the alpha stays
                    // at its last positive value.
                    val per = 1 - seekBar!!.progress / 100.toFloat() * 3
                    if (per > 0) {
                        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_oof_order_status)?.alpha = per
                        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_oof_money)?.alpha = per
                        view?.findViewById<ImageView>(com.obnevio.driver.R.id.iv_oof_fixed_price)?.alpha = per
                    }

                } catch (e: Exception) {}
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) { }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                try {
                    // Releasing at 80 or less snaps back to 0 and sends nothing. Above 80 the
                    // action depends on the status: 2 reports arrival at pickup, 3 loads the
                    // passenger upload config that decides which verification dialog opens, and 4
                    // loads the extra-fee config. Other statuses, including 1, send nothing, and
                    // above 80 the thumb is left where it is.
                    if (seekBar!!.progress <= 80) {
                        seekBar.progress = 0
                        return
                    }

                    when (orderStatus) {
                        2 -> {
                            //到达上车点
                            val info=OrderOptInfo(
                                    false,
                                    true,
                                    runningOrderBean?.orderId,
                                    null,
                                    PointInfo(1, KPSDK.getMapLocation()?.lat, KPSDK.getMapLocation()?.lng),
                                    null,
                                    null,
                                    null,
                                    null
                            )
                            mViewModel.arriveFromAddress(info)
                        }
                        3 -> {
                            //获取乘客上传配置
                            mViewModel.getpassengerUploadConfig(orderId)
                        }
                        4 -> {
                            //获取其他费用配置
                            mViewModel.otherFeeConfig(orderId)
                        }
                    }
                } catch (e: Exception) {}
            }
        })


        /**
         * 返回
         */
        view?.findViewById<LinearLayout>(com.obnevio.driver.R.id.ll_common_back)?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)
            ?.subscribe { onPopToMain(this, it) }




        mViewModel.run {

            /**
             * 修改目的地结果
             */
            mChangeEndSuccess.observe(this@OrderOngoing1Fragment) { str -> onEndChanged(this@OrderOngoing1Fragment, str) }

            /**
             * 修改目的地失败
             */
            mChangeEndError.observe(this@OrderOngoing1Fragment) { onEndChangeError(this@OrderOngoing1Fragment, it) }
            /**
             * 获取乘客位置
             */
            passengerLocationSuccess.observe(this@OrderOngoing1Fragment) {
                onPassengerLocation(this@OrderOngoing1Fragment, it)
            }

            //是否允许发送消息
            mChatEnableSuccess.observe(this@OrderOngoing1Fragment) { b -> onChatVisibility(this@OrderOngoing1Fragment, b) }

            //聊天消息数量
            mChatCountSuccess.observe(this@OrderOngoing1Fragment) { onUnreadCount(this@OrderOngoing1Fragment, it) }
        }
    }

    /**
     * Refreshes the unread chat count only when the message is for this order and has operateType
     * 1; a null body returns at once and a parse failure is printed and ignored.
     */
    private fun onOrderMessage(fragment: OrderOngoing1Fragment, body: String?) {
        if (body == null) return
        try {
            val orderMessage = Gson().fromJson(body, OrderMessage::class.java)
            if (orderMessage != null &&
                fragment.orderId == orderMessage.orderId &&
                orderMessage.orderId == fragment.orderId &&
                1 == orderMessage.operateType
            ) {
                fragment.mViewModel.getChatCount(fragment.orderId)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Shows the chained-order banner for the broadcast order, then hides it after delayTimes (8000
     * ms) unless another notice replaces the timer first.
     */
    private fun onLianHuanStart(fragment: OrderOngoing1Fragment, body: String?) {
        if (body == null) return
        val data = Gson().fromJson(body, BroadcastReceiveBean::class.java)
        fragment.lianHuanOrderId = data?.data?.orderId ?: ""
        fragment.showLianhuanAuto()
        fragment.timer?.cancel()
        fragment.timer = object : CountDownTimer(fragment.delayTimes, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                fragment.hideLianHuan()
            }
        }.also { it.start() }
    }

    /**
     * Hides the banner and shows the cancel notice for delayTimesCancel (5000 ms), replacing any
     * running timer.
     */
    private fun onLianHuanCancel(fragment: OrderOngoing1Fragment, body: String?) {
        if (body == null) return
        fragment.hideLianHuan()
        fragment.view?.findViewById<ConstraintLayout>(R.id.ctl_lianhuan_cancel)?.visibility = View.VISIBLE
        fragment.timer?.cancel()
        fragment.timer = object : CountDownTimer(fragment.delayTimesCancel, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                fragment.view?.findViewById<ConstraintLayout>(R.id.ctl_lianhuan_cancel)?.visibility = View.GONE
            }
        }.also { it.start() }
    }

    /**
     * Shows the recording tip only when the dialog exists and is hidden; the comparison with false
     * skips a null dialog.
     */
    private fun onRecordTipRequested(fragment: OrderOngoing1Fragment, it: Unit) {
        if (fragment.mRecordTipDialog?.isShowing == false) {
            fragment.mRecordTipDialog?.show()
        }
    }

    /**
     * With CALL_PHONE granted, the police dialog opens only if an emergency number is stored and
     * the dialog is not already showing; without the permission a toast is shown and
     * getAppDetailSettingIntent is called.
     */
    private fun onEmergencyCallPermission(fragment: OrderOngoing1Fragment, granted: Boolean) {
        if (granted) {
            val emergentPhone = SpUtil.getString("emergentPhone", "")
            if (emergentPhone != null && emergentPhone != "") {
                if (fragment.mCallPoliceDialog?.isShowing == false) {
                    fragment.mCallPoliceDialog?.show()
                }
            } else {
                XToast.showCustomToast(fragment._mActivity, "未获取到紧急报警号码")
            }
        } else {
            XToast.showCustomToast(fragment._mActivity, "未授予权限")
            fragment.getAppDetailSettingIntent()
        }
    }

    /**
     * cancelOrderId and isContinueOrder are set before the request because the mCanCancelSuccess
     * observer reads them when the answer comes back.
     */
    private fun onCancelOrderRequested(fragment: OrderOngoing1Fragment, it: Unit) {
        fragment.cancelOrderId = fragment.orderId
        fragment.isContinueOrder = false
        fragment.mViewModel.getCanCancel(fragment.orderId)
    }

    private fun onOpenOrderMessage(fragment: OrderOngoing1Fragment, it: Unit) {
        OrderMessageActivity.start(fragment._mActivity, fragment.orderId, "", 1)
    }

    /**
     * Dials the passenger directly with ACTION_CALL when permission is granted and a number is
     * known; otherwise a toast says which of the two is missing.
     */
    private fun onCallPassengerPermission(fragment: OrderOngoing1Fragment, granted: Boolean) {
        if (granted) {
            if (fragment.phoneNumber != null && fragment.phoneNumber != "") {
                try {
                    fragment.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:${fragment.phoneNumber}")))
                } catch (e: SecurityException) {
                    e.printStackTrace()
                }
            } else {
                XToast.showCustomToast(fragment._mActivity, "未获取到乘客号码")
            }
        } else {
            XToast.showCustomToast(fragment._mActivity, "未授予权限")
            fragment.getAppDetailSettingIntent()
        }
    }

    private fun onLianHuanNotifyRequested(fragment: OrderOngoing1Fragment, it: Unit) {
        fragment.showLianHuanNotify()
    }

    /**
     * Falls back to the status label when the close control is visible.
     */
    private fun onLianHuanCloseCheck(fragment: OrderOngoing1Fragment, it: Unit) {
        val viewById = fragment.view?.findViewById<TextView>(R.id.tv_lianhuan_close)!!
        if (viewById.visibility == View.VISIBLE) {
            fragment.showLianHuanStatus()
        }
    }

    /**
     * Starts the same can-cancel check as a normal cancel, but for the chained order and with
     * isContinueOrder true; an empty chained-order id makes it do nothing.
     */
    private fun onLianHuanContinue(fragment: OrderOngoing1Fragment, it: Unit) {
        val orderId = fragment.lianHuanOrderId
        if (!TextUtils.isEmpty(orderId)) {
            fragment.cancelOrderId = orderId
            fragment.isContinueOrder = true
            fragment.mViewModel.getCanCancel(orderId)
        }
    }

    /**
     * Ignored until drawDriveLine has started navigation once and cleared isFirstToNvi.
     */
    private fun onNaviRequested(fragment: OrderOngoing1Fragment, it: Unit) {
        if (fragment.isFirstToNvi) return

        XToast.showToast(fragment.requireContext(), "正在进入导航")
        fragment.startNvi("issd")
    }

    private fun onPopToMain(fragment: OrderOngoing1Fragment, it: Unit) {
        fragment.popTo(MainFragment::class.java, false)
    }

    /**
     * Applies a confirmed end-point change. The toast shows even when changeEnd is null; then the
     * new end is stored, both route markers are reset so the cached plan is not reused, and a
     * route is drawn from slatitude, slongitude to the new end. If the navigation screen is on
     * top, it is popped and navigation restarts with isChangeEnd true.
     */
    private fun onEndChanged(fragment: OrderOngoing1Fragment, it: String?) {
        XToast.showToast(fragment._mActivity, fragment._mActivity.resources.getString(com.ydzx.driver.R.string.modify_end_success))
        val ce = fragment.changeEnd ?: return

        fragment.elatitude = ce.endLat
        fragment.elongitude = ce.endLng
        fragment.ename = ce.endName
        fragment.view?.findViewById<TextView>(R.id.tv_oof_to)!!.text = fragment.ename
        fragment.changeEnd = null
        fragment.preRouteProcess = -1
        fragment.currentRouteProcess = fragment.NO_ROUTE
        fragment.drawRouteAndMarker(
            LatLng(fragment.slatitude, fragment.slongitude),
            LatLng(fragment.elatitude, fragment.elongitude)
        )

        if (fragment.getTopFragment() is CustomNviFragment) {
            (fragment.getTopFragment() as CustomNviFragment).pop()
            // The restart is posted 500 ms after the pop request instead of running right away.
            Handler().postDelayed({
                resumeAutoNavi(fragment)
            }, 500)
        }
    }

    private fun resumeAutoNavi(fragment: OrderOngoing1Fragment) {
        fragment.startNvi("zidong", true)
    }

    private fun onEndChangeError(fragment: OrderOngoing1Fragment, it: ResponseThrowable) {
        XToast.showToast(fragment._mActivity, it.errorMsg)
    }

    private fun onPassengerLocation(fragment: OrderOngoing1Fragment, locationInfo: PassengerLocationInfo?) {
        locationInfo?.let { location ->
            if (fragment.passengerLat != location.latitude || fragment.passengerLon != location.longitude) {
                // Redraws the passenger marker only when the reported position differs from the
                // stored one and is not 0.0, 0.0; a 0.0, 0.0 report keeps the old marker in place.
                if (location.latitude != 0.0 || location.longitude != 0.0) {
                    fragment.passengerLat = location.latitude
                    fragment.passengerLon = location.longitude
                    fragment.createPassengerLocationMarker(location.latitude ?: 0.0, location.longitude ?: 0.0)
                }
            }
        }
    }

    /**
     * Shows the chat entry only when the server allows chat for this order.
     */
    private fun onChatVisibility(fragment: OrderOngoing1Fragment, it: Boolean) {
        val ctlChat = fragment.view?.findViewById<ConstraintLayout>(R.id.ctl_chat)!!
        if (it) {
            ctlChat.visibility = View.VISIBLE
        } else {
            ctlChat.visibility = View.GONE
        }
    }

    /**
     * Badge rule: 0 or less hides it, 1 to 99 shows the number, 100 and above shows 99+.
     */
    private fun onUnreadCount(fragment: OrderOngoing1Fragment, it: Int) {
        val tvUnread = fragment.view?.findViewById<TextView>(R.id.tv_un_read)!!
        if (it <= 0) {
            tvUnread.visibility = View.GONE
        } else {
            tvUnread.visibility = View.VISIBLE
            tvUnread.text = when (it) {
                in 1..99 -> "$it"
                else -> "99+"
            }
        }
    }

    private fun createPassengerLocationMarker(lat: Double, lng: Double) {
        // The old marker is removed first, so passing 0.0, 0.0 just clears it; any other pair adds
        // a half-transparent passenger icon.
        passengerMarker?.remove()
        if (lat == 0.0 && lng == 0.0) return
        val latLng = LatLng(lat, lng)
        val des = BitmapDescriptorFactory.fromResource(com.ydzx.driver.R.drawable.passenger_address)
        val options = MarkerOptions(latLng)
            .icon(des)
            .draggable(true)
            .flat(true)
            .alpha(0.5f)
        passengerMarker = bMap?.addMarker(options)
    }

    /**
     * Cleanup for a torn-down view: clears the running-order error, stops the ViewModel's
     * disposables and the poll loop, dismisses the health and verification dialogs, removes the
     * route line and resets isFirstLoc, isFirstToNvi and isOneUpPoint so a recreated view centres,
     * plans and auto-navigates again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.mRunningOrderError.value = null
        mViewModel.stopDisposable()
        handler.removeMessages(PASSENGER_LOCATION)

        myOrientationListener?.stop()


        mPassengerhealthDialog?.dismiss()
        mPassengerBoardingVerificationDialog?.dismiss()


        routePolyline?.remove()
        currentRouteProcess = NO_ROUTE
        isFirstLoc = true
        isFirstToNvi = true
        isOneUpPoint = true

    }

    /**
     * Registers the ViewModel observers for cancel checks, running orders, boarding, uploads and
     * city type. The cancel observers are tied to the activity through safeObserve, so they can
     * outlive this view; each handled value is cleared so it is not replayed.
     */
    override fun startObserve() {
        super.startObserve()
        val mViewModel = getMViewModel()

        mViewModel.mCanCancelSuccess.safeObserve(_mActivity) {
            it?.apply {
                canDriverCancelBean = it
                canDriverCancelBean?.let { cancelBean ->
                    if (!cancelBean.driverRes) {
                        // Any earlier compensation dialog is dismissed and discarded so the new
                        // one carries this result's amount and wait time.
                        if (mWaitingForCompensationDialog != null) {
                            mWaitingForCompensationDialog?.dismiss()
                            mWaitingForCompensationDialog = null
                        }
                        if (mWaitingForCompensationDialog == null) {
                            mWaitingForCompensationDialog = WaitingForCompensationDialog(
                                _mActivity,
                                cancelBean.driverIrrAmount,
                                cancelBean.waitTime
                            )
                        }

                        mWaitingForCompensationDialog?.apply {
                            setOnclickListener {
                                when (it.id) {
                                    R.id.tv_wfcf_cancel -> {

                                        mWaitingForCompensationDialog?.dismiss()

                                        start(
                                            DriverCancelledFragment.newInstance(
                                                cancelBean,
                                                cancelOrderId,
                                                isContinueOrder
                                            )
                                        )

                                    }
                                    R.id.tv_wfcf_call_phone -> {
                                        Tools.callPhone(_mActivity, phoneNumber)
                                    }

                                    R.id.iv_wfcf_close -> {
                                        mWaitingForCompensationDialog?.dismiss()
                                    }
                                }


                            }
                        }
                        if (mWaitingForCompensationDialog?.isShowing == false) {
                            mWaitingForCompensationDialog?.show()
                        }
                    } else {

                        start(
                            DriverCancelledFragment.newInstance(
                                cancelBean,
                                cancelOrderId,
                                isContinueOrder
                            )
                        )
                    }
                }
                // Cleared after handling; because this observer is tied to the activity, a stale
                // value would otherwise reach it again on re-subscription.
                mViewModel.mCanCancelSuccess.value = null
            }


        }
        mViewModel.mCanCancelError.safeObserve(_mActivity) {
            it?.apply {
                // Error code 110004 opens the login flow unless a LoginFragment is already in the
                // stack; any other code shows its message.
                if (it.errorCode == 110004) {
                    if (findFragment(LoginFragment::class.java) == null) {
                        setLogin(
                            it.errorMsg,
                            _mActivity as FragmentActivity,
                            this@OrderOngoing1Fragment
                        )
                    }
                } else {
                    XToast.showCustomToast(_mActivity, it.errorMsg)
                }
                mViewModel.mCanCancelError.value = null
            }
        }

        // Every running-order result goes through observeRunningOrderInfo, the central state
        // update for this screen.
        mViewModel.mRunningOrderSuccess.observe(this, Observer { info ->
            observeRunningOrderInfo(this, mViewModel, info)

        })

        mViewModel.mRunningOrderError.observe(this, Observer { throwable ->

        })

        mViewModel.mPassengerGetOnSuccess.observe(this) {
            if (it == "success") {
                isOneUpPoint = true
                // The hour and minute as one number decide the prompt: 22:30 gives 2230, above
                // 2200, and 04:59 gives 459, below 500, so both count as night, while 22:00 and
                // 05:00 count as day. cityType true picks variants 1 or 2, anything else 3 or 4.
                val sdf = SimpleDateFormat("HHmm")
                val currentTime: String = sdf.format(Calendar.getInstance().time)
                val currentTime2 = currentTime.toInt()
                Log.e("tag", "语音播报")
                if (cityType == "true") {
                    if (currentTime2 > 2200 || currentTime2 < 500) {
                        Log.e("sss", "已接到乘客，夜间时间~~~")
                        SoundManager.getInstance().playSoundWei(
                            "1",
                            lastDigitsOfNumber,
                            context
                        )
                        Log.e("tag", "语音播报-疫情防控")

                    } else {
                        Log.e("sss", " 已接到乘客，非夜间时间~~~")
                        SoundManager.getInstance().playSoundWei(
                            "2",
                            lastDigitsOfNumber,
                            context
                        )
                        Log.e("tag", "语音播报-疫情防控，非夜间时间~~~")
                    }
                } else {
                    Log.e("tag", "语音播报-没有加绿码提示")
                    if (currentTime2 > 2200 || currentTime2 < 500) {
                        Log.e("sss", "已接到乘客，夜间时间~~~")
                        SoundManager.getInstance().playSoundWei(
                            "3",
                            lastDigitsOfNumber,
                            context
                        )
                    } else {
                        Log.e("sss", "已接到乘客，非夜间时间~~~")
                        SoundManager.getInstance().playSoundWei(
                            "4",
                            lastDigitsOfNumber,
                            context
                        )
                    }
                }
                // The dialog then closes, the slider resets and the order is fetched again so the
                // panels follow the new status.
                mPassengerBoardingVerificationDialog?.dismiss()
                view?.findViewById<VerificationSeekBar>(com.obnevio.driver.R.id.vsb_oof_progress)?.progress = 0
                mViewModel.getRunningOrder()
                // Clearing the value stops a replay from playing the prompt again when observers
                // re-subscribe.
                mViewModel.mPassengerGetOnSuccess.value = null
            }
        }

        mViewModel.mPassengerGetOnError.observe(this) {
            it?.let {
                // Error handling by code: 110004 leads to login, 330016 asks for the upload config
                // again so a dialog reopens, 330014 keeps the verification dialog open with error
                // styling, and 330015 or any other code closes both dialogs with a message. Every
                // case then restores the verification slider and fetches the order again.
                if (it.errorCode === 110004) {
                    if (null === findFragment(LoginFragment::class.java)) {
                        setLogin(it.errorMsg, _mActivity, this)
                    }
                } else if (it.errorCode === 330016) {
                    mViewModel.getpassengerUploadConfig(orderId)
                } else if (it.errorCode === 330014) {
                    XToast.showCustomToast(_mActivity, it.errorMsg)
                    mPassengerBoardingVerificationDialog?.setErrorTextStyle()
                } else if (it.errorCode === 330015) {
                    XToast.showCustomToast(_mActivity, it.errorMsg)
                    mPassengerBoardingVerificationDialog?.dismiss()
                    mPassengerhealthDialog?.dismiss()
                } else {
                    mPassengerBoardingVerificationDialog?.dismiss()
                    mPassengerhealthDialog?.dismiss()
                    XToast.showCustomToast(_mActivity, it.errorMsg)
                }
                view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_oof_order_status)!!
                    .setText("接到乘客,验证乘客信息")
                view?.findViewById<VerificationSeekBar>(com.obnevio.driver.R.id.vsb_oof_progress)!!.setProgressDrawable(
                    resources.getDrawable(
                        com.ydzx.driver.R.drawable.bg_forgotpassword_seekbar2
                    )
                )
                view?.findViewById<VerificationSeekBar>(com.obnevio.driver.R.id.vsb_oof_progress)!!.setThumb(
                    resources.getDrawable(
                        com.ydzx.driver.R.drawable.bg_seekbar_thumb2
                    )
                )
                view?.findViewById<VerificationSeekBar>(com.obnevio.driver.R.id.vsb_oof_progress)!!.setThumbOffset(0)
                view?.findViewById<VerificationSeekBar>(com.obnevio.driver.R.id.vsb_oof_progress)?.progress = 0
                mViewModel.getRunningOrder()
                mViewModel.mPassengerGetOnError.value = null
            }
        }

        // A successful health submission closes the health dialog and opens a new phone
        // verification dialog, so the health step comes before phone verification when the config
        // asks for it.
        mViewModel.mpassengerUploadSuccess.observe(this) {
            if (it != null) {
                mPassengerhealthDialog?.dismiss()
                showPassengerBoardingVerificationDialog()
                if (null != mPassengerBoardingVerificationDialog) {
                    if (!mPassengerBoardingVerificationDialog!!.isShowing) {
                        mPassengerBoardingVerificationDialog?.show()
                    }
                }
            }
        }

        mViewModel.mpassengerUploadError.observe(this, Observer { throwable ->
        })

        // The config decides the first boarding step: passengerHealthCode true opens the health
        // dialog, while false, a null config or a config error in the next observer fall back to
        // the phone verification dialog.
        mViewModel.mpassengerUploadConfigSuccess.observe(this) {
            if (it != null) {
                if (it.passengerHealthCode) {
                    showPassengerBoardingVerificationDialog2()
                    if (null != mPassengerhealthDialog) {
                        if (!mPassengerhealthDialog!!.isShowing) {
                            mPassengerhealthDialog?.show()
                        }
                    }
                } else {
                    showPassengerBoardingVerificationDialog()
                    if (null != mPassengerBoardingVerificationDialog) {
                        if (!mPassengerBoardingVerificationDialog!!.isShowing) {
                            mPassengerBoardingVerificationDialog?.show()
                        }
                    }
                }
            } else {
                showPassengerBoardingVerificationDialog()
                if (null != mPassengerBoardingVerificationDialog) {
                    if (!mPassengerBoardingVerificationDialog!!.isShowing) {
                        mPassengerBoardingVerificationDialog?.show()
                    }
                }
            }
        }

        mViewModel.mpassengerUploadConfigError.observe(this) {
            showPassengerBoardingVerificationDialog()
            if (null != mPassengerBoardingVerificationDialog) {
                if (!mPassengerBoardingVerificationDialog!!.isShowing) {
                    mPassengerBoardingVerificationDialog?.show()
                }
            }
        }

        // Upload credentials arrive here and are handed to AppOssUploadUtil; for any type other
        // than 1003 or 1004 the photo at originalPath1001 is uploaded with this fragment as
        // callback, so the outcome lands in uploadOssSuccess.
        mViewModel.mThirdPartySuccess.observe(this) {
            it?.let { result ->
                AppOssUploadUtil.get().setSTSTokenBean(result.fileServiceConfig)
                var realPath: String? = ""
                // Types 1003 and 1004 upload nothing here
                when (result.type) {
                    1003 -> {

                    }
                    1004 -> {

                    }
                    else -> {
                        realPath = originalPath1001
                        AppOssUploadUtil.get().setCallbackOss(this)
                        AppOssUploadUtil.get().setFilePath(realPath)
                        // The upload runs on an io scheduler thread, which is why uploadOssSuccess
                        // posts its work back to the UI thread.
                        Flowable.just("")
                            .observeOn(Schedulers.io())
                            .subscribe {
                                AppOssUploadUtil.get().ossUploadImg(realPath)
                            }
                    }
                }
                mViewModel.mThirdPartySuccess.value = null
            }
        }
        // Both branches show the error message; the value is then cleared.
        mViewModel.mThirdPartyError.observe(this) {
            it?.let { throwable ->
                if (throwable.errorCode === 110004) {
                    XToast.showCustomToast(_mActivity, throwable.errorMsg)
                } else {
                    XToast.showCustomToast(_mActivity, throwable.errorMsg)
                }
                mViewModel.mThirdPartyError.value = null
            }
        }
        mViewModel.ttsConfigSuccess.observe(
            this,
            Observer { s ->
            })

        // cityType chooses the voice prompt variant after a get-on success and is passed to
        // navigation.
        mViewModel.mCityType.observe(this) {
            it?.let {
                cityType = it.toString()
            }
        }

        // Clearing isOneUpPoint disables the automatic navigation start in drawDriveLine, and with
        // isFirstToNvi still true the navigation button stays blocked too, until a get-on success
        // sets the flag back.
        mViewModel.mCityTypeError.observe(this) {
            it?.let {
                //接受提示语音是否 正常
                isOneUpPoint = false
            }
        }

        mViewModel.mCityTypeErrorLookCode.observe(this) {
            it?.let {
                //接受提示语音是否 正常
                cityType = it.toString()
            }
        }

        mViewModel.uploadPathPointSuccess.observe(
            _mActivity,
            Observer {
            })

        mViewModel.uploadPathPointError.observe(
            this,
            Observer {
            })

        mViewModel.apply {
            orderException.observe(viewLifecycleOwner) {
            }
        }
    }

    //开启录音服务
    fun initLuYinMp3() {
        // Needs the record permission: if no service named
        // com.obnevio.general_framework.mqtt.RecordingService is running, the MainFragment in the
        // stack is asked to connect, and without a MainFragment nothing happens. Without the
        // permission only a toast is shown.
        if (PermissionsUtils.from(_mActivity).setPermissions2(PermissionsUtils.permissionsRecord)) {
            if (!Tools.isServiceWork(
                    _mActivity,
                    "com.obnevio.general_framework.mqtt.RecordingService"
                )
            ) {
                val f =
                    findFragment(MainFragment::class.java)
                f?.initRecordingConnection()
            }
        } else {
            XToast.showCustomToast(_mActivity, "录音权限未开启")
        }
    }

    private fun drawRouteAndMarker(startLatLng: LatLng, endLatLng: LatLng) {
        // clearAllOverlays also removes the passenger and route markers, so the passenger marker
        // is redrawn first from the stored coordinates.
        bMap?.clearAllOverlays() //清除图层
        createPassengerLocationMarker(passengerLat?.toDouble() ?: 0.0, passengerLon?.toDouble() ?: 0.0)


        //如果已经渲染了路线addNaviRoute--显示开始和结束的图标
        if (navRoutePlan != null && preRouteProcess == currentRouteProcess) {
            // A stored plan for the same phase is redrawn without a new search; otherwise the
            // phase is recorded and a new route searched, e.g. after onHiddenChanged sets
            // preRouteProcess to -1.
            drawDriveLine()
        } else {
            preRouteProcess = currentRouteProcess
            calculatePathAndDrawLine(startLatLng, endLatLng)
        }

    }

    private fun calculatePathAndDrawLine(startLatLng: LatLng, endLatLng: LatLng) {
        //设置驾车路线规划算路参数
        val naviScene = if (orderStatus!! >= 4) 2 else 1
        // naviScene is 2 from status 4 on and 1 before, matching the scene startNvi picks.
        val planOption = DriveRoutePlanOptions.newBuilder().naviScene(naviScene)
            .build()
        //构建驾车路线规划的算路请求对象
        val driveRequest = RoutePlanRequester.newBuilder(NavRouteReqParam.TravelMode.TravelModeDriving)
            .start(NavSearchPoint(startLatLng.latitude, startLatLng.longitude))
            .end(NavSearchPoint(endLatLng.latitude, endLatLng.longitude))
            .options(planOption)
            .build()
        //发起算路请求
        navigatorDrive.searchRoute(
            driveRequest,
            DriveRoutePlanRequestCallback { navRoutePlan, navError ->
                if (navError != null) {
                    //失败
                    currentRouteProcess = NO_ROUTE
                    // On a planning error currentRouteProcess goes back to NO_ROUTE, so the next
                    // running-order result plans again instead of treating the phase as drawn.
                    ToastUtil.show("算路错误" + navError.message)
                    return@DriveRoutePlanRequestCallback
                }
                if (navRoutePlan != null) {
                    // The plan is cached for drawRouteAndMarker to reuse while the phase stays the
                    // same.
                    this@OrderOngoing1Fragment.navRoutePlan = navRoutePlan
                    drawDriveLine()
                }
            }
        )
    }

    /**
     * Draws the cached plan: start and end markers, a green line with a red border, then a camera
     * move that frames the route. The zoom is 0.92 times the level that fits both ends, never
     * below 1; e.g. a fit level of 15 gives 13.8.
     */
    private fun drawDriveLine() {
        if (navRoutePlan == null || bMap == null) {
            return
        }
        //添加绘制开始结束maker
        addStartAndEndMarker()
        // Only the first route of the plan is drawn.
        val nodesLatLng = navRoutePlan!!.routes[0].routePoints
        //绘制路线折线
        val driverPolylineOptions = PolylineOptions()
            .addAll(nodesLatLng)
            .lineCap(true)
            .color(Color.GREEN)
            .width(25f)
            .borderColor(Color.RED)
            .borderWidth(5f)
        routePolyline = bMap!!.addPolyline(driverPolylineOptions)
        val start = nodesLatLng[0]
        val end = nodesLatLng[nodesLatLng.size - 1]
        // The camera targets the plain average of the two ends, e.g. start 30.0, 120.0 and end
        // 30.2, 120.4 give 30.1, 120.2.
        val startEndMiddleLatLng = LatLng(
            (start.latitude + end.latitude) / 2,
            (start.longitude + end.longitude) / 2
        )
        //调整视野能准确展示所规划的线路
        moveTo(
            startEndMiddleLatLng,
            Math.max(0.92f * (bMap?.getZoomToSpanLevel(start, end) ?: 10f), 1f)
        )
        // Automatic navigation starts once per view, only after a route is drawn and only if the
        // city-type check has not cleared isOneUpPoint.
        if (isOneUpPoint && isFirstToNvi) {
            //开始导航
            startNvi("zidong")
            isFirstToNvi = false
        }
    }

    /**
     * 画面移动到指定经纬度
     * @param latLng 指定经纬度
     * @param zoomLevel 缩放层级
     */
    private fun moveTo(
        latLng: LatLng,
        zoomLevel: Float = 10f,
    ) {
        // Zero tilt and rotation give a flat, north-up view, unlike the 45-degree view setLocation
        // uses.
        val cameraPosition = CameraPosition(latLng, zoomLevel, 0f, 0f)
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
        bMap?.moveCamera(cameraUpdate)
    }

    /**
     * 添加起始点和结束点marker
     */
    private fun addStartAndEndMarker() {
        // Markers go on the plan's first and last points, which can differ from the requested
        // start and end; drawDriveLine has already checked that the plan exists.
        val nodesLatLng = navRoutePlan!!.routes[0].routePoints
        val start = nodesLatLng[0]
        val end = nodesLatLng[nodesLatLng.size - 1]
        val startBD = BitmapDescriptorFactory.fromResource(R.drawable.amap_start)
        val endBD = BitmapDescriptorFactory.fromResource(R.drawable.amap_end)
        val startOption = MarkerOptions(start)
            .icon(startBD)
            .draggable(true)
            .flat(true)
            .alpha(1f)
        val endOption = MarkerOptions(end)
            .icon(endBD)
            .draggable(true)
            .flat(true)
            .alpha(1f)
        bMap?.addMarker(startOption)
        bMap?.addMarker(endOption)
    }


    /**
     * Every resume refreshes the unread chat count and the running order, so returning from chat,
     * navigation or any other screen brings the panels up to date.
     */
    override fun onResume() {
        super.onResume()
        mapView?.onResume()


        mViewModel.getChatCount(orderId)

        mViewModel.getRunningOrder()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    /**
     * The orientation listener starts here and is stopped in onDestroyView.
     */
    override fun onStart() {
        mapView?.onStart()
        myOrientationListener?.start()
        super.onStart()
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
     * Builds a 65 dp bottom panel from custom_map_bottom, binds the bottom-panel fields and styles
     * them for orderStatus with the same rules as the main panel, with statuses 1 and 2 looking
     * the same. Any inflation or styling failure is printed and the view, possibly null, is
     * returned with the layout params applied.
     */
    private fun getCustomView(): View? {
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = Tools.dp2px(requireContext(), 65f)
        //加载布局xml文件并根据xml文件生产view对象
        var view: View? = null
        try {
            view = LayoutInflater.from(_mActivity).inflate(com.ydzx.driver.R.layout.custom_map_bottom, null)
            vsb_oofb_progress = view?.findViewById<VerificationSeekBar>(com.ydzx.driver.R.id.vsb_oofb_progress)
            tv_oofb_order_status = view?.findViewById<TextView>(com.ydzx.driver.R.id.tv_oofb_order_status)
            tv_oofb_money = view?.findViewById<TextView>(com.ydzx.driver.R.id.tv_oofb_money)
            iv_oofb_fixed_price = view?.findViewById<ImageView>(com.ydzx.driver.R.id.iv_oofb_fixed_price)
            when (orderStatus) {
                1 -> {
                    tv_oofb_order_status?.text = "到达上车点"
                    vsb_oofb_progress?.progressDrawable = resources.getDrawable(com.ydzx.driver.R.drawable.bg_forgotpassword_seekbar)
                    vsb_oofb_progress?.thumb = resources.getDrawable(com.ydzx.driver.R.drawable.bg_seekbar_thumb)
                    vsb_oofb_progress?.thumbOffset = 0
                }
                2 -> {
                    tv_oofb_order_status?.text = "到达上车点"
                    vsb_oofb_progress?.progressDrawable = resources.getDrawable(com.ydzx.driver.R.drawable.bg_forgotpassword_seekbar)
                    vsb_oofb_progress?.thumb = resources.getDrawable(com.ydzx.driver.R.drawable.bg_seekbar_thumb)
                    vsb_oofb_progress?.thumbOffset = 0
                }
                3 -> {
                    tv_oofb_order_status?.text = "接到乘客,验证乘客信息"
                    vsb_oofb_progress?.progressDrawable = resources.getDrawable(com.ydzx.driver.R.drawable.bg_forgotpassword_seekbar2)
                    vsb_oofb_progress?.thumb = resources.getDrawable(com.ydzx.driver.R.drawable.bg_seekbar_thumb2)
                    vsb_oofb_progress?.thumbOffset = 0

                }
                4 -> {
                    tv_oofb_order_status?.text = "到达目的地"
                    vsb_oofb_progress?.progressDrawable = resources.getDrawable(com.ydzx.driver.R.drawable.bg_forgotpassword_seekbar3)
                    vsb_oofb_progress?.thumb = resources.getDrawable(com.ydzx.driver.R.drawable.bg_seekbar_thumb3)
                    vsb_oofb_progress?.thumbOffset = 0
                    // Only value 0 also shows the money text; 1 and 2 swap the price icon.
                    when (valuationType) {
                        0 -> {
                            iv_oofb_fixed_price?.visibility = View.GONE
                            tv_oofb_money?.visibility = View.VISIBLE
                        }
                        1 -> {
                            iv_oofb_fixed_price?.visibility = View.VISIBLE
                            iv_oofb_fixed_price?.setImageResource(com.ydzx.driver.R.drawable.fixed_price_icon)
                        }
                        2 -> {
                            iv_oofb_fixed_price?.visibility = View.VISIBLE
                            iv_oofb_fixed_price?.setImageResource(com.ydzx.driver.R.drawable.cash_order_icon)
                        }
                    }
                }
            }
            vsb_oofb_progress?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {


                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                    try {
                        // Same fading rule as the main slider, e.g. progress 10 gives alpha 0.7,
                        // but the icon faded is iv_oof_fixed_price in the main layout rather than
                        // this panel's icon.
                        var i: Int = seekBar?.progress!!
                        // Fade the labels out as the slider moves right
                        val alpha = 1f - (i.toFloat() / 100 * 3)
                        if (alpha > 0) {
                            tv_oofb_order_status?.setAlpha(alpha)
                            tv_oofb_money?.setAlpha(alpha)
                            this@OrderOngoing1Fragment.view?.findViewById<ImageView>(com.obnevio.driver.R.id.iv_oof_fixed_price)?.setAlpha(alpha)
                        }
                    } catch (e: Exception) {

                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    try {
                        var i: Int = seekBar?.progress!!
                        // Same release rule as the main slider: 80 or less snaps back, above 80
                        // the status action is sent.
                        if (i <= 80) {
                            seekBar?.progress = 0
                        } else {
                            when (orderStatus) {
                                2 -> {
                                    mViewModel.arriveFromAddress(OrderOptInfo(
                                        false, true, runningOrderBean?.orderId, null,
                                        PointInfo(1, KPSDK.getMapLocation()?.lat, KPSDK.getMapLocation()?.lng), null, null, null, null
                                    ))

                                }
                                3 -> {
                                    mViewModel.getpassengerUploadConfig(orderId)
                                }
                                4 -> {
                                    mViewModel.otherFeeConfig(orderId)
                                }
                            }

                        }

                    } catch (e: Exception) {

                    }
                }

            })

        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
        view?.layoutParams = params
        return view
    }

    /**
     * Builds the in-navigation call button: once CALL_PHONE is granted it dials the passenger,
     * otherwise it shows a toast and opens the app settings.
     */
    private fun getCallCustomView(): View {
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        var view: View? = null
        try {
            view = LayoutInflater.from(_mActivity).inflate(com.ydzx.driver.R.layout.call_phone_nvi, null)
            iv_oof_phone23 = view?.findViewById(com.ydzx.driver.R.id.iv_oof_phone23)
            iv_oof_phone23?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.compose(RxPermissions(this).ensure(Manifest.permission.CALL_PHONE))?.subscribe{
                if (it) {
                    if (phoneNumber != null && phoneNumber != "") {
                        try {
                            val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNumber"))
                            startActivity(intent)
                        } catch (e: SecurityException) {
                            e.printStackTrace()
                        }

                    } else {
                        XToast.showCustomToast(_mActivity, "未获取到乘客号码")
                    }

                } else {
                    XToast.showCustomToast(_mActivity, "未授予权限")
                    getAppDetailSettingIntent()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace();
        }
        view?.layoutParams = params
        return  view!!
    }

    /**
     * The chained-order area has four states over three views: status label only (here), banner
     * without close, banner with close, and all hidden.
     */
    fun showLianHuanStatus() {
        requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_lianhuan_status).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(com.obnevio.driver.R.id.ctl_lianhuan).visibility = View.GONE
        requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_lianhuan_close).visibility = View.GONE
    }

    private fun showLianhuanAuto() {
        requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_lianhuan_status).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(com.obnevio.driver.R.id.ctl_lianhuan).visibility = View.VISIBLE
        requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_lianhuan_close).visibility = View.GONE
    }

    /**
     * Shown when the status label is tapped; the visible close control is what
     * onLianHuanCloseCheck checks for.
     */
    private fun showLianHuanNotify() {
        requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_lianhuan_status).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(com.obnevio.driver.R.id.ctl_lianhuan).visibility = View.VISIBLE
        requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_lianhuan_close).visibility = View.VISIBLE
    }

    private fun hideLianHuan() {
        requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_lianhuan_status).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(com.obnevio.driver.R.id.ctl_lianhuan).visibility = View.GONE
        requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_lianhuan_close).visibility = View.GONE

    }

    /**
     * Updates the fare from realtime price events, but only from status 4 on and only for this
     * order; e.g. totalFee 1550 becomes 15.50 in both the main and bottom panels. A missing
     * totalFee throws inside the try and leaves the display unchanged.
     */
    @Subscribe
    fun PriceResultEvent(it: RealtimePriceResponeBean) {
        if (orderStatus == null || orderStatus!! <= 3) {
            return
        }
        if (orderId!=it.orderId){
            return
        }
        try {
            orderAmount1 = Tools.getDecimalF(it.totalFee!! / 100f, "0.00")
            view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_oof_money)?.text = "${orderAmount1}元"
            tv_oofb_money?.text = "${orderAmount1}元"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Closing navigation refreshes the running order so this screen catches up with any change
     * made while navigating.
     */
    @Subscribe
    fun CloseNaviEvent(event: CloseNaviEvent) {//接单关闭导航
        mViewModel.getRunningOrder()
    }

    /**
     * Forwards a destination change to the server only during the trip, status 4, and only for
     * this order; the event is kept in changeEnd for onEndChanged to apply once the server
     * confirms, and the first argument sent is always 1 here.
     */
    @Subscribe
    fun changeEndPoint(event: ChangeEndEvent) {//订单变更终点
        if (null != orderStatus) {
            if (orderStatus == 4 && orderId == event.orderId) {
                changeEnd = event
                val driverConfirmChangeEndPoint = DriverConfirmChangeEndPoint(
                    1, event.endAreaCode, event.endLat, event.endLng, event.endName,
                    event.orderId
                )
                mViewModel.changeEndPoint(driverConfirmChangeEndPoint)
            }
        }
    }

    @Subscribe
    fun OtherFeeConfigEvent(event: OtherFeeConfigEvent) {
        // Repeat events within OnclickUtils' double-click window are dropped, and the slider
        // resets before any branch runs.
        if (OnclickUtils.isFastDoubleClick()) {
            Log.w("goExpense", "isFastDoubleClick")
            return
        }
        vsb_oof_progress?.setProgress(0)
        // With a config, the expense screen opens whether or not any fee maximum is positive; the
        // two branches differ only in passing infoServiceFee as is or as its string form. No
        // second expense screen opens while one is already in the stack.
        if (event.otherFeeConfig != null) {
            if (event.otherFeeConfig.highSpeedFeeMaxVal > 0
                || event.otherFeeConfig.othersFeeMaxVal > 0
                || event.otherFeeConfig.parkingFeeMaxVal > 0
                || event.otherFeeConfig.roadBridgeFeeMaxVal > 0
            ) {
                Log.e("goExpense", "到达目的地1-确认费用1111")
                if (findFragment(ExpenseConfirmationFragment::class.java) == null) {
                    start(
                        ExpenseConfirmationFragment.newInstance(
                            event.otherFeeConfig,
                            orderId,
                            phoneNumber,
                            valuationType,
                            orderAmount1,
                            event.otherFeeConfig.infoServiceFee,
                            freeCommission,
                            tags!!
                        )
                    )
                }
            } else {
                Log.e("goExpense", "到达目的地-确认费用2222")
                if (findFragment(ExpenseConfirmationFragment::class.java) == null) {
                    start(
                        ExpenseConfirmationFragment.newInstance(
                            event.otherFeeConfig,
                            orderId,
                            phoneNumber,
                            valuationType,
                            orderAmount1,
                            event.otherFeeConfig.infoServiceFee.toString(),
                            freeCommission,
                            tags!!
                        )
                    )
                }
            }
        } else {
            Log.e("goExpense", "到达目的地-确认费用3333")
            // Without a config, error code 101 still opens the expense screen with a null config;
            // 110004 opens login, other codes show the message, and every non-101 case fetches the
            // running order again.
            if (event!!.error.errorCode == 101) {
                if (findFragment(ExpenseConfirmationFragment::class.java) == null) {
                    start(
                        ExpenseConfirmationFragment.newInstance(
                            event.otherFeeConfig,
                            orderId,
                            phoneNumber,
                            valuationType,
                            orderAmount1,
                            event.otherFeeConfig?.infoServiceFee.toString(),
                            freeCommission,
                            tags!!
                        )
                    )
                }
            } else {
                if (event!!.error.errorCode == 110004) {
                    if (findFragment(LoginFragment::class.java) == null) {
                        setLogin(
                            event.error.errorMsg,
                            _mActivity,
                            this
                        )
                    }
                } else {
                    XToast.showCustomToast(
                        _mActivity,
                        event.error.errorMsg
                    )
                }
                mViewModel.getRunningOrder()
            }
        }
    }

    @Subscribe
    fun OrderOptEvent(event: OrderOptEvent) {//司机操作订单动作
        Log.w("OrderOptEvent", "OrderOptEvent==_order" + event.status)
        // Success dismisses the confirm dialog, resets the slider and fetches the order again.
        if (event.status == "mArriveFromAddressSuccess") {
            mConfirmPassengerBoardingDialog?.dismiss()
            vsb_oof_progress?.setProgress(0)
            mViewModel.getRunningOrder()
        } else if (event.status == "mArriveFromAddressError") {
            // Error codes: 110004 opens login, 330016 shows the confirm dialog so the driver can
            // confirm arrival again, 330007 and 330011 return to MainFragment, 330015 is silent
            // and any other code shows its message. Every error then restores the arrive slider
            // and fetches the order again.
            mConfirmPassengerBoardingDialog?.dismiss()
            if (event.error.errorCode == 110004) {
                if (findFragment(LoginFragment::class.java) == null) {
                    setLogin(
                        event.error.errorMsg,
                        _mActivity,
                        this
                    )
                }
            } else if (event.error.errorCode == 330016) {
                if (mConfirmPassengerBoardingDialog != null && !mConfirmPassengerBoardingDialog?.isShowing!!) {
                    mConfirmPassengerBoardingDialog?.show()
                }
            } else if (event.error.errorCode == 330007) {
                popTo(
                    MainFragment::class.java,
                    false
                )
            } else if (event.error.errorCode == 330011) {
                popTo(
                    MainFragment::class.java,
                    false
                )
            } else if (event.error.errorCode != 330015) {
                XToast.showCustomToast(
                    _mActivity,
                    event.error.errorMsg
                )
            }
            // These views come from the layout's synthetic properties rather than the bottom-panel
            // fields, so the fragment's view must exist when this runs.
            tv_oof_order_status.text = "到达上车点"
            vsb_oof_progress.progressDrawable =
                resources.getDrawable(R.drawable.bg_forgotpassword_seekbar)
            vsb_oof_progress.setThumb(resources.getDrawable(R.drawable.bg_seekbar_thumb))
            vsb_oof_progress.setThumbOffset(0)
            vsb_oof_progress?.progress = 0
            mViewModel.getRunningOrder()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_order_ongoing1
    }

    override fun userEventBus(): Boolean {
        return true
    }

    /**
     * Returns true when the point is more than 200 from the current route's start point as
     * measured by DriverPoint.distance, or, once the confirm dialog exists, also when that dialog
     * is showing.
     */
    private fun listener(latLng: LatLng?): Boolean {
        val driverPointBoolean: Boolean
        if (mConfirmPassengerBoardingDialog == null) {
            driverPointBoolean =
                CurNaviMap.getmCurrentRoutePlanLineItem().startPoint?.let {
                    DriverPoint?.distance(
                        latLng,
                        it
                    )
                }?.toInt()!! > 200
        } else {// 弹窗是否已显示
            val confirmPassengerBoardingDialogBoolean =
                mConfirmPassengerBoardingDialog?.isShowing!!
            driverPointBoolean =
                CurNaviMap.getmCurrentRoutePlanLineItem().startPoint?.let {
                    DriverPoint?.distance(
                        latLng,
                        it
                    )
                }?.toInt()!! > 200 || confirmPassengerBoardingDialogBoolean
        }
        return driverPointBoolean
    }

    /*===============================高德定位===============================*/
    private var aMap: AMap? = null
    /**
     * AMap client, options and listener, used by activate only while GPS is enabled.
     */
    private var mlocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    private var mListener: LocationSource.OnLocationChangedListener? = null

    /**
     * 必须重写以下两个方法
     */
    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener?) {
        // Called by the map once this fragment is its location source. Tencent fixes reach the map
        // through geoLocationObserver; when GPS is on, an AMap client also runs in high-accuracy
        // mode and each fix with errorCode 0 is written to KPSDK.setMapLocation, the position that
        // startNvi, route drawing and order actions read.
        locationChangedListener = onLocationChangedListener
        // Location updates are asked for every 1000 ms.
        if (locationApi == null) locationApi = NavigatorZygote.with(App.CONTEXT).locationApi()
        locationApi?.addLocationObserver(geoLocationObserver, 1000)
        // Without GPS only the Tencent observer runs, so this fragment does not refresh KPSDK's
        // stored position.
        if (TencentLocationManager.getInstance(this.context).isGpsEnabled) {
            mListener = onLocationChangedListener
            //初始化定位
            try {
                // The AMapLocationClient constructor can throw; the client then stays null and the
                // null-checked calls below skip setup.
                mlocationClient = AMapLocationClient(this.context)
            } catch (e: Exception) {
                Log.e("TAG", "openGPSSettings: 定位失败")
            }
            //初始化定位参数
            mLocationOption = AMapLocationClientOption()
            //设置定位监听
            mlocationClient?.setLocationListener {
                // Fixes with a non-zero errorCode, or arriving after deactivate cleared mListener,
                // are dropped.
                if (mListener != null && it.errorCode == 0) {
                    //定位成功回调信息，设置相关消息
                    KPSDK.setMapLocation(
                        SLocation(
                            it.latitude,
                            it.longitude,
                            it.accuracy,
                            it.speed,
                            it.bearing,
                            it.cityCode,
                            it.city
                        )
                    )
                    //显示系统小蓝点
                    mListener!!.onLocationChanged(it)
                }
            }
            //设置为高精度定位模式
            mLocationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            //设置定位参数
            mlocationClient?.setLocationOption(mLocationOption)
            mlocationClient?.startLocation()

            aMap?.isMyLocationEnabled = true
        }
    }

    /**
     * Undoes activate: removes the Tencent observer, drops both listeners, and stops and destroys
     * the AMap client.
     */
    override fun deactivate() {
        // Clearing locationApi is undone by a later activate, which obtains it again.
        locationApi?.removeLocationObserver(geoLocationObserver)
        locationApi = null
        locationChangedListener = null
        mListener = null
        if (mlocationClient != null) {
            mlocationClient!!.stopLocation()
            mlocationClient!!.onDestroy()
        }
        mlocationClient = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.w("order1", "onActivityResult")
        // Any OK result, whatever the request code, replaces resultPhotos with the EasyPhotos
        // list, or an empty list, and compresses it as type 1001 with driver_behavior.
        if (Activity.RESULT_OK == resultCode) {
            resultPhotos.clear()
            resultPhotos = data!!.getParcelableArrayListExtra("keyOfEasyPhotosResult") ?: ArrayList()
            getLubanMethod(1001, "driver_behavior")
        }
    }

    override fun imgCompressSuccess(file: File?, type: Int) {
        mPassengerhealthDialog?.setImg(file!!)
        // The compressed path is kept for the upload that runs once mThirdPartySuccess delivers
        // credentials for type 1001.
        originalPath1001 = file?.absolutePath.toString()
        mViewModel.getThirdParty(1001)
    }

    override fun uploadOssSuccess(callback: Int, msg: String, mpath: String) {
        // UI work is posted back to the UI thread. Success stores the remote path that setHealth
        // requires; a timeout is reported only every second time through isAgain; failure and
        // unknown codes show a toast.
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
}
