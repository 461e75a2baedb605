package com.obnevio.general_framework.ui.fragment.main

import android.os.Looper
import java.time.Duration
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.OrderArea
import com.obnevio.driver.R
import com.obnevio.general_framework.AppTestSupport.signIn
import com.obnevio.general_framework.AppTestSupport.toast
import com.obnevio.general_framework.AppTestSupport.waitFor
import com.obnevio.general_framework.ui.activity.MainActivity
import com.quasavik.kplibrary.KPSDK
import com.quasavik.kplibrary.bean.KPLocationBean
import dorvalix.wanandroid.model.repository.GeminiRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** the no-fault countdown runs from when the driver took the order; the driver cancels it, no reason picked is refused; the cancels left today count down. */
@RunWith(RobolectricTestRunner::class)
class DriverCancelledFragmentTest {

    @Test
    fun cancelsWithTheChosenReasonAndReturnsHome() {
        signIn("13800000001", password = "pw")
        val orderId = OrderArea.give("13800000001", "13912345678", "天安门", 39.9087, 116.3975, "国贸", 39.9087, 116.4605, "")
        OrderArea.order("13800000001").takenAt -= 210_000 // taken three and a half minutes ago: no fault in a minute and a half
        KPSDK.setMapLocation(KPLocationBean(39.9, 116.4))
        val bean = runBlocking { GeminiRepository().getCanCancel(orderId) }.data!!
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val main = waitFor("home") { activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().firstOrNull() }
        main.start(DriverCancelledFragment.newInstance(bean, orderId))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // lets the enter animation end
        val screen = waitFor("cancel screen") { activity.supportFragmentManager.fragments.filterIsInstance<DriverCancelledFragment>().firstOrNull()?.view }
        val countdown = waitFor("the countdown") { screen.findViewById<TextView>(R.id.tv_dcf_cancel_starttime).text.toString().takeIf { "后可无责取消" in it } }
        assertTrue(countdown, countdown.startsWith("1分"))
        assertEquals("3", screen.findViewById<TextView>(R.id.tv_dcf_cancel_number).text.toString()) // cancels left today

        screen.findViewById<Button>(R.id.btn_dcf_to_cancel).performClick() // no reason yet: the stand-in refuses
        toast("请选择取消原因")
        Thread.sleep(1100) // the button drops taps within a second
        assertEquals(2, OrderArea.order("13800000001").status)

        val list = screen.findViewById<RecyclerView>(R.id.rv_dcf_reason)
        waitFor("reasons") {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(1)
        }.itemView
            .findViewById<View>(com.ydzx.driver.R.id.tv_dca_reason).performClick()
        screen.findViewById<Button>(R.id.btn_dcf_to_cancel).performClick()
        waitFor("back home") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); activity.supportFragmentManager.fragments.none { it is DriverCancelledFragment }.takeIf { it } }
        assertEquals(0, OrderArea.order("13800000001").status)
        assertEquals("乘客要求取消", OrderArea.order("13800000001").cancelReason)

        // the next order's cancel page counts that cancel
        val next = OrderArea.give("13800000001", "13912345678", "天安门", 39.9087, 116.3975, "国贸", 39.9087, 116.4605, "")
        main.start(DriverCancelledFragment.newInstance(runBlocking { GeminiRepository().getCanCancel(next) }.data!!, next))
        val again = waitFor("the next cancel screen") { activity.supportFragmentManager.fragments.filterIsInstance<DriverCancelledFragment>().firstOrNull()?.view }
        assertEquals("2", again.findViewById<TextView>(R.id.tv_dcf_cancel_number).text.toString())
    }
}
