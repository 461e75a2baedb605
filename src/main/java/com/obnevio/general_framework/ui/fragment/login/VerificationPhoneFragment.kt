/*
 * Collects a phone number, asks LoginViewModel to send an SMS verification code, and opens
 * LoginGetCodeFragment with a countdown when the request succeeds or fails with error code 110002.
 * newInstance stores isBack and type as arguments, and initView reads them back. With type 1 the
 * field shows the stored driver phone, masked, and cannot be edited. initData wires the close
 * button, the text watcher, the get-code button and two LiveData observers. Before navigating, the
 * observers clear both smSSuccess and smSError so a held value cannot fire again; onDestroyView
 * clears them as well.
 */
package com.obnevio.general_framework.ui.fragment.login

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.quasavik.kplibrary.KPSDK
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.general_framework.viewmodel.LoginViewModel
import com.obnevio.general_framework.widget.ClearEditText
import com.xzy.ui.xtoast.XToast
import com.galvolor.base.R

import java.util.concurrent.TimeUnit

import org.eclipse.paho.client.mqttv3.MqttException

/**
 * 手机号验证页面，获取验证码成功后跳转验证码页面
 */

class VerificationPhoneFragment : BaseImgFragment<LoginViewModel, ViewDataBinding>() {

    /**
     * When true, back finishes the hosting activity; when false, back is swallowed. It is also
     * passed on to LoginGetCodeFragment.
     */
    private var isBack = true
    private var phoneNumber = ""
    /**
     * Type 1 means the stored "driverPhone" value is used instead of what the user types.
     */
    private var type = 0
    /**
     * Time of the last successful code request in this fragment, used to shorten the countdown on
     * error 110002.
     */
    private var timeStamp: Long = 0

    override fun getLayoutResId(): Int {
        return com.ydzx.driver.R.layout.activity_verification_phone
    }

