package com.obnevio.general_framework.ui.fragment.reward

import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import backend.WalletArea

import com.google.gson.Gson
import com.obnevio.driver.R
import com.obnevio.general_framework.AppTestSupport
import com.obnevio.general_framework.AppTestSupport.waitFor
import com.obnevio.general_framework.bean.DriverActivityBean
import com.obnevio.general_framework.ui.activity.MainActivity
import com.obnevio.general_framework.ui.fragment.main.MainFragment
import com.obnevio.general_framework.ui.fragment.reward.adapter.NewOneWeekRewardAdapter

import me.yokeyword.fragmentation.SupportFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar

/** the weekly reward activities by day (status as the detail pages read it, joins kept per activity), joining from the list and from the detail, my rewards, and the activity detail pages. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // room for every row of the lists
class RewardsTest {
    private val phone = "13700000005"
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        AppTestSupport.signIn(phone)
        for (offset in listOf(0, 2)) { // a time-slot and a ladder activity today and the day after tomorrow
            WalletArea.addActivity(day(offset), "早高峰冲单", 0, 10, 2000)
            WalletArea.addActivity(day(offset), "一周阶梯奖励", 1, 10 + offset, 2000 + offset * 1000)
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <F : SupportFragment> open(page: F): F {
        activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().first().start(page)
        return waitFor("${page.javaClass.simpleName}") { page.takeIf { it.isResumed } }
    }

    private fun top() = activity.supportFragmentManager.fragments.last { it.isVisible } as SupportFragment

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

    private fun SupportFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    /** the weekly list's rows once they show [remark] and [check] holds */
    private fun rows(page: OneWeekRewardFragment, remark: String, check: (RecyclerView) -> Boolean = { true }): RecyclerView = waitFor("rows of $remark") {
        idle()
        page.requireView().findViewById<RecyclerView>(R.id.rv_owrf_one_week).takeIf {
            it.childCount == 2 && it.getChildAt(0).findViewById<TextView>(com.ydzx.driver.R.id.tv_owra1_desc).text == remark && check(it)
        }
    }

    private fun joinButton(list: RecyclerView) = list.getChildAt(1).findViewById<View>(com.ydzx.driver.R.id.tv_owra3_receive)

    private fun day(offset: Int) = SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }.time)

    @Test
    fun weekStripListsEachDaysActivitiesAndTheListJoinsOne() {
        val page = open(OneWeekRewardFragment())
        assertEquals("今", page.text(R.id.rb_owrf_data1))
        assertEquals(day(1).substring(8), page.text(R.id.rb_owrf_data2))
        val running = (rows(page, "活动日期 ${day(0)}").adapter as NewOneWeekRewardAdapter).data[0]
        assertEquals("进行中", status(page))
        page.requireView().findViewById<RadioButton>(R.id.rb_owrf_data3).isChecked = true
        val list = rows(page, "活动日期 ${day(2)}")
        val coming = (list.adapter as NewOneWeekRewardAdapter).data[0]
        assertEquals("待生效", status(page))
        joinButton(list).performClick()
        waitFor("the join") { idle(); ShadowToast.showedToast("领取成功").takeIf { it } }
        // the reload asks for the chosen day again, where the ladder activity is now joined; today's is not
        rows(page, "活动日期 ${day(2)}") { joinButton(it).visibility == View.GONE }
        page.requireView().findViewById<RadioButton>(R.id.rb_owrf_data1).isChecked = true
        rows(page, "活动日期 ${day(0)}") { joinButton(it).visibility == View.VISIBLE }
        // a detail page reads the same codes
        assertEquals("进行中", open(SendCouponsActivityDetailFragment.newInstance(running)).text(R.id.textView))
        assertEquals("待生效", open(SendCouponsActivityDetailFragment.newInstance(coming)).text(R.id.textView))
    }

    private fun status(page: OneWeekRewardFragment) = page.requireView().findViewById<RecyclerView>(R.id.rv_owrf_one_week)
        .getChildAt(0).findViewById<TextView>(com.ydzx.driver.R.id.tv_owra1_task_status).text.toString()

    @Test
    fun theDetailJoinsAndTheListReloads() {
        val page = open(OneWeekRewardFragment())
        val list = rows(page, "活动日期 ${day(0)}")
        list.getChildAt(1).findViewById<View>(com.ydzx.driver.R.id.cl_owra3_content).performClick()
        val detail = waitFor("the detail") { top() as? OneWeekRewardDetailFragment }
        assertEquals("完成10单奖励20.00元", detail.text(R.id.tv_owrdf_desc))
        val row = waitFor("the detail's row") { idle(); detail.requireView().findViewById<RecyclerView>(R.id.rv_ordf_one_week_detail).getChildAt(0) }
        assertEquals("完单数10单，奖励20.00元", row.findViewById<TextView>(com.ydzx.driver.R.id.tv_owra3_desc).text.toString())
        row.findViewById<View>(com.ydzx.driver.R.id.tv_owra3_receive).performClick()
        waitFor("back on the list") { top() as? OneWeekRewardFragment }
        rows(page, "活动日期 ${day(0)}") { joinButton(it).visibility == View.GONE }
    }

    @Test
    fun theDetailOfAnotherActivityTypeShowsTheType0Card() { // a taskType 2 activity
        WalletArea.addActivity(day(1), "挂靠冲单", 2, 5, 1000)
        val page = open(OneWeekRewardFragment())
        rows(page, "活动日期 ${day(0)}") // today's answer first, so it cannot land over tomorrow's
        page.requireView().findViewById<RadioButton>(R.id.rb_owrf_data2).isChecked = true
        val card = waitFor("the type 2 card") { idle(); page.requireView().findViewById<RecyclerView>(R.id.rv_owrf_one_week).getChildAt(0)
            ?.takeIf { it.findViewById<TextView>(com.ydzx.driver.R.id.tv_owra1_desc)?.text == "活动日期 ${day(1)}" } }
        card.findViewById<View>(com.ydzx.driver.R.id.cl_owra1_content).performClick()
        val detail = waitFor("the detail") { top() as? OneWeekRewardDetailFragment }
        val row = waitFor("the detail's row") { idle(); detail.requireView().findViewById<RecyclerView>(R.id.rv_ordf_one_week_detail).getChildAt(0) }
        assertEquals("完单数5单，奖励10.00元", row.findViewById<TextView>(com.ydzx.driver.R.id.tv_owra1_desc).text.toString())
    }

    @Test
    fun myRewardsListTheRewardsPaid() {
        WalletArea.addReward(phone, "早高峰冲单", 2000, 12)
        val page = open(OneWeekRewardFragment())
        page.requireView().findViewById<View>(R.id.tv_common_right).performClick()
        val mine = waitFor("my rewards") { top() as? MyRewardFragment }
        assertEquals("我的奖励", mine.text(R.id.tv_common_title))
        val row = waitFor("the reward row") { idle(); mine.requireView().findViewById<RecyclerView>(R.id.rv_mrf_reward).getChildAt(1) }
        assertEquals("20.00", mine.tv_mrf_month_reward!!.text.toString())
        assertEquals("20.00", mine.tv_mrf_cumulative_reward!!.text.toString())
        assertEquals("早高峰冲单", row.findViewById<TextView>(com.ydzx.driver.R.id.tv_mra2_name).text.toString())
        assertEquals("完单数12单，奖励20.00元", row.findViewById<TextView>(com.ydzx.driver.R.id.tv_mra2_desc).text.toString())
        assertEquals("+20.00", row.findViewById<TextView>(com.ydzx.driver.R.id.tv_mra2_money).text.toString())
    }

    private fun bean(json: String) = Gson().fromJson("""{"id":7,"taskName":"周冲单","taskDesc":"一周完成阶梯单量","remarks":"免佣说明",
        "startTime":"2026-12-14","endTime":"2026-12-20","taskStatus":1,"currentOrderCnt":3,"orderStartTime":["07:00","17:00"],$json}""",
        DriverActivityBean::class.java)

    @Test
    fun activityDetailsShowTiersChannelAndGifts() {
        val tiers = open(NewWeekRewardDetailFragment.newInstance(bean(""""partner":"DD","taskRewardInfoDtos":[
            {"finishOrderCnt":10,"fixAmount":2000},{"finishOrderCnt":20,"fixAmount":5000}]""")))
        assertEquals("周冲单", tiers.text(R.id.week_detil_title_tv))
        assertEquals("07:00、17:00", tiers.text(R.id.tv_bottom_time))
        assertEquals("20单", tiers.text(R.id.tv_week_size_ly_2))
        assertEquals("50元", tiers.text(R.id.tv_week_money_ly_2))
        assertEquals(View.GONE, tiers.requireView().findViewById<View>(R.id.week_time_ly).visibility) // no tier asks for online time
        assertEquals("滴滴", tiers.text(R.id.tv_order_one_newweek_type))
        val free = open(FreeCommissionDetailFragment.newInstance(bean(""""partner":"HXZ","taskRewardInfoDtos":[{"freeCommissionPercent":1500}]""")))
        assertEquals("免佣比例：15%", free.text(R.id.tv_free_rate))
        assertEquals("花小猪", free.text(R.id.tv_order_newweek_type))
        val coupons = open(SendCouponsActivityDetailFragment.newInstance(bean(""""partner":""""")))
        assertEquals("进行中", coupons.text(R.id.textView))
        assertEquals("3", coupons.text(R.id.tv_top_order_count))
        val power = open(SendElectricityActivityDetailFragment.newInstance(bean(""""powerCost":"1500","taskRewardInfoDtos":[{"rewardType":1}]""")))
        assertEquals("15", power.text(R.id.tv_reward_electricity_count))
        assertEquals("奖励电费", power.text(R.id.tv_reward_type))
    }

    @Test
    fun guaranteeDetailShowsTheRulesAndTheDriversOrders() {
        val running = WalletArea.addGuarantee(day(0), day(6), "全天保障", "00:00-23:59", 80, 5)
        val coming = WalletArea.addGuarantee(day(1), day(2), "明日保障", "07:00-09:00", 90, 5)
        WalletArea.addOrder(phone, "O1", "天安门", "国贸", 2500, true, "13912345678", 5200, 900)
        WalletArea.addOrder(phone, "O2", "国贸", "北京南站", 1800, false, "13912345678", 5200, 900)
        val ensure = open(EnsureActivityDetailFragment.newInstance(running))
        waitFor("the guarantee") { ensure.text(R.id.week_detil_title_tv).takeIf { it == "全天保障" } }
        assertEquals("进行中", ensure.text(R.id.textView))
        assertEquals("达标后收入不足时，平台按流水的80%补足", ensure.text(R.id.tv_min_rule))
        assertEquals("收入计算：仅计订单流水", ensure.text(R.id.tv_calculate_rule))
        assertEquals("2", ensure.text(R.id.tv_top_order_count))
        assertEquals("50", ensure.text(R.id.tv_top_rate)) // one of the two paid
        val next = open(EnsureActivityDetailFragment.newInstance(coming))
        waitFor("the other guarantee") { next.text(R.id.week_detil_title_tv).takeIf { it == "明日保障" } }
        assertEquals("待生效", next.text(R.id.textView))
        assertEquals("0", next.text(R.id.tv_top_order_count))
        open(EnsureActivityDetailFragment.newInstance(99))
        AppTestSupport.toast("活动不存在")
    }
}
