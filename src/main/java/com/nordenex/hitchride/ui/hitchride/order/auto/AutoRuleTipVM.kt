/*
 * Holds the tip dialog's mode and confirm signal: confirm sets onConfirmClick to true before
 * dismissing, while close and cancel dismiss without setting it.
 */
package com.nordenex.hitchride.ui.hitchride.order.auto

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.nordenex.hitchride.BR
import com.nordenex.hitchride.R
import com.galvolor.base.vm.BaseViewModel

class AutoRuleTipVM constructor(lifecycle: LifecycleOwner): BaseViewModel(lifecycle) {

    override fun getViewModelId() = BR.viewModel

    val isDelete = MutableLiveData<Boolean>()

    val onConfirmClick = MutableLiveData<Boolean>()

    override fun onSingleClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> dismissFragment()
            R.id.btn_cancel -> dismissFragment()
            R.id.btn_confirm -> {
                onConfirmClick.value = true
                dismissFragment()
            }
        }
    }

    /**
     * Computed on each read: delete mode gives shape_dot_close, while a false or unset mode gives
     * shape_dot_open.
     */
    val resId: Drawable
        get() = if (isDelete.value == true) {
            context.resources.getDrawable(R.drawable.shape_dot_close, null)
        } else {
            context.resources.getDrawable(R.drawable.shape_dot_open, null)
        }
}
