/*
 * Shows the driver a list of cancellation reasons for one order, lets them pick exactly one, and
 * submits the cancellation with the current map location through MainViewModel. The order data
 * arrives as fragment arguments built by newInstance, which initView reads before filling the
 * adapter and asking the view model when penalty-free cancellation starts. Results come back
 * through the view model's LiveData fields, which startObserve watches. A success pops the
 * fragment and posts a "driverCancelOrder" bus event. A future start time runs a one-second
 * CountDownTimer that updates the hint and the button text until it finishes.
 */
package com.obnevio.general_framework.ui.fragment.main

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quasavik.kplibrary.KPSDK
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.CanDriverCancelBean
import com.obnevio.general_framework.bean.CancelTag
import com.obnevio.general_framework.net.info.CancelOrderInfo
import com.obnevio.general_framework.net.info.PointInfo
import com.obnevio.general_framework.ui.adapter.DriverCancelledAdapter
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.viewmodel.MainViewModel
import com.xzy.ui.xtoast.XToast
import com.galvolor.base.R
import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator
import java.util.concurrent.TimeUnit

class DriverCancelledFragment : BaseImgFragment<MainViewModel, ViewDataBinding>() {

    /**
     * The adapter is given cancelTags in initView, and the click handler changes isChose on those
     * same entries before calling notifyDataSetChanged.
     */
    private val mDriverCancelledAdapter by lazy { DriverCancelledAdapter() }

    /**
     * Defaults to an empty string if the argument is missing; the same value goes to
     * getCanCancelStart and into CancelOrderInfo.
     */
    private var orderId = ""

    /**
     * Stays null until a reason row is tapped; initData makes the submit button clickable only if
     * it is already set.
     */
    var tagId: Int? = null

    /**
     * The tag text of the chosen reason, sent with tagId in the cancel request.
     */
    var reason: String? = null

    var canDriverCancelBean: CanDriverCancelBean? = null

    var cancelTags = arrayListOf<CancelTag>()

    /**
     * Created at most once, because the start-time observer checks it for null first; onDestroy
     * cancels it.
     */
    var timer: CountDownTimer? = null

