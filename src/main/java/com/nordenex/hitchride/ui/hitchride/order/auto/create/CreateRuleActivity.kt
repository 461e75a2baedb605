/*
 * Hosts the auto-rule form run by CreateRuleVM and passes an optional rule id through the launch
 * intent. An id of 0 tells the view model to start a new rule instead of loading one.
 */
package com.nordenex.hitchride.ui.hitchride.order.auto.create

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.nordenex.hitchride.R
import com.nordenex.hitchride.databinding.ActivityRuleCreateBinding
import com.galvolor.base.activity.BaseStatusActivity
import com.galvolor.base.extension.startSimpleActivity

class CreateRuleActivity : BaseStatusActivity<ActivityRuleCreateBinding, CreateRuleVM>() {

    override fun getLayoutId() = R.layout.activity_rule_create

    override fun createViewModel() = CreateRuleVM(this)

    override fun initData() {
        super.initData()
        viewModel.ruleId = intent.getIntExtra(EXTRA_RULE_ID, 0)
    }

    companion object {
        private const val EXTRA_RULE_ID = "EXTRA_RULE_ID"
        fun start(context: Context, id: Int? = null) {
            startSimpleActivity(context, CreateRuleActivity::class.java, hashMapOf<String, Any>().apply {
                // A null id is stored as 0, the same default that initData reads back, so the
                // extra is always an Int.
                this[EXTRA_RULE_ID] = id?:0
            })
        }
    }

}
