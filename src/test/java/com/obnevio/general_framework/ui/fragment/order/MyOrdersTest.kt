package com.obnevio.general_framework.ui.fragment.order

import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import backend.WalletArea

import com.angcyo.tablayout.DslTabLayout
import com.nordenex.hitchride.HitchTestSupport
import com.nordenex.hitchride.ui.hitchride.order.list.OrderListFragment
import com.obnevio.general_framework.AppTestSupport.waitFor
import com.obnevio.general_framework.ui.activity.UserActivity
import com.ydzx.driver.R

import me.yokeyword.fragmentation.SupportFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** "my orders" from the user centre, its all/unpaid tabs and the hitch-ride tab; an unpaid order asks for an advance. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // room for every row of the lists
class MyOrdersTest {
    private val phone = "13800009999" // HitchTestSupport's driver

    @Before
    fun setUp() {
        HitchTestSupport.signIn()
        WalletArea.addOrder(phone, "O1", "天安门", "国贸", 2500, true, "13912345678", 5200, 900)
        WalletArea.addOrder(phone, "O2", "望京SOHO", "首都机场T3", 1800, false, "13787654321", 12800, 2400)
    }

    private fun top(activity: UserActivity) = activity.supportFragmentManager.fragments.last { it.isVisible } as SupportFragment

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun openOrders(activity: UserActivity): MyOrderFragment {
        waitFor("the user centre") { activity.findViewById<TextView>(R.id.tv_uf_name).text.takeIf { "****" in it } }
        activity.findViewById<View>(R.id.cl_uf_mine_order).performClick()
        return waitFor("my orders") { top(activity) as? MyOrderFragment }
    }

    /** the order rows the visible list shows, once it holds [count] */
    private fun rows(orders: MyOrderFragment, count: Int): RecyclerView = waitFor("$count order rows") {
        idle()
        orders.childFragmentManager.fragments.filterIsInstance<MyOrderChildFragment>().firstOrNull { it.isResumed }
            ?.view?.findViewById<RecyclerView>(R.id.rv_order_list)?.takeIf { it.adapter?.itemCount == count && it.childCount == count }
    }

    private fun RecyclerView.row(i: Int, id: Int) = getChildAt(i).findViewById<TextView>(id)

    @Test
    fun tabsListAllUnpaidAndHitchOrdersAndARowOpensTheDetail() {
        HitchTestSupport.take("HR1002")
        val activity = Robolectric.buildActivity(UserActivity::class.java).setup().get()
        val orders = openOrders(activity)
        assertEquals("订单列表", orders.requireView().findViewById<TextView>(R.id.tv_common_title).text.toString())
        assertEquals("乘客已支付", rows(orders, 2).row(0, R.id.tv_moa_status).text.toString())
        orders.requireView().findViewById<DslTabLayout>(R.id.dsl_order).getChildAt(1).performClick() // "未支付"
        val unpaid = rows(orders, 1)
        assertEquals("首都机场T3", unpaid.row(0, R.id.tv_moa_to).text.toString())
        // the hitch-ride tab shows the driver's journeys
        orders.requireView().findViewById<RadioButton>(R.id.rb_hitch).isChecked = true
        assertEquals(View.GONE, orders.requireView().findViewById<View>(R.id.ll_fast_order).visibility)
        val hitch = waitFor("the hitch-ride list") { orders.childFragmentManager.fragments.filterIsInstance<OrderListFragment>().firstOrNull { it.isAdded } }
        assertEquals("HR1002", waitFor("the journey") { hitch.viewModel.adapter.data.firstOrNull() }.item.orderId)
        // back on the fast orders, a row opens its detail
        orders.requireView().findViewById<RadioButton>(R.id.rb_fast).isChecked = true
        unpaid.getChildAt(0).performClick()
        assertEquals("O2", waitFor("the detail") { top(activity) as? OrderDetailFragment }.arguments?.getString("orderId"))
    }

    @Test
    fun anUnpaidOrderAsksForAnAdvanceOnce() {
        val activity = Robolectric.buildActivity(UserActivity::class.java).setup().get()
        val orders = openOrders(activity)
        val list = rows(orders, 2)
        assertEquals(View.GONE, list.row(0, R.id.tv_advance_pay).visibility) // paid: nothing to advance
        val ask = list.row(1, R.id.tv_advance_pay)
        assertEquals("申请平台垫付", ask.text.toString())
        ask.performClick()
        waitFor("the request under review") { idle(); list.row(1, R.id.tv_advance_pay).text.toString().takeIf { it == "垫付申请审核中" } }
        assertEquals(0, WalletArea.order(phone, "O2").advanceStatus)
        list.row(1, R.id.tv_advance_pay).performClick() // in review: a second tap asks nothing
        idle()
        assertEquals(0, WalletArea.order(phone, "O2").advanceStatus)
    }
}
