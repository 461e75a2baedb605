package com.obnevio.general_framework.jpush

import android.content.Intent

import com.jeremyliao.liveeventbus.LiveEventBus
import com.obnevio.general_framework.ui.activity.SplashActivity
import com.obnevio.general_framework.util.SpUtil

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job H5: opening a booking notification starts the splash screen and posts its order code, unless a page count of 1 says the app is showing. */
@RunWith(RobolectricTestRunner::class)
class MyReceiverTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(title: String) = MyReceiver().onReceive(app, Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
        .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", title))

    @Test
    fun openedNotificationStartsSplash() {
        val codes = ArrayList<String>()
        LiveEventBus.get("jpush_order", String::class.java).observeForever { codes.add(it) }
        SpUtil.saveValue("count", 0)
        open("预约单已超时")
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(listOf("2"), codes)
    }

    @Test
    fun countOneOnlyLogs() {
        SpUtil.saveValue("count", 1)
        open("预约单取消")
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
