/*
 * Hosts a WebView that shows an invite page, with the token stored in SpUtil appended to the page
 * address. initView reads the openType argument, sets the title and builds the address. initData
 * then configures the WebView, installs the link and alert handlers, registers the script bridge
 * objects and loads the page after a short delay. Links on the page's own host stay in the
 * WebView, and other links go to an external app. Page scripts call back into
 * WechatCallbackInterface, which logs share events, moves through the fragment stack, forwards
 * titles and saves base64 images to the gallery.
 */
package com.obnevio.general_framework.ui.fragment.user

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.baidu.idl.face.platform.utils.Base64Utils
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.driver.R
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.ui.fragment.authentication.NotCertifiedFragment
import com.obnevio.general_framework.ui.fragment.flowingwater.RevenueRecordsFragment
import com.obnevio.general_framework.ui.fragment.main.MainFragment
import com.obnevio.general_framework.util.SavePictureUtils
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.general_framework.viewmodel.UserViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xzy.ui.xtoast.XToast
import com.galvolor.base.util.ToastUtil

import java.io.IOException
import java.util.concurrent.TimeUnit

import me.yokeyword.fragmentation.SupportActivity

/**
 *  WEB页/邀请好友页
 */
class InviteFriendsFragment : BaseImgFragment<UserViewModel, ViewDataBinding> (){
    /**
     * Page address built in initView; read later by the delayed load and by isPageHost to decide
     * which links stay inside the WebView.
     */
    private var URL: String? = null
    /**
     * Set from the openType argument in initView; stays empty when none was passed.
     */
    private var openType: String = ""//标记跳转类型

