/*
 * Runs the screen where a driver types the SMS code sent to a phone number. In initData it reads
 * the arguments, starts the resend countdown and wires every observer on the shared
 * LoginViewModel. A complete code either starts a code check, which leads to
 * SettingPasswordFragment, or logs in; a successful login stores the driver's details in SpUtil
 * and then asks for the home certificate status. That status chooses between the main screen and
 * CertificateActivity. onDestroyView nulls the ViewModel results, and the observers that read them
 * skip null.
 */
package com.obnevio.general_framework.ui.fragment.login

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import cn.jpush.android.api.JPushInterface
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obnevio.general_framework.App
import com.obnevio.general_framework.ui.activity.CertificateActivity
import com.obnevio.general_framework.ui.activity.MainActivity
import com.obnevio.general_framework.ui.fragment.main.MainFragment
import com.obnevio.general_framework.util.CountDownTimerUtils
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.viewmodel.LoginViewModel
import com.obnevio.general_framework.widget.VerificationCodeView2
import com.obnevio.lib_base.base.BaseFragment
import com.xzy.ui.xtoast.XToast
import com.galvolor.base.R
import kotlinx.android.synthetic.main.fragment_login_get_code.*
import java.util.concurrent.TimeUnit

class LoginGetCodeFragment : BaseFragment<LoginViewModel, ViewDataBinding>() {
    // 倒计时
    private var countDownTimer: CountDownTimerUtils? = null
    /**
     * When 1, a finished code goes to verifyCheckCode instead of login.
     */
    private var gotype: Int = 0
    /**
     * Not read here; it is only forwarded to SettingPasswordFragment.newInstance.
     */
    private var settingtype: Int = 0
    private var phoneNumber = ""
    /**
     * Length of the first countdown in seconds, 60 if absent; 45 gives a 45000 ms timer.
     */
    private var type: Int = 60
       private var isBack: Boolean = true

    override fun getLayoutResId(): Int = com.ydzx.driver.R.layout.fragment_login_get_code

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

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        // Without arguments every field keeps its initial value, so the phone number stays "".
        arguments?.let {
            phoneNumber = it.getString("phoneNumber", "")
            type = it.getInt("type", 60)
            gotype = it.getInt("gotype", 0)
            settingtype = it.getInt("settingtype", 0)
            isBack = it.getBoolean("isBack")
        }

