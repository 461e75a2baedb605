package com.obnevio.general_framework.ui.fragment.main

import android.Manifest
import android.app.AlarmManager
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import backend.HomeArea
import backend.KpArea
import backend.OrderArea

import com.obnevio.general_framework.AppTestSupport
import com.obnevio.general_framework.mqtt.FloatWinfowServices
import com.obnevio.general_framework.mqtt.NotificationService
import com.obnevio.general_framework.mqtt.RecordingService
import com.obnevio.general_framework.ui.activity.ImageActivity
import com.obnevio.general_framework.ui.activity.MainActivity
import com.obnevio.general_framework.ui.dialog.YuyueOrderDialog
import com.obnevio.general_framework.ui.fragment.authentication.ossuploadutils.AppOssUploadUtil
import com.obnevio.general_framework.util.SpUtil
import com.quasavik.kplibrary.KPSDK
import com.quasavik.kplibrary.service.AlarmManagerService
import com.tencent.navix.api.NavigatorConfig
import com.tencent.navix.api.NavigatorZygote
import com.ydzx.driver.R

import java.io.File
import java.time.Duration

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowSystemClock

/** The home hub's jobs opened from MainActivity: MQTT booking popup and pushed order, services, pledge, green code picked from the album (an older one refused) and taken with the camera, order settings. */
@RunWith(RobolectricTestRunner::class)
class HomeHubTest {

    private fun open(phone: String): MainFragment {
        AppTestSupport.signIn(phone)
        // as the start screen does after consent
        NavigatorZygote.with(RuntimeEnvironment.getApplication()).init(NavigatorConfig.builder().setUserAgreedPrivacy(true).build())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main.findFragment(MainFragment::class.java)!!
    }

    @Test
    fun mqttBookingMessageShowsThePopupAndGrabs() {
        AppTestSupport.withBroker {
            KPSDK.destroyKp() // as a logout does: home starts the SDK's MQTT client again
            SpUtil.saveValue("driverId", 61)
            val home = open("13700000061")
            AppTestSupport.waitFor("the link check on the broker") { KpArea.received().firstOrNull() }
            KpArea.publish("61", "{\"msgType\":\"appointmentOrder\",\"msgId\":\"m1\",\"data\":{\"orderId\":\"Y3\",\"departureTime\":\"1800000000000\"," +
                "\"distance\":\"13\",\"fromAddress\":\"起点3\",\"toAddress\":\"终点3\",\"fromLat\":30.27,\"fromLng\":120.18,\"driverEstimateFee\":\"5997\"}}")
            val dialog = AppTestSupport.waitFor("the booking popup") { ShadowDialog.getLatestDialog() as? YuyueOrderDialog }
            assertEquals("预约单", dialog.findViewById<TextView>(R.id.order_yuyue_title).text)
            assertEquals("59元", dialog.findViewById<TextView>(R.id.tv_price).text)
            assertFalse(dialog.findViewById<Button>(R.id.ok_btn).isShown)
            dialog.findViewById<Button>(R.id.grab_order_btn).performClick()
            AppTestSupport.waitFor("the grab") { HomeArea.grabbedBy("Y3") }
            // the popup closes itself a second after the grab (its timer posts the dismiss to the main looper)
            AppTestSupport.waitFor("the popup to close") { dialog.takeUnless { it.isShowing } }
            assertTrue(home.isAdded)
            KpArea.publish("61", "{\"msgType\":\"appointmentOrderCancel\",\"msgId\":\"m2\",\"data\":{\"orderId\":\"Y4\",\"departureTime\":\"1800000000000\"," +
                "\"distance\":\"9\",\"fromAddress\":\"起点4\",\"toAddress\":\"终点4\",\"fromLat\":30.27,\"fromLng\":120.18,\"driverEstimateFee\":\"3000\"}}")
            val cancelled = AppTestSupport.waitFor("the cancelled popup") { (ShadowDialog.getLatestDialog() as? YuyueOrderDialog)?.takeIf { it !== dialog } }
            assertEquals("预约单取消", cancelled.findViewById<TextView>(R.id.order_yuyue_title).text)
            assertTrue(cancelled.findViewById<Button>(R.id.ok_btn).isShown)
            assertFalse(cancelled.findViewById<Button>(R.id.grab_order_btn).isShown)
            // a pushed order is confirmed to the server, then its voice is spoken
            val orderId = OrderArea.give("13700000061", "13912345678", "天安门", 39.9087, 116.3975, "王府井", 39.9139, 116.4103, "")
            AppTestSupport.pushSpoken("您有新的订单，从天安门到王府井") {
                KpArea.publish("61", "{\"msgType\":\"order\",\"msgId\":\"m3\",\"data\":{\"orderId\":\"$orderId\",\"orderVoice\":\"您有新的订单，从天安门到王府井\"}}")
            }
            assertTrue(OrderArea.order("13700000061").confirmed)
        }
    }