    // 标记是否来自继续服务流程
    private var isContinueOrder = false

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

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultVerticalAnimator()
    }

    override fun getLayoutResId(): Int {
        return com.ydzx.driver.R.layout.fragment_driver_cancelled
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // The nullable cast means a missing "cancelData" entry leaves the bean null instead of
            // failing.
            canDriverCancelBean = it.getSerializable("cancelData") as CanDriverCancelBean?
            orderId = it.getString("orderId", "")
            isContinueOrder = it.getBoolean("isContinueOrder", false)
        }
        requireView().findViewById<RecyclerView>(com.obnevio.driver.R.id.rv_dcf_reason).run {
            layoutManager = LinearLayoutManager(_mActivity)
            adapter = mDriverCancelledAdapter
        }
        // The submit button starts unclickable and becomes clickable in the item handler once a
        // reason is chosen.
        getView()?.findViewById<Button>(com.obnevio.driver.R.id.btn_dcf_to_cancel)?.isClickable = false
        mDriverCancelledAdapter.addChildClickViewIds(com.ydzx.driver.R.id.tv_dca_reason)
        mDriverCancelledAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == com.ydzx.driver.R.id.tv_dca_reason) {
                // Single choice: clearing every other flag first means tapping row 2 of 4 leaves
                // only index 2 marked.
                for (i in cancelTags.indices) {
                    if (i != position)
                        cancelTags[i].isChose = false
                }
                cancelTags[position].isChose = true
                tagId = cancelTags[position].id
                reason = cancelTags[position].tag
                mDriverCancelledAdapter.notifyDataSetChanged()
                // The button is looked up again on each tap instead of being cached, then given
                // the pressed background and made clickable.
                getView()?.findViewById<Button>(com.obnevio.driver.R.id.btn_dcf_to_cancel)
                    ?.setBackgroundResource(com.ydzx.driver.R.drawable.index_btn_default_press_bg)
                getView()?.findViewById<Button>(com.obnevio.driver.R.id.btn_dcf_to_cancel)?.isClickable = true
            }
        }
        // The list is replaced only when the bean has a non-empty tag list; otherwise the adapter
        // is never given data.
        if (canDriverCancelBean != null && canDriverCancelBean?.cancelTags != null) {
            if (canDriverCancelBean?.cancelTags?.isNotEmpty() == true) {
                cancelTags.clear()
                canDriverCancelBean?.cancelTags?.let { cancelTags.addAll(it) }
                mDriverCancelledAdapter.setNewData(cancelTags)
            }
        }
        (requireView().findViewById(com.obnevio.driver.R.id.tv_dcf_cancel_number) as TextView).text =
            canDriverCancelBean?.remainingTimes.toString()
        // The answer arrives in mCanCancelStartSuccess or mCanCancelStaetError, both observed in
        // startObserve.
        mViewModel.getCanCancelStart(orderId)
    }

    override fun initData() {
        requireView().findViewById<View>(com.obnevio.driver.R.id.iv_dcf_close).clicks()
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
            pop()
        }
        requireView().findViewById<View>(com.obnevio.driver.R.id.btn_dcf_to_cancel).clicks()
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // If KPSDK has no location, both coordinates fall back to 0.0; reason and tagId are
            // read at tap time.
            mViewModel.cancelOrder(
                CancelOrderInfo(orderId,
                    PointInfo(1,
                        KPSDK.getMapLocation()?.lat ?: 0.0,
                        KPSDK.getMapLocation()?.lng ?: 0.0),
                    reason,
                    tagId)
            )
        }
        // Same rule as the item handler: clickable only when a reason has been chosen.
        requireView().findViewById<View>(com.obnevio.driver.R.id.btn_dcf_to_cancel).isClickable = (tagId != null)
    }

    override fun startObserve() {
        super.startObserve()
        // Observers are tied to this fragment's lifecycle.
        mViewModel.mCancelOrderSuccess.observe(this) {
            it?.let {
                XToast.showCustomToast(_mActivity, "取消成功")

                // 判断是否来自继续服务流程
                if (isContinueOrder) {
                    // From the continue-service flow only this fragment is popped; otherwise the
                    // stack returns to MainFragment, which stays.
                    pop()
                } else {
                    popTo(MainFragment::class.java, false)
                }

                LiveEventBus.get<Any>("driverCancelOrder").post("1")
                // Setting the value back to null stops a later re-observe from replaying the
                // success; the it?.let check skips that null.
                mViewModel.mCancelOrderSuccess.value = null
            }
        }
        mViewModel.mCancelOrderError.observe(this) {
            it?.let {
                // Error code 110004 goes to setLogin only when no LoginFragment is already on the
                // stack, so the login screen is not opened twice; any other error is shown as a
                // toast.
                if (it.errorCode == 110004) {
                    if (findFragment(LoginFragment::class.java) == null) setLogin(it.errorMsg,
                        _mActivity,
                        this)
                } else XToast.showCustomToast(_mActivity, it.errorMsg)
                mViewModel.mCancelOrderError.value = null
            }
        }
        mViewModel.mCanCancelStartSuccess.observe(this) {
            it?.let {
                // timeMillis is compared with the current time in seconds, so endTime is the
                // number of seconds left. For example, 1000 minus 940 gives a 60-second countdown.
                val startTime = System.currentTimeMillis() / 1000
                val endTime = it.timeMillis - startTime
                Log.w("time", "endtime===$endTime")
                Log.w("time", "starttime===$startTime")
                Log.w("time", "it.timeMillis===${it.timeMillis}")
                if (endTime > 0) {
                    (requireView().findViewById(com.obnevio.driver.R.id.tv_dcf_cancel_starttime) as TextView).visibility =
                        View.VISIBLE
                    // Repeated emissions keep the running timer instead of starting a second one.
                    if (timer == null) {
                        daoTimer(endTime)
                    }
                } else {
                    (requireView().findViewById(com.obnevio.driver.R.id.tv_dcf_cancel_starttime) as TextView).visibility =
                        View.GONE
                }
            }
        }
        // Same handling as mCancelOrderError, but for the start-time request.
        mViewModel.mCanCancelStaetError.observe(this) {
            it?.let {
                if (it.errorCode == 110004) {
                    if (findFragment(LoginFragment::class.java) == null) setLogin(it.errorMsg,
                        _mActivity,
                        this)
                } else XToast.showCustomToast(_mActivity, it.errorMsg)
                mViewModel.mCanCancelStaetError.value = null
            }
        }
    }

    /**
     * 将给定的秒数转换为分、秒的格式。
     *
     * @param second 总秒数，用于计算分、秒的具体数值。
     * @return 返回格式化后的分、秒字符串，形式为"Y分Z秒"。
     */
    fun cal(second: Int): String {
        // 计算分钟和秒钟部分，无论时间长短都需要计算
        var minute: Int
        var seconds: Int

        var hour: Int // 定义小时变量

        // 检查是否超过1小时（3600秒）
        if (second > 3600) {
            // 计算小时、分钟和秒钟
            hour = second / 3600
            // Above one hour, minutes and seconds are taken from the remainder after whole hours.
            seconds = second % 3600 // 剩余秒数
            if (seconds != 0) {
                if (seconds > 60) {
                    minute = seconds / 60 // 计算剩余分钟
                    seconds %= 60
                    if (seconds == 0) {
                        seconds = 0
                    }
                } else {
                    minute = 0
                }
            } else {
                minute = 0
                seconds = 0
            }
        } else {
            hour = 0
            // Under an hour the split is direct: 125 gives minute 2 and seconds 5, so the result
            // is "2分5秒".
            minute = second / 60 // 计算分钟
            seconds = second % 60 // 计算剩余秒钟
            if (seconds == 0) {
                seconds = 0
            }
        }
        return "${minute}分${seconds}秒"
    }

    fun daoTimer(time: Long) {
        // The input is seconds; the timer needs milliseconds and ticks once per second.
        val totalTime: Long = time * 1000
        timer = object : CountDownTimer(totalTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down, so 59800 ms left shows as 59 seconds.
                val remainSeconds = millisUntilFinished / 1000
                (requireView().findViewById(com.obnevio.driver.R.id.tv_dcf_cancel_starttime) as TextView).text =
                    cal(remainSeconds.toInt())
                        .plus("后可无责取消（无责取消不计取消机会)")
                (requireView().findViewById(com.obnevio.driver.R.id.btn_dcf_to_cancel) as Button).text = "确认取消"
            }

            // After the countdown the hint is hidden and the button label changes to the
            // penalty-free text.
            override fun onFinish() {
                (requireView().findViewById(com.obnevio.driver.R.id.tv_dcf_cancel_starttime) as TextView).visibility =
                    View.GONE
                (requireView().findViewById(com.obnevio.driver.R.id.btn_dcf_to_cancel) as Button).text = "无责取消"
            }
        }
        timer?.start()
    }

    // 将时间戳精确到秒
    fun getSecondTimestamp(time: Long?): Int {
        // A null input gives 0 instead of an exception.
        if (null == time) {
            return 0
        }
        val timestamp = time.toString()
        var length = timestamp.length
        // Cutting the last three digits is integer division by 1000: 1234567 becomes "1234", which
        // gives 1234. Inputs of three digits or fewer give 0.
        if (length > 3) {
            return timestamp.substring(0, length - 3).toInt()
        }
        return 0
    }

    companion object {
        /**
         * The bundle keys here must match the ones initView reads; isContinueOrder defaults to
         * false.
         */
        fun newInstance(
            data: CanDriverCancelBean,
            orderId: String,
            isContinueOrder: Boolean = false
        ): DriverCancelledFragment {
            return DriverCancelledFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable("cancelData", data)
                bundle.putString("orderId", orderId)
                bundle.putBoolean("isContinueOrder", isContinueOrder)
                this.arguments = bundle
            }
        }
    }

    // 不需要处理
    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {


    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {

    }


    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {


    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks, which would otherwise call requireView on a fragment that is being
        // destroyed.
        timer?.cancel()
    }
}
