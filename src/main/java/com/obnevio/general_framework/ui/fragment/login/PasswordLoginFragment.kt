/*
 * Drives the password login screen: it keeps the typed phone number and password in fields through
 * text watchers, and its login button checks them before asking LoginViewModel to log in.
 * Observers on the view model's LiveData save the returned session values through SpUtil and then
 * leave for the main screen through jumpToMainMethod. Before each login request, removeKPSDK shuts
 * down the KPSDK session. The isBack argument from newInstance decides whether the back key closes
 * the host activity or is swallowed.
 */
package com.obnevio.general_framework.ui.fragment.login

import android.view.View
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView

import androidx.databinding.ViewDataBinding

import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quasavik.kplibrary.KPSDK
import com.obnevio.general_framework.ui.activity.MainActivity
import com.obnevio.general_framework.ui.fragment.main.MainFragment
import com.obnevio.general_framework.ui.fragment.user.CustomerServiceFragment
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.viewmodel.LoginViewModel
import com.obnevio.general_framework.widget.ClearEditText
import com.obnevio.lib_base.base.BaseFragment
import com.xzy.ui.xtoast.XToast
import com.galvolor.base.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

import org.eclipse.paho.client.mqttv3.MqttException

/**
 * @Description: 密码登录页面
 */

class PasswordLoginFragment : BaseFragment<LoginViewModel, ViewDataBinding>() {

    companion object {
        /**
         * The flag is always written into the arguments, so initView never falls back to
         * getBoolean's default of false.
         */
        fun newInstance(isBack: Boolean): PasswordLoginFragment {
            val args = Bundle()
            val fragment = PasswordLoginFragment()
            args.putBoolean("isBack", isBack)
            fragment.arguments = args
            return fragment
        }
    }


    private var timeStamp: Long = 0
    /**
     * Starts as true and is replaced in initView by the argument; onBackPressedSupport reads it.
     */
    private var isBack = true                 //是否是返回操作
    private var phoneNumber = ""               //当前手机号
    private var passwordNumber = ""             //当前密码
    /**
     * True while the password field is masked; each tap on the eye icon flips it.
     */
    private var isPasswordcheck = true

    /**
     * Gives the status bar the layout background colour with dark font and dark navigation icons,
     * and fits content to system windows so the layout does not sit under the bars.
     */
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


    override fun initView(savedInstanceState: Bundle?) {
        // If the arguments bundle is present but lacks "isBack", getBoolean returns false and back
        // presses are then swallowed.
        if (arguments != null) {
            val args = arguments
            isBack = args!!.getBoolean("isBack")
        }
    }

    /**
     * Runs just before the login request, so the driverId sent in the "killapp" message is the one
     * stored by the previous login, or 0 if none was saved. An MqttException from any of the three
     * calls is caught and dropped, so the login still goes ahead.
     */
    private fun removeKPSDK() {
        try {
            KPSDK.removeMap()
            KPSDK.pushMessage("{\"msgType\":\"killapp\", \"driverId\":\"" + SpUtil.getInt("driverId", 0) + "\"}")
            KPSDK.destroyKp()
        } catch (e: MqttException) {
        }
    }

    override fun getLayoutResId(): Int =com.ydzx.driver.R.layout.activity_password

    override fun initData() {

        // Every click stream here uses throttleFirst(1 s): the first tap passes, and further taps
        // within that second are dropped, so a double tap cannot push a page twice or send two
        // logins.
        requireView().findViewById<View>(com.obnevio.driver.R.id.ll_common_back).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                this.pop()
            }

