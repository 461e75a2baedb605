/*
 * Shows a strip of seven selectable days, starting today, and a list of driver activities for the
 * chosen day, from which the user can open an activity's detail page or claim it. initView builds
 * the list and fills the day buttons, then schedules the first query. initData wires the back, "my
 * reward" and day-selection handlers, and startObserve reacts to the view model's results. Every
 * load goes through mViewModel.getQueryDriverActivity, and the last chosen day is kept in
 * requesrDate so that a claim or a return from the detail page reloads that same day. Error code
 * 110004 from either request leads to the login flow instead of a toast.
 */
package com.obnevio.general_framework.ui.fragment.reward

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.DriverActivityBean
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.ui.fragment.reward.adapter.NewOneWeekRewardAdapter
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.util.getWeekByReward
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.viewmodel.MainViewModel
import com.obnevio.general_framework.widget.SpaceItemDecoration
import com.xzy.ui.xtoast.XToast
import com.galvolor.base.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit

class OneWeekRewardFragment : BaseImgFragment<MainViewModel, ViewDataBinding>() {

    /**
     * Sets the status bar and navigation bar colours, with dark status-bar font and dark
     * navigation icons, and makes the layout fit system windows.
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

    /**
     * Created in initView and used by the result observer, so it stays null until initView has
     * run. The observer's safe calls skip it while it is null.
     */
    private var messageAdapter: NewOneWeekRewardAdapter? = null
    /**
     * Backing list of activities shown by the adapter. The observer clears and refills this same
     * list and never replaces it, and click handlers read it by adapter position, so positions
     * match the last notifyDataSetChanged.
     */
    var mDriverActivityList: ArrayList<DriverActivityBean> = ArrayList()

    override fun getLayoutResId(): Int {
        return com.ydzx.driver.R.layout.fragment_one_week_reward
    }

