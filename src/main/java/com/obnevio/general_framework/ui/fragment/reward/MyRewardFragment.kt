/*
 * Shows a paged list of reward details under a header holding the month and total reward amounts,
 * with a back button and a pull-to-refresh layout. initView builds the header, adapter and refresh
 * layout, then asks MainViewModel.queryRewardInfo for page 1. Replies arrive through the
 * mQueryRewardInfoSuccess and mQueryRewardInfoError LiveData observed in startObserve. A
 * successful reply appends rows to mReceiveRewardDetailDtoList, a list the adapter shares, and
 * advances pageNo. Both paths stop the refresh animations and choose between the empty layout and
 * the list.
 */
package com.obnevio.general_framework.ui.fragment.reward

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.ReceiveRewardDetailDto
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.ui.fragment.reward.adapter.MyRewardAdapter
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.viewmodel.MainViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.header.ClassicsHeader
import com.xzy.ui.xtoast.XToast
import com.galvolor.base.R
import java.util.concurrent.TimeUnit

/**
 * 功能介绍：我的奖励
 */
class MyRewardFragment : BaseImgFragment<MainViewModel, ViewDataBinding>() {
    /**
     * Page to request next; starts at 1 and advances only after a reply with rows, so an empty or
     * failed reply leaves the same page to be asked for again.
     */
    private var pageNo = 1
    /**
     * Handed to MyRewardAdapter by reference; rows are appended here and the adapter is notified,
     * and the list object is never replaced.
     */
    var mReceiveRewardDetailDtoList = ArrayList<ReceiveRewardDetailDto>()
    private var mMyRewardAdapter: MyRewardAdapter? = null

    /**
     * Kept so the two header TextViews below can be refilled on every successful reply.
     */
    var headerView: View? = null
    var tv_mrf_month_reward: TextView? = null
    var tv_mrf_cumulative_reward: TextView? = null

