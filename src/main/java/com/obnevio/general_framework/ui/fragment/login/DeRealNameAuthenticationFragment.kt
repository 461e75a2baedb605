/*
 * Welcome screen for a driver who is not yet verified by real name. initView greets the user with
 * the phone number saved in SpUtil and the app name. initData wires the single button to replace
 * this screen with NotCertifiedFragment, throttled to one tap per second.
 */
package com.obnevio.general_framework.ui.fragment.login

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.driver.R
import com.obnevio.general_framework.ui.fragment.authentication.NotCertifiedFragment
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.general_framework.viewmodel.LoginViewModel
import com.obnevio.lib_base.base.BaseFragment

import java.util.concurrent.TimeUnit

class DeRealNameAuthenticationFragment : BaseFragment<LoginViewModel, ViewDataBinding>() {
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
        return com.ydzx.driver.R.layout.fragment_de_real_name_authentication
    }
    override fun initView(savedInstanceState: Bundle?) {
        view?.findViewById<TextView>(R.id.tv_drnaf_user_phone)?.let {
            // driverPhone is the value the token check saves in SpUtil; the greeting shows
            // whatever is stored there.
            it.text="Hi  ${SpUtil.getString("driverPhone")}用户"
        }
        view?.findViewById<TextView>(R.id.tv_tv_drnaf_welcome)?.let {
            it.text="欢迎来到${getResources().getString(com.ydzx.driver.R.string.app_name)}"
        }
    }

    override fun initData() {
        requireView().findViewById<View>(R.id.tv_drnaf_to_real_name_authentication).clicks()
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // Popping first means the back button on NotCertifiedFragment will not return to this
            // welcome screen.
            pop()
            start(NotCertifiedFragment())
        }
    }

    companion object {
        fun newInstance():DeRealNameAuthenticationFragment {
            val fragment = DeRealNameAuthenticationFragment()
            return fragment
        }
    }
}
