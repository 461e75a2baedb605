/*
 * Shows the details of one weekly driver reward task, passed in as a serialized
 * DriverActivityBean. newInstance stores the bean in the fragment arguments, and initView reads it
 * back. initView then fills the status, title, time and description texts and writes up to five
 * reward tiers into fixed rows. It also hides each column (order count, online time, rate, amount)
 * that no tier sets, along with that column's top summary where one exists. initData makes the
 * back view pop the screen, and the upload callbacks do nothing.
 */
package com.obnevio.general_framework.ui.fragment.reward

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.driver.R
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.base.Channel
import com.obnevio.general_framework.bean.DriverActivityBean
import com.obnevio.general_framework.bean.TaskRewardInfoDto
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.viewmodel.MainViewModel
import java.util.concurrent.TimeUnit

 /**
  * All content comes from the arguments that newInstance sets, so instances are expected to be
  * made through that factory and not the bare constructor.
  */
 class NewWeekRewardDetailFragment : BaseImgFragment<MainViewModel, ViewDataBinding>() {
    companion object {
        private const val KEY_DRIVER = "KEY_DRIVER"

        /**
         * The bean goes into the arguments Bundle as a Serializable, so it is still there when the
         * framework recreates the fragment from its arguments.
         */
        fun newInstance(driverActivity: DriverActivityBean): NewWeekRewardDetailFragment{
            val fragment = NewWeekRewardDetailFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_DRIVER, driverActivity)
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * Set once in initView from the arguments; no other method in this class reads it.
     */
    private var driverActivity : DriverActivityBean? = null
    override fun initView(savedInstanceState: Bundle?) {
        // This cast expects newInstance to have stored a bean under KEY_DRIVER.
        driverActivity = arguments?.getSerializable(KEY_DRIVER) as DriverActivityBean
        driverActivity?.apply {
            // A taskStatus of 1 shows "in progress" (进行中); any other value, 0 included, shows "not
            // started" (未开始).
            requireView().findViewById<TextView>(R.id.textView).text = if (taskStatus == 1) "进行中" else "未开始"
            requireView().findViewById<TextView>(R.id.week_detil_title_tv).text = taskName
            requireView().findViewById<TextView>(R.id.tv_bottom_time).text = receivingTimeList
            requireView().findViewById<TextView>(R.id.tv_bottom_activity_time).text =
                startTime + "-" + endTime
            requireView().findViewById<TextView>(R.id.tv_bottom_desc).text = taskDesc
            val infoDtos = taskRewardInfoDtos

            // A column stays visible only if at least one reward tier sets a value for it
            var showOrderCount = 0
            // These act as 0/1 flags, and once a tier sets one to 1, no later tier resets it.
            var showTime = 0
            var showRate = 0
            var showMoney = 0
            infoDtos?.let {
                if(it.isNotEmpty()){
                    // The tier index picks the row: index 0 fills row 1 and index 4 fills row 5.
                    // Tiers past the fifth still count toward the column flags but get no row of
                    // their own.
                    for (index in it.indices){
                        val taskRewardInfoDto = it[index]
                        if (taskRewardInfoDto.finishOrderCnt != 0) {
                            showOrderCount = 1
                        }
                        if (taskRewardInfoDto.onlineTime != 0) {
                            showTime = 1
                        }
                        if (taskRewardInfoDto.dealRate != 0) {
                            showRate = 1
                        }
                        if (taskRewardInfoDto.fixAmount != 0) {
                            showMoney = 1
                        }
                        when(index){
                            0 -> {
                                // Visibility is set only for rows that have a tier; rows for
                                // missing tiers keep whatever visibility the layout gives them.
                                requireView().findViewById<TextView>(R.id.tv_week_size_ly_1).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tv_week_time_ly_1).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tv_week_lv_ly_1).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tv_week_money_ly_1).visibility = View.VISIBLE

                                requireView().findViewById<TextView>(R.id.tv_week_size_ly_1).text = taskRewardInfoDto.finishOrderCnt.toString() + "单"
                                requireView().findViewById<TextView>(R.id.tv_week_time_ly_1).text = taskRewardInfoDto.onlineTime.toString() + "分钟"
                                // The rate uses integer division by 100, so a dealRate of 1550
                                // shows as "15%" and 99 shows as "0%".
                                requireView().findViewById<TextView>(R.id.tv_week_lv_ly_1).text = (taskRewardInfoDto.dealRate / 100).toString() + "%"
                                // The amount is in fen and shows in yuan. For example, 12345
                                // shows as "123.45元" and 50 shows as "0.5元".
                                requireView().findViewById<TextView>(R.id.tv_week_money_ly_1).text = Tools.getDecimalF(taskRewardInfoDto.fixAmount / 100.0, "0.##") + "元"
                            }
                            1 -> {
                                requireView().findViewById<TextView>(R.id.tv_week_size_ly_2).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tv_week_time_ly_2).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tv_week_lv_ly_2).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tv_week_money_ly_2).visibility = View.VISIBLE

                                // Same formatting as row 1: count plus "单", minutes plus "分钟",
                                // rate divided by 100 plus "%", and the amount shown in yuan.
                                requireView().findViewById<TextView>(R.id.tv_week_size_ly_2).text = taskRewardInfoDto.finishOrderCnt.toString() + "单"
                                requireView().findViewById<TextView>(R.id.tv_week_time_ly_2).text = taskRewardInfoDto.onlineTime.toString() + "分钟"
                                requireView().findViewById<TextView>(R.id.tv_week_lv_ly_2).text = (taskRewardInfoDto.dealRate / 100).toString() + "%"
                                requireView().findViewById<TextView>(R.id.tv_week_money_ly_2).text = Tools.getDecimalF(taskRewardInfoDto.fixAmount / 100.0, "0.##") + "元"
                            }
                            2 -> {
                                requireView().findViewById<TextView>(R.id.tv_week_size_ly_3).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tv_week_time_ly_3).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tv_week_lv_ly_3).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tv_week_money_ly_3).visibility = View.VISIBLE

                                requireView().findViewById<TextView>(R.id.tv_week_size_ly_3).text = taskRewardInfoDto.finishOrderCnt.toString() + "单"
                                requireView().findViewById<TextView>(R.id.tv_week_time_ly_3).text = taskRewardInfoDto.onlineTime.toString() + "分钟"
                                requireView().findViewById<TextView>(R.id.tv_week_lv_ly_3).text = (taskRewardInfoDto.dealRate / 100).toString() + "%"
                                requireView().findViewById<TextView>(R.id.tv_week_money_ly_3).text = Tools.getDecimalF(taskRewardInfoDto.fixAmount / 100.0, "0.##") + "元"
                            }
                            3 -> {
                                requireView().findViewById<TextView>(R.id.tv_week_size_ly_4).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tv_week_time_ly_4).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tv_week_lv_ly_4).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tv_week_money_ly_4).visibility = View.VISIBLE

                                requireView().findViewById<TextView>(R.id.tv_week_size_ly_4).text = taskRewardInfoDto.finishOrderCnt.toString() + "单"
                                requireView().findViewById<TextView>(R.id.tv_week_time_ly_4).text = taskRewardInfoDto.onlineTime.toString() + "分钟"
                                requireView().findViewById<TextView>(R.id.tv_week_lv_ly_4).text = (taskRewardInfoDto.dealRate / 100).toString() + "%"
                                requireView().findViewById<TextView>(R.id.tv_week_money_ly_4).text = Tools.getDecimalF(taskRewardInfoDto.fixAmount / 100.0, "0.##") + "元"
                            }
                            4 -> {
                                requireView().findViewById<TextView>(R.id.tv_week_size_ly_5).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tv_week_time_ly_5).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tv_week_lv_ly_5).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tv_week_money_ly_5).visibility = View.VISIBLE

                                requireView().findViewById<TextView>(R.id.tv_week_size_ly_5).text = taskRewardInfoDto.finishOrderCnt.toString() + "单"
                                requireView().findViewById<TextView>(R.id.tv_week_time_ly_5).text = taskRewardInfoDto.onlineTime.toString() + "分钟"
                                requireView().findViewById<TextView>(R.id.tv_week_lv_ly_5).text = (taskRewardInfoDto.dealRate / 100).toString() + "%"
                                requireView().findViewById<TextView>(R.id.tv_week_money_ly_5).text = Tools.getDecimalF(taskRewardInfoDto.fixAmount / 100.0, "0.##") + "元"
                            }
                        }
                    }
                }
            }
            // A column that no tier uses is hidden together with its top summary. For example, if
            // every tier has finishOrderCnt 0, both week_size_ly and ll_top_order_count become
            // GONE. Otherwise the top shows the driver's currentOrderCnt.
            if (showOrderCount == 0){
                requireView().findViewById<LinearLayout>(R.id.week_size_ly).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_top_order_count).visibility = View.GONE
            }else{
                requireView().findViewById<TextView>(R.id.tv_top_order_count).text = currentOrderCnt.toString()
            }
            // The online-time column and its top summary follow the same rule, with the top
            // showing currentOnlineTime as a raw number.
            if (showTime == 0){
                requireView().findViewById<LinearLayout>(R.id.week_time_ly).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_top_time).visibility = View.GONE
            }else{
                requireView().findViewById<TextView>(R.id.tv_top_time).text = currentOnlineTime.toString()
            }
            if (showRate == 0){
                requireView().findViewById<LinearLayout>(R.id.week_lv_ly).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_top_rate).visibility = View.GONE
            }else{
                // Same integer division as the tier rates, so 1550 shows "15", and no "%" is
                // appended here.
                requireView().findViewById<TextView>(R.id.tv_top_rate).text =( currentDealRate / 100).toString()
            }
            // The amount column has no top summary, so only the tier column is hidden, and nothing
            // extra is filled when it is shown.
            if (showMoney == 0){
                requireView().findViewById<LinearLayout>(R.id.week_money_ly).visibility = View.GONE
            }
            // partner is compared against the value of each of the two Channel entries, and its
            // desc is shown on a match. Any other value shows "不限制" (no restriction).
            val partnerType = partner
            if (partnerType == Channel.DD.value){
                requireView().findViewById<TextView>(R.id.tv_order_one_newweek_type).text =
                    Channel.DD.desc
            }else if (partnerType == Channel.HXZ.value){
                requireView().findViewById<TextView>(R.id.tv_order_one_newweek_type).text =
                    Channel.HXZ.desc
            }else{
                requireView().findViewById<TextView>(R.id.tv_order_one_newweek_type).text = "不限制"
            }
        }

    }

    override fun initData() {
        // throttleFirst lets the first click through and drops further clicks for one second, so a
        // quick double tap calls pop only once.
        requireView().findViewById<View>(R.id.week_detil_back).clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                pop()
            }
    }

     override fun getLayoutResId(): Int = com.ydzx.driver.R.layout.fragment_one_newweek_detail_b

     /**
      * These upload callbacks are overridden with empty bodies, so upload results are ignored on
      * this screen.
      */
     override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {

     }

     override fun uploadOssSuccess(callback: Int, msg: String, path: String) {

     }

     override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {

     }

}
