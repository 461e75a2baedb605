/*
 * Shows the detail of one weekly reward activity, which arrives as a serialized
 * DriverActivityBean, and lets the driver join it. newInstance stores the bean in the arguments.
 * initView reads it back, fills the description, shows the bean as a single row in a RecyclerView
 * and wires the row clicks. initData wires the back button, and startObserve handles the join
 * outcome from MainViewModel. A successful join sends result 1001 back and closes the screen,
 * while an error either goes to setLogin or shows a toast.
 */
package com.obnevio.general_framework.ui.fragment.reward

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.driver.R
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.DriverActivityBean
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.ui.fragment.reward.adapter.OneWeekRewardAdapter
import com.obnevio.general_framework.ui.fragment.user.CustomerServiceFragment
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.viewmodel.MainViewModel
import com.xzy.ui.xtoast.XToast
import java.util.concurrent.TimeUnit

/**
 * 一周奖励
 */
class OneWeekRewardDetailFragment :
    BaseImgFragment<MainViewModel, ViewDataBinding>() {

    /**
     * Created in initView over mDriverActivityList, so the adapter and the click handler index the
     * same list.
     */
    private var messageAdapter: OneWeekRewardAdapter? = null
    /**
     * Holds at most the one bean from the arguments; it is cleared before adding, so a repeated
     * initView does not duplicate the row.
     */
    var mDriverActivityList: ArrayList<DriverActivityBean> = ArrayList()
    override fun initImmersionBar() {
        super.initImmersionBar()
        // The status bar uses the layout background colour with dark text and icons, and
        // fitsSystemWindows keeps the content below the status bar.
        ImmersionBar.with(this)
            .statusBarColor(com.ydzx.driver.R.color.bg_layout)
            .barColor(com.galvolor.base.R.color.white)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // This key must match the one written by newInstance.
            val driverActivitBean = it.getSerializable("DriverActivityBean") as DriverActivityBean
            mDriverActivityList.clear()
            mDriverActivityList.add(driverActivitBean)
            view?.findViewById<TextView>(R.id.tv_owrdf_desc)?.text =
                driverActivitBean.taskDesc ?: ""
        }
        messageAdapter = OneWeekRewardAdapter(mDriverActivityList, false)
        requireView().findViewById<RecyclerView>(R.id.rv_ordf_one_week_detail).let {
            it.layoutManager = LinearLayoutManager(_mActivity)
            it.adapter = messageAdapter
        }
        messageAdapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                com.ydzx.driver.R.id.tv_owra3_task_desc, com.ydzx.driver.R.id.tv_owra1_task_desc -> {
                    // Both description views open the customer service screen with the fixed key
                    // "eventdes".
                    start(CustomerServiceFragment.newInstance("eventdes"))
                }
                com.ydzx.driver.R.id.tv_owra3_receive -> {//参与活动
                    // The adapter is built on this list, so position points at the same bean whose
                    // id is sent to the view model.
                    mDriverActivityList[position].let {
                        mViewModel.takePartInActivity(it.id)
                    }
                }
            }
        }

        // The adapter is refreshed only when the arguments supplied a bean.
        if (!mDriverActivityList.isNullOrEmpty()) {
            messageAdapter?.setNewData(mDriverActivityList)
        }
    }

    override fun initData() {
        // throttleFirst drops further taps for one second after the first, so a quick double tap
        // pops only once.
        requireView().findViewById<View>(R.id.ll_common_back).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                pop()
            }
    }

    override fun startObserve() {
        super.startObserve()
        with(mViewModel) {
            // The fragment is the lifecycle owner, so these callbacks stop once it is destroyed.
            mTakePartInActivitySuccess.observe(this@OneWeekRewardDetailFragment) {
                if (it != null) {
                    XToast.showCustomToast(_mActivity, "领取成功")
                    // The result is set before pop so it travels back as this screen closes.
                    setFragmentResult(1001, null)
                    pop()
                    // Resetting the value to null makes the null check above skip a stale value if
                    // it is delivered again later.
                    mTakePartInActivitySuccess.value = null
                }
            }
            mTakePartInActivityError.observe(this@OneWeekRewardDetailFragment) {
                it?.let {
                    if (it.errorCode == 110004) {
                        // This avoids stacking a second LoginFragment when one is already present.
                        if (findFragment(LoginFragment::class.java) == null) {
                            setLogin(it.errorMsg, _mActivity, this@OneWeekRewardDetailFragment)
                        }
                    } else {
                        XToast.showCustomToast(_mActivity, it.errorMsg)
                    }
                    // Cleared for the same reason as the success value, so an old error is not
                    // shown twice.
                    mTakePartInActivityError.value = null
                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        return com.ydzx.driver.R.layout.fragment_one_week_detail
    }

    /**
     * Left empty, because nothing in this fragment starts an upload.
     */
    override fun uploadOssSuccess(
        callback: Int,
        msg: String,
        path: String
    ) {
    }

    override fun uploadOssRecoderSuccess(
        callback: Int,
        msg: String,
        path: String
    ) {
    }

    override fun uploadOssResult(
        callback: Int,
        msg: String,
        path: MutableList<String>?
    ) {

    }

    companion object {
        /**
         * Serializes the bean into the arguments under the key that initView reads.
         */
        fun newInstance(data: DriverActivityBean): OneWeekRewardDetailFragment {
            val fragment = OneWeekRewardDetailFragment()
            val bundle = Bundle()
            bundle.putSerializable("DriverActivityBean", data)
            fragment.arguments = bundle
            return fragment
        }
    }
}
