package com.obnevio.general_framework.ui.activity

import android.app.Activity
import android.view.View

import com.obnevio.general_framework.AppTestSupport
import com.obnevio.general_framework.AppTestSupport.waitFor
import com.obnevio.general_framework.ui.fragment.authentication.NotCertifiedFragment
import com.obnevio.general_framework.ui.fragment.login.DeRealNameAuthenticationFragment
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.driver.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** the certification gate (go certify, logout), the submitted page and the prompt to get certified. */
@RunWith(RobolectricTestRunner::class)
class CertificateActivityTest {
    private val phone = "13900000018"

    @Before
    fun setUp() {
        AppTestSupport.signIn(phone, certified = false)
    }

    @Test
    fun logoutClearsTheTokenAndOpensLogin() {
        val activity = Robolectric.buildActivity(CertificateActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tv_logout).performClick()
        assertEquals(LoginActivity::class.java.name, AppTestSupport.nextStarted(activity).component?.className)
        assertEquals("", SpUtil.getString("token"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun certifiedResultClosesTheGate() {
        val activity = Robolectric.buildActivity(CertificateActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tv_drnaf_to_real_name_authentication).performClick()
        val auth = AppTestSupport.nextStarted(activity)
        assertEquals(AuthActivity::class.java.name, auth.component?.className)
        shadowOf(activity).receiveResult(auth, Activity.RESULT_OK, null)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun submittedPageConfirmReturnsOk() {
        val activity = Robolectric.buildActivity(AuthSubmitSuccessActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    /** The prompt has no opener in the app: it is started over the certification overview, where its tap leads. */
    @Test
    fun promptLeadsToTheOverview() {
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val overview = waitFor("the overview") { activity.supportFragmentManager.fragments.filterIsInstance<NotCertifiedFragment>().firstOrNull() }
        overview.start(DeRealNameAuthenticationFragment.newInstance())
        val prompt = waitFor("the prompt") { activity.supportFragmentManager.fragments.filterIsInstance<DeRealNameAuthenticationFragment>().firstOrNull()?.view }
        prompt.findViewById<View>(R.id.tv_drnaf_to_real_name_authentication).performClick()
        waitFor("a new overview instead of the prompt") {
            activity.supportFragmentManager.fragments.takeIf { f -> f.none { it is DeRealNameAuthenticationFragment } && f.count { it is NotCertifiedFragment } == 2 }
        }
    }
}
