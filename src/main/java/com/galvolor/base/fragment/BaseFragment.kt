package com.galvolor.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.galvolor.base.util.ToastUtil
import com.galvolor.base.vm.BaseViewModel

/**
 * A fragment of one data-binding layout and its view model, in the order of BaseActivity:
 * initListener, initData, the view model's init; then the view model observes the fragment.
 */
abstract class BaseFragment<DB : ViewDataBinding, VM : BaseViewModel> : Fragment() {

    private lateinit var mBinding: DB
    private lateinit var mViewModel: VM

    val binding: DB
        @JvmName("bindingValue") get() = mBinding
    val viewModel: VM
        @JvmName("viewModelValue") get() = mViewModel

    fun getBinding(): DB = mBinding

    fun getViewModel(): VM = mViewModel

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

    open fun initListener() {}

    open fun initData() {}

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

    fun toast(@StringRes res: Int) = ToastUtil.show(getString(res))

    fun toast(msg: CharSequence?) = ToastUtil.show(msg)
}
