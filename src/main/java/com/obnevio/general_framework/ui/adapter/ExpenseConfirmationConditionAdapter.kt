/*
 * Lays out expense-condition checkboxes, each row taking a quarter of the screen width. Each
 * checkbox change is reported to the registered listener with the row's adapter position and the
 * new checked state.
 */
package com.obnevio.general_framework.ui.adapter

import android.widget.CheckBox

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnevio.general_framework.bean.OrderOptDto
import com.obnevio.general_framework.interfaces.ItemExpenseConfirmationConditionListener
import com.ydzx.driver.R

/**
 * 费用确认 - 条件 Adapter
 */
class ExpenseConfirmationConditionAdapter :
    BaseQuickAdapter<OrderOptDto, BaseViewHolder>(R.layout.item_expense_confirmation_condition) {

    private var mExpenseConfirmationCondition: ItemExpenseConfirmationConditionListener? = null

    fun setExpenseConfirmationConditionListener(listener: ItemExpenseConfirmationConditionListener) {
        mExpenseConfirmationCondition = listener
    }

    override fun convert(
        helper: BaseViewHolder,
        item: OrderOptDto,
    ) {
        val context = helper.itemView.context
        val cl_ecca_content = helper.getView<ConstraintLayout>(R.id.cl_ecca_content)
        val layoutParams = cl_ecca_content.layoutParams
        // On a 1080-pixel-wide screen each item is 270 pixels wide, so four items fit across.
        layoutParams.width = (context.resources.displayMetrics.widthPixels / 4f).toInt()
        layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
        cl_ecca_content.layoutParams = layoutParams
        val cb_ecf_high_speed_fee = helper.getView<CheckBox>(R.id.cb_ecf_high_speed_fee)
        // Every bind replaces the previous listener. Nothing is reported until
        // setExpenseConfirmationConditionListener has been called, and the position is read when
        // the box changes, not when the row was bound.
        cb_ecf_high_speed_fee.setOnCheckedChangeListener { _, isChecked ->
            mExpenseConfirmationCondition?.setExpenseConfirmationCondition(helper.adapterPosition,
                isChecked)
        }
    }

}
