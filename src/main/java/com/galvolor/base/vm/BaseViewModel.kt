package com.galvolor.base.vm

import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.View
import android.view.Window
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.galvolor.base.BR
import com.galvolor.base.InitManger
import com.galvolor.base.databinding.LayoutDefaultAnimLoadingBinding
import com.galvolor.base.fragment.PermissionFragment
import com.galvolor.base.http.extension.launchRequest as launchScopeRequest
import com.galvolor.base.http.manager.HttpManager
import com.galvolor.base.http.model.IResponse
import com.galvolor.base.http.model.NetworkException
import com.galvolor.base.listener.NoFastClickListener
import com.galvolor.base.model.PermissionReq
import com.galvolor.base.util.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * The view model of one screen (activity, fragment or dialog fragment: its [lifecycle] owner). It
 * is the layout's binding variable and click listener, observes its owner's lifecycle, runs its
 * requests in a scope that ends with the owner, and reaches the screen for toasts, the loading
 * dialog, fragments and finishing.
 */
open class BaseViewModel(lifecycle: LifecycleOwner?) : DefaultLifecycleObserver, View.OnClickListener,
    CoroutineScope by MainScope() {

    /** the owner; null once it is destroyed */
    var lifecycle: LifecycleOwner? = lifecycle
        private set

    private var lastClickTime = 0L
    private var loadingDialog: Dialog? = null

    /** the binding variable this view model is set to */
    open fun getViewModelId(): Int = BR.viewModel

    /** runs once the screen has set its data (after initData) */
    open fun init() {}

    fun getContext(): Context = when (val owner = lifecycle) {
        is Context -> owner
        is Fragment -> owner.context ?: InitManger.context
        else -> InitManger.context
    }

    val context: Context
        @JvmName("contextValue") get() = getContext()

    /** the owner's activity, if it still has one */
    fun getActivity(): FragmentActivity? = when (val owner = lifecycle) {
        is FragmentActivity -> owner
        is Fragment -> owner.activity
        else -> null
    }

    /** where the owner shows its dialogs: the activity's manager, a fragment's child manager */
    fun getFragmentManager(): FragmentManager? = when (val owner = lifecycle) {
        is FragmentActivity -> owner.supportFragmentManager
        is Fragment -> if (owner.isAdded) owner.childFragmentManager else null
        else -> null
    }

    val fragmentManager: FragmentManager?
        @JvmName("fragmentManagerValue") get() = getFragmentManager()

    fun getString(@StringRes res: Int, vararg args: Any?): String = getContext().getString(res, *args)

    fun showToast(@StringRes res: Int) = ToastUtil.show(getString(res))

    fun showToast(msg: CharSequence?) = ToastUtil.show(msg)

    /** a modal loading animation over the screen, until [dismissLoading] */
    fun showLoading() {
        val activity = getActivity() ?: return
        if (loadingDialog?.isShowing == true || activity.isFinishing) return
        loadingDialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(LayoutDefaultAnimLoadingBinding.inflate(layoutInflater).root)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setCancelable(false)
            show()
        }
    }

    fun dismissLoading() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
        loadingDialog = null
    }

    fun finish() {
        getActivity()?.finish()
    }

    /** closes the owner when it is a (dialog) fragment */
    fun dismissFragment() {
        when (val owner = lifecycle) {
            is DialogFragment -> owner.dismissAllowingStateLoss()
            is Fragment -> if (owner.isAdded) owner.parentFragmentManager.beginTransaction().remove(owner).commitAllowingStateLoss()
        }
    }

    fun <T> createApi(api: Class<T>): T = HttpManager.get().createApi(api)

    inline fun <reified T> createApi(): T = createApi(T::class.java)

    /**
     * Runs [request] off the main thread and hands its data to [success] on the main thread; a
     * reply that is not a success, and any failure, reach [failure] as a NetworkException. With
     * [isShowLoading] the loading dialog covers the request; with [isShowNetworkError] a failure
     * of the connection itself is also toasted.
     */
    fun <T> launchRequest(
        request: suspend () -> IResponse<T>?,
        success: suspend (T?) -> Unit,
        failure: suspend (NetworkException) -> Unit = { showToast(it.message) },
        isShowLoading: Boolean = false,
        isShowNetworkError: Boolean = false
    ) {
        if (isShowLoading) showLoading()
        launchScopeRequest({ request() }, { response ->
            if (isShowLoading) dismissLoading()
            if (response == null || !response.isSuccess()) {
                throw NetworkException(response?.code() ?: NetworkException.CODE_UNKNOWN, response?.error())
            }
            success(response.getData())
        }, { exception ->
            if (isShowLoading) dismissLoading()
            if (isShowNetworkError && exception.isNetworkError) showToast(exception.message)
            failure(exception)
        })
    }

    /** the ones of [permissions] not granted yet */
    fun needRequestPermissions(vararg permissions: String): List<String> = permissions.filter {
        ContextCompat.checkSelfPermission(getContext(), it) != PackageManager.PERMISSION_GRANTED
    }

    /** asks for [req]'s permissions (after showing its message, if any) and answers through it */
    fun requestPermission(req: PermissionReq) {
        if (needRequestPermissions(*req.permissions).isEmpty()) return req.onPermissionGranted()
        val manager = (getActivity() ?: return req.onPermissionDenied(false)).supportFragmentManager
        PermissionFragment.request(manager, req)
    }

    final override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < NoFastClickListener.MIN_CLICK_DELAY_TIME) return
        lastClickTime = now
        onSingleClick(v)
    }

    /** a click on a view bound to this view model, fast repeats dropped */
    open fun onSingleClick(v: View?) {}

    override fun onDestroy(owner: LifecycleOwner) {
        dismissLoading()
        cancel()
        owner.lifecycle.removeObserver(this)
        lifecycle = null
    }
}
