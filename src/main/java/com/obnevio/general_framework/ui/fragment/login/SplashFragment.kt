/*
 * Splash screen that gates app startup and then routes the driver to login, certification or the
 * main screen. On first launch, a membership-code dialog must be confirmed before anything else
 * runs, and that confirmation is remembered in SpUtil. Startup then initializes the third-party
 * SDKs and asks the view model for the app version. The version result chooses between the clause
 * update screen, an update dialog and a token check. A successful token check stores the driver
 * profile and fetches certificate status, which picks the next activity. Handled LiveData values
 * are set back to null so the same result is not acted on twice.
 */
package com.obnevio.general_framework.ui.fragment.login

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.databinding.ViewDataBinding

import cn.jpush.android.api.JPushInterface

import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.App
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.VersionBean
import com.obnevio.general_framework.ui.activity.CertificateActivity
import com.obnevio.general_framework.ui.activity.LoginActivity
import com.obnevio.general_framework.ui.activity.MainActivity
import com.obnevio.general_framework.ui.dialog.MembershipCodeDialog
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.general_framework.util.checkedAndroid_Q
import com.obnevio.general_framework.viewmodel.LoginViewModel
import com.nordenex.hitchride.manager.HitchRideInitManager
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.navix.api.NavigatorConfig
import com.tencent.navix.api.NavigatorZygote
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer
import com.xzy.ui.xtoast.XToast
import com.ydzx.driver.R
import com.galvolor.base.util.MachineUtil

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_splash.*

import listener.OnBtnClickListener
import listener.OnInitUiListener

import me.jessyan.autosize.utils.LogUtils

import model.UiConfig
import model.UpdateConfig

import update.UpdateAppUtils

/**
 * Uses LoginViewModel for all network steps: initView starts the startup chain, and initData
 * registers the observers that receive each asynchronous result.
 */
class SplashFragment : BaseImgFragment<LoginViewModel, ViewDataBinding>() {

    companion object {
        fun newInstance() = SplashFragment()
    }

    /**
     * Tallies for the pre-Q permission path: granted results, results denied with "don't ask
     * again", and results denied but still askable. setPermissions resets all three before each
     * request.
     */
    private var permissionCount = 0
    private var rationaleCount = 0
    private var shouldShowRequestPermissionRationale = 0
    /**
     * Collects each emitted Permission so the pre-Q path can tell when every requested name has
     * reported.
     */
    private val permissionList = ArrayList<Permission>()
    /**
     * Recreated on every setPermissions call, bound to this fragment.
     */
    private var rxPermissions: RxPermissions? = null
    override fun getLayoutResId(): Int {
        return R.layout.activity_splash
    }

