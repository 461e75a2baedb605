package com.obnevio.general_framework.ui.fragment.main

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import backend.HomeArea
import backend.OrderArea
import backend.WalletArea
import com.obnevio.driver.R
import com.obnevio.general_framework.AppTestSupport.signIn
import com.obnevio.general_framework.AppTestSupport.waitFor
import com.obnevio.general_framework.ui.activity.MainActivity
import com.quasavik.kplibrary.KPSDK
import com.quasavik.kplibrary.bean.KPLocationBean
import com.tencent.navix.api.NavigatorConfig
import com.tencent.navix.api.NavigatorZygote
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** the second trip end (nothing opens it: started on the home page): the bill, a five-star rating, then off duty and back home. */
@RunWith(RobolectricTestRunner::class)
class TravelEnd1FragmentTest {

    @After
    fun noFix() = KPSDK.setMapLocation(null)

    @Test
    fun ratesThePassengerAndGoesOffDuty() {
        val phone = "13800000072"
        signIn(phone, password = "pw")
        val orderId = OrderArea.give(phone, "13912345678", "天安门", 39.9087, 116.3975, "国贸", 39.9087, 116.4605, "")
        val fare = OrderArea.order(phone).apply { status = 5; totalFee = fare }.fare // arrived
        WalletArea.addOrder(phone, orderId, "天安门", "国贸", fare, true, "13912345678", 5380, 1500) // the finished order in the history the rating goes to
        KPSDK.setMapLocation(KPLocationBean(39.9, 116.4)) // the location fix going off duty reports
        NavigatorZygote.with(RuntimeEnvironment.getApplication()).init(NavigatorConfig.builder().setUserAgreedPrivacy(true).build())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val main = waitFor("home") { activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().firstOrNull() }
        main.start(TravelEnd1Fragment.newInstance(orderId, "13912345678"))
        val screen = waitFor("trip end") { activity.supportFragmentManager.fragments.filterIsInstance<TravelEnd1Fragment>().firstOrNull()?.view }
        waitFor("bill") { screen.findViewById<TextView>(R.id.tv_tef_car_fee).text.toString().takeIf { it == "20.76" } } // 5.38 km: 10 yuan plus 2 a km
        assertEquals("尾号5678", screen.findViewById<TextView>(R.id.tv_tef_phone).text.toString())

        Thread.sleep(300) // the tags arrive
        shadowOf(Looper.getMainLooper()).idle()
        val stars = screen.findViewById<View>(R.id.rb_score)
        val now = SystemClock.uptimeMillis()
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, stars.width - 1f, 1f, 0))
        assertEquals("非常满意，无可挑剔", screen.findViewById<TextView>(R.id.tv_tef_score).text.toString())
        screen.findViewById<View>(R.id.btn_tef_knock_off_car).performClick()
        assertEquals(5, waitFor("the rating") { WalletArea.order(phone, orderId).assess }["star"])
        assertEquals(0, waitFor("off duty") { HomeArea.workStatus(phone) })
        waitFor("home again") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); activity.supportFragmentManager.fragments.none { it is TravelEnd1Fragment }.takeIf { it } }
    }
}
