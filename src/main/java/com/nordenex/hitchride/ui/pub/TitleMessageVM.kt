/*
 * Holds the title, message and button text that TitleMessageDialogFragment fills from its
 * arguments, registered under the BR.viewModel binding id. A click on tvSure dismisses the dialog;
 * clicks on other views are ignored.
 */
package com.nordenex.hitchride.ui.pub

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.nordenex.hitchride.BR
import com.nordenex.hitchride.R
import com.galvolor.base.vm.BaseViewModel

class TitleMessageVM(lifecycle: LifecycleOwner) : BaseViewModel(lifecycle) {
    override fun getViewModelId(): Int = BR.viewModel
    val title = MutableLiveData<String>()
    val message = MutableLiveData<String>()
    val btnText = MutableLiveData<String>()

    override fun onSingleClick(v: View?) {
        when (v?.id) {
            R.id.tvSure -> {
                dismissFragment()
            }
        }
    }
}
