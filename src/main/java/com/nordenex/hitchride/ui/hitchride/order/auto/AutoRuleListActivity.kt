/*
 * Opens the auto rule list screen. start launches it with no extras, and the layout, view model
 * and title bar are supplied through the base activity's overrides.
 */
package com.nordenex.hitchride.ui.hitchride.order.auto

import android.content.Context
import com.nordenex.hitchride.R
import com.nordenex.hitchride.databinding.ActivityAutoRuleListBinding
import com.galvolor.base.activity.BaseStatusActivity
import com.galvolor.base.extension.startSimpleActivity

class AutoRuleListActivity: BaseStatusActivity<ActivityAutoRuleListBinding,AutoRuleListVM>(){

    companion object{
        fun start(context: Context){
            context.startSimpleActivity(AutoRuleListActivity::class.java)
        }
    }
    override fun getLayoutId(): Int = R.layout.activity_auto_rule_list

    override fun createViewModel(): AutoRuleListVM  = AutoRuleListVM(this)

    override fun initData() {
        super.initData()
        // The title comes from the auto_rule string, and backgroundColor 0 is passed to the title
        // bar.
        showTitleBar(resources.getString(R.string.auto_rule), backgroundColor = 0)
    }
}
