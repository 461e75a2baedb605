/*
 * Shows a vertical list of entries backed by RunningWaterAdapter and styles the system bars for
 * this screen. initImmersionBar sets the bar colors and icon tones. initData finds the
 * RecyclerView, configures its sizing, scrolling, animation and layout manager, and only then
 * creates the adapter and attaches it.
 */
package com.obnevio.general_framework.ui.fragment.flowingwater

import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.obnevio.general_framework.base.BaseFragment
import com.obnevio.general_framework.ui.fragment.flowingwater.adapter.RunningWaterAdapter

class DailyRunningWaterFragment : BaseFragment() {

    /**
     * Stays null until initData creates the adapter, so code that reads it earlier gets null.
     */
    var runningWaterAdapter: RunningWaterAdapter? = null

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarColor(com.ydzx.driver.R.color.bg_layout)
            .barColor(com.galvolor.base.R.color.white)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    override fun getLayoutResId() = com.ydzx.driver.R.layout.fragment_daily_running_water

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        // Tells the RecyclerView that changes to its items do not change its own size, so it can
        // skip a full relayout when items change.
        requireView().findViewById<RecyclerView>(com.obnevio.driver.R.id.rv_drwf_running).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(com.obnevio.driver.R.id.rv_drwf_running).setHasFixedSize(true)

        // With nested scrolling off, the list does not pass its scrolling to an enclosing scroll
        // container such as a NestedScrollView.
        requireView().findViewById<RecyclerView>(com.obnevio.driver.R.id.rv_drwf_running).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(com.obnevio.driver.R.id.rv_drwf_running).itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(com.obnevio.driver.R.id.rv_drwf_running).layoutManager = LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false)
        // _mActivity serves as the adapter's context, and the instance is kept in the field so
        // other code can reach it after setup.
        runningWaterAdapter = RunningWaterAdapter(_mActivity)
        requireView().findViewById<RecyclerView>(com.obnevio.driver.R.id.rv_drwf_running).adapter = runningWaterAdapter

    }


}
