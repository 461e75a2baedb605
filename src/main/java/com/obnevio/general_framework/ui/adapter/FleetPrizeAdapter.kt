/*
 * Binds each FleetPrizeInfo into an item_fleet_prize row showing the activity name, its id
 * prefixed with "ID：", the amount formatted through the price_tag string, the time and a status
 * label. The status field decides the label's text and colour.
 */
package com.obnevio.general_framework.ui.adapter

import android.content.Context
import android.widget.TextView
import com.obnevio.general_framework.bean.FleetPrizeInfo
import com.ydzx.driver.R
import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter

class FleetPrizeAdapter(val context: Context, list: MutableList<FleetPrizeInfo>) :
    BaseRecyclerAdapter<FleetPrizeInfo>(R.layout.item_fleet_prize, list) {

    override fun bindView(
        holder: BaseByViewHolder<FleetPrizeInfo>?,
        bean: FleetPrizeInfo?,
        position: Int
    ) {
        holder?.run {
            bean?.run {
                val tvPrizeStatus = getView<TextView>(R.id.tv_task_status)
                holder.setText(R.id.tv_task_name, fleetActName)
                val priceFormat = context.resources.getString(R.string.price_tag)
                // price_tag is a format resource that receives amount as its only argument.
                val price = String.format(priceFormat, amount)
                holder.setText(R.id.tv_price, price)
                holder.setText(R.id.tv_task_id, "ID：${fleetActId}")
                // Only status 0 shows already_get in title_sliver, and every other value,
                // including unexpected ones, shows not_get in color_FF8822. Both branches set the
                // text and the colour because rows are reused.
                if (status == 0) {
                    tvPrizeStatus.setText(context.resources.getString(R.string.already_get))
                    tvPrizeStatus.setTextColor(context.resources.getColor(R.color.title_sliver))
                } else {
                    tvPrizeStatus.setText(context.resources.getString(R.string.not_get))
                    tvPrizeStatus.setTextColor(context.resources.getColor(R.color.color_FF8822))
                }
                holder.setText(R.id.tv_prize_time, this.time)
            }

        }
    }

}
