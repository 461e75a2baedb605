/*
 * Draws a horizontal timeline of order events, one fixed-width cell per OrderOptDto. Each bind
 * hides the end connectors, shows the event's time and labels the step from optType.
 */
package com.obnevio.general_framework.ui.fragment.order.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnevio.general_framework.bean.OrderOptDto
import com.ydzx.driver.R

class OrderTravelListAdapter : BaseQuickAdapter<OrderOptDto, BaseViewHolder>(R.layout.item_order_travel) {
    override fun convert(helper: BaseViewHolder, item: OrderOptDto) {
        // Only the first cell hides its left connector.
        if (helper.layoutPosition == 0) {
            helper.setVisible(R.id.v_otla_left, false)
        } else {
            helper.setVisible(R.id.v_otla_left, true)
        }
        // Only the last cell hides its right connector, so a single item hides both.
        if (data.size == helper.layoutPosition + 1) {
            helper.setVisible(R.id.v_otla_right, false)
        } else {
            helper.setVisible(R.id.v_otla_right, true)
        }
        val sellTime = item.eventTime
        if (sellTime != null) {
            // Strings over 16 characters give indices 11 to 15, the HH:mm of a yyyy-MM-dd HH:mm:ss
            // value.
            if (sellTime != "" && sellTime.length > 16) {
                val sellTimeFormat = sellTime.substring(11, 16)
                helper.setText(R.id.tv_otla_time,sellTimeFormat)
            }
        }
        val cl_otla_content = helper.getView<View>(R.id.cl_otla_content) as ConstraintLayout
        val layoutParams = cl_otla_content.layoutParams
        // A 1080-pixel screen gives 270-pixel cells, four across the width.
        layoutParams.width = (helper.itemView.context.resources.displayMetrics.widthPixels / 4.0).toInt()
        // -1 is MATCH_PARENT.
        layoutParams.height = -1
        cl_otla_content.layoutParams = layoutParams
        // Values outside 0 to 5 leave the label unchanged.
        if (item.optType == 0) {
            helper.setText(R.id.tv_otla_place, "已取消")
        } else if (item.optType == 1) {
            // 司机接单
            helper.setText(R.id.tv_otla_place, "接单")
        } else if (item.optType == 2) {
            helper.setText(R.id.tv_otla_place, "开始行程")
        } else if (item.optType == 3) {
            helper.setText(R.id.tv_otla_place, "到达上车点")
        } else if (item.optType == 4) {
            helper.setText(R.id.tv_otla_place, "乘客上车")
        } else if (item.optType == 5) {
            helper.setText(R.id.tv_otla_place, "送达")
        }
    }
}
