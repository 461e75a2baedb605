package com.obnevio.general_framework.ui.fragment.main

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import com.gyf.immersionbar.ImmersionBar
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.CanDriverCancelBean
import com.obnevio.general_framework.bean.ChangeEndEvent
import com.obnevio.general_framework.bean.RunningOrderBean
import com.obnevio.general_framework.bean.tags
import com.obnevio.general_framework.ui.dialog.CallPoliceDialog
import com.obnevio.general_framework.ui.dialog.ConfirmPassengerBoardingDialog
import com.obnevio.general_framework.ui.dialog.PassengerBoardingVerificationDialog
import com.obnevio.general_framework.ui.dialog.PassengerhealthDialog
import com.obnevio.general_framework.ui.dialog.RecordTipDialog
import com.obnevio.general_framework.ui.dialog.WaitingForCompensationDialog
import com.obnevio.general_framework.ui.fragment.authentication.ossuploadutils.AppOssUploadUtil
import com.obnevio.general_framework.ui.fragment.baidunai.MyOrientationListener
import com.obnevio.general_framework.viewmodel.MainViewModel
import com.obnevio.lib_base.widget.VerificationSeekBar
import com.tencent.map.fusionlocation.model.TencentGeoLocation
import com.tencent.navix.api.location.GeoLocationObserver
import com.tencent.navix.api.location.LocationApi
import com.tencent.navix.api.model.NavDriveRoute
import com.tencent.navix.api.model.NavRoutePlan
import com.tencent.navix.api.navigator.NavigatorDrive
import com.tencent.tencentmap.mapsdk.maps.LocationSource
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.Polyline
import java.util.ArrayList

