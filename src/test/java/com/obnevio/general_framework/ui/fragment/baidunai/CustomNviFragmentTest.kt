package com.obnevio.general_framework.ui.fragment.baidunai

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import backend.Backend
import backend.HomeArea
import backend.KpArea
import backend.OrderArea
import com.obnevio.general_framework.AppTestSupport.signIn
import com.obnevio.general_framework.AppTestSupport.waitFor
import com.obnevio.general_framework.AppTestSupport.withBroker
import com.obnevio.general_framework.ui.activity.MainActivity
import com.obnevio.general_framework.ui.dialog.LianhuanSettingDialog
import com.obnevio.general_framework.ui.fragment.main.MainFragment
import com.obnevio.general_framework.ui.fragment.main.OrderOngoing1Fragment
import com.obnevio.general_framework.util.SpUtil
import com.quasavik.kplibrary.KPSDK
import com.quasavik.kplibrary.bean.KPLocationBean
import com.tencent.navix.api.NavigatorConfig
import com.tencent.navix.api.NavigatorZygote
import com.tencent.navix.api.navigator.NavigatorDrive
import com.ydzx.driver.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * the order screen opens turn-by-turn navigation to the pickup, which uploads its route (an "xd" order also reports
 * its route plan and the vehicle's position); sliding reports the arrival. When a chained order is cancelled, the notice counts
 * down and then asks whether to go on taking chained orders.
 */
@RunWith(RobolectricTestRunner::class)
class CustomNviFragmentTest {

    @After
    fun noFix() = KPSDK.setMapLocation(null)

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun navigatesToThePickupAndReportsTheArrival() {
        signIn("13800000062", password = "pw")
        val orderId = OrderArea.give("13800000062", "13912345678", "天安门", 39.9087, 116.3975, "国贸", 39.9087, 116.4605, "xd")
        val (activity, navi) = openNavigation(orderId)
        val drive = NavigatorZygote.with(RuntimeEnvironment.getApplication()).navigator(NavigatorDrive::class.java)
        val uploaded = waitFor("the uploaded route") { OrderArea.path(orderId) }
        assertEquals(drive.navRouteDataInfo.mainRoute.routePoints.size, uploaded.size)
        assertTrue(drive.isNavigating)
        val order = OrderArea.order("13800000062")
        assertEquals(103L, waitFor("the route plan") { order.routePlan }["orderStatus"]) // on the way to the pickup
        assertEquals(39.89, waitFor("the vehicle's position") { order.vehicle }["lat"])
        val status = navi.findViewById<TextView>(R.id.tv_oofb_order_status)
        waitFor("the pickup stage") { status.text.toString().takeIf { it == "到达上车点" } }

        val slider = navi.findViewById<SeekBar>(R.id.vsb_oofb_progress)
        val trafficBar = navi.findViewById<ViewGroup>(R.id.ll_traffic_bar).getChildAt(0)
        waitFor("the traffic bar laid out") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); trafficBar.takeIf { it.isShown && it.height > 0 } }
        assertTrue(slider.height > 0 && navi.findViewById<View>(R.id.tv_exit).height > 0) // the panel's rows below the bar keep their room
        slider.progress = 100
        shadowOf(slider).onSeekBarChangeListener.onStopTrackingTouch(slider)
        waitFor("arrived") { OrderArea.order("13800000062").status.takeIf { it == 3 } }
        waitFor("the boarding stage") { status.text.toString().takeIf { it == "接到乘客,验证乘客信息" } }

        navi.findViewById<TextView>(R.id.tv_exit).performClick() // leaving the navigation ends the session
        waitFor("back on the order screen") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            activity.supportFragmentManager.fragments.none { it is CustomNviFragment }.takeIf { it && !drive.isNavigating }
        }
    }

    @Test
    fun asksWhetherToTakeChainedOrdersOnceOneIsCancelled() = withBroker {
        val phone = "13800000063"
        signIn(phone, password = "pw")
        KPSDK.destroyKp() // as a logout does: home starts the SDK's MQTT client again
        val driverId = Backend.driver(phone).id
        SpUtil.saveValue("driverId", driverId)
        val orderId = OrderArea.give(phone, "13912345678", "天安门", 39.9087, 116.3975, "国贸", 39.9087, 116.4605, "")
        val navi = openNavigation(orderId).second
        waitFor("the link check on the broker") { KpArea.received().firstOrNull() }
        val chained = OrderArea.give(phone, "13987654321", "王府井", 39.9139, 116.4103, "西单", 39.9073, 116.3738, "") // pushed as continueOrder
        waitFor("the chained order's status") { navi.findViewById<View>(R.id.tv_lianhuan_status).takeIf { it.isShown } } // once the order is read again
        KpArea.publish("$driverId", "{\"msgType\":\"cancelContinueOrder\",\"msgId\":\"m1\",\"data\":{\"orderId\":\"$chained\"}}") // its passenger cancels it
        waitFor("the cancel notice") { navi.findViewById<View>(R.id.ctl_lianhuan_cancel).takeIf { it.isShown } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) // the notice's countdown
        val question = waitFor("the question") { ShadowDialog.getShownDialogs().filterIsInstance<LianhuanSettingDialog>().firstOrNull() }
        assertTrue(question.isShowing)
        question.findViewById<View>(R.id.tv_not_accept).performClick()
        waitFor("chained orders turned off") { HomeArea.orderSetting(phone)[1].takeIf { it == 1 } }
        assertFalse(question.isShowing)
    }

    /** Home starts the order's screen, which plans the way to the pickup and opens the navigation by itself (no session left from an earlier screen). */
    private fun openNavigation(orderId: String): Pair<MainActivity, View> {
        KPSDK.setMapLocation(KPLocationBean(39.89, 116.39))
        val app = RuntimeEnvironment.getApplication()
        NavigatorZygote.with(app).init(NavigatorConfig.builder().setUserAgreedPrivacy(true).build())
        NavigatorZygote.with(app).navigator(NavigatorDrive::class.java).stopNavigation()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val main = waitFor("home") { activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().firstOrNull() }
        main.start(OrderOngoing1Fragment.newInstance(orderId, arrayListOf()))
        return activity to waitFor("the navigation screen") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            activity.supportFragmentManager.fragments.filterIsInstance<CustomNviFragment>().firstOrNull()?.view
        }
    }
}
