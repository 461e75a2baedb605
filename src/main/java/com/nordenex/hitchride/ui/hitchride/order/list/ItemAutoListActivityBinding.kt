/*
 * Wraps one auto-order rule as a row of item_auto_rule_list and builds its display texts: the time
 * window joined by ~ with the person count, and the start and end radii in kilometres. Switch
 * toggles are forwarded with the rule to the listener given at construction.
 */
package com.nordenex.hitchride.ui.hitchride.order.list

import com.suke.widget.SwitchButton
import com.nordenex.hitchride.BR
import com.nordenex.hitchride.R
import com.nordenex.hitchride.model.resp.AutoRuleInfo
import com.galvolor.base.adapter.ItemBinding

class ItemAutoListActivityBinding(var item: AutoRuleInfo,
                                  private val onSwitchChangedListener: OnSwitchChangedListener): ItemBinding(BR.viewModel, R.layout.item_auto_rule_list)
{
    fun getRuleInfo(): String {
        item.rideCategory
        return "${item.earliestTime}~${item.latestTime} | ${item.personNum}人以下 | "
    }

    fun getStartRadius(): String = "（距我${item.startRadius}公里内）"

    fun getEndRadius(): String = "（距我${item.endRadius}公里内）"

    /**
     * Passes the new checked state together with whatever item currently holds, since item is a
     * var.
     */
    val onCheckChangeListener: SwitchButton.OnCheckedChangeListener = SwitchButton.OnCheckedChangeListener { _, isChecked ->
        onSwitchChangedListener.onSwitchChanged(isChecked, item)
    }
}
