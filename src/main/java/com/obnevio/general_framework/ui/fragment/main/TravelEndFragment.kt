/*
 * Shows the end-of-trip screen for one order. It reads the order id, passenger phone, commission
 * flag and tags from the arguments, draws up to two colored tag chips, then asks the view model
 * for the bill, the order details and any running order. Observers fill in the fare, duration and
 * distance, and send errors either to the login screen or to a toast. A running order starts a
 * 3-second countdown on the enter-order button that opens the ongoing-order screen. With no
 * running order, the countdown runs on the complete button and returns to MainFragment. One shared
 * timer is cancelled on manual entry and when the view is destroyed.
 */
package com.obnevio.general_framework.ui.fragment.main

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.quasavik.kplibrary.KPSDK
import com.obnevio.driver.R
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.tags
import com.obnevio.general_framework.net.info.DriverWorkDto
import com.obnevio.general_framework.net.info.PointInfo
import com.obnevio.general_framework.ui.fragment.authentication.ossuploadutils.AppOssUploadUtil
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.util.DateUtils
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.viewmodel.MainViewModel
import com.xzy.ui.xtoast.XToast
import me.yokeyword.fragmentation.ISupportFragment
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

/**
 * 行程结束fragment
 *
 * @constructor Create empty Travel end fragment
 */
class TravelEndFragment : BaseImgFragment<MainViewModel, ViewDataBinding>() {

