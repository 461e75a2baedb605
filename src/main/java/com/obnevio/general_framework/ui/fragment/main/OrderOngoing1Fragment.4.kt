package com.obnevio.general_framework.ui.fragment.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.google.gson.Gson
import com.obnevio.driver.R
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.BroadcastReceiveBean
import com.obnevio.general_framework.bean.ChangeEndEvent
import com.obnevio.general_framework.bean.OrderMessage
import com.obnevio.general_framework.bean.PassengerLocationInfo
import com.obnevio.general_framework.bean.tags
import com.obnevio.general_framework.ui.activity.message.OrderMessageActivity
import com.obnevio.general_framework.ui.dialog.CallPoliceDialog
import com.obnevio.general_framework.ui.dialog.RecordTipDialog
import com.obnevio.general_framework.ui.fragment.baidunai.CustomNviFragment
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.general_framework.viewmodel.MainViewModel
import com.obnevio.lib_base.network.ResponseThrowable
import com.tencent.tencentmap.mapsdk.maps.LocationSource
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.xzy.ui.xtoast.XToast
import java.io.Serializable
import java.util.ArrayList

class OrderOngoing1Fragment : BaseImgFragment<MainViewModel, ViewDataBinding>(), LocationSource {

    private var NO_ROUTE = 0
    private var timer: CountDownTimer? = null
    private var mCallPoliceDialog: CallPoliceDialog? = null
    private var mRecordTipDialog: RecordTipDialog? = null

    private var orderId: String = ""
    private var changeEnd: ChangeEndEvent? = null

    private var cancelOrderId: String? = ""


    private var isContinueOrder: Boolean = false
    private var phoneNumber: String = ""

    private var isFirstToNvi = true
    private var passengerMarker: Marker? = null
    private var bMap: TencentMap? = null

    private var passengerLat: Double? = null
    private var passengerLon: Double? = null
    private var lianHuanOrderId: String? = null


    private val delayTimes: Long
    private val delayTimesCancel: Long
    private var currentRouteProcess = 0
    private var preRouteProcess = 0

    companion object {
        fun newInstance(orderId: String, tags: ArrayList<tags>): OrderOngoing1Fragment {
            val args = Bundle()
            val fragment = OrderOngoing1Fragment()
            args.putString("orderId", orderId)
            args.putSerializable("tags", tags as Serializable)
            fragment.arguments = args
            return fragment
        }
    }



