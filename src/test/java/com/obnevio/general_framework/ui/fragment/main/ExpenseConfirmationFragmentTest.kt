package com.obnevio.general_framework.ui.fragment.main

import android.location.Location
import android.location.LocationManager
import android.os.Looper
import java.time.Duration
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.KpArea
import backend.OrderArea
import com.obnevio.driver.R
import com.obnevio.general_framework.AppTestSupport.pushSpoken
import com.obnevio.general_framework.AppTestSupport.signIn
import com.obnevio.general_framework.AppTestSupport.waitFor
import com.obnevio.general_framework.AppTestSupport.withBroker
import com.obnevio.general_framework.ui.activity.MainActivity
import com.obnevio.general_framework.ui.activity.UserActivity
import com.obnevio.general_framework.ui.fragment.order.MyOrderChildFragment
import com.obnevio.general_framework.ui.fragment.order.MyOrderFragment
import com.obnevio.general_framework.ui.fragment.order.OrderDetailFragment
import com.obnevio.general_framework.ui.dialog.ExpenseConfirmationTipsDialog
import com.obnevio.general_framework.ui.fragment.baidunai.CustomNviFragment
import com.obnevio.general_framework.util.SpUtil
import com.quasavik.kplibrary.KPSDK
import com.quasavik.kplibrary.bean.KPLocationBean
import com.tencent.navix.api.NavigatorConfig
import com.tencent.navix.api.NavigatorZygote
import dorvalix.wanandroid.model.repository.GeminiRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * on the trip a position report brings the pushed price to the trip screen and on to the fees page; at the destination the
 * fare quoted for a short trip is flagged against the estimate for the longer one that the passenger's
 * pushed destination change made; the driver changes to the estimate and confirms a toll, a ticked toll left empty is held
 * back, then the bill (estimate and toll) shows and the trip counts in today's earnings and stands in "my orders" with its
 * toll.
 */
@RunWith(RobolectricTestRunner::class)
class ExpenseConfirmationFragmentTest {

