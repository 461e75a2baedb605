/*
 * Shows a commitment page in a WebView and lets the driver sign it, at most once a day. initView
 * reads signFlag from the arguments that newInstance sets, sets up the agree button to match, and
 * loads the page with the stored token. initData wires throttled clicks: back pops the page, and
 * agree sends a report through MainViewModel. startObserve handles that request's success and
 * error LiveData, popping the page on success. The key handler steps back through web history, and
 * the three upload callbacks do nothing.
 */
package com.obnevio.general_framework.ui.fragment.main

import android.app.AlertDialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.gyf.immersionbar.ktx.immersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.net.info.SaveDriverReportInfo
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.viewmodel.MainViewModel
import com.xzy.ui.xtoast.XToast
import com.ydzx.driver.R

import java.util.concurrent.TimeUnit

class EpidemicPreventionCommitmentFragment : BaseImgFragment<MainViewModel, ViewDataBinding>() {
    /**
     * Values 0 and 2 both enable the agree button with the same look and text, 1 disables it, and
     * any other value leaves the layout's default.
     */
    private var signFlag = 0

    companion object {
        /**
         * Puts signFlag in the arguments under "signFlag" so initView can read it back, including
         * after the fragment is recreated.
         */
        fun newInstance(signFlag: Int): EpidemicPreventionCommitmentFragment {
            val fragment = EpidemicPreventionCommitmentFragment()
            val bundle = Bundle()
            bundle.putInt("signFlag", signFlag)
            fragment.arguments = bundle

            return fragment
        }
    }


    override fun getLayoutResId(): Int = R.layout.fragment_epidemic_prevention_commitment

    override fun initImmersionBar() {
        super.initImmersionBar()
        immersionBar {
            statusBarColor(R.color.bg_layout)
            barColor(com.galvolor.base.R.color.white)
            navigationBarDarkIcon(true, 0.2F)
            statusBarDarkFont(true)
            fitsSystemWindows(true)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // With no arguments, signFlag stays 0 and the button is enabled.
        arguments?.let { signFlag = it.getInt("signFlag") }

        when (signFlag) {
            0 -> {
                view?.findViewById<Button>(com.obnevio.driver.R.id.btn_epcf_agree)?.isEnabled = true
                view?.findViewById<Button>(com.obnevio.driver.R.id.btn_epcf_agree)
                    ?.setBackgroundResource(R.drawable.index_btn_default_press_bg)
                view?.findViewById<Button>(com.obnevio.driver.R.id.btn_epcf_agree)?.text = "已阅读完成，同意并签署"
            }
            //1 今日已签署，按钮不可点
            1 -> {
                view?.findViewById<Button>(com.obnevio.driver.R.id.btn_epcf_agree)?.isEnabled = false
                view?.findViewById<Button>(com.obnevio.driver.R.id.btn_epcf_agree)
                    ?.setBackgroundResource(R.drawable.round_button_d6d6d6_bg)
                view?.findViewById<Button>(com.obnevio.driver.R.id.btn_epcf_agree)?.text = "今日已签署"
            }
            2 -> {
                view?.findViewById<Button>(com.obnevio.driver.R.id.btn_epcf_agree)?.isEnabled = true
                view?.findViewById<Button>(com.obnevio.driver.R.id.btn_epcf_agree)
                    ?.setBackgroundResource(R.drawable.index_btn_default_press_bg)
                view?.findViewById<Button>(com.obnevio.driver.R.id.btn_epcf_agree)?.text = "已阅读完成，同意并签署"
            }
        }

        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title)?.text = "防疫承诺书"

        // The !! throws if the view does not exist yet or has no WebView with this id.
        view?.findViewById<WebView>(com.obnevio.driver.R.id.wv_epcf_webView)!!.apply {
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            // With LOAD_NO_CACHE, each visit fetches the page again instead of reusing a cached
            // copy.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.builtInZoomControls = true
            settings.setSupportZoom(true)
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            settings.loadWithOverviewMode = true
            settings.loadsImagesAutomatically = true
            // The token comes from SpUtil and is placed in the query string; if nothing is stored,
            // the default passed here is appended.
            loadUrl(
                "https://h5.ride-service.example/?tenantTag=ydzx&token=" + SpUtil.getString(
                    "token",
                    ""
                ) + "/#/commitment"
            )
            webViewClient = HelloWebViewClient()
            webChromeClient = object : WebChromeClient() {
                // Shows a JavaScript alert as a native dialog. Returning true tells the WebView
                // the alert is handled, and the page waits until OK calls result.confirm(). The
                // dialog cannot be cancelled, so it can only be closed by confirming.
                override fun onJsAlert(
                    view: WebView,
                    url: String,
                    message: String,
                    result: JsResult
                ): Boolean {
                    val builder =
                        AlertDialog.Builder(_mActivity)
                    builder.setTitle("Alert")
                    builder.setMessage(message)
                    builder.setPositiveButton(
                        android.R.string.ok
                    ) { _, _ -> result.confirm() }
                    builder.setCancelable(false)
                    builder.create().show()
                    return true
                }
            }
        }
    }

    private inner class HelloWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {
            // Loads each followed link in this same WebView rather than another app; returning
            // true marks the navigation as handled here.
            view.loadUrl(url)
            return true
        }
    }

    override fun initData() {
        // throttleFirst lets the first tap through and drops the rest for one second, so quick
        // repeats cannot pop twice or send duplicate reports.
        view?.findViewById<View>(com.obnevio.driver.R.id.ll_common_back)!!.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                pop()
            }

        view?.findViewById<View>(com.obnevio.driver.R.id.btn_epcf_agree)!!.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // Sends driverId from SpUtil (0 if absent) with 1 as the third field; the result
                // comes back through the LiveData observed in startObserve.
                mViewModel.saveDriverReport(
                    SaveDriverReportInfo("", SpUtil.getInt("driverId", 0), 1, "")
                )
            }
    }

    override fun startObserve() {
        super.startObserve()

        // Only the value "1" counts as success and triggers the toast and pop; any other value is
        // ignored.
        mViewModel.mSaveDriverReportSuccess.observe(this) {
            if (it == "1") {
                XToast.showCustomToast(_mActivity, "今日已签署完成")
                pop()
            }
        }

        mViewModel.mSaveDriverReportError.observe(this) { error ->
            if (error != null) {
                // Error code 110004 calls setLogin, but only when no LoginFragment is already
                // present, so repeated errors do not stack login screens.
                if (error.errorCode == 110004) {
                    if (findFragment(LoginFragment::class.java) == null) {
                        setLogin(error.errorMsg, _mActivity, this)
                    }
                } else {
                    XToast.showCustomToast(_mActivity, error.errorMsg)
                }

                // Clearing the value stops the same error being handled again when the observer
                // re-attaches; the null check above skips this cleared emission.
                mViewModel.mSaveDriverReportError.value = null
            }
        }
    }

    fun onBackPressed() {
        if (view?.findViewById<WebView>(com.obnevio.driver.R.id.webview)!!.canGoBack()) {
            view?.findViewById<WebView>(com.obnevio.driver.R.id.webview)!!.goBack()
        }
    }

    /**
     * Always returns false, so the caller still handles the back key after any web history step.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
        }
        return false
    }

    /**
     * These upload callbacks are left empty because this page uploads nothing.
     */
    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {}
    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {}
    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {}
}
