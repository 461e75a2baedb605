package com.obnevio.general_framework.ui.fragment.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.databinding.ViewDataBinding
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.ChangeEndEvent
import com.obnevio.general_framework.bean.DriverConfirmChangeEndPoint
import com.obnevio.general_framework.bean.tags
import com.obnevio.general_framework.event.CloseNaviEvent
import com.obnevio.general_framework.event.OrderOptEvent
import com.obnevio.general_framework.event.OtherFeeConfigEvent
import com.obnevio.general_framework.ui.dialog.ConfirmPassengerBoardingDialog
import com.obnevio.general_framework.ui.dialog.PassengerhealthDialog
import com.obnevio.general_framework.ui.fragment.authentication.ossuploadutils.AppOssUploadUtil
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.util.OnclickUtils
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.viewmodel.MainViewModel
import com.tencent.map.geolocation.TencentLocation
import com.tencent.navix.api.location.GeoLocationObserver
import com.tencent.navix.api.location.LocationApi
import com.tencent.tencentmap.mapsdk.maps.LocationSource
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.xzy.ui.xtoast.XToast
import com.ydzx.driver.R
import java.io.File
import kotlinx.android.synthetic.main.fragment_order_ongoing1.*
import org.greenrobot.eventbus.Subscribe

class OrderOngoing1Fragment : BaseImgFragment<MainViewModel, ViewDataBinding>(), LocationSource {
    private var phoneNumber: String = ""
    private var orderId: String = ""
    private var orderAmount1: String = ""
    private var valuationType: Int? = null
    /**
     * Starts at 0, so changeEndPoint ignores end-point changes until a real status is set; status
     * 4 is the only one it accepts.
     */
    private var orderStatus: Int? = 0
    private var freeCommission: Boolean = false
    private var tags: ArrayList<tags>? = null
    private var changeEnd: ChangeEndEvent? = null //订单变更终点
    private var mConfirmPassengerBoardingDialog: ConfirmPassengerBoardingDialog? = null
    private var mPassengerhealthDialog: PassengerhealthDialog? = null
    var path: String = ""

    companion object {
        /**
         * The keys "orderId" and "tags" must match the names read back from arguments; tags must
         * be Serializable for putSerializable.
         */
        fun newInstance(orderId: String, tags: ArrayList<tags>): OrderOngoing1Fragment {
            val orderongoing = OrderOngoing1Fragment()
            val args = Bundle()
            args.putString("orderId", orderId)
            args.putSerializable("tags", tags)
            orderongoing.arguments = args
            return orderongoing
        }
    }

    @Subscribe
    fun CloseNaviEvent(event: CloseNaviEvent) {//接单关闭导航
        mViewModel.getRunningOrder()
    }

