/*
 * Callback through which a rule row reports a switch toggle with its rule.
 */
package com.nordenex.hitchride.ui.hitchride.order.list

import com.nordenex.hitchride.model.resp.AutoRuleInfo

interface OnSwitchChangedListener {
    fun onSwitchChanged(isChecked: Boolean, item: AutoRuleInfo)
}
