package com.nordenex.hitchride

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nordenex.hitchride.HitchTestSupport.app
import com.nordenex.hitchride.HitchTestSupport.click
import com.nordenex.hitchride.HitchTestSupport.openStarted
import com.nordenex.hitchride.HitchTestSupport.waitFor
import com.nordenex.hitchride.ui.hitchride.order.detail.OrderDetailActivity
import com.nordenex.hitchride.ui.hitchride.order.detail.cancel.CancelOrderReasonActivity
import com.nordenex.hitchride.ui.hitchride.order.detail.cancel.OrderCanceledActivity
import com.obnevio.general_framework.AppTestSupport
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** a taken journey cancelled from its detail screen, only once a reason is chosen. */
@RunWith(RobolectricTestRunner::class)
class CancelOrderTest {

    @Before
    fun setUp() = HitchTestSupport.signIn()

    @Test
    fun cancelsWithAReasonAndOpensTheCancelledPage() {
        HitchTestSupport.take("HR1002")
        OrderDetailActivity.start(app, "HR1002", true)
        val detail = openStarted(OrderDetailActivity::class.java)
        waitFor("the detail") { detail.viewModel.orderDetail.value }
        click(detail.binding.itvCancelOrder)
        val cancel = openStarted(CancelOrderReasonActivity::class.java)
        val page = cancel.binding.root as ViewGroup
        val tip = waitFor("the remaining cancels") { (page.getChildAt(0) as TextView).text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("今日还可取消3次，近7日还可取消${HitchTestSupport.orderApi { getMyRemainingCancelCount() }.response?.day7count}次", tip)

        click(cancel.findViewById(R.id.tvSure))
        AppTestSupport.toast("请选择取消原因")
        AppTestSupport.tapRow(page.getChildAt(1) as RecyclerView, cancel.getString(R.string.passenger_cannot_contact))
        click(cancel.findViewById(R.id.tvSure))
        openStarted(OrderCanceledActivity::class.java)
        assertEquals(3 - 1, HitchTestSupport.orderApi { getMyRemainingCancelCount() }.response?.day1count)
    }
}
