/*
 * Shows a map with hexagonal heat cells built from points the view model loads, tracks the device
 * position, and lets the user tap a spot to see its address and distance, then start driving
 * navigation to it. Location fixes arrive through geoLocationObserver, which the map registers and
 * removes through activate and deactivate, and each fix updates curLatitude/curLongitude. The heat
 * map is requested only after the map finishes loading, and its result arrives through
 * mHeatMapSuccess. Tap handling is installed with the overlay and goes through getAddress, which
 * places the marker and fills the address panel. startGuide plans a route from the current
 * position to clickLatLng.
 */
package com.obnevio.general_framework.ui.activity

import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding

import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.App
import com.obnevio.general_framework.bean.HeatMapBean
import com.obnevio.general_framework.util.LogUtils
import com.obnevio.general_framework.viewmodel.HeatMapViewModel
import com.obnevio.lib_base.base.BaseActivity
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.httpresponse.BaseObject
import com.tencent.lbssearch.`object`.param.Geo2AddressParam
import com.tencent.lbssearch.`object`.result.Geo2AddressResultObject
import com.tencent.map.fusionlocation.model.TencentGeoLocation
import com.tencent.map.geolocation.TencentLocationUtils
import com.tencent.map.sdk.utilities.visualization.aggregation.HoneyCombVectorOverlayProvider
import com.tencent.map.sdk.utilities.visualization.datamodels.WeightedLatLng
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
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationConfig
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle
import com.tencent.tencentmap.mapsdk.maps.model.VectorOverlay
import com.galvolor.base.R
import com.galvolor.base.util.ToastUtil

import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt
import kotlin.math.roundToLong

