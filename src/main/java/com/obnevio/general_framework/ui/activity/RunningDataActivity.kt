/*
 * Shows a fleet's running data as a paged list with pull-to-refresh and load-more. getData
 * requests the current page for the fleet, and the success observer either replaces the list for
 * page 1 or appends later pages. page only advances after a non-empty page, so refresh restarts at
 * 1 and load more asks for the next unseen page. An empty first page shows the empty layout, and
 * an empty later page ends loading.
 */
package com.obnevio.general_framework.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.ui.adapter.RunningDataAdapter
import com.obnevio.general_framework.viewmodel.RunningDataViewModel
import com.obnevio.lib_base.base.BaseActivity
import com.xzy.ui.xtoast.XToast
import com.ydzx.driver.R

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_running_data.*

class RunningDataActivity : BaseActivity<RunningDataViewModel, ViewDataBinding>() {

    private var fleetId = 0
    // Next page to request, starting at 1; after pages 1 and 2 have loaded it is 3, and a refresh
    // sets it back to 1.
    private var page = 1
    private val adapter = RunningDataAdapter(arrayListOf())

    override fun layoutId(): Int {
        return R.layout.activity_running_data
    }

    @SuppressLint("CheckResult")
    override fun initView(savedInstanceState: Bundle?) {
        fleetId = intent.getIntExtra("fleet_id", 0)
        ImmersionBar.with(this)
            .barColor(com.galvolor.base.R.color.white)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
        ll_common_back.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            finish()
        }
        tv_common_title.text = resources.getString(R.string.fleet_data)

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // Layout shown while setEmptyViewEnabled(true) is in effect.
        recycler_data.setEmptyView(R.layout.layout_empty_running_data)
        recycler_data.layoutManager = layoutManager
        recycler_data.adapter = adapter
        recycler_data.setOnRefreshListener {
            // The spinner stops at once instead of waiting for the response.
            recycler_data.setRefreshing(false)
            page = 1
            getData()
        }
        recycler_data.setOnLoadMoreListener {
            recycler_data.setRefreshing(false)
            getData()
        }
        getData()
    }

    override fun initData() {
        mViewModel.run {
            mRunningDataSuccess.observe(this@RunningDataActivity, Observer {
                // An empty first page clears the list, shows the empty layout and leaves page at
                // 1.
                if (page == 1 && (it.datas == null || it.datas!!.isEmpty())) {
                    adapter.setNewData(ArrayList())
                    recycler_data.setEmptyViewEnabled(true)
                    return@Observer
                }
                // An empty later page ends the load more and leaves page where it is.
                if (it.datas.isNullOrEmpty()) {
                    recycler_data.loadMoreEnd()
                    return@Observer
                }
                recycler_data.setEmptyViewEnabled(false)

                if (page == 1) {
                    // Page 1 replaces the list; later pages append.
                    adapter.setNewData(it.datas)
                } else {
                    adapter.addData(it.datas)
                    recycler_data.loadMoreComplete()
                }
                // Only reached with non-empty data, so the next request asks for the following
                // page.
                page++
            })

            mRunningDataError.observe(this@RunningDataActivity, Observer {
                XToast.showToast(this@RunningDataActivity, it.errorMsg)
                // page is left unchanged, so the next load more retries the page that failed.
                recycler_data.loadMoreComplete()
            })
        }
    }

    fun getData() {
        mViewModel.getRunningData(fleetId, page)
    }
}
