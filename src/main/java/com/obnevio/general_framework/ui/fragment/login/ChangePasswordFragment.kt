/*
 * Shows the change-password screen. It only inflates its layout and sets white bars, with a status
 * bar colored from bg_layout and dark icons. It binds no views and loads no data.
 */
package com.obnevio.general_framework.ui.fragment.login

import android.os.Bundle

import androidx.databinding.ViewDataBinding

import com.gyf.immersionbar.ImmersionBar
import com.obnevio.general_framework.viewmodel.LoginViewModel
import com.obnevio.lib_base.base.BaseFragment
import com.galvolor.base.R

class ChangePasswordFragment : BaseFragment<LoginViewModel, ViewDataBinding>() {

    private var type = 0

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarColor(com.ydzx.driver.R.color.bg_layout)
            .barColor(R.color.white)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    override fun getLayoutResId(): Int {
        return com.ydzx.driver.R.layout.fragment_change_password
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    companion object {
        /**
         * Takes no arguments, so type keeps its default of 0.
         */
        fun newInstance() = ChangePasswordFragment()
    }
}
