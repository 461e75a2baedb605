package com.obnevio.general_framework.ui.fragment.order

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import backend.WalletArea

import com.google.gson.Gson
import com.obnevio.general_framework.AppTestSupport
import com.obnevio.general_framework.bean.MyOrderDetailBean
import com.obnevio.general_framework.ui.activity.MainActivity
import com.obnevio.general_framework.ui.fragment.main.MainFragment
import com.ydzx.driver.R

import me.yokeyword.fragmentation.SupportFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** an order's detail (the trip's length and time, the passenger's phone tail), the driver rates the passenger from it, and the reloaded detail then opens the rating read-only. */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryTest {
    private val phone = "13700000002"

    private fun top(activity: MainActivity) = activity.supportFragmentManager.fragments.last { it.isVisible } as SupportFragment

    @Test
    fun rateFromTheDetailThenSeeTheRating() {
        AppTestSupport.signIn(phone)
        WalletArea.addOrder(phone, "O1", "天安门", "国贸", 2500, true, "13912345678", 8460, 1260)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // the list row MyOrderFragment opens the detail with (the list itself needs SmartRefreshLayout, see the report)
        val bean = Gson().fromJson("""{"orderId":"O1","orderStatus":5,"orderType":1,"fromAddress":"起点","toAddress":"终点",
            "departureTime":"2026-12-13 08:00:00","onTime":"2026-12-13 08:00:00","offTime":"2026-12-13 08:30:00",
            "getTime":"2026-12-13 07:50:00","driverIncomeAmount":2500,"pasPayment":1,"passengerPhone":"13800000000","tags":[]}""",
            MyOrderDetailBean::class.java)
        activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().first().start(OrderDetailFragment.newInstance(bean.orderId, bean))
        val page = AppTestSupport.waitFor("the detail") { top(activity) as? OrderDetailFragment }.requireView()
        AppTestSupport.waitFor("the trip") { page.findViewById<TextView>(R.id.tv_odf_order_mileage).text.toString().takeIf { it == "8.5" } }
        assertEquals("21分钟", page.findViewById<TextView>(R.id.tv_odf_order_time).text.toString())
        assertEquals("匿名评价乘客（尾号5678）", page.findViewById<TextView>(R.id.tv_odf_score_type).text.toString())
        shadowOf(Looper.getMainLooper()).idle()
        top(activity).requireView().findViewById<View>(R.id.v_odf_score).performClick()
        val evaluate = AppTestSupport.waitFor("the rating page") { top(activity) as? EvaluateFragment }
        val stars = evaluate.requireView().findViewById<View>(R.id.rb_ef_score)
        val now = SystemClock.uptimeMillis()
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, stars.width - 1f, 1f, 0))
        evaluate.requireView().findViewById<View>(R.id.tv_ef_evaluate).performClick()
        assertEquals(5, AppTestSupport.waitFor("the rating") { WalletArea.order(phone, "O1").assess }["star"])
        // back on the detail, reloaded: the rating opens the read-only page
        val detail = AppTestSupport.waitFor("the detail again") { top(activity) as? OrderDetailFragment }
        Thread.sleep(1100) // the rating link takes one click a second
        AppTestSupport.waitFor("the reload") { detail.getMViewModel().mOrderDetailInfoSuccess.value?.orderAssess }
        detail.requireView().findViewById<View>(R.id.v_odf_score).performClick()
        AppTestSupport.waitFor("the rating shown") { top(activity) as? SeeEvaluateFragment }
    }
}
