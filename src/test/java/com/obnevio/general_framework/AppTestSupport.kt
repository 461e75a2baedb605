package com.obnevio.general_framework

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper

import backend.Backend

import java.io.File
import java.net.ServerSocket
import java.net.Socket

import org.eclipse.paho.android.service.MqttService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

import org.greenrobot.eventbus.EventBus
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/**
 * The backend stand-in and the MQTT broker (Debian's mosquitto) on free local ports, with the app's clients pointed at them,
 * once per JVM (each test starts on a reset stand-in and a fresh event bus);
 * and a wait that drives the main looper while requests answer on OkHttp's threads.
 */
object AppTestSupport {
    private var started = false

    fun startBackend() {
        if (!started) {
            System.setProperty("backend.url", Backend.start(0).baseUrl())
            startBroker()
            started = true
        }
        Backend.reset()
        // screens of earlier tests are never destroyed: a fresh default bus keeps them from taking this test's events
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        bindMqttService()
    }

    /** Robolectric runs no service on bindService: the MQTT client gets the service as the system would bind it. */
    fun bindMqttService() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MqttService::class.java),
            Robolectric.setupService(MqttService::class.java).onBind(Intent()))
    }

    private fun startBroker() {
        val port = ServerSocket(0).use { it.localPort }
        val mosquitto = listOf("/usr/sbin/mosquitto", "/usr/bin/mosquitto").firstOrNull { File(it).canExecute() } ?: "mosquitto"
        val broker = ProcessBuilder(mosquitto, "-p", port.toString()).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
        Runtime.getRuntime().addShutdownHook(Thread { broker.destroy() })
        System.setProperty("mqtt.port", port.toString())
        waitFor("the MQTT broker") { runCatching { Socket("127.0.0.1", port).close() }.getOrNull() }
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

    /** the next activity that this one started, waited for */
    fun nextStarted(activity: Activity): Intent =
        waitFor("an activity to be started") { shadowOf(activity).nextStartedActivity }
}
