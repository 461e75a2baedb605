package com.obnevio.general_framework.ui.fragment.message

import android.view.View
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import backend.Backend
import backend.MessageArea

import com.obnevio.general_framework.AppTestSupport
import com.obnevio.general_framework.AppTestSupport.nextStarted
import com.obnevio.general_framework.AppTestSupport.waitFor
import com.obnevio.general_framework.ui.activity.MessageActivity
import com.obnevio.general_framework.ui.activity.message.OrderMessageActivity
import com.obnevio.general_framework.util.SpUtil
import com.ydzx.driver.R

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job H1: the message centre's system and order lists; an order line opens that order's chat. */
@RunWith(RobolectricTestRunner::class)
class MessageCentreTest {
    private val phone = "13700000001"

    @Before
    fun setUp() {
        AppTestSupport.startBackend()
        Backend.addDriver(phone, "pw", true)
        SpUtil.saveValue("token", Backend.issueToken(phone))
    }

    private fun RecyclerView.laidOut() = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun listsSystemAndOrderMessagesAndOpensTheChat() { // H1
        val d = Backend.driver(phone)
        for (i in 1..12) MessageArea.addChat(d, "O1", "5678", 2, i % 2 == 0, "第${i}句")
        val screen = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        val system = screen.findViewById<RecyclerView>(R.id.rv_mf_message)
        waitFor("the system notices") { system.adapter?.itemCount?.takeIf { it == 2 } }
        screen.findViewById<RadioButton>(R.id.rb_order_message).performClick()
        val orders = screen.findViewById<RecyclerView>(R.id.rv_om_message)
        waitFor("the order chats") { orders.adapter?.itemCount?.takeIf { it == 1 } }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.fl_order).visibility)
        orders.laidOut().getChildAt(0).performClick()
        val started = nextStarted(screen)
        assertEquals(OrderMessageActivity::class.java.name, started.component?.className)
        assertEquals("O1", started.getStringExtra(OrderMessageActivity.EXTRA_ORDER_ID))
    }
}
