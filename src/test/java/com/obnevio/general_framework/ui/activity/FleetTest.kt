package com.obnevio.general_framework.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import backend.Backend
import backend.UserArea

import com.obnevio.general_framework.AppTestSupport
import com.obnevio.general_framework.AppTestSupport.nextStarted
import com.obnevio.general_framework.AppTestSupport.waitFor
import com.obnevio.general_framework.ui.activity.fleet.ShareFleetActivity
import com.obnevio.general_framework.ui.adapter.FleetAdapter
import com.obnevio.general_framework.ui.adapter.FleetFlowAdapter
import com.obnevio.general_framework.ui.adapter.FleetPrizeAdapter
import com.obnevio.general_framework.ui.adapter.PrizeExamAdapter
import com.obnevio.general_framework.ui.adapter.RunningDataAdapter
import com.obnevio.general_framework.util.SpUtil
import com.ydzx.driver.R

import java.io.ByteArrayOutputStream

import me.jingbin.library.ByRecyclerView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RuntimeEnvironment

/** the fleet screens as the user centre opens them (an Intent carrying fleet_id), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FleetTest {
    private val captain = "13900000001"
    private val member = "13900000002"
    private var fleetId = 0

    @Before
    fun setUp() {
        AppTestSupport.startBackend()
        Backend.addDriver(captain, "pw", true)
        Backend.addDriver(member, "pw", true)
        fleetId = UserArea.addFleet("飞驰", captain, "王经理", "13600001111", member)
        UserArea.setYesterday(captain, 3, 95, 12050)
        UserArea.setYesterday(member, 12, 135, 30000)
    }

    private fun login(phone: String) = SpUtil.saveValue("token", Backend.issueToken(phone))

    private fun <A : Activity> open(cls: Class<A>, vararg pairs: Pair<String, Any>): A {
        val intent = Intent().apply { pairs.forEach { (k, v) -> if (v is Int) putExtra(k, v) else putExtra(k, v.toString()) } }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun <A : Activity> open(cls: Class<A>, started: Intent): A =
        Robolectric.buildActivity(cls, Intent(started)).setup().get()

    /** an entry of the fleet menu that the title bar's right icon pops up */
    private fun menu(id: Int): View = waitFor("the fleet menu") {
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it !== lastMenu && it.isShowing }
    }.also { lastMenu = it }.contentView.findViewById(id)

    private var lastMenu: android.widget.PopupWindow? = null

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun captainSeesMembersOpensTheTaskAndSharesTheFleet() {
        val taskId = UserArea.addTask(fleetId, "冲单赛", 1, "15%", 1, "2026-12-01至2026-12-31", "完单量", "≥50单", "在线时长", "≥40小时")
        login(captain)
        val centre = Robolectric.buildActivity(UserActivity::class.java).setup().get()
        AppTestSupport.tapRow(centre.findViewById(R.id.recycler_operations), "我的车队")
        val started = nextStarted(centre)
        assertEquals(MyFleetActivity::class.java.name, started.component?.className)
        val fleet = open(MyFleetActivity::class.java, started)
        val list = fleet.findViewById<ByRecyclerView>(R.id.recycler_fleet)
        val members = waitFor("the members") { (list.adapter as FleetAdapter).data.takeIf { it.size == 2 } }
        assertEquals(listOf(1, 2), members.map { it.memberRole })
        assertEquals("12单", members[1].yesterdayFinishOrderNum)
        assertEquals(View.GONE, fleet.findViewById<View>(R.id.tv_empty_fleet_member).visibility)
        waitFor("the task entry") { fleet.findViewById<View>(R.id.iv_activity).takeIf { it.visibility == View.VISIBLE } }.performClick()
        val taskIntent = nextStarted(fleet)
        assertEquals(taskId, taskIntent.getIntExtra("fleet_act_id", 0))

        val task = open(FleetTaskActivity::class.java, taskIntent)
        val exam = task.findViewById<ByRecyclerView>(R.id.recycler_exam_circle)
        val rows = waitFor("the task") { (exam.adapter as PrizeExamAdapter).data.takeIf { it.size == 3 } }
        assertEquals(listOf("考核项", "完单量", "在线时长"), rows.map { it.assessmentItems })
        assertEquals("冲单赛", task.text(R.id.gtv_task_name))
        assertEquals("有效期：2026-12-01至2026-12-31", task.text(R.id.tv_task_time))
        assertEquals("奖励比例：15%", task.text(R.id.tv_prize_desc))
        assertEquals("考核方式：周期考核", task.text(R.id.tv_exam_circle))

        fleet.findViewById<View>(R.id.tv_invite_driver).performClick()
        val share = nextStarted(fleet)
        assertEquals(ShareFleetActivity::class.java.name, share.component?.className)
        assertTrue(share.getStringExtra("invite_url")!!.contains("fleetId=$fleetId"))
        val shareScreen = open(ShareFleetActivity::class.java, share)
        val saved = ByteArrayOutputStream() // the album's file, as the media store hands it out
        shadowOf(shareScreen.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), saved)
        shareScreen.findViewById<View>(R.id.tv_save).performClick()
        AppTestSupport.toast("保存成功")
        val picture = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size())
        assertTrue("the QR's dark modules", (0 until picture.width).any { x -> (0 until picture.height).any { y -> picture.getPixel(x, y).let { Color.alpha(it) == 255 && Color.red(it) < 128 } } })
    }

    @Test
    fun aLoneCaptainSeesTheEmptyHintAndNoTask() { // one entry means no other members; ended tasks give no entry
        UserArea.addTask(UserArea.addFleet("独行", "13900000003", "王经理", "13600001111"), "旧任务", 2, "10%", 1, "2026-11-01至2026-11-30")
        Backend.addDriver("13900000003", "pw", true)
        login("13900000003")
        val fleet = open(MyFleetActivity::class.java, "fleet_id" to UserArea.fleetOf("13900000003"))
        waitFor("the empty hint") { fleet.findViewById<View>(R.id.tv_empty_fleet_member).takeIf { it.visibility == View.VISIBLE } }
        AppTestSupport.settleAnswers() // the task's answer too
        assertEquals(View.GONE, fleet.findViewById<View>(R.id.iv_activity).visibility)
    }

    @Test
    fun memberSeesTheRankingThenQuitsAfterConfirming() {
        login(member)
        val screen = open(MemberFleetActivity::class.java, "fleet_id" to fleetId)
        waitFor("the leader") { screen.text(R.id.tv_leader_name).takeIf { it.isNotEmpty() } }
        assertEquals("司机0001(车队长)", screen.text(R.id.tv_leader_name))
        assertEquals("2小时15分钟", screen.text(R.id.tv_online_value))
        val flow = screen.findViewById<ByRecyclerView>(R.id.recycler_flow).adapter as FleetFlowAdapter
        assertEquals(listOf("300元", "120.50元"), flow.data.map { it.flow })
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ctl_empty).visibility)

        screen.findViewById<View>(R.id.iv_common_right).performClick()
        menu(R.id.out_fleet_tv).performClick()
        val confirm = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the screen to close") { screen.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(0, UserArea.fleetOf(member))
    }

    @Test
    fun anotherFleetsIdIsRefused() { // error path: the server's refusal is shown, the screen keeps its empty state
        Backend.addDriver("13900000004", "pw", true)
        UserArea.addFleet("别队", "13900000004", "王经理", "13600001111")
        login("13900000004")
        open(MemberFleetActivity::class.java, "fleet_id" to fleetId)
        AppTestSupport.toast("不是该车队成员")
    }

    @Test
    fun leaderMenuOpensTheGroupQrAndTheManagerCard() {
        login(captain)
        val fleet = open(MyFleetActivity::class.java, "fleet_id" to fleetId)
        fleet.findViewById<View>(R.id.iv_common_right).performClick()
        menu(R.id.out_fleet_tv).performClick()
        val managerIntent = nextStarted(fleet)
        assertEquals(FleetManagerActivity::class.java.name, managerIntent.component?.className)
        val manager = open(FleetManagerActivity::class.java, managerIntent)
        assertEquals("13600001111", waitFor("the manager") { manager.text(R.id.tv_manager_phone_value).takeIf { it.isNotEmpty() } })
        assertEquals("王经理", manager.text(R.id.tv_manager_name_value))
        waitFor("the manager's QR picture") { manager.findViewById<ImageView>(R.id.iv_qr_code).drawable }

        Thread.sleep(1100) // the menu icon takes one click a second
        fleet.findViewById<View>(R.id.iv_common_right).performClick()
        menu(R.id.qrcode_fleet_tv).performClick()
        val group = nextStarted(fleet)
        assertEquals(FleetGroupActivity::class.java.name, group.component?.className)
        assertEquals(fleetId, group.getIntExtra("fleet_id", 0))
        val groupScreen = open(FleetGroupActivity::class.java, group)
        waitFor("the group's QR picture") { groupScreen.findViewById<ImageView>(R.id.iv_qr_code).drawable }
    }

    @Test
    fun prizeRecordsPageOnAndRefreshRestarts() {
        val taskId = UserArea.addTask(fleetId, "冲单赛", 2, "10%", 1, "2026-11-01至2026-11-30")
        repeat(12) { UserArea.addPrize(fleetId, taskId, "${it + 1}", it % 2) }
        login(captain)
        val screen = open(FleetPrizeActivity::class.java, "fleet_id" to fleetId)
        val list = screen.findViewById<ByRecyclerView>(R.id.recycler_task_prize)
        val adapter = list.adapter as FleetPrizeAdapter
        val first = waitFor("page 1") { list.getChildAt(0)?.takeIf { adapter.data.size == 10 } }
        assertEquals("1元", first.findViewById<TextView>(R.id.tv_price).text.toString())
        assertEquals("冲单赛", first.findViewById<TextView>(R.id.tv_task_name).text.toString())
        list.scrollBy(0, 100_000) // to the list's end
        waitFor("page 2") { adapter.data.takeIf { it.size == 12 } }
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        val t = SystemClock.uptimeMillis() // pulled down from the top
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f))
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, y, 0))
        waitFor("page 1 again") { adapter.data.takeIf { it.size == 10 } }
    }

    @Test
    fun runningDataListsEveryMembersYesterday() {
        login(captain)
        val screen = open(RunningDataActivity::class.java, "fleet_id" to fleetId)
        val list = screen.findViewById<ByRecyclerView>(R.id.recycler_data)
        val rows = waitFor("the rows") { (list.adapter as RunningDataAdapter).data.takeIf { it.size == 2 } }
        assertEquals(listOf("1小时35分钟", "2小时15分钟"), rows.map { it.onlineTime })
        assertEquals(listOf("120.50元", "300元"), rows.map { it.flow })
    }
}
