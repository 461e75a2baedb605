package com.obnevio.general_framework.ui.fragment.main

import android.os.Looper

import androidx.recyclerview.widget.RecyclerView

import com.obnevio.general_framework.AppTestSupport
import com.obnevio.general_framework.ui.activity.MainActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ydzx.driver.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** the activity-award list opened over the home lists its rows; a row's detail opens the detail page. */
@RunWith(RobolectricTestRunner::class)
class ActivityAwardFragmentTest {

    @Test
    fun listOpensTheDetail() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findFragment(MainFragment::class.java)!!.start(ActivityAwardFragment.newInstance())
        val list = AppTestSupport.waitFor("the award list") {
            main.findFragment(ActivityAwardFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.rv_aaf_activity)?.takeIf { it.childCount > 0 }
        }
        assertEquals(10, list.adapter!!.itemCount)
        assertTrue("the list is the refresh layout's content", list.parent is SmartRefreshLayout)
        list.getChildAt(0).findViewById<android.view.View>(R.id.tv_aad_detail).performClick()
        AppTestSupport.waitFor("the award detail") { main.findFragment(ActivityAwardDetailFragment::class.java) }
    }
}
