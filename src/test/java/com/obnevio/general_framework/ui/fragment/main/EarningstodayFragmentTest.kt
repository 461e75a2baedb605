package com.obnevio.general_framework.ui.fragment.main

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.WalletArea
import com.obnevio.driver.R
import com.obnevio.general_framework.AppTestSupport.signIn
import com.obnevio.general_framework.AppTestSupport.waitFor
import com.obnevio.general_framework.ui.activity.MainActivity
import com.obnevio.general_framework.ui.adapter.TodaylistMxAdapter
import com.tencent.navix.api.NavigatorConfig
import com.tencent.navix.api.NavigatorZygote
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** today's earnings from the home entry: the day's total (orders plus rewards), the order rows, then the rewards by type. */
@RunWith(RobolectricTestRunner::class)
class EarningstodayFragmentTest {

    @Test
    fun homeEntryShowsTodaysEarningsByType() {
        val phone = "13800000071"
        signIn(phone, password = "pw")
        WalletArea.addOrder(phone, "E1", "天安门", "国贸", 2500, true, "13912345678", 5200, 900)
        WalletArea.addOrder(phone, "E2", "国贸", "北京南站", 1800, true, "13912345678", 5200, 900).time = "2020-01-02 08:00:00" // another day: not counted
        WalletArea.addReward(phone, "早高峰冲单", 2000, 10)
        NavigatorZygote.with(RuntimeEnvironment.getApplication()).init(NavigatorConfig.builder().setUserAgreedPrivacy(true).build())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val main = waitFor("home") { activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().firstOrNull()?.view }
        main.findViewById<View>(R.id.btn_mf_earnings).performClick()
        val screen = waitFor("earnings") { activity.supportFragmentManager.fragments.filterIsInstance<EarningstodayFragment>().firstOrNull()?.view }
        waitFor("total") { screen.findViewById<TextView>(R.id.tv_ear_today_fee).text.toString().takeIf { it == "45.00元" } }
        val rows = screen.findViewById<RecyclerView>(R.id.rv_tnf_score)
        val list = rows.adapter as TodaylistMxAdapter
        waitFor("order rows") { list.data.singleOrNull()?.takeIf { it.type == 1 && it.amount == "25.00" } }
        assertEquals(View.VISIBLE, rows.visibility)

        val types = screen.findViewById<RecyclerView>(R.id.rv_tnf_heng_score)
        waitFor("type strip") {
            types.scrollToPosition(1) // each type fills the strip's width
            types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
            types.layout(0, 0, 1080, 200)
            types.findViewHolderForAdapterPosition(1)?.itemView
        }
            .findViewById<View>(R.id.item_list_day_tv).performClick() // 活动奖励
        waitFor("reward rows") { list.data.firstOrNull()?.takeIf { it.type == 5 } }
    }
}
