package com.obnevio.general_framework.ui.fragment.main

import android.Manifest
import android.os.Looper
import android.widget.Button
import android.widget.TextView

import backend.HomeArea

import com.obnevio.general_framework.AppTestSupport
import com.obnevio.general_framework.ui.activity.MainActivity
import com.tencent.navix.api.NavigatorConfig
import com.tencent.navix.api.NavigatorZygote
import com.ydzx.driver.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** home's work control puts the driver on duty and off again, showing the status the server reports; without the location permission it opens the permission guide instead. */
@RunWith(RobolectricTestRunner::class)
class GoToWorkTest {

    private fun open(phone: String): MainActivity {
        AppTestSupport.signIn(phone)
        // as the start screen does after consent
        NavigatorZygote.with(RuntimeEnvironment.getApplication()).init(NavigatorConfig.builder().setUserAgreedPrivacy(true).build())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    @Test
    fun onDutyThenOff() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val main = open("13700000051")
        val status = main.findViewById<TextView>(R.id.tv_mf_status)
        val control = main.findViewById<Button>(R.id.btn_mf_work)
        AppTestSupport.waitFor("the home info") { main.findFragment(MainFragment::class.java)!!.mViewModel.mHomePageInfoSuccess.value }
        assertEquals("休息中 出车", "${status.text} ${control.text}")
        control.performClick()
        AppTestSupport.waitFor("on duty shown") { status.text.takeIf { it == "听单中" && control.text == "收车" } }
        assertEquals(1, HomeArea.workStatus("13700000051"))
        control.performClick()
        AppTestSupport.waitFor("off duty again") { status.text.takeIf { it == "休息中" } }
        assertEquals(0, HomeArea.workStatus("13700000051"))
    }

    @Test
    fun missingLocationOpensTheGuide() {
        val main = open("13700000052")
        val home = main.findFragment(MainFragment::class.java)!!
        main.findViewById<Button>(R.id.btn_mf_work).performClick()
        val guide = AppTestSupport.waitFor("the permission guide") { home.findFragment(ToGrantAuthorizationFragment::class.java) }
        assertNull(HomeArea.workStatus("13700000052"))
        shadowOf(main.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        guide.requireView().findViewById<Button>(R.id.btn_tgaf_authorization).performClick()
        AppTestSupport.waitFor("the guide closed") { (home.findFragment(ToGrantAuthorizationFragment::class.java) == null).takeIf { it } }
        assertEquals("定位授权成功", ShadowToast.getTextOfLatestToast())
    }
}