    @Subscribe
    fun changeEndPoint(event: ChangeEndEvent) {//订单变更终点
        if (null != orderStatus) {
            // The new end point is accepted only in status 4 and only for this fragment's own
            // order; other orders' events are ignored.
            if (orderStatus == 4 && orderId == event.orderId) {
                changeEnd = event
                // The leading 1 is passed as the first constructor argument, ahead of the new end
                // point's area, coordinates and name.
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
        // Events arriving in quick succession are dropped, so only one confirmation screen is
        // started.
        if (OnclickUtils.isFastDoubleClick()) {
            Log.w("goExpense", "isFastDoubleClick")
            return
        }
        vsb_oof_progress?.setProgress(0)
        if (event.otherFeeConfig != null) {
            // Any positive max value for high speed, other, parking or road-bridge fees picks the
            // first branch; the only difference is that the service fee is passed as is rather
            // than through toString.
            if (event.otherFeeConfig.highSpeedFeeMaxVal > 0
                || event.otherFeeConfig.othersFeeMaxVal > 0
                || event.otherFeeConfig.parkingFeeMaxVal > 0
                || event.otherFeeConfig.roadBridgeFeeMaxVal > 0
            ) {
                Log.e("goExpense", "到达目的地1-确认费用1111")
                // The findFragment check keeps a second ExpenseConfirmationFragment from being
                // stacked on the first.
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
            // With no fee config, error 101 still opens expense confirmation, passing a null
            // config and the text "null" as the service fee.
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
                // 110004 sends the driver to login unless a LoginFragment is already open; any
                // other error is toasted. Both paths reload the running order.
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
        if (event.status == "mArriveFromAddressSuccess") {
            mConfirmPassengerBoardingDialog?.dismiss()
            // Reset the slider so it does not stay at its end position after a successful arrival.
            vsb_oof_progress?.setProgress(0)
            mViewModel.getRunningOrder()
        } else if (event.status == "mArriveFromAddressError") {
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
                // For 330016 the boarding dialog is shown again if it exists and is hidden; a null
                // dialog is skipped before isShowing is read.
                if (mConfirmPassengerBoardingDialog != null && !mConfirmPassengerBoardingDialog?.isShowing!!) {
                    mConfirmPassengerBoardingDialog?.show()
                }
            } else if (event.error.errorCode == 330007) {
                // 330007 and 330011 both return to MainFragment, keeping it on the stack.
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
            // After any arrival error the slider and label go back to the "到达上车点" state and the
            // order is reloaded from the server.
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

    private val geoLocationObserver = object : GeoLocationObserver {
        override fun onSatelliteStatusChange(statusCode: Int, proposal: String) {
        }

        override fun onRawSensorDataReport(directionType: String, data: DoubleArray) {
        }

        override fun onAreaChange(
            state: Int,
            newAreaCode: String,
            oldAreaCode: String
        ) {
        }

        override fun onLocationChange() {
        }

        override fun onLocationChange(location: TencentLocation) {
            val currentLatLng = LatLng(location.latitude, location.longitude)
            // True means the driver is out of range or the boarding dialog is showing; false turns
            // on the clickable style of cl_oof_order_state.
            val driverPointBoolean = listener(currentLatLng)
            if (driverPointBoolean) {
                //司机不在范围内
                cl_oof_order_state?.background =
                    resources.getDrawable(R.drawable.bg_rainbow_button_disable)
            } else {
                //司机在范围内
                cl_oof_order_state?.background =
                    resources.getDrawable(R.drawable.bg_rainbow_button_click)
            }
        }

        override fun onLocationSimuStatus(isSimulation: Int) {

        }
    }

    private fun listener(latLng: LatLng?): Boolean {
        val driverPointBoolean: Boolean
        if (mConfirmPassengerBoardingDialog == null) {
            driverPointBoolean =
                CurNaviMap.getmCurrentRoutePlanLineItem().startPoint?.let {
                    // Out of range means more than 200 from the current route's start point,
                    // measured by DriverPoint.distance and truncated to an Int before the compare;
                    // a null startPoint makes the !! throw instead of returning false.
                    DriverPoint?.distance(
                        latLng,
                        it
                    )
                }?.toInt()!! > 200
        } else {// 弹窗是否已显示
            // Once the boarding dialog exists, it also counts as out of range while it is showing,
            // so the button stays disabled until the dialog is dismissed.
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

    private var locationChangedListener: LocationSource.OnLocationChangedListener? =
        null//位置监听回调

    private var locationApi: LocationApi? = null//用来添加/移除定位监听

    /**
     * 必须重写以下两个方法
     */
    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener?) {
        locationChangedListener = onLocationChangedListener
        // Location updates are asked for every 1000 ms. locationApi is never set here, so this
        // call only acts if it is assigned elsewhere.
        locationApi?.addLocationObserver(geoLocationObserver, 1000)
    }

    override fun deactivate() {
        // Clearing locationApi means a later activate adds no observer until it is assigned again.
        locationApi?.removeLocationObserver(geoLocationObserver)
        locationApi = null
        locationChangedListener = null
    }

    private var isAgain: Boolean = false
    private var originalPath1001: String? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.w("order1", "onActivityResult")
        if (Activity.RESULT_OK == resultCode) {
            resultPhotos.clear()
            // A missing result list becomes empty, so the compress step still runs; data itself
            // must not be null on RESULT_OK.
            resultPhotos = data!!.getParcelableArrayListExtra("keyOfEasyPhotosResult") ?: ArrayList()
            getLubanMethod(1001, "driver_behavior")
        }
    }

    /**
     * The compressed file goes to the health dialog and its path is kept in originalPath1001
     * before third-party upload data is requested for type 1001, the same code passed to
     * getLubanMethod.
     */
    override fun imgCompressSuccess(file: File?, type: Int) {
        mPassengerhealthDialog?.setImg(file!!)
        originalPath1001 = file?.absolutePath.toString()
        mViewModel.getThirdParty(1001)
    }

    override fun uploadOssSuccess(callback: Int, msg: String, mpath: String) {
        // Upload callbacks may come off the main thread; toasts and the path update run on the UI
        // thread.
        _mActivity.runOnUiThread {
            if (AppOssUploadUtil.UPLOAD_FAILED == callback) {
                XToast.showCustomToast(_mActivity, msg)
            } else if (AppOssUploadUtil.UPLOAD_SUCCESS == callback) {
                path = mpath
            } else if (AppOssUploadUtil.UPLOAD_TIME_OUT == callback) {
                // A timeout toasts only every second time: the first sets isAgain, the second
                // shows the message and clears it.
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

    private fun startObserve() {
        mViewModel.apply {
            orderException.observe(viewLifecycleOwner) {
            }
        }
    }

}
