package com.obnevio.general_framework.ui.fragment.main

import android.os.Looper
import java.time.Duration
import android.view.View
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import backend.OrderArea
import com.obnevio.driver.R
import com.obnevio.general_framework.AppTestSupport.signIn
import com.obnevio.general_framework.AppTestSupport.waitFor
import com.obnevio.general_framework.ui.activity.MainActivity
import com.obnevio.general_framework.ui.fragment.baidunai.CustomNviFragment
import com.quasavik.kplibrary.KPSDK
import com.quasavik.kplibrary.bean.KPLocationBean
import com.tencent.navix.api.NavigatorConfig
import com.tencent.navix.api.NavigatorZygote
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * the trip end shows the bill the stand-in computed (fare plus toll) and the trip's length and time, and "继续听单" goes back to taking orders;
 * an order given during the trip is chained to it (连环单) and, after the bill, "进入新订单" opens it.
 */
@RunWith(RobolectricTestRunner::class)
class TravelEndFragmentTest {

    @Test
    fun showsTheBillThenGoesBackOnline() {
        signIn("13800000005", password = "pw")
        val orderId = OrderArea.give("13800000005", "13912345678", "天安门", 39.9087, 116.3975, "国贸", 39.9087, 116.4605, "")
        OrderArea.order("13800000005").apply { status = 5; highSpeedFee = 1200; totalFee = fare + highSpeedFee; offAt = System.currentTimeMillis(); onAt = offAt - 1_500_000 } // arrived
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val main = waitFor("home") { activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().firstOrNull() }
        main.start(TravelEndFragment.newInstance(orderId, "13912345678", false, arrayListOf())) // as the fees screen does
        val screen = waitFor("trip end") { activity.supportFragmentManager.fragments.filterIsInstance<TravelEndFragment>().firstOrNull()?.view }
        waitFor("bill") { screen.findViewById<TextView>(R.id.tv_tef_car_fee).text.toString().takeIf { it == "32.76" } } // 5.38 km: 10 yuan plus 2 a km, and the toll
        waitFor("mileage") { screen.findViewById<TextView>(R.id.tv_tnf_order_mileage).text.toString().takeIf { it == "5.4" } }
        assertEquals("25分钟", screen.findViewById<TextView>(R.id.tv_tnf_order_time).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ctl_no_new_order).visibility) // no chained order follows

        screen.findViewById<View>(R.id.btn_tef_complete).performClick()
        waitFor("home again") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); activity.supportFragmentManager.fragments.none { it is TravelEndFragment }.takeIf { it } }
    }

    @Test
    fun entersTheOrderChainedDuringTheTrip() {
        signIn("13800000006", password = "pw")
        val orderId = OrderArea.give("13800000006", "13912345678", "天安门", 39.9087, 116.3975, "国贸", 39.9087, 116.4605, "")
        OrderArea.order("13800000006").status = 4 // passenger on board
        KPSDK.setMapLocation(KPLocationBean(39.9, 116.4))
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) } // the arrival sound's length
        NavigatorZygote.with(RuntimeEnvironment.getApplication()).init(NavigatorConfig.builder().setUserAgreedPrivacy(true).build())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val main = waitFor("home") { activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().firstOrNull() }
        main.start(OrderOngoing1Fragment.newInstance(orderId, arrayListOf()))
        val trip = waitFor("order screen") { activity.supportFragmentManager.fragments.filterIsInstance<OrderOngoing1Fragment>().firstOrNull()?.view }
        waitFor("on the trip") { trip.findViewById<TextView>(R.id.tv_common_title).text.toString().takeIf { it == "行程中" } }
        waitFor("navigation opened") { activity.supportFragmentManager.fragments.filterIsInstance<CustomNviFragment>().firstOrNull() }
        OrderArea.give("13800000006", "13987654321", "王府井", 39.9139, 116.4103, "西单", 39.9073, 116.3738, "") // the next passenger's order
        activity.onBackPressed() // back from the navigation, the trip screen reads its order again
        waitFor("the chained order's status") { trip.findViewById<TextView>(R.id.tv_lianhuan_status).takeIf { it.isShown } }

        val slider = trip.findViewById<SeekBar>(R.id.vsb_oof_progress)
        slider.progress = 100
        shadowOf(slider).onSeekBarChangeListener.onStopTrackingTouch(slider) // "到达目的地"
        val fees = waitFor("fees screen") { activity.supportFragmentManager.fragments.filterIsInstance<ExpenseConfirmationFragment>().firstOrNull()?.view }
        fees.findViewById<View>(R.id.btn_ecf_sure).performClick()
        val end = waitFor("trip end") { activity.supportFragmentManager.fragments.filterIsInstance<TravelEndFragment>().firstOrNull()?.view }
        waitFor("the new order offered") { end.findViewById<Button>(R.id.btn_enter_order).takeIf { it.isShown } }.performClick()
        val next = waitFor("the new order's screen") { activity.supportFragmentManager.fragments.filterIsInstance<OrderOngoing1Fragment>().firstOrNull { it.view !== trip }?.view }
        waitFor("to the next pickup") { next.findViewById<TextView>(R.id.tv_common_title).text.toString().takeIf { it == "去接乘客" } }
        assertEquals("王府井", next.findViewById<TextView>(R.id.tv_oof_to).text.toString())
    }

    @Test
    fun opensTheWaitingOrderWhenTheCountdownEnds() {
        signIn("13800000007", password = "pw")
        val orderId = OrderArea.give("13800000007", "13912345678", "天安门", 39.9087, 116.3975, "国贸", 39.9087, 116.4605, "")
        OrderArea.order("13800000007").status = 5 // arrived
        OrderArea.give("13800000007", "13987654321", "王府井", 39.9139, 116.4103, "西单", 39.9073, 116.3738, "") // the next order, waiting
        KPSDK.setMapLocation(KPLocationBean(39.9, 116.4))
        NavigatorZygote.with(RuntimeEnvironment.getApplication()).init(NavigatorConfig.builder().setUserAgreedPrivacy(true).build())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val main = waitFor("home") { activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().firstOrNull() }
        main.start(TravelEndFragment.newInstance(orderId, "13912345678", false, arrayListOf()))
        val end = waitFor("trip end") { activity.supportFragmentManager.fragments.filterIsInstance<TravelEndFragment>().firstOrNull()?.view }
        waitFor("the new order's countdown") { end.findViewById<Button>(R.id.btn_enter_order).text.toString().takeIf { it.startsWith("进入新订单 ") } } // not tapped

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)) // the 3-second countdown runs out
        val next = waitFor("the new order's screen") { activity.supportFragmentManager.fragments.filterIsInstance<OrderOngoing1Fragment>().firstOrNull()?.view }
        waitFor("to the next pickup") { next.findViewById<TextView>(R.id.tv_common_title).text.toString().takeIf { it == "去接乘客" } }
        assertEquals("王府井", next.findViewById<TextView>(R.id.tv_oof_to).text.toString())
        assertEquals(0, activity.supportFragmentManager.fragments.count { it is TravelEndFragment })
    }
}
