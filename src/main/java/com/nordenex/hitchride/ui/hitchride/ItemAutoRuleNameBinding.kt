/*
 * Wraps one auto rule as a list item bound to the auto-rule name layout.
 */
package com.nordenex.hitchride.ui.hitchride

import com.nordenex.hitchride.BR
import com.nordenex.hitchride.R
import com.nordenex.hitchride.model.resp.AutoRuleInfo
import com.galvolor.base.adapter.ItemBinding

class ItemAutoRuleNameBinding(val item: AutoRuleInfo) :
    ItemBinding(BR.viewModel, R.layout.item_auto_rule_name_list)
