package com.obnevio.general_framework.ui.activity

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView

import com.obnevio.general_framework.AppTestSupport.waitFor
import com.obnevio.general_framework.util.SpUtil

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** CustomServiceActivity shows the H5 page its openType names, carrying the stored token. */
@RunWith(RobolectricTestRunner::class)
class CustomServiceActivityTest {
    @Test
    fun showsTheServiceAgreementWithTheToken() {
        SpUtil.saveValue("token", "t0k")
        val intent = Intent(RuntimeEnvironment.getApplication(), CustomServiceActivity::class.java).putExtra("openType", "service")
        val screen = Robolectric.buildActivity(CustomServiceActivity::class.java, intent).setup().get()
        val web = waitFor("the page") { screen.findViewById<WebView>(com.obnevio.driver.R.id.webview) }
        assertEquals("出行服务协议", screen.findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text.toString())
        assertEquals("https://h5.ride-service.example/?tenantTag=ydzx&token=t0k/#/service", shadowOf(web).lastLoadedUrl)
    }
}
