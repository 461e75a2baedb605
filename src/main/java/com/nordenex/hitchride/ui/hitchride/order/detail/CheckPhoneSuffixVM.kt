/*
 * Serves as the dialog's data-binding variable viewModel and passes clicks on iv_close to
 * dismissFragment, ignoring clicks on any other view.
 */
package com.nordenex.hitchride.ui.hitchride.order.detail

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.nordenex.hitchride.BR
import com.nordenex.hitchride.R
import com.galvolor.base.vm.BaseViewModel

class CheckPhoneSuffixVM(lifecycleOwner: LifecycleOwner) : BaseViewModel(lifecycleOwner) {
    override fun getViewModelId(): Int = BR.viewModel

    override fun onSingleClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                dismissFragment()
            }
        }
    }

}