        //服务协议
        requireView().findViewById<View>(com.obnevio.driver.R.id.password_terms_of_service).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                Tools.hideInputMethod(_mActivity)
                start(CustomerServiceFragment.newInstance("service"))
            }

        //隐私协议
        requireView().findViewById<View>(com.obnevio.driver.R.id.password_terms_of_service2).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                Tools.hideInputMethod(_mActivity)
                start(CustomerServiceFragment.newInstance("privacytext"))
            }

        //获取当前手机号
        requireView().findViewById<ClearEditText>(com.obnevio.driver.R.id.cet_lf_phone_num_input)
            .addTextChangedListener(object : TextWatcher {
                // Copies the whole field text on each edit, so phoneNumber always matches what is
                // on screen.
                override fun afterTextChanged(s: Editable) {
                    phoneNumber = requireView().findViewById<ClearEditText>(com.obnevio.driver.R.id.cet_lf_phone_num_input).text.toString()//当前手机号
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }
            })

        requireView().findViewById<EditText>(com.obnevio.driver.R.id.cet_lf_phone_num_input2)
            .addTextChangedListener(object : TextWatcher {
                //是否可登录
                override fun afterTextChanged(s: Editable) {
                    // The length rule only changes the login button's background. With "12345" it
                    // turns grey, and with "123456" it shows the gradient. The click handler
                    // checks the length again. passwordNumber is set only here, so if this field
                    // was never edited it stays "" and the length check fails at login.
                    passwordNumber = requireView().findViewById<EditText>(com.obnevio.driver.R.id.cet_lf_phone_num_input2).text.toString()//当前密码
                    if (passwordNumber == "" || passwordNumber.length < 6)
                        requireView().findViewById<Button>(com.obnevio.driver.R.id.btn_lf_get_phone_code)
                            .setBackgroundResource(com.ydzx.driver.R.drawable.round_button_d6d6d6_bg)
                    else
                        requireView().findViewById<Button>(com.obnevio.driver.R.id.btn_lf_get_phone_code)
                            .setBackgroundResource(com.ydzx.driver.R.drawable.round_defaut_gradient_button_bg)
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }
            })

        //忘记密码
        requireView().findViewById<View>(com.obnevio.driver.R.id.forget_password_tv).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // The two arguments are passed unchanged to VerificationPhoneFragment, and their
                // meaning is defined there.
                start(VerificationPhoneFragment.newInstance(false, 0))

            }


        //密码的眼睛
        requireView().findViewById<ImageView>(com.obnevio.driver.R.id.password_img_icon)
            .setOnClickListener { _ ->

                if (isPasswordcheck) {
                    //显示密码
                    requireView().findViewById<EditText>(com.obnevio.driver.R.id.cet_lf_phone_num_input2).transformationMethod = HideReturnsTransformationMethod.getInstance()
                    requireView().findViewById<ImageView>(com.obnevio.driver.R.id.password_img_icon).setImageResource(com.ydzx.driver.R.drawable.password_false_img_icon)
                    isPasswordcheck = false

                    val text = requireView().findViewById<EditText>(com.obnevio.driver.R.id.cet_lf_phone_num_input2)
                    // Changing the transformation method can move the cursor, so it is put back
                    // after the last character, in both the shown and the hidden branch.
                    text.setSelection(requireView().findViewById<EditText>(com.obnevio.driver.R.id.cet_lf_phone_num_input2).text.length)

                } else {
                    //隐藏密码
                    requireView().findViewById<EditText>(com.obnevio.driver.R.id.cet_lf_phone_num_input2).transformationMethod = PasswordTransformationMethod.getInstance()
                    requireView().findViewById<ImageView>(com.obnevio.driver.R.id.password_img_icon).setImageResource(com.ydzx.driver.R.drawable.password_right_icon)
                    isPasswordcheck = true
                    val text = requireView().findViewById<EditText>(com.obnevio.driver.R.id.cet_lf_phone_num_input2)
                    text.setSelection(requireView().findViewById<EditText>(com.obnevio.driver.R.id.cet_lf_phone_num_input2).text.length)
                }
            }

        //登录
        requireView().findViewById<View>(com.obnevio.driver.R.id.btn_lf_get_phone_code).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // The phone number is read again at click time instead of relying only on the
                // watcher.
                phoneNumber = requireView().findViewById<ClearEditText>(com.obnevio.driver.R.id.cet_lf_phone_num_input).text.toString()//当前手机号
                // The checks run in a fixed order and only the first failure shows a toast:
                // agreement box, then empty phone, then length. For example, "1380013800" is 10
                // characters and gets "请输入正确的手机号码". The length checks only set a minimum, so
                // longer input passes.
                if (!requireView().findViewById<CheckBox>(com.obnevio.driver.R.id.cb_lf_agree_password).isChecked) {
                    XToast.showCustomToast(_mActivity, "请先同意隐私协议")
                } else if (phoneNumber == "") {//是否为空
                    XToast.showCustomToast(_mActivity, "请输入手机号码")
                } else if (phoneNumber.length < 11) {
                    XToast.showCustomToast(_mActivity, "请输入正确的手机号码")
                } else if (passwordNumber.length < 6) {
                    XToast.showCustomToast(_mActivity, "请输入正确的密码")
                } else {

                    removeKPSDK()

                    mViewModel.loginpassword(phoneNumber, passwordNumber)

                }
            }

        //返回
        requireView().findViewById<View>(com.obnevio.driver.R.id.textView3).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                this.pop()
            }


        //密码登录
        mViewModel.mLoginpasswordUser.observe(this) {
            // The token is saved for any non-null result. The driver fields are saved, and the app
            // moves to the main screen, only when driverDetail is present. Without it the user
            // stays on this page after the success toast.
            it?.let {
                XToast.showCustomToast(_mActivity, "登录成功")
                Tools.hideInputMethod(_mActivity)
                SpUtil.saveValue("token", it.token)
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
                    // driverId saved here is what the next removeKPSDK call puts into its
                    // "killapp" message.
                    SpUtil.saveValue("driverId", it.driverDetail.id)
                    jumpToMainMethod()
                }
            }
        }

        //登录错误提示
        mViewModel.mLoginpasswordErrMsg.observe(this) {
            // The keyboard is hidden on every error. A toast appears only when errorMsg is neither
            // null nor empty.
            Tools.hideInputMethod(_mActivity)
            val msg = it?.errorMsg
            if (msg != null && msg != "") {
                XToast.showCustomToast(_mActivity, msg)
            }
        }

        //APP版本号返回
        mViewModel.appVersionSuccess.observe(this)
        {
            // Any value from appVersionSuccess leads to the same navigation as a successful login.
            jumpToMainMethod()
        }
    }

    /**
     * With no MainFragment in this fragment stack, a new MainActivity is started and the current
     * activity is finished. Otherwise everything above MainFragment is popped, MainFragment itself
     * is kept, and "2" is posted on "updateUserInfo" so listeners can refresh.
     */
    private fun jumpToMainMethod() {
        //判断是否有主页面Fragment，如果不存在则进行创建
        if (findFragment(MainFragment::class.java) == null) {
            if (activity != null) {
                startActivity(Intent(activity, MainActivity::class.java))
            }
            _mActivity.finish()
        } else {
            popTo(MainFragment::class.java, false)
            //发送更新主页通知
            LiveEventBus.get<String>("updateUserInfo").post("2")
        }
    }

    //时间戳计算
    @SuppressLint("SimpleDateFormat")
    private fun stampToDate(s: Long): Int {
        // Formats the time with pattern "ss", so only the seconds field (0–59) is returned, not
        // the full date.
        return SimpleDateFormat("ss").format(Date(s)).toInt()
    }

    /**
     * When isBack is true, the host activity is finished and the parent's result is returned. When
     * it is false, returning true consumes the back press and nothing happens.
     */
    override fun onBackPressedSupport(): Boolean {
        if (isBack)
        {
            _mActivity.finish()
            return super.onBackPressedSupport()
        } else {
            return true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view model's SMS result values once this view is destroyed, so the last
        // values are not kept in the view model.
        mViewModel.smSSuccess.value = null
        mViewModel.smSError.value = null
    }

}