class OrderOngoing1Fragment :
    BaseImgFragment<MainViewModel, ViewDataBinding>(),
    LocationSource {

    private var tv_oofb_order_status: TextView? = null
    private var tv_oofb_money: TextView? = null
    private var mapView: MapView? = null
    private var iv_oofb_fixed_price: ImageView? = null
    private var bMap: TencentMap? = null
    private var vsb_oofb_progress: VerificationSeekBar? = null
    private var runningOrderBean: RunningOrderBean? = null
    private var vehicleNo=""
    private var orderAmount1=""
    private var lastDigitsOfNumber= ""

    var elatitude = 0.0
    var elongitude = 0.0
    private var valuationType: Int? = null

    var ename= ""

    // 定时获取乘客位置
    private val handler = object : Handler() {
        // Only PASSENGER_LOCATION messages are acted on; any other what value is ignored.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == PASSENGER_LOCATION) {
                getPassengerLocation()
            }
        }
    }
    private val geoLocationObserver = object : GeoLocationObserver() {
        override fun onGeoLocationChanged(tencentGeoLocation: TencentGeoLocation?) {
            super.onGeoLocationChanged(tencentGeoLocation)
            // A null update, or one without a location, is dropped, leaving the last known
            // position in place.
            tencentGeoLocation?.location?.let {
                location!!.latitude = it.latitude
                location!!.longitude = it.longitude
                location!!.accuracy = it.accuracy
                // The reported direction is copied into the bearing so the location passed on
                // carries the heading.
                location!!.bearing = it.direction.toFloat()
                mCurrentLat = it.latitude
                mCurrentLon = it.longitude
                mCurrentAccracy = it.accuracy
                // Only the first fix recenters the map; later fixes just move the location dot.
                if (isFirstLoc) {//第一次定位移动到中心
                    isFirstLoc = false
                    setLocation()
                }
                // Pushes the same Location instance to the map each time, after its fields have
                // been overwritten in place.
                locationChangedListener?.onLocationChanged(location)
            }
        }
    }
    private var orderId = ""

    private var myOrientationListener: MyOrientationListener? = null

    /**
     * 定位监听
     */
    private var locationChangedListener: LocationSource.OnLocationChangedListener? = null

    /**
     * 定位点
     */
    private var location: Location =
        Location("LongPressLocationProvider")


    /**
     * 是否第一次定位
     */
    private var isFirstLoc = true

    private var cityType: String = ""

    /**
     * 腾讯定位服务
     */
    private var locationApi: LocationApi? = null

    /**
     * 驾车导航
     */
    private var navigatorDrive: NavigatorDrive? = null

    /**
     * 路线规划
     */
    private var navRoutePlan: NavRoutePlan<NavDriveRoute>? = null

    private var phoneNumber = ""

    /**
     * 当前定位类型
     */
    private var mCurrentMode: Int? = null

    /**
     * mCurrentLat and mCurrentLon are sent with each passenger-location request; until the first
     * fix arrives they are 0.0.
     */
    private var mCurrentAccracy: Float = 0f

    /**
     * 经纬度
     */
    private var mCurrentLat = 0.0
    private var mCurrentLon = 0.0

    private var callForOthersPhoneNumber=""


    var slatitude = 0.0
    var slongitude = 0.0
    /**
     * 是否是最上层的覆盖物
     */
    private var isOneUpPoint = true

    companion object {
        /**
         * The order id and tag list travel in the arguments bundle so initView can read them back
         * under the keys "orderId" and "tags".
         */
        fun newInstance(orderId: String, list: ArrayList<tags>): OrderOngoing1Fragment {
            val fragment = OrderOngoing1Fragment()
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            bundle.putSerializable("tags", list)
            fragment.arguments = bundle
            return fragment
        }
    }

    // 订单状态小于4时轮询乘客位置，否则把乘客位置清零
    private fun getPassengerLocation() {
        // Polling continues only while orderStatus is below 4; a null status counts as 0, so
        // polling runs until a status of 4 or more is seen. Each pass queues the next one, so
        // exactly one PASSENGER_LOCATION message stays pending per chain.
        if ((orderStatus ?: 0) < 4) {
            mViewModel.getPassengerLocation(orderId, mCurrentLat, mCurrentLon)
            // Re-arms the poll every GET_LOCATION_DELAY_TIME (5000 ms); calling
            // getPassengerLocation again while a message is pending starts a second chain
            // alongside it.
            handler.sendEmptyMessageDelayed(PASSENGER_LOCATION, GET_LOCATION_DELAY_TIME)
        } else {
            // Once polling stops, the passenger position is reset to 0.0/0.0 and the marker is
            // redrawn with those values.
            passengerLat = 0.0
            passengerLon = 0.0
            createPassengerLocationMarker(passengerLat ?: 0.0, passengerLon ?: 0.0)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Resetting both markers to different values makes the next route update look like a
            // change, so the route is processed again after the fragment becomes visible.
            preRouteProcess=-1
            currentRouteProcess=NO_ROUTE
            // Each time the fragment is shown again, the running order is fetched afresh.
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

    private var isFirstToNvi=true
    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // A missing orderId argument leaves orderId as an empty string; it is still passed to
            // the upload util and the view model.
            orderId = it.getString("orderId", "")
            // The cast yields null when no list was stored, which initTags handles by hiding both
            // tag views.
            tags= it.getSerializable("tags") as ArrayList<tags>?
            AppOssUploadUtil.setRecordorderId(orderId)
        }
        isFirstToNvi=true

        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_common_right)?.text = "取消订单"
        view?.findViewById<RelativeLayout>(com.obnevio.driver.R.id.rl_common_title)?.setBackgroundColor(resources.getColor(com.ydzx.driver.R.color.translucent))
        initTags()
        this.initMap()
        mViewModel.getChatEnable(orderId)
        // Starts the passenger-location polling chain as part of setting up the view.
        this.getPassengerLocation()

        showConfirmPassengerBoardingDialog()


        showRecordTipDialog()


        showCallPoliceDialog()
        mViewModel.getTTsConfig()
    }
    private  fun  initTags(){
        try {
            // With one tag only the first view is shown; with two, both; any other count,
            // including null, hides both.
            if(tags?.size==1){
                // The !! calls throw when the view or a tag view is absent; the surrounding try
                // catches this as well.
                view?.findViewById<TextView>(com.obnevio.driver.R.id.iv_order_item_tag_channel_tv_order_tg1)!!.visibility= View.VISIBLE
                view?.findViewById<TextView>(com.obnevio.driver.R.id.myd_oder_item_img_icon_tv_order_tg2)!!.visibility=View.GONE
                view?.findViewById<TextView>(com.obnevio.driver.R.id.iv_order_item_tag_channel_tv_order_tg1)!!.text=tags?.get(0)?.tag
                var gd = GradientDrawable()
                gd.shape = GradientDrawable.RECTANGLE
                gd.cornerRadius = 30f
                // Color.parseColor throws on a null or malformed color string; the catch below
                // swallows it, so styling stops partway and earlier changes remain.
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
    private var isContinueOrder: Boolean = false

    /**
     * currentRouteProcess holds one of NO_ROUTE, GET_PASSENGER_ROUTE or SEND_PASSENGER_ROUTE;
     * preRouteProcess starts at -1, which matches none of them.
     */
    private var NO_ROUTE = 0
    private var currentRouteProcess = NO_ROUTE
    private var preRouteProcess = -1
    private val GET_PASSENGER_ROUTE = 1
    private val SEND_PASSENGER_ROUTE = 2

    /**
     * Message what value for the passenger-location poll; it must stay distinct from any other
     * message sent to the same handler.
     */
    private val PASSENGER_LOCATION = 10000
    private val GET_LOCATION_DELAY_TIME = 5000L
    private val delayTimes = 8000L
    private val delayTimesCancel = 5000L

    /**
     * Starts at 0, below the cutoff of 4, so the first getPassengerLocation call polls.
     */
    private var orderStatus: Int? = 0
    private var cancelOrderId = ""
    private var lianHuanOrderId = ""
    /**
     * Nullable, with the fallback to 0.0 applied where the marker is drawn.
     */
    private var passengerLat: Double? = 0.0
    private var passengerLon: Double? = 0.0
    private var passengerMarker: Marker? = null
    private var routePolyline: Polyline? = null

    var canDriverCancelBean: CanDriverCancelBean? = null
    private var changeEnd: ChangeEndEvent? = null
    private var freeCommission: Boolean = false
    private var isAgain: Boolean = false
    private var iv_oof_phone23: CardView? = null
    private var timer: CountDownTimer? = null
    private var originalPath1001 = ""
    private var path = ""

    private var mRecordTipDialog: RecordTipDialog?=null
    private var mConfirmPassengerBoardingDialog: ConfirmPassengerBoardingDialog? = null
    private var mCallPoliceDialog: CallPoliceDialog? = null
    private var mPassengerBoardingVerificationDialog: PassengerBoardingVerificationDialog? = null
    private var mPassengerhealthDialog: PassengerhealthDialog? = null
    private var mWaitingForCompensationDialog: WaitingForCompensationDialog? = null

    private var tags : ArrayList<tags>? = null
}
