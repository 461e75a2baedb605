/*
 * Binds each RunningData into an item_running_data row with the date, driver, completed orders,
 * online time and flow. Any null figure falls back to a zero with its unit.
 */
package com.obnevio.general_framework.ui.adapter

import com.obnevio.general_framework.bean.RunningData
import com.ydzx.driver.R
import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter

class RunningDataAdapter(list: MutableList<RunningData>) :
    BaseRecyclerAdapter<RunningData>(R.layout.item_running_data, list) {

    override fun bindView(
        holder: BaseByViewHolder<RunningData>?,
        bean: RunningData?,
        position: Int
    ) {
        holder?.run {
            bean?.run {
                // the date header is shown only on the first row of each date
                if (position == 0) {
                    holder.setVisible(R.id.ctl_item_title, true)
                } else {
                    // Compares against the previous item in data, so rows must be grouped by date.
                    // For dates A, A, B the header shows on rows 0 and 2 only. Both branches set
                    // visibility because rows are reused.
                    if (data[position-1].calculateDate == calculateDate) {
                        holder.setGone(R.id.ctl_item_title, false)
                    }else{
                        holder.setVisible(R.id.ctl_item_title, true)
                    }
                }

                holder.setText(R.id.tv_data_time, calculateDate)
                holder.setText(R.id.tv_driver,driverName)
                holder.setText(R.id.tv_complete, finishOrder ?: "0")
                holder.setText(R.id.tv_online, onlineTime ?: "0分钟")
                holder.setText(R.id.tv_money_flow, flow ?: "0元")

            }
        }
    }
}
