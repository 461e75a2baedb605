package com.obnevio.general_framework

import android.app.Activity
import android.content.Intent
import android.os.Looper

import backend.Backend

import org.greenrobot.eventbus.EventBus
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/**
 * The backend stand-in on a free local port, with the app's clients pointed at it, once per JVM
 * (each test starts on a reset stand-in and a fresh event bus);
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
        // screens of earlier tests are never destroyed: a fresh default bus keeps them from taking this test's events
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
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
