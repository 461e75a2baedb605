package com.obnevio.general_framework.ui.fragment.login

import android.os.Looper
import android.widget.TextView

import backend.Backend

import com.obnevio.general_framework.AppTestSupport
import com.obnevio.general_framework.ui.activity.MainActivity
import com.obnevio.general_framework.ui.activity.SplashActivity
import com.obnevio.general_framework.util.SpUtil
import com.ydzx.driver.R

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** new terms at the start open ClauseUpdateFragment; accepting submits them and goes home. */
@RunWith(RobolectricTestRunner::class)
class ClauseUpdateFragmentTest {

    @Test
    fun acceptingNewTermsSubmitsThemAndContinues() {
        AppTestSupport.signIn("13800000021", password = "secret21")
        Backend.setNewClause("2", "https://clause.example/2.pdf")
        SpUtil.saveValue("Member_Ship_Code", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val agree = AppTestSupport.waitFor("the terms screen's agree button, enabled after 3 s") {
            splash.findFragment(ClauseUpdateFragment::class.java)?.view?.findViewById<TextView>(R.id.tv_cuf_agree)?.takeIf { it.isEnabled }
        }
        assertEquals("接受", agree.text.toString())
        agree.performClick()
        assertEquals(MainActivity::class.java.name, AppTestSupport.nextStarted(splash).component?.className)
        assertEquals("2", Backend.driver("13800000021").clauseVersion)
    }
}
