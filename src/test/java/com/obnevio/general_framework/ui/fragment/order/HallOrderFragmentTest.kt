package com.obnevio.general_framework.ui.fragment.order

import android.os.Looper
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import backend.HomeArea

import com.obnevio.general_framework.AppTestSupport
import com.obnevio.general_framework.ui.activity.MainActivity
import com.obnevio.general_framework.ui.fragment.main.MainFragment
import com.quasavik.kplibrary.KPSDK
import com.quasavik.kplibrary.bean.KPLocationBean
import com.ydzx.driver.R

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** the booking hall lists the first page of open orders; a grab takes one and the reloaded hall drops it. */
@RunWith(RobolectricTestRunner::class)
class HallOrderFragmentTest {
    private val phone = "13700000052"

    @Before
    fun driver() {
        AppTestSupport.signIn(phone)
    }

    @After
    fun noFix() = KPSDK.setMapLocation(null)

    /** the hall started over the home screen, as GrabOrderFragment's go_hall_tv starts it, once its list shows */
    private fun openHall(): RecyclerView {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findFragment(MainFragment::class.java)!!.start(HallOrderFragment())
        return AppTestSupport.waitFor("the hall list") {
            main.findFragment(HallOrderFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.yuyue_hall_byrv)?.takeIf { it.getChildAt(0)?.findViewById<Button>(R.id.hall_order_btn) != null }
        }
    }

    private fun from(list: RecyclerView) = list.getChildAt(0).findViewById<TextView>(R.id.start_adress_tv).text.toString()

    @Test
    fun grabRemovesTheOrder() {
        KPSDK.setMapLocation(KPLocationBean(30.27, 120.15))
        val list = openHall()
        assertEquals(10, list.adapter!!.itemCount)
        assertEquals("起点1", from(list))
        list.getChildAt(0).findViewById<Button>(R.id.hall_order_btn).performClick()
        AppTestSupport.waitFor("the reloaded hall", 15_000) { list.takeIf { it.getChildAt(0)?.findViewById<TextView>(R.id.start_adress_tv)?.text?.toString() == "起点2" } }
        assertEquals(phone, HomeArea.grabbedBy("Y1"))
    }

    @Test
    fun noGrabWithoutLocation() {
        val list = openHall()
        val grab = list.getChildAt(0).findViewById<Button>(R.id.hall_order_btn)
        grab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("抢单", grab.text.toString())
        assertNull(HomeArea.grabbedBy("Y1"))
    }
}
