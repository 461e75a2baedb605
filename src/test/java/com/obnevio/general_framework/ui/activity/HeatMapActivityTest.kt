package com.obnevio.general_framework.ui.activity

import com.obnevio.general_framework.AppTestSupport
import com.tencent.navix.api.NavigatorConfig
import com.tencent.navix.api.NavigatorZygote

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** the heat map asks the server for demand points once the map has loaded and draws them as one overlay. */
@RunWith(RobolectricTestRunner::class)
class HeatMapActivityTest {

    @Test
    fun drawsTheServersDemandPoints() {
        AppTestSupport.signIn("13800000031", password = "secret31")
        // as the start screen does after consent
        NavigatorZygote.with(RuntimeEnvironment.getApplication()).init(NavigatorConfig.builder().setUserAgreedPrivacy(true).build())
        val heat = Robolectric.buildActivity(HeatMapActivity::class.java).setup().get()
        val overlays = AppTestSupport.waitFor("the heat overlay") { heat.mMap?.overlays?.takeIf { it.isNotEmpty() } }
        assertEquals(1, overlays.size)
    }
}
