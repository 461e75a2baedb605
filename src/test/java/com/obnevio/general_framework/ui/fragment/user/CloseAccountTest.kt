package com.obnevio.general_framework.ui.fragment.user

import android.view.View
import android.widget.TextView

import backend.Backend
import backend.HomeArea

import com.obnevio.general_framework.AppTestSupport
import com.obnevio.general_framework.AppTestSupport.waitFor
import com.obnevio.general_framework.ui.activity.UserActivity
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.util.SpUtil
import com.ydzx.driver.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** closing the account from the user centre's settings: no running order, off duty, SMS code, back to login. */
@RunWith(RobolectricTestRunner::class)
class CloseAccountTest {
    private val phone = "13700000054"

    private fun <F> UserActivity.page(cls: Class<F>): F = waitFor("${cls.simpleName} to open") {
        supportFragmentManager.fragments.firstOrNull { cls.isInstance(it) && it.view != null }?.let { cls.cast(it) }
    }

    @Test
    fun closeAccountWithTheSmsCode() {
        AppTestSupport.signIn(phone, password = "pw")
        SpUtil.saveValue("driverPhone", phone)
        val screen = Robolectric.buildActivity(UserActivity::class.java).setup().get()
        waitFor("the driver's info") { screen.findViewById<TextView>(R.id.tv_uf_name).text.takeIf { "****" in it } }
        AppTestSupport.tapRow(screen.findViewById(R.id.recycler_operations), "设置")
        val close = screen.page(SettingFragment::class.java).requireView().findViewById<View>(R.id.tv_close_user_agreement)
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        val page = screen.page(ColseUserFragment::class.java).requireView()
        waitFor("no running order") { page.findViewById<View>(R.id.y_close_zh_ly).takeIf { it.visibility == View.VISIBLE } }
        page.findViewById<View>(R.id.btn_close_user_btn).performClick()
        val code = screen.page(CloseGetCodeFragment::class.java).requireView()
        code.findViewById<TextView>(R.id.close_code_ed).text = waitFor("the SMS code") { Backend.lastCode(phone) }
        assertEquals(0, waitFor("off duty") { HomeArea.workStatus(phone) })
        code.findViewById<View>(R.id.btn_close_user_code_btn).performClick()
        waitFor("the confirmation") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.tv_prd_sure) }.performClick()
        screen.page(LoginFragment::class.java)
        assertNull(Backend.driver(phone))
        assertEquals("", SpUtil.getString("token", ""))
    }
}
