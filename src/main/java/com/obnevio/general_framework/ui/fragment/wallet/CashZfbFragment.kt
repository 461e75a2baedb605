/*
 * Shows a screen for viewing an Alipay account, with a title and a back control that pops this
 * fragment. initImmersionBar styles the status and navigation bars, and initData subscribes to
 * back-button clicks. The upload callbacks required by BaseImgFragment have empty bodies here, and
 * startObserve and onDestroyView only call their super versions.
 */
package com.obnevio.general_framework.ui.fragment.wallet

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.viewmodel.UserViewModel
import com.ydzx.driver.R
import kotlinx.android.synthetic.main.fragment_cash_zfb.*
import java.util.concurrent.TimeUnit

/**
 *description: 查看支付宝账号
 */
class CashZfbFragment : BaseImgFragment<UserViewModel, ViewDataBinding>() {

    companion object{
        /**
         * The arguments are an empty Bundle, so no values are passed in.
         */
        fun newInstance() = CashZfbFragment().apply {
            arguments = Bundle()
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // fitsSystemWindows(true) keeps the layout clear of the status bar, which is given the
        // bg_layout color.
        ImmersionBar.with(this)
            .statusBarColor(R.color.bg_layout)
            .barColor(com.galvolor.base.R.color.white)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        tv_common_title.text = "查看支付宝账号"
    }

    override fun initData() {
        // Only the first click in each one-second window calls pop, so a double tap pops once.
        ll_common_back.clicks()
            .throttleFirst(1,TimeUnit.SECONDS)
            .subscribe {
                pop()
            }
    }

    override fun startObserve() {
        super.startObserve()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_cash_zfb
    }

    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {

    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {

    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {

    }

}
