/*
 * A settings screen that shows the cache size and current app version, asks the view model for the
 * latest version, and wires click handlers for the agreements, password change, account closure,
 * cache clearing, app update, logout and an expandable panel. Results come back through view-model
 * LiveData fields watched in startObserve; each observer acts only on a non-null value and then
 * writes null back. Photos follow a chain: camera result, compression, a third-party config
 * request for type 1001, a background upload, then a UI-thread callback that stores the remote
 * path. That stored path is later read by the health dialog's callback.
 */
package com.obnevio.general_framework.ui.fragment.user

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.Display
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.gyf.immersionbar.ImmersionBar
import com.huantansheng.easyphotos.EasyPhotos
import com.jakewharton.rxbinding3.view.clicks
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quasavik.kplibrary.KPSDK
import com.obnevio.general_framework.App
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.VersionBean
import com.obnevio.general_framework.interfaces.GetPassengerBoardinghealthCallBack
import com.obnevio.general_framework.ui.activity.LoginActivity
import com.obnevio.general_framework.ui.dialog.PassengerhealthDialog
import com.obnevio.general_framework.ui.fragment.authentication.ossuploadutils.AppOssUploadUtil
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.ui.fragment.login.VerificationPhoneFragment
import com.obnevio.general_framework.ui.fragment.main.MainFragment
import com.obnevio.general_framework.util.AppVersionUtil
import com.obnevio.general_framework.util.DataCleanManagerUtils
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.util.setRightDrawable
import com.obnevio.general_framework.viewmodel.UserViewModel
import com.xzy.ui.xtoast.XToast
import com.galvolor.base.R
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_setting.*
import listener.OnBtnClickListener
import listener.OnInitUiListener
import model.UiConfig
import model.UpdateConfig
import update.UpdateAppUtils

/**
 * Views are reached through the synthetic fragment_setting properties, so the binding type
 * argument is only the general ViewDataBinding.
 */
class SettingFragment : BaseImgFragment<UserViewModel, ViewDataBinding>() {
    /**
     * Set only when the server reports a non-empty appFilename; while null, tapping the version
     * row does nothing.
     */
    var appVersionInfo: VersionBean? = null //更新信息
    /**
     * Rebuilt on every logout tap that finds a token, so it only ever holds the most recent
     * dialog's builder.
     */
    private var builder: AlertDialog.Builder? = null
    private var mPassengerhealthDialog: PassengerhealthDialog? = null
    /**
     * Absolute path of the last compressed image; it stays empty until imgCompressSuccess runs and
     * is read when third-party config arrives.
     */
    private var originalPath1001: String = ""//原图
    /**
     * Remote path from the last successful upload; the health dialog passes it to getpassenger, so
     * it is empty if no upload has succeeded yet.
     */
    var path: String = ""
    /**
     * Flips on each upload timeout, so the first timeout is silent and the second shows the
     * message and resets it; a toast appears on every other timeout.
     */
    private var isAgain: Boolean = false//是否是第二次上传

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

    override fun getLayoutResId(): Int = com.ydzx.driver.R.layout.fragment_setting

    override fun initView(savedInstanceState: Bundle?) {
        tv_common_title?.text = "设置"
        tv_sf_wipe_cache1?.text = DataCleanManagerUtils.getTotalCacheSize(_mActivity)
        // The label is rendered dark (#333333) and the version name grey (#888888) by joining the
        // two font spans and passing them through Html.fromHtml.
        val s = "<font color='#333333'>当前版本  "
        val s2 = "</font><font color='#888888'>"
        val s3 = "</font>"
        val html = s + s2 + AppVersionUtil.getAppVersionName(App.CONTEXT) + " " + s3
        tv_sf_current_version?.text = Html.fromHtml(html)
        // The answer arrives on appVersionSuccess or appVersionError, which startObserve handles.
        mViewModel.getAppVersion()
        // The account-closure entry appears only when the stored logOutFlag is true; a missing
        // flag defaults to false and hides it.
        if (SpUtil.getBoolean("logOutFlag", false)) {
            tv_close_user_agreement.visibility = View.VISIBLE
        } else {
            tv_close_user_agreement.visibility = View.GONE
        }
    }

