/*
 * Shows the phone-number login screen: the user enters a number, accepts the agreement and asks
 * for an SMS code, then moves on to the code-entry screen. Button clicks go through throttled
 * RxBinding streams into LoginViewModel.getSMSVerifyCode, and the view model's smSSuccess and
 * smSError LiveData decide when LoginGetCodeFragment starts and with how many countdown seconds.
 * The fields isBack, phoneNumber and timeStamp are shared by the click handlers, the observers and
 * back handling. Both LiveData values are reset to null before navigating and in onDestroyView, so
 * a stale result cannot start navigation again.
 */
package com.obnevio.general_framework.ui.fragment.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView

import androidx.databinding.ViewDataBinding

import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.quasavik.kplibrary.KPSDK
import com.obnevio.general_framework.ui.dialog.BottomBaseUrlDialog
import com.obnevio.general_framework.ui.fragment.user.CustomerServiceFragment
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.viewmodel.LoginViewModel
import com.obnevio.general_framework.widget.ClearEditText
import com.obnevio.lib_base.base.BaseFragment
import com.xzy.ui.xtoast.XToast
import com.galvolor.base.R

import java.util.concurrent.TimeUnit

import org.eclipse.paho.client.mqttv3.MqttException

/*

* 登录页面
 *
 */
class LoginFragment : BaseFragment<LoginViewModel, ViewDataBinding>() {

