package com.obnevio.general_framework.ui.fragment.user

import android.view.View
import android.widget.EditText
import android.widget.TextView

import me.jingbin.library.ByRecyclerView

import backend.Backend
import backend.UserArea

import com.obnevio.general_framework.AppTestSupport
import com.obnevio.general_framework.AppTestSupport.nextStarted
import com.obnevio.general_framework.AppTestSupport.waitFor
import com.obnevio.general_framework.ui.activity.LoginActivity
import com.obnevio.general_framework.ui.activity.UserActivity
import com.obnevio.general_framework.ui.fragment.login.ChangePhoneFragment
import com.obnevio.general_framework.util.SpUtil
import com.ydzx.driver.R

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Jobs I1-I3: the user centre as UserActivity opens it, its settings and change-phone pages, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserCentreTest {
    private val phone = "13812345678"

    @Before
    fun setUp() {
        AppTestSupport.startBackend()
        Backend.addDriver(phone, "pw", true)
        UserArea.setYesterday(phone, 7, 0, 12345)
        SpUtil.saveValue("token", Backend.issueToken(phone))
    }

    private fun open() = Robolectric.buildActivity(UserActivity::class.java).setup().get()

    private fun UserActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** taps the user centre's operation entry at this position, as the grid's item click does */
    private fun UserActivity.tapOperation(position: Int) {
        val rv = findViewById<ByRecyclerView>(R.id.recycler_operations)
        val listener = ByRecyclerView::class.java.getDeclaredField("itemClickListener").apply { isAccessible = true }.get(rv)
        (listener as ByRecyclerView.OnItemClickListener).onClick(rv, position)
    }

    private fun <F> UserActivity.page(cls: Class<F>): F = waitFor("${cls.simpleName} to open") {
        supportFragmentManager.fragments.firstOrNull { cls.isInstance(it) && it.view != null }?.let { cls.cast(it) }
    }

    @Test
    fun userCentreShowsTheDriversInfo() { // I1
        val screen = open()
        waitFor("the driver's info") { screen.text(R.id.tv_uf_name).takeIf { it.isNotEmpty() } }
        assertEquals("138****5678", screen.text(R.id.tv_uf_name))
        assertEquals("123.45", screen.text(R.id.tv_uf_month_money))
        assertEquals("7", screen.text(R.id.tv_uf_mine_orders))
        assertEquals("4000000000", SpUtil.getString("servicePhone", ""))
    }

    @Test
    fun settingsLogoutReturnsToLogin() { // I2
        val screen = open()
        waitFor("the driver's info") { screen.text(R.id.tv_uf_name).takeIf { it.isNotEmpty() } }
        screen.tapOperation(7) // "设置" follows the seven fixed entries for a driver outside fleets
        val setting = screen.page(SettingFragment::class.java)
        setting.requireView().findViewById<View>(R.id.tv_sf_login_out).performClick()
        val confirm = waitFor("the logout confirmation") { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted(screen).component?.className)
        assertEquals("", SpUtil.getString("token", ""))
    }

    @Test
    fun changePhoneRefusesAShortNumber() { // I3
        val screen = open()
        waitFor("the driver's info") { screen.text(R.id.tv_uf_name).takeIf { it.isNotEmpty() } }
        screen.findViewById<View>(R.id.tv_uf_name).performClick()
        val page = screen.page(ChangePhoneFragment::class.java).requireView()
        page.findViewById<EditText>(R.id.cet_cpf_phone_num_input).setText("1381234")
        page.findViewById<View>(R.id.tv_cpf_get_code).performClick()
        assertEquals("请输入正确的手机号", waitFor("the refusal") { ShadowToast.getTextOfLatestToast() })
        assertEquals(null, Backend.lastCode("1381234"))
    }
}
