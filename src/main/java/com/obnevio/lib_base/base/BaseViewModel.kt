package com.obnevio.lib_base.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.obnevio.lib_base.event.Message
import com.obnevio.lib_base.network.ExceptionHandle
import com.obnevio.lib_base.network.ResponseThrowable

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Base of the screens' view models: requests run on the main thread in a scope that ends with the
 * view model, and the screen's loading dialog, toasts and events are driven through defUI.
 */
open class BaseViewModel : ViewModel(), DefaultLifecycleObserver {

    private val scope = MainScope()

    val defUI: UIChange by lazy { UIChange() }

    /**
     * Runs block; a thrown error reaches error as a ResponseThrowable; complete always runs last.
     * With isShowDialog the screen shows its loading dialog until the request ends.
     */
    fun launchGo(
        block: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.(ResponseThrowable) -> Unit = {
            defUI.toastEvent.postValue(it.errorMsg)
        },
        complete: suspend CoroutineScope.() -> Unit = {},
        isShowDialog: Boolean = true
    ) {
        if (isShowDialog) defUI.showDialog.call()
        scope.launch {
            try {
                coroutineScope { block() }
            } catch (e: Throwable) {
                if (e is CancellationException) throw e // the screen went away: not a failure to show
                error(ExceptionHandle.handleException(e))
            } finally {
                if (isShowDialog) defUI.dismissDialog.call()
                complete()
            }
        }
    }

    /**
     * Routes a server reply: success with its data when the server reports success, else error
     * with the reply itself.
     */
    suspend fun <T> executeResponse(
        response: IBaseResponse<T>,
        success: suspend CoroutineScope.(T) -> Unit,
        error: suspend CoroutineScope.(IBaseResponse<T>) -> Unit = {
            defUI.toastEvent.postValue(it.errorMsg())
        }
    ) {
        coroutineScope {
            if (response.isSuccess()) success(response.data()) else error(response)
        }
    }

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }

    /**
     * UI events for the screen that owns this view model.
     */
    inner class UIChange {
        val showDialog by lazy { SingleLiveEvent<String>() }
        val dismissDialog by lazy { SingleLiveEvent<Void>() }
        val toastEvent by lazy { SingleLiveEvent<String>() }
        val msgEvent by lazy { SingleLiveEvent<Message>() }
    }

    /**
     * A LiveData whose call() tells observers that something happened, with no value.
     */
    class SingleLiveEvent<T> : MutableLiveData<T>() {
        fun call() {
            postValue(null)
        }
    }
}
