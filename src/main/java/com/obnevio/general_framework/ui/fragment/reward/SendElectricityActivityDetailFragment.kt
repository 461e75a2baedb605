/*
 * Shows a read-only detail page for an electricity-bonus or interaction activity, built from a
 * DriverActivityBean in the arguments. initView reads the bean and fills the order count and
 * description. It picks the reward label from the first reward entry and converts powerCost from
 * cents to yuan for display. It then maps the task status to a label and wires the back button.
 * The bean key, status mapping and back handling match the coupon detail page.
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
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.viewmodel.EnsureDetailViewModel
import java.util.concurrent.TimeUnit

/**
 * 赠送电费、互动活动详情
 */
class SendElectricityActivityDetailFragment :
    BaseImgFragment<EnsureDetailViewModel, ViewDataBinding>() {

    private var driverActivity: DriverActivityBean? = null

    companion object {
        private const val KEY_DRIVER = "KEY_DRIVER"
        fun newInstance(driverActivity: DriverActivityBean): SendElectricityActivityDetailFragment {
            val fragment = SendElectricityActivityDetailFragment()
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

        //rewardType 为 0 时显示奖励金额，否则显示奖励电费
        val taskRewardInfoDtos = driverActivity?.taskRewardInfoDtos
        // This default label stays when the list is null or empty, or when the first entry's
        // rewardType is not 0.
        var couponType = "奖励电费"
        if (!taskRewardInfoDtos.isNullOrEmpty()) {
            // Only the first entry decides the label; later entries are ignored, and a null first
            // entry keeps the default.
            taskRewardInfoDtos[0].let {
                if (it?.rewardType == 0) {
                    couponType = "奖励金额"
                }
            }
        }

        view?.findViewById<TextView>(R.id.tv_reward_type)?.text =
            couponType
        //powerCost 单位是分（需要转成元）
        val powerCost = driverActivity?.powerCost?.toIntOrNull() ?: 0
        view?.findViewById<TextView>(R.id.tv_reward_electricity_count)?.text =
            Tools.getDecimalF(powerCost / 100.0, "0.##")

        // Uses the same mapping as the coupon page: codes 0 to 3 map to labels, and anything else
        // gives an empty string.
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
        // The one-second throttle makes repeated taps pop the page only once.
        requireView().findViewById<View>(R.id.week_detil_back)
            .clicks()
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                pop()
            }
    }

    override fun initData() {}

    override fun getLayoutResId(): Int {
        return com.ydzx.driver.R.layout.fragment_send_electritic_activity_detail
    }

    /**
     * Left empty, because this page starts no uploads.
     */
    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {}

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {}

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {}
}