    /**
     * 初始化沉浸式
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
     * Upload callbacks inherited from BaseImgFragment; this screen leaves them empty.
     */
    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {

    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {

    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        val arguments = arguments
        if (arguments != null) {
            isBack = arguments.getBoolean("isBack")
            type = arguments.getInt("type", 0)
        }
        // For type 1, phoneNumber keeps the full stored number while the field shows only the
        // masked form. The button gets the active background straight away because the disabled
        // field cannot be edited.
        if (type == 1) {
            phoneNumber = SpUtil.getString("driverPhone", "")
            val setPhontYC = setPhontYC(SpUtil.getString("driverPhone", ""))
            view?.findViewById<ClearEditText>(com.obnevio.driver.R.id.cet_lf_phone_num_input)!!.setText(setPhontYC)
            view?.findViewById<ClearEditText>(com.obnevio.driver.R.id.cet_lf_phone_num_input)!!.isEnabled = false
            view?.findViewById<Button>(com.obnevio.driver.R.id.btn_lf_get_phone_code)!!
                .setBackgroundResource(com.ydzx.driver.R.drawable.round_defaut_gradient_button_bg)
        } else {
            view?.findViewById<ClearEditText>(com.obnevio.driver.R.id.cet_lf_phone_num_input)!!.isEnabled = true
        }
    }

    /**
     * Masks an 11-character number by keeping the first three and last four characters, e.g.
     * "13812345678" becomes "138****5678". Any other length, including empty, is returned
     * unchanged.
     */
    fun setPhontYC(pNumber: String): String {
        if (!TextUtils.isEmpty(pNumber) && pNumber.length == 11) {
            val substring = pNumber.substring(IntRange(0, 2))
            val substring1 = pNumber.substring(IntRange(7, 10))
            return "$substring****$substring1"
        }
        return pNumber
    }

    private fun removeKPSDK() {
        try {
            KPSDK.removeMap()
            KPSDK.pushMessage(
                "{\"msgType\":\"killapp\", \"driverId\":\"" + SpUtil.getInt(
                    "driverId",
                    0
                ) + "\"}"
            )
            KPSDK.destroyKp()
        } catch (e: MqttException) {

        }
    }

    override fun initData() {
        // Throttled to the first click per second so repeated taps pop only once.
        view?.findViewById<View>(com.obnevio.driver.R.id.ll_lgcf_close)!!
            .clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                pop()
            }

        view?.findViewById<ClearEditText>(com.obnevio.driver.R.id.cet_lf_phone_num_input)!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // With type 1, phoneNumber is not overwritten by the field, so it keeps the real
                // number rather than the masked text.
                if (type != 1) {
                    phoneNumber =
                        view?.findViewById<ClearEditText>(com.obnevio.driver.R.id.cet_lf_phone_num_input)!!.text.toString()
                }
                // The button turns active once the number has at least 11 characters and grey
                // otherwise; only its background changes, and clicks are still handled.
                if (phoneNumber != "" && phoneNumber.length >= 11) {
                    view?.findViewById<Button>(com.obnevio.driver.R.id.btn_lf_get_phone_code)!!
                        .setBackgroundResource(com.ydzx.driver.R.drawable.round_defaut_gradient_button_bg)
                } else {
                    view?.findViewById<Button>(com.obnevio.driver.R.id.btn_lf_get_phone_code)!!
                        .setBackgroundResource(com.ydzx.driver.R.drawable.round_button_d6d6d6_bg)
                }
            }
        })

        view?.findViewById<View>(com.obnevio.driver.R.id.btn_lf_get_phone_code)!!
            .clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // phoneNumber is first set from the field text. For type 1 that text is masked,
                // such as "138****5678", which still has 11 characters and passes the length
                // check.
                if (view?.findViewById<ClearEditText>(com.obnevio.driver.R.id.cet_lf_phone_num_input)!!.text.toString()
                        .also {
                            phoneNumber = it
                        } == "") {
                    XToast.showCustomToast(_mActivity, "请输入手机号码")
                } else if (phoneNumber.length < 11) {
                    XToast.showCustomToast(_mActivity, "请输入正确的手机号码")
                } else {
                    // Restores the unmasked stored number before the request for type 1.
                    if (type == 1) {
                        phoneNumber = SpUtil.getString("driverPhone", "")
                    }
                    mViewModel.getSMSVerifyCode(phoneNumber, 8)
                }
            }

        mViewModel.smSSuccess.observe(this, Observer {
            // 验证码
            if (it == null) return@Observer
            // Checking findFragment keeps a second LoginGetCodeFragment from being pushed.
            // Clearing both LiveData values first stops a held success or error from navigating
            // again when this fragment observes once more.
            if(findFragment(LoginGetCodeFragment::class.java) == null){
                mViewModel.smSSuccess.value = null
                mViewModel.smSError.value = null
                // A fresh success always starts a full 60-second countdown.
                start(LoginGetCodeFragment.newInstance(phoneNumber, 60, isBack, 1, type))
                timeStamp = System.currentTimeMillis()
            }
        })

        mViewModel.smSError.observe(this, Observer {
            if (it != null) {
                // This error code still opens the code page, with a countdown worked out from
                // timeStamp.
                if (110002 == it.errorCode) {
                    if(findFragment(LoginGetCodeFragment::class.java) == null){
                        // Elapsed milliseconds since the last success. If no success was recorded
                        // in this fragment, timeStamp is 0 and this exceeds a minute.
                        val l: Long = System.currentTimeMillis() - timeStamp
                        mViewModel.smSSuccess.value = null
                        mViewModel.smSError.value = null
                        // Whole seconds are compared: 25 000 ms elapsed gives 25, so the countdown
                        // starts at 60 − 25 = 35. Over 60 seconds, the full 60 is used.
                        if (l / 1000 > 60) {
                            start(
                                LoginGetCodeFragment.newInstance(
                                    phoneNumber,
                                    60,
                                    isBack,
                                    1,
                                    type
                                )
                            )
                        } else {
                            start(
                                LoginGetCodeFragment.newInstance(
                                    phoneNumber,
                                    60 - (l / 1000).toInt(),
                                    isBack,
                                    1,
                                    type
                                )
                            )
                        }
                        // The error message is still shown after navigating to the code page.
                        XToast.showCustomToast(_mActivity, it.errorMsg.toString())
                    }

                } else {
                    // For any other error, the server message is shown, or the fixed text "请示失败"
                    // when the message is empty.
                    if (it.errorMsg.toString() != "" && it.errorMsg != null) {
                        XToast.showCustomToast(
                            _mActivity,
                            it.errorMsg.toString()
                        )
                    } else {
                        XToast.showCustomToast(
                            _mActivity,
                            "请示失败"
                        )
                    }
                }
            }
        })
    }

    override fun onBackPressedSupport(): Boolean {
        // When isBack is true, the activity is finished and the default handling runs. Returning
        // true otherwise consumes the press, so the user cannot leave this screen by going back.
        return if (isBack) {
            _mActivity.finish()
            super.onBackPressedSupport()
        } else {
            true
        }
    }

    companion object {
        /**
         * The argument keys "isBack" and "type" must match the keys that initView reads.
         */
        fun newInstance(isBack: Boolean, type: Int): VerificationPhoneFragment {
            val fragment = VerificationPhoneFragment()
            val bundle = Bundle()
            bundle.putBoolean("isBack", isBack)
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears pending results so a recreated view does not react to an old success or error.
        mViewModel.smSSuccess.value = null
        mViewModel.smSError.value = null
    }

}