    @Test
    fun homeStartsTheNotificationAndTheFloatingWindow() {
        ShadowSettings.setCanDrawOverlays(true)
        KPSDK.destroyKp() // as a logout does: home starts the SDK again
        val home = open("13700000062")
        val app = shadowOf(home.requireActivity().application)
        val started = generateSequence { app.nextStartedService?.component?.className }.toList()
        assertTrue(started.toString(), started.containsAll(listOf(NotificationService::class.java.name, FloatWinfowServices::class.java.name,
            AlarmManagerService::class.java.name)))
        assertTrue(app.boundServiceConnections.contains(home.getFloatWindow()))
        // the SDK's alarm service re-arms itself one second ahead
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30))
        Robolectric.buildService(AlarmManagerService::class.java).create().startCommand(0, 1)
        val alarms = shadowOf(home.requireContext().getSystemService(AlarmManager::class.java))
        assertEquals(SystemClock.elapsedRealtime() + 1000, alarms.peekNextScheduledAlarm()!!.triggerAtMs)
    }

    @Test
    fun recordingIsUploadedAndReported() {
        val home = open("13700000063")
        AppOssUploadUtil.recordorderId = "O9"
        val app = home.requireActivity().application
        home.initRecordingConnection()
        assertEquals(1, shadowOf(app).boundServiceConnections.size)
        // Robolectric binds no real service: the bound service's own lifecycle, as the system would run it
        val service = Robolectric.buildService(RecordingService::class.java, Intent(app, RecordingService::class.java)).create().bind()
        // the microphone's stand-in: what the device would have recorded into the service's file
        File(app.getExternalFilesDir(null), "record").listFiles()!!.single().writeBytes(ByteArray(256) { it.toByte() })
        service.unbind()
        val report = AppTestSupport.waitFor("the recording report") { HomeArea.recordings("13700000063").firstOrNull() }
        assertEquals("O9", report["orderId"])
        assertTrue((report["fileUrl"] as String).endsWith(".aac"))
    }

    @Test
    fun pledgeIsSignedOnce() {
        val home = open("13700000064")
        AppTestSupport.waitFor("the home info") { home.mViewModel.mHomePageInfoSuccess.value }
        home.requireView().findViewById<Button>(R.id.btn_mf_pledge).performClick()
        val pledge = AppTestSupport.waitFor("the pledge") { home.findFragment(EpidemicPreventionCommitmentFragment::class.java) }
        pledge.requireView().findViewById<Button>(R.id.btn_epcf_agree).performClick()
        AppTestSupport.waitFor("signed") { HomeArea.report("13700000064", 1) }
        AppTestSupport.waitFor("home knows") { home.mViewModel.mHomePageInfoSuccess.value?.flag?.takeIf { it } }
        home.requireView().findViewById<Button>(R.id.btn_mf_pledge).performClick()
        val again = AppTestSupport.waitFor("the pledge again") { home.findFragment(EpidemicPreventionCommitmentFragment::class.java) }
        assertFalse(again.requireView().findViewById<Button>(R.id.btn_epcf_agree).isEnabled)
    }

    @Test
    fun greenCodeIsUploadedAndReported() {
        val home = open("13700000065")
        home.requireView().findViewById<Button>(R.id.btn_mf_green_code).performClick()
        val page = AppTestSupport.waitFor("the green code page") { home.findFragment(GreenCodeFragment::class.java) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val shown = page.requireView().findViewById<ImageView>(R.id.green_img_add_imv)
        val empty = shown.drawable
        shown.performClick()
        AppTestSupport.pickPhoto(home.requireActivity(), "yesterday.jpg", System.currentTimeMillis() - 86_400_000) // the album's older screenshot
        AppTestSupport.toast("请上传今日的绿码,若上传失败请重新截图或拍照上传")
        Thread.sleep(1100) // the picture takes one tap a second
        shown.performClick()
        AppTestSupport.pickPhoto(home.requireActivity(), "today.jpg")
        val picked = AppTestSupport.waitFor("the album's upload") { page.path.takeIf { it.isNotEmpty() } }
        Thread.sleep(1100)
        shown.performClick()
        AppTestSupport.takePhoto(home.requireActivity()) // "拍照"
        val uploaded = AppTestSupport.waitFor("the camera's upload") { page.path.takeIf { it != picked } }
        AppTestSupport.waitFor("the uploaded photo shown") { shown.drawable?.takeIf { it !== empty } }
        page.requireView().findViewById<Button>(R.id.green_code_btn).performClick()
        assertEquals(uploaded, AppTestSupport.waitFor("the report") { HomeArea.report("13700000065", 3) })
        // today's code is now the page's example, opening full screen
        AppTestSupport.waitFor("the page closed") { (home.findFragment(GreenCodeFragment::class.java) == null).takeIf { it } }
        Thread.sleep(1100) // the entry takes one tap a second
        home.requireView().findViewById<Button>(R.id.btn_mf_green_code).performClick()
        val again = AppTestSupport.waitFor("the green code page again") { home.findFragment(GreenCodeFragment::class.java)?.view }
        AppTestSupport.waitFor("today's code") { again.findViewById<TextView>(R.id.tv_tip).takeIf { it.visibility == View.VISIBLE && it.text == "今日已上传的绿码" } }
        again.findViewById<View>(R.id.iv_example).performClick()
        val image = AppTestSupport.nextStarted(home.requireActivity())
        assertEquals(ImageActivity::class.java.name, image.component?.className)
        assertEquals(System.getProperty("backend.url") + "credentials/driver$uploaded", image.getStringExtra("image_url"))
    }

    @Test
    fun orderSettingsAreReadAndSaved() {
        val home = open("13700000066")
        val chained = AppTestSupport.waitFor("the order settings") { home.requireView().findViewById<CheckBox>(R.id.cb_mf_chained).takeIf { it.isShown } }
        assertTrue(chained.isChecked)
        chained.performClick()
        AppTestSupport.waitFor("the setting saved") { HomeArea.orderSetting("13700000066")[1].takeIf { it == 1 } }
        assertEquals(0, HomeArea.orderSetting("13700000066")[0])
        assertFalse(chained.isChecked)
    }
}
