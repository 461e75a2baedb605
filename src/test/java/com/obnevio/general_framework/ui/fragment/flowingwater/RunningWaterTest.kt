package com.obnevio.general_framework.ui.fragment.flowingwater

import android.os.Looper

import androidx.recyclerview.widget.RecyclerView

import com.obnevio.driver.R
import com.obnevio.general_framework.AppTestSupport
import com.obnevio.general_framework.ui.activity.MainActivity
import com.obnevio.general_framework.ui.fragment.flowingwater.adapter.RunningWaterDetailAdapter
import com.obnevio.general_framework.ui.fragment.main.MainFragment

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** the daily running-water list and the monthly page open over the home screen (neither loads data yet). */
@RunWith(RobolectricTestRunner::class)
class RunningWaterTest {

    @Test
    fun dailyListShowsItsRowsAndTheMonthlyPageOpens() {
        AppTestSupport.startBackend()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val main = activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().first()
        val daily = DailyRunningWaterFragment()
        main.start(daily)
        val list = AppTestSupport.waitFor("the running-water rows") {
            daily.view?.findViewById<RecyclerView>(R.id.rv_drwf_running)?.takeIf { it.childCount > 0 } }
        assertEquals(10, list.adapter!!.itemCount)
        val detail = list.getChildAt(0).findViewById<RecyclerView>(R.id.rv_rwa_water_detail)
        assertEquals(0, (detail.adapter as RunningWaterDetailAdapter).itemCount)
        val monthly = MonthlyWaterFlowFragment()
        daily.start(monthly)
        AppTestSupport.waitFor("the monthly page") { monthly.takeIf { it.isResumed && it.view != null } }
    }
}
