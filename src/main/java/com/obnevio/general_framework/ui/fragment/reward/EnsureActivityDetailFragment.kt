/*
 * Shows the detail page of one guarantee activity, which it fetches by id through
 * EnsureDetailViewModel. initView reads the id from the arguments that newInstance set, attaches
 * the two empty list adapters and sends the request. initData observes the view model's success
 * and error streams. On success, showMessage fills the header texts, then the driver's progress
 * section, then the guarantee-rules section, and that last step can hide metric rows that the
 * progress step made visible. An error only raises a toast with its errorMsg.
 */
package com.obnevio.general_framework.ui.fragment.reward

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.driver.R
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.EnsureActivityBean
import com.obnevio.general_framework.ui.adapter.EnsureDetailRulesAdapter
import com.obnevio.general_framework.ui.adapter.EnsureDetailTimesAdapter
import com.obnevio.general_framework.util.SpannableUtil
import com.obnevio.general_framework.viewmodel.EnsureDetailViewModel
import com.xzy.ui.xtoast.XToast

import java.util.concurrent.TimeUnit

import me.jingbin.library.ByRecyclerView

class EnsureActivityDetailFragment :
    BaseImgFragment<EnsureDetailViewModel, ViewDataBinding>() {

    /**
     * Stays 0 until initView reads the argument, and 0 is also the fallback when no "activity_id"
     * was passed; in that case the request is still sent with id 0.
     */
    private var activityId=0
    /**
     * Both adapters are created empty along with the fragment and kept for its lifetime;
     * showMessage swaps their contents through setNewData instead of creating new adapters.
     */
    private var timesAdapter = EnsureDetailTimesAdapter(mutableListOf()) //时间
    private var rulesAdapter = EnsureDetailRulesAdapter(mutableListOf())//保障规则

    companion object {
        // Stores the id under "activity_id", the key initView reads; a fragment built any other
        // way ends up requesting id 0.
        fun newInstance(activityId:Int): EnsureActivityDetailFragment {
            val fragment = EnsureActivityDetailFragment()
            val args = Bundle()
            args.putInt("activity_id", activityId)
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Empty overrides of the base class's upload callbacks; nothing on this screen starts an
     * upload.
     */
    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {}
    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {}
    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {}


    /**
     * throttleFirst passes only the first back click in each one-second window, so a double tap
     * pops once. Both lists get their layout manager and adapter before the request goes out, so
     * the result always lands in a configured list.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //返回键
        requireView().findViewById<View>(R.id.week_detil_back).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                pop()
            }
        // A missing arguments bundle or missing key both give 0.
        activityId = arguments?.getInt("activity_id")?:0
        //时间
        val layoutManagerTime = LinearLayoutManager(requireActivity())
        layoutManagerTime.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<ByRecyclerView>(R.id.recycler_times).layoutManager = layoutManagerTime
        requireView().findViewById<ByRecyclerView>(R.id.recycler_times).adapter = timesAdapter
        //规则
        val layoutManagerRules = LinearLayoutManager(requireActivity())
        layoutManagerRules.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<ByRecyclerView>(R.id.recycler_rules).layoutManager = layoutManagerRules
        requireView().findViewById<ByRecyclerView>(R.id.recycler_rules).adapter = rulesAdapter

        // This is the fragment's only request; its result comes back through mEnsureDetailSuccess
        // or mEnsureDetailError, which initData observes.
        mViewModel.getEnsureActivityDetail(activityId)
    }

    override fun initData() {
        mViewModel.let {
            // The fragment itself is the lifecycle owner of both observers; a null success value
            // is ignored rather than clearing the screen.
            it.mEnsureDetailSuccess.observe(this, Observer { ensureActivity ->
                ensureActivity?.run {
                    showMessage(this)
                }
            })
            it.mEnsureDetailError.observe(this, Observer { error ->
                XToast.showToast(requireActivity(), error.errorMsg)
            })
        }
    }


    fun showMessage(ensureActivityBean: EnsureActivityBean) {
        val resources = requireActivity().resources
        val ensureActivity = ensureActivityBean
        val driverTaskIndo = ensureActivity.driverTaskInfoVo
        val ensureTask = ensureActivity.ensureTaskRewardInfoDto

        // Status codes 0 to 3 map to the pending, in-progress, ended and invalid labels; any other
        // code gives an empty label.
        val taskStatus = when (ensureActivity.taskStatus) {
            0 -> "待生效"
            1 -> "进行中"
            2 -> "已结束"
            3 -> "无效"
            else -> ""
        }

        requireView().findViewById<TextView>(R.id.week_detil_title_tv).text = ensureActivity.taskName
        requireView().findViewById<TextView>(R.id.textView).text = taskStatus
        requireView().findViewById<TextView>(R.id.tv_bottom_time).text = ensureActivity.timeFrame
        // The start and end dates are joined by "至" with no spacing added.
        requireView().findViewById<TextView>(R.id.tv_bottom_activity_time).text = "${ensureActivity.startDate}至${ensureActivity.endDate}"

        // Order type 0 means unrestricted, 1 real-time orders and 2 reserved orders; other codes
        // leave the text empty.
        val orderType = when (ensureActivity.orderType) {
            0 -> "不限"
            1 -> "实时订单"
            2 -> "预约订单"
            else -> ""
        }
        requireView().findViewById<TextView>(R.id.tv_order_one_newweek_type).text = orderType
        requireView().findViewById<TextView>(R.id.tv_bottom_desc).text = ensureActivity.taskDesc


        // When driverTaskInfoVo is null the whole progress block is hidden, and its rows and time
        // list are left untouched.
        if (driverTaskIndo!=null){
            //活动信息
            requireView().findViewById<LinearLayout>(R.id.ll_activity_info).visibility = View.VISIBLE
            //各项指标有数据时才显示
            requireView().findViewById<LinearLayout>(R.id.ll_top_order_count).visibility =
                if (driverTaskIndo.currentOrderCnt==null) View.GONE else View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_top_time).visibility =
                if (driverTaskIndo.currentOnlineTime==null) View.GONE else View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_top_rate).visibility =
                if (driverTaskIndo.currentDealRate==null) View.GONE else View.VISIBLE


            //当前数量
            requireView().findViewById<TextView>(R.id.tv_top_order_count).text =
                "${driverTaskIndo.currentOrderCnt}"//当前完单量
            requireView().findViewById<TextView>(R.id.tv_top_time).text =
                "${driverTaskIndo.currentOnlineTime}"//当前上线时长
            requireView().findViewById<TextView>(R.id.tv_top_rate).text =
                "${driverTaskIndo.currentDealRate}"//当前完单率
            //时间
            if (driverTaskIndo.timeFinishInfoList.isNullOrEmpty()){
                // A null or empty time list hides the list; otherwise the adapter's data is
                // replaced with it.
                requireView().findViewById<ByRecyclerView>(R.id.recycler_times).visibility = View.GONE
            }else{
                requireView().findViewById<ByRecyclerView>(R.id.recycler_times).visibility = View.VISIBLE
                timesAdapter.setNewData(driverTaskIndo.timeFinishInfoList)
            }

        }else{
            requireView().findViewById<LinearLayout>(R.id.ll_activity_info).visibility = View.GONE
        }



        // When ensureTaskRewardInfoDto is null the rules block is hidden, and the metric rows keep
        // the visibility chosen above.
        if (ensureTask != null) {
            requireView().findViewById<LinearLayout>(R.id.ll_ensure_rules).visibility = View.VISIBLE
            //保底收益
            val string = resources.getString(com.ydzx.driver.R.string.ensure_min_tip)
            // incomeRate fills the placeholder in ensure_min_tip, and SpannableUtil bolds the text
            // "incomeRate%" inside it; for example, a rate of 80 targets "80%".
            val tips = String.format(string, ensureTask.incomeRate)
            requireView().findViewById<TextView>(R.id.tv_min_rule).text = SpannableUtil.textBold(
                tips,
                "${ensureTask.incomeRate}%"
            )
            //计入规则
            val incomeRule = ensureTask.incomeRule//奖励规则
            // Rule 1 and rule 2 each select their own suffix string; any other value appends
            // nothing to ensure_calculate_tip.
            var ruleTip = ""
            if (incomeRule == 1){
                ruleTip = resources.getString(com.ydzx.driver.R.string.only_flow)
            }else if (incomeRule == 2){
                ruleTip = resources.getString(com.ydzx.driver.R.string.flow_reward)
            }
            requireView().findViewById<TextView>(R.id.tv_calculate_rule).text =
                resources.getString(com.ydzx.driver.R.string.ensure_calculate_tip) + ruleTip

            // An empty ladder hides the rule list and all three metric rows, overriding the
            // visibility set from the driver's current values; this works only because this block
            // runs after the progress block.
            if (ensureTask.ensureTaskRewardLadderDetailDtoList.isNullOrEmpty()){
                requireView().findViewById<ByRecyclerView>(R.id.recycler_rules).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_top_order_count).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_top_time).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_top_rate).visibility = View.GONE
            }else{
                requireView().findViewById<ByRecyclerView>(R.id.recycler_rules).visibility = View.VISIBLE
                rulesAdapter.setNewData(ensureTask.ensureTaskRewardLadderDetailDtoList)

                // Only the first ladder entry decides which metrics apply; later entries never
                // affect row visibility.
                val detail = ensureTask.ensureTaskRewardLadderDetailDtoList[0]
                //首条规则未设置或为0的指标不显示
                if (detail.finishOrderNum == null || detail.finishOrderNum == 0){
                    // These checks only ever hide rows and never show them, so a row already
                    // hidden for a null current value stays hidden. For example, if the first
                    // entry has finishOrderNum 0 and currentOrderCnt is 5, the order-count row is
                    // hidden.
                    if (requireView().findViewById<LinearLayout>(R.id.ll_top_order_count).visibility==View.VISIBLE){
                        requireView().findViewById<LinearLayout>(R.id.ll_top_order_count).visibility = View.GONE
                    }
                }

                if (detail.onlineTime == null || detail.onlineTime == 0){
                    if (requireView().findViewById<LinearLayout>(R.id.ll_top_time).visibility==View.VISIBLE){
                        requireView().findViewById<LinearLayout>(R.id.ll_top_time).visibility = View.GONE
                    }
                }

                if (detail.finishOrderRate == null || detail.finishOrderRate == 0){
                    if (requireView().findViewById<LinearLayout>(R.id.ll_top_rate).visibility==View.VISIBLE){
                        requireView().findViewById<LinearLayout>(R.id.ll_top_rate).visibility = View.GONE
                    }
                }
            }
        }else{
            requireView().findViewById<LinearLayout>(R.id.ll_ensure_rules).visibility = View.GONE
        }

    }

    /**
     * The layout and strings come from com.ydzx.driver.R, while the view ids come from
     * com.obnevio.driver.R.
     */
    override fun getLayoutResId(): Int = com.ydzx.driver.R.layout.fragment_ensure_activity_detail

}
