/*
 * Binds one row per cancellation reason. A 16dp left icon marks whether the reason is chosen, and
 * the reason's tag fills the text.
 */
package com.obnevio.general_framework.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnevio.general_framework.bean.CancelTag
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.util.setLeftDrawable
import com.ydzx.driver.R

/**
 *  func:司乘过程中 取消订单的原因
 */
class DriverCancelledAdapter : BaseQuickAdapter<CancelTag, BaseViewHolder>(R.layout.item_driver_cancelled) {
    override fun convert(helper: BaseViewHolder, item: CancelTag) {
        val view = helper.getView(R.id.tv_dca_reason) as TextView
        // isChose picks the chosen icon or the plain one; both branches set an icon so a recycled
        // row never keeps the last one.
        if (item.isChose) {
            setLeftDrawable(
                R.drawable.cancel_reason_chose_icon,
                Tools.dp2px(helper.itemView.context, 16f),
                Tools.dp2px(helper.itemView.context, 16f),
                view,
                helper.itemView.context
            )
        } else {
            setLeftDrawable(
                R.drawable.cancel_reason_icon,
                Tools.dp2px(helper.itemView.context, 16f),
                Tools.dp2px(helper.itemView.context, 16f),
                view,
                helper.itemView.context
            )
        }
        // A null tag is shown as empty text, which still overwrites the text of the reason that
        // used the row before.
        helper.setText(R.id.tv_dca_reason, item.tag ?: "")
    }
}
