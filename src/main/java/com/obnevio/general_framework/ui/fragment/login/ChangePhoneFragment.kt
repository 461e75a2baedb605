/*
 * Lets a logged-in driver replace the account phone number: the driver requests an SMS code for
 * the new number, then submits it with the stored old number, ID card and tenant id. Two text
 * watchers copy the inputs into phoneNumber and phoneCode and restyle the submit button. The click
 * handlers check the same lengths before calling LoginViewModel. Results arrive through LiveData
 * watched in startObserve: a sent code starts a 60-second countdown, and a successful change
 * rewrites the session values in SpUtil before returning to UserFragment.
 */
package com.obnevio.general_framework.ui.fragment.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.ViewDataBinding
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.net.info.ModifyDriverPhoneDto
import com.obnevio.general_framework.ui.fragment.user.UserFragment
import com.obnevio.general_framework.util.CountDownTimerUtils
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.viewmodel.LoginViewModel
import com.xzy.ui.xtoast.XToast
import com.galvolor.base.R
import kotlinx.android.synthetic.main.fragment_change_phone.*
import java.util.concurrent.TimeUnit

class ChangePhoneFragment : BaseImgFragment<LoginViewModel, ViewDataBinding>() {

    /**
     * Created only when an SMS send succeeds, and cancelled in onDestroyView so it stops touching
     * the view.
     */
    private var countDownTimer: CountDownTimerUtils? = null
    private var type = 60
    /**
     * Kept in sync with the new-number input by its watcher and by both click handlers, so
     * validation always reads the latest text.
     */
    private var phoneNumber = ""
    private var phoneCode = ""
    /**
     * Read once in initView from the "driverPhone" preference and sent as the old number in the
     * modify request.
     */
    private var currentPhoneNumber = ""//用于验证当前登录的手机号

    companion object {
        fun newInstance(): ChangePhoneFragment {
            return ChangePhoneFragment()
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(com.ydzx.driver.R.color.bg_layout)
            .barColor(com.galvolor.base.R.color.white)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }


    /**
     * The label reads "driverPhone" a second time, so it shows the same value stored in
     * currentPhoneNumber.
     */
    override fun initView(savedInstanceState: Bundle?) {
        currentPhoneNumber = SpUtil.getString("driverPhone", "")
        tv_cpf_old_phone?.text = "原手机号 ${SpUtil.getString("driverPhone", "")}"

        // afterTextChanged reads the field itself rather than the Editable argument; every edit
        // re-runs setButtonStatus.
        cet_cpf_phone_num_input.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                phoneNumber = cet_cpf_phone_num_input.text.toString()
                setButtonStatus()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        cet_cpf_verification_code_input.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                phoneCode = cet_cpf_verification_code_input.text.toString()
                setButtonStatus()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

    }

    override fun initData() {

        // throttleFirst keeps only the first tap in each one-second window, so a double tap does
        // not pop twice.
        ll_common_back.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            popTo(UserFragment::class.java, false)
        }

        // Only a lower length bound is checked: a 10-character entry is rejected, while 11 or more
        // characters are sent with the type argument 3.
        tv_cpf_get_code.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            phoneNumber = cet_cpf_phone_num_input.text.toString()
            if (phoneNumber == "") {
                XToast.showCustomToast(_mActivity, "请输入手机号")
            } else if (phoneNumber.length < 11) {
                XToast.showCustomToast(_mActivity, "请输入正确的手机号")
            } else {
                mViewModel.getSMSVerifyCode(phoneNumber, 3)
            }
        }

