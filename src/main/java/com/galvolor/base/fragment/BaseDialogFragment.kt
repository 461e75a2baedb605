package com.galvolor.base.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.galvolor.base.vm.BaseViewModel

/**
 * A dialog fragment of one data-binding layout and its view model, set up like BaseFragment;
 * [setDialogStyle] sizes and places the window each time it starts, and the OnDismissListener
 * hears when it closes.
 */
abstract class BaseDialogFragment<DB : ViewDataBinding, VM : BaseViewModel> : DialogFragment() {

    interface OnDismissListener {
        fun onDismiss()
    }

    private lateinit var mBinding: DB
    private lateinit var mViewModel: VM

    val binding: DB
        @JvmName("bindingValue") get() = mBinding
    val viewModel: VM
        @JvmName("viewModelValue") get() = mViewModel

    var onDismissListener: OnDismissListener? = null
        @JvmName("setOnDismissListenerValue") set

    /** the root view of the layout */
    val rootView: View
        get() = mBinding.root

    fun getBinding(): DB = mBinding

    fun getViewModel(): VM = mViewModel

    fun setOnDismissListener(listener: OnDismissListener?) {
        onDismissListener = listener
    }

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

    /** window size, gravity and dim of the dialog */
    open fun setDialogStyle() {}

    open fun initListener() {}

    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.lifecycleOwner = viewLifecycleOwner
        mViewModel = createViewModel()
        mBinding.setVariable(mViewModel.getViewModelId(), mViewModel)
        initListener()
        initData()
        mViewModel.init()
        lifecycle.addObserver(mViewModel)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        setDialogStyle()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss()
    }
}
