package com.obnevio.general_framework.ui.fragment.wallet

import android.os.Looper
import android.widget.EditText
import android.widget.TextView

import backend.WalletArea

import com.obnevio.general_framework.AppTestSupport
import com.obnevio.general_framework.ui.activity.MainActivity
import com.obnevio.general_framework.ui.fragment.main.MainFragment
import com.ydzx.driver.R

import me.yokeyword.fragmentation.SupportFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** the wallet shows the balance the backend keeps, a withdrawal takes the amount from it, and the withdrawal page shows how to find the Alipay account. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    private val phone = "13700000001"

    @Before
    fun driver() {
        AppTestSupport.signIn(phone)
    }

    /** MainActivity with the wallet started over the home screen, as UserFragment starts it. */
    private fun openWallet(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().first().start(MyWalletFragment())
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun top(activity: MainActivity) = activity.supportFragmentManager.fragments.last { it.isVisible } as SupportFragment

    private fun withdraw(activity: MainActivity, amount: String): CashWithdrawalFragment {
        AppTestSupport.waitFor("the balance") { top(activity).view?.findViewById<TextView>(R.id.tv_mwf_balance)?.text?.takeIf { it.isNotEmpty() } }
        top(activity).requireView().findViewById<TextView>(R.id.tv_mwf_withdrawal).performClick()
        val cash = AppTestSupport.waitFor("the withdrawal page") { top(activity) as? CashWithdrawalFragment }
        cash.requireView().findViewById<EditText>(R.id.cet_cwf_alipay_account).setText("driver@alipay.cn")
        cash.requireView().findViewById<EditText>(R.id.et_cwf_money).setText(amount)
        cash.requireView().findViewById<TextView>(R.id.btn_cwf_withdrawal).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_cwtd_casf_withdrawal).performClick()
        return cash
    }

    @Test
    fun withdrawalTakesTheAmountFromTheBalance() {
        WalletArea.setBalance(phone, 12345, 600)
        val activity = openWallet()
        assertEquals("123.45", AppTestSupport.waitFor("the balance") {
            top(activity).view?.findViewById<TextView>(R.id.tv_mwf_balance)?.text?.toString()?.takeIf { it.isNotEmpty() } })
        withdraw(activity, "100.5")
        AppTestSupport.waitFor("the balance to fall") { WalletArea.available(phone).takeIf { it == 12345 - 10050 } }
        // back on the wallet, the new balance and the withdrawal's bill are shown
        AppTestSupport.waitFor("the wallet again") { (top(activity) as? MyWalletFragment)?.view?.findViewById<TextView>(R.id.tv_mwf_balance)?.text?.takeIf { it == "22.95" } }
        assertEquals(-10050, WalletArea.bills(phone)[0]["amount"])
    }

    @Test
    fun threeDecimalsAreCutAndAnAmountOverTheBalanceIsRefused() {
        WalletArea.setBalance(phone, 100, 0)
        val activity = openWallet()
        val cash = withdraw(activity, "1.239")
        assertEquals("1.23", cash.requireView().findViewById<EditText>(R.id.et_cwf_money).text.toString())
        AppTestSupport.toast("可提现余额不足")
        assertEquals(100, WalletArea.available(phone))
    }

    @Test
    fun aWithdrawalAsksForEveryFenTyped() {
        WalletArea.setBalance(phone, 200, 0)
        withdraw(openWallet(), "1.05") // times 100 is 104.99999 in single precision
        AppTestSupport.waitFor("the withdrawal") { WalletArea.bills(phone).firstOrNull() }
        assertEquals(-105, WalletArea.bills(phone)[0]["amount"])
        assertEquals(95, WalletArea.available(phone))
    }

    @Test
    fun theWithdrawalPageOpensTheAlipayAccountPageAndComesBack() {
        val activity = openWallet()
        AppTestSupport.waitFor("the balance") { top(activity).view?.findViewById<TextView>(R.id.tv_mwf_balance)?.text?.takeIf { it.isNotEmpty() } }
        top(activity).requireView().findViewById<TextView>(R.id.tv_mwf_withdrawal).performClick()
        val cash = AppTestSupport.waitFor("the withdrawal page") { top(activity) as? CashWithdrawalFragment }
        cash.requireView().findViewById<TextView>(R.id.tv_cwf_account2).performClick()
        val zfb = AppTestSupport.waitFor("the Alipay account page") { top(activity) as? CashZfbFragment }
        assertEquals("查看支付宝账号", zfb.requireView().findViewById<TextView>(R.id.tv_common_title).text.toString())
        zfb.requireView().findViewById<android.view.View>(R.id.ll_common_back).performClick()
        AppTestSupport.waitFor("the withdrawal page again") { top(activity) as? CashWithdrawalFragment }
    }
}
