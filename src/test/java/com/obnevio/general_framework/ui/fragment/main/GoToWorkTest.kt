package com.obnevio.general_framework.ui.fragment.main

import android.os.Looper

import backend.Backend
import backend.HomeArea

import com.obnevio.general_framework.AppTestSupport
import com.obnevio.general_framework.net.info.DriverWorkDto
import com.obnevio.general_framework.net.info.PointInfo
import com.obnevio.general_framework.ui.activity.MainActivity
import com.obnevio.general_framework.util.SpUtil

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job C1: the home screen's view model puts the driver on duty and off again; the server's message is toasted. */
@RunWith(RobolectricTestRunner::class)
class GoToWorkTest {

    @Test
    fun onDutyThenOff() {
        AppTestSupport.startBackend()
        Backend.addDriver("13700000051", "secret1", true)
        SpUtil.saveValue("token", Backend.issueToken("13700000051"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val vm = main.findFragment(MainFragment::class.java)!!.getMViewModel()
        vm.postDriverGoToWork(DriverWorkDto(1, PointInfo(1, 30.27, 120.15)))
        AppTestSupport.waitFor("on duty") { vm.defUI.toastEvent.value?.takeIf { it == "上班成功" } }
        assertEquals(1, HomeArea.workStatus("13700000051"))
        vm.postDriverGoToWork(DriverWorkDto(0))
        AppTestSupport.waitFor("off duty") { vm.defUI.toastEvent.value?.takeIf { it == "下班成功" } }
        assertEquals(0, HomeArea.workStatus("13700000051"))
    }
}