    /**
     * Upload callbacks from the base class; this screen does nothing with any of them.
     */
    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {

    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {
    }

    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {
    }

    /**
     * The boolean "Member_Ship_Code" defaults to false, so the dialog appears until the user taps
     * tv_mcd_know once. Tapping tv_mcd_cancel closes the host activity without initializing any
     * SDK. Later launches skip the dialog and go straight to SDK init and the version request.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if(!SpUtil.getBoolean("Member_Ship_Code",false)){
            val memberShipCodeDialog = MembershipCodeDialog(_mActivity)
            memberShipCodeDialog.show()
            memberShipCodeDialog.setOnclickListener {
                if (it.id == R.id.tv_mcd_know) {
                    memberShipCodeDialog.dismiss()
                    SpUtil.saveValue("Member_Ship_Code", true)
                    // The version request goes out before SDK init on this path, but its answer
                    // only arrives later through the appVersionSuccess and appVersionError
                    // observers.
                    judgeIsCheckPermission()
                    initThirdPart()
                } else if (it.id == R.id.tv_mcd_cancel) {
                    _mActivity.finish()
                }
            }
        }else{
            initThirdPart()
            judgeIsCheckPermission()
        }
    }

    /**
     * 初始化init 和配置
     */
    private fun initThirdPart() {
        /** bugly */
        CrashReport.initCrashReport(App.CONTEXT, "BUGLY_APP_ID", false)

        /** 腾讯地图sdk 和算路sdk*/
        initTencentMap()

        /** 极光推送 */
        JPushInterface.setDebugMode(true)
        // Uses the fragment's context, while the map and navigation SDKs below are given the host
        // activity.
        JPushInterface.init(this.context)
        /** 顺路拼车sdk */
        HitchRideInitManager.instance.init()

        /** 微信注册 */
        regToWx()

        LogUtils.d("JPUSH_ID" + JPushInterface.getRegistrationID(this.context))
    }

    /**
     * 腾讯地图sdk 和算路sdk
     */
    fun initTencentMap() {
        // Privacy consent is flagged before start is called, and the navigation config below also
        // declares consent before its own init and start.
        TencentMapInitializer.setAgreePrivacy(_mActivity, true)
        TencentMapInitializer.start(_mActivity)
        // The navigator is configured with the device brand and MachineUtil's device id, then
        // started on the same activity.
        NavigatorZygote.with(_mActivity)
            .init(
                NavigatorConfig.builder()
                    .setUserAgreedPrivacy(true)
                    .setDeviceModel(Build.BRAND)
                    .setDeviceId(MachineUtil.getDeviceId())
                    .build()
            )
        NavigatorZygote.with(_mActivity).start()
    }


    /**
     * Created once per regToWx call and kept for the fragment's lifetime.
     */
    private var api: IWXAPI? = null
    /**
     * 微信注册
     */
    private fun regToWx() {
        // The app id passed at creation is the same one registered on the next line.
        api = WXAPIFactory.createWXAPI(requireActivity(), "WX_APP_ID", true)
        api!!.registerApp("WX_APP_ID")
    }

    /**
     * Only requests the app version; every later step is driven by the observers in initData.
     */
    private fun judgeIsCheckPermission() {
        //获取版本号 检查版本更新
        mViewModel.getAppVersion()
    }


    override fun initData() {
        // throttleFirst lets one tap through per second. For example, taps at 0 ms and 400 ms send
        // one version request, while a third tap at 1200 ms sends another.
        tv_sa_skip.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            judgeIsCheckPermission()
        }

        // Persists the driver profile fields, then asks for certificate status, whose answer
        // arrives in mHomeCertificateSuccess.
        mViewModel.checkTokenSuccess.observe(_mActivity) {
            it?.let { it2 ->
                SpUtil.saveValue("cityId", it2.cityId)
                // appId and hxzAppId are written only when non-null, so a missing field keeps the
                // previously stored value.
                if (it2.appId != null) {
                    SpUtil.saveValue("appId", it2.appId)
                }
                if (it2.hxzAppId != null) {
                    SpUtil.saveValue("hxzappId", it2.hxzAppId)
                }
                SpUtil.saveValue("driverId", it2.id)
                SpUtil.saveValue("driverName", it2.driverName)
                SpUtil.saveValue("tenantId", it2.tenantOrgId)
                SpUtil.saveValue("tenantSubOrgId", it2.tenantSubOrgId)
                SpUtil.saveValue("vehicleId", it2.vehicleId)
                SpUtil.saveValue("driverPhone", it2.driverPhone)
                SpUtil.saveValue("driverName", it2.driverName)
                SpUtil.saveValue("reviewStatus", it2.reviewStatus)

                mViewModel.getHomeCertificate()
            }
        }
        // Error code 110004 sends the user to LoginActivity and finishes the splash. Any other
        // code shows a toast and clears the value so it is not shown again. A null errorCode does
        // nothing.
        mViewModel.checkTokenError.observe(_mActivity) {
            it?.let { it2 ->
                it2.errorCode?.let { it3 ->
                    if (it3 == 110004) {
                        activity?.let { it4 ->
                            startActivity(Intent(it4, LoginActivity::class.java))
                        }
                        _mActivity.finish()
                    } else {
                        XToast.showCustomToast(_mActivity, it2.errorMsg)
                        mViewModel.checkTokenError.value = null
                    }
                }
            }
        }
        // A failed version check does not block startup; it continues with the token check and
        // then clears the error.
        mViewModel.appVersionError.observe(_mActivity) {
            it?.let {
                mViewModel.checkToken()
                mViewModel.appVersionError.value = null
            }
        }
        // A pending clause (queryNewClauseDto) takes priority over any update. Without one,
        // version info whose appFilename is empty means there is no package to offer, so the token
        // check runs directly.
        mViewModel.appVersionSuccess.observe(_mActivity) {
            it?.let { it2 ->

                if (it2.queryNewClauseDto != null) {
                    val newClauseDto = it2.queryNewClauseDto
                    start(
                        ClauseUpdateFragment.newInstance(
                            newClauseDto, true
                        )
                    )
                } else {
                    // If appVersionInfo is null, this test fails and the code falls through to the
                    // null branch below, which also runs the token check.
                    if (it2.appVersionInfo != null && TextUtils.isEmpty(it2.appVersionInfo.appFilename)) {
                        mViewModel.checkToken()
                    } else {
                        if (it2.appVersionInfo != null) {
                            // For an optional update with remindMode 1, the dialog is shown once
                            // per version name. For example, stored "" leads to saving 2.1 and
                            // showing the dialog; stored 2.1 with server 2.1 skips it; server 2.2
                            // shows the dialog again and stores 2.2.
                            if (it2.appVersionInfo.isForceUpgrade() == 0 && it2.appVersionInfo.remindMode == 1) {
                                if (TextUtils.isEmpty(SpUtil.getString("remindModeVersion", ""))) {
                                    SpUtil.saveValue(
                                        "remindModeVersion",
                                        it2.appVersionInfo?.versionName
                                    )
                                    updateAppDialog(it2)
                                } else {
                                    if (SpUtil.getString("remindModeVersion", "") == it2.appVersionInfo.versionName) {
                                        mViewModel.checkToken()
                                    } else {
                                        updateAppDialog(it2)
                                        SpUtil.saveValue(
                                            "remindModeVersion",
                                            it2.appVersionInfo?.versionName
                                        )
                                    }
                                }
                            } else if (it2.appVersionInfo.isForceUpgrade() == 0 && it2.appVersionInfo.remindMode == 2) {
                                // An optional update with remindMode 2 shows the dialog on every
                                // launch, and any forced update always shows it.
                                updateAppDialog(it2)
                            } else if (it2.appVersionInfo.isForceUpgrade() != 0) {
                                updateAppDialog(it2)
                            } else {
                                // A non-forced update with any other remindMode goes straight to
                                // the token check.
                                mViewModel.checkToken()
                            }
                        } else {
                            mViewModel.checkToken()
                        }
                    }
                }

                // Cleared after every branch so a re-delivered value does not repeat navigation or
                // dialogs.
                mViewModel.appVersionSuccess.value = null
            }
        }
        // Observed with the fragment as owner, unlike the activity owner used above. true leads to
        // MainActivity and false to CertificateActivity, and both finish the splash.
        mViewModel.mHomeCertificateSuccess.observe(this) {
            if (it) {
                jumpToMainMethod()
            } else {
                jumpToCertificateMethod()
            }
        }

        // Only shows a toast; nothing navigates, so the splash stays on screen.
        mViewModel.mHomeCertificateError.observe(this) {
            XToast.showToast(_mActivity, it.errorMsg)
        }
    }

