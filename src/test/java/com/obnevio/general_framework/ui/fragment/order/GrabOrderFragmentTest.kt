package com.obnevio.general_framework.ui.fragment.order

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import backend.HomeArea
import backend.OrderArea

import com.obnevio.general_framework.AppTestSupport
import com.obnevio.general_framework.ui.activity.MainActivity
import com.obnevio.general_framework.ui.fragment.main.MainFragment
import com.obnevio.general_framework.ui.fragment.main.OrderOngoing1Fragment
import com.obnevio.general_framework.ui.fragment.main.YuyueOrderStartFragment
import com.obnevio.lib_base.widget.VerificationSeekBar
import com.quasavik.kplibrary.KPSDK
import com.quasavik.kplibrary.bean.KPLocationBean
import com.tencent.navix.api.NavigatorConfig
import com.tencent.navix.api.NavigatorZygote
import com.ydzx.driver.R

import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** the driver's booked orders, the auto-accept switch, cancelling a booking and starting one by the slider. */
@RunWith(RobolectricTestRunner::class)
class GrabOrderFragmentTest {
    private val phone = "13700000053"
    private lateinit var main: MainActivity

    @Before
    fun driver() {
        AppTestSupport.signIn(phone)
        KPSDK.setMapLocation(KPLocationBean(30.27, 120.15))
        HomeArea.book(phone, "Y1", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis() + 30 * 60_000)))
    }

    @After
    fun noFix() = KPSDK.setMapLocation(null)

    private fun <T : Any> await(what: String, probe: () -> T?): T = AppTestSupport.waitFor(what) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); probe()
    }

    /** the booked orders opened from the home screen's entry, once the booking shows in the list */
    private fun openMyBookings(): View {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val entry = main.findFragment(MainFragment::class.java)!!.requireView().findViewById<Button>(R.id.btn_mf_grab)
        await("the booking count on the entry") { entry.takeIf { it.text.toString() == "预约单(1)" } }.performClick()
        return await("the booking row") {
            val list = main.findFragment(GrabOrderFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.yuyue_grab_byrv)
            (0 until (list?.childCount ?: 0)).map { list!!.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.start_adress_tv)?.text?.toString() == "起点1" }
        }
    }

    @Test
    fun switchOnAndCancelTheBooking() {
        val row = openMyBookings()
        val grab = main.findFragment(GrabOrderFragment::class.java)!!.requireView()
        // the switch state is asked twice as the page opens: both answers come before the tap
        AppTestSupport.settleAnswers()
        grab.findViewById<Switch>(R.id.switch1).performClick()
        await("auto-accept on") { HomeArea.acceptsBookings(phone)?.takeIf { it == 1 } }
        row.findViewById<Button>(R.id.hall_order_btn).performClick()
        await("the emptied list") { grab.findViewById<TextView>(R.id.textview_yc_time_tv).takeIf { it.text.toString() == "您暂无预约单，快去抢单大厅看看吧~" } }
        assertEquals(null, HomeArea.grabbedBy("Y1"))
    }

    @Test
    fun cancelTheBookingBeforeTheFirstLocationFix() {
        val row = openMyBookings()
        val grab = main.findFragment(GrabOrderFragment::class.java)!!.requireView()
        KPSDK.setMapLocation(null) // no fix yet when the cancel is tapped
        row.findViewById<Button>(R.id.hall_order_btn).performClick()
        await("the emptied list") { grab.findViewById<TextView>(R.id.textview_yc_time_tv).takeIf { it.text.toString() == "您暂无预约单，快去抢单大厅看看吧~" } }
        assertEquals(null, HomeArea.grabbedBy("Y1"))
    }

    @Test
    fun slideStartsTheBookingAndTheTripGoesOn() {
        // as the start screen does after consent: the start page's map needs the navigation SDK
        NavigatorZygote.with(RuntimeEnvironment.getApplication()).init(NavigatorConfig.builder().setUserAgreedPrivacy(true).build())
        openMyBookings().performClick()
        val start = await("the start page") { main.findFragment(YuyueOrderStartFragment::class.java)?.view }
        val seek = await("the laid-out slider") { start.findViewById<VerificationSeekBar>(R.id.vsb_oof_progress).takeIf { it.width > 0 } }
        assertEquals("起点1", start.findViewById<TextView>(R.id.tv_oof_to).text.toString())
        val y = seek.height / 2f
        val x0 = seek.paddingLeft - seek.thumbOffset + seek.thumb.bounds.exactCenterX()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to x0, MotionEvent.ACTION_MOVE to seek.width - 1f, MotionEvent.ACTION_UP to seek.width - 1f))
            seek.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0))
        await("the trip page once the server took the start") { main.findFragment(OrderOngoing1Fragment::class.java)?.takeIf { it.isResumed } }
        assertNull(main.findFragment(YuyueOrderStartFragment::class.java))
        assertEquals(2, OrderArea.order(phone)?.status)
    }
}