    private fun onOrderMessage(fragment: OrderOngoing1Fragment, body: String?) {
        if (body == null) return
        try {
            val orderMessage = Gson().fromJson(body, OrderMessage::class.java)
            // Both orders of the id comparison are checked, and only operateType 1 triggers a
            // refresh of the chat count. Messages for other orders are ignored.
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

    private fun onLianHuanStart(fragment: OrderOngoing1Fragment, body: String?) {
        if (body == null) return
        val data = Gson().fromJson(body, BroadcastReceiveBean::class.java)
        // An empty string stands for "no chained order", and onLianHuanContinue treats it as such
        // through TextUtils.isEmpty.
        fragment.lianHuanOrderId = data?.data?.orderId ?: ""
        fragment.showLianhuanAuto()
        // Only one timer is kept. The running one is cancelled before a new one is created, so an
        // older countdown cannot hide the panel early.
        fragment.timer?.cancel()
        // The countdown is used only for its onFinish callback: after delayTimes ms the
        // chained-order panel is hidden, and the ticks do nothing.
        fragment.timer = object : CountDownTimer(fragment.delayTimes, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                fragment.hideLianHuan()
            }
        }.also { it.start() }
    }

    private fun onLianHuanCancel(fragment: OrderOngoing1Fragment, body: String?) {
        if (body == null) return
        // A cancel notice replaces the chained-order panel, which is hidden first. The cancel
        // panel itself is hidden after delayTimesCancel ms.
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

    private fun onRecordTipRequested(fragment: OrderOngoing1Fragment, it: Unit) {
        // The dialog is shown only when it exists and is not already showing; a null dialog gives
        // null, not false, so nothing is shown.
        if (fragment.mRecordTipDialog?.isShowing == false) {
            fragment.mRecordTipDialog?.show()
        }
    }

    private fun onEmergencyCallPermission(fragment: OrderOngoing1Fragment, granted: Boolean) {
        if (granted) {
            val emergentPhone = SpUtil.getString("emergentPhone", "")
            // A call without a stored emergency number only shows a toast; the dialog is never
            // opened with an empty number.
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

    private fun onCancelOrderRequested(fragment: OrderOngoing1Fragment, it: Unit) {
        // cancelOrderId and isContinueOrder record which order the cancel check is for. Cancelling
        // the current order sets false here, while continuing a chained order sets true.
        fragment.cancelOrderId = fragment.orderId
        fragment.isContinueOrder = false
        fragment.mViewModel.getCanCancel(fragment.orderId)
    }

    private fun onOpenOrderMessage(fragment: OrderOngoing1Fragment, it: Unit) {
        OrderMessageActivity.start(fragment._mActivity, fragment.orderId, "", 1)
    }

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

    private fun onLianHuanCloseCheck(fragment: OrderOngoing1Fragment, it: Unit) {
        val viewById = fragment.view?.findViewById<TextView>(R.id.tv_lianhuan_close)!!
        if (viewById.visibility == View.VISIBLE) {
            fragment.showLianHuanStatus()
        }
    }

    private fun onLianHuanContinue(fragment: OrderOngoing1Fragment, it: Unit) {
        val orderId = fragment.lianHuanOrderId
        if (!TextUtils.isEmpty(orderId)) {
            fragment.cancelOrderId = orderId
            fragment.isContinueOrder = true
            fragment.mViewModel.getCanCancel(orderId)
        }
    }

    private fun onNaviRequested(fragment: OrderOngoing1Fragment, it: Unit) {
        // Manual navigation is ignored while isFirstToNvi is still true.
        if (fragment.isFirstToNvi) return

        XToast.showToast(fragment.requireContext(), "正在进入导航")
        fragment.startNvi("issd")
    }

    private fun onPopToMain(fragment: OrderOngoing1Fragment, it: Unit) {
        fragment.popTo(MainFragment::class.java, false)
    }

    private fun onEndChanged(fragment: OrderOngoing1Fragment, it: String?) {
        XToast.showToast(fragment._mActivity, fragment._mActivity.resources.getString(com.ydzx.driver.R.string.modify_end_success))
        // The end point is only replaced when a pending ChangeEndEvent exists; without one, the
        // success toast still shows but the route and labels stay as they were.
        val ce = fragment.changeEnd ?: return

        fragment.setElatitude(ce.endLat)
        fragment.setElongitude(ce.endLng)
        fragment.setEname(ce.endName)
        fragment.view?.findViewById<TextView>(R.id.tv_oof_to)!!.text = fragment.getEname()
        // The pending change is cleared once applied, so a repeated success callback does not
        // apply the same end point twice.
        fragment.changeEnd = null
        // Setting the previous route process to -1 and the current one to NO_ROUTE makes the two
        // differ, so the route for the new end point is treated as a fresh route and not as a
        // continuation of the old one.
        fragment.preRouteProcess = -1
        fragment.currentRouteProcess = fragment.NO_ROUTE
        fragment.drawRouteAndMarker(
            LatLng(fragment.getSlatitude(), fragment.getSlongitude()),
            LatLng(fragment.getElatitude(), fragment.getElongitude())
        )

        // When navigation is on screen it is popped first. Automatic navigation is then restarted
        // after 500 ms, which gives the pop time to complete before startNvi runs again.
        if (fragment.getTopFragment() is CustomNviFragment) {
            (fragment.getTopFragment() as CustomNviFragment).pop()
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
                if (location.latitude != 0.0 || location.longitude != 0.0) {
                    fragment.passengerLat = location.latitude
                    fragment.passengerLon = location.longitude
                    fragment.createPassengerLocationMarker(location.latitude ?: 0.0, location.longitude ?: 0.0)
                }
            }
        }
    }

    private fun onChatVisibility(fragment: OrderOngoing1Fragment, it: Boolean) {
        val ctlChat = fragment.view?.findViewById<ConstraintLayout>(R.id.ctl_chat)!!
        if (it) {
            ctlChat.visibility = View.VISIBLE
        } else {
            ctlChat.visibility = View.GONE
        }
    }

    private fun onUnreadCount(fragment: OrderOngoing1Fragment, it: Int) {
        val tvUnread = fragment.view?.findViewById<TextView>(R.id.tv_un_read)!!
        // Zero or negative counts hide the badge. Counts from 1 to 99 are shown as numbers, and
        // anything larger is shown as "99+", so 150 displays as "99+".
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
        // The old marker is removed before anything else. A (0,0) position therefore clears the
        // marker without drawing a new one.
        passengerMarker?.remove()
        if (lat == 0.0 && lng == 0.0) return
        val latLng = LatLng(lat, lng)
        val des = BitmapDescriptorFactory.fromResource(com.ydzx.driver.R.drawable.passenger_address)
        val options = MarkerOptions(latLng)
            .icon(des)
            .draggable(true)
            .flat(true)
            .alpha(0.5f)
        // If the map is not yet set, addMarker is not called and passengerMarker becomes null.
        passengerMarker = bMap?.addMarker(options)
    }
}
