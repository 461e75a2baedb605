package com.obnevio.general_framework.ui.fragment.main

import android.os.Looper
import java.time.Duration
import android.widget.Button
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import backend.OrderArea
import com.obnevio.driver.R
import com.obnevio.general_framework.AppTestSupport.signIn
import com.obnevio.general_framework.AppTestSupport.waitFor
import com.obnevio.general_framework.ui.activity.MainActivity
import com.obnevio.general_framework.ui.dialog.PassengerBoardingVerificationDialog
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
import org.robolectric.shadows.ShadowDialog

/** D1: the order in progress, opened from home's running-order button, slides through arrival and boarding (a wrong phone suffix is refused) to the trip. */
@RunWith(RobolectricTestRunner::class)
class OrderOngoing1FragmentTest {

    @Test
    fun arrivesBoardsWithTheLastFourDigitsAndStarts() {
        signIn("13800000003", password = "pw")
        OrderArea.give("13800000003", "13912345678")
        KPSDK.setMapLocation(KPLocationBean(39.9, 116.4))
        // as the start screen does after consent
        NavigatorZygote.with(RuntimeEnvironment.getApplication()).init(NavigatorConfig.builder().setUserAgreedPrivacy(true).build())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val main = waitFor("home") { activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().firstOrNull() }
        // the driver taps home's running-order button (before its 30-second timer opens the order)
        waitFor("the running order on home") { main.view?.findViewById<Button>(R.id.btn_if_order_going)?.takeIf { it.isShown && main.timer != null } }.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // lets the enter animation end
        val screen = waitFor("order screen") { activity.supportFragmentManager.fragments.filterIsInstance<OrderOngoing1Fragment>().firstOrNull()?.view }
        val slider = screen.findViewById<SeekBar>(R.id.vsb_oof_progress)
        waitFor("order loaded") { screen.findViewById<TextView>(R.id.tv_common_title).text.toString().takeIf { it == "去接乘客" } }
        waitFor("navigation opened") { activity.supportFragmentManager.fragments.filterIsInstance<CustomNviFragment>().firstOrNull() }
        activity.onBackPressed() // the driver leaves the navigation for the order screen
        waitFor("back on the order") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); activity.supportFragmentManager.fragments.none { it is CustomNviFragment }.takeIf { it } }

        fun slide() { slider.progress = 100; shadowOf(slider).onSeekBarChangeListener.onStopTrackingTouch(slider) }
        slide()
        waitFor("arrived") { OrderArea.order("13800000003").status.takeIf { it == 3 } }
        Thread.sleep(300)
        waitFor("status shown") { screen.findViewById<TextView>(R.id.tv_common_title).text.toString().takeIf { it == "等待乘客上车" } }

        slide()
        val dialog = waitFor("boarding dialog") { ShadowDialog.getLatestDialog() as? PassengerBoardingVerificationDialog }
        dialog.findViewById<EditText>(R.id.et_pbvd_phone).setText("0000")
        dialog.findViewById<TextView>(R.id.tv_pbvd_sure).performClick()
        waitFor("refusal") { dialog.findViewById<TextView>(R.id.tv_pbvd_error).text.toString().takeIf { it.contains("不正确") } }
        assertEquals(3, OrderArea.order("13800000003").status)

        dialog.findViewById<EditText>(R.id.et_pbvd_phone).setText("5678")
        dialog.findViewById<TextView>(R.id.tv_pbvd_sure).performClick()
        waitFor("on board") { OrderArea.order("13800000003").status.takeIf { it == 4 } }
        waitFor("trip shown") { screen.findViewById<TextView>(R.id.tv_common_title).text.toString().takeIf { it == "行程中" } }
    }
}
