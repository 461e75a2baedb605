package com.nordenex.hitchride

import android.widget.TextView
import android.widget.Toast
import com.nordenex.hitchride.HitchTestSupport.app
import com.nordenex.hitchride.HitchTestSupport.click
import com.nordenex.hitchride.HitchTestSupport.dialog
import com.nordenex.hitchride.HitchTestSupport.openStarted
import com.nordenex.hitchride.HitchTestSupport.waitFor
import com.nordenex.hitchride.config.MMKVConfig
import com.nordenex.hitchride.model.LocationPoint
import com.nordenex.hitchride.model.et.OrderStatus
import com.nordenex.hitchride.ui.hitchride.order.detail.CheckPhoneSuffixDialogFragment
import com.nordenex.hitchride.ui.hitchride.order.detail.OrderDetailActivity
import com.nordenex.hitchride.ui.hitchride.order.detail.finished.OrderFinishedActivity
import com.nordenex.hitchride.ui.picker.date.DepartureDatePickerDialogFragment
import com.nordenex.hitchride.ui.pub.TitleMessageFunctionDialogFragment
import com.obnevio.general_framework.AppTestSupport
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Polyline
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** a recommended journey with its route drawn, taken on the detail screen and walked to its end (arriving far from the start is confirmed). */
@RunWith(RobolectricTestRunner::class)
class OrderDetailTest {

    @Before
    fun setUp() = HitchTestSupport.signIn()

    @Test
    fun takesAJourneyAndWalksItToFinishedRefusingAWrongPhoneSuffix() {
        OrderDetailActivity.start(app, "HR1001", false)
        val activity = openStarted(OrderDetailActivity::class.java)
        val vm = activity.viewModel
        fun awaitStatus(status: OrderStatus) = waitFor("status $status") { vm.orderDetail.value?.takeIf { it.orderStatus == status } }
        val function = activity.binding.tvFunction
        awaitStatus(OrderStatus.ORDER_SENDING)
        val route = waitFor("the route drawn") { activity.binding.mapView.map?.overlays?.filterIsInstance<Polyline>()?.firstOrNull() }
        assertEquals(listOf(LatLng(39.9965, 116.4806), LatLng(40.0522, 116.6105)), route.points) // a straight leg from the start to the end

        click(function) // take it at the earliest departure time offered
        click(dialog<DepartureDatePickerDialogFragment>(activity).requireView().findViewById(R.id.tvSure))
        awaitStatus(OrderStatus.ORDER_RECEIVED)
        assertTrue(activity.binding.tvTitle.text.toString(), activity.binding.tvTitle.text.matches(Regex("请于(今天|明天) \\d{2}:\\d{2}前到达上车点")))

        click(function) // departure is an hour away: confirm leaving early
        val early = dialog<TitleMessageFunctionDialogFragment>(activity).requireView()
        val message = early.findViewById<TextView>(R.id.tvMessage).text.toString()
        assertTrue(message, message.matches(Regex("距出发时间还有(\\d{2}小时)?\\d{2}分钟，确定现在出发吗？")))
        click(early.findViewById(R.id.tvSure))
        awaitStatus(OrderStatus.DEPART_PICK_UP_PASSENGER)

        MMKVConfig.currLocation = LocationPoint("39.9087", "116.3975") // some 10 km from the start: asked to confirm, then arrived
        click(function)
        val far = dialog<TitleMessageFunctionDialogFragment>(activity).requireView()
        assertEquals("距离起点较远，请抵达起点附近再出发", far.findViewById<TextView>(R.id.tvMessage).text.toString())
        assertEquals(OrderStatus.DEPART_PICK_UP_PASSENGER, vm.orderDetail.value?.orderStatus)
        click(far.findViewById(R.id.tvSure))
        awaitStatus(OrderStatus.ARRIVED_START)

        click(function)
        dialog<CheckPhoneSuffixDialogFragment>(activity).binding.gslPhoneCode.setText("0000")
        AppTestSupport.toast("手机尾号不正确")
        assertEquals(OrderStatus.ARRIVED_START, vm.orderDetail.value?.orderStatus)

        click(function)
        dialog<CheckPhoneSuffixDialogFragment>(activity).binding.gslPhoneCode.setText("1234")
        awaitStatus(OrderStatus.PASSENGERS_ON_THEIR_WAY)

        MMKVConfig.currLocation = LocationPoint("40.0522", "116.6105") // at the end: no question asked
        click(function)
        openStarted(OrderFinishedActivity::class.java)
    }
}
