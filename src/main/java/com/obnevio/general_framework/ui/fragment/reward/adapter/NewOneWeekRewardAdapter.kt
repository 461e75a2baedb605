package com.obnevio.general_framework.ui.fragment.reward.adapter

import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnevio.general_framework.bean.DriverActivityBean
import com.ydzx.driver.R

/**
 * 一周奖励活动列表adapter: ladder activities (item type 1) show the join button while the driver has not
 * joined; every other type shows the plain card. Clicks on the cards and the button go to the fragment's
 * child-click listener.
 */
class NewOneWeekRewardAdapter(data: MutableList<DriverActivityBean>, @Suppress("UNUSED_PARAMETER") fragment: Fragment) :
    BaseMultiItemQuickAdapter<DriverActivityBean, BaseViewHolder>(data) {

    init {
        for (type in listOf(0, 2, 3, 5, 6)) addItemType(type, R.layout.item_one_week_reward1)
        addItemType(1, R.layout.item_one_week_reward3)
        addChildClickViewIds(R.id.cl_owra1_content, R.id.cl_owra3_content, R.id.tv_owra3_receive)
    }

    override fun convert(holder: BaseViewHolder, item: DriverActivityBean) {
        val status = when (item.taskStatus) { 0 -> "待生效"; 1 -> "进行中"; 2 -> "已结束"; 3 -> "无效"; else -> "" }
        val time = "${item.startTime} - ${item.endTime}"
        if (holder.itemViewType == 1) {
            holder.setText(R.id.tv_owra3_task_desc, item.taskName).setText(R.id.tv_owra3_time_start, time)
                .setText(R.id.tv_owra3_desc, item.remarks).setText(R.id.tv_owra3_task_status, status)
                // 已报名或已结束的活动不能再报名
                .setGone(R.id.tv_owra3_receive, item.driverPartIn == 1 || item.taskStatus == 2)
        } else {
            holder.setText(R.id.tv_owra1_task_desc, item.taskName).setText(R.id.tv_owra1_time_start, time)
                .setText(R.id.tv_owra1_desc, item.remarks).setText(R.id.tv_owra1_task_status, status)
        }
    }
}
