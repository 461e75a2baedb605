package com.galvolor.base.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.galvolor.base.R
import com.galvolor.base.vm.BaseViewModel
import com.gyf.immersionbar.ImmersionBar

/**
 * An activity of one data-binding layout ([getLayoutId]) and its view model ([createViewModel]),
 * set as the layout's variable and observing the activity's lifecycle. Start-up order:
 * initImmersion (before the layout is inflated), initListener, initData, then the view model's init.
 */
abstract class BaseActivity<DB : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {

    lateinit var binding: DB
    lateinit var viewModel: VM

    val context: Context
        get() = this

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

    /** true: the layout draws under a transparent status bar */
    open fun needImmersion(): Boolean = false

    /** the content view around the layout's root; BaseStatusActivity wraps it */
    protected open fun onCreateContentView(contentView: View): View = contentView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersion()
        binding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), null, false)
        setContentView(onCreateContentView(binding.root))
        binding.lifecycleOwner = this
        viewModel = createViewModel()
        binding.setVariable(viewModel.getViewModelId(), viewModel)
        lifecycle.addObserver(viewModel)
        initListener()
        initData()
        viewModel.init()
    }

    open fun initImmersion() {
        val bar = ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white)
        if (needImmersion()) bar.transparentStatusBar() else bar.statusBarColor(R.color.white).fitsSystemWindows(true)
        bar.init()
    }

    open fun initListener() {}

    open fun initData() {}
}