        // Checks run in order and only the first failure shows a toast. The button stays clickable
        // whatever background setButtonStatus gives it, so these checks are what block a bad
        // submit.
        btn_cpf_get_phone_code.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            phoneNumber = cet_cpf_phone_num_input.text.toString()
            if (phoneNumber == "") {
                XToast.showCustomToast(_mActivity, "请输入手机号")
            } else if (phoneNumber.length < 11) {
                XToast.showCustomToast(_mActivity, "请输入正确的手机号")
            } else if (phoneCode == "") {
                XToast.showCustomToast(_mActivity, "请输入验证码")
            } else if (phoneCode.length < 6) {
                XToast.showCustomToast(_mActivity, "请输入正确的验证码")
            } else {
                //修改手机号
                mViewModel.modifyDriverPhone(ModifyDriverPhoneDto(phoneNumber,currentPhoneNumber,phoneCode,SpUtil.getString("idCard", ""),SpUtil.getInt("tenantId", 0)))
            }

        }
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.apply {
            // Observers use this fragment as lifecycle owner, so they are removed when it is
            // destroyed.
            smSSuccess.observe(this@ChangePhoneFragment) {
                // A non-null result starts a countdown on tv_cpf_get_code of 60000 ms, ticking
                // every 1000 ms, which gives 60 ticks.
                if (it != null) {
                    countDownTimer = CountDownTimerUtils(_mActivity, tv_cpf_get_code, 60000, 1000)
                    countDownTimer?.start()
                }
            }

            smSError.observe(this@ChangePhoneFragment) {
                if (it != null) {
                    // Unlike the modify observers below, this value is not reset to null after it
                    // is shown.
                    XToast.showCustomToast(_mActivity, it!!.errorMsg.toString())
                }
            }



            mModifyDriverPhoneDtoSuccess.observe(this@ChangePhoneFragment) {
                if (it != null) {
                    XToast.showCustomToast(_mActivity, "手机号修改成功")
                    Tools.hideInputMethod(_mActivity)

                    // The new token is saved first. The driver fields are copied only when
                    // driverDetail is present, and appId and hxzAppId are overwritten only when
                    // non-null, so their old values stay otherwise.
                    SpUtil.saveValue("token",it!!.token)
                    if(it!!.driverDetail != null) {
                        SpUtil.saveValue("cityId",it!!.driverDetail.cityId)
                        if(it!!.driverDetail.appId != null){
                            SpUtil.saveValue("appId",it!!.driverDetail.appId)
                        }
                        if(it!!.driverDetail.hxzAppId != null){
                            SpUtil.saveValue("hxzappId",it!!.driverDetail.hxzAppId)
                        }
                        SpUtil.saveValue("driverId",it!!.driverDetail.id)
                        SpUtil.saveValue("tenantId",it!!.driverDetail.tenantOrgId)
                        SpUtil.saveValue("tenantSubOrgId",it!!.driverDetail.tenantSubOrgId)
                        SpUtil.saveValue("vehicleId",it!!.driverDetail.vehicleId)
                        SpUtil.saveValue("driverPhone",it!!.driverDetail.driverPhone)
                        SpUtil.saveValue("reviewStatus",it!!.driverDetail.reviewStatus)
                    }


                    popTo(UserFragment::class.java, false)
                    // Clearing the value stops a re-attached observer from replaying the success;
                    // null is ignored by the check above.
                    mModifyDriverPhoneDtoSuccess.value = null
                }
            }

            mModifyDriverPhoneDtoError.observe(this@ChangePhoneFragment) {
                if (it != null) {
                    // For error code 110004, setLogin runs only if no LoginFragment is already in
                    // the stack, so a second login screen is not pushed; any other code just shows
                    // its message.
                    if (it!!.errorCode == 110004) {
                        if (findFragment(LoginFragment::class.java) == null) {
                            setLogin(it!!.errorMsg, _mActivity, this@ChangePhoneFragment)
                        }
                    } else {
                        XToast.showCustomToast(_mActivity, it!!.errorMsg)
                    }
                    // Cleared for the same replay reason as the success value.
                    mModifyDriverPhoneDtoError.value = null
                }
            }
        }

    }

    override fun getLayoutResId(): Int {
        return com.ydzx.driver.R.layout.fragment_change_phone
    }

    /**
     * The gradient background appears only when the number has at least 11 characters and the code
     * at least 6. For example, an 11-digit number with a 5-digit code stays grey.
     */
    private fun setButtonStatus() {
        if (phoneNumber == "" || phoneNumber.length < 11 || phoneCode == "" || phoneCode.length < 6) {
            btn_cpf_get_phone_code.setBackgroundResource(com.ydzx.driver.R.drawable.round_button_d6d6d6_bg)
        } else {
            btn_cpf_get_phone_code.setBackgroundResource(com.ydzx.driver.R.drawable.round_defaut_gradient_button_bg)
        }
    }

    /**
     * The timer is cancelled here because its ticks would otherwise keep writing to a destroyed
     * view; the keyboard is also closed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        Tools.hideInputMethod(_mActivity)
    }

    /**
     * Returning true consumes the back press after jumping to UserFragment, matching the back
     * button in initData.
     */
    override fun onBackPressedSupport(): Boolean {
        popTo(UserFragment::class.java, false)
        return true
    }

    /**
     * The upload callbacks required by the base class have no work to do on this screen.
     */
    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {
    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {
    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {
    }


}
