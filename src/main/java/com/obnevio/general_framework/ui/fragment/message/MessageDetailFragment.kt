/*
 * Shows a notice's title and web page inside a fragment. The newInstance factory packs the title
 * and URL into the arguments bundle under fixed keys. initView reads them back, shows the title,
 * configures the WebView and loads the URL. Link clicks stay inside the same WebView, and page
 * alerts become native dialogs. initData wires the back control to pop the fragment, while
 * onBackPressed and onKeyDown step back through the WebView's history.
 */
package com.obnevio.general_framework.ui.fragment.message

import android.app.AlertDialog
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.ViewDataBinding

import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.viewmodel.MainViewModel
import com.galvolor.base.R

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_message_detail.*

/**
 * 公告详情页面
 */
class MessageDetailFragment : BaseImgFragment<MainViewModel, ViewDataBinding>() {

    companion object{
        /**
         * The keys written here must match the ones read in initView, or the page opens with an
         * empty title and URL.
         */
        fun newInstance(messageTitle: String, url : String) : MessageDetailFragment{
            val fragment = MessageDetailFragment()
            val bundle = Bundle().apply {
                putString("messageTitle", messageTitle)
                putString("messageUrl", url)
            }
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun getLayoutResId(): Int {
        return com.ydzx.driver.R.layout.fragment_message_detail
    }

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

     // Filled from arguments in initView, and stays empty when the fragment has no arguments.
     private var messageTitle = ""

     private var messageUrl = ""
    override fun initView(savedInstanceState: Bundle?) {

        arguments?.let {
            // A missing key falls back to an empty string, so neither field ever holds null.
            messageTitle = it.getString("messageTitle","")
            messageUrl = it.getString("messageUrl","")
        }
        tv_common_title.text = messageTitle

        wv_mdf_webview.settings.javaScriptEnabled = true
        wv_mdf_webview.settings.javaScriptCanOpenWindowsAutomatically = true
        // With the cache skipped, every opening fetches the page again from the network.
        wv_mdf_webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        wv_mdf_webview.settings.builtInZoomControls = true
        wv_mdf_webview.settings.setSupportZoom(true)
        wv_mdf_webview.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        wv_mdf_webview.settings.loadWithOverviewMode = true
        wv_mdf_webview.settings.loadsImagesAutomatically = true
        wv_mdf_webview.loadUrl(messageUrl)

        wv_mdf_webview.webViewClient = HelloWebViewClient()
        wv_mdf_webview.webChromeClient= object : WebChromeClient() {

            // Returning true tells the WebView that the alert is handled here. The dialog can't be
            // cancelled, so the page waits until OK calls result.confirm().
            override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
                val builder: AlertDialog.Builder = AlertDialog.Builder(_mActivity)
                builder.setTitle("Alert")
                builder.setMessage(message)
                builder.setPositiveButton(android.R.string.ok) { dialog, which -> result.confirm() }
                builder.setCancelable(false)
                builder.create().show()
                return true //注意返回值
            }
        }


    }

    override fun initData() {
        // throttleFirst lets only the first tap in each one-second window through, so a quick
        // double tap pops once, not twice.
        ll_common_back.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            pop()
        }

    }

    private inner class HelloWebViewClient : WebViewClient() {

        /**
         * Loading the URL in the same view and returning true keeps navigation inside this WebView
         * instead of handing the link elsewhere.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }


    // When the page has no history, nothing happens here, and the fragment is not popped.
    fun onBackPressed() {
        if (wv_mdf_webview.canGoBack()) {
            wv_mdf_webview.goBack()
        }

    }


    // Always returns false, so the back key is reported as unhandled even after the page went
    // back.
    fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
        }
        return false
    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {
    }

    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {
    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {
    }


}
