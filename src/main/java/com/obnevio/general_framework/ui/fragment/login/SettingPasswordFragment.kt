/*
 * Lets the user set a new password for a phone number and, on success, goes back to the screen it
 * came from. newInstance packs phoneNumber, isBack and settingtype into the arguments, and
 * initView copies them into fields that the handlers set up in initData read later. initData
 * recolours the submit button as the input reaches 8 characters, switches between masked and plain
 * display, and on a throttled submit click checks the text and calls modifyDriverPassword on the
 * view model. Two view model observers handle the outcome: success pops to PasswordLoginFragment
 * or SettingFragment depending on settingtype, and failure shows the error message.
 */
package com.obnevio.general_framework.ui.fragment.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.quasavik.kplibrary.KPSDK
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.ui.fragment.user.SettingFragment
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.general_framework.viewmodel.LoginViewModel
import com.xzy.ui.xtoast.XToast
import com.galvolor.base.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import org.eclipse.paho.client.mqttv3.MqttException

/**
 * Extends BaseImgFragment, whose three upload callbacks are overridden below with empty bodies.
 */
class SettingPasswordFragment : BaseImgFragment<LoginViewModel, ViewDataBinding>() {

    //是否允许返回
    private var isBack = true
    private var timeStamp: Long = 0
    /**
     * Sent along with the new password; stays empty if no arguments were set.
     */
    private var phoneNumber = ""
    /**
     * Holds the latest input text, refreshed on every edit and again on submit.
     */
    private var password = ""
    //是否显示密码
    private var isPasswordcheck = true
    //页面来源
    private var settingtype = 0

