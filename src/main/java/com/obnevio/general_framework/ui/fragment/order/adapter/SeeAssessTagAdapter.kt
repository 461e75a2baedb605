/*
 * Shows each string as the label of an unchecked check box that does not respond to taps.
 */
package com.obnevio.general_framework.ui.fragment.order.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ydzx.driver.R

class SeeAssessTagAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_assess_tag) {
    override fun convert(helper: BaseViewHolder, item: String) {
        // Clearing the check on every bind stops a recycled view from keeping an earlier state.
        helper.getView<CheckBox>(R.id.rb_ata_tag).isChecked = false
        helper.setText(R.id.rb_ata_tag, item)
        helper.getView<CheckBox>(R.id.rb_ata_tag).isClickable =false
    }
}
