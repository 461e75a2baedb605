package com.obnevio.general_framework.ui.fragment.user

import android.Manifest
import android.os.Looper
import android.widget.TextView

import com.obnevio.general_framework.AppTestSupport
import com.obnevio.general_framework.AppTestSupport.waitFor
import com.obnevio.general_framework.net.info.DriverWorkDto
import com.obnevio.general_framework.net.info.PointInfo
import com.obnevio.general_framework.ui.activity.MainActivity
import com.obnevio.general_framework.ui.activity.UserActivity
import com.obnevio.general_framework.ui.fragment.main.MainFragment
import com.ydzx.driver.R

import java.time.Duration

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** the order-listening self-test from the user centre, judged by the server's detection rows. */
@RunWith(RobolectricTestRunner::class)
class ListeningSelfTestTest {
    private val phone = "13700000055"

    /** the self-test opened from the user centre's "听单检测" entry, until it shows its verdict */
    private fun verdict(): String {
        val screen = Robolectric.buildActivity(UserActivity::class.java).setup().get()
        waitFor("the driver's info") { screen.findViewById<TextView>(R.id.tv_uf_name).text.takeIf { "****" in it } }
        AppTestSupport.tapRow(screen.findViewById(R.id.recycler_operations), "听单检测")
        val page = waitFor("the self-test") { screen.supportFragmentManager.fragments.firstOrNull { it is ListeningListTestFragment }?.view }
        return waitFor("the verdict", 20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); page.findViewById<TextView>(R.id.detect_result_text).text.toString().takeIf { it.isNotEmpty() } }
    }

    @Before
    fun driverWithPermissions() {
        AppTestSupport.signIn(phone, password = "pw")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
    }

    @Test
    fun onDutyPasses() {
        val vm = Robolectric.buildActivity(MainActivity::class.java).setup().get().findFragment(MainFragment::class.java)!!.getMViewModel()
        vm.postDriverGoToWork(DriverWorkDto(1, PointInfo(1, 30.27, 120.15)))
        waitFor("on duty") { vm.defUI.toastEvent.value?.takeIf { it == "上班成功" } }
        assertEquals("检测正常", verdict())
    }

    @Test
    fun offDutyFails() {
        assertEquals("听单异常", verdict())
    }
}
