/*
 * Base activity that, in onCreate, styles the system bars and inflates the layout with or without
 * data binding, depending on the DB type argument. It builds the VM ViewModel from the first type
 * argument. It then routes the ViewModel's defUI events to a loading dialog, toasts and
 * handleEvent. Subclasses then receive initView and initData, in that order.
 */
package com.obnevio.lib_base.base

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.obnevio.lib_base.R
import com.obnevio.lib_base.event.Message

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import me.yokeyword.fragmentation.SupportActivity

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : SupportActivity() {

    lateinit var mViewModel: VM
        protected set
    protected var mBinding: DB? = null
    private var dialog: MaterialDialog? = null
    /**
     * Order matters: the ViewModel is created inside initViewDataBinding, so that call must come
     * before addObserver and registorDefUIChange, which read mViewModel. initView and initData run
     * last so subclasses find the binding and ViewModel ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).apply {
            barColor(R.color.white)
            navigationBarDarkIcon(true, 0.2f)
            statusBarDarkFont(true) // true表示浅色状态栏, false表示深色状态栏
            fitsSystemWindows(true)
            init()
        }
        initViewDataBinding()
        lifecycle.addObserver(mViewModel)
        registorDefUIChange()
        initView(savedInstanceState)
        initData()
    }

    abstract fun layoutId(): Int
    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun initData()
    /**
     * Reads the subclass's type arguments, for example BaseActivity<MainVM, ActivityMainBinding>;
     * index 1 chooses plain or data-binding inflation, and the ViewModel is created afterwards.
     */
    private fun initViewDataBinding() {
        //ParameterizedType 表示一个参数化类型，如Collection<String>.参数化类型代表实际的类型参数类型是泛型参数化的。
        //所以getGenericSuperclass 获取子类泛型的父类类型
        val type = javaClass.genericSuperclass as ParameterizedType
        //获取第 ？ 个泛型类型 并判断 显然 DB 对应第2个 子类范型参数是 从0 开始
        if (ViewDataBinding::class.java == type.actualTypeArguments[1] || !ViewDataBinding::class.java.isAssignableFrom(
                type.actualTypeArguments[1] as Class<*>
            )
        ) {
            // Reached when DB is ViewDataBinding itself or not a binding class; mBinding then
            // stays null, so subclasses must null-check it.
            setContentView(layoutId())
        } else {
            mBinding =
                DataBindingUtil.setContentView(this, layoutId()) // 通过DataBindingUtil.setContentView 使用databinding
            mBinding?.lifecycleOwner = this // 设置LifecycleOwner，注入订阅
        }
        createViewModel()
    }

    /**
     * Routes the ViewModel's default UI events: show or dismiss the loading dialog, show a short
     * toast, or pass other messages to handleEvent.
     */
    private fun registorDefUIChange() {
        mViewModel.defUI.showDialog.observe(this) {
            showLoading()
        }
        mViewModel.defUI.dismissDialog.observe(this) {
            dismissLoading()
        }
        mViewModel.defUI.toastEvent.observe(this) {
            ToastUtils.showShort(it)
        }
        mViewModel.defUI.msgEvent.observe(this) {
            handleEvent(it)
        }
    }

    /**
     * Builds the dialog once and reuses it; it is not cancelable, so it closes only through
     * dismissLoading.
     */
    private fun showLoading() {
        if (dialog == null) {
            dialog = MaterialDialog(this).cancelable(false)
                .cornerRadius(8f)
                .customView(
                    R.layout.custom_progress_dialog_view,
                    null,
                    false,
                    true, // no vertical padding around the custom view
                    false,
                    false
                )
                .lifecycleOwner(this)
                .maxWidth(R.dimen.dp_120)
        }
        dialog?.show()
    }


    private fun dismissLoading() {
        if (null != dialog && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }

    /**
     * Uses the first type argument as the ViewModel class, falling back to BaseViewModel when it
     * is not a plain Class. The instance comes from a new ViewModelFactory, not the one in
     * MVVMLin's config. If genericSuperclass is not parameterized, mViewModel is never assigned
     * and reading it in onCreate throws.
     */
    private fun createViewModel() {
        val type: Type? = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            var tp = type.actualTypeArguments[0]
            if(tp !is Class<*>){
                tp = BaseViewModel::class.java
            }
            mViewModel = ViewModelProvider(
                this, ViewModelFactory()
            )[(tp
                    as Class<VM>
                    )]
        }
    }

    /**
     * No-op hook for msgEvent messages; override it to react to them.
     */
    open fun handleEvent(msg: Message) {
    }

}