    /*** 跳转到MainActivity*/
    private fun jumpToMainMethod() {
        // The target starts only while the fragment is attached, but the host activity is finished
        // either way.
        activity?.let {
            startActivity(Intent(it, MainActivity::class.java))
        }
        _mActivity.finish()
    }

    private fun jumpToCertificateMethod() {
        activity?.let {
            startActivity(Intent(it, CertificateActivity::class.java))
        }
        _mActivity.finish()
    }

    /*** 弹出更新dialog*/
    private fun updateAppDialog(it2: VersionBean) {
        // The force flag comes from isForceUpgrade() != 0, the same test that hides the cancel
        // button in the custom layout callback.
        UpdateAppUtils
            .getInstance()
            .apkUrl(it2.appVersionInfo.appFilename.toString())
            .updateTitle(it2.appVersionInfo.title.toString())
            .updateContent(it2.appVersionInfo.updateContent.toString())
            .updateConfig(
                UpdateConfig(
                    overwrite = true,
                    force = it2.appVersionInfo.isForceUpgrade() != 0,
                    showDownloadingToast = true
                )
            )
            .uiConfig(UiConfig(uiType = "CUSTOM", customLayoutId = R.layout.view_update_dialog_custom))
            .setOnInitUiListener(object : OnInitUiListener {
                // Fills the custom layout's title and scrollable content. For forced updates the
                // cancel button is hidden, leaving only the update path.
                override fun onInitUpdateUi(view: View?, updateConfig: UpdateConfig, uiConfig: UiConfig) {
                    view?.findViewById<TextView>(R.id.tv_update_title)?.text =
                        "最新版本V${it2.appVersionInfo.versionName}，更新内容:"
                    view?.findViewById<TextView>(R.id.tv_update_content)?.movementMethod = ScrollingMovementMethod.getInstance()
                    view?.findViewById<TextView>(R.id.tv_update_content)?.text = it2.appVersionInfo.updateContent.toString()
                    if (it2.appVersionInfo.isForceUpgrade() == 0) {
                        view?.findViewById<ImageView>(R.id.btn_update_cancel)?.visibility = View.VISIBLE
                    } else {
                        view?.findViewById<ImageView>(R.id.btn_update_cancel)?.visibility = View.GONE
                    }
                }
            })
            .setCancelBtnClickListener(object : OnBtnClickListener {
                // Declining an optional update continues startup exactly as the observer would:
                // clause screen if one is pending, otherwise the token check.
                override fun onClick(): Boolean {
                    //非强制直接跳转
                    if (it2.queryNewClauseDto != null) {
                        val newClauseDto = it2.queryNewClauseDto
                        start(
                            ClauseUpdateFragment.newInstance(
                                newClauseDto, true
                            )
                        )
                    } else {
                        mViewModel.checkToken()
                    }
                    return false
                }

            })
            .update()
    }

