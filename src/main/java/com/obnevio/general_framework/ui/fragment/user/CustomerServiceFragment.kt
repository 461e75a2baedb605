/*
 * Shows one of many web pages in a WebView, chosen by the openType string that newInstance puts in
 * the arguments. initView maps openType to a toolbar title, optional toolbar actions and the URL
 * field, which is usually a fixed web address carrying the saved login token. initData then sets
 * up the WebView, loads URL and installs handlers for JS alerts, file picking, non-web schemes and
 * phone calls, plus two JavaScript bridges. An image pick goes from onShowFileChooser through
 * startActivityForResult to onActivityResult, which answers the stored callback once. The fleet
 * popup starts a view-model query whose result, observed in startObserve, can close the page.
 */
package com.obnevio.general_framework.ui.fragment.user

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity

import com.baidu.idl.face.platform.utils.Base64Utils
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.ui.dialog.FleetPopup
import com.obnevio.general_framework.ui.fragment.authentication.NotCertifiedFragment
import com.obnevio.general_framework.ui.fragment.flowingwater.RevenueRecordsFragment
import com.obnevio.general_framework.ui.fragment.main.MainFragment
import com.obnevio.general_framework.util.AppVersionUtil
import com.obnevio.general_framework.util.SavePictureUtils
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.general_framework.viewmodel.UserViewModel
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xzy.ui.xtoast.XToast
import com.ydzx.driver.R

import java.io.IOException
import java.util.concurrent.TimeUnit

import me.yokeyword.fragmentation.SupportActivity

/**
 * Describe:帮助中心&&出行服务
 *
 */
class CustomerServiceFragment : BaseImgFragment<UserViewModel, ViewDataBinding>() {

    /**
     * Set by initView and read by initData, so initView must run first. It stays null only if the
     * chosen branch reads a stored host that is missing, which is why initData falls back to an
     * empty string.
     */
    private var URL: String? = null
    /**
     * Single-Uri file chooser callback. It is answered and cleared in onActivityResult when no
     * array callback is pending.
     */
    private var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Callback that onShowFileChooser stores while the image picker is open. It is answered
     * exactly once and then set to null, so a later result cannot reach a stale callback.
     */
    private var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null
    /**
     * Request code that ties the picker started in openImageChooserActivity to its result in
     * onActivityResult.
     */
    private val FILE_CHOOSER_RESULT_CODE = 10000
    /**
     * Read from the arguments in initView to pick the page. onDestroy checks it again so it can
     * undo the float-window change made for "hhfordidi".
     */
    private var openType: String = ""
    /**
     * Optional address from the arguments. The "customer_service", "in_cash", "jump_to_micro" and
     * fallback branches build URL from it.
     */
    private var link: String? = ""