    companion object {
        /**
         * Stores each value under the same key that initView reads back. Tags go in as
         * Serializable, so the caller must pass an ArrayList.
         */
        fun newInstance(
            orderId: String,
            phoneNumber: String,
            freeCommission: Boolean,
            tags: ArrayList<tags>
        ): TravelEndFragment {
            val args = Bundle()
            args.putString("orderId", orderId)
            args.putString("phoneNumber", phoneNumber)
            args.putSerializable("tags", tags)
            args.putBoolean("freeCommission", freeCommission)
            val fragment = TravelEndFragment()
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Only one timer exists at a time; both running-order branches cancel the previous one before
     * creating a new one.
     */
    private var countDownTimer : CountDownTimer? = null
    private var tags: ArrayList<com.obnevio.general_framework.bean.tags>? = null

    /**
     * Filled from the arguments in initView and used for all three requests sent at the end of
     * initView.
     */
    private var orderId = ""
    //下一个被分配的新订单号
    private var newOrderId = ""
    // 延迟时间（毫秒）
    private val delayTimes: Long = 3000

    override fun getLayoutResId(): Int {
        return com.ydzx.driver.R.layout.fragment_travel_end
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarColor(com.ydzx.driver.R.color.bg_layout)
            .barColor(com.galvolor.base.R.color.white)
            .navigationBarDarkIcon(true, 0.2F)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // With no arguments, every field keeps its default: an empty id, no tags and no free
        // commission.
        arguments?.let {
            orderId = it.getString("orderId", "")
            phoneNumber = it.getString("phoneNumber", "")
            freeCommission = it.getBoolean("freeCommission", false)
            // An unchecked cast; a missing "tags" entry yields null, which selects the else branch
            // below.
            tags = it.getSerializable("tags") as ArrayList<tags>?
        }
        requireView().findViewById<TextView>(R.id.tv_common_title).text = "行程结束"

        // Color.parseColor throws on a malformed or null color string, and catching the exception
        // here leaves a chip partly styled instead of crashing the screen.
        try {
            val tagsNumber  : Int? = tags?.size
            // A null list, an empty list, or three or more tags all fall to the else branch and
            // hide both chips.
            when (tagsNumber) {
                1 -> {
                    view?.findViewById<TextView>(R.id.iv_order_item_tag_channel_tv_order_tg1)?.visibility = View.VISIBLE
                    view?.findViewById<TextView>(R.id.myd_oder_item_img_icon_tv_order_tg2)?.visibility = View.GONE
                    view?.findViewById<TextView>(R.id.iv_order_item_tag_channel_tv_order_tg1)?.setText(tags?.get(0)?.tag)

                    // A rounded rectangle with a 30px corner radius gives the chip its pill shape,
                    // filled with the tag's background color.
                    val gradientDrawable = GradientDrawable()
                    gradientDrawable.shape = GradientDrawable.RECTANGLE
                    gradientDrawable.cornerRadius = 30f
                    gradientDrawable.setColor(Color.parseColor(tags?.get(0)?.backgroundColor))
                    view?.findViewById<TextView>(R.id.iv_order_item_tag_channel_tv_order_tg1)?.setBackground(gradientDrawable)
                    view?.findViewById<TextView>(R.id.iv_order_item_tag_channel_tv_order_tg1)?.setTextColor(Color.parseColor(tags?.get(0)?.fontColor))
                }
                2 -> {
                    view?.findViewById<TextView>(R.id.iv_order_item_tag_channel_tv_order_tg1)?.visibility = View.VISIBLE
                    view?.findViewById<TextView>(R.id.myd_oder_item_img_icon_tv_order_tg2)?.visibility = View.VISIBLE
                    view?.findViewById<TextView>(R.id.iv_order_item_tag_channel_tv_order_tg1)?.setText(tags?.get(0)?.tag)
                    view?.findViewById<TextView>(R.id.myd_oder_item_img_icon_tv_order_tg2)?.setText(tags?.get(1)?.tag)

                    val gradientDrawable = GradientDrawable()
                    gradientDrawable.shape = GradientDrawable.RECTANGLE
                    gradientDrawable.cornerRadius = 30f
                    gradientDrawable.setColor(Color.parseColor(tags?.get(0)?.backgroundColor))
                    view?.findViewById<TextView>(R.id.iv_order_item_tag_channel_tv_order_tg1)?.setTextColor(Color.parseColor(tags?.get(0)?.fontColor))
                    view?.findViewById<TextView>(R.id.iv_order_item_tag_channel_tv_order_tg1)?.setBackground(gradientDrawable)

                    // The second chip gets its own drawable so it can carry the second tag's
                    // background color.
                    val gradientDrawable2 = GradientDrawable()
                    gradientDrawable2.shape = GradientDrawable.RECTANGLE
                    gradientDrawable2.cornerRadius = 30f
                    gradientDrawable2.setColor(Color.parseColor(tags?.get(1)?.backgroundColor))
                    view?.findViewById<TextView>(R.id.myd_oder_item_img_icon_tv_order_tg2)?.setTextColor(Color.parseColor(tags?.get(1)?.fontColor))
                    view?.findViewById<TextView>(R.id.myd_oder_item_img_icon_tv_order_tg2)?.setBackground(gradientDrawable2)
                    view?.findViewById<TextView>(R.id.myd_oder_item_img_icon_tv_order_tg2)?.setTextColor(Color.parseColor(tags?.get(1)?.fontColor))
                }
                else -> {
                    view?.findViewById<TextView>(R.id.iv_order_item_tag_channel_tv_order_tg1)?.visibility = View.GONE
                    view?.findViewById<TextView>(R.id.myd_oder_item_img_icon_tv_order_tg2)?.visibility = View.GONE
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        // These three requests only fire off the loads; their results arrive through the observers
        // registered in startObserve.
        mViewModel.driverBill(orderId)
        mViewModel.queryOrderDetailInfo(orderId)
        mViewModel.getRunningOrder()
    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {
    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {
    }

    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {
    }

    override fun onStop() {
        super.onStop()
    }


    override fun initData() {
        //返回
        requireView().findViewById<View>(R.id.ll_common_back)
            .clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // Returns to MainFragment without popping it, discarding this screen and anything
                // above it.
                popTo(MainFragment::class.java, false)
            }
        //完成
        requireView().findViewById<View>(R.id.btn_tef_complete)
            .clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // Clears the stop-wait flag first, then leaves, so the main screen starts without
                // it.
                mViewModel.getclearStopWaitFlag()
                popTo(MainFragment::class.java, false)

            }
        //下班
        view?.findViewById<TextView>(R.id.btn_tef_knock_off_car)?.let {
            it.clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // Sends the current KPSDK map location; the result is handled by the
                    // mDriverGoToWorkSuccess and mDriverGoToWorkError observers.
                    mViewModel.postDriverGoToWork(
                        DriverWorkDto(
                            0,
                            PointInfo(
                                1,
                                KPSDK.getMapLocation().lat,
                                KPSDK.getMapLocation().lng
                            )
                        )
                    )
                }
        }

        //进入订单
        requireView().findViewById<Button>(R.id.btn_enter_order)
            .clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // 取消倒计时
                countDownTimer?.cancel()
                // Cancelling first stops the timer's onFinish from calling toOrderGoing a second
                // time after this manual entry.
                countDownTimer = null
                toOrderGoing()
            }
    }

    //是否开启免佣标识
    private var freeCommission: Boolean = false
    private var phoneNumber = ""

    override fun startObserve() {
        super.startObserve()
        with(mViewModel){
            //行程支付
            mDriverBillSuccess.observe(this@TravelEndFragment) {
                if (it != null) {
                    // The total fee is divided by 100 and shown with two decimals, so 1234 is
                    // displayed as 12.34.
                    view?.findViewById<TextView>(R.id.tv_tef_car_fee)?.text = Tools.getDecimalF(it.totalFee / 100f, "0.00")
                }
            }

            //订单详情
            mOrderDetailInfoSuccess.safeObserve(this@TravelEndFragment) {
                if (it != null) {
                    val travelSecond = it.travelSecond
                    // A duration of zero or less leaves whatever text the layout already holds.
                    if (travelSecond > 0) {
                        view?.findViewById<TextView>(R.id.tv_tnf_order_time)?.text = DateUtils.formatDuringBySecond(travelSecond)
                    }
                    val travelMetre = it.travelMetre
                    if (travelMetre > 0) {
                        val decimalFormat = DecimalFormat("##0.0")
                        // Converts metres to kilometres with one decimal and at least one integer
                        // digit, so 12345 shows "12.3" and 500 shows "0.5".
                        val orderMileage: Float = it.travelMetre / 1000f
                        val format: String = decimalFormat.format(orderMileage)
                        view?.findViewById<TextView>(R.id.tv_tnf_order_mileage)?.text = format.toString()
                    } else {
                        view?.findViewById<TextView>(R.id.tv_tnf_order_mileage)?.text = "0"
                    }
                    // Replaces the phone number from the arguments with the suffix from the
                    // details; a null suffix becomes the text "null".
                    phoneNumber = it.passengerPhoneSuffix.toString()
                }
            }
            //ERROR
            mOrderDetailInfoError.safeObserve(this@TravelEndFragment) {
                if (it != null) {
                    if (it.errorCode == 110004) {
                        // This error code goes to the login flow, and only when no LoginFragment
                        // is already in the stack, so a second one is never pushed.
                        if (findFragment(LoginFragment::class.java) == null) {
                            setLogin(it.errorMsg, _mActivity as FragmentActivity, this@TravelEndFragment)
                        }
                    }else {
                        // Every other error code is shown as a custom toast.
                        XToast.showCustomToast(_mActivity as Activity, it.errorMsg)
                    }
                }
            }
            //下班
            mDriverGoToWorkSuccess.observe(this@TravelEndFragment) {
                it?.let {
                    if (it.result == "success") {
                        Tools.hideInputMethod(_mActivity as Activity)
                        popTo(MainFragment::class.java, false)
                        // Resetting to null keeps a later re-observation of the stored value from
                        // popping the stack again, because the null check above skips it.
                        mDriverGoToWorkSuccess.value = null
                    }
                }
            }

            mDriverGoToWorkError.observe(this@TravelEndFragment) {
                // Null is the reset value written below, so it is ignored.
                if (it == null) return@observe
                Tools.hideInputMethod(_mActivity as Activity)
                ToastUtils.showShort(it.errorMsg)
                // Even on failure the screen returns to MainFragment after showing the error.
                popTo(MainFragment::class.java, false)
                mDriverGoToWorkError.value = null
            }

            mRunningOrderSuccess.observe(this@TravelEndFragment) {
                // A null info or an empty order id means no new order was assigned.
                if (it.info?.orderId.isNullOrEmpty()) {
                    view?.findViewById<ConstraintLayout>(R.id.ctl_no_new_order)?.visibility = View.VISIBLE
                    view?.findViewById<Button>(R.id.btn_enter_order)?.visibility = View.GONE
                    // 取消已经开始的倒计时
                    countDownTimer?.cancel()
                    // Counts down delayTimes (3000 ms) with a tick every 1000 ms. Integer division
                    // turns the remaining milliseconds into whole seconds, so 2400 ms is shown as
                    // "2S".
                    countDownTimer = object : CountDownTimer(delayTimes, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            view?.findViewById<TextView>(R.id.btn_tef_complete)?.text = "继续听单"+" ${millisUntilFinished / 1000}S"
                        }

                        override fun onFinish() {
                            // When the countdown ends with no new order, the screen goes back to
                            // the main page automatically.
                            popTo(MainFragment::class.java, false)
                        }
                    }.start()
                } else {
                    view?.findViewById<ConstraintLayout>(R.id.ctl_no_new_order)?.visibility = View.GONE
                    view?.findViewById<Button>(R.id.btn_enter_order)?.visibility = View.VISIBLE
                    // Safe to stringify here because the check above already ruled out a null or
                    // empty id.
                    newOrderId = it.info?.orderId.toString()
                    // 取消已经开始的倒计时
                    countDownTimer?.cancel()
                    countDownTimer = object : CountDownTimer(delayTimes, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            view?.findViewById<Button>(R.id.btn_enter_order)?.text = "进入新订单"+" ${millisUntilFinished / 1000}S"
                        }

                        override fun onFinish() {
                            // When the countdown ends, the new order opens exactly as if the
                            // enter-order button had been pressed.
                            toOrderGoing()
                        }
                    }.start()
                }
            }
        }
    }

    /**
     * Reached from the enter-order button or the timer. It first pops back to MainFragment, then
     * starts the ongoing-order screen on top of it for newOrderId, passing the same tags. tags
     * must be non-null at this point.
     */
    fun toOrderGoing() {
        popTo(MainFragment::class.java, false)
        // newOrderId is a non-null String, so the block always runs and also records the id in
        // AppOssUploadUtil before the fragment is built.
        val fragment = newOrderId?.let { orderId ->
            AppOssUploadUtil.recordorderId = orderId
            OrderOngoing1Fragment.newInstance(orderId, tags!!)
        } as ISupportFragment?

        start(fragment)
    }

    /**
     * Returning true consumes the back press after navigating to MainFragment.
     */
    override fun onBackPressedSupport(): Boolean {
        popTo(MainFragment::class.java, false)
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the keyboard, then cancels the countdown so its onFinish cannot navigate after the
        // view is gone.
        hideSoftInput()
        // 取消倒计时
        countDownTimer?.cancel()
        countDownTimer = null
    }

}
