/*
 * Shows a revenue records web page in a WebView. newInstance stores openType in the arguments, and
 * initView reads it back and passes it to initWebView1. That method sets up the WebView, loads one
 * of two page routes with the stored token in the query, keeps link clicks inside the WebView,
 * exposes a JavaScript bridge whose pop closes the fragment, and turns JavaScript alerts into
 * native dialogs. onKeyDown and onBackPressed step back through the page history, and initData
 * makes the back view pop the fragment.
 */
package com.obnevio.general_framework.ui.fragment.flowingwater

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.base.BaseFragment
import com.obnevio.general_framework.util.SpUtil
import java.util.concurrent.TimeUnit
import me.yokeyword.fragmentation.SupportActivity

class RevenueRecordsFragment : BaseFragment() {

    /**
     * Stays "" when the arguments have no openType, which sends initWebView1 down its default
     * route.
     */
    private var openType = ""

    companion object {
        /**
         * The value goes into the arguments Bundle rather than a field, so the framework restores
         * it when it re-creates the fragment.
         */
        fun newInstance(openType:String): RevenueRecordsFragment {
            val fragment = RevenueRecordsFragment()
            val bundle = Bundle().apply{
                putString("openType",openType)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarColor(com.ydzx.driver.R.color.bg_layout)
            .barColor(com.galvolor.base.R.color.white)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    override fun getLayoutResId() = com.ydzx.driver.R.layout.fragment_my_revenue_records

    override fun initView(savedInstanceState: Bundle?) {
        // getString returns the "" default when the key is missing, and let assigns only a
        // non-null result.
        arguments?.getString("openType", "")?.let { openType = it }
        initWebView1(openType)
    }

    private fun initWebView1(type:String) {

        requireView().findViewById<WebView>(com.obnevio.driver.R.id.wv_rrf_web1).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(com.obnevio.driver.R.id.wv_rrf_web1).settings.javaScriptCanOpenWindowsAutomatically = true
        // LOAD_NO_CACHE fetches each load from the network instead of the cache, so every visit
        // shows current records.
        requireView().findViewById<WebView>(com.obnevio.driver.R.id.wv_rrf_web1).settings.cacheMode = WebSettings.LOAD_NO_CACHE
        requireView().findViewById<WebView>(com.obnevio.driver.R.id.wv_rrf_web1).settings.setBuiltInZoomControls(true)
        requireView().findViewById<WebView>(com.obnevio.driver.R.id.wv_rrf_web1).settings.setSupportZoom(true)
        requireView().findViewById<WebView>(com.obnevio.driver.R.id.wv_rrf_web1).settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        requireView().findViewById<WebView>(com.obnevio.driver.R.id.wv_rrf_web1).settings.loadWithOverviewMode = true
        //图片加载
        requireView().findViewById<WebView>(com.obnevio.driver.R.id.wv_rrf_web1).settings.loadsImagesAutomatically = true
        // Only the exact string "type2" selects the month route; any other value, including "",
        // loads the base route. SpUtil reads the token at load time and yields "" when none is
        // stored.
        if ("type2"==type){
            requireView().findViewById<WebView>(com.obnevio.driver.R.id.wv_rrf_web1).loadUrl("https://h5.example/?tenantTag=ydzx&token=" + SpUtil.getString("token", "") + "/#/dmearn/monthearn")
        }else{
            requireView().findViewById<WebView>(com.obnevio.driver.R.id.wv_rrf_web1).loadUrl("https://h5.example/?tenantTag=ydzx&token=" + SpUtil.getString("token", "") + "/#/dmearn")
        }

        requireView().findViewById<WebView>(com.obnevio.driver.R.id.wv_rrf_web1).webViewClient = HelloWebViewClient1()
        // Page scripts can call handleGoBack.pop() to close this fragment through the activity
        // passed in here.
        requireView().findViewById<WebView>(com.obnevio.driver.R.id.wv_rrf_web1).addJavascriptInterface(JavascriptCloseInterface(_mActivity), "handleGoBack")

        requireView().findViewById<WebView>(com.obnevio.driver.R.id.wv_rrf_web1).webChromeClient = object : WebChromeClient() {
            // Returning true tells the WebView the alert is handled. The script waits until
            // result.confirm() runs, so the dialog cannot be cancelled and has only an OK button,
            // which calls confirm.
            override fun onJsAlert(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                val localBuilder =
                    AlertDialog.Builder(_mActivity)
                localBuilder.setTitle("Alert")
                localBuilder.setMessage(message)
                localBuilder.setPositiveButton(
                    android.R.string.ok
                ) { dialog, which -> result.confirm() }
                localBuilder.setCancelable(false)
                localBuilder.create().show()
                return true
            }
        }
    }

    /**
     * Every link loads in this same WebView instead of an external browser. Returning true cancels
     * the original navigation because view.loadUrl has already started the new one.
     */
    private inner class HelloWebViewClient1 : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {
            view.loadUrl(url)
            return true
        }
    }

    /**
     * Only moves back through the WebView history. When there is no history it does nothing and
     * does not pop the fragment.
     */
    fun onBackPressed() {
        if (requireView().findViewById<WebView>(com.obnevio.driver.R.id.wv_rrf_web1).canGoBack()) {
            requireView().findViewById<WebView>(com.obnevio.driver.R.id.wv_rrf_web1).goBack()
        }
    }


    class JavascriptCloseInterface(_mActivity: SupportActivity) {

        var mActivity: SupportActivity? = _mActivity

        /**
         * Only methods with this annotation can be called from page JavaScript.
         */
        @JavascriptInterface
        fun pop() {
            Log.d("js调用","执行 change方法")
            mActivity?.pop()
        }
    }


    /**
     * Returns false whether or not it handled the back key, so the event is always reported as not
     * consumed.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
        }
        return false
    }

    override fun initData() {
        // throttleFirst passes the first click and drops any further clicks within one second, so
        // a quick double tap pops only once.
        requireView().findViewById<View>(com.obnevio.driver.R.id.ll_rrf_back).clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { pop() }
    }
}