    /**
     * Factory overloads. They differ only in which extra keys they put in the arguments Bundle
     * that initView reads back.
     */
    companion object {
        /**
         * @param openType 页面类型, fleet为司机车队, fleet_leader为车队队长
         */
        fun newInstance(openType: String): CustomerServiceFragment {
            // Used for pages that need only openType. The fleet popup also uses it to open the
            // "fleet_qrcode", "fleet_siguan" and "fleetawardp" pages on top of this one.
            val fragment = CustomerServiceFragment()
            val bundle = Bundle()
            bundle.putString("openType", openType)
            fragment.arguments = bundle
            return fragment
        }

        fun newInstance(openType: String, link: String): CustomerServiceFragment {
            val fragment = CustomerServiceFragment()
            val bundle = Bundle()
            bundle.putString("openType", openType)
            // Stored under "link". initView falls back to an empty string when this overload was
            // not used.
            bundle.putString("link", link)
            fragment.arguments = bundle
            return fragment
        }

        fun newInstance(openType: String, type: Int, orderId: String): CustomerServiceFragment {
            val fragment = CustomerServiceFragment()
            val bundle = Bundle()
            bundle.putString("openType", openType)
            // Only orderId is written to the arguments. The "income" branch puts it into the query
            // string, and the "carRental" branch uses it as the page address itself.
            bundle.putString("orderId", orderId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_customer_service
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        //设置共同沉浸式样式
        ImmersionBar.with(this)
            .statusBarColor(R.color.bg_layout)
            .barColor(com.galvolor.base.R.color.white)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // When arguments are absent, openType stays empty, so control reaches the final else
        // branch.
        arguments?.let {
            openType = it.getString("openType", "")
            link = it.getString("link", "")
        }
        // Each branch sets the title and URL. The hash route after the token picks the page inside
        // the same web app, for example openType "help" ends the address with "#/help".
        if (openType == "help") {
            requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "帮助中心"
            URL = "https://h5.example/?tenantTag=ydzx&token=${SpUtil.getString("token", "")}/#/help"
        } else if (openType == "service") {
            requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "出行服务协议"
            URL = "https://h5.example/?tenantTag=ydzx&token=${SpUtil.getString("token", "")}/#/service"
        } else if (openType == "privacytext") {
            requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "隐私协议 "
            URL =
                "https://h5.example/?tenantTag=ydzx&token=${SpUtil.getString("token", "")}/#/privacytext"
        } else if (openType == "getcash") {
            requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "领取现金 "
            URL =
                "https://h5.example/?tenantTag=ydzx&token=${SpUtil.getString("token", "")}/#/getcash"
        } else if (openType == "invite") {
            requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "邀请司机 "
            URL =
                "https://h5.example/?tenantTag=ydzx&token=${SpUtil.getString("token", "")}/#/invite"
        } else if (openType == "withdrawalrules") {
            requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "提现规则 "
            URL =
                "https://h5.example/?tenantTag=ydzx&token=${SpUtil.getString("token", "")}/#/withdrawalrules"
        } else if (openType == "dmearn") {
            requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "今日、本月入账 "
            URL =
                "https://h5.example/?tenantTag=ydzx&token=${SpUtil.getString("token", "")}/#/dmearn"
        } else if (openType == "eventdes") {
            requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "活动任务说明"
            URL = "https://h5.example/?tenantTag=ydzx&token=${SpUtil.getString("token", "")}/#/eventdes"
        } else if (openType == "commitment") {
            requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "防疫承诺书"
            URL = "https://h5.example/?tenantTag=ydzx&token=${SpUtil.getString("token", "")}/#/commitment"
        } else if (openType == "termsupdate") {
            requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "条款更新"
            URL =
                "https://h5.example/?tenantTag=ydzx&token=${SpUtil.getString("token", "")}/#/termsupdate"
        } else if (openType == "privacy") {
            requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "服务条款"
            URL = "https://h5.example/?tenantTag=ydzx&token=${SpUtil.getString("token", "")}/#/privacy"
        } else if (openType == "user_share") {
            requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "个人信息共享说明"
            URL = "https://h5.example/?tenantTag=ydzx&token=${SpUtil.getString("token", "")}/#/informationSharing"
        } else if (openType == "hhfordidi") {
            requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "安全中心"
            // Hides MainFragment's floating window while this page is open. onDestroy shows it
            // again, so both steps must stay paired.
            val nvFragment = findFragment(MainFragment::class.java)
            nvFragment?.floatWindow?.hideFloatWindow()
            URL = "https://h5.example/?tenantTag=ydzx&token=${SpUtil.getString("token", "")}/#/hhfordidi"
        } else if (openType == "fleet") {//跟踪选择车队
            requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "我的车队"
            // Shows the toolbar's right icon, which opens a menu of fleet actions.
            requireView().findViewById<ImageView>(com.obnevio.driver.R.id.iv_common_right).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(com.obnevio.driver.R.id.iv_common_right).setImageResource(R.drawable.common_title_right_gd)
            URL = "https://h5.example/?tenantTag=ydzx&token=${SpUtil.getString("token", "")}/#/myfleet"
            // throttleFirst lets only the first tap within one second through, so a quick double
            // tap does not open two popups.
            requireView().findViewById<View>(com.obnevio.driver.R.id.iv_common_right).clicks().throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    //选择显示弹层...
                    val fleetPopup = FleetPopup(this.context)
                    fleetPopup.setBackgroundColor(Color.TRANSPARENT).showPopupWindow(requireView().findViewById<View>(com.obnevio.driver.R.id.iv_common_right))
                    val drawable1 = resources.getDrawable(R.drawable.fleet_qrcode_img)
                    fleetPopup.qrTextView.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null)
                    fleetPopup.qrTextView.setOnClickListener {
                        fleetPopup.dismiss()
                        // Opens a second instance of this fragment on top of the current one,
                        // showing the fleet QR code page.
                        start(newInstance("fleet_qrcode"))
                    }
                    val drawable2 = resources.getDrawable(R.drawable.fleet_mycd_img)
                    fleetPopup.outTextView.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null)
                    //我要脱离车队
                    fleetPopup.outTextView.setOnClickListener {
                        //fleet退出车队
                        fleetPopup.dismiss()
                        // Asks the view model for fleet information. startObserve shows the
                        // success or error result and closes this page when the status is "0".
                        mViewModel.getQueryFleetInfoUsingGET()
                    }
                }
        } else if (openType == "fleet_leader") {//车队队长选择车队
            requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "我的车队"
            requireView().findViewById<ImageView>(com.obnevio.driver.R.id.iv_common_right).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(com.obnevio.driver.R.id.iv_common_right).setImageResource(R.drawable.common_title_right_gd)
            URL = "https://h5.example/?tenantTag=ydzx&token=${SpUtil.getString("token", "")}/#/fleetleader"
            // Same throttled popup as the "fleet" branch, but with the two entries relabelled and
            // pointed at the leader pages.
            requireView().findViewById<View>(com.obnevio.driver.R.id.iv_common_right).clicks().throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    //选择显示弹层...
                    val fleetPopup = FleetPopup(this.context)
                    fleetPopup.setBackgroundColor(Color.TRANSPARENT).showPopupWindow(requireView().findViewById<View>(com.obnevio.driver.R.id.iv_common_right))
                    val drawable1 = resources.getDrawable(R.drawable.fleet_sg_img)
                    fleetPopup.qrTextView.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null)
                    fleetPopup.qrTextView.text = "司管信息"
                    fleetPopup.qrTextView.setOnClickListener {
                        fleetPopup.dismiss()
                        start(newInstance("fleet_siguan"))
                    }
                    val drawable2 = resources.getDrawable(R.drawable.fleet_jl_img)
                    fleetPopup.outTextView.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null)
                    fleetPopup.outTextView.text = "车队奖励"
                    fleetPopup.outTextView.setOnClickListener {
                        fleetPopup.dismiss()
                        start(newInstance("fleetawardp"))
                    }
                }
        } else if (openType == "fleet_siguan") {//司机查看/司管查看
            requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "司管信息"
            requireView().findViewById<ImageView>(com.obnevio.driver.R.id.iv_common_right).visibility = View.GONE
            URL = "https://h5.example/?tenantTag=ydzx&token=${SpUtil.getString("token", "")}/#/fleetmanage"
        } else if (openType == "fleet_qrcode") {//我的车队二维码
            requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "车队群信息"
            requireView().findViewById<ImageView>(com.obnevio.driver.R.id.iv_common_right).visibility = View.GONE
            URL = "https://h5.example/?tenantTag=ydzx&token=${SpUtil.getString("token", "")}/#/fleetqrcode"
        } else if (openType == "fleetawardp") {//车队队长奖励
            requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "车队奖励"
            requireView().findViewById<ImageView>(com.obnevio.driver.R.id.iv_common_right).visibility = View.GONE
            URL = "https://h5.example/?tenantTag=ydzx&token=${SpUtil.getString("token", "")}/#/fleetawardp"
        } else if (openType == "customer_service") {//在线客服
            // Falls back to the customer-service address saved in preferences when no link was
            // passed.
            if (link == "" || link == null) {
                link =
                    SpUtil.getString("wisdomToothCustomerServiceLink", "")
            }
            requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "在线客服"
            requireView().findViewById<ImageView>(com.obnevio.driver.R.id.iv_common_right).visibility = View.GONE
            // Appends the driver's identity and app version as query parameters, so link must
            // already contain a query string. For example, link "…?a=1" with driverId 42 gives
            // "…?a=1&partnerid=42&uname=…&remark=…". A missing driverId gives partnerid=0.
            URL = link + "&partnerid=" + SpUtil.getInt(
                "driverId",
                0
            ) + "&uname=DemoGo" + SpUtil.getString("driverName", "") + "&remark=版本号:" +
                    AppVersionUtil.getAppVersionName(requireContext())
        } else if (openType == "epidemic") {
            requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "防疫监测"
            // Hides the whole title bar, so the page gets the full height and the back button in
            // the bar is not shown.
            requireView().findViewById<View>(com.obnevio.driver.R.id.include_csf_title).visibility = View.GONE
            URL = "https://h5.example/?tenantTag=ydzx&token=${SpUtil.getString("token", "")}/#/gvc"
        } else if (openType == "zuche") {
            requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "DemoAuto"
            requireView().findViewById<View>(com.obnevio.driver.R.id.include_csf_title).visibility = View.GONE
            // The address comes straight from a stored host, with no token appended.
            URL = SpUtil.getString("bzHost")
        } else if (openType == "class") {
            requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "DemoGo课堂"
            requireView().findViewById<View>(com.obnevio.driver.R.id.include_csf_title).visibility = View.VISIBLE
            URL = SpUtil.getString("classroomHost")
        } else if (openType == "income") {
            requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "收入明细"
            requireView().findViewById<ImageView>(com.obnevio.driver.R.id.iv_common_right).visibility = View.GONE
            val orderId = arguments?.getString("orderId", "")
            URL = "https://h5.example/?tenantTag=ydzx&token=${SpUtil.getString("token", "")}&orderId=${orderId}/#/income"
        } else if (openType == "carRental") {//租车消息
            requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = ""
            requireView().findViewById<ImageView>(com.obnevio.driver.R.id.iv_common_right).visibility = View.GONE
            // The "orderId" argument carries a full page address here, and the token is added as
            // one more query parameter.
            val homePageUrl=arguments?.getString("orderId", "")
            URL =  "${homePageUrl}&token=${SpUtil.getString("token", "")}"
        } else if (openType == "jumpToFreeCard") {//跳转到免佣卡界面
            requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "免佣卡"
            URL =
                "https://h5.example/?tenantTag=ydzx&token=${SpUtil.getString("token", "")}/#/freeCommissionCard"
        } else if (openType == "reOrderDes") {//跳转到预约单说明页面
            requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "预约单说明"
            URL =
                "https://h5.example/?tenantTag=ydzx&token=${SpUtil.getString("token", "")}/#/reOrderDes"
        } else if (openType == "in_cash") {//入账页面
            // "in_cash" and "jump_to_micro" load link exactly as given.
            URL =link
        } else if (openType == "jump_to_micro") {//跳转到车圈
            URL = link
        } else {
            // Any other openType treats link as a bare address and adds the token as its first
            // query parameter.
            URL = "${link}?token=${SpUtil.getString("token", "")}"
        }
        // Closes this page. The one-second throttle stops a double tap from popping two fragments.
        requireView().findViewById<View>(com.obnevio.driver.R.id.ll_common_back).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                pop()
            }
    }

    override fun initData() {
        // JavaScript and DOM storage are needed for the web app's routing and for the bridges
        // added below. LOAD_NO_CACHE fetches every page fresh.
        requireView().findViewById<WebView>(com.obnevio.driver.R.id.webview).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(com.obnevio.driver.R.id.webview).settings.javaScriptCanOpenWindowsAutomatically = true
        requireView().findViewById<WebView>(com.obnevio.driver.R.id.webview).settings.cacheMode = WebSettings.LOAD_NO_CACHE
        requireView().findViewById<WebView>(com.obnevio.driver.R.id.webview).settings.domStorageEnabled = true
        requireView().findViewById<WebView>(com.obnevio.driver.R.id.webview).settings.builtInZoomControls = true
        requireView().findViewById<WebView>(com.obnevio.driver.R.id.webview).settings.setSupportZoom(true)
        // Lets the WebView read file URLs.
        requireView().findViewById<WebView>(com.obnevio.driver.R.id.webview).settings.allowFileAccess = true
        requireView().findViewById<WebView>(com.obnevio.driver.R.id.webview).settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        requireView().findViewById<WebView>(com.obnevio.driver.R.id.webview).settings.loadWithOverviewMode = true
        requireView().findViewById<WebView>(com.obnevio.driver.R.id.webview).settings.loadsImagesAutomatically = true
        // An empty string is used when URL is null so loadUrl always receives a non-null value.
        requireView().findViewById<WebView>(com.obnevio.driver.R.id.webview).loadUrl(URL ?: "")
        requireView().findViewById<WebView>(com.obnevio.driver.R.id.webview).webViewClient = HelloWebViewClient()
        requireView().findViewById<WebView>(com.obnevio.driver.R.id.webview).webChromeClient =
            object : WebChromeClient() {
                // Shows JavaScript alert() in a native dialog. Returning true tells the WebView
                // the alert was handled. The dialog cannot be cancelled, so result.confirm()
                // always runs from the OK button and the script continues.
                override fun onJsAlert(
                    view: WebView,
                    url: String,
                    message: String,
                    result: JsResult
                ): Boolean {
                    val b = AlertDialog.Builder(_mActivity)
                    b.setTitle("Alert")
                    b.setMessage(message)
                    b.setPositiveButton(
                        android.R.string.ok
                    ) { dialog, which -> result.confirm() }
                    b.setCancelable(false)
                    b.create().show()
                    return true
                }

                // Stores the callback and opens the system picker. Returning true means the app
                // will answer the callback later, in onActivityResult.
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    uploadMessageAboveL = filePathCallback
                    openImageChooserActivity()
                    return true
                }
            }

        // This client replaces any earlier webViewClient, so its rules decide how navigation is
        // handled.
        requireView().findViewById<WebView>(com.obnevio.driver.R.id.webview).webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A null request, or an http or https address, returns false so the WebView loads
                // the page itself.
                request ?: return false
                val scheme = request.url.scheme
                if (scheme == "http" || scheme == "https") return false
                // tel: links go to HelloWebViewClient's call logic. A null view makes the method
                // return false.
                if (scheme == "tel") return HelloWebViewClient().shouldOverrideUrlLoading(view ?: return false, request.url.toString())
                // Any other scheme is handed to the system as ACTION_VIEW, and this page is then
                // popped. If startActivity throws, for example because no app handles the scheme,
                // the method returns false and the fragment stays open.
                return try {
                    val intent = Intent(Intent.ACTION_VIEW, request.url)
                    startActivity(intent) //系统进行拦截调起
                    //重点：关闭本界面
                    this@CustomerServiceFragment.pop()
                    true
                } catch (e: Exception) {
                    false
                }
            }
        }
        // Pages can call these objects as window.savePicture and window.handleGoBack. Only methods
        // marked @JavascriptInterface in those classes can be reached from JavaScript.
        requireView().findViewById<WebView>(com.obnevio.driver.R.id.webview).addJavascriptInterface(
            InviteFriendsFragment.WechatCallbackInterface(_mActivity),
            "savePicture"
        )
        requireView().findViewById<WebView>(com.obnevio.driver.R.id.webview).addJavascriptInterface(
            RevenueRecordsFragment.JavascriptCloseInterface(_mActivity),
            "handleGoBack"
        )
    }

    private inner class HelloWebViewClient : WebViewClient() {
        /**
         * Always returns true: a tel link becomes a call or a permission request, and any other
         * address is loaded into the same view.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.contains("tel")) {//发起拨打电话
                //截取电话
                val uri = Uri.parse(url.substring(url.lastIndexOf("/") + 1))
                val intent = Intent(Intent.ACTION_CALL, uri)
                // ACTION_CALL needs CALL_PHONE. Without it, this path only asks for the permission
                // with request code 1 and does not start the call.
                if (ActivityCompat.checkSelfPermission(
                        _mActivity,
                        Manifest.permission.CALL_PHONE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    startActivity(intent)
                } else {
                    ActivityCompat.requestPermissions(
                        _mActivity,
                        arrayOf(Manifest.permission.CALL_PHONE),
                        1
                    )
                }
            } else {
                view.loadUrl(url)
            }
            return true
        }
    }

    /**
     * Methods called from page JavaScript. They hold the activity so they can navigate, ask for
     * permissions and show toasts, and they do nothing when the activity is null.
     */
    class WechatCallbackInterface(_mActivity: SupportActivity?) {
        var mActivity = _mActivity

        @JavascriptInterface
        fun onShareFriend(value: String) {
            Log.i("InviteFriendsFragment", "www---$value");
        }

        @JavascriptInterface
        fun onShareMoments(value: String) {
            Log.i("InviteFriendsFragment", "111---$value");
        }

        //重新认证
        @JavascriptInterface
        fun onDeAuthentication() {
            // Starts NotCertifiedFragment on the activity's fragment stack.
            mActivity?.start(NotCertifiedFragment())
        }

        //跳转到司机首页
        @JavascriptInterface
        fun OnGoingToDrive() {
            // Pops back to MainFragment. The false argument keeps MainFragment itself on the
            // stack.
            mActivity?.popTo(MainFragment::class.java, false)
        }

        @JavascriptInterface
        fun onSavePicture(value: String) {
            Log.i("InviteFriendsFragment", "33333---$value");
            // JavaScript bridge calls arrive off the main thread, so the permission request and
            // its UI work are moved to the UI thread. An empty value does nothing.
            mActivity?.runOnUiThread {
                if (value != "") {
                    val rxPermissions = RxPermissions(mActivity as FragmentActivity)
                    rxPermissions
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe { permission: Permission ->
                            if (permission.granted) {
                                // Saving happens only when external storage is mounted. Decoding
                                // and writing run on a new thread so a large image does not block
                                // the UI.
                                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                                    Thread(Runnable {
                                        try {
                                            // A string that does not decode to an image gives a
                                            // null bitmap, which is passed on unchanged. recycle()
                                            // then runs only on a real bitmap.
                                            val bitmap: Bitmap? = base64ToBitmap(value)
                                            SavePictureUtils.saveToDcim(
                                                bitmap,
                                                "${System.currentTimeMillis()}share",
                                                mActivity
                                            )
                                            bitmap?.recycle()
                                        } catch (e: IOException) {
                                            e.printStackTrace()
                                        }
                                    }).start()
                                }
                            } else if (!permission.shouldShowRequestPermissionRationale) {
                                val intent = Intent()
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                intent.data = Uri.fromParts(
                                    "package",
                                    "com.ydzx.driver", null
                                )
                                mActivity?.startActivity(intent)
                                XToast.showCustomToast(mActivity!!, "保存图片需要用户打开读写权限")
                            }
                        }
                }
            }
        }

        /**
         * Decodes the Base64 text using flag value 2, then builds a Bitmap from the bytes.
         * BitmapFactory returns null when the bytes are not a valid image.
         */
        fun base64ToBitmap(base64Data: String): Bitmap? {
            val bytes: ByteArray = Base64Utils.decode(base64Data, 2)
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }
    }

    /**
     * 监听返回键
     */
    fun onBackPressed() {
        // Goes back in the WebView's own history when possible. On the first page it does nothing,
        // so the fragment is not closed here.
        if (requireView().findViewById<WebView>(com.obnevio.driver.R.id.webview).canGoBack()) {
            requireView().findViewById<WebView>(com.obnevio.driver.R.id.webview).goBack()// goBack()表示返回WebView的上一页面
        }
    }

    /**
     * 监听返回键
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Always returns false, so the back key is never marked as consumed. Callers can still run
        // their own back handling after the WebView steps back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 按了返回键时让WebView回退，事件不消费
            onBackPressed()
        }
        return false
    }


    override fun startObserve() {
        super.startObserve()
        //fleet退出车队
        mViewModel.mOutFleetSuccess.observe(this) {
            dismissLoading()
            if (it != null) {
                if (it == "0") {
                    pop()
                    Toast.makeText(context, "退出成功", Toast.LENGTH_SHORT).show()
                }
            }
        }
        mViewModel.mOutFleetError.observe(this) {
            dismissLoading()
            // Shows the server's error text, if any, after hiding the loading indicator.
            if (it != null) Toast.makeText(context, it.errorMsg, Toast.LENGTH_SHORT).show()

        }
    }

    private fun openImageChooserActivity() {
        // GET_CONTENT with CATEGORY_OPENABLE limits the picker to images whose content can be
        // opened as a stream.
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "image/*"
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // Returns early when no chooser callback is waiting, such as after a result has
            // already been handled.
            if (null == uploadMessage && null == uploadMessageAboveL) return
            // A cancel or an empty result becomes null, which tells the single-Uri callback that
            // nothing was chosen.
            val result = if (data == null || resultCode != Activity.RESULT_OK) null else data.data
            // The array callback takes priority. The single-Uri callback is used only when it
            // alone is pending.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data)
            } else if (uploadMessage != null) {
                uploadMessage?.onReceiveValue(result)
                uploadMessage = null
            }
        }
    }

    private fun onActivityResultAboveL(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return
        // Stays null on cancel or missing data. The callback then gets null, so the page is still
        // answered and the chooser can be opened again.
        var results: Array<Uri>? = null
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                val dataString = intent.dataString
                val clipData = intent.clipData
                if (clipData != null) {
                    // A multi-select result fills the array from the clip items, for example three
                    // picked images give three Uris.
                    results = Array(clipData.itemCount) { i ->
                        val item = clipData.getItemAt(i)
                        item.uri
                    }
                }
                // When the intent also has a data string, it replaces the clip array with a
                // one-element array.
                if (dataString != null)
                    results = arrayOf(Uri.parse(dataString))
            }
        }
        uploadMessageAboveL?.onReceiveValue(results)
        // Clearing the callback ensures it is answered only once.
        uploadMessageAboveL = null
    }


    override fun onDestroy() {
        super.onDestroy()
        // Shows again the floating window that initView hid for the same openType.
        if (openType == "hhfordidi") {
            val nvFragment = findFragment(MainFragment::class.java)
            nvFragment?.floatWindow?.showFloatWindow()
        }
    }


    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {

    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {

    }

    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {

    }
}
