/*
 * Lists a fleet's prize-draw records page by page. A counter, page, starts at 1 and is sent with
 * every request. Pull to refresh resets it to 1, and load more reuses its current value. The
 * success observer uses page and the returned list to choose one outcome: replace the list, append
 * to it, show the empty layout or end load more. Errors show a toast and close the pending
 * load-more state.
 */
package com.obnevio.general_framework.ui.activity

import android.os.Bundle

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.ui.adapter.FleetPrizeAdapter
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.viewmodel.FleetPrizeViewModel
import com.obnevio.general_framework.widget.SpaceItemDecoration
import com.obnevio.lib_base.base.BaseActivity
import com.xzy.ui.xtoast.XToast
import com.galvolor.base.R
import kotlinx.android.synthetic.main.activity_fleet_prize.*

import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * 车队活动 -- 抽奖记录
 */

class FleetPrizeActivity :
    BaseActivity<FleetPrizeViewModel, ViewDataBinding>() {

    /**
     * 0 when the intent lacks "fleet_id"; it is still used in every request.
     */
    private var  fleetId :Int = 0
    private var adapter: FleetPrizeAdapter? = null
    /**
     * Number of the next page to request. For example, after page 1 succeeds with records it
     * becomes 2, so the next load more asks for page 2.
     */
    private var page = 1

    override fun layoutId(): Int = com.ydzx.driver.R.layout.activity_fleet_prize

    override fun initView(savedInstanceState: Bundle?) {
        //沉浸式
        ImmersionBar.with(this)
            .barColor(R.color.white)
            .navigationBarDarkIcon(true,0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
        fleetId = intent.getIntExtra("fleet_id",0)
        tv_common_title.text = resources.getString(com.ydzx.driver.R.string.prize_record)
        //返回按钮
        ll_common_back.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            finish()
        }
        // The empty layout is set up here, but only the observer enables it, when page 1 comes
        // back with no records.
        recycler_task_prize.setEmptyView(com.ydzx.driver.R.layout.empty_fleet_prize)
        recycler_task_prize.addItemDecoration(SpaceItemDecoration(Tools.dp2px(this, 10f), 0))
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recycler_task_prize.layoutManager = linearLayoutManager
        adapter = FleetPrizeAdapter(this, ArrayList())
        recycler_task_prize.adapter = adapter
        //下拉刷新
        recycler_task_prize.setOnRefreshListener {
            // The spinner is hidden right away and does not wait for the request to finish.
            recycler_task_prize.setRefreshing(false)
            // Reset so the observer treats the response as a first page and replaces the list
            // instead of appending to it.
            page = 1
            mViewModel.getPrizeRecord(fleetId,page)
        }
        //加载更多
        recycler_task_prize.setOnLoadMoreListener {
            recycler_task_prize.setRefreshing(false)
            // No increment here, because the previous successful response already moved page to
            // the next number.
            mViewModel.getPrizeRecord(fleetId,page)
        }
        mViewModel.getPrizeRecord(fleetId,page)
    }

    override fun initData() {
        mViewModel.mPrizeRecordSuccess.observe(this, Observer {
            // The empty layout is shown only for an empty first page. An empty later page ends
            // the load more and leaves page where it is.
            if (page == 1) {
                //首页无数据时显示空布局
                if (it.datas.isNullOrEmpty()) {
                    // Clears rows left from an earlier load before the empty layout is shown.
                    adapter?.setNewData(ArrayList())
                    recycler_task_prize.setEmptyViewEnabled(true)
                    return@Observer
                }
            } else if (it.datas.isNullOrEmpty()) {
                // For example, if page 3 returns nothing, loadMoreEnd is called and page stays 3.
                recycler_task_prize.loadMoreEnd()
                return@Observer
            }
            // Reached only with a non-empty list, so the empty layout is turned off.
            recycler_task_prize.setEmptyViewEnabled(false)
            if (page == 1) {
                adapter?.setNewData(it.datas)
            } else {
                adapter?.addData(it.datas)
                // loadMoreComplete is called only after an append. A page 1 result replaces the
                // data without it.
                recycler_task_prize.loadMoreComplete()
            }
            // The page is advanced after every page that brought records.
            page++
        })

        mViewModel.mPrizeRecordError.observe(this, Observer {
            XToast.showToast(this,it.errorMsg)
            // Runs for any failed request, including a refresh. page is unchanged, so the next
            // load more asks for the same page again.
            recycler_task_prize.loadMoreComplete()
        })
    }

}
