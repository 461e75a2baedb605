/*
 * Binds each FleetBean to an item_fleet_member row listing a fleet member's name and yesterday's
 * completed orders, online time and flow. The role decides the leader badge and tip icon, and the
 * stored driver phone decides the call button. Each empty figure falls back to a zero with its
 * unit. SpannableUtil shrinks and colours each unit suffix and bolds the numbers. The call and
 * money views are registered as child click targets for whoever owns the adapter.
 */
package com.obnevio.general_framework.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.TextView
import com.obnevio.general_framework.bean.FleetBean
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.general_framework.util.SpannableUtil
import com.ydzx.driver.R
import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter

class FleetAdapter(val context: Context, list: MutableList<FleetBean>) :
    BaseRecyclerAdapter<FleetBean>(R.layout.item_fleet_member, list) {

    override fun bindView(holder: BaseByViewHolder<FleetBean>?, bean: FleetBean?, position: Int) {
        holder?.run {
            bean?.run {
                // setCompoundDrawables draws nothing unless the drawable already has bounds, so
                // they are set to its minimum size first.
                val drawable: Drawable =
                    context.resources.getDrawable(R.drawable.ic_tip)
                drawable.setBounds(
                    0, 0, drawable.minimumWidth,
                    drawable.minimumHeight
                )
                var tvMoneyTip = getView<TextView>(R.id.tv_money)
                // Both branches set the badge and the icon on every bind because rows are
                // recycled. A role of 1 gets the leader badge and the tip icon to the right of
                // tv_money, and any other role clears the icon.
                if (memberRole==1) {
                    holder.setVisible(R.id.iv_leader,true)
                    tvMoneyTip.setCompoundDrawables(null, null, drawable, null)
                } else {
                    holder.setGone(R.id.iv_leader,false)
                    tvMoneyTip.setCompoundDrawables(null, null, null, null)
                }
                // the call button is hidden on the row of the logged-in driver
                if (driverPhone == SpUtil.getString(
                        "driverPhone"
                    )) {
                    holder.setGone(R.id.iv_call, false)
                } else {
                    holder.setVisible(R.id.iv_call, true)
                }
                // TextUtils.isEmpty treats null and "" alike, so a missing value shows a zero with
                // its unit, such as "0单". This also keeps the !! below from ever meeting null.
                var orderContent = "0单"
                if (!TextUtils.isEmpty(yesterdayFinishOrderNum)) {
                    orderContent = yesterdayFinishOrderNum!!
                }
                var timeContent = "0分钟"
                if (!TextUtils.isEmpty(yesterdayOnlineTime)) {
                    timeContent = yesterdayOnlineTime!!
                }
                var flowContent = "0元"
                if (!TextUtils.isEmpty(yesterdayFlow)) {
                    flowContent = yesterdayFlow!!
                }
                val boldOrderContent = orderContent.replace("单", "")
                var hour:String= ""
                var hourUnit="小时"
                var min=""
                var minUnit="分钟"
                // Splits the online time into hour and minute numbers so they can be bolded, and
                // hourIndex+2 skips the two-character hour unit. For "2小时30分钟" hourIndex is 1 and
                // minIndex is 5, giving hour "2" and min "30". "45分钟" gives hour "" and min "45",
                // and the default "0分钟" gives min "0".
                val hourIndex = timeContent.indexOf(hourUnit)
                val minIndex = timeContent.indexOf(minUnit)
                if (hourIndex!=-1){
                    hour = timeContent.substring(0, hourIndex)
                }
                if (minIndex!=-1){
                    if (hourIndex!=-1){
                        min = timeContent.substring(hourIndex+2, minIndex)
                    }else{
                        min = timeContent.substring(0, minIndex)
                    }
                }
                val boldFlowContent = flowContent.replace("元", "")
                holder.setText(R.id.tv_driver_name, driverName)
                holder.setText(
                    R.id.tv_yesterday_complete_value,
                    SpannableUtil.textBoldAll(
                        SpannableUtil.textColorSize(
                            orderContent,
                            "单",
                            context.resources.getColor(R.color.title_sliver),
                            12
                        ),
                        boldOrderContent
                    )
                )
                // The hour and minute units are each coloured and shrunk to 12, and then the hour
                // and minute numbers are bolded in turn.
                holder.setText(
                    R.id.tv_online_value,
                    SpannableUtil.textBoldAll(
                        SpannableUtil.textBoldAll(
                        SpannableUtil.textColorSize(
                            SpannableUtil.textColorSize(
                                timeContent,
                                "小时",
                                context.resources.getColor(R.color.title_sliver),
                                12
                            ),
                            "分钟",
                            context.resources.getColor(R.color.title_sliver),
                            12
                        ),hour),min)
                )
                holder.setText(
                    R.id.tv_money_value,
                    SpannableUtil.textBoldAll(
                        SpannableUtil.textColorSize(
                            flowContent,
                            "元",
                            context.resources.getColor(R.color.title_sliver),
                            12
                        ),
                        boldFlowContent
                    )
                )
                // Registered on each bind so that taps on the call icon and the money label reach
                // the adapter's child click listener.
                holder.addOnClickListener(R.id.iv_call)
                holder.addOnClickListener(R.id.tv_money)

            }

        }
    }

}
