package com.obnevio.general_framework.ui.fragment.main

import android.Manifest
import android.os.Looper
import java.time.Duration
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.speech.tts.TextToSpeech
import backend.Backend
import backend.MessageArea
import backend.OrderArea
import com.obnevio.driver.R
import com.obnevio.general_framework.AppTestSupport.signIn
import com.obnevio.general_framework.AppTestSupport.waitFor
import com.obnevio.general_framework.bean.ChangeEndEvent
import com.obnevio.general_framework.ui.activity.MainActivity
import com.obnevio.general_framework.ui.dialog.CallPoliceDialog
import com.obnevio.general_framework.ui.dialog.PassengerBoardingVerificationDialog
import com.obnevio.general_framework.ui.fragment.baidunai.CustomNviFragment
import com.obnevio.general_framework.util.SoundManager
import com.obnevio.general_framework.util.SpUtil
import com.quasavik.kplibrary.KPSDK
import com.quasavik.kplibrary.bean.KPLocationBean
import com.tencent.navix.api.NavigatorConfig
import com.tencent.navix.api.NavigatorZygote
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * the order in progress, opened from home's running-order button, shows its pickup and the chat's unread count, slides through arrival and boarding (a wrong
 * phone suffix is refused; in an epidemic city the prompt asks for the health code) to the trip, whose destination the
 * passenger then changes.
 */
@RunWith(RobolectricTestRunner::class)
class OrderOngoing1FragmentTest {

    @Test
    fun arrivesBoardsWithTheLastFourDigitsAndStarts() {
        signIn("13800000003", password = "pw")
        val orderId = OrderArea.give("13800000003", "13912345678", "天安门", 39.9087, 116.3975, "国贸", 39.9087, 116.4605, "")
        OrderArea.setEpidemicCity("1")
        val driver = Backend.driver("13800000003")
        for (mine in listOf(false, true, false)) MessageArea.addChat(driver, orderId, "5678", 2, mine, "到哪了")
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
        assertEquals("天安门", screen.findViewById<TextView>(R.id.tv_oof_to).text.toString())
        waitFor("the passenger's unread lines") { screen.findViewById<TextView>(R.id.tv_un_read).text.toString().takeIf { it == "2" } }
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
        val field = SoundManager::class.java.getDeclaredField("tts").apply { isAccessible = true }
        val tts = shadowOf(waitFor("the boarding prompt") { field.get(SoundManager.getInstance()) as TextToSpeech? })
        if (tts.lastSpokenText == null) tts.onInitListener.onInit(TextToSpeech.SUCCESS) // the speech engine comes up
        assertTrue(tts.lastSpokenText, tts.lastSpokenText.contains("健康码"))

        EventBus.getDefault().post(ChangeEndEvent("010", 39.8652, 116.3786, "北京南站", orderId)) // the passenger's new destination, announced
        waitFor("the new destination kept") { OrderArea.order("13800000003").to.takeIf { it == "北京南站" } }
        waitFor("the new destination shown") { screen.findViewById<TextView>(R.id.tv_oof_to).text.toString().takeIf { it == "北京南站" } }
    }

    @Test
    fun theEmergencyButtonShowsTheCallPoliceDialog() {
        signIn("13800000004", password = "pw")
        val orderId = OrderArea.give("13800000004", "13912345678", "天安门", 39.9087, 116.3975, "国贸", 39.9087, 116.4605, "")
        KPSDK.setMapLocation(KPLocationBean(39.9, 116.4))
        NavigatorZygote.with(RuntimeEnvironment.getApplication()).init(NavigatorConfig.builder().setUserAgreedPrivacy(true).build())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        SpUtil.saveValue("emergentPhone", "110") // as the user screen keeps the user info's emergency number
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val main = waitFor("home") { activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().firstOrNull() }
        main.start(OrderOngoing1Fragment.newInstance(orderId, arrayListOf()))
        val screen = waitFor("order screen") { activity.supportFragmentManager.fragments.filterIsInstance<OrderOngoing1Fragment>().firstOrNull()?.view }
        waitFor("order loaded") { screen.findViewById<TextView>(R.id.tv_common_title).text.toString().takeIf { it == "去接乘客" } }

        screen.findViewById<ImageView>(R.id.iv_oof_call_police).performClick()
        waitFor("the emergency call dialog") { (ShadowDialog.getLatestDialog() as? CallPoliceDialog)?.takeIf { it.isShowing } }
    }
}