    companion object {

        /**
         * The flag goes into the arguments bundle so that it survives fragment recreation;
         * initView reads it back into isBack.
         */
        fun newInstance(isBack: Boolean): LoginFragment {
            val fragment = LoginFragment()
            val bundle = Bundle()
            bundle.putBoolean("isBack", isBack)
            fragment.arguments = bundle
            return fragment
        }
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

    override fun getLayoutResId() = com.ydzx.driver.R.layout.activity_login

    /**
     * Created on first use in initBaseUrlDialog and then reused, so later taps show the same
     * dialog instance.
     */
    private var baseUrlDialog: BottomBaseUrlDialog? = null

    /**
     * If there are no arguments, isBack keeps its default of true. INVISIBLE hides the close
     * button but keeps its layout space. The base-address switch button is visible only when the
     * app runs under one specific package name.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val arguments = arguments
        if (arguments != null) {
            isBack = arguments.getBoolean("isBack")
        }
        if (!isBack) {
            requireView().findViewById<ImageView>(com.obnevio.driver.R.id.btn_lf_close).visibility =
                View.INVISIBLE
        }
        if (context?.packageName == "com.jiubaichuxing.drivertest") {
            requireView().findViewById<Button>(com.obnevio.driver.R.id.qh_url_btn).visibility = View.VISIBLE
        } else {
            requireView().findViewById<Button>(com.obnevio.driver.R.id.qh_url_btn).visibility = View.GONE
        }
    }

    /**
     * 结束MQTT所有操作
     */
    private fun removeKPSDK() {
        try {
            KPSDK.removeMap()
            // The JSON message carries the stored driverId, or 0 when none is saved. It is pushed
            // after removeMap and before destroyKp; an MqttException from any of the three calls
            // is swallowed, so the SMS request that follows still runs.
            KPSDK.pushMessage("{\"msgType\":\"killapp\", \"driverId\":\"" + SpUtil.getInt("driverId", 0) + "\"}")
            KPSDK.destroyKp()
        } catch (e: MqttException) {
        }
    }

    /**
     * Set when the code screen opens after a successful request; stays 0 until then. The 110002
     * error branch uses it to work out how much countdown is left.
     */
    private var timeStamp: Long = 0
    /**
     * Defaults to true, which makes close and back finish the whole activity unless newInstance
     * passed false.
     */
    private var isBack = true
    /**
     * Written by the text watcher and the get-code click, then read by the error observer when it
     * opens the code screen.
     */
    private var phoneNumber = ""
    override fun initData() {
        //服务政策
        requireView().findViewById<View>(com.obnevio.driver.R.id.cb_lf_terms_of_service).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                Tools.hideInputMethod(_mActivity)
                start(CustomerServiceFragment.newInstance("service"))
            }
        //隐私政策
        requireView().findViewById<View>(com.obnevio.driver.R.id.cb_lf_terms_of_service2).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                Tools.hideInputMethod(_mActivity)
                start(CustomerServiceFragment.newInstance("privacytext"))
            }
        //密码登录
        requireView().findViewById<View>(com.obnevio.driver.R.id.login_go_password_tv).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                start(PasswordLoginFragment.newInstance(false))
            }

        //切换域名
        requireView().findViewById<View>(com.obnevio.driver.R.id.qh_url_btn).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                initBaseUrlDialog()
            }

        //输入框状态变化
        requireView().findViewById<ClearEditText>(com.obnevio.driver.R.id.cet_lf_phone_num_input)
            .addTextChangedListener(object : TextWatcher {
                // Only the length is checked: 11 or more characters gets the active background,
                // anything shorter gets the grey one. This is only a visual hint; the click
                // handler checks again.
                override fun afterTextChanged(s: Editable?) {
                    phoneNumber = requireView().findViewById<ClearEditText>(com.obnevio.driver.R.id.cet_lf_phone_num_input).text.toString()
                    if (phoneNumber != "" && phoneNumber.length >= 11) {
                        requireView().findViewById<Button>(com.obnevio.driver.R.id.btn_lf_get_phone_code)
                            .setBackgroundResource(com.ydzx.driver.R.drawable.round_defaut_gradient_button_bg)
                    } else {
                        requireView().findViewById<Button>(com.obnevio.driver.R.id.btn_lf_get_phone_code)
                            .setBackgroundResource(com.ydzx.driver.R.drawable.round_button_d6d6d6_bg)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        //获取验证码
        requireView().findViewById<View>(com.obnevio.driver.R.id.btn_lf_get_phone_code).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // Checks run in a fixed order: the agreement checkbox, then an empty number, then
                // fewer than 11 characters. Only when all pass is the SDK session torn down and
                // the request sent with type 1.
                phoneNumber =
                    requireView().findViewById<ClearEditText>(com.obnevio.driver.R.id.cet_lf_phone_num_input).text.toString()
                if (!requireView().findViewById<CheckBox>(com.obnevio.driver.R.id.cb_lf_agree).isChecked) {
                    XToast.showCustomToast(_mActivity, "请先同意隐私协议")
                    return@subscribe
                }
                when {
                    phoneNumber == "" -> {
                        XToast.showCustomToast(_mActivity, "请输入手机号码")
                    }
                    phoneNumber.length < 11 -> {
                        XToast.showCustomToast(_mActivity, "请输入正确的手机号码")
                    }
                    else -> {
                        removeKPSDK()
                        mViewModel.getSMSVerifyCode(phoneNumber, 1)
                    }
                }
            }

        //关闭
        requireView().findViewById<View>(com.obnevio.driver.R.id.btn_lf_close).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                Tools.hideInputMethod(_mActivity)
                if (isBack) {
                    _mActivity.finish()
                } else {
                    pop()
                }
            }


        //获取验证码返回结果
        mViewModel.smSSuccess.observe(this) {
            //获取成功之后，跳转到输入手机验证登录界面
            if (it != null) {
                // The findFragment guard stops a second code screen from being pushed if one is
                // already on the stack. Both values are cleared before start, so a re-delivered
                // value does not trigger navigation again.
                if (findFragment(LoginGetCodeFragment::class.java) == null) {
                    mViewModel.smSSuccess.value = null
                    mViewModel.smSError.value = null
                    start(
                        LoginGetCodeFragment.newInstance(
                            requireView().findViewById<ClearEditText>(com.obnevio.driver.R.id.cet_lf_phone_num_input).text.toString(),
                            60, isBack, 0, 0
                        )
                    )
                    timeStamp = System.currentTimeMillis()
                }
            }
        }
        //获取验证码错误
        mViewModel.smSError.observe(this
        ) {
            if (it != null) {
                // Error code 110002 still opens the code screen instead of only showing a toast,
                // and its countdown is reduced by the time since the last success. Example: a
                // success 15 s ago gives diffTimes 15000, stampToDate returns 15, and the
                // countdown starts at 45.
                if (110002 == it.errorCode) {
                    if (findFragment(LoginGetCodeFragment::class.java) == null) {
                        val diffTimes = System.currentTimeMillis() - timeStamp
                        mViewModel.smSSuccess.value = null
                        mViewModel.smSError.value = null
                        // When timeStamp is still 0, diffTimes is the full epoch time, which is
                        // capped at Int.MAX_VALUE and therefore exceeds 60, so the full 60-second
                        // countdown is used.
                        if (stampToDate(diffTimes) > 60) {
                            start(LoginGetCodeFragment.newInstance(phoneNumber, 60, isBack, 0, 0))
                        } else {
                            start(
                                LoginGetCodeFragment.newInstance(
                                    phoneNumber,
                                    60 - stampToDate(diffTimes), isBack, 0, 0
                                )
                            )
                        }
                        XToast.showCustomToast(_mActivity, it.errorMsg.toString())
                    }
                } else {
                    // Any other error shows the server message when it is non-null and non-empty,
                    // and otherwise a fixed fallback text.
                    if (it.errorMsg != null && it.errorMsg != "") {
                        XToast.showCustomToast(_mActivity, it.errorMsg.toString())
                    } else {
                        XToast.showCustomToast(_mActivity, "请示失败")
                    }
                }
            }
        }
    }


    /**
     * Returns the whole elapsed time in seconds, capped at Int.MAX_VALUE. For example, 75000 ms
     * gives 75.
     */
    private fun stampToDate(diffTimes: Long): Int {
        return TimeUnit.MILLISECONDS.toSeconds(diffTimes).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
    }

    /**
     * When isBack is true, the activity is finished and the base result is returned. Otherwise
     * true is returned without popping, so the back key does nothing on this screen.
     */
    override fun onBackPressedSupport(): Boolean {
        if (isBack) {
            _mActivity.finish()
            return super.onBackPressedSupport()
        }
        return true
    }

    /**
     * Clearing both LiveData values means that when the view is rebuilt and observes again, the
     * last result is not replayed into navigation or a toast.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.smSSuccess.value = null
        mViewModel.smSError.value = null
    }

    /**
     * 手动切换域名弹窗
     */
    private fun initBaseUrlDialog() {
        if (baseUrlDialog == null) {
            baseUrlDialog = BottomBaseUrlDialog(_mActivity)
        }
        // The listener is set again on each call. Each environment option saves a different base
        // address under the same "basetesturl" preference key and closes the dialog; cancel only
        // closes it.
        baseUrlDialog?.setOnclickListener(View.OnClickListener {
            if (it.id == com.ydzx.driver.R.id.base_test_ly_tv) {
                SpUtil.saveValue("basetesturl", "https://api-test.example/")
                baseUrlDialog?.dismiss()
            }
            if (it.id == com.ydzx.driver.R.id.base_dev_ly_tv) {
                SpUtil.saveValue("basetesturl", "https://api-dev.example/")
                baseUrlDialog?.dismiss()
            }
            if (it.id == com.ydzx.driver.R.id.base_uat_ly_tv) {
                SpUtil.saveValue("basetesturl", "https://driver-uat.example/")
                baseUrlDialog?.dismiss()
            }
            if (it.id == com.ydzx.driver.R.id.cancle_tv) {
                baseUrlDialog?.dismiss()
            }
        })
        baseUrlDialog?.show()

    }

}