    /**
     * Built at most once by showDialog; hideDialog dismisses it and drops the reference so the
     * next showDialog builds a fresh one.
     */
    private var hasChildOrderDialog: Dialog? = null
    /**
     * Builds the location permission tips dialog lazily; it cannot be dismissed by back press or
     * an outside touch.
     */
    private fun showDialog() {
        if (hasChildOrderDialog == null) {
            val rootView =
                LayoutInflater.from(_mActivity).inflate(R.layout.dialog_permission_tips, null)
            val tv_title = rootView.findViewById<TextView>(R.id.permission_dialog_title)
            val tv_message = rootView.findViewById<TextView>(R.id.permission_dialog_message)
            val tv_cancel = rootView.findViewById<TextView>(R.id.permission_cancel_btn)
            val tv_sure = rootView.findViewById<TextView>(R.id.permission_sure_btn)
            tv_title.text = "提示"
            tv_message.text = "使用应用需要定位权限，请到请到应用权限中打开"

            hasChildOrderDialog = Dialog(_mActivity)
            hasChildOrderDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            hasChildOrderDialog!!.window!!.setBackgroundDrawableResource(R.drawable.transparent)
            hasChildOrderDialog!!.setCancelable(false)
            hasChildOrderDialog!!.setCanceledOnTouchOutside(false)
            hasChildOrderDialog!!.setContentView(rootView)

            // Cancel abandons startup: it opens LoginActivity and finishes the splash.
            tv_cancel.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
                hasChildOrderDialog?.dismiss()
                activity?.let { it2 ->
                    startActivity(Intent(it2, LoginActivity::class.java))
                }
                _mActivity.finish()
            }
            // Confirm opens this app's system settings page so the user can grant location there.
            tv_sure.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
                hasChildOrderDialog?.dismiss()
                getAppDetailSettingIntent(App.CONTEXT)
            }
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added to the intent, which is then started from the fragment.
     */
    private fun getAppDetailSettingIntent(context: Context) {
        val localIntent = Intent()
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // 运行系统在Android 2.3（Level 9）或更高版本，则使用ACTION_APPLICATION_DETAILS_SETTINGS
        when {
            // API 9 and above uses the application-details settings action with a package: URI;
            // the branch below covers API 8 and lower through the legacy InstalledAppDetails
            // screen.
            Build.VERSION.SDK_INT >= 9 -> {
                localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                localIntent.data = Uri.fromParts("package", _mActivity.packageName, null)
            }
            Build.VERSION.SDK_INT <= 8 -> {
                localIntent.action = Intent.ACTION_VIEW
                localIntent.setClassName(
                    "com.android.settings",
                    "com.android.settings.InstalledAppDetails"
                )
                localIntent.putExtra("com.android.settings.ApplicationPkgName", _mActivity.packageName)
            }
        }
        startActivity(localIntent)
    }

