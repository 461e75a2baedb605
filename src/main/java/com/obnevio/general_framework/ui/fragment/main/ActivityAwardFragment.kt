/*
 * Lists activity awards in a pull-to-refresh RecyclerView and opens the detail screen from a row's
 * detail button. initView attaches the adapter, fills it with ten blank MessageBean2 items and
 * sets the header title. initData adds the throttled back click and refresh callbacks that only
 * end the refresh or load-more animation. Both methods reach views through view!!, so they throw
 * if called before the fragment's view exists.
 */
package com.obnevio.general_framework.ui.fragment.main

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.base.BaseFragment
import com.obnevio.general_framework.bean.MessageBean2
import com.obnevio.general_framework.ui.adapter.ActivityAwardAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

import java.util.ArrayList
import java.util.concurrent.TimeUnit

class ActivityAwardFragment : BaseFragment() {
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

    override fun getLayoutResId(): Int {
        return com.ydzx.driver.R.layout.fragment_activitty_award
    }

    companion object {
        fun newInstance(): ActivityAwardFragment {
            val args = Bundle()
            args.putString("phoneNumber", "")
            args.putInt("type", 0)
            val fragment = ActivityAwardFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created lazily on first use in initView, then kept for the fragment's lifetime.
     */
    private val activityAwardAdapter by lazy { ActivityAwardAdapter() }
    /**
     * The adapter is given this list itself; if initView runs again on this instance, the loop
     * appends another ten items.
     */
    var messageBean: ArrayList<MessageBean2> = ArrayList()
    override fun initView(savedInstanceState: Bundle?) {
        view!!.findViewById<RecyclerView>(com.obnevio.driver.R.id.rv_aaf_activity)
                .apply {
                    layoutManager = LinearLayoutManager(_mActivity)
                    adapter = activityAwardAdapter
                }
        // Child clicks are reported only for ids registered here, so the listener below sees only
        // the detail button.
        activityAwardAdapter.addChildClickViewIds(com.ydzx.driver.R.id.tv_aad_detail)
        activityAwardAdapter.setOnItemChildClickListener { _, view, _ ->
            if (view.id == com.ydzx.driver.R.id.tv_aad_detail) {
                // Uses the constructor rather than newInstance, so the detail fragment gets no
                // arguments bundle.
                start(ActivityAwardDetailFragment())
            }
        }
        // 0..9 is inclusive, giving ten placeholder rows.
        for (i in 0..9) {
            messageBean.add(MessageBean2())
        }
        activityAwardAdapter.setNewData(messageBean)
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_common_new_back)!!.text = "活动奖励"
    }

    override fun initData() {
        view!!.findViewById<View>(com.obnevio.driver.R.id.tv_common_new_back).clicks()//缓存1s内不会执行响应方法
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    pop()
                }
        view!!.findViewById<SmartRefreshLayout>(com.obnevio.driver.R.id.srl_aaf_activity_refresh)
                .apply {
                    // Header and footer take the host activity as their context.
                    setRefreshHeader(ClassicsHeader(_mActivity))
                    setRefreshFooter(ClassicsFooter(_mActivity))
                    // Ends the refresh at once; the list keeps the items set in initView.
                    setOnRefreshListener {
                        view!!.findViewById<SmartRefreshLayout>(com.obnevio.driver.R.id.srl_aaf_activity_refresh).finishRefresh()
                    }
                    // Load-more likewise just closes the footer without adding rows.
                    setOnLoadMoreListener {
                        view!!.findViewById<SmartRefreshLayout>(com.obnevio.driver.R.id.srl_aaf_activity_refresh).finishLoadMore()
                    }
                }
    }
}