class HeatMapActivity : BaseActivity<HeatMapViewModel, ViewDataBinding>(),
    LocationSource {

    /**
     * Taken from the MapView in initView; every camera, marker, overlay and listener call goes
     * through it.
     */
    var mMap: TencentMap? = null
    /**
     * Reassigned on each addHeatMapOverlay call.
     */
    private var aggregationOverlay: VectorOverlay? = null

    private var mCurrentAccracy: Float = 0f
    private var clickPosMarker: Marker? = null
    private var CLICK_MAP = 0
    private val CLICK_POI = 1
    /**
     * Chooses whether getAddress's reply writes the recommended address into tv_address (map tap)
     * or leaves the POI name already there (POI tap).
     */
    private var clickType = CLICK_MAP
    private var poiId = ""
    /**
     * Last tapped position; set by getAddress and used by startGuide as the route end.
     */
    var clickLatLng: LatLng? = null
    /**
     * 0.0 in either coordinate means no fix yet: the first fix centres the camera, and the locate
     * button does nothing.
     */
    var curLatitude = 0.0
    var curLongitude = 0.0
    private var locationApi: LocationApi? = null
    /**
     * A single Location updated in place on every fix and passed to the map's location listener.
     */
    private var location = Location("LongPressLocationProvider")
    private var locationChangedListener: LocationSource.OnLocationChangedListener? = null

    var myLocationStyle: MyLocationStyle? = null

    //定位地点监听类
    private val geoLocationObserver = object : GeoLocationObserver() {

        // Copies the fix into the shared Location, updates the current coordinates and forwards it
        // to the listener the map gave in activate, which draws the location dot.
        public override fun onGeoLocationChanged(tencentGeoLocation: TencentGeoLocation?) {
            super.onGeoLocationChanged(tencentGeoLocation)
            tencentGeoLocation?.location?.let { location ->
                this@HeatMapActivity.location!!.latitude = location.latitude
                this@HeatMapActivity.location!!.longitude = location.longitude
                this@HeatMapActivity.location!!.accuracy = location.accuracy
                this@HeatMapActivity.location!!.bearing = location.direction.toFloat()

                // Checked before curLatitude/curLongitude are overwritten below, so only the first
                // fix zooms the camera to level 12; later fixes leave the camera where the user
                // put it.
                if (curLatitude == 0.0 || curLongitude == 0.0) {

                    mMap!!.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                location.latitude,
                                location.longitude
                            ), 12f
                        )
                    )
                }
                curLatitude = location.latitude
                curLongitude = location.longitude
                mCurrentAccracy = location.accuracy
                // Null before activate and after deactivate, so fixes outside that window update
                // only the fields.
                locationChangedListener?.let {
                    it.onLocationChanged(this@HeatMapActivity.location)
                }
            }
        }
    }


    override fun layoutId(): Int {
        return com.ydzx.driver.R.layout.activity_heat_map
    }

    /**
     * The bar setup, the click streams and the map lookup all run before the map-loaded callback
     * can fire and request data.
     */
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .barColor(R.color.white)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()

        // throttleFirst keeps the first click in each one-second window and drops the rest, so
        // repeated taps can't run the action twice.
        findViewById<LinearLayout>(com.obnevio.driver.R.id.ll_common_back).clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                finish()
            }

        findViewById<ImageView>(com.obnevio.driver.R.id.iv_location).clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // Recentres without changing zoom, and only once a fix has arrived.
                if (curLatitude != 0.0 && curLongitude != 0.0) {
                    mMap?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(curLatitude, curLongitude)))
                }
            }

        findViewById<TextView>(com.obnevio.driver.R.id.tv_guide).clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                startGuide()
            }

        findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).setText(resources.getString(com.ydzx.driver.R.string.heat_map))


        // mMap must be set before initOritationListener, which applies the location config to it.
        mMap = findViewById<MapView>(com.obnevio.driver.R.id.mapView).map

        locationApi = NavigatorZygote.with(App.CONTEXT).locationApi()

        initOritationListener()
        // Waiting for map load ensures the overlay is added to a ready map.
        mMap?.let { map ->
            map.addOnMapLoadedCallback(TencentMap.OnMapLoadedCallback {
                mViewModel.getHeatMap()
            })
        }
    }

    override fun initData() {
        // Each emission adds a heat overlay and installs the tap listeners, so map and POI taps
        // have no effect until the first result arrives.
        mViewModel.mHeatMapSuccess.observe(this) {
            addHeatMapOverlay(it!!)
        }
    }

    /**
     * MapView needs the activity lifecycle forwarded to it; each callback looks the view up again
     * and passes the event on.
     */
    override fun onStart() {
        super.onStart()
        findViewById<MapView>(com.obnevio.driver.R.id.mapView)?.onStart()
    }

    override fun onResume() {
        super.onResume()
        findViewById<MapView>(com.obnevio.driver.R.id.mapView)?.onResume()
    }


    override fun onPause() {
        super.onPause()
        findViewById<MapView>(com.obnevio.driver.R.id.mapView)?.onPause()
    }

    override fun onStop() {
        super.onStop()
        findViewById<MapView>(com.obnevio.driver.R.id.mapView)?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<MapView>(com.obnevio.driver.R.id.mapView)?.onDestroy()
    }



    /**
     * Registers this activity as the map's LocationSource with the location dot enabled, which
     * makes the map call activate and so starts location updates.
     */
    private fun initOritationListener() {

        //初始化定位蓝点样式类
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.icon(
            BitmapDescriptorFactory
                .fromResource(com.ydzx.driver.R.drawable.ic_gravity_location)) // 设置小蓝点的图标
            .fillColor(resources.getColor(com.ydzx.driver.R.color.color_112876CF))
            .strokeColor(resources.getColor(com.ydzx.driver.R.color.color_112876CF))
        // 定位模式
        myLocationStyle.myLocationType(2)


        //设置定位配置
        val config = MyLocationConfig.newBuilder()
            .setLocationSource(this)
            .setMyLocationEnabled(true)
            .setMyLocationStyle(myLocationStyle)
            .build()

        //设置定位配置
        mMap?.setMyLocationConfig(config)
    }




    /**
     * Null entries in points are skipped; every other point gets weight 1.0, so a cell's value
     * comes from how many points fall in it.
     */
    fun addHeatMapOverlay(heatMapBean: HeatMapBean) {


        val weightedData = ArrayList<WeightedLatLng>()
        for (info in heatMapBean.points) {
            info?.let {
                weightedData.add(WeightedLatLng(LatLng(info.lat, info.lng), 1.0))
            }
        }

        // ---橙色的热力图---
        val colors = intArrayOf(
            Color.parseColor("#26FF6700"),
            Color.parseColor("#66FF6700"),
            Color.parseColor("#B3FF6700")
        )

        //聚合网格
        val aggregationOverlayProvider =
            HoneyCombVectorOverlayProvider()
                .nodes(*weightedData.toTypedArray())
                .setHeightRange(0.0, 4000.0)
                .colors(colors, doubleArrayOf(0.0, 0.25, 0.5))
                .size(1000f)
                .gap(0f)
                .minZoom(5)
                .maxZoom(19)
                .zIndex(1)

        // The provider bins the nodes into hexagonal cells of size 1000 with no gap, shown from
        // zoom 5 to 19, and colours cells by the thresholds 0, 0.25 and 0.5.
        aggregationOverlay = mMap?.addVectorOverlay(aggregationOverlayProvider)

        mMap?.setOnMapClickListener {
            // clickType and poiId are set before getAddress so the async reply can tell the two
            // tap kinds apart.
            clickType = CLICK_MAP
            poiId = ""
            getAddress(it)
        }
        //添加标注Marker
        mMap?.setOnMapPoiClickListener { mapPoi ->
            clickType = CLICK_POI
            // The POI name is shown at once; the reverse-geocode reply then fills only the
            // distance line.
            poiId = mapPoi.poiId
            findViewById<TextView>(com.obnevio.driver.R.id.tv_address).setText(mapPoi.name)
            getAddress(mapPoi.position)
        }
    }


    /**
     * 逆地址解析
     */
    fun getAddress(latLng: LatLng) {
        // Stored before the request, so a later tap replaces the navigation target even if an
        // earlier reply is still pending.
        clickLatLng = latLng
        addMarker(latLng)
        val tencentSearch = TencentSearch(this)
        val param = Geo2AddressParam(clickLatLng)
        // Runs a reverse-geocode query on a new TencentSearch per tap; the panel is filled when
        // the reply arrives.
        tencentSearch.geo2address(param, object : HttpResponseListener<BaseObject?> {
            override fun onSuccess(i: Int, baseObject: BaseObject?) {
                if (baseObject == null) return
                val result = (baseObject as Geo2AddressResultObject).result
                // Distance is measured from the latest fix to the tapped point.
                val d = TencentLocationUtils.distanceBetween(
                    curLatitude,
                    curLongitude,
                    latLng.latitude, latLng.longitude
                )
                val distance: String
                // Above 1000 it is shown in kilometres, rounded to two decimals: d=1234.567 gives
                // 1.234567, times 100 is 123.4567, rounded to 123, divided by 100 is 1.23. At 1000
                // or less it is whole metres, so 850.4 gives 850 and exactly 1000 gives 1000.
                distance = if (d > 1000) {
                    val dis = d / 1000.0
                    // 保留两位小数
                    val fmd = (dis * 100).roundToLong() / 100.0
                    "${fmd}公里"
                } else {
                    val r = d.roundToInt()
                    "${r}米"
                }
                val formatted_addresses = result.formatted_addresses
                findViewById<ConstraintLayout>(com.obnevio.driver.R.id.ctl_address).visibility = View.VISIBLE
                // clickType is read when the reply arrives, not when the request was sent.
                if (clickType == CLICK_MAP) {
                    findViewById<TextView>(com.obnevio.driver.R.id.tv_address).text = formatted_addresses.recommend
                }
                findViewById<TextView>(com.obnevio.driver.R.id.tv_distance_address).text =
                    distance + " • " + formatted_addresses.standard_address
            }

            // On failure only a log line is written, and the panel keeps its earlier content.
            override fun onFailure(i: Int, s: String?, e: Throwable?) {
                LogUtils.e("test", "error code:$i, msg:$s")
            }
        })
    }

    fun addMarker(latLng: LatLng) {
        // Removing the old marker keeps at most one tap marker on the map.
        clickPosMarker?.remove()
        val descriptor: BitmapDescriptor =
            BitmapDescriptorFactory.fromResource(com.ydzx.driver.R.drawable.ic_location)
        // 标记
        val marker = MarkerOptions(
            latLng
        )
        marker.icon(descriptor).title("").snippet("")
            .draggable(false) // 设置Marker是否处于可拖动状态
            .flat(true)
        clickPosMarker = mMap?.addMarker(marker)
    }

    fun startGuide() {
        // Route planning uses the current fix as the start and the last tapped point as the end,
        // with default drive options.
        val drive: NavigatorDrive = NavigatorZygote.with(this).navigator(NavigatorDrive::class.java)
        val options = DriveRoutePlanOptions.newBuilder()
            .build()
        drive.searchRoute(
            RoutePlanRequester.newBuilder(NavRouteReqParam.TravelMode.TravelModeDriving)
                .start(
                    NavSearchPoint(
                        curLatitude,
                        curLongitude
                    )
                )
                .end(
                    NavSearchPoint(
                        clickLatLng?.latitude ?: 0.0,
                        clickLatLng?.longitude ?: 0.0
                    )
                )
                .options(options).build(),
            DriveRoutePlanRequestCallback { plan: NavRoutePlan<NavDriveRoute>?, e: NavError? ->
                if (e != null) {
                    ToastUtil.show("算路错误" + e.message)
                } else {
                    if (plan != null) {
                        // Only the first returned route is used, and its routeId is passed to
                        // TencentNaviActivity under "route_id".
                        val driveRoute = plan.routes[0] as NavDriveRoute
                        if (driveRoute.routePoints != null) {
                            val bundle = Bundle()
                            bundle.putString("route_id", driveRoute.routeId)
                            val intent = Intent(this, TencentNaviActivity::class.java)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    }
                }
            }
        )
    }

    /**
     * Called by the map once the location config is applied; registers geoLocationObserver with a
     * 1000 interval, fetching locationApi again if deactivate cleared it.
     */
    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener?) {
        locationChangedListener = onLocationChangedListener
        if (locationApi == null) locationApi = NavigatorZygote.with(App.CONTEXT).locationApi()
        locationApi?.addLocationObserver(geoLocationObserver, 1000)
    }

    override fun deactivate() {
        locationApi?.removeLocationObserver(geoLocationObserver)
        // After deactivate the LocationApi is cleared; a later activate obtains it again and
        // re-adds the observer.
        locationApi = null
        // Clearing the listener stops geoLocationObserver from forwarding fixes to the map.
        locationChangedListener = null
    }
}
