package com.obnevio.general_framework.ui.fragment.main

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment

import backend.Backend
import backend.HomeArea
import backend.MessageArea

import com.galvolor.base.web.SimpleWebActivity
import com.obnevio.general_framework.AppTestSupport
import com.obnevio.general_framework.ui.activity.MainActivity
import com.obnevio.general_framework.ui.dialog.CarRentalDIalog
import com.obnevio.general_framework.ui.fragment.message.MessageFragment
import com.obnevio.general_framework.ui.fragment.user.UserFragment
import com.tencent.navix.api.NavigatorConfig
import com.tencent.navix.api.NavigatorZygote
import com.ydzx.driver.R

import me.jingbin.library.ByRecyclerView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The home popups MainActivity shows at start: notices, unread system alerts, the advertisement, the epidemic reminder; the unread message count; the message and user centres opened over home. */
@RunWith(RobolectricTestRunner::class)
class HomeDialogsTest {

    /** starts the backend with a signed-in driver, lets [setUp] give it home popups, then opens home */
    private fun open(phone: String, setUp: () -> Unit): MainFragment {
        AppTestSupport.signIn(phone)
        setUp()
        NavigatorZygote.with(RuntimeEnvironment.getApplication()).init(NavigatorConfig.builder().setUserAgreedPrivacy(true).build())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main.findFragment(MainFragment::class.java)!!
    }

    private fun recycler(v: View): ByRecyclerView? =
        v as? ByRecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recycler(g.getChildAt(it)) } }

    @Test
    fun noticesAreShownAndClosedOneByOne() {
        val phone = "13700000071"
        open(phone) { HomeArea.addNotice(phone, 1, "公告一", false); HomeArea.addNotice(phone, 2, "公告二", true) }
        val dialog = AppTestSupport.waitFor("the notices") { ShadowDialog.getLatestDialog() as? AlertDialog }
        val list = recycler(dialog.window!!.decorView)!!
        val first = AppTestSupport.waitFor("the rows") { list.getChildAt(0)?.takeIf { list.childCount == 2 } }
        assertEquals("公告一", first.findViewById<TextView>(R.id.tv_title).text)
        first.findViewById<View>(R.id.iv_close).performClick()
        AppTestSupport.waitFor("type 1 closed") { HomeArea.closed(phone).takeIf { it == listOf<Any>(1) } }
        val second = AppTestSupport.waitFor("one row left") { list.getChildAt(0)?.takeIf { list.childCount == 1 } }
        assertEquals("公告二", second.findViewById<TextView>(R.id.tv_title).text)
        second.findViewById<View>(R.id.iv_close).performClick()
        AppTestSupport.waitFor("type 2 closed") { HomeArea.closed(phone).takeIf { it == listOf<Any>(1, 2) } }
        assertFalse(dialog.isShowing)
    }

    @Test
    fun unreadAlertIsMarkedReadOnConfirm() {
        val phone = "13700000072"
        open(phone) { HomeArea.addAlert(phone, 7, "系统通知") }
        val dialog = AppTestSupport.waitFor("the alert") { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertEquals("系统通知的内容", shadowOf(dialog).message)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppTestSupport.waitFor("read") { HomeArea.closed(phone).takeIf { it == listOf<Any>("read:7") } }
    }

    @Test
    fun epidemicReminderIsShown() {
        val phone = "13700000075"
        open(phone) { HomeArea.setEpidemicMessage(phone, "请全程佩戴口罩") }
        val dialog = AppTestSupport.waitFor("the reminder") { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertEquals("请全程佩戴口罩", shadowOf(dialog).message)
    }

    @Test
    fun advertisementOpensItsPage() {
        val phone = "13700000073"
        val home = open(phone) { HomeArea.setAdvert(phone, "", "http://localhost/ad") }
        val dialog = AppTestSupport.waitFor("the advertisement") { ShadowDialog.getLatestDialog() as? CarRentalDIalog }
        dialog.findViewById<View>(R.id.carrental_img).performClick()
        val started = shadowOf(home.requireActivity()).nextStartedActivity
        assertEquals(SimpleWebActivity::class.java.name, started.component?.className)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun messagesEntryCountsTheUnreadAndTheCentresOpenInHomesStack() {
        val home = open("13700000074") { for (i in 1..3) MessageArea.addNotice(Backend.driver("13700000074"), "通知$i", "内容$i", "") }
        val entry = home.requireView().findViewById<Button>(R.id.btn_mf_message)
        AppTestSupport.waitFor("the count") { entry.text.toString().takeIf { it == "消息(3)" } } // the three unread notices
        // the message and user centres open over home, and their back buttons pop to it
        for ((button, page, back) in listOf(Triple(entry, MessageFragment::class.java, com.obnevio.driver.R.id.ll_common_back),
                Triple(home.requireView().findViewById<View>(R.id.btn_mf_user), UserFragment::class.java, R.id.ll_uf_back))) {
            button.performClick()
            AppTestSupport.waitFor(page.simpleName) { (home.topFragment as Fragment).takeIf { page.isInstance(it) }?.view }.findViewById<View>(back).performClick()
            AppTestSupport.waitFor("home on top") { home.takeIf { it.topFragment === it } }
        }
    }
}
