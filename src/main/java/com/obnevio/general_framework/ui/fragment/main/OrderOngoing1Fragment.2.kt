package com.obnevio.general_framework.ui.fragment.main

import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.quasavik.kplibrary.KPSDK
import com.obnevio.general_framework.App
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.RunningOrderBean
import com.obnevio.general_framework.bean.tags
import com.obnevio.general_framework.interfaces.GetPassengerBoardingVerificationCallBack
import com.obnevio.general_framework.net.info.OrderOptInfo
import com.obnevio.general_framework.net.info.PointInfo
import com.obnevio.general_framework.ui.dialog.ConfirmPassengerBoardingDialog
import com.obnevio.general_framework.ui.dialog.PassengerBoardingVerificationDialog
import com.obnevio.general_framework.ui.fragment.baidunai.CustomNviFragment
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.viewmodel.MainViewModel
import com.obnevio.lib_base.widget.VerificationSeekBar
import com.tencent.navix.api.NavigatorZygote
import com.tencent.navix.api.location.LocationApi
import com.tencent.navix.api.model.NavDriveRoute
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
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationConfig
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle
import com.xzy.ui.xtoast.XToast
import com.ydzx.driver.R
import com.galvolor.base.util.ToastUtil
import java.util.ArrayList

class OrderOngoing1Fragment : BaseImgFragment<MainViewModel, ViewDataBinding>() , LocationSource {
    companion object {
        /**
         * orderId and tags travel in the arguments bundle, so they survive when the fragment is
         * recreated. tags must be serializable, which ArrayList is.
         */
        fun newInstance(orderId:String,tags:ArrayList<tags>):OrderOngoing1Fragment{
            val fragmet = OrderOngoing1Fragment()
            val bundle = Bundle()
            bundle.putString("orderId",orderId)
            bundle.putSerializable("tags",tags)
            fragmet.arguments = bundle
            return fragmet
        }
    }
  private var vehicleNo:String? = ""
  private var orderId:String = ""
  private var orderStatus:Int? = 0
    private var cityType = ""
    private var elatitude = 0.0
    private var elongitude = 0.0
    private var valuationType:Int? = null
    private var runningOrderBean: RunningOrderBean? = null//正在进行的订单

    private var mConfirmPassengerBoardingDialog: ConfirmPassengerBoardingDialog? = null//确认到达上车点弹窗
    private var mPassengerBoardingVerificationDialog: PassengerBoardingVerificationDialog? = null//乘客上车验证弹窗
    private var mapView: MapView? = null
    private var bMap: TencentMap? = null //定义Map引用
    private var mCurrentLat = 0.0
    private var mCurrentLon = 0.0
    private var mCurrentMode: Int? = null
    private var tags:ArrayList<tags>? = null
    lateinit var lastDigitsOfNumber: String //乘客手机号后四位
    private var locationApi: LocationApi? = null
    private lateinit var navigatorDrive: NavigatorDrive
    /**
     * 初始化Map
     */
    private fun initMap() {
        // The map reference is looked up only once. Later calls reuse it, but they still
        // reinitialise location and navigation.
        if (bMap == null) {
            mapView = view?.findViewById(com.obnevio.driver.R.id.fl_oof_route_map_bmapView)
            bMap = mapView?.map
        }
        mCurrentMode = 1

        initLocation()
        initNavi()
    }
    fun initLocation(){
        locationApi = NavigatorZygote.with(App.CONTEXT).locationApi()
        initOritationListener()
    }

