// Pending: its screens wait on KPSDK, LoginFragment (and OrderMessageActivity) of other areas; not yet passing (see the report).
package com.obnevio.general_framework.ui.fragment.main

import android.os.Looper
import java.time.Duration
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.OrderArea
import com.obnevio.driver.R
import com.obnevio.general_framework.AppTestSupport.startBackend
import com.obnevio.general_framework.AppTestSupport.waitFor
import com.obnevio.general_framework.ui.activity.MainActivity
import com.obnevio.general_framework.util.SpUtil
import com.quasavik.kplibrary.KPSDK
import com.quasavik.kplibrary.bean.KPLocationBean
import dorvalix.wanandroid.model.repository.GeminiRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** D4 + D5: the driver enters a toll, reports arrival, and the trip end shows the stand-in's bill. */
@RunWith(RobolectricTestRunner::class)
class ExpenseConfirmationFragmentTest {

    @Test
    fun arrivalWithATollShowsTheComputedBill() {
        startBackend()
        Backend.addDriver("13800000002", "pw", true)
        SpUtil.saveValue("token", Backend.issueToken("13800000002"))
        val orderId = OrderArea.give("13800000002", "13912345678")
        OrderArea.order("13800000002").status = 4 // passenger on board
        KPSDK.setMapLocation(KPLocationBean(39.9, 116.4))
        val config = runBlocking { GeminiRepository().otherFeeConfig(orderId) }.data
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val main = waitFor("home") { activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().firstOrNull() }
        main.start(ExpenseConfirmationFragment.newInstance(config, orderId, "13912345678", 0, "30.00", "0", false, arrayListOf()))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // lets the enter animation end
        val screen = waitFor("fees screen") { activity.supportFragmentManager.fragments.filterIsInstance<ExpenseConfirmationFragment>().firstOrNull()?.view }

        screen.findViewById<CheckBox>(R.id.cb_ecf_high_speed_fee).isChecked = true
        val row = waitFor("toll row") { screen.findViewById<RecyclerView>(R.id.rv_ecf_fee).findViewHolderForAdapterPosition(0) }
        row.itemView.findViewById<EditText>(R.id.et_eca_fee).setText("12")
        screen.findViewById<android.view.View>(R.id.btn_ecf_sure).performClick()

        val end = waitFor("trip end") { activity.supportFragmentManager.fragments.filterIsInstance<TravelEndFragment>().firstOrNull()?.view }
        waitFor("bill") { end.findViewById<TextView>(R.id.tv_tef_car_fee).text.toString().takeIf { it == "42.00" } }
        assertEquals(5, OrderArea.order("13800000002").status)
        assertEquals(1200, OrderArea.order("13800000002").highSpeedFee)
    }
}