    /**
     * Status bar uses the layout background colour with dark text, and the navigation bar is white
     * with dark icons.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarColor(com.ydzx.driver.R.color.bg_layout)
            .barColor(R.color.white)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    override fun getLayoutResId() = com.ydzx.driver.R.layout.fragment_my_reward

    override fun initView(savedInstanceState: Bundle?) {
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title)?.text = "我的奖励"

        // The RecyclerView's parent is passed only to supply layout params; attachToRoot is false
        // because addHeaderView places the view in the list itself.
        headerView = layoutInflater.inflate(
            com.ydzx.driver.R.layout.my_reward_header_view,
            (view?.findViewById<RecyclerView>(com.obnevio.driver.R.id.rv_mrf_reward)!!.parent as ViewGroup),
            false
        )//添加一个headerview
        tv_mrf_month_reward = headerView?.findViewById(com.ydzx.driver.R.id.tv_mrf_month_reward)
        tv_mrf_cumulative_reward = headerView?.findViewById(com.ydzx.driver.R.id.tv_mrf_cumulative_reward)
        // The adapter gets its header before it is set on the RecyclerView.
        mMyRewardAdapter = MyRewardAdapter(mReceiveRewardDetailDtoList)
        mMyRewardAdapter?.addHeaderView(headerView!!)
        view?.findViewById<RecyclerView>(com.obnevio.driver.R.id.rv_mrf_reward)!!.let {
            it.layoutManager = LinearLayoutManager(_mActivity)
            it.adapter = mMyRewardAdapter
        }

        view?.findViewById<SmartRefreshLayout>(com.obnevio.driver.R.id.srl_mrf_refresh)!!
            .setRefreshHeader(ClassicsHeader(context))
        //添加触发加载更多监听
        view?.findViewById<SmartRefreshLayout>(com.obnevio.driver.R.id.srl_mrf_refresh)!!
            .setOnLoadMoreListener {
                // pageNo was already advanced by the last success, so this asks for the page after
                // the last one shown.
                mViewModel.queryRewardInfo(pageNo)
            }
        //是否默认加载更多，默认加载更多
        view?.findViewById<SmartRefreshLayout>(com.obnevio.driver.R.id.srl_mrf_refresh)!!
            .setEnableAutoLoadMore(false)
        // 设置是否开启下拉刷新功能
        view?.findViewById<SmartRefreshLayout>(com.obnevio.driver.R.id.srl_mrf_refresh)!!
            .setEnableRefresh(true)
        // 设置是否开启上拉加载功能，默认开启
        view?.findViewById<SmartRefreshLayout>(com.obnevio.driver.R.id.srl_mrf_refresh)!!
            .setEnableLoadMore(false)
        // Initial request for page 1; its result is handled by the observers registered in
        // startObserve.
        mViewModel.queryRewardInfo(pageNo)
    }

    override fun initData() {
        // throttleFirst lets one click through and drops the rest for one second, so a double tap
        // calls pop only once.
        view?.findViewById<View>(com.obnevio.driver.R.id.ll_common_back)!!.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                pop()
            }
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.run {
            mQueryRewardInfoSuccess.observe(this@MyRewardFragment) {
                // Both finish calls run on every reply, because the request may have come from a
                // pull or from a load-more.
                view?.findViewById<SmartRefreshLayout>(com.obnevio.driver.R.id.srl_mrf_refresh)?.finishRefresh()
                view?.findViewById<SmartRefreshLayout>(com.obnevio.driver.R.id.srl_mrf_refresh)?.finishLoadMore()
                if (it != null) {
                    // Amounts are divided by 100 before formatting; for example, a monthReward of
                    // 12345 becomes 123.45f and is formatted with "0.00".
                    tv_mrf_month_reward?.text =
                        Tools.getDecimalF(it.monthReward / 100f, "0.00")
                    tv_mrf_cumulative_reward?.text =
                        Tools.getDecimalF(it.totalReward / 100f, "0.00")
                    if (it.receiveRewardDetailDtos != null && it.receiveRewardDetailDtos
                            .isNotEmpty()
                    ) {//获取数据成功
                        // Each page is appended after earlier rows, so the list grows across
                        // pages: 10 rows from page 1 plus 10 from page 2 give 20 rows, and pageNo
                        // moves from 1 to 3.
                        mReceiveRewardDetailDtoList.addAll(it.receiveRewardDetailDtos)
                        mMyRewardAdapter?.notifyDataSetChanged() // the adapter holds this list: setNewData(same list) is a no-op
                        pageNo++//页码自动增加
                        view?.findViewById<LinearLayout>(com.obnevio.driver.R.id.rl_mrf_empty)!!.visibility =
                            View.GONE
                        view?.findViewById<RecyclerView>(com.obnevio.driver.R.id.rv_mrf_reward)!!.visibility =
                            View.VISIBLE
                    } else {
                        // An empty page shows the empty layout only when nothing has been loaded
                        // yet; rows already shown stay in place and pageNo is left unchanged.
                        if (mReceiveRewardDetailDtoList.size == 0) {
                            //没有数据
                            view?.findViewById<LinearLayout>(com.obnevio.driver.R.id.rl_mrf_empty)!!.visibility =
                                View.VISIBLE
                            view?.findViewById<RecyclerView>(com.obnevio.driver.R.id.rv_mrf_reward)!!.visibility =
                                View.VISIBLE
                        } else {
                            view?.findViewById<LinearLayout>(com.obnevio.driver.R.id.rl_mrf_empty)!!.visibility =
                                View.GONE
                            view?.findViewById<RecyclerView>(com.obnevio.driver.R.id.rv_mrf_reward)!!.visibility =
                                View.VISIBLE
                        }
                    }
                    // The value is cleared after handling because LiveData replays its last value
                    // to a new observer; the null check above then skips the replayed null.
                    mViewModel.mQueryRewardInfoSuccess.value = null
                }
            }
            mQueryRewardInfoError.observe(this@MyRewardFragment) {
                view?.findViewById<SmartRefreshLayout>(com.obnevio.driver.R.id.srl_mrf_refresh)!!.finishRefresh()
                view?.findViewById<SmartRefreshLayout>(com.obnevio.driver.R.id.srl_mrf_refresh)!!.finishLoadMore()
                if (it != null) {
                    // On error, rows already loaded stay visible; the empty layout replaces the
                    // list only when nothing has been loaded.
                    if (mReceiveRewardDetailDtoList.size == 0) {
                        view?.findViewById<LinearLayout>(com.obnevio.driver.R.id.rl_mrf_empty)!!.visibility =
                            View.VISIBLE
                        view?.findViewById<RecyclerView>(com.obnevio.driver.R.id.rv_mrf_reward)!!.visibility =
                            View.GONE
                    } else {
                        view?.findViewById<LinearLayout>(com.obnevio.driver.R.id.rl_mrf_empty)!!.visibility =
                            View.GONE
                        view?.findViewById<RecyclerView>(com.obnevio.driver.R.id.rv_mrf_reward)!!.visibility =
                            View.VISIBLE
                    }
                    // Error code 110004 goes to setLogin with the server message, unless
                    // findFragment finds a LoginFragment already on the stack; any other code
                    // shows its message as a toast.
                    if (it.errorCode == 110004) {
                        if (findFragment<LoginFragment?>(LoginFragment::class.java) != null) {//如果加载页面已经存在了
                        } else {
                            setLogin("${it.errorMsg}", _mActivity, this@MyRewardFragment)
                        }
                    } else {
                        XToast.showCustomToast(_mActivity, "${it.errorMsg}")
                    }
                }
            }
        }
    }

    /**
     * The three upload callbacks required by BaseImgFragment are left empty because this screen
     * uploads nothing.
     */
    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {

    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {
    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {

    }
}
