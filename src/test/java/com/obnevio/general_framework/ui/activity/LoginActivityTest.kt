package com.obnevio.general_framework.ui.activity

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import backend.Backend

import com.obnevio.general_framework.AppTestSupport
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.ui.fragment.login.LoginGetCodeFragment
import com.obnevio.general_framework.ui.fragment.login.PasswordLoginFragment
import com.obnevio.general_framework.ui.fragment.login.SettingPasswordFragment
import com.obnevio.general_framework.ui.fragment.login.VerificationPhoneFragment
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.general_framework.widget.VerificationCodeView2
import com.ydzx.driver.R

import me.yokeyword.fragmentation.ISupportFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** SMS and password login, the password reset and the base-URL dialog, from LoginActivity. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private lateinit var login: LoginActivity

    @Before
    fun setUp() {
        AppTestSupport.startBackend()
        login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T : ISupportFragment> shown(cls: Class<T>): T =
        AppTestSupport.waitFor(cls.simpleName) { login.findFragment(cls)?.takeIf { (it as Fragment).view != null } }

    private fun Any.view(id: Int): View = (this as Fragment).requireView().findViewById(id)

    private fun Any.type(id: Int, text: String) = (view(id) as EditText).setText(text)

    private fun Any.click(id: Int) {
        view(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun enterCode(code: String) {
        val box = shown(LoginGetCodeFragment::class.java).view(R.id.vcv_lgchnf_content2) as VerificationCodeView2
        (0 until box.childCount).map { box.getChildAt(it) }.filterIsInstance<EditText>().single().apply { setText(""); setText(code) }
    }

    private fun passwordLogin(phone: String, password: String) = shown(PasswordLoginFragment::class.java).run {
        (view(R.id.cb_lf_agree_password) as CheckBox).isChecked = true
        type(R.id.cet_lf_phone_num_input, phone)
        type(R.id.cet_lf_phone_num_input2, password)
        click(R.id.btn_lf_get_phone_code)
    }

    @Test
    fun smsLoginRefusesAWrongCodeThenReachesHome() {
        Backend.addDriver("13800000011", null, true)
        shown(LoginFragment::class.java).run {
            type(R.id.cet_lf_phone_num_input, "13800000011")
            click(R.id.btn_lf_get_phone_code)
            AppTestSupport.toast("请先同意隐私协议")
            Thread.sleep(1100) // the button takes one tap a second
            (view(R.id.cb_lf_agree) as CheckBox).isChecked = true
            click(R.id.btn_lf_get_phone_code)
        }
        val code = AppTestSupport.waitFor("the SMS code") { Backend.lastCode("13800000011") }
        assertEquals("验证码已经发送到手机13800000011", (shown(LoginGetCodeFragment::class.java).view(R.id.tv_lgchnf_phone) as TextView).text)
        enterCode(if (code == "000000") "000001" else "000000")
        AppTestSupport.toast("验证码错误")
        enterCode(code)
        assertEquals(MainActivity::class.java.name, AppTestSupport.nextStarted(login).component?.className)
        assertEquals("13800000011", SpUtil.getString("driverPhone"))
        assertNotNull(SpUtil.getString("token"))
    }

    @Test
    fun passwordLoginRefusesAWrongPasswordThenReachesHome() {
        Backend.addDriver("13800000012", "secret12", true)
        shown(LoginFragment::class.java).click(R.id.login_go_password_tv)
        passwordLogin("13800000012", "wrong12")
        AppTestSupport.toast("手机号或密码错误")
        Thread.sleep(1100)
        passwordLogin("13800000012", "secret12")
        assertEquals(MainActivity::class.java.name, AppTestSupport.nextStarted(login).component?.className)
    }

    @Test
    fun resetPasswordWithTheSmsCodeThenLogInWithIt() {
        Backend.addDriver("13800000013", "oldpass1", true)
        shown(LoginFragment::class.java).click(R.id.login_go_password_tv)
        shown(PasswordLoginFragment::class.java).click(R.id.forget_password_tv)
        shown(VerificationPhoneFragment::class.java).run {
            type(R.id.cet_lf_phone_num_input, "13800000013")
            click(R.id.btn_lf_get_phone_code)
        }
        enterCode(AppTestSupport.waitFor("the SMS code") { Backend.lastCode("13800000013") })
        shown(SettingPasswordFragment::class.java).run {
            type(R.id.cet_lf_password_setting_num_input, "short")
            click(R.id.btn_lf_get_setting_code)
            AppTestSupport.toast("密码不能小于8位")
            Thread.sleep(1100)
            type(R.id.cet_lf_password_setting_num_input, "newpass12")
            click(R.id.btn_lf_get_setting_code)
        }
        AppTestSupport.waitFor("the return to password login") { if (login.findFragment(SettingPasswordFragment::class.java) == null) true else null }
        assertEquals("newpass12", Backend.driver("13800000013").password)
        Thread.sleep(1100)
        passwordLogin("13800000013", "newpass12")
        assertEquals(MainActivity::class.java.name, AppTestSupport.nextStarted(login).component?.className)
    }

    @Test
    fun baseUrlDialogStoresTheChosenUrl() {
        val page = shown(LoginFragment::class.java)
        // the dialog's entries are the dialog's own, not the login screen's
        listOf(R.id.base_dev_ly_tv, R.id.base_test_ly_tv, R.id.base_uat_ly_tv, R.id.cancle_tv).forEach { assertNull(page.requireView().findViewById(it)) }
        page.click(R.id.qh_url_btn)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.base_dev_ly_tv).performClick()
        assertEquals("https://api-dev.example/", SpUtil.getString("basetesturl"))
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing)
    }
}