    companion object {
        /**
         * 跳转标记
         */
        fun newInstance(openType:String): InviteFriendsFragment {
            // The type travels in the arguments Bundle so it is restored with the fragment;
            // initView reads it back under the same key.
            val args = Bundle()
            args.putString("openType", openType)
            val fragment = InviteFriendsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutResId(): Int {
        return com.ydzx.driver.R.layout.fragment_customer_service
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarColor(com.ydzx.driver.R.color.bg_layout)
            .barColor(com.galvolor.base.R.color.white)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init();
    }

    @SuppressLint("CheckResult")
    override fun initView(savedInstanceState: Bundle?) {
        // Missing arguments or a missing key leave openType at its empty default.
        arguments?.let {
            it.getString("openType","").let {
                openType = it
            }
        }
        requireView().findViewById<TextView>(R.id.tv_common_title).text = "邀请好友成为司机 "
        // The token is read from SpUtil and is an empty string when none is stored; the address is
        // only loaded once the delayed post in initData runs.
        URL = "https://h5.example/?tenantTag=ydzx&token=" + SpUtil.getString("token","") + "/#/invite"
        // throttleFirst passes the first tap and drops further taps for one second, so a double
        // tap cannot go back twice. Back steps through WebView history first and pops the fragment
        // only when no history is left.
        requireView().findViewById<View>(R.id.ll_common_back).clicks().throttleFirst(1,TimeUnit.SECONDS).subscribe {
            if (requireView().findViewById<WebView>(R.id.webview).canGoBack()) {
                requireView().findViewById<WebView>(R.id.webview).goBack()
            } else {
                pop()
            }
        }
    }

    override fun initData() {
        requireView().findViewById<WebView>(R.id.webview).getSettings().setJavaScriptEnabled(true) // 启用JS功能
        requireView().findViewById<WebView>(R.id.webview).settings.javaScriptCanOpenWindowsAutomatically = true // 开启JS窗口
        requireView().findViewById<WebView>(R.id.webview).settings.cacheMode =
            WebSettings.LOAD_NO_CACHE // 设置缓存模式, LOAD_NO_CACHE 不使用缓存
        requireView().findViewById<WebView>(R.id.webview).settings.domStorageEnabled = true // 设置DOM Storage缓存
        requireView().findViewById<WebView>(R.id.webview).settings.builtInZoomControls = true
        requireView().findViewById<WebView>(R.id.webview).settings.setSupportZoom(true)
        requireView().findViewById<WebView>(R.id.webview).settings.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.SINGLE_COLUMN //设置网页布局类型：1、LayoutAlgorithm.NARROW_COLUMNS ：适应内容大小 2、LayoutAlgorithm.SINGLE_COLUMN:适应屏幕，内容将自动缩放
        requireView().findViewById<WebView>(R.id.webview).settings.loadWithOverviewMode = true // 缩放至屏幕的大小
        requireView().findViewById<WebView>(R.id.webview).settings.loadsImagesAutomatically = true // 支持自动加载图片
        //延迟200毫秒加载页面
        Handler().postDelayed({ view?.findViewById<WebView>(R.id.webview)?.loadUrl(URL ?: "") }, 200)
        // The delayed load posted above runs only after this method returns, so this client and
        // the chrome client below are already installed when the first page loads; view? turns the
        // post into a no-op if the view is gone by then.
        requireView().findViewById<WebView>(R.id.webview).webViewClient = HelloWebViewClient()
        requireView().findViewById<WebView>(R.id.webview).webChromeClient = object : WebChromeClient() {
            // Shows page alert() calls as a native dialog that back and outside taps cannot
            // dismiss; the script stays blocked until OK calls confirm, and returning true tells
            // the WebView not to show its own dialog.
            override fun onJsAlert(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                //弹出JS提示对话框
                val localBuilder: AlertDialog.Builder = AlertDialog.Builder(_mActivity)
                localBuilder.setTitle("Alert")
                localBuilder.setMessage(message)
                localBuilder.setPositiveButton(android.R.string.ok,
                    DialogInterface.OnClickListener { dialog, which -> result.confirm() })
                localBuilder.setCancelable(false)
                localBuilder.create().show()
                return true
            }
        }
        // The same class is exposed under several names, so a script reaches a method as
        // name.method, for example shareFriends.onShareFriend(...); each name gets its own
        // instance holding the activity.
        requireView().findViewById<WebView>(R.id.webview).addJavascriptInterface(WechatCallbackInterface(_mActivity), "shareFriends")
        requireView().findViewById<WebView>(R.id.webview).addJavascriptInterface(WechatCallbackInterface(_mActivity), "shareMoments")
        requireView().findViewById<WebView>(R.id.webview).addJavascriptInterface(WechatCallbackInterface(_mActivity), "savePicture")
        requireView().findViewById<WebView>(R.id.webview).addJavascriptInterface(WechatCallbackInterface(_mActivity), "deAuthentication")
        requireView().findViewById<WebView>(R.id.webview).addJavascriptInterface(WechatCallbackInterface(_mActivity), "goingToDrive")
        //注册closeWebview模块
        requireView().findViewById<WebView>(R.id.webview).addJavascriptInterface(RevenueRecordsFragment.JavascriptCloseInterface(_mActivity), "handleGoBack")
        requireView().findViewById<WebView>(R.id.webview).addJavascriptInterface(RevenueRecordsFragment.JavascriptCloseInterface(_mActivity), "setTitle")
    }
    //在java中注入js调用setTitle函数
    fun setTitle(title:String){
        Log.w("title","title=="+title)
        // Bridge calls arrive on a WebView background thread, so the title update is posted to the
        // UI thread; view? skips it if the fragment's view no longer exists.
        _mActivity.runOnUiThread {
            view?.findViewById<TextView>(R.id.tv_common_title)?.text = title
        }
    }
    /**
     * 在当前WebView中加载链接
     */
    private inner class HelloWebViewClient : WebViewClient() {
        /**
         * Returns true for every URL, so the WebView never navigates on its own. Same-host http(s)
         * links are loaded here, anything else goes to whichever app handles ACTION_VIEW, and if
         * no app handles it the exception is only printed.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (isPageHost(url)) {
                view.loadUrl(url)
            } else {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            return true
        }
    }

    private fun isPageHost(url: String): Boolean {
        val target = Uri.parse(url)
        val base = Uri.parse(URL ?: "")
        val scheme = target.scheme?.lowercase()
        return (scheme == "https" || scheme == "http") &&
            !base.host.isNullOrEmpty() && base.host.equals(target.host, ignoreCase = true)
    }

    /**
     * Only steps back in WebView history; when there is no history it does nothing.
     */
    fun onBackPressed() {
        if (requireView().findViewById<WebView>(R.id.webview).canGoBack()) {
            requireView().findViewById<WebView>(R.id.webview).goBack()
        }
    }

    //按返回键时,WebView显示上一页面
    fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
        }
        // Always returns false, so the back key is not consumed and other handlers still receive
        // it after the WebView has gone back.
        return false
    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {
    }

    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {
    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {
    }

    class WechatCallbackInterface(supportActivity: SupportActivity?) {
        var mActivity: SupportActivity? = null

        init {
            mActivity = supportActivity
        }

        //接收前端传参
        @JavascriptInterface
        fun onShareFriend(value: String) {
            Log.i("InviteFriendsFragment", "www---"+value)
        }
        @JavascriptInterface
        fun onShareMoments(value: String) {
            Log.i("InviteFriendsFragment", "111---"+value)
        }
        @JavascriptInterface
        fun onDeAuthentication(){
            // Pushes NotCertifiedFragment on top of the current stack.
            mActivity?.start(NotCertifiedFragment())
        }
        @JavascriptInterface
        fun OnGoingToDrive(){
            // Pops back to MainFragment; false keeps MainFragment itself on the stack.
            mActivity?.popTo(MainFragment::class.java,false)
        }
        @JavascriptInterface
        fun setTitle(title:String){
            // Finds the InviteFriendsFragment in the activity's stack and forwards the title to
            // it; if no such fragment is found, the call is ignored.
            mActivity?.findFragment(InviteFriendsFragment::class.java)?.setTitle(title)
        }

        @JavascriptInterface
        fun onSavePicture(value: String) {
            Log.i("InviteFriendsFragment", "33333---"+value)
            // Permission requests need the UI thread, so the whole flow is moved there; an empty
            // value skips everything.
            mActivity?.runOnUiThread {
                if (value != ""){
                    //检查读写权限
                    val rxPermissions = RxPermissions(mActivity!!)
                    // requestEach emits one result per permission. A grant saves the image, a
                    // permanent denial sends the user to settings, and a plain denial that can
                    // still be asked again falls through the when and does nothing.
                    rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe{
                            when {
                                //授权成功
                                it.granted -> {
                                    // Saving happens only while external storage is mounted;
                                    // otherwise the grant is ignored without any message.
                                    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                                        //开启子线程
                                        Thread {
                                            // Decoding and writing run on a new thread to keep
                                            // them off the UI thread, and the toast is posted back
                                            // to it. Only IOException is caught. The file name is
                                            // the current millisecond count plus share, for
                                            // example 12345share.
                                            try {
                                                //base64转bitmap
                                                val base64ToBitmap = base64ToBitmap(value)
                                                //存入相册
                                                SavePictureUtils.saveToDcim(
                                                        base64ToBitmap,
                                                        (System.currentTimeMillis().toString() + "share").toString(),
                                                        mActivity as Context?
                                                    )
                                                //释放内存
                                                base64ToBitmap?.recycle()
                                                mActivity?.runOnUiThread {
                                                    ToastUtil.show("保存成功，请前往相册查看")
                                                }
                                            } catch (e: IOException) {
                                                e.printStackTrace()
                                            }
                                        }.start()
                                    }
                                }
                                //拒绝且勾选了不再询问，提示用户并跳到系统设置页
                                !it.shouldShowRequestPermissionRationale -> {
                                    XToast.showCustomToast(mActivity!!,"保存图片需要用户打开读写权限")
                                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    // Opens the system details page for the package named here,
                                    // where the storage permission can be switched on.
                                    val uri = Uri.fromParts("package", "com.ydzx.driver", null)
                                    intent.data = uri
                                    //页面跳到系统设置
                                    mActivity?.startActivity(intent)
                                }
                            }
                        }
                }
            }
        }

        /**
         * Decodes the base64 text to bytes, then the bytes to a bitmap; BitmapFactory returns null
         * when the bytes are not a supported image.
         */
        fun base64ToBitmap(base64Data: String): Bitmap? {
            var bytes : ByteArray = Base64Utils.decode(base64Data, 2)
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }

    }

}
