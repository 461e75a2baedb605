package com.obnevio.general_framework.ui.fragment.main

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.tags
import com.obnevio.general_framework.ui.fragment.baidunai.MyOrientationListener
import com.obnevio.general_framework.viewmodel.MainViewModel
import com.obnevio.lib_base.widget.VerificationSeekBar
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
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.Polyline
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions
import com.ydzx.driver.R
import com.galvolor.base.util.ToastUtil

class OrderOngoing1Fragment : BaseImgFragment<MainViewModel, ViewDataBinding>(), LocationSource {
    var vsb_oofb_progress: VerificationSeekBar? = null
    var tv_oofb_money: TextView? = null

    var tv_oofb_order_status: TextView? = null
    var iv_oofb_fixed_price: ImageView? = null
    private var bMap: TencentMap? = null
    private var mapView: MapView? = null

    private var myOrientationListener: MyOrientationListener? = null
    private var navRoutePlan: NavRoutePlan<NavDriveRoute>? = null
    private lateinit var navigatorDrive: NavigatorDrive
    private var routePolyline: Polyline? = null

    private var valuationType: Int? = null

    private var orderId: String = ""
    private var orderStatus: Int? = 0
    private var isOneUpPoint = true
    private var isFirstToNvi = true
    private var currentRouteProcess = 0

    private val NO_ROUTE = 0
    private var preRouteProcess = 0
    private var passengerLat: Double? = null
    private var passengerLon: Double? = null

    companion object {
        /**
         * Arguments are passed through a Bundle under the keys "orderId" and "tags" so they
         * survive fragment re-creation.
         */
        fun newInstance(orderId: String, list: ArrayList<tags>): OrderOngoing1Fragment {
            val fragment = OrderOngoing1Fragment()
            val bundle = Bundle().apply {
                putString("orderId", orderId)
                putSerializable("tags", list)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun drawRouteAndMarker(startLatLng: LatLng, endLatLng: LatLng) {
        // Every overlay, including the previous polyline and markers, is removed first, so each
        // call redraws the passenger marker and route from scratch.
        bMap?.clearAllOverlays() //清除图层
        // A missing passenger coordinate falls back to 0.0, so the marker is still created.
        createPassengerLocationMarker(passengerLat?.toDouble() ?: 0.0, passengerLon?.toDouble() ?: 0.0)


        //如果已经渲染了路线addNaviRoute--显示开始和结束的图标
        if (navRoutePlan != null && preRouteProcess == currentRouteProcess) {
            drawDriveLine()
        } else {
            // The stage is recorded before the async search so that repeated calls during the same
            // stage redraw instead of searching again.
            preRouteProcess = currentRouteProcess
            calculatePathAndDrawLine(startLatLng, endLatLng)
        }

    }

    private fun calculatePathAndDrawLine(startLatLng: LatLng, endLatLng: LatLng) {
        //设置驾车路线规划算路参数
        val naviScene = if (orderStatus!! >= 4) 2 else 1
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
                    // On failure the stage is reset to NO_ROUTE, so the next call with a non-zero
                    // stage will search again rather than reuse a stale plan.
                    ToastUtil.show("算路错误" + navError.message)
                    return@DriveRoutePlanRequestCallback
                }
                if (navRoutePlan != null) {
                    // The plan is stored on the fragment so later redraws and the marker helper
                    // read the same route.
                    this@OrderOngoing1Fragment.navRoutePlan = navRoutePlan
                    drawDriveLine()
                }
            }
        )
    }

    private fun drawDriveLine() {
        // Guards both the async callback and redraws arriving before the map is ready or before
        // any plan exists.
        if (navRoutePlan == null || bMap == null) {
            return
        }
        //添加绘制开始结束maker
        addStartAndEndMarker()
        // Only the first route of the plan is drawn; an empty routes list or empty point list
        // throws here, so the callback must only store plans that hold at least one route.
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
        // The camera centres on the midpoint of the first and last route points, e.g. latitudes
        // 30.0 and 30.2 give 30.1.
        val startEndMiddleLatLng = LatLng(
            (start.latitude + end.latitude) / 2,
            (start.longitude + end.longitude) / 2
        )
        //调整视野能准确展示所规划的线路
        moveTo(
            startEndMiddleLatLng,
            Math.max(0.92f * (bMap?.getZoomToSpanLevel(start, end) ?: 10f), 1f)
        )
        // Navigation starts automatically only once per fragment; the flag is cleared after the
        // first successful draw.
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
        // Tilt and rotation are reset to 0, so each move gives a flat, north-up view.
        val cameraPosition = CameraPosition(latLng, zoomLevel, 0f, 0f)
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
        bMap?.moveCamera(cameraUpdate)
    }

    /**
     * 添加起始点和结束点marker
     */
    private fun addStartAndEndMarker() {
        // Uses the same first route as drawDriveLine, so the markers sit on the polyline's ends;
        // this requires navRoutePlan to be non-null.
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


    override fun onResume() {
        super.onResume()
        mapView?.onResume()


        // Chat count and the running order are refreshed each time the fragment resumes, so data
        // changed while paused is fetched again.
        mViewModel.getChatCount(orderId)

        mViewModel.getRunningOrder()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    /**
     * The map view and orientation listener are started before the superclass call; the other
     * lifecycle methods forward after it.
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

}
