package com.galvolor.base.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.galvolor.base.widget.status.MultipleStatusView

/**
 * A view model whose screen has a loading / content / empty / error state (shown by
 * BaseStatusActivity through a MultipleStatusView); the error state's retry calls [reloadData].
 */
open class BaseStatusViewModel(lifecycle: LifecycleOwner?) : BaseViewModel(lifecycle) {

    /** one of MultipleStatusView.STATUS_* */
    val viewStatus = MutableLiveData(MultipleStatusView.STATUS_CONTENT)

    /** the message of the last error state */
    var errorMessage: String? = null
        private set

    fun showLoadingStatus() {
        viewStatus.value = MultipleStatusView.STATUS_LOADING
    }

    fun showContentStatus() {
        viewStatus.value = MultipleStatusView.STATUS_CONTENT
    }

    fun showEmptyStatus() {
        viewStatus.value = MultipleStatusView.STATUS_EMPTY
    }

    fun showError(msg: String? = null) {
        errorMessage = msg
        viewStatus.value = MultipleStatusView.STATUS_ERROR
    }

    /** the retry of the error state; by default runs [init] again */
    open fun reloadData() = init()
}
