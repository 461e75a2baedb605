/*
 * Shows an updated terms page in a WebView and makes the driver wait through a three-second
 * countdown before the accept button works. newInstance puts the clause DTO and an isBack flag
 * into the arguments. initView reads them and sets up the WebView, initData wires the refuse and
 * agree buttons and starts the countdown, and startObserve reacts to the LoginViewModel LiveData.
 * Accepting calls submitDriverClause with the stored version. On success, isBack true runs a token
 * check that saves the driver fields in SpUtil and opens MainActivity, while isBack false pops
 * back to MainFragment and posts an "updateUserInfo" event.
 */
package com.obnevio.general_framework.ui.fragment.login

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obnevio.driver.R
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.QueryNewClauseDto
import com.obnevio.general_framework.ui.activity.LoginActivity
import com.obnevio.general_framework.ui.activity.MainActivity
import com.obnevio.general_framework.ui.fragment.main.MainFragment
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.general_framework.viewmodel.LoginViewModel
import com.xzy.ui.xtoast.XToast

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

class ClauseUpdateFragment : BaseImgFragment<LoginViewModel, ViewDataBinding>() {
    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {
    }

    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {
    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {
    }
    /**
     * Clause version copied from the DTO in initView; the agree click sends it as text to
     * submitDriverClause.
     */
    private var version:String?=null
    /**
     * Defaults to true when no arguments exist. True takes the token-check path that ends in
     * MainActivity; false pops back to MainFragment inside the current activity.
     */
    private var isBack=true
    /**
     * Holds the countdown subscription so onDestroy can dispose it, which stops later ticks from
     * touching a destroyed view.
     */
    private var mdDisposable: Disposable?=null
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
        return com.ydzx.driver.R.layout.fragment_clause_update
    }
    /**
     * Returning true consumes every back press, so the screen can only be left through refuse,
     * agree or the observers below.
     */
    override fun onBackPressedSupport(): Boolean {
        return true
    }
    /**
     * The vertical animator is used when this fragment enters and leaves.
     */
    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultVerticalAnimator()
    }
    override fun initView(savedInstanceState: Bundle?) {
        view?.findViewById<View>(R.id.v_common_h_line)?.visibility = View.VISIBLE
        arguments?.let {
            // The cast throws if the bundle has no QueryNewClauseDto under this key; arguments
            // built by newInstance always include it.
            val data = it.getSerializable("QueryNewClauseDto") as QueryNewClauseDto
            isBack = it.getBoolean("isBack")
            version=data.version
            view?.findViewById<TextView>(R.id.tv_common_title)?.text="条款更新"
            // The back button is hidden to match the back press consumed in onBackPressedSupport.
            view?.findViewById<LinearLayout>(R.id.ll_common_back)?.visibility=View.GONE
             requireView().findViewById<WebView>(R.id.wv_epcf_webView).settings.javaScriptEnabled = true
             requireView().findViewById<WebView>(R.id.wv_epcf_webView).getSettings().setJavaScriptCanOpenWindowsAutomatically(true)
             // LOAD_NO_CACHE makes the page fetch the current terms instead of a cached copy.
             requireView().findViewById<WebView>(R.id.wv_epcf_webView).getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE)
             requireView().findViewById<WebView>(R.id.wv_epcf_webView).getSettings().setBuiltInZoomControls(true) //是否使用WebView内置的缩放组件，由浮动在窗口上的缩放控制和手势缩放控制组成，默认false
             requireView().findViewById<WebView>(R.id.wv_epcf_webView).getSettings().setSupportZoom(true) //是否支持缩放
             requireView().findViewById<WebView>(R.id.wv_epcf_webView).getSettings()
             .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN) //告诉WebView开启页面自适应
             requireView().findViewById<WebView>(R.id.wv_epcf_webView).getSettings().setLoadWithOverviewMode(true)
             requireView().findViewById<WebView>(R.id.wv_epcf_webView).getSettings().setLoadsImagesAutomatically(true)
             // The stored token is read from SpUtil, with an empty default, and placed in the
             // page's query string.
             requireView().findViewById<WebView>(R.id.wv_epcf_webView).loadUrl(
            "https://clause.example/?tenantTag=ydzx&token=${SpUtil.getString("token","")}/#/termsupdate"
        )
             // HelloWebViewClient keeps link navigation inside this WebView.
             requireView().findViewById<WebView>(R.id.wv_epcf_webView).webViewClient = HelloWebViewClient()
             // A chrome client is needed because a plain WebView does not show JavaScript alerts.
             requireView().findViewById<WebView>(R.id.wv_epcf_webView).webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                AlertDialog.Builder(_mActivity)
                    .apply {
                        setTitle("Alert")
                        setMessage(message)
                        // result.confirm() resolves the page's alert call. The dialog cannot be
                        // cancelled, so the page always gets this confirmation.
                        setPositiveButton(android.R.string.ok ) { _, _ -> result.confirm() }
                        setCancelable(false)
                    }
                    .create()
                    .show()
                // Returning true tells the WebView this alert has been handled here.
                return true
            }
        }
        }



    }

    override fun initData() {
        // throttleFirst keeps only the first tap in each one-second window, so a quick double tap
        // finishes once or submits once.
        requireView().findViewById<View>(R.id.tv_cuf_refuse).clicks()
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
            _mActivity.finish()
        }
        requireView().findViewById<View>(R.id.tv_cuf_agree).clicks()
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
            mViewModel.submitDriverClause(version.toString())
        }
        // The agree button stays disabled until the countdown completes.
        requireView().findViewById<TextView>(R.id.tv_cuf_agree).isEnabled=false
      // intervalRange(0, 3, 1, 1) emits 0, 1 and 2 at one, two and three seconds. The label reads
      // 3s, 2s and 1s, then completes, which enables the button and sets its final text.
      mdDisposable= Flowable.intervalRange(0, 3, 1, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { aLong -> requireView().findViewById<TextView>(R.id.tv_cuf_agree).text = (3 - aLong).toString() + "s" }
            .doOnComplete {
                requireView().findViewById<TextView>(R.id.tv_cuf_agree).isEnabled=true
                requireView().findViewById<TextView>(R.id.tv_cuf_agree).text="接受"
            }
            .subscribe()
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.run {
            // Both the submit and token results are observed with this fragment as owner, so they
            // stop when it is destroyed.
            mSubmitDriverClauseSuccess.observe(this@ClauseUpdateFragment) {
                it?.let {
                    // With isBack true, success starts a token check, and checkTokenSuccess or
                    // checkTokenError finishes the flow.
                    if (isBack)
                    mViewModel.checkToken()
                    else{
                        // popTo with false keeps MainFragment and removes everything above it,
                        // including this fragment.
                        popTo(MainFragment::class.java, false)

                        LiveEventBus.get<Any>("updateUserInfo").post("2")
                    }
                    checkTokenSuccess.value = null

                }
            }
            mSubmitDriverClauseError.observe(this@ClauseUpdateFragment) {
                it?.let {
                    XToast.showCustomToast(_mActivity, it.errorMsg)
                    checkTokenError.value = null
                }
            }
            checkTokenSuccess.observe(this@ClauseUpdateFragment) {
                it?.let {
                    // These values are saved for other screens to read after MainActivity starts.
                    SpUtil.saveValue("cityId", it.cityId)
                    SpUtil.saveValue("appId", it.appId)

                    // driverId is saved only when appId is non-null, and hxzappId only when
                    // hxzAppId is non-null.
                    if (it.appId!=null)
                        SpUtil.saveValue("driverId", it.id)

                    if (it.hxzAppId!=null)
                        SpUtil.saveValue("hxzappId", it.hxzAppId)

                    SpUtil.saveValue("tenantId", it.tenantOrgId)
                    SpUtil.saveValue("tenantSubOrgId", it.tenantSubOrgId)
                    SpUtil.saveValue("vehicleId", it.vehicleId)
                    SpUtil.saveValue("driverPhone", it.driverPhone)
                    SpUtil.saveValue("reviewStatus", it.reviewStatus)
                    activity?.let {
                        val intent = Intent( activity, MainActivity::class.java)
                        startActivity(intent)
                    }
                    // Finishing the host activity removes this screen from the task after
                    // MainActivity is started.
                    _mActivity.finish()
                    checkTokenSuccess.value = null
                }
            }


            checkTokenError.observe(this@ClauseUpdateFragment) {
                it?.let {
                    // Code 110004 opens LoginActivity and finishes this activity. Any other code
                    // shows the message and clears the value, so the message is not shown again
                    // when observation restarts.
                    if (it.errorCode == 110004) {
                        activity?.let {
                            val intent = Intent( activity, LoginActivity::class.java)
                            startActivity(intent)
                        }
                        _mActivity.finish()
                    } else {
                        XToast.showCustomToast(_mActivity, it.errorMsg)
                        checkTokenError.value = null
                    }
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        mdDisposable?.dispose()
    }

    /**
     * Routes every link the page follows back into the same WebView.
     */
    private inner class HelloWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning true after loading the URL here stops the WebView from handing it to
            // another app.
            view.loadUrl(url)
            return true
        }
    }
    /**
     * Uses the same isBack branching as the observers, but skips the token check: it either opens
     * MainActivity and finishes, or pops to MainFragment and posts the update event.
     */
    private fun jumpToMainMethod() {

        if (isBack)
        {
            activity?.let {
                val intent = Intent( activity, MainActivity::class.java)
                startActivity(intent)
            }
            _mActivity.finish()
        }else{
            popTo(MainFragment::class.java, false)
            LiveEventBus.get<Any>("updateUserInfo").post("2")
        }

    }
    companion object {
        /**
         * Packs the DTO and the flag under the keys that initView reads back.
         */
        fun newInstance(info: QueryNewClauseDto,isBack: Boolean): ClauseUpdateFragment {
            val fragment = ClauseUpdateFragment()
            val bundle = Bundle()
            bundle.putSerializable("QueryNewClauseDto", info)
            bundle.putBoolean("isBack", isBack)
            fragment.arguments = bundle
            return fragment
        }
    }
}
