package com.obnevio.general_framework.ui.fragment.main

import android.os.Looper
import java.time.Duration
import android.view.View
import android.widget.TextView
import backend.OrderArea
import com.obnevio.driver.R
import com.obnevio.general_framework.AppTestSupport.signIn
import com.obnevio.general_framework.AppTestSupport.waitFor
import com.obnevio.general_framework.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** D5: the trip end shows the bill the stand-in computed (fare plus toll) and the trip's length and time, and "继续听单" goes back to taking orders. */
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
}
