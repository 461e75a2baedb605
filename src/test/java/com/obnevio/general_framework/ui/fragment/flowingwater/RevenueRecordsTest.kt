package com.obnevio.general_framework.ui.fragment.flowingwater

import android.os.Looper
import android.webkit.WebView

import com.obnevio.general_framework.ui.activity.MainActivity
import com.obnevio.general_framework.ui.fragment.main.MainFragment
import com.obnevio.general_framework.util.SpUtil

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** this month's income opens the monthly earnings page, today's income the daily one, both with the driver's token. */
@RunWith(RobolectricTestRunner::class)
class RevenueRecordsTest {

    @Test
    fun monthAndDayOpenTheirPages() {
        SpUtil.saveValue("token", "tok42")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val main = activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().first()
        fun open(type: String): String {
            val page = RevenueRecordsFragment.newInstance(type)
            main.start(page)
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(page.requireView().findViewById<WebView>(com.obnevio.driver.R.id.wv_rrf_web1)).lastLoadedUrl
        }
        val month = open("type2")
        assertTrue(month, month.contains("token=tok42") && month.endsWith("/#/dmearn/monthearn"))
        assertTrue(open("type1").endsWith("/#/dmearn"))
    }
}