    companion object {
        /**
         * settingtype 0 makes a successful change return to PasswordLoginFragment; any other value
         * returns to SettingFragment.
         */
        fun newInstance(phoneNumber: String, isBack: Boolean, settingtype: Int): SettingPasswordFragment {
            val fragment = SettingPasswordFragment()
            val bundle = Bundle()
            bundle.putBoolean("isBack", isBack)
            bundle.putString("phoneNumber", phoneNumber)
            bundle.putInt("settingtype", settingtype)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarColor(com.ydzx.driver.R.color.bg_layout)
            .barColor(R.color.white)
            .navigationBarDarkIcon(true, .2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    override fun getLayoutResId(): Int = com.ydzx.driver.R.layout.activity_setting_password

    override fun initView(savedInstanceState: Bundle?) {
        val args = arguments
        if (args != null) {
            // Missing keys fall back to the Bundle defaults false and 0, so back presses are
            // swallowed and success returns to PasswordLoginFragment.
            isBack = args.getBoolean("isBack")
            settingtype = args.getInt("settingtype")
            phoneNumber = args.getString("phoneNumber", "")
        }
    }

    private fun removeKPSDK() {
        try {
            KPSDK.removeMap()
            KPSDK.pushMessage("{\"msgType\":\"killapp\", \"driverId\":\"" + SpUtil.getInt("driverId", 0) + "\"}")
            KPSDK.destroyKp()
        } catch (e: MqttException) {
        }
    }

    override fun initData() {
        //关闭当前界面
        view!!.findViewById<View>(com.obnevio.driver.R.id.ll_setting_lgcf_close).clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // throttleFirst keeps only the first tap in each one-second window, so a double
                // tap can't pop twice.
                pop()
            }
        //监听输入框结束输入
        view!!.findViewById<EditText>(com.obnevio.driver.R.id.cet_lf_password_setting_num_input).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                password = view!!.findViewById<EditText>(com.obnevio.driver.R.id.cet_lf_password_setting_num_input).text.toString()
                // Only the background changes and the button stays clickable, so the click handler
                // repeats the length check; for example, 7 characters give the grey background and
                // 8 give the gradient.
                if (password != "" && password.length >= 8) {
                    view!!.findViewById<Button>(com.obnevio.driver.R.id.btn_lf_get_setting_code)
                        .setBackgroundResource(com.ydzx.driver.R.drawable.round_defaut_gradient_button_bg)
                } else {
                    view!!.findViewById<Button>(com.obnevio.driver.R.id.btn_lf_get_setting_code)
                        .setBackgroundResource(com.ydzx.driver.R.drawable.round_button_d6d6d6_bg)
                }
            }
        })
        //监听密码显示按钮
        view!!.findViewById<ImageView>(com.obnevio.driver.R.id.password_img_icon).setOnClickListener {
            // A true flag means the text is currently masked; each tap flips the display, the icon
            // and the flag together.
            if (this.isPasswordcheck) {
                view!!.findViewById<EditText>(com.obnevio.driver.R.id.cet_lf_password_setting_num_input).transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                view!!.findViewById<ImageView>(com.obnevio.driver.R.id.password_img_icon)
                    .setImageResource(com.ydzx.driver.R.drawable.password_false_img_icon)
                this.isPasswordcheck = false
                // Places the cursor after the last character once the display mode switches.
                view!!.findViewById<EditText>(com.obnevio.driver.R.id.cet_lf_password_setting_num_input)
                    .setSelection(view!!.findViewById<EditText>(com.obnevio.driver.R.id.cet_lf_password_setting_num_input).text.length)

            } else {
                view!!.findViewById<EditText>(com.obnevio.driver.R.id.cet_lf_password_setting_num_input).transformationMethod =
                    PasswordTransformationMethod.getInstance()
                view!!.findViewById<ImageView>(com.obnevio.driver.R.id.password_img_icon)
                    .setImageResource(com.ydzx.driver.R.drawable.password_right_icon)
                this.isPasswordcheck = true
                view!!.findViewById<EditText>(com.obnevio.driver.R.id.cet_lf_password_setting_num_input).setSelection(
                    view!!.findViewById<EditText>(com.obnevio.driver.R.id.cet_lf_password_setting_num_input).text.length
                )
            }
        }
        //设置按钮点击
        view!!.findViewById<View>(com.obnevio.driver.R.id.btn_lf_get_setting_code).clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // Reads the field again rather than relying on the watcher's copy; empty and short
            // inputs get separate toasts, and only 8 or more characters reach the view model.
            password = view!!.findViewById<EditText>(com.obnevio.driver.R.id.cet_lf_password_setting_num_input).text.toString()
            if (password == "") {
                XToast.showCustomToast(_mActivity, "请输入正确的密码")
            } else if (password.length < 8) {
                XToast.showCustomToast(_mActivity, "密码不能小于8位")
            } else {
                mViewModel.modifyDriverPassword(password, phoneNumber)
            }
        }
        //成功回调
        mViewModel.mmodifyDriverPasswordDtoSuccess.observe(this, Observer {
            // Compared with true explicitly, so a null or false value does nothing.
            if (it == true) {
                if (settingtype == 0) {
                    // With false, the target fragment stays on the stack and everything above it
                    // is removed.
                    this.popTo(PasswordLoginFragment::class.java, false)
                } else {
                    //返回到用户设置界面
                    this.popTo(SettingFragment::class.java, false)
                }
            }
        })
        //失败回调
        mViewModel.mmodifyDriverPasswordDtoError.observe(this, Observer {
            // Null or empty messages are ignored, so no blank toast appears.
            if ( it != null &&  it.errorMsg != null &&  it.errorMsg != "") {
                XToast.showCustomToast(_mActivity, it.errorMsg.toString())
            }
        })

    }

    //取时间戳对应的秒数
    private fun stampToDate(timeStamp: Long): Int {
        val simpleDateFormat = SimpleDateFormat("ss")
        val date = Date(timeStamp)
        return Integer.parseInt(simpleDateFormat.format(date))
    }

    /**
     * When isBack is true the host activity is finished along with the default handling; when
     * false, returning true consumes the press so the user can't leave this screen.
     */
    override fun onBackPressedSupport(): Boolean {
        if (isBack) {
            _mActivity.finish()
            return super.onBackPressedSupport()
        } else {
            return true
        }
    }

    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {
    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {
    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets smSSuccess and smSError to null on view teardown so their previous values are not
        // left in the view model for the next observer.
        mViewModel.smSSuccess.value = null
        mViewModel.smSError.value = null
    }

}
