package com.obnevio.general_framework.ui.fragment.user

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import backend.Backend
import backend.UserArea
import backend.WalletArea

import com.obnevio.general_framework.AppTestSupport
import com.obnevio.general_framework.AppTestSupport.nextStarted
import com.obnevio.general_framework.AppTestSupport.waitFor
import com.obnevio.general_framework.ui.activity.AuthActivity
import com.obnevio.general_framework.ui.activity.LoginActivity
import com.obnevio.general_framework.ui.activity.MainActivity
import com.obnevio.general_framework.ui.activity.UserActivity
import com.obnevio.general_framework.ui.fragment.authentication.IdCardInformationFragment
import com.obnevio.general_framework.ui.fragment.authentication.NotCertifiedFragment
import com.obnevio.general_framework.ui.fragment.login.AuthenticationFragment
import com.obnevio.general_framework.ui.fragment.login.ChangePhoneFragment
import com.obnevio.general_framework.ui.fragment.main.MainFragment
import com.obnevio.general_framework.util.SpUtil
import com.tencent.navix.api.NavigatorConfig
import com.tencent.navix.api.NavigatorZygote
import com.ydzx.driver.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

import java.time.Duration

/** the user centre as UserActivity opens it (and home, for the invite banner) and the pages and calls its rows open, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserCentreTest {
    private val phone = "13812345678"

    @Before
    fun setUp() {
        AppTestSupport.signIn(phone, password = "pw")
    }

    /** the user centre, once the driver's info has replaced the layout's text */
    private fun open(): UserActivity {
        val screen = Robolectric.buildActivity(UserActivity::class.java).setup().get()
        waitFor("the driver's info") { screen.text(R.id.tv_uf_name).takeIf { "****" in it } }
        return screen
    }

    /** the H5 address a page's WebView was told to load */
    private fun loadedUrl(page: androidx.fragment.app.Fragment) =
        waitFor("the page to load") { shadowOf(page.requireView().findViewById<WebView>(com.obnevio.driver.R.id.webview)).lastLoadedUrl }

    private fun FragmentActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** taps the user centre's operation row that shows this name */
    private fun UserActivity.tapOperation(name: String) = AppTestSupport.tapRow(findViewById(R.id.recycler_operations), name)

    private fun <F> FragmentActivity.page(cls: Class<F>): F = waitFor("${cls.simpleName} to open") {
        supportFragmentManager.fragments.firstOrNull { cls.isInstance(it) && it.view != null }?.let { cls.cast(it) }
    }

    @Test
    fun userCentreShowsTheDriversInfo() {
        WalletArea.setBalance(phone, 20000, 50)
        WalletArea.addOrder(phone, "O1", "天安门", "国贸", 2500, true, "13912345678", 5200, 900)
        WalletArea.addOrder(phone, "O2", "国贸", "北京南站", 1800, true, "13912345678", 5200, 900).time = "2020-01-02 08:00:00" // another day
        WalletArea.addReward(phone, "冲单奖", 500, 10) // today's reward, credited to the wallet
        val screen = open()
        assertEquals("138****5678", screen.text(R.id.tv_uf_name))
        assertEquals("30.00", screen.text(R.id.tv_uf_today_money))
        assertEquals("205.50", screen.text(R.id.tv_uf_mine_wallets))
        assertEquals("30.00", screen.text(R.id.tv_uf_month_money)) // this month's order and reward: the other order is from 2020
        assertEquals("1", screen.text(R.id.tv_uf_mine_orders))
        assertEquals("4000000000", SpUtil.getString("servicePhone", ""))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun pullingThePageDownRefreshesIt() { // at a phone's size
        val screen = open()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // a frame to lay it out
        val refresh = screen.findViewById<SwipeRefreshLayout>(R.id.srl_uf_refresh)
        val at = IntArray(2).also { refresh.getLocationInWindow(it) }
        val x = at[0] + refresh.width / 2f
        val y = at[1] + 20f
        val step = screen.resources.displayMetrics.density * 30
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, dy: Float) = MotionEvent.obtain(down, down + dy.toLong(), action, x, y + dy, 0).also { screen.window.decorView.dispatchTouchEvent(it) }.recycle()
        touch(MotionEvent.ACTION_DOWN, 0f)
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, i * step)
        touch(MotionEvent.ACTION_UP, 10 * step)
        assertTrue(refresh.isRefreshing) // its listener reloads the info once the spinner has settled
        assertTrue(screen.findViewById<View>(R.id.tv_uf_vaccines).height > 0)
    }

    @Test
    fun settingsLogoutReturnsToLogin() {
        val screen = open()
        screen.tapOperation("设置")
        val setting = screen.page(SettingFragment::class.java)
        setting.requireView().findViewById<View>(R.id.tv_sf_login_out).performClick()
        val confirm = waitFor("the logout confirmation") { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted(screen).component?.className)
        assertEquals("", SpUtil.getString("token", ""))
    }

    @Test
    fun changePhoneRefusesAShortNumberThenMovesToTheCheckedOne() {
        val screen = open()
        screen.findViewById<View>(R.id.tv_uf_name).performClick()
        val page = screen.page(ChangePhoneFragment::class.java).requireView()
        val number = page.findViewById<EditText>(R.id.cet_cpf_phone_num_input)
        number.setText("1381234")
        page.findViewById<View>(R.id.tv_cpf_get_code).performClick()
        AppTestSupport.toast("请输入正确的手机号")
        assertEquals(null, Backend.lastCode("1381234"))
        number.setText("13900001111")
        Thread.sleep(1100) // the code button takes one tap a second
        page.findViewById<View>(R.id.tv_cpf_get_code).performClick()
        page.findViewById<EditText>(R.id.cet_cpf_verification_code_input).setText(waitFor("the SMS code") { Backend.lastCode("13900001111") })
        page.findViewById<View>(R.id.btn_cpf_get_phone_code).performClick()
        AppTestSupport.toast("手机号修改成功")
        waitFor("the new number") { screen.text(R.id.tv_uf_name).takeIf { it == "139****1111" } }
    }

    @Test
    fun theIdNumberCheckOpensThePhoneChangeOnlyWhenItMatches() {
        // the driver's ID card, saved through certification's ID card page
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        shadowOf(auth.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        waitFor("the overview") { auth.supportFragmentManager.fragments.filterIsInstance<NotCertifiedFragment>().firstOrNull()?.view?.findViewById<View>(R.id.cl_ncf_id_card_information) }.performClick()
        val card = auth.page(IdCardInformationFragment::class.java).requireView()
        card.findViewById<View>(R.id.iv_icif_front).performClick()
        AppTestSupport.pickPhoto(auth, "front.jpg")
        val number = waitFor("the recognised number", 20_000) { card.findViewById<EditText>(R.id.tv_icif_driving_type).text.toString().takeIf { it.isNotEmpty() } }
        card.findViewById<View>(R.id.iv_icif_subpage).performClick()
        AppTestSupport.pickPhoto(auth, "back.jpg")
        waitFor("the back side taken") { card.findViewById<TextView>(R.id.tv_icif_subpage_desc).text.toString().takeIf { it == "点击可重新拍摄" } }
        AppTestSupport.settleAnswers() // its upload and reading
        card.findViewById<View>(R.id.btn_icif_submit).performClick()
        AppTestSupport.toast("提交成功")
        val screen = open()
        screen.findViewById<View>(R.id.tv_uf_name).performClick()
        val page = screen.page(AuthenticationFragment::class.java).requireView()
        val input = (page.findViewById<ViewGroup>(R.id.vcv_af_content)).getChildAt(1) as EditText
        input.setText("99999") // the boxes take the five characters before the number's last, which the check fills in
        assertEquals("证件号错误，请重新输入", page.findViewById<TextView>(R.id.tv_af_phone).text.toString())
        input.setText(number.takeLast(6).take(5))
        screen.page(ChangePhoneFragment::class.java)
    }

    @Test
    fun helpOpensTheTokenBearingHelpPage() {
        val screen = open()
        screen.tapOperation("帮助中心")
        val page = screen.page(CustomerServiceFragment::class.java)
        assertEquals("帮助中心", page.requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text.toString())
        assertEquals("https://h5.example/?tenantTag=ydzx&token=${SpUtil.getString("token", "")}/#/help", loadedUrl(page))
    }

    @Test
    fun theInviteBannerOpensTheInvitePageWhoseGoToDriveReturnsHome() { // from home
        UserArea.setProfile(phone, "invAct", Backend.map("actInfoVo", Backend.map("actUrl", "", "actName", "邀请有礼", "id", 1),
            "driverQrCodeUrl", "", "inviter", Backend.map("inviterDriverId", 1, "inviterNum", 2, "rewardAmount", 3000), "tenantTag", "ydzx"))
        // as the start screen does after consent
        NavigatorZygote.with(RuntimeEnvironment.getApplication()).init(NavigatorConfig.builder().setUserAgreedPrivacy(true).build())
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = waitFor("home") { screen.findFragment(MainFragment::class.java) }
        home.requireView().findViewById<View>(R.id.btn_mf_user).performClick()
        waitFor("the invite counts") { screen.text(R.id.tv_uf_reward_money).takeIf { it == "30.00元" } }
        assertTrue(screen.findViewById<View>(R.id.iv_uf_invite).isEnabled)
        screen.findViewById<View>(R.id.iv_uf_invite).performClick()
        val page = screen.page(InviteFriendsFragment::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals("https://h5.example/?tenantTag=ydzx&token=${SpUtil.getString("token", "")}/#/invite", loadedUrl(page))
        // the page's "go to drive", through its bridge on the WebView's script thread
        val bridge = shadowOf(page.requireView().findViewById<WebView>(com.obnevio.driver.R.id.webview)).getJavascriptInterface("goingToDrive")
        Thread { (bridge as InviteFriendsFragment.WechatCallbackInterface).OnGoingToDrive() }.apply { start(); join() }
        waitFor("home on top") { home.takeIf { it.topFragment === it } }
    }

    @Test
    fun serviceAndEmergencyRowsCallTheirNumbers() {
        UserArea.setProfile(phone, "wisdomToothCustomerServiceLink", "https://h5.example/kefu")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        val screen = open()
        screen.tapOperation("联系客服") // with an online link the telephone dialog offers both
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tele_phone_ly).performClick()
        assertEquals(Intent.ACTION_CALL to "tel:4000000000", nextStarted(screen).let { it.action to it.dataString })
        screen.tapOperation("紧急报警")
        ShadowDialog.getLatestDialog().findViewById<View>(com.obnevio.driver.R.id.btn_cpd_call).performClick()
        assertEquals(Intent.ACTION_CALL to "tel:110", nextStarted(screen).let { it.action to it.dataString })
    }
}
