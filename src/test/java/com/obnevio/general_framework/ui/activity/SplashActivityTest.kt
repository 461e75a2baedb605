package com.obnevio.general_framework.ui.activity

import android.os.Looper
import android.view.View

import backend.Backend

import com.obnevio.general_framework.AppTestSupport
import com.obnevio.general_framework.ui.dialog.MembershipCodeDialog
import com.obnevio.general_framework.util.SpUtil
import com.ydzx.driver.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** the start from the launcher through consent, version and token checks to routing. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun setUp() = AppTestSupport.startBackend()

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun firstLaunchAsksConsentThenRoutesToLoginWithoutToken() {
        val splash = launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is MembershipCodeDialog && dialog.isShowing)

        dialog.findViewById<View>(R.id.tv_mcd_know).performClick()
        assertTrue(SpUtil.getBoolean("Member_Ship_Code"))
        assertEquals(LoginActivity::class.java.name, AppTestSupport.nextStarted(splash).component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun refusingConsentLeavesTheApp() {
        val splash = launch()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_mcd_cancel).performClick()
        assertTrue(splash.isFinishing)
        assertTrue(!SpUtil.getBoolean("Member_Ship_Code"))
    }

    @Test
    fun validTokenRoutesByCertification() {
        for ((certified, screen) in listOf(true to MainActivity::class.java, false to CertificateActivity::class.java)) {
            val phone = if (certified) "13800000001" else "13800000002"
            Backend.addDriver(phone, "secret1", certified)
            SpUtil.saveValue("token", Backend.issueToken(phone))
            SpUtil.saveValue("Member_Ship_Code", true)
            val splash = launch()
            assertEquals(screen.name, AppTestSupport.nextStarted(splash).component?.className)
            assertEquals(phone, SpUtil.getString("driverPhone"))
        }
    }
}
