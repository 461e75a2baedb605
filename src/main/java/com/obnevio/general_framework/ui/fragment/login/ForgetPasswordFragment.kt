/*
 * Screen that only styles the system bars and inflates its layout. initView and initData are
 * empty, so it binds no behavior of its own.
 */
package com.obnevio.general_framework.ui.fragment.login

import android.os.Bundle

import androidx.databinding.ViewDataBinding

import com.gyf.immersionbar.ImmersionBar
import com.obnevio.general_framework.viewmodel.LoginViewModel
import com.obnevio.lib_base.base.BaseFragment

class ForgetPasswordFragment : BaseFragment<LoginViewModel, ViewDataBinding>() {
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarColor(com.ydzx.driver.R.color.bg_layout)
            .barColor(com.galvolor.base.R.color.white)
            .navigationBarDarkIcon(true, 0.2f) //导航栏图标颜色
            .statusBarDarkFont(true) //状态栏字体颜色
            .fitsSystemWindows(true)
            .init()
    }
    override fun getLayoutResId(): Int {
        return com.ydzx.driver.R.layout.fragment_forget_password
    }

    /**
     * Nothing is wired here, so any controls in fragment_forget_password have no handlers.
     */
    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    companion object {
        fun newInstance():ForgetPasswordFragment {
            val fragment = ForgetPasswordFragment()
            return fragment
        }
    }


}
