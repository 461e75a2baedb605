package com.obnevio.general_framework.jpush

import android.content.Intent
import android.os.Looper

import com.jeremyliao.liveeventbus.LiveEventBus
import com.obnevio.general_framework.AppTestSupport
import com.obnevio.general_framework.ui.activity.SplashActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * opening a booking notification while the app shows a page is only logged; with the app left,
 * it starts the splash screen and posts its order code. The broadcast reaches the receiver the manifest declares.
 */
@RunWith(RobolectricTestRunner::class)
class MyReceiverTest {
    private val app = RuntimeEnvironment.getApplication()

    /** the push service's broadcast, delivered to the receivers the manifest declares for it */
    private fun open(title: String) {
        app.sendBroadcast(Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", title))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun openedNotificationStartsSplashOnlyWithTheAppLeft() {
        AppTestSupport.startBackend()
        val codes = ArrayList<String>()
        LiveEventBus.get("jpush_order", String::class.java).observeForever { codes.add(it) }
        val page = Robolectric.buildActivity(SplashActivity::class.java).setup() // the app's first page, showing
        open("预约单取消")
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(emptyList<String>(), codes)
        page.pause().stop() // the driver leaves the app
        open("预约单已超时")
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(listOf("2"), codes)
    }
}
