/*
 * Holds the texts bound by the two-button dialog's layout; the fragment fills each value once in
 * initData. message is a SpannableString so that a clickable keyword span reaches the view.
 */
package com.nordenex.hitchride.ui.pub

import android.text.SpannableString
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.nordenex.hitchride.BR
import com.galvolor.base.vm.BaseViewModel

class TitleMessageFunctionVM(lifecycle: LifecycleOwner) : BaseViewModel(lifecycle) {
    override fun getViewModelId(): Int = BR.viewModel
    val title = MutableLiveData<String>()
    val message = MutableLiveData<SpannableString>()
    val confirmText = MutableLiveData<String>()
    val cancelText = MutableLiveData<String>()
}
