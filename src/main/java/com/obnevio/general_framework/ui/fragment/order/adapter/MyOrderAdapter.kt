/*
 * Fills each order row with its route, income, times and a coloured status label. Each field is
 * set on both branches of its check, so a reused row view never keeps the previous order's text.
 * The status text comes from orderStatus, with cancelOpt naming who cancelled and the payment
 * flags choosing among the completed states.
 */
package com.obnevio.general_framework.ui.fragment.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnevio.general_framework.bean.MyOrderDetailBean
import com.obnevio.general_framework.util.DateUtils
import com.obnevio.general_framework.util.Tools
import com.ydzx.driver.R

/**
 * 我的订单
 * @ClassName: MyOrderAdapter
 */
class MyOrderAdapter() :
    BaseQuickAdapter<MyOrderDetailBean, BaseViewHolder>(
        R.layout.item_my_order) {

    override fun convert(helper: BaseViewHolder, item: MyOrderDetailBean) {

        val context = helper.itemView.context
        // Only the row at position 0 gets these 10dp margins, with 0 for the last argument.
        if (helper.layoutPosition == 0) {
            Tools.setMargins(
                helper.itemView,
                Tools.dp2px(context, 10f), Tools.dp2px(context, 10f), Tools.dp2px(context, 10f), 0
            )
        }

        helper.setText(R.id.tv_moa_from, item.fromAddress ?: "")
            .setText(R.id.tv_moa_to, item.toAddress ?: "")

        // The amount is in hundredths, so 1250 shows as 12.50元, and zero or a negative amount
        // shows nothing.
        if (item.driverIncomeAmount > 0) {
            helper.setText(
                R.id.tv_moa_money,
                Tools.getDecimalF(
                    item.driverIncomeAmount.toFloat() / 100.0f,
                    "0.00"
                ) + "元"
            )
        } else {
            helper.setText(R.id.tv_moa_money, "")
        }

        // Requiring more than 16 characters skips blank or short strings before they are parsed
        // with the full date-time pattern.
        if (item.getTime != null && item.getTime != "" && item.getTime.length > 16) {
            helper.setText(
                R.id.tv_moa_time,
                DateUtils.getDepartureTime(
                    item.getTime,
                    "yyyy-MM-dd HH:mm:ss",
                    "MM月dd日 HH:mm"
                )
            )
        } else {
            helper.setText(R.id.tv_moa_time, "")
        }

        if (item.offTime != null && item.offTime != "" && item.offTime.length > 16) {
            // For a yyyy-MM-dd HH:mm:ss string, characters 5 to 15 are the MM-dd HH:mm part, and
            // the length check above keeps substring(5, 16) in range.
            val time = item.offTime.substring(5, 16)
            helper.setText(R.id.tv_moa_complete_time, time)
        } else {
            helper.setText(R.id.tv_moa_complete_time, "")
        }

        if (item.onTime != null && item.onTime != "" && item.onTime.length > 16) {
            val time = item.onTime.substring(5, 16)
            helper.setText(R.id.tv_moa_create_time, time)
        } else {
            helper.setText(R.id.tv_moa_create_time, "")
        }

        //订单取消类型(0.超时取消；1.乘客取消；2.司机取消；3.客服取消）
        var cancelOpt = ""
        // Any cancelOpt outside 0 to 3 leaves the text empty, so the status falls back to the
        // generic cancelled label.
        if (item.cancelOpt == 0) {
            cancelOpt = "超时已取消"
        } else if (item.cancelOpt == 1) {
            cancelOpt = "乘客已取消"
        } else if (item.cancelOpt == 2) {
            cancelOpt = "司机已取消"
        } else if (item.cancelOpt == 3) {
            cancelOpt = "客服已取消"
        }

        val wait = context.resources.getColor(R.color.color_6EBD5E)
        val over = context.resources.getColor(R.color.color_aaaaaa)
        // Status 0 means cancelled and shows in grey. Status 5 shows passenger-unpaid,
        // platform-advanced or passenger-paid, chosen by pasPayment and then advancePayment. Every
        // other status shows as in progress, and every status except 0 uses the green colour.
        if (item.orderStatus == 0) {
            helper.setText(
                R.id.tv_moa_status,
                if ("" == cancelOpt) "已取消" else "$cancelOpt"
            )
            helper.setTextColor(R.id.tv_moa_status, over)
        } else if (item.orderStatus == 5) {
            if (item.pasPayment == 0) {
                if (item.advancePayment == 0) {
                    helper.setText(R.id.tv_moa_status, "乘客待支付")
                    helper.setTextColor(R.id.tv_moa_status, wait)
                } else {
                    helper.setText(R.id.tv_moa_status, "平台已垫付")
                    helper.setTextColor(R.id.tv_moa_status, wait)
                }
            } else {
                helper.setText(R.id.tv_moa_status, "乘客已支付")
                helper.setTextColor(R.id.tv_moa_status, wait)
            }
        } else {
            helper.setText(R.id.tv_moa_status, "进行中")
            helper.setTextColor(R.id.tv_moa_status, wait)
        }
    }
}
