/*
 * Shows one DriverTaskTimes per row as a "start-end" time range label plus a "完成<n>单" order-count
 * label.
 */
package com.obnevio.general_framework.ui.adapter

import com.obnevio.general_framework.bean.DriverTaskTimes
import com.ydzx.driver.R

import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter

/**
 * 保障任务 - 时段 Adapter
 */
class EnsureDetailTimesAdapter(list: MutableList<DriverTaskTimes>) :
    BaseRecyclerAdapter<DriverTaskTimes>(R.layout.item_ensure_detail_times, list) {

    override fun bindView(
        holder: BaseByViewHolder<DriverTaskTimes>?,
        bean: DriverTaskTimes?,
        position: Int,
    ) {
        holder?.apply {
            // The range is written as startTimeFrame, a hyphen, then endTimeFrame.
            setText(R.id.tv_time_range, "${bean?.startTimeFrame}-${bean?.endTimeFrame}")
            setText(R.id.tv_complete_count, "完成${bean?.finishOrderNum}单")
        }
    }
}
