/*
 * Shows the detail of a commission-free activity using only the DriverActivityBean passed to
 * newInstance, without any request through MainViewModel. initView reads the bean back from the
 * arguments and writes its fields into the text views, and initData wires the throttled back
 * control.
 */
package com.obnevio.general_framework.ui.fragment.reward

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.driver.R
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.base.Channel
import com.obnevio.general_framework.bean.DriverActivityBean
import com.obnevio.general_framework.viewmodel.MainViewModel

import java.util.concurrent.TimeUnit

class FreeCommissionDetailFragment : BaseImgFragment<MainViewModel, ViewDataBinding>() {
    private var driverActivity: DriverActivityBean? = null
    companion object {
        private const val KEY_DRIVER = "KEY_DRIVER"
        fun newInstance(driverActivity: DriverActivityBean): FreeCommissionDetailFragment {
            val fragment = FreeCommissionDetailFragment()
            val args = Bundle()
            // The bean is stored as a Serializable under KEY_DRIVER, the same key initView reads.
            args.putSerializable(KEY_DRIVER, driverActivity)
            fragment.arguments = args
            return fragment
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        // The cast is non-null, so the fragment needs the argument that newInstance sets; a
        // missing bean throws here before any text is set.
        driverActivity = arguments?.getSerializable(KEY_DRIVER) as DriverActivityBean
        driverActivity?.run {
            requireView().findViewById<TextView>(R.id.textView).text =
                if (taskStatus == 1) "进行中" else "未开始"
            val taskRewardInfoDtos = taskRewardInfoDtos
            // Only the first reward entry's freePercent is shown, so 50 gives "免佣比例：50%"; a null
            // or empty list leaves the layout's own text.
            if(taskRewardInfoDtos?.isNotEmpty() == true) {
                requireView().findViewById<TextView>(R.id.tv_free_rate).text = "免佣比例：" + taskRewardInfoDtos[0].freePercent.toString() +  "%"
            }

            requireView().findViewById<TextView>(R.id.tv_free_activity_date).text =startTime + "-" +endTime
            // The order count is followed by the "单" unit, for example "12单".
            requireView().findViewById<TextView>(R.id.tv_free_now_order_count).text =  currentOrderCnt.toString() + "单"

            requireView().findViewById<TextView>(R.id.tv_free_order_time).text =receivingTimeList
            requireView().findViewById<TextView>(R.id.tv_free_desc).text = remarks

            // partner is compared with the DD and HXZ channel values to show that channel's desc;
            // any other value, null included, shows the unrestricted label.
            if (partner == Channel.DD.value) {
                requireView().findViewById<TextView>(R.id.tv_order_newweek_type).text =
                    Channel.DD.desc
            } else if (partner == Channel.HXZ.value) {
                requireView().findViewById<TextView>(R.id.tv_order_newweek_type).text =
                    Channel.HXZ.desc
            } else {
                requireView().findViewById<TextView>(R.id.tv_order_newweek_type).text = "不限制"
            }
        }


    }

    /**
     * Clicks on the title bar pass only the first in each one-second window, so repeated taps pop
     * once.
     */
    override fun initData() {
        requireView().findViewById<View>(R.id.title_week_rl).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                this.pop()
            }
    }


    /**
     * Empty overrides of the base class's upload callbacks; this screen starts no upload.
     */
    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {}
    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {}
    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {}


    override fun getLayoutResId(): Int = com.ydzx.driver.R.layout.fragment_one_newweek_detail_w
}
