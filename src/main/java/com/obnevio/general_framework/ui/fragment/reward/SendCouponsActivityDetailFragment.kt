/*
 * Shows a read-only detail page for a coupon-giving driver activity, built from a
 * DriverActivityBean passed through the arguments. newInstance stores the bean under KEY_DRIVER.
 * initView reads it back, fills the current order count, the task description and a status label,
 * and wires the back button. No view model calls or observers are made here.
 */
package com.obnevio.general_framework.ui.fragment.reward

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.driver.R
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.DriverActivityBean
import com.obnevio.general_framework.viewmodel.EnsureDetailViewModel
import java.util.concurrent.TimeUnit

class SendCouponsActivityDetailFragment :
    BaseImgFragment<EnsureDetailViewModel, ViewDataBinding>() {

    /**
     * Set once in initView from the arguments and not changed afterwards.
     */
    private var driverActivity: DriverActivityBean? = null

    companion object {
        private const val KEY_DRIVER = "KEY_DRIVER"
        fun newInstance(driverActivity: DriverActivityBean): SendCouponsActivityDetailFragment {
            val fragment = SendCouponsActivityDetailFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_DRIVER, driverActivity)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        driverActivity = arguments?.getSerializable(KEY_DRIVER) as DriverActivityBean

        view?.findViewById<TextView>(R.id.tv_top_order_count)?.text =
            driverActivity?.currentOrderCnt.toString()
        view?.findViewById<TextView>(R.id.tv_bottom_desc)?.text =
            driverActivity?.taskDesc

        // Maps taskStatus codes 0 to 3 to labels; null or any other value gives an empty label, so
        // a status of 4 shows blank.
        val taskStatusString = when (driverActivity?.taskStatus) {
            0 -> "待生效"
            1 -> "进行中"
            2 -> "已结束"
            3 -> "无效"
            else -> {
                ""
            }
        }
        view?.findViewById<TextView>(R.id.textView)?.text =
            taskStatusString

        // throttleFirst keeps only the first tap in each one-second window, so the screen pops
        // once per burst of taps.
        requireView().findViewById<View>(R.id.week_detil_back)
            .clicks()
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                pop()
            }
    }


    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {

    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {}

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {}

    /**
     * All the work is done in initView, so there is nothing to load here.
     */
    override fun initData() {}

    override fun getLayoutResId(): Int {
        return com.ydzx.driver.R.layout.fragment_send_coupons_activity_detail
    }
}