    /**
     * Safe to call repeatedly; it does nothing once the reference is null.
     */
    private fun hideDialog() {
        if (hasChildOrderDialog != null) {
            hasChildOrderDialog!!.dismiss()
            hasChildOrderDialog = null
        }
    }

    /**
     * On devices where checkedAndroid_Q() is true, background location replaces coarse location in
     * the request; the other four permissions are the same.
     */
    private fun checkPermission() {
        if (checkedAndroid_Q()) {
            setPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )

        } else {
            setPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        }
    }


    /**
     * Saves "location_request" as true and resets the list and counters on every call, so results
     * from an earlier request never mix with this one.
     */
    private fun setPermissions(permissions: Array<String>) {
        SpUtil.saveValue("location_request", true)
        rxPermissions = RxPermissions(this)
        //初始化数据
        permissionList.clear()
        permissionCount = 0
        rationaleCount = 0
        shouldShowRequestPermissionRationale = 0
        // requestEachCombined emits one combined result. Whether it is granted or not, including
        // when coarse or background location is already held, a version request follows.
        if (checkedAndroid_Q()) {
            rxPermissions?.requestEachCombined(
                *permissions
            )?.subscribe { permission ->
                if (permission?.granted == true) {
                    mViewModel.getAppVersion()
                } else {
                    var flag1 = false
                    var flag2 = false
                    if (ActivityCompat.checkSelfPermission(
                            _mActivity,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        flag1 = true
                    }
                    if (ActivityCompat.checkSelfPermission(
                            _mActivity,
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        flag2 = true
                    }
                    if (flag1 || flag2) {
                        mViewModel.getAppVersion()
                    } else {
                        mViewModel.getAppVersion()
                    }
                }
            }

        } else {
            // requestEach emits one Permission per requested name. Each result is counted into
            // exactly one tally before the size check below.
            rxPermissions?.requestEach(
                *permissions
            )?.subscribe { permission: Permission ->
                permissionList.add(permission)
                if (permission.granted) {
                    // 用户已经同意该权限
                    permissionCount++
                } else if (!permission.shouldShowRequestPermissionRationale) {
                    // 用户拒绝了该权限，并且选中『不再询问』
                    shouldShowRequestPermissionRationale++
                } else {
                    // 用户拒绝了该权限，没有选中『不再询问』
                    rationaleCount++
                }
                // Decides only after all results have arrived. With 5 names: all granted, or any
                // denied with "don't ask again", leads to a version request. Two askable denials
                // also do; a single askable denial on its own matches no branch, so nothing is
                // requested.
                if (permissionList.size == permissions.size) {
                    if (permissionCount == permissions.size) {
                        mViewModel.getAppVersion()
                    } else if (shouldShowRequestPermissionRationale >= 1) {
                        mViewModel.getAppVersion()
                    } else if (rationaleCount > 1) {
                        mViewModel.getAppVersion()
                    }
                }
            }
        }
    }
}