    /**
     * Builds the list and its click routing, then fills seven day buttons with offsets 0 to 6 from
     * today. Each one stores its yyyy-MM-dd string in date1..date7 for later queries.
     */
    override fun initView(savedInstanceState: Bundle?) {
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title)?.text =
            "一周奖励活动"
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_common_right)?.text = "我的奖励"
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_common_right)?.visibility = View.VISIBLE

        // The list instance passed here is the one the observer later mutates in place.
        messageAdapter = NewOneWeekRewardAdapter(mDriverActivityList, this)
        var recyclerView = requireView().findViewById<RecyclerView>(com.obnevio.driver.R.id.rv_owrf_one_week)
        recyclerView.layoutManager = LinearLayoutManager(_mActivity)
        recyclerView.addItemDecoration(
            SpaceItemDecoration(
                Tools.dp2px(_mActivity, 10f), 0
            )
        )
        recyclerView.adapter = messageAdapter
        //设置item子view点击时间
        messageAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Both card containers open the same detail page with request code 1001.
                // onFragmentResult matches that code to reload the list.
                com.ydzx.driver.R.id.cl_owra1_content -> {
                    val bean = mDriverActivityList[position]
                    startForResult(
                        OneWeekRewardDetailFragment.newInstance(
                            bean
                        ), 1001
                    )

                }

                com.ydzx.driver.R.id.cl_owra3_content -> {
                    val bean = mDriverActivityList[position]
                    startForResult(
                        OneWeekRewardDetailFragment.newInstance(
                            bean
                        ), 1001
                    )
                }

                // Claims the activity by its id. The result arrives through
                // mTakePartInActivitySuccess or mTakePartInActivityError in startObserve.
                com.ydzx.driver.R.id.tv_owra3_receive -> {
                    val bean = mDriverActivityList[position]
                    mViewModel.takePartInActivity(bean.id)
                }
            }
        }
        // The pattern yyyy-MM-dd fixes the character positions used below: indices 8 and 9 hold
        // the two-digit day of the month, so substring(8, 10) yields a label such as "07".
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        date1 = sdf.format(Calendar.getInstance().time)
        // week is reused for all seven days. The labels 六 and 日 are coloured color_FFA43C, and
        // every other label is coloured color_888888.
        var week = getWeekByReward(date1)
        requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_owrf_week1).text = week
        if (week == "六" || week == "日") {
            view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_owrf_week1)?.setTextColor(
                resources.getColor(com.ydzx.driver.R.color.color_FFA43C)
            )
        } else {
            view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_owrf_week1)?.setTextColor(
                resources.getColor(com.ydzx.driver.R.color.color_888888)
            )
        }
        requireView().findViewById<RadioButton>(com.obnevio.driver.R.id.rb_owrf_data1).text = date1.substring(8, 10)
        requireView().findViewById<RadioButton>(com.obnevio.driver.R.id.rb_owrf_data1).text = "今"
        // Today is checked first. Its query uses an empty requesrDate, not a formatted date.
        requireView().findViewById<RadioButton>(com.obnevio.driver.R.id.rb_owrf_data1).isChecked = true
        //获取某日期的后一天
        val calendar2 = Calendar.getInstance()
        // Each day uses a fresh Calendar.getInstance() plus its own offset, so the offsets are not
        // cumulative. Calendar.add on DAY_OF_MONTH rolls over into the next month or year, so a
        // day at the end of a month still yields the correct next date.
        calendar2.add(Calendar.DAY_OF_MONTH, 1)
        date2 = sdf.format(calendar2.time)
        week = getWeekByReward(date2)
        if (week == "六" || week == "日") {
            view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_owrf_week2)?.setTextColor(
                resources.getColor(com.ydzx.driver.R.color.color_FFA43C)
            )
        } else {
            view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_owrf_week2)?.setTextColor(
                resources.getColor(com.ydzx.driver.R.color.color_888888)
            )
        }
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_owrf_week2)?.text = week
        requireView().findViewById<RadioButton>(com.obnevio.driver.R.id.rb_owrf_data2).text = date2.substring(8, 10)

        val calendar3 = Calendar.getInstance()
        // Offset 2 means two days after today. The blocks below repeat the same pattern with
        // offsets 3, 4, 5 and 6 for date4..date7.
        calendar3.add(Calendar.DAY_OF_MONTH, 2)
        date3 = sdf.format(calendar3.time)
        week = getWeekByReward(date3)
        if (week == "六" || week == "日") {
            view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_owrf_week3)?.setTextColor(
                resources.getColor(com.ydzx.driver.R.color.color_FFA43C)
            )
        } else {
            view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_owrf_week3)?.setTextColor(
                resources.getColor(com.ydzx.driver.R.color.color_888888)
            )
        }
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_owrf_week3)?.text = week
        requireView().findViewById<RadioButton>(com.obnevio.driver.R.id.rb_owrf_data3).text = date3.substring(8, 10)

        val calendar4 = Calendar.getInstance()
        calendar4.add(Calendar.DAY_OF_MONTH, 3)
        date4 = sdf.format(calendar4.time)
        week = getWeekByReward(date4)
        if (week == "六" || week == "日") {
            view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_owrf_week4)?.setTextColor(
                resources.getColor(com.ydzx.driver.R.color.color_FFA43C)
            )
        } else {
            view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_owrf_week4)?.setTextColor(
                resources.getColor(com.ydzx.driver.R.color.color_888888)
            )
        }
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_owrf_week4)?.text = week
        requireView().findViewById<RadioButton>(com.obnevio.driver.R.id.rb_owrf_data4).text = date4.substring(8, 10)

        val calendar5 = Calendar.getInstance()
        calendar5.add(Calendar.DAY_OF_MONTH, 4)
        date5 = sdf.format(calendar5.time)
        week = getWeekByReward(date5)
        if (week == "六" || week == "日") {
            view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_owrf_week5)?.setTextColor(
                resources.getColor(com.ydzx.driver.R.color.color_FFA43C)
            )
        } else {
            view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_owrf_week5)?.setTextColor(
                resources.getColor(com.ydzx.driver.R.color.color_888888)
            )
        }
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_owrf_week5)?.text = week
        requireView().findViewById<RadioButton>(com.obnevio.driver.R.id.rb_owrf_data5).text = date5.substring(8, 10)

        val calendar6 = Calendar.getInstance()
        calendar6.add(Calendar.DAY_OF_MONTH, 5)
        date6 = sdf.format(calendar6.time)
        week = getWeekByReward(date6)
        if (week == "六" || week == "日") {
            view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_owrf_week6)?.setTextColor(
                resources.getColor(com.ydzx.driver.R.color.color_FFA43C)
            )
        } else {
            view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_owrf_week6)?.setTextColor(
                resources.getColor(com.ydzx.driver.R.color.color_888888)
            )
        }
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_owrf_week6)?.text = week
        requireView().findViewById<RadioButton>(com.obnevio.driver.R.id.rb_owrf_data6).text = date6.substring(8, 10)

        val calendar7 = Calendar.getInstance()
        calendar7.add(Calendar.DAY_OF_MONTH, 6)
        date7 = sdf.format(calendar7.time)
        week = getWeekByReward(date7)
        if (week == "六" || week == "日") {
            view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_owrf_week7)?.setTextColor(
                resources.getColor(com.ydzx.driver.R.color.color_FFA43C)
            )
        } else {
            view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_owrf_week7)?.setTextColor(
                resources.getColor(com.ydzx.driver.R.color.color_888888)
            )
        }
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_owrf_week7)?.text = week
        requireView().findViewById<RadioButton>(com.obnevio.driver.R.id.rb_owrf_data7).text = date7.substring(8, 10)

        // Initial load for today with an empty date, run 300 ms later on the main looper. It
        // passes the same value as the rb_owrf_data1 branch in initData.
        Handler().postDelayed({
            mViewModel?.getQueryDriverActivity("")
        }, 300)

    }

    /**
     * Attaches the click and selection handlers after initView has filled the day buttons.
     */
    override fun initData() {
        // throttleFirst lets the first click through and drops further clicks for one second, so a
        // double tap pops only once.
        requireView().findViewById<View>(com.obnevio.driver.R.id.ll_common_back).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                pop()
            }
        requireView().findViewById<View>(com.obnevio.driver.R.id.tv_common_right).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // Opens MyRewardFragment on the same stack with a plain start, not startForResult.
                start(MyRewardFragment())
            }

        // Checking before the listener is attached means this call does not trigger a query. The
        // initial load comes from the delayed call in initView.
        view?.findViewById<RadioButton>(com.obnevio.driver.R.id.rb_owrf_data1)?.isChecked = true
        // 切换日期时按所选日期重新查询
        requireView().findViewById<RadioGroup>(com.obnevio.driver.R.id.rg_owrf_data)
            .setOnCheckedChangeListener { radioGroup, checkId ->
                when (checkId) {
                    // Each branch records the chosen day in requesrDate before querying. Later
                    // reloads after a claim or a detail-page return therefore reuse it.
                    com.ydzx.driver.R.id.rb_owrf_data1 -> {
                        // Today is sent as an empty string. The other days are sent as date plus "
                        // 00:00:00", i.e. midnight at the start of that day.
                        requesrDate = ""
                        mViewModel?.getQueryDriverActivity(requesrDate)
                    }
                    com.ydzx.driver.R.id.rb_owrf_data2 -> {
                        requesrDate = date2 + " 00:00:00"
                        mViewModel?.getQueryDriverActivity(requesrDate)
                    }
                    com.ydzx.driver.R.id.rb_owrf_data3 -> {
                        requesrDate = date3 + " 00:00:00"
                        mViewModel?.getQueryDriverActivity(requesrDate)
                    }
                    com.ydzx.driver.R.id.rb_owrf_data4 -> {
                        requesrDate = date4 + " 00:00:00"
                        mViewModel?.getQueryDriverActivity(requesrDate)
                    }
                    com.ydzx.driver.R.id.rb_owrf_data5 -> {
                        requesrDate = date5 + " 00:00:00"
                        mViewModel?.getQueryDriverActivity(requesrDate)
                    }
                    com.ydzx.driver.R.id.rb_owrf_data6 -> {
                        requesrDate = date6 + " 00:00:00"
                        mViewModel?.getQueryDriverActivity(requesrDate)
                    }
                    com.ydzx.driver.R.id.rb_owrf_data7 -> {
                        requesrDate = date7 + " 00:00:00"
                        mViewModel?.getQueryDriverActivity(requesrDate)
                    }
                }

            }
    }

    /**
     * The three OSS upload callbacks are required by BaseImgFragment and do nothing here.
     */
    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {

    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {

    }

    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {

    }

    /**
     * Registers four LiveData observers tied to this fragment's lifecycle: list success and error,
     * and claim success and error.
     */
    override fun startObserve() {
        super.startObserve()
        //获取一周奖励数据
        mViewModel.mQueryDriverActivitySuccess.observe(this) {
            // A null or empty result both lead to the empty state. A non-empty one replaces the
            // list contents and shows the RecyclerView.
            if (it != null && it.isNotEmpty()) {
                mDriverActivityList.clear()
                mDriverActivityList.addAll(it)
                messageAdapter?.notifyDataSetChanged()
                view?.findViewById<RelativeLayout>(com.obnevio.driver.R.id.rl_owrf_empty)?.visibility =
                    View.GONE
                view?.findViewById<RecyclerView>(com.obnevio.driver.R.id.rv_owrf_one_week)?.visibility =
                    View.VISIBLE
            } else {
                // Clearing before notifyDataSetChanged keeps rows from an earlier day from
                // remaining on screen when the new day has no activities.
                mDriverActivityList.clear()
                messageAdapter?.notifyDataSetChanged()
                view?.findViewById<RelativeLayout>(com.obnevio.driver.R.id.rl_owrf_empty)?.visibility =
                    View.VISIBLE
                view?.findViewById<RecyclerView>(com.obnevio.driver.R.id.rv_owrf_one_week)?.visibility =
                    View.GONE
            }
        }
        mViewModel.mQueryDriverActivityError.observe(this) {
            it?.let {
                // 110004 opens login through setLogin. findFragment returning null means no
                // LoginFragment is on the stack yet, which keeps repeated errors from stacking
                // several login pages.
                if (it.errorCode == 110004) {
                    if (findFragment(LoginFragment::class.java) == null) {
                        setLogin(it.errorMsg, _mActivity, this)
                    }
                } else {
                    XToast.showCustomToast(_mActivity, it.errorMsg)
                }
                // Resetting to null after handling means that if the observer is registered again,
                // LiveData's replay of the last value is a null that it?.let skips, so the same
                // toast or login is not repeated.
                mViewModel.mQueryDriverActivityError.value = null
            }
        }


        //参与活动
        mViewModel.mTakePartInActivitySuccess.observe(this) {
            it?.let {
                XToast.showCustomToast(_mActivity, "领取成功")
                // Reloads the day currently selected, so the claimed activity's new state shows
                // without changing the chosen day.
                mViewModel?.getQueryDriverActivity(requesrDate)
                // Cleared for the same reason as the error value: LiveData would otherwise replay
                // this success, showing "领取成功" again and re-querying.
                mViewModel.mTakePartInActivitySuccess.value = null
            }
        }
        mViewModel.mTakePartInActivityError.observe(this) {
            it?.let {
                // Same handling as the list-query error: login for 110004 unless a LoginFragment
                // exists, and a toast of errorMsg otherwise.
                if (it.errorCode == 110004) {
                    if (findFragment(LoginFragment::class.java) == null) {
                        setLogin(it.errorMsg, _mActivity, this)
                    }
                } else {
                    XToast.showCustomToast(_mActivity, it.errorMsg)
                }
                mViewModel.mTakePartInActivityError.value = null
            }
        }
    }

    /**
     * Called when a fragment opened with startForResult returns. Only code 1001, used by the
     * detail-page clicks, causes a reload, and it ignores resultCode and data.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            mViewModel?.getQueryDriverActivity(requesrDate)
        }
    }

    /**
     * Filled once in initView with the formatted dates for today up to today plus six days. They
     * are read by the day-selection listener, so they stay fixed even if the fragment stays open
     * past midnight.
     */
    private var date1 = ""
    private var date2 = ""
    private var date3 = ""
    private var date4 = ""
    private var date5 = ""
    private var date6 = ""
    private var date7 = ""


    /**
     * Date string of the currently selected day: empty for today, otherwise the date followed by "
     * 00:00:00". It starts empty, so reloads before any selection ask for today.
     */
    private var requesrDate = ""
}