    @Test
    fun confirmsATollAndArrives() = withBroker {
        signIn("13800000002", password = "pw")
        val orderId = OrderArea.give("13800000002", "13912345678", "天安门", 39.9087, 116.3975, "王府井", 39.9139, 116.4103, "")
        OrderArea.order("13800000002").status = 4 // passenger on board
        KPSDK.setMapLocation(KPLocationBean(39.9, 116.4))
        // the arrival sound plays: Robolectric's media player needs to know its length
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        NavigatorZygote.with(RuntimeEnvironment.getApplication()).init(NavigatorConfig.builder().setUserAgreedPrivacy(true).build())
        KPSDK.destroyKp() // as a logout does: home starts the SDK's MQTT client again
        // the SDK keeps one location API a process: a new one, as a new process makes, takes this application's positions
        NavigatorZygote::class.java.getDeclaredField("locationApi").apply { isAccessible = true }.set(NavigatorZygote.with(null), null)
        KPSDK::class.java.getDeclaredField("locationApi").apply { isAccessible = true }.set(null, null)
        val driverId = Backend.driver("13800000002").id
        SpUtil.saveValue("driverId", driverId)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val main = waitFor("home") { activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().firstOrNull() }
        main.start(OrderOngoing1Fragment.newInstance(orderId, arrayListOf()))
        val order = waitFor("order screen") { activity.supportFragmentManager.fragments.filterIsInstance<OrderOngoing1Fragment>().firstOrNull()?.view }
        waitFor("on the trip") { order.findViewById<TextView>(R.id.tv_common_title).text.toString().takeIf { it == "行程中" } }
        waitFor("navigation opened") { activity.supportFragmentManager.fragments.filterIsInstance<CustomNviFragment>().firstOrNull() }
        activity.onBackPressed() // back from the navigation to the order
        waitFor("back on the order") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); activity.supportFragmentManager.fragments.none { it is CustomNviFragment }.takeIf { it } }
        waitFor("the link check on the broker") { KpArea.received().firstOrNull() }
        // a position on the trip: its report brings the pushed price, the tariff's fare for the booked 1.24 km
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.91; longitude = 116.40 })
        waitFor("the trip's price") { order.findViewById<TextView>(R.id.tv_oof_money).text.toString().takeIf { it == "12.47元" } }
        // the passenger changes the destination, pushed: once its voice has played the order takes it (the quoted fare stays that of the booked 1.24 km)
        pushSpoken("乘客已将目的地改为首都机场") {
            KpArea.publish("$driverId", "{\"msgType\":\"changeEnd\",\"msgId\":\"m1\",\"data\":{\"orderId\":\"$orderId\",\"orderVoice\":\"乘客已将目的地改为首都机场\"," +
                "\"dto\":{\"endAreaCode\":\"110000\",\"endLat\":40.0799,\"endLng\":116.6031,\"endName\":\"首都机场\",\"orderId\":\"$orderId\"}}}")
        }
        waitFor("the new destination") { order.findViewById<TextView>(R.id.tv_oof_to).text.toString().takeIf { it == "首都机场" } }
        val slider = order.findViewById<SeekBar>(R.id.vsb_oof_progress)
        slider.progress = 100
        shadowOf(slider).onSeekBarChangeListener.onStopTrackingTouch(slider) // "到达目的地"

        val screen = waitFor("fees screen") { activity.supportFragmentManager.fragments.filterIsInstance<ExpenseConfirmationFragment>().firstOrNull()?.view }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // now 25.9 km: 10 yuan plus 2 a km, against the fare of 12.47
        waitFor("the cost check") { screen.findViewById<TextView>(R.id.tv_estimate_fee).text.toString().takeIf { it == "预估车费：61.79元" } }
        assertEquals("12.47", screen.findViewById<TextView>(R.id.tv_ecf_car_fee).text.toString())
        screen.findViewById<View>(R.id.tv_change).performClick() // "改为预估车费"
        screen.findViewById<CheckBox>(R.id.cb_ecf_high_speed_fee).isChecked = true
        screen.findViewById<View>(R.id.btn_ecf_sure).performClick()
        val tip = waitFor("amount asked for") { ShadowDialog.getLatestDialog() as? ExpenseConfirmationTipsDialog }
        tip.findViewById<TextView>(R.id.tv_ectd_error_tip).performClick() // "去输入附加费金额"
        assertEquals(4, OrderArea.order("13800000002").status)

        val list = screen.findViewById<RecyclerView>(R.id.rv_ecf_fee)
        val row = waitFor("toll row") {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(0)
        }
        row.itemView.findViewById<EditText>(R.id.et_eca_fee).setText("12")
        Thread.sleep(1100) // the button drops taps within a second
        screen.findViewById<View>(R.id.btn_ecf_sure).performClick()
        val end = waitFor("trip end") { activity.supportFragmentManager.fragments.filterIsInstance<TravelEndFragment>().firstOrNull()?.view }
        waitFor("the bill") { end.findViewById<TextView>(R.id.tv_tef_car_fee).text.toString().takeIf { it == "73.79" } } // the estimate and the toll
        assertEquals(1200, OrderArea.order("13800000002").highSpeedFee)

        // the finished trip counts in today's earnings and stands in "my orders"
        end.findViewById<View>(R.id.btn_tef_complete).performClick()
        waitFor("home again") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); activity.supportFragmentManager.fragments.none { it is TravelEndFragment }.takeIf { it } }
        main.requireView().findViewById<View>(R.id.btn_mf_earnings).performClick()
        val earnings = waitFor("earnings") { activity.supportFragmentManager.fragments.filterIsInstance<EarningstodayFragment>().firstOrNull()?.view }
        waitFor("today's total") { earnings.findViewById<TextView>(R.id.tv_ear_today_fee).text.toString().takeIf { it == "73.79元" } }
        val centre = Robolectric.buildActivity(UserActivity::class.java).setup().get()
        waitFor("the user centre") { centre.findViewById<TextView>(R.id.tv_uf_name).text.takeIf { "****" in it } }
        centre.findViewById<View>(R.id.cl_uf_mine_order).performClick()
        val orders = waitFor("my orders") { centre.supportFragmentManager.fragments.filterIsInstance<MyOrderFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<MyOrderChildFragment>()?.firstOrNull { it.isResumed }?.view }
        val trip = waitFor("the trip's row") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); orders.findViewById<RecyclerView>(R.id.rv_order_list).getChildAt(0) }
        assertEquals("天安门", trip.findViewById<TextView>(R.id.tv_moa_from).text.toString())
        assertEquals("首都机场", trip.findViewById<TextView>(R.id.tv_moa_to).text.toString())
        trip.performClick() // its detail keeps the toll
        val detail = waitFor("the order's detail") { centre.supportFragmentManager.fragments.filterIsInstance<OrderDetailFragment>().firstOrNull()?.view }
        val fees = waitFor("the fee line") { detail.findViewById<TextView>(R.id.tv_odf_tip2).takeIf { it.isShown && it.text.isNotEmpty() } }
        assertEquals("含附加费（高速费12.00元）", fees.text.toString())
    }

    @Test
    fun aTollWithFenIsSentToTheFen() {
        signIn("13800000003", password = "pw")
        val orderId = OrderArea.give("13800000003", "13912345678", "天安门", 39.9087, 116.3975, "王府井", 39.9139, 116.4103, "")
        OrderArea.order("13800000003").status = 4 // passenger on board
        KPSDK.setMapLocation(KPLocationBean(39.9, 116.4))
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) } // the arrival sound's length
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val main = waitFor("home") { activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().firstOrNull() }
        val caps = runBlocking { GeminiRepository().otherFeeConfig(orderId) }.data!! // as the trip screen takes them at the destination
        main.start(ExpenseConfirmationFragment.newInstance(caps, orderId, "13912345678", 0, "12.47", caps.infoServiceFee, false, arrayListOf()))
        val screen = waitFor("fees screen") { activity.supportFragmentManager.fragments.filterIsInstance<ExpenseConfirmationFragment>().firstOrNull()?.view }
        screen.findViewById<CheckBox>(R.id.cb_ecf_high_speed_fee).isChecked = true
        val list = screen.findViewById<RecyclerView>(R.id.rv_ecf_fee)
        val row = waitFor("toll row") {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(0)
        }
        row.itemView.findViewById<EditText>(R.id.et_eca_fee).setText("19.99") // times 100 is 1998.9999999999998 in floating point
        screen.findViewById<View>(R.id.btn_ecf_sure).performClick()
        waitFor("trip end") { activity.supportFragmentManager.fragments.filterIsInstance<TravelEndFragment>().firstOrNull()?.view }
        assertEquals(1999, OrderArea.order("13800000003").highSpeedFee)
    }
}
