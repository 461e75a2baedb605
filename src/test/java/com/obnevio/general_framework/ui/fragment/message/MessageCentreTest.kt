package com.obnevio.general_framework.ui.fragment.message

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import backend.Backend
import backend.MessageArea

import com.obnevio.general_framework.AppTestSupport
import com.obnevio.general_framework.AppTestSupport.nextStarted
import com.obnevio.general_framework.AppTestSupport.waitFor
import com.obnevio.general_framework.ui.activity.MessageActivity
import com.obnevio.general_framework.ui.activity.message.BaseMessageItemBinding
import com.obnevio.general_framework.ui.activity.message.OrderMessageActivity
import com.ydzx.driver.R

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** the message centre's system and order lists, a notice's detail page, and an order's chat. */
@RunWith(RobolectricTestRunner::class)
class MessageCentreTest {
    private val phone = "13700000001"

    @Before
    fun setUp() {
        AppTestSupport.signIn(phone, password = "pw")
        MessageArea.addNotice(Backend.driver(phone), "系统通知", "您的账号已开通，祝您出车顺利", "")
        MessageArea.addNotice(Backend.driver(phone), "活动公告", "本周完成20单可获得奖励", "https://h5.example/notice")
    }

    private fun RecyclerView.laidOut() = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun listsSystemAndOrderMessagesAndOpensTheChat() {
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

    @Test
    fun aNoticeOpensItsDetail() {
        val screen = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        val system = screen.findViewById<RecyclerView>(R.id.rv_mf_message)
        waitFor("the system notices") { system.adapter?.itemCount?.takeIf { it == 2 } }
        system.laidOut().getChildAt(1).performClick()
        val page = waitFor("the detail page") { screen.supportFragmentManager.fragments.firstOrNull { it is NewMessageDetailFragment && it.view != null } }
        assertEquals("活动公告", page.requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_message_detail_title).text.toString())
        assertEquals("本周完成20单可获得奖励", page.requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_message_detail_content).text.toString())
    }

    @Test
    fun theChatLoadsItsNewestPageAndSendsACommonPhrase() {
        val d = Backend.driver(phone)
        for (i in 1..12) MessageArea.addChat(d, "O2", "4321", 2, i % 2 == 0, "第${i}句")
        val centre = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        centre.findViewById<RadioButton>(R.id.rb_order_message).performClick()
        val orders = centre.findViewById<RecyclerView>(R.id.rv_om_message)
        waitFor("the order chats") { orders.adapter?.itemCount?.takeIf { it == 1 } }
        orders.laidOut().getChildAt(0).performClick()
        val chat = Robolectric.buildActivity(OrderMessageActivity::class.java, nextStarted(centre)).setup().get()
        val vm = chat.viewModel
        waitFor("the newest page") { vm.adapter.data.takeIf { it.size == 10 } }
        assertEquals("第12句", (vm.adapter.data.last() as BaseMessageItemBinding).orderMessage.getChatMsgBean().text)
        assertEquals(true, vm.canSendMsg.value)
        waitFor("the common phrases") { vm.cyyAdapter.data.takeIf { it.size == 3 } }
        chat.binding.ivCyy.performClick()
        assertEquals(true, vm.showCyy.value)
        val phrases = (chat.binding.root as ViewGroup).getChildAt(2) as RecyclerView // the common phrases under the input
        phrases.laidOut().getChildAt(1).performClick()
        assertEquals(11, vm.adapter.data.size)
        assertEquals("路上有点堵，请稍等", (vm.adapter.data.last() as BaseMessageItemBinding).orderMessage.getChatMsgBean().text)
    }

    @Test
    fun olderPagesComeInTurnAndAnotherOrderReplacesTheChat() {
        val d = Backend.driver(phone)
        for (i in 1..25) MessageArea.addChat(d, "O5", "1111", 2, false, "第${i}句")
        MessageArea.addChat(d, "O6", "2222", 2, false, "另一单")
        fun order(id: String) = Intent(RuntimeEnvironment.getApplication(), OrderMessageActivity::class.java)
            .putExtra(OrderMessageActivity.EXTRA_ORDER_ID, id).putExtra(OrderMessageActivity.EXTRA_ORDER_TYPE, 1)
        val chat = Robolectric.buildActivity(OrderMessageActivity::class.java, order("O5")).setup()
        val vm = chat.get().viewModel
        fun texts() = vm.adapter.data.map { (it as BaseMessageItemBinding).orderMessage.getChatMsgBean().text }
        waitFor("the newest page") { vm.adapter.data.takeIf { it.size == 10 } }
        vm.refresh(false) // pulled down: the page before, then the first lines
        waitFor("the page before") { vm.adapter.data.takeIf { it.size == 20 } }
        vm.refresh(false)
        waitFor("the first lines") { vm.adapter.data.takeIf { it.size == 25 } }
        assertEquals((1..25).map { "第${it}句" }, texts())
        chat.newIntent(order("O6"))
        waitFor("the other order's chat") { texts().takeIf { it == listOf("另一单") } }
    }
}
