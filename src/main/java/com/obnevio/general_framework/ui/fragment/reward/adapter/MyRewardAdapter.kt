/*
 * Binds reward-record items into a one-type list, filling each row with a task name, a grant time,
 * a description and a plus-signed amount. View type 0 is the only type registered, so every row is
 * bound by one branch of convert. For task type 2 the description is the item's remark text. For
 * other types it is built from the nested reward info, joining only the thresholds that are
 * positive, in the order orders, online time, deal rate, then the reward.
 */
package com.obnevio.general_framework.ui.fragment.reward.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnevio.general_framework.bean.ReceiveRewardDetailDto
import com.obnevio.general_framework.bean.TaskRewardInfoDto1
import com.obnevio.general_framework.util.DateUtils
import com.obnevio.general_framework.util.Tools
import com.ydzx.driver.R

class MyRewardAdapter(data: MutableList<ReceiveRewardDetailDto>?) :
    BaseMultiItemQuickAdapter<ReceiveRewardDetailDto, BaseViewHolder>(data) {
    init {
        addItemType(0, R.layout.item_my_reward2)
    }

    override fun convert(helper: BaseViewHolder, item: ReceiveRewardDetailDto) {
        val context = helper.itemView.context
        when (helper.getItemViewType()) {
            0 -> {
                // A 15dp bottom margin is applied only when the layout position equals the data
                // size; this branch sets no margins for any other row.
                if (helper.layoutPosition == data.size) {
                    Tools.setMargins(
                        helper.itemView,
                        Tools.dp2px(context, 0f),
                        Tools.dp2px(context, 0f),
                        Tools.dp2px(context, 0f),
                        Tools.dp2px(context, 15f)
                    )
                }
                // A null or empty task name shows as empty text. The time is reformatted from
                // yyyy-MM-dd HH:mm:ss to month, day, hour and minute, and the time view is hidden
                // when createTime is null or empty.
                helper.setText(
                    R.id.tv_mra2_name,
                    if (item.taskName != null && item.taskName != "") item.taskName else ""
                )
                    .setText(
                        R.id.tv_mra2_time, "奖励发放时间 " + (
                            if (item.createTime != null && item.createTime != "") DateUtils.getDepartureTime(
                                item.createTime,
                                "yyyy-MM-dd HH:mm:ss",
                                "MM月dd日 HH:mm"
                            ) else ""
                        )
                    )
                    .setGone(R.id.tv_mra2_time, item.createTime == null || item.createTime == "")
                val tvDesc = helper.getView<TextView>(R.id.tv_mra2_desc)
                val tvMoney = helper.getView<TextView>(R.id.tv_mra2_money)
                if (item.taskType == 2) tvDesc.setText(item.ensureRemarks)
                else {
                    if (item.taskRewardInfoDto != null) {
                        val dto: TaskRewardInfoDto1 = item.taskRewardInfoDto
                        var s1 = ""
                        // Online time is divided by 3600, so 7200 reads as 2 hours, formatted with
                        // pattern 0.00.
                        if (dto.onlineTime > 0) {
                            val onlineTime =
                                Tools.getDecimalF(dto.onlineTime / 3600f, "0.00")
                            s1 = "在线时长满" + onlineTime + "小时，"
                        }

                        var s2 = ""
                        if (dto.dealRate > 0) {
                            s2 = "成交率" + dto.dealRate / 100 + "%，" //成交率
                        }

                        var s3 = ""
                        if (dto.finishOrderCnt > 0) {
                            s3 = "完单数" + dto.finishOrderCnt + "单，"
                        }
                        val s5: String
                        // Reward type 0 shows the fixed amount divided by 100, so 1500 gives 15.
                        // Any other type shows the commission-free percent divided by 100 instead.
                        if (dto.rewardType == 0) {
                            s5 = if (dto.fixAmount > 0) {
                                "奖励" + Tools.getDecimalF(dto.fixAmount / 100.0f, "0.00") + "元，"
                            } else {
                                ""
                            }
                        } else {
                            s5 =
                                if (dto.freeCommissionPercent > 0 && dto.freeCommissionPercent > 0) {
                                    "免抽佣" + dto.freeCommissionPercent / 100 + "%，"
                                } else {
                                    ""
                                }
                        }
                        // With finishOrderCnt 5 and onlineTime 7200, this gives
                        // 完单数5单，在线时长满2.00小时，. The trailing comma is then cut off and a newline is
                        // appended.
                        var remark = s3 + s1 + s2 + s5
                        if (remark != "") {
                            remark = remark.substring(0, remark.length - 1)
                            remark += "\n"
                        }

                        if (tvDesc != null) {
                            // This drops the newline just appended, so the shown text ends with
                            // neither a comma nor a newline. A remark that is already empty stays
                            // empty.
                            tvDesc.setText(if (remark.isNotEmpty()) remark.substring(0, remark.length - 1) else remark)
                        }
                    } else {
                        if (tvDesc != null) {
                            tvDesc.setText("")
                        }
                    }
                }
                item.taskRewardAmount
                if (tvMoney != null) {
                    // The amount is divided by 100, formatted with pattern 0.00 and prefixed with
                    // a plus sign.
                    tvMoney.setText(
                        "+" + Tools.getDecimalF(item.taskRewardAmount / 100.0f, "0.00"))
                }
            }
        }
    }
}
