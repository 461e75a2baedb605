/*
 * Confirmation screen shown after an authentication request is submitted. Its back and confirm
 * buttons both just close it, and every close through finish reports RESULT_OK to whichever
 * activity started it for a result. The title text comes from a string resource set in initView.
 */
package com.obnevio.general_framework.ui.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.viewmodel.AuthSubmitViewModel
import com.obnevio.lib_base.base.BaseActivity
import com.galvolor.base.R
import java.util.concurrent.TimeUnit

/**
 * 功能：提交认证申请后页面
 *
 */
class AuthSubmitSuccessActivity : BaseActivity<AuthSubmitViewModel, ViewDataBinding>() {
    override fun layoutId(): Int {
        return com.ydzx.driver.R.layout.activity_auth_submit_success
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .barColor(R.color.white)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
        // throttleFirst drops further taps for one second, so a quick double tap cannot call
        // finish twice.
        findViewById<LinearLayout>(com.obnevio.driver.R.id.ll_common_back).clicks()
            .throttleFirst(1,TimeUnit.SECONDS)
            .subscribe {
                finish()
            }
        findViewById<TextView>(com.obnevio.driver.R.id.tv_confirm).clicks()
            .throttleFirst(1,TimeUnit.SECONDS)
            .subscribe {
                finish()
            }
        findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text =
            resources.getString(com.ydzx.driver.R.string.submit_success_title)
    }

    override fun initData() {

    }

    /**
     * Setting the result here, rather than in each click handler, covers every path that ends in
     * finish.
     */
    override fun finish() {
        setResult(RESULT_OK)
        super.finish()
    }

}
