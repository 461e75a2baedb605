/*
 * Shows one of several hosted web pages inside a WebView, with a title chosen by the "openType"
 * string passed through newInstance. initView reads that argument, sets the title text and builds
 * URL from the stored "token" value. initData then configures the WebView and loads URL, so URL
 * must already be set when initData runs. Link taps stay in the same WebView, and JavaScript
 * alerts appear as native dialogs. onKeyDown and onBackPressed step back through WebView history.
 */
package com.obnevio.general_framework.ui.fragment.user

import android.app.AlertDialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.general_framework.viewmodel.UserViewModel
import com.galvolor.base.R

import java.util.concurrent.TimeUnit

class CustomerService2Fragment : BaseImgFragment<UserViewModel, ViewDataBinding>() {

    /**
     * After the base setup, this sets the status bar colour, white bars, dark status-bar text and
     * dark navigation icons, and fits content to the system windows.
     */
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

    /**
     * Stays null unless initView matches a known openType. initData turns null into an empty
     * string before loading it.
     */
    private var URL: String? = null
    override fun getLayoutResId(): Int {
        return com.ydzx.driver.R.layout.fragment_customer_service
    }

    /**
     * Defaults to "" so that a missing argument matches no branch in initView.
     */
    private var openType = ""

    /**
     * Each branch sets the title and builds the same base address with the stored token appended,
     * followed by a "/#/" route equal to openType. For example, "help" gives the title 帮助中心 and
     * ends in "/#/help". An unrecognised openType leaves both the title and URL unchanged.
     */
    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            this.openType = it.getString("openType", "")
        }
        if (openType == "help")//2.help 帮助中心
        {
            view!!.findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "帮助中心"
            URL =
                "https://h5.ride-service.example/?tenantTag=ydzx&token=" + SpUtil.getString("token", "") + "/#/help"
        } else if (openType == "service")//3.service 出行服务协议
        {
            view!!.findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "出行服务协议"
            URL =
                "https://h5.ride-service.example/?tenantTag=ydzx&token=" + SpUtil.getString("token", "") + "/#/service"
        } else if (openType == "privacytext")//4.privacytext 隐私协议
        {
            view!!.findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "隐私协议 "
            URL =
                "https://h5.ride-service.example/?tenantTag=ydzx&token=" + SpUtil.getString("token", "") + "/#/privacytext"
        } else if (openType == "getcash")//5.getcash 领取现金
        {
            view!!.findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "领取现金 "
            URL =
                "https://h5.ride-service.example/?tenantTag=ydzx&token=" + SpUtil.getString("token", "") + "/#/getcash"
        } else if (openType == "invite")//6.invite 邀请司机
        {
            view!!.findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "邀请司机 "
            URL =
                "https://h5.ride-service.example/?tenantTag=ydzx&token=" + SpUtil.getString("token", "") + "/#/invite"
        } else if (openType == "withdrawalrules")//7.withdrawalrules 提现规则
        {
            view!!.findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "提现规则 "
            URL =
                "https://h5.ride-service.example/?tenantTag=ydzx&token=" + SpUtil.getString("token", "") + "/#/withdrawalrules"
        } else if (openType == "dmearn")//8.dmearn 今日、本月入账
        {
            view!!.findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "今日、本月入账 "
            URL =
                "https://h5.ride-service.example/?tenantTag=ydzx&token=" + SpUtil.getString("token", "") + "/#/dmearn"
        } else if (openType == "eventdes")//9.eventdes 活动任务说明
        {
            view!!.findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "活动任务说明"
            URL =
                "https://h5.ride-service.example/?tenantTag=ydzx&token=" + SpUtil.getString("token", "") + "/#/eventdes"
        } else if (openType == "commitment")//10.commitment 防疫承诺书
        {
            view!!.findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "防疫承诺书"
            URL =
                "https://h5.ride-service.example/?tenantTag=ydzx&token=" + SpUtil.getString("token", "") + "/#/commitment"
        } else if (openType == "termsupdate")//11.termsupdate 条款更新
        {
            view!!.findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "条款更新"
            URL =
                "https://h5.ride-service.example/?tenantTag=ydzx&token=" + SpUtil.getString("token", "") + "/#/termsupdate"
        } else if (openType == "privacy")//12.privacy 服务条款
        {
            view!!.findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "服务条款"
            URL =
                "https://h5.ride-service.example/?tenantTag=ydzx&token=" + SpUtil.getString("token", "") + "/#/privacy"
        } else if (openType == "reOrderDes")//13.reOrderDes 预约单说明
        {
            view!!.findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "预约单说明"
            URL =
                "https://h5.ride-service.example/?tenantTag=ydzx&token=" + SpUtil.getString("token", "") + "/#/reOrderDes"
        }
        // throttleFirst passes only the first click in each one-second window, so quick repeated
        // taps trigger a single finish. The tap closes the whole host activity rather than just
        // this fragment.
        view!!.findViewById<View>(com.obnevio.driver.R.id.ll_common_back).clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                _mActivity.finish()
            }
    }


    /**
     * Every setting and the load fetch the WebView by id again, so the view must already be
     * inflated. LOAD_NO_CACHE makes each load skip the cache.
     */
    override fun initData() {
        view!!.findViewById<WebView>(com.obnevio.driver.R.id.webview).settings.javaScriptEnabled = true
        view!!.findViewById<WebView>(com.obnevio.driver.R.id.webview).settings.javaScriptCanOpenWindowsAutomatically =
            true
        view!!.findViewById<WebView>(com.obnevio.driver.R.id.webview).settings.cacheMode = WebSettings.LOAD_NO_CACHE
        view!!.findViewById<WebView>(com.obnevio.driver.R.id.webview).settings.builtInZoomControls = true
        view!!.findViewById<WebView>(com.obnevio.driver.R.id.webview).settings.setSupportZoom(true)
        view!!.findViewById<WebView>(com.obnevio.driver.R.id.webview).settings.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        view!!.findViewById<WebView>(com.obnevio.driver.R.id.webview).settings.loadWithOverviewMode = true
        view!!.findViewById<WebView>(com.obnevio.driver.R.id.webview).settings.loadsImagesAutomatically = true
        // The load starts before the clients are assigned on the lines below.
        view!!.findViewById<WebView>(com.obnevio.driver.R.id.webview).loadUrl(URL ?: "")

        // Replaces the default client so that followed links load in this WebView.
        view!!.findViewById<WebView>(com.obnevio.driver.R.id.webview).webViewClient = HelloWebViewClient()
        // Only alerts are overridden; other JavaScript dialogs keep the default WebChromeClient
        // behaviour.
        view!!.findViewById<WebView>(com.obnevio.driver.R.id.webview).webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                // The dialog needs the host activity as its context.
                val builder =
                    AlertDialog.Builder(this@CustomerService2Fragment._mActivity)
                builder.setTitle("Alert")
                builder.setMessage(message)
                builder.setPositiveButton(
                    android.R.string.ok
                ) { dialog, which -> result.confirm() }
                // Because the dialog cannot be cancelled, the OK button is the only way out, and
                // it always calls result.confirm so the page's script can continue.
                builder.setCancelable(false)
                builder.create().show()
                // Returning true tells the WebView that this code has handled the alert and will
                // resolve result.
                return true
            }
        }
    }


    /**
     * These three upload callbacks are left empty on this screen.
     */
    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {
    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {
    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {
    }


    companion object {


        /**
         * Stores openType under the key "openType", the same key that initView reads.
         */
        fun newInstance(
            openType: String
        ): CustomerService2Fragment {
            val fragment = CustomerService2Fragment()
            val bundle = Bundle()
            bundle.putString("openType", openType)
            fragment.arguments = bundle
            return fragment
        }
    }

    private inner class HelloWebViewClient : WebViewClient() {
        /**
         * Loads every requested URL in the same view and returns true, which marks the navigation
         * as handled here.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }

    //改写物理按键——返回逻辑
    fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // This method is not an override, so it only runs if something calls it. It always returns
        // false, even for the back key, so the event is never reported as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) onBackPressed()
        return false
    }

    /**
     * Goes back one page when the WebView has history. With no history it does nothing and does
     * not close the screen.
     */
    fun onBackPressed() {

        if (view!!.findViewById<WebView>(com.obnevio.driver.R.id.webview).canGoBack())
            view!!.findViewById<WebView>(com.obnevio.driver.R.id.webview).goBack() //返回上一页面
    }
}
