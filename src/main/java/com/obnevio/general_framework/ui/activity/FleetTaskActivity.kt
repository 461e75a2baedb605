/*
 * Shows a fleet prize-task detail screen with the header, status, description and a table of
 * assessment items. initView reads the fleet and activity ids from the intent, sets up the
 * transparent bars, back button, list and scroll listener, then asks FleetViewModel for the task
 * detail. The result arrives through the LiveData observers registered in initData: success goes
 * to setData, failure shows a toast. While the content scrolls, the placeholder bar's background
 * fades from transparent to opaque, and BG_MODE records which state it is in.
 */
package com.obnevio.general_framework.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.bean.PrizeExamBean
import com.obnevio.general_framework.bean.TaskDetailBean
import com.obnevio.general_framework.ui.adapter.PrizeExamAdapter
import com.obnevio.general_framework.util.GradientTextView
import com.obnevio.general_framework.viewmodel.FleetViewModel
import com.obnevio.general_framework.widget.VerticalText
import com.obnevio.lib_base.base.BaseActivity
import com.xzy.ui.xtoast.XToast
import com.ydzx.driver.R

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import me.jingbin.library.ByRecyclerView
import me.jingbin.library.decoration.SpacesItemDecoration

/**
 *@Description 车队任务详情
 */
class FleetTaskActivity : BaseActivity<FleetViewModel, ViewDataBinding>() {

    /**
     * TRANS_MODE and SCROLL_MODE are the two values BG_MODE can hold.
     */
    private val TRANS_MODE = 0
    private val SCROLL_MODE = 1

    /**
     * Becomes SCROLL_MODE once scrolling reaches 255 pixels, so later scroll events past that
     * point can skip re-setting the alpha.
     */
    private var BG_MODE = TRANS_MODE

    private var adapter: PrizeExamAdapter? = null

    /**
     * Stays 0 when the intent has no "fleet_id" extra, and 0 is still sent to getTaskDetail.
     */
    private var fleetId = 0

    private var fleetActId = 0

    private val dataList = mutableListOf<PrizeExamBean>()

    override fun initView(savedInstanceState: Bundle?) {
        fleetId = intent.getIntExtra("fleet_id", 0)
        fleetActId = intent.getIntExtra("fleet_act_id", 0)
        ImmersionBar.with(this)
                .barColor(R.color.transparent)
                .navigationBarDarkIcon(true, 0.2f) //导航栏图标是深色
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .init()
        // Starts the placeholder fully transparent, matching TRANS_MODE, so the header image shows
        // through until the user scrolls.
        findViewById<View>(com.obnevio.driver.R.id.view_place_holder).background.alpha = 0
        findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = resources.getString(R.string.fleet_prize_task)
        val layout = findViewById<LinearLayout>(com.obnevio.driver.R.id.ll_common_back)
        // throttleFirst drops further taps within one second of the first, so quick repeated taps
        // call finish only once.
        layout.clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { finish() }
        findViewById<ByRecyclerView>(com.obnevio.driver.R.id.recycler_exam_circle).addItemDecoration(SpacesItemDecoration(this, 1)
        .setNoShowDivider(0, 1).setParam(R.color.color_E84712, 1, 0f, 0f))
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Starts with an empty list; setData fills it once the detail arrives.
        adapter = PrizeExamAdapter(this, ArrayList())
        findViewById<ByRecyclerView>(com.obnevio.driver.R.id.recycler_exam_circle).setLayoutManager(linearLayoutManager)
        findViewById<ByRecyclerView>(com.obnevio.driver.R.id.recycler_exam_circle).setAdapter(adapter)
        initListener()
        // The response is not returned here; it comes back through mTaskDetailSuccess or
        // mTaskDetailError.
        mViewModel.getTaskDetail(fleetId, fleetActId)
    }


    override fun layoutId(): Int {
        return R.layout.activity_fleet_task
    }

    override fun initData() {
        // Observers are tied to this activity's lifecycle, so updates reach setData only while it
        // is active.
        mViewModel.mTaskDetailSuccess.observe(this, Observer { taskDetailBean -> setData(taskDetailBean) })
        mViewModel.mTaskDetailError.observe(this, Observer { responseThrowable -> XToast.showToast(this, responseThrowable.errorMsg) })
    }

    private fun setData(taskDetail: TaskDetailBean) {
        val assessmentType = taskDetail.assessmentType
        val fleetActStatus = taskDetail.fleetActStatus       // 车队活动状态（0 待生效，1 进行中，2已结束）
        var statusText = ""
        // Any status other than 0, 1 or 2 is shown the same as 1.
        statusText = when (fleetActStatus) {
            0 -> "待生效"
            1 -> "进行中"
            2 -> "已结束"
            else -> "进行中"
        }
        val gtvTaskName = findViewById<GradientTextView>(com.obnevio.driver.R.id.gtv_task_name)
        gtvTaskName.text = taskDetail.fleetActName
        val tvTaskTime = findViewById<TextView>(com.obnevio.driver.R.id.tv_task_time)
        tvTaskTime.text = String.format(resources.getString(R.string.avaliable_time), taskDetail.time)
        val tvPrizeDesc = findViewById<TextView>(com.obnevio.driver.R.id.tv_prize_desc)
        tvPrizeDesc.text = String.format(resources.getString(R.string.prize_desc_content), taskDetail.awardScale)
        val tvExamCircle = findViewById<TextView>(com.obnevio.driver.R.id.tv_exam_circle)
        // The cycle label is fixed text rather than a value from taskDetail.
        tvExamCircle.text = String.format(resources.getString(R.string.prize_circle), "周期考核")
        val tvStatus = findViewById<VerticalText>(com.obnevio.driver.R.id.tv_status)
        tvStatus.setVerticalText(statusText)
        val tvTaskDesc = findViewById<TextView>(com.obnevio.driver.R.id.tv_task_desc)
        tvTaskDesc.text = taskDetail.desc
        // Clearing first keeps a second delivery from stacking rows; index 0 is always the header
        // row, so three detail items give four rows.
        dataList.clear()
        dataList.add(PrizeExamBean("考核项", "达标要求"))
        val detailVos = taskDetail.detailVos
        // With null detailVos the table shows only the header row.
        if (detailVos == null) {
            adapter?.setNewData(dataList)
        } else {
            dataList.addAll(detailVos)
            adapter?.setNewData(dataList)
        }
    }

    private fun initListener() {
        val nestedScrollView = findViewById<NestedScrollView>(com.obnevio.driver.R.id.nsv_content)
        nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > 0) {
                // Once in SCROLL_MODE, scroll positions above 255 need no change, because alpha is
                // already 255.
                if (BG_MODE == SCROLL_MODE && scrollY > 255) {
                    return@OnScrollChangeListener
                }
                if (scrollY >= 255) {
                    BG_MODE = SCROLL_MODE
                }
                // Alpha follows the scroll offset up to 255. For example, scrollY 100 gives alpha
                // 100, and scrollY 400 gives alpha 255.
                findViewById<View>(com.obnevio.driver.R.id.view_place_holder).background.alpha = if (scrollY > 255) 255 else scrollY
            } else {
                // When scrollY is 0 the placeholder is reset to transparent only if BG_MODE is
                // SCROLL_MODE.
                if (BG_MODE == TRANS_MODE) return@OnScrollChangeListener
                BG_MODE = TRANS_MODE
                findViewById<View>(com.obnevio.driver.R.id.view_place_holder).background.alpha = 0
            }
        })
    }

}
