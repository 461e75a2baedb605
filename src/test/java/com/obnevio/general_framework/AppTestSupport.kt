package com.obnevio.general_framework

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.speech.tts.TextToSpeech
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import backend.Backend

import com.nordenex.hitchride.manager.HitchRideInitManager
import com.obnevio.general_framework.config.AppUserConfig
import com.obnevio.general_framework.util.SoundManager
import com.obnevio.general_framework.util.SpUtil
import com.quasavik.kplibrary.KPSDK
import com.quasavik.kplibrary.service.MqttSimple

import java.io.File
import java.io.OutputStream
import java.net.ServerSocket
import java.net.Socket
import java.time.Duration

import org.eclipse.paho.android.service.MqttService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The backend stand-in on a free local port, with the app's clients pointed at it, once per JVM
 * (each test starts on a reset stand-in and a fresh event bus); the MQTT broker for the tests that need it;
 * and a wait that drives the main looper while requests answer on OkHttp's threads.
 */
object AppTestSupport {
    private var started = false

    fun startBackend() {
        if (!started) {
            System.setProperty("backend.url", Backend.start(0).baseUrl())
            started = true
        }
        Backend.reset()
        // the app's start-up ran before the stand-in's address was set: its hitch-ride module is set up again with it
        HitchRideInitManager::class.java.getDeclaredField("preInited").apply { isAccessible = true }.setBoolean(HitchRideInitManager.instance, false)
        HitchRideInitManager.instance.preInit(RuntimeEnvironment.getApplication(), false, AppUserConfig())
        // screens of earlier tests are never destroyed: a fresh default bus keeps them from taking this test's events
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /** A fresh stand-in holding this driver, signed in as the login leaves it (the token saved). */
    fun signIn(phone: String, certified: Boolean = true, password: String = "secret1") {
        startBackend()
        Backend.addDriver(phone, password, certified)
        SpUtil.saveValue("token", Backend.issueToken(phone))
    }

    /**
     * Robolectric runs no service on bindService: the MQTT client gets paho's MqttService as the system would bind it.
     * The service is created without running the main looper, so no bind still queued there runs before this one is set.
     */
    fun bindMqttService() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MqttService::class.java).get().apply { onCreate() }
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent().setClassName(app, MqttService::class.java.name),
            ComponentName(app, MqttService::class.java), service.onBind(Intent()))
    }

    /**
     * Debian's mosquitto on a free local port while block runs; the stand-in hands its address to the app
     * (without a broker it refuses the MQTT credentials, so other tests leave no MQTT client behind).
     */
    fun withBroker(block: () -> Unit) {
        val port = ServerSocket(0).use { it.localPort }
        val mosquitto = listOf("/usr/sbin/mosquitto", "/usr/bin/mosquitto").firstOrNull { File(it).canExecute() } ?: "mosquitto"
        val broker = ProcessBuilder(mosquitto, "-p", port.toString()).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
        try {
            System.setProperty("mqtt.port", port.toString())
            waitFor("the MQTT broker") { runCatching { Socket("127.0.0.1", port).close() }.getOrNull() }
            bindMqttService()
            block()
            // the app's client leaves as a logout makes it leave, so no lost link or reconnect outlives the broker
            KPSDK.destroyKp()
            // (paho's service drops the client's handle once it has disconnected: isConnected then throws)
            waitFor("the MQTT client to disconnect") { MqttSimple.mqttAndroidClient?.takeUnless { runCatching { it.isConnected }.getOrDefault(false) } }
        } finally {
            broker.destroy()
            broker.waitFor()
        }
    }

    fun <T : Any> waitFor(what: String, timeoutMs: Long = 10_000, probe: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
        throw AssertionError()
    }

    /** Runs push, then waits until the app's speech engine (SoundManager's) has spoken text; an engine that the push starts comes up as a device's would. */
    fun pushSpoken(text: String, push: () -> Unit) {
        val field = SoundManager::class.java.getDeclaredField("tts").apply { isAccessible = true }
        val before = field.get(SoundManager.getInstance())
        push()
        val engine = shadowOf(waitFor("the voice") { (field.get(SoundManager.getInstance()) as TextToSpeech?)?.takeIf { it !== before || shadowOf(it).lastSpokenText == text } })
        if (engine.lastSpokenText == null) engine.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals(text, engine.lastSpokenText)
    }

    /** Waits until this text has been toasted; a screen's other toasts (a late answer's error, say) may come before or after it. */
    fun toast(text: String, timeoutMs: Long = 10_000) {
        waitFor("the toast $text", timeoutMs) { ShadowToast.showedToast(text).takeIf { it } }
    }

    /** Waits until the backend stand-in has answered every request in hand (quiet for 100 ms), and hands the answers to the screens. */
    fun settleAnswers() {
        waitFor("the backend's answers") { Backend.quietFor(100).takeIf { it } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Chooses the gallery in the photo dialog on screen and answers the system picker with a small JPEG of this name, last changed at this time. */
    fun pickPhoto(activity: Activity, name: String, modified: Long = System.currentTimeMillis()) {
        ShadowDialog.getLatestDialog().findViewById<View>(com.obnevio.driver.R.id.picture_tv).performClick()
        val pick = nextStarted(activity)
        val photo = File(activity.cacheDir, name).apply { writeJpeg(outputStream()); setLastModified(modified) }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
    }

    /** Chooses the camera in the photo dialog on screen and answers it as the camera app would: a small JPEG written where it was asked to save. */
    fun takePhoto(activity: Activity) {
        waitFor("the photo dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(com.obnevio.driver.R.id.take_photo_tv) }.performClick()
        val capture = nextStarted(activity)
        writeJpeg(activity.contentResolver.openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!)
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null)
    }

    /** Writes a small JPEG to out and closes it, as a camera or the album hands a photo over. */
    fun writeJpeg(out: OutputStream) = out.use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }

    /** Taps the centre of this view as a finger does, once a second has passed and a frame has laid it out: a down and an up sent to its window, so the tap reaches whatever lies on top there. */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val at = IntArray(2).also(view::getLocationInWindow)
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            MotionEvent.obtain(t, t, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0).also { view.rootView.dispatchTouchEvent(it) }.recycle()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the row of this list that shows this text, once the list has laid it out on screen. */
    fun tapRow(list: RecyclerView, text: String) = waitFor("the row $text on screen") {
        (0 until list.childCount).map(list::getChildAt).firstOrNull { row ->
            ArrayList<View>().also { row.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() && row.isShown && row.getGlobalVisibleRect(Rect())
        }
    }.performClick()

    /** the next activity that this one started, waited for */
    fun nextStarted(activity: Activity): Intent =
        waitFor("an activity to be started") { shadowOf(activity).nextStartedActivity }
}