    //初始化导航
    private fun initNavi(){
        // navigatorDrive is lateinit, so initNavi must run before startNvi, otherwise searchRoute
        // fails on an uninitialised property.
        navigatorDrive = NavigatorZygote.with(context).navigator(NavigatorDrive::class.java)
    }
    //普通路线规划
    private fun startNvi(isOnclick:String, isChangeEnd:Boolean = false){
        // When KPSDK has no location yet, the value falls back to 0.0, and the check below then
        // rejects it.
        var slat = if (KPSDK.getMapLocation() != null) KPSDK.getMapLocation().lat else 0.0
        var slng = if (KPSDK.getMapLocation() != null) KPSDK.getMapLocation().lng else 0.0
        // A coordinate of exactly 0.0 counts as not yet located. Both the current position and the
        // destination must be non-zero before a route is requested, otherwise only a toast is
        // shown.
        if (slat == 0.0 || slng == 0.0 || elatitude == 0.0 || elongitude == 0.0){
            XToast.showToast(requireContext(), "未获取到经纬度，请重新进入导航")
        }else{
            Log.w("slatlng","slat=="+slat+" slng=="+slng)
            Log.w("elatelng","elatitude=="+elatitude+" elongitude=="+elongitude)
            // 订单状态小于4时为0，否则为1，传给导航页面
            var type = 1
            // orderStatus below 4 gives type 0, otherwise type 1. The navigation page receives
            // this type, and it also chooses the route scene. If orderStatus is null, this line
            // throws.
            if (orderStatus!! < 4) type = 0
            // The route scene is 1 when type is 0 and 2 when type is 1. For example, orderStatus 3
            // gives type 0 and scene 1, and orderStatus 5 gives type 1 and scene 2.
            var isToStart = if (type == 1) 2 else 1
            var options = DriveRoutePlanOptions.newBuilder().naviScene(isToStart).build()
            val requester = RoutePlanRequester.newBuilder(NavRouteReqParam.TravelMode.TravelModeDriving)
                .start(NavSearchPoint(slat!!, slng!!))
                .end(NavSearchPoint(elatitude, elongitude))
                .options(options)
                .build()
            navigatorDrive.searchRoute(requester,
                DriveRoutePlanRequestCallback { p0, p1 ->
                    if (p1 != null) {
                        ToastUtil.show("算路错误" +p1.message)
                        return@DriveRoutePlanRequestCallback
                    }
                    if (p0 != null) {
                        // Only the first route is used. Navigation starts only when that route has
                        // route points, and its routeId is passed on so the navigation page works
                        // with the same planned route.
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
        bMap?.moveCamera(update)
    }
    private fun initOritationListener() {
        val locationStyle = MyLocationStyle()
        locationStyle.icon(BitmapDescriptorFactory.fromResource(R.drawable.car_address))
        locationStyle.fillColor(resources.getColor(R.color.translucent))
        locationStyle.strokeColor(resources.getColor(R.color.translucent))
        // myLocationType is the map SDK's location display mode. Its fill and stroke are made
        // translucent so that only the car icon shows.
        locationStyle.myLocationType(2)
        // This fragment is itself the location source for the map's my-location layer, through the
        // LocationSource interface.
        val locationConfig = MyLocationConfig.newBuilder().setLocationSource(this).setMyLocationEnabled(true).setMyLocationStyle(locationStyle).build()
        bMap?.setMyLocationConfig(locationConfig)
    }

    //创建确认乘客上车弹窗并设置点击监听
    fun showConfirmPassengerBoardingDialog(){
        // The confirm dialog is created once and then reused. The listener is set again on every
        // call.
        if (mConfirmPassengerBoardingDialog==null)
            mConfirmPassengerBoardingDialog= ConfirmPassengerBoardingDialog(_mActivity)
        mConfirmPassengerBoardingDialog?.apply {
            setOnclickListener {
                if (it.id == R.id.tv_cpbd_sure){
                    mConfirmPassengerBoardingDialog?.dismiss()
                    // Confirming reports arrival at the pickup address with the driver's current
                    // location. A missing location is passed on as null coordinates.
                    mViewModel.arriveFromAddress(OrderOptInfo(false, false, runningOrderBean?.orderId, null, PointInfo(1, KPSDK.getMapLocation()?.lat, KPSDK.getMapLocation()?.lng), null, null, null, null))
                }
                if (it.id == R.id.tv_cpbd_cancel) {
                    mConfirmPassengerBoardingDialog?.dismiss()
                    // Cancelling puts the status text and the slide control back to their "到达上车点"
                    // starting state, so the driver can slide again.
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
        // Unlike the confirm dialog, a new verification dialog is built on every call.
        mPassengerBoardingVerificationDialog = PassengerBoardingVerificationDialog(_mActivity)
        mPassengerBoardingVerificationDialog?.apply {
            setOnDismissListener {
                mPassengerBoardingVerificationDialog?.dismiss()
                // The keyboard is hidden when the dialog closes, because the phone digits are
                // typed into it.
                Tools.hideInputMethod(_mActivity)
            }
            setPassengerBoardingVerificationCallBack(object : GetPassengerBoardingVerificationCallBack{
                override fun setPhoneError(error: String?) {
                }

                override fun setPhoneNumber(phone: String?) {
                    phone?.apply {
                        // The digits are kept only when the phone value is non-null. Even so, the
                        // boarding request below is sent with the value as given, whether or not
                        // it is null.
                        lastDigitsOfNumber = this
                    }
                    mViewModel.passengerGetOn(OrderOptInfo(false, false, runningOrderBean?.orderId, phone, PointInfo(1, KPSDK.getMapLocation()?.lat, KPSDK.getMapLocation()?.lng), null, null, null, null))
                }
            })
        }
    }
}
