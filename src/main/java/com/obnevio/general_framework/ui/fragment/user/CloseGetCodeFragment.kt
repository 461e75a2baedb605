/*
 * Second step of account deletion: it sends an SMS code to the stored driver phone, checks what
 * the user types, asks for confirmation, then deletes the account and logs out. initView starts a
 * 60-second resend countdown, shows the phone and builds the confirm dialog. initData sends the
 * first code request, wires the throttled clicks and registers the view-model observers. Verify
 * success opens the dialog, and its confirm button calls driverLogOut. Logout success clears the
 * stored session, notifies other screens and opens the login screen. The countdown is cancelled in
 * onDestroyView.
 */
package com.obnevio.general_framework.ui.fragment.user

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.ui.dialog.CloseCodeDialog
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.ui.fragment.main.MainFragment
import com.obnevio.general_framework.util.CountDownTimerUtils
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.general_framework.viewmodel.LoginViewModel
import com.xzy.ui.xtoast.XToast
import com.galvolor.base.R

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_close_code.*

class CloseGetCodeFragment : BaseImgFragment<LoginViewModel, ViewDataBinding>() {
    // Countdown length in seconds; initView multiplies it by 1000, so 60 gives 60000 ms, the same
    // value the SMS-success observer passes as a literal.
    private var type = 60
    private var countDownTimer: CountDownTimerUtils? = null
    // Built once in initView through dialog() and only shown when the code check succeeds, so it
    // exists before any verify result can arrive.
    private var dialog: CloseCodeDialog? = null

    override fun getLayoutResId(): Int = com.ydzx.driver.R.layout.fragment_close_code

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {

    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {
    }

    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarColor(com.ydzx.driver.R.color.bg_layout) //状态栏颜色，不写默认透明色
            .barColor(R.color.white)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true) //该项默认为false，这个是设置白底黑字（该项不设置true的话，可以将状态栏字体设置为白色）
            .fitsSystemWindows(true).init() //不要漏掉
    }

    override fun initView(savedInstanceState: Bundle?) {
        tv_common_title.text="注销账号"
        countDownTimer =
            CountDownTimerUtils(_mActivity, tv_lgchnf_reset_code, type * 1000L, 1000)
        // The countdown starts as soon as the view opens because initData sends a code at once,
        // before the user can tap resend.
        countDownTimer?.start()
        tv_phone.text= SpUtil.getString("driverPhone")
        dialog()
    }
    override fun initData() {
        val phoneReg = SpUtil.getString("driverPhone","")
        // The first code is sent automatically on entry; the requests here and on resend pass 9,
        // and the verify call passes the same value as the string "9".
        mViewModel!!.getSMSVerifyCode(phoneReg!!,9)
        // throttleFirst lets only the first tap in any one-second window through, so a double tap
        // does not pop twice or send two requests.
        ll_common_back.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            pop()
        }
        btn_close_user_code_btn.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            mViewModel!!.verifyCheckCode("9",close_code_ed.text.toString(),phoneReg)
        }
        tv_lgchnf_reset_code.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            mViewModel!!.getSMSVerifyCode(phoneReg,9)
        }
        close_code_ed.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val str = close_code_ed.text.toString()
                // Only the background changes and the button stays clickable: "12" keeps the grey
                // background, while "1234" or longer switches to the gradient.
                if (str != "" && str.length >= 4) {
                    btn_close_user_code_btn.setBackgroundResource(com.ydzx.driver.R.drawable.round_defaut_gradient_button_bg)
                } else {
                    btn_close_user_code_btn.setBackgroundResource(com.ydzx.driver.R.drawable.round_button_d6d6d6_bg)
                }
            }
        })
        mViewModel!!.smSSuccess.observe(this, Observer {

            if (it != null) {
                // Each successful code request replaces the timer with a fresh 60000 ms countdown
                // on the resend label.
                countDownTimer =
                    CountDownTimerUtils(_mActivity, tv_lgchnf_reset_code, 60000, 1000)
                countDownTimer?.start()
            }
        })
        mViewModel!!.smSError.observe(this, Observer {
            if (it != null) {
                XToast.showCustomToast(_mActivity, it.errorMsg.toString())
            }
        })
        // These observers are bound to the fragment lifecycle, so they are removed when this
        // fragment is destroyed.
        mViewModel!!.mverifyCheckCodeDtoSuccess.observe(this, Observer {
            // Comparing with true also skips a null value, so the dialog opens only on an explicit
            // success.
            if(it==true){
                dialog?.show()
            }

        })
        mViewModel!!.mverifyCheckCodeDtoError.observe(this, Observer {
            if(it!=null){
                XToast.showToast(requireContext(),it.errorMsg)
            }

        })
        mViewModel!!.driverLogOutDtoSuccess.observe(this, Observer {
            if(it==true){
                XToast.showToast(requireContext(),"注销成功")
                // The stored alipay id is blanked while the token and user name are removed
                // outright, so later reads see no logged-in driver.
                SpUtil.saveValue("alipay_id","")
                SpUtil.remove("token")
                SpUtil.remove("userName")
                // The main screen is looked up in the fragment stack; if it is absent, the safe
                // calls skip hiding its float window and calling its onDestroy.
                val mainFragment = findFragment(MainFragment::class.java)
                mainFragment?.floatWindow?.hideFloatWindow()
                // Posting to "updateUserInfo" lets subscribed screens refresh after the logout.
                LiveEventBus.get<Any>("updateUserInfo").post("1")
                mainFragment?.onDestroy()
                val login = LoginFragment.newInstance(false)
                // The login screen is opened for a result with request code 1001.
                startForResult(login,1001)
            }
        })
        mViewModel!!.driverLogOutDtoError.observe(this, Observer {
            if(it!=null){
                XToast.showToast(requireContext(),it.errorMsg)
            }
        })
    }

    /**
     * 创建注销确认弹框
     */
    private fun dialog() {
        dialog = CloseCodeDialog(requireContext())
        // One listener serves both dialog buttons and picks the action by the id of the clicked
        // view; cancel only closes the dialog.
        dialog?.setOnclickListener(View.OnClickListener { v ->
            if (v.id == com.ydzx.driver.R.id.tv_prd_cancel) {
                dialog?.dismiss()
            }
            if (v.id == com.ydzx.driver.R.id.tv_prd_sure) {
                //输入验证码通过
                //调删除账户接口
                dialog?.dismiss()
                // The dialog is dismissed before the delete request, so the outcome is reported
                // through the driverLogOutDto observers, not the dialog.
                mViewModel!!.driverLogOut()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops the countdown from writing to tv_lgchnf_reset_code after the view
        // is gone.
        if(countDownTimer!=null){
            countDownTimer?.cancel()
        }
    }

}
