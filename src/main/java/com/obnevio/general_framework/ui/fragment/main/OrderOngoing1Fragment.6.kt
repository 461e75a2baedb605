package com.obnevio.general_framework.ui.fragment.main

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.quasavik.kplibrary.KPSDK
import com.obnevio.driver.R
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.RunningOrderBean
import com.obnevio.general_framework.bean.RunningOrderInfo
import com.obnevio.general_framework.bean.tags
import com.obnevio.general_framework.viewmodel.MainViewModel
import com.obnevio.lib_base.widget.VerificationSeekBar
import com.tencent.tencentmap.mapsdk.maps.LocationSource
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import java.util.ArrayList
import org.eclipse.paho.client.mqttv3.MqttException

/**
 * Fragment for an order in progress. It mirrors the running order's status in the title, the
 * bottom panel, the slide control and the map route, and reports the driver state over the SDK.
 */
class OrderOngoing1Fragment : BaseImgFragment<MainViewModel, ViewDataBinding>(), LocationSource {

    /**
     * Read-only here. It must be non-null before status 5 or an info-less update arrives, because
     * both paths pass it with !! to TravelEndFragment.
     */
    private var tags: ArrayList<tags>? = null
    var freeCommission = false

    companion object {
        /**
         * Both arguments go into the Bundle, so the tags list must stay Serializable for the
         * fragment to be recreated with its arguments.
         */
        fun newInstance(orderId: String, list: ArrayList<tags>): OrderOngoing1Fragment {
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
            // A null update is ignored entirely, and mRunningOrderSuccess is not cleared in that
            // case.
            it?.let { it ->
                if (it.info != null) {
                    // An update with info but an empty or null orderId changes nothing apart from
                    // clearing mRunningOrderSuccess at the end.
                    if (it.info?.orderId != null && it.info?.orderId != "") {
                        fragment.runningOrderBean = it.info
                        fragment.orderId = it.info?.orderId
                        fragment.orderStatus = it.info?.orderStatus
                        fragment.valuationType = it?.info?.valuationType
                        // Throws if the server omits freeCommission, so that field must always be
                        // present in a running-order payload.
                        fragment.freeCommission = it.info?.freeCommission!!
                        // The plate number only overwrites the stored value when it is non-empty.
                        // A blank value keeps the previous plate.
                        if (it?.info?.vehicleNo != "" && it?.info?.vehicleNo != null) {
                            fragment.vehicleNo = it?.info?.vehicleNo!!
                        }
                        // A non-empty continuousOrder marks a chained follow-up order. Without
                        // one, the chained-order UI is hidden, so the status never lingers from an
                        // earlier update.
                        if (!TextUtils.isEmpty(it.info?.continuousOrder)) {
                            fragment.lianHuanOrderId = it.info?.continuousOrder
                            fragment.showLianHuanStatus()
                        } else {
                            fragment.hideLianHuan()
                        }
                        // Statuses 2, 3 and 4 all report driver state 3 with the current order. A
                        // missing openOid is sent as an empty string, not null.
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


                        // Null and empty are both normalised to "", so later readers only need one
                        // emptiness check.
                        if (it?.info?.passengerPhone != null && it?.info?.passengerPhone != "") {
                            fragment.callForOthersPhoneNumber = it?.info?.passengerPhone
                        } else {
                            fragment.callForOthersPhoneNumber = ""
                        }

                        // Each branch resets every panel it touches rather than relying on the
                        // previous status's layout. That matters because updates can skip or
                        // repeat statuses.
                        when (fragment.orderStatus) {
                            // Status 0 means no active order, so the stack returns to MainFragment
                            // without popping MainFragment itself.
                            0 -> {
                                // Any findViewById!! below throws if this runs after the view is
                                // destroyed, since fragment.view is then null.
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
                                fragment.phoneNumber = it?.info?.passengerPhone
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
                                // Each status gets its own track and thumb pair, and progress is
                                // reset to 0 so the driver has to slide again for the next step.
                                fragment.view?.findViewById<VerificationSeekBar>(R.id.vsb_oof_progress)!!
                                    .setProgressDrawable(fragment.resources.getDrawable(com.ydzx.driver.R.drawable.bg_forgotpassword_seekbar))
                                fragment.view?.findViewById<VerificationSeekBar>(R.id.vsb_oof_progress)!!
                                    .setThumb(fragment.resources.getDrawable(com.ydzx.driver.R.drawable.bg_seekbar_thumb))
                                fragment.view?.findViewById<VerificationSeekBar>(R.id.vsb_oof_progress)!!
                                    .setThumbOffset(0)
                                fragment.view?.findViewById<VerificationSeekBar>(R.id.vsb_oof_progress)
                                    ?.setProgress(0)
                            }
                            // Waiting for the passenger: the top address bar is hidden and the
                            // "received" label is shown instead.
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
                                fragment.phoneNumber = it?.info?.passengerPhone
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
                            // Status 2 shows the same pickup screen as status 1. Unlike status 1,
                            // it shows the right-hand title button before setting the phone
                            // number, with the same effect.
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
                                fragment.phoneNumber = it?.info?.passengerPhone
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
                            // On the trip, the destination replaces the pickup address, and the
                            // pickup panel and right title button are hidden.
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
                                fragment.phoneNumber = it?.info?.passengerPhone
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
                                // valuationType 0 hides the price badge, 1 and 2 pick different
                                // icons, and null or any other value leaves the badge as it was.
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
                            // Trip finished. Both LiveData values are cleared after navigating so
                            // that re-observing does not trigger TravelEndFragment a second time.
                            5 -> {
                                fragment.start(
                                    TravelEndFragment.newInstance(
                                        it?.info?.orderId,
                                        fragment.phoneNumber,
                                        it?.info?.freeCommission!!, fragment.tags!!
                                    )
                                )
                                (fragment.mViewModel as MainViewModel).mRunningOrderSuccess.value = null
                                (fragment.mViewModel as MainViewModel).mRunningOrderError.value = null
                            }
                        }
                        // Statuses below 4 route from the driver's current position to the pickup
                        // point. From 4 up, the route runs from pickup to destination. Status 0
                        // also reaches this point after popTo.
                        if (fragment.orderStatus!! < 4) {
                            // Without a location fix, the start falls back to (0.0, 0.0), so a
                            // route can be drawn from that point until a fix exists.
                            fragment.slatitude = if (KPSDK.mapLocation != null) {
                                KPSDK.mapLocation.lat
                            } else {
                                0.0
                            }

                            fragment.slongitude = if (KPSDK.mapLocation != null) {
                                KPSDK.mapLocation.lng
                            } else {
                                0.0
                            }
                            fragment.elatitude = it?.info!!.fromLat
                            fragment.elongitude = it?.info!!.fromLng
                            // Route drawing happens only when the phase changes. For example,
                            // updates at statuses 1, 2 and 3 draw the pickup route once and then
                            // just refresh the coordinates.
                            if (fragment.currentRouteProcess != fragment.GET_PASSENGER_ROUTE) {
                                fragment.currentRouteProcess = fragment.GET_PASSENGER_ROUTE
                                fragment.drawRouteAndMarker(
                                    LatLng(
                                        if (KPSDK.mapLocation != null) {
                                            KPSDK.mapLocation.lat
                                        } else {
                                            0.0
                                        },
                                        if (KPSDK.mapLocation != null) {
                                            KPSDK.mapLocation.lng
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
                            // Entering status 4 or 5 switches the phase once to the send route,
                            // which is drawn from pickup to destination, not from the live
                            // position.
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
                    // No info means the order has ended on the server. The driver is reported as
                    // state 1 with no order before the end screen opens.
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
                    // This uses the values stored from the last valid update, because info is
                    // absent here.
                    fragment.start(
                        TravelEndFragment.newInstance(
                            fragment.orderId,
                            fragment.phoneNumber,
                            fragment.freeCommission, fragment.tags!!
                        )
                    )
                    (fragment.mViewModel as MainViewModel).mRunningOrderError.value = null
                }

                // Consumed events are cleared so that a later observer does not replay the same
                // order update.
                viewModel.mRunningOrderSuccess.setValue(null)
            }
        }
    }

    /**
     * It stays "" until an update carries a non-empty plate.
     */
    private var vehicleNo: String = ""//车牌号
    private var orderId: String? = ""
    private var runningOrderBean: RunningOrderBean? = null
    private var orderStatus: Int? = 0
    private var phoneNumber: String? = ""
    private var callForOthersPhoneNumber: String? = ""
    var valuationType: Int? = null

    private var lianHuanOrderId: String? = null


    /**
     * These are route-phase markers compared with currentRouteProcess. The start value 0 matches
     * neither, so the first valid update always draws a route.
     */
    private val GET_PASSENGER_ROUTE = 1
    private val SEND_PASSENGER_ROUTE = 2
    private var currentRouteProcess = 0
}