        // throttleFirst drops extra taps within one second, so a quick double tap sends one resend
        // request.
        tv_lgchnf_reset_code.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                mViewModel.getSMSVerifyCode(phoneNumber,1)
            }

        tv_lgchnf_phone.text = "验证码已经发送到手机${phoneNumber}"

        // Seconds are turned into milliseconds with a 1000 ms tick; the default type of 60 gives
        // 60000 ms.
        countDownTimer =
            CountDownTimerUtils(_mActivity, tv_lgchnf_reset_code, (type * 1000).toLong(), 1000)
        countDownTimer?.start()

        vcv_lgchnf_content2?.setOnInputListener(object : VerificationCodeView2.OnInputListener {
            override fun onInput() {
            }

            // A null or empty code is ignored, so neither request is sent.
            override fun onSucess(code: String?) {
                if (code != null && code != "") {
                    if(gotype == 1){
                        // The literal "8" and the entered code are sent with the phone number; the
                        // result arrives on mverifyCheckCodeDtoSuccess or
                        // mverifyCheckCodeDtoError.
                        mViewModel.verifyCheckCode("8",code, phoneNumber)
                    }else{
                        Tools.hideInputMethod(_mActivity)
                        // The push registration ID may be null or empty before registration
                        // finishes; login is then sent with "" for it.
                        var ydRegistrationID = JPushInterface.getRegistrationID(App.CONTEXT)
                        if (ydRegistrationID != null && ydRegistrationID != "") {
                            mViewModel.login(phoneNumber, code, ydRegistrationID)
                        } else {
                            mViewModel.login(phoneNumber, code, "")
                        }
                    }

                }
            }
        })

        // Runs when login succeeds; it stores the token and the driver fields that later screens
        // read from SpUtil.
        mViewModel.mLoginUser.safeObserve(this, Observer {
            if (it != null) {
                XToast.showCustomToast(_mActivity, "登录成功")
                Tools.hideInputMethod(_mActivity)
                SpUtil.saveValue("token", it.token)
                // The certificate request is made only inside this branch, so a login without
                // driverDetail saves only the token and does not navigate.
                if (it.driverDetail != null) {
                    SpUtil.saveValue("cityId", it.driverDetail.cityId)
                    SpUtil.saveValue("appId", it.driverDetail.appId)
                    if (it.driverDetail.appId != null) {
                        SpUtil.saveValue("appId", it.driverDetail.appId)
                    }
               if (it.driverDetail.hxzAppId != null) {
                        SpUtil.saveValue("hxzappId", it.driverDetail.hxzAppId)
                    }
                    SpUtil.saveValue("tenantId", it.driverDetail.tenantOrgId)
                    SpUtil.saveValue("tenantSubOrgId", it.driverDetail.tenantSubOrgId)
                    SpUtil.saveValue("vehicleId", it.driverDetail.vehicleId)
                    SpUtil.saveValue("driverPhone", it.driverDetail.driverPhone)
                    SpUtil.saveValue("reviewStatus", it.driverDetail.reviewStatus)
                    mViewModel.getHomeCertificate()
                }
            }
        })

        // The keyboard is hidden for any error, but the toast and the red code style appear only
        // for a non-empty message.
        mViewModel.mLoginErrMsg.safeObserve(this, Observer {
            Tools.hideInputMethod(_mActivity)
            if (it?.errorMsg != null && it?.errorMsg!! != "") {
                XToast.showCustomToast(_mActivity, it?.errorMsg!!)
                vcv_lgchnf_content2.setErrorTextStyle()
            }
        })


        // A successful resend starts a new timer fixed at 60 seconds, whatever type was passed in.
        mViewModel.smSSuccess.observe(this) {
            if (it != null) {
                countDownTimer =
                    CountDownTimerUtils(_mActivity, tv_lgchnf_reset_code, (60 * 1000).toLong(), 1000)
                countDownTimer?.start()
            }
        }
        mViewModel.smSError.observe(this) {
            if (it != null) {
                XToast.showCustomToast(_mActivity, it.errorMsg.toString())
            }
        }

        // Observed with the view's lifecycle as owner, so these two observers end with this view.
        mViewModel.mverifyCheckCodeDtoSuccess.observe(viewLifecycleOwner, Observer {

            // Only true navigates, so the null set in onDestroyView does nothing.
            if (it == true) {
                start(SettingPasswordFragment.newInstance(phoneNumber,false,settingtype))
            }
        })
        mViewModel.mverifyCheckCodeDtoError
            .observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    XToast.showToast(requireContext(), it?.errorMsg!!)
                }
            })

        // True means the driver can go to the main screen; false sends them to certification.
        mViewModel.mHomeCertificateSuccess.observe(this) {
            if (it) {
                jumpToMainMethod()
            } else {
                jumpToCertificateMethod()
            }
        }

        mViewModel.mHomeCertificateError.observe(this) {
            XToast.showToast(_mActivity, it!!.errorMsg)
        }


        // The close button pops this fragment, and throttling stops a double tap from popping
        // twice.
        ll_lgcf_close.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                pop()
            }
    }
    /**
     * If MainFragment is already in the stack, it pops back to it without removing it and posts
     * "2" on updateUserInfo. Otherwise it starts MainActivity and finishes the current activity.
     */
    private fun jumpToMainMethod() {
        //判断一下，当前主页是否存在
        var mainFragment = findFragment(MainFragment::class.java)
        if (mainFragment == null) {
            activity?.let { startActivity(Intent(it, MainActivity::class.java)) }
            _mActivity.finish()
        } else {
            popTo(MainFragment::class.java, false)
            LiveEventBus.get<String>("updateUserInfo").post("2")
        }
    }
    companion object {
        /**
         * The bundle keys must match the ones read in initData, or those fields keep their
         * defaults.
         */
        fun newInstance(
            phoneNumber: String,
            type: Int,
            isBack: Boolean,
            gotype:Int,
            settingtype:Int
        ): LoginGetCodeFragment {
            val fragment = LoginGetCodeFragment()
            val bundle = Bundle()
            bundle.putString("phoneNumber", phoneNumber)
            bundle.putInt("type", type)
            bundle.putInt("gotype", gotype)
            bundle.putInt("settingtype", settingtype)
            bundle.putBoolean("isBack", isBack)
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * Finishing the host after the start removes the login screens from the back stack.
     */
    private fun jumpToCertificateMethod() {
            activity?.let { startActivity(Intent(it, CertificateActivity::class.java)) }
            _mActivity.finish()
    }

    /**
     * Cancelling the timer stops its ticks from reaching the destroyed view. Nulling the results
     * means a new view on the same ViewModel does not act on an old login or code check.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
        Tools.hideInputMethod(_mActivity)
        mViewModel.mLoginUser.value = null
        mViewModel.mLoginErrMsg.value = null
        mViewModel.smSSuccess.value = null
        mViewModel.smSError.value = null
        mViewModel.mverifyCheckCodeDtoSuccess.value = null
        mViewModel.mverifyCheckCodeDtoError.value = null
    }
}
