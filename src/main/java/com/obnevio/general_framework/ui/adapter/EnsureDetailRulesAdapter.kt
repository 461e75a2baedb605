/*
 * Builds one line of rule text per guarantee-task reward rule in a RecyclerView row. getRules
 * joins the non-zero conditions of an EnsureTaskRewardRules bean (order count, online minutes,
 * completion rate and per-time-slot order counts) and then appends the guaranteed amount. bindView
 * wraps that string in a SpannableString and hands each number-with-unit fragment to
 * SpannableUtil's bold helpers before setting tv_rule. The fragments bindView looks for must be
 * spelled exactly as getRules writes them, so the two methods have to change together.
 */
package com.obnevio.general_framework.ui.adapter

import android.text.SpannableString

import com.obnevio.general_framework.bean.EnsureTaskRewardRules
import com.obnevio.general_framework.util.SpannableUtil
import com.ydzx.driver.R

import java.math.BigDecimal

import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter

/**
 * 保障任务 - 规则 Adapter
 */
class EnsureDetailRulesAdapter(list: MutableList<EnsureTaskRewardRules>) :
    BaseRecyclerAdapter<EnsureTaskRewardRules>(R.layout.item_ensure_activity_rules, list) {

    override fun bindView(
        holder: BaseByViewHolder<EnsureTaskRewardRules>?,
        bean: EnsureTaskRewardRules?,
        position: Int,
    ) {
        holder?.apply {
            // apply is inline, so this return leaves bindView entirely and the row keeps whatever
            // text it had before.
            if (bean == null) return
            // 所有条件
            val rule = getRules(bean)
            var textRule = SpannableString(rule)
            // 完成订单量
            if (bean.finishOrderNum != null && bean.finishOrderNum != 0) {
                // The fragment matches getRules' wording, so finishOrderNum 10 looks for "10单"
                // inside "完成10单及以上".
                textRule =
                    SpannableUtil.textBold(textRule,
                        "${bean.finishOrderNum}单")
            }
            // 在线时长
            if (bean.onlineTime != null && bean.onlineTime != 0) {
                textRule =
                    SpannableUtil.textBold(textRule,
                        "${bean.onlineTime}分钟")
            }
            // 完单率
            if (bean.finishOrderRate != null && bean.finishOrderRate != 0) {
                textRule =
                    SpannableUtil.textBold(textRule,
                        "${bean.finishOrderRate}%")
            }
            // 分时段完单量
            if (bean.particularInfoDtoList != null && bean.particularInfoDtoList.size > 0) {
                val size = bean.particularInfoDtoList.size
                var index = 0
                // Each slot's count is passed to textBoldAll as "<n>单", for example "3单" for a
                // slot with finishOrderNum 3.
                while (index < size) {
                    val times = bean.particularInfoDtoList[index]
                    val timeFrame = "${times.finishOrderNum}单"
                    textRule =
                        SpannableUtil.textBoldAll(textRule,
                            timeFrame)
                    index++
                }
            }
            // 保底金额
            if (bean.amount != null && bean.amount != BigDecimal(0)) {
                textRule =
                    SpannableUtil.textBold(textRule,
                        "${bean.amount}元")
            }
            setText(R.id.tv_rule, textRule)
        }
    }

    /**
     * 获取规则，如：完成10单及以上，在线时长120分钟及以上，完单率90%及以上；保底50元
     */
    fun getRules(bean: EnsureTaskRewardRules): String {
        // Example: with finishOrderNum 10, onlineTime 120, finishOrderRate 90, no slots and amount
        // 50, the result is "完成10单及以上，在线时长120分钟及以上，完单率90%及以上；保底50元".
        var rule = ""
        if (bean.finishOrderNum != null && bean.finishOrderNum != 0) {
            rule += "完成${bean.finishOrderNum}单及以上，"
        }
        if (bean.onlineTime != null && bean.onlineTime != 0) {
            rule += "在线时长${bean.onlineTime}分钟及以上，"
        }
        if (bean.finishOrderRate != null && bean.finishOrderRate != 0) {
            rule += "完单率${bean.finishOrderRate}%及以上，"
        }
        if (bean.particularInfoDtoList != null && bean.particularInfoDtoList.size > 0) {
            val size = bean.particularInfoDtoList.size
            var index = 0
            while (index < size) {
                val times = bean.particularInfoDtoList[index]
                // Slots are separated by "；" with none after the last, and a slot segment ends in
                // "单", so it leaves no trailing "，".
                var t = "${times.startTimeFrame}-${times.endTimeFrame}，完成${times.finishOrderNum}单"
                if (index != size - 1) {
                    t += "；"
                }
                rule += t
                index++
            }
        }
        // This drops the "，" left by the last of the first three conditions when no slot text
        // follows it.
        if (rule.isNotEmpty() && rule.lastIndexOf("，") == rule.length - 1) {
            rule = rule.substring(0, rule.length - 1)
        }
        // The amount always follows a "；" and is appended after the comma trim, so that trim never
        // touches it.
        if (bean.amount != null && bean.amount != BigDecimal(0)) {
            rule += "；保底${bean.amount}元"
        }
        return rule
    }

}
