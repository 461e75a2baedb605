package com.galvolor.base.updater.ui

import com.galvolor.base.R
import com.galvolor.base.activity.BaseActivity
import com.galvolor.base.databinding.ActivitySimpleUpdaterBinding
import com.galvolor.base.updater.UpdateChecker

/**
 * Shows the update in EXTRA_UPDATE_CHECKER (an UpdateChecker); a forced update cannot be left with
 * the back key.
 */
class SimpleUpdaterActivity : BaseActivity<ActivitySimpleUpdaterBinding, SimpleUpdaterVM>() {
    companion object {
        const val EXTRA_UPDATE_CHECKER = "EXTRA_UPDATE_CHECKER"
    }

    override fun getLayoutId(): Int = R.layout.activity_simple_updater

    override fun createViewModel(): SimpleUpdaterVM = SimpleUpdaterVM(this)

    override fun needImmersion(): Boolean = true

    override fun initData() {
        super.initData()
        @Suppress("DEPRECATION")
        viewModel.updateChecker.value = intent.getSerializableExtra(EXTRA_UPDATE_CHECKER) as UpdateChecker?
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        @Suppress("DEPRECATION")
        if (viewModel.updateChecker.value?.isForceUpdate() != true) super.onBackPressed()
    }
}