    /**
     * Every click stream uses throttleFirst of one second, so a double tap within that second
     * emits only the first tap; for example it opens one fragment, not two.
     */
    override fun initData() {

        //返回
        ll_common_back.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            pop()

        }

        //服务协议
        tv_sf_agreement.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // The key string passed to newInstance is the only difference between this entry and
            // the privacy entry below.
            start(CustomerServiceFragment.newInstance("service"))
        }

        //隐私协议
        tv_ys_agreement.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            start(CustomerServiceFragment.newInstance("privacytext"))
        }

        //修改密码
        tv_password_agreement.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            start(VerificationPhoneFragment.newInstance(false, 1))

        }


        //注销账户
        tv_close_user_agreement.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {

            start(ColseUserFragment())

        }

        //清除缓存
        tv_sf_wipe_cache1.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // The text and right drawable change only when clearAllCache returns true; on false
            // the old size stays shown.
            if (DataCleanManagerUtils.clearAllCache(_mActivity)) {
                tv_sf_wipe_cache1.setCompoundDrawables(null, null, null, null)
                tv_sf_wipe_cache1?.text = "缓存已清空"

            }

        }

        //更新
        cl_sf_version.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // Null until a version response with a download file arrives, so taps before that
            // response or without an update are ignored.
            if (appVersionInfo != null) {
                updateAppDialog(appVersionInfo!!)
            }
        }

        //登出
        tv_sf_login_out.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // The confirmation appears only for a non-null, non-empty stored token; with no token
            // the tap does nothing.
            val token = SpUtil.getString("token", "")
            if (token != null && token != "") {
                builder = AlertDialog.Builder(_mActivity)
                    .setTitle("提示").setMessage("确定退出登录？")
                    .setPositiveButton("确定退出") { di, i ->
                        mViewModel.loginOut()
                        SpUtil.saveValue("alipay_id",  "")
                    }
                    .setNegativeButton("取消") { di, i ->
                        di.dismiss()
                    }

                val loginOutDialog = builder?.create()
                loginOutDialog?.show()
                // The window size is changed after show(): the width becomes 95% of the display
                // width, for example 1080 px gives 1026 px, and the dialog is centred.
                val window = loginOutDialog?.window
                val defaultDisplay: Display = _mActivity.windowManager.defaultDisplay
                val lp = window!!.attributes
                lp.width = (defaultDisplay.width * 0.95).toInt()
                lp.gravity = Gravity.CENTER
                window.attributes = lp

            }
        }
        lhorder_ly.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            setting_lhorder_ly.toggleExpand()
        }
    }

    override fun startObserve() {
        super.startObserve()
        //登出
        mViewModel.loginOutSuccess.safeObserve(this) {
            if (it != null) {
                // On success the token and userName are removed, the MainFragment float window is
                // hidden if that fragment is found, listeners of updateUserInfo get "1",
                // KPSDK.destroyKp is called, and the activity finishes.
                SpUtil.remove("token")
                SpUtil.remove("userName")
                val mainFragment = findFragment(MainFragment::class.java)
                if (mainFragment != null) {
                    mainFragment.floatWindow?.hideFloatWindow()
                }
                LiveEventBus.get<Any>("updateUserInfo").post("1")
                KPSDK.destroyKp()
                _mActivity.finish()
                // LoginActivity is started only if the fragment still returns a host activity at
                // this point.
                val context = activity
                if (context != null) {
                    val intent = Intent(context, LoginActivity::class.java)
                    startActivity(intent)
                }
                mViewModel.loginOutSuccess.value = null
            }
        }
        mViewModel.loginOutError.safeObserve(this) {
            if (it != null) {
                //未登录时跳转登录页面
                if (it.errorCode == 110004) {
                    val findFragment = findFragment(LoginFragment::class.java)
                    if (findFragment == null) {
                        it.errorMsg.setLogin(_mActivity, this)
                    }
                } else {
                    XToast.showCustomToast(_mActivity, it.errorMsg)
                }

                mViewModel.loginOutError.value = null
            }
        }
        // These observers are bound to the fragment lifecycle. They are
        // reset to null after handling so a new fragment instance does not reuse a stale result.
        mViewModel.appVersionError.observe(this) {
            // Any version error disables the version row and shows the up-to-date text without the
            // arrow, then routes the error like the logout error.
            if (it !== null) {
                cl_sf_version?.isClickable = false
                tv_sf_update?.text = "已是最新版本"
                tv_sf_update.setCompoundDrawables(null, null, null, null)
                //未登录时跳转登录页面
                if (it.errorCode == 110004) {
                    val findFragment = findFragment(LoginFragment::class.java)
                    if (findFragment == null) {
                        it.errorMsg.setLogin(_mActivity, this)
                    }
                } else {
                    XToast.showCustomToast(_mActivity, it.errorMsg)
                }
                mViewModel.appVersionError.value = null
            }
        }
        mViewModel.appVersionSuccess.observe(this) {
            if (it !== null) {
                // An update is offered only for a non-null, non-empty appFilename; for example
                // versionName 2.3.1 yields the text 可更新至v2.3.1, and the row becomes clickable with
                // an arrow sized from 7 dp and 12 dp converted to pixels.
                if (it.appVersionInfo?.appFilename != null && it.appVersionInfo?.appFilename != "") {
                    appVersionInfo = it
                    cl_sf_version?.isClickable = true
                    tv_sf_update?.text = "可更新至v" + it.appVersionInfo?.versionName
                    val dp24 = Tools.dp2px(_mActivity, 7f)
                    val dp6 = Tools.dp2px(_mActivity, 12f)
                    setRightDrawable(com.ydzx.driver.R.drawable.right_arrow_gray_icon2, dp24, dp6, tv_sf_update, _mActivity)
                } else {
                    cl_sf_version?.isClickable = false
                    tv_sf_update?.text = "已是最新版本"
                    tv_sf_update.setCompoundDrawables(null, null, null, null)
                }
                mViewModel.appVersionSuccess.value = null
            }
        }
        mViewModel.mThirdPartySuccess.observe(this) {
            if (it !== null) {
                // The token config is handed to the upload util before any upload starts.
                AppOssUploadUtil.get().setSTSTokenBean(it.fileServiceConfig)
                var filepath = ""
                // 1003、1004 类型不上传
                if (it.type != 1003 && it.type != 1004) {
                    filepath = originalPath1001
                    val appOssUploadUtil = AppOssUploadUtil.get()
                    appOssUploadUtil.setCallbackOss(this as AppOssUploadUtil.CallbackOss)
                    appOssUploadUtil.filePath = filepath
                    // The upload runs on the io scheduler to keep it off the main thread; its
                    // outcome comes back through uploadOssSuccess.
                    Flowable.just("").observeOn(Schedulers.io())
                        .subscribe {
                            appOssUploadUtil.ossUploadImg(filepath)
                        }
                }

                mViewModel.mThirdPartySuccess.value = null
            }
        }
        mViewModel.mThirdPartyError.observe(this) {
            if (it !== null) {
                if (it.errorCode == 110004) {
                    XToast.showCustomToast(_mActivity, it.errorMsg)
                } else {
                    XToast.showCustomToast(_mActivity, it.errorMsg)
                }
                mViewModel.mThirdPartyError.value = null
            }
        }
    }


    /**
     * 更新app dialog
     * @param versionBean 版本信息
     */
    private fun updateAppDialog(versionBean: VersionBean) {
        //构建对象
        UpdateAppUtils
            .getInstance()
            .apkUrl(versionBean.appVersionInfo?.appFilename.toString())
            .updateTitle(versionBean.appVersionInfo?.title.toString())
            .updateContent(versionBean.appVersionInfo?.updateContent.toString())
            .updateConfig(
                UpdateConfig(
                    needCheckMd5 = true
                )
            )
            .uiConfig(
                UiConfig(
                    uiType = "CUSTOM",
                    customLayoutId = com.ydzx.driver.R.layout.view_update_dialog_custom
                )
            )
            .setOnInitUiListener(object : OnInitUiListener {
                override fun onInitUpdateUi(
                    view: View?,
                    updateConfig: UpdateConfig,
                    uiConfig: UiConfig
                ) {
                    view?.findViewById<TextView>(com.ydzx.driver.R.id.tv_update_title)?.text =
                        "最新版本V${versionBean.appVersionInfo?.versionName}，更新内容:"
                    view?.findViewById<TextView>(com.ydzx.driver.R.id.tv_update_content)
                        ?.movementMethod = ScrollingMovementMethod.getInstance()
                    view?.findViewById<TextView>(com.ydzx.driver.R.id.tv_update_content)?.text = versionBean.appVersionInfo?.updateContent.toString()
                    // The cancel button shows only when isForceUpgrade is exactly 0; any other
                    // value, including null, hides it and leaves the user no way to cancel.
                    if (versionBean.appVersionInfo?.isForceUpgrade == 0) {
                        view?.findViewById<ImageView>(com.ydzx.driver.R.id.btn_update_cancel)?.visibility = View.VISIBLE
                    } else {
                        view?.findViewById<ImageView>(com.ydzx.driver.R.id.btn_update_cancel)?.visibility = View.GONE
                    }


                }
            })
            .setCancelBtnClickListener(object : OnBtnClickListener {
                override fun onClick(): Boolean {
                    return false
                }
            })
            .update()
    }



    /**
     * 体温检测弹窗
     */
    private fun showPassengerBoardingVerificationDialog2() {
        mPassengerhealthDialog = PassengerhealthDialog(_mActivity)
        mPassengerhealthDialog?.setOnDismissListener { di: DialogInterface? ->
            mPassengerhealthDialog?.dismiss()
            Tools.hideInputMethod(_mActivity)
        }

        mPassengerhealthDialog?.setPassengerBoardinghealthCallBack(object :
            GetPassengerBoardinghealthCallBack {
            override fun setHealth(str: String?) {
                mViewModel.getpassenger("oder", path, str!!)
            }

            override fun setCamera() {
                EasyPhotos.createCamera(this@SettingFragment)
                    .setFileProviderAuthority("com.ydzx.driver.fileprovider")
                    .start(1002)
            }

            override fun setHealthError(str: String?) {
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code with RESULT_OK is handled. data must be non-null, a missing photo extra
        // gives an empty list, and the photos are then compressed as type 1001.
        if (Activity.RESULT_OK == resultCode) {
            resultPhotos.clear()
            resultPhotos = data!!.getParcelableArrayListExtra("keyOfEasyPhotosResult") ?: ArrayList()
            getLubanMethod(1001, "driver_behavior")
        }
    }

    /**
     * file must be non-null; it updates the health dialog image if one exists, records the path,
     * and then requests third-party config, which starts the upload.
     */
    override fun imgCompressSuccess(file: File?, type: Int) {
        mPassengerhealthDialog?.setImg(file!!)
        originalPath1001 = file?.absolutePath.toString()
        mViewModel.getThirdParty(1001)
    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {
        //NothingToDoHere
    }

    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {
        // The upload callback may arrive off the main thread, so toasts and the path update are
        // posted to the UI thread.
        _mActivity.runOnUiThread {
            if (AppOssUploadUtil.UPLOAD_FAILED == callback) {
                XToast.showCustomToast(_mActivity, msg)
            } else if (AppOssUploadUtil.UPLOAD_SUCCESS == callback) {
                this.path = path
            } else if (AppOssUploadUtil.UPLOAD_TIME_OUT == callback) {
                if (!isAgain) {
                    isAgain = true
                } else {
                    isAgain = false
                    XToast.showCustomToast(_mActivity, msg)
                }
            } else {
                XToast.showCustomToast(_mActivity, "上传图片失败")
            }
        }

    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {

    }



    var timer: CountDownTimer? = null
    fun daoTimer() {
        // Eight seconds with one-second ticks; the label rounds the remaining seconds up, so 7990
        // ms shows 8S and 990 ms shows 1S, then switches to the final text.
        timer = object : CountDownTimer(8000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // 每秒触发一次的功能
                lhorder_time_btn.setText("无责取消" + ((millisUntilFinished / 1000) + 1) + "S")
            }

            override fun onFinish() {
                lhorder_time_btn.setText("有责取消")
            }
        }
        timer?.start()
    }

    /**
     * Cancelling here stops ticks from writing to lhorder_time_btn after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }
}
