package com.nordenex.hitchride

import com.nordenex.hitchride.HitchTestSupport.app
import com.nordenex.hitchride.HitchTestSupport.openStarted
import com.nordenex.hitchride.HitchTestSupport.waitFor
import com.nordenex.hitchride.ui.hitchride.order.detail.OrderDetailActivity
import com.nordenex.hitchride.ui.hitchride.order.list.OrderListActivity
import com.nordenex.hitchride.ui.hitchride.order.list.OrderListFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** the driver's journeys split into all, running and completed tabs; a row opens its detail. */
@RunWith(RobolectricTestRunner::class)
class OrderListTest {

    @Before
    fun setUp() = HitchTestSupport.signIn()

    @Test
    fun runningTabListsTakenJourneysAndOpensOne() {
        HitchTestSupport.take("HR1002")
        HitchTestSupport.take("HR1003")
        OrderListActivity.start(app, true)
        val activity = openStarted(OrderListActivity::class.java)
        fun tab(type: Int) = waitFor("tab $type") {
            activity.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>().firstOrNull { it.isAdded && it.viewModel.type == type }
        }
        val running = tab(2).viewModel
        val rows = waitFor("the running journeys") { running.adapter.data.takeIf { it.size == 2 } }
        assertEquals(1, activity.binding.viewPager.currentItem)
        running.onItemClick(rows[0], activity.window.decorView, 0)
        val detail = openStarted(OrderDetailActivity::class.java)
        assertEquals("HR1002", waitFor("the detail") { detail.viewModel.orderDetail.value }.orderId)
    }
}
