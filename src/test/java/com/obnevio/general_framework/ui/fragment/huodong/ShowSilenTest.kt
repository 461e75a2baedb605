package com.obnevio.general_framework.ui.fragment.huodong

import android.os.Looper
import android.view.View
import android.widget.TextView

import backend.WalletArea

import com.obnevio.general_framework.AppTestSupport
import com.obnevio.general_framework.ui.activity.MainActivity
import com.obnevio.general_framework.ui.fragment.main.MainFragment
import com.ydzx.driver.R

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import java.text.SimpleDateFormat
import java.util.Date

/** home's silent-reward entry opens the page, which claims the running reward once (the stand-in credits it to the wallet); then home hides the entry. */
@RunWith(RobolectricTestRunner::class)
class ShowSilenTest {

    @Test
    fun openingClaimsTheRewardOnce() {
        val phone = "13700000004"
        AppTestSupport.signIn(phone)
        val day = SimpleDateFormat("yyyy-MM-dd")
        val (start, end) = day.format(Date(System.currentTimeMillis() - 86_400_000)) to day.format(Date(System.currentTimeMillis() + 3 * 86_400_000))
        WalletArea.addSilentReward(phone, start, end, 800, "完成{10}单，奖励{8}元")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().first()
        // home offers the entry while the reward can be claimed
        AppTestSupport.waitFor("the silent reward entry") { home.requireView().findViewById<View>(R.id.btn_mf_silent).takeIf { it.isShown } }.performClick()
        val page = AppTestSupport.waitFor("the silent reward page") { home.findFragment(ShowSilenFragment::class.java) }
        val time = AppTestSupport.waitFor("the claimed period") {
            page.view?.findViewById<TextView>(com.obnevio.driver.R.id.showsilent_time_bottom_tv)?.text?.toString()?.takeIf { it.startsWith("活动时间") } }
        assertEquals("活动时间:${start}至$end", time)
        assertEquals(800, WalletArea.available(phone))
        assertEquals(1, WalletArea.bills(phone).size)
        page.pop()
        AppTestSupport.waitFor("the entry gone once claimed") { home.requireView().findViewById<View>(R.id.btn_mf_silent).takeIf { it.visibility == View.GONE } }
    }
}
