/*
 * Runs a withdrawal screen that takes an amount and a payout account and sends a withdraw request
 * through UserViewModel. The balance comes in as fen through newInstance arguments and is shown in
 * yuan, while the amount the user types is turned back into whole fen in amountInt, which is what
 * the request carries. Two text watchers and the withdraw-all button keep amountInt and the submit
 * button state in step. The submit button only opens CashWithdrawalTipsDialog, and that dialog's
 * confirm action saves the account and calls setWithdraw. Results come back through LiveData
 * observers registered in startObserve, and a customer-service button dials a stored number or
 * opens TelephoneDialog after a CALL_PHONE permission check.
 */
package com.obnevio.general_framework.ui.fragment.wallet

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity

import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.ui.dialog.CashWithdrawalTipsDialog
import com.obnevio.general_framework.ui.dialog.MessageDIalog
import com.obnevio.general_framework.ui.dialog.TelephoneDialog
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.ui.fragment.user.CustomerServiceFragment
import com.obnevio.general_framework.util.DialogUtils
import com.obnevio.general_framework.util.EditTextUtil
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.viewmodel.UserViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xzy.ui.xtoast.XToast
import com.galvolor.base.R
import kotlinx.android.synthetic.main.fragment_cash_withdrawal.*

import java.util.concurrent.TimeUnit

class CashWithdrawalFragment : BaseImgFragment<UserViewModel, ViewDataBinding>() {
    private var mCashWithdrawalTipsDialog: CashWithdrawalTipsDialog? = null
    /**
     * Balance in fen, read from the arguments in initView; it stays null until then, so the
     * non-null assertions in initView and initData depend on initView having run first.
     */
    var availableBalance: Int? = null
    /**
     * Amount to withdraw in fen, recomputed from the amount field on every edit or set by the
     * withdraw-all button; this is the number passed to setWithdraw.
     */
    private var amountInt = 0
    private var amount = 0
    private var teleDialog: TelephoneDialog? = null
    private var messageDIalog: MessageDIalog? = null
    /**
     * Loaded from SpUtil in initView; callPhone uses it to choose between dialing directly and
     * showing TelephoneDialog.
     */
    private var serviceLink: String? = ""
    private var aliPayAccount: String? = ""

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarColor(com.ydzx.driver.R.color.bg_layout)//状态栏颜色，不写默认透明色
            .barColor(com.galvolor.base.R.color.white)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)//解决状态栏和布局重叠问题
            .init()
    }

    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {

    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {

    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {

    }

    companion object {
        /**
         * The balance is expected in fen, e.g. 12345 for 123.45 yuan, and goes into the arguments
         * Bundle so it is still there when the fragment is recreated.
         */
        fun newInstance(availableBalance: Int): CashWithdrawalFragment {
            val args = Bundle()
            args.putInt(
                "availableBalance",
                availableBalance
            )
            val fragment = CashWithdrawalFragment()
            fragment.arguments = args
            return fragment
        }

    }

    override fun getLayoutResId(): Int {
        return com.ydzx.driver.R.layout.fragment_cash_withdrawal
    }


    override fun initView(savedInstanceState: Bundle?) {
        tv_common_title.text = "提现"
        arguments?.run {
            // A missing key yields 0, so availableBalance is non-null from here on.
            availableBalance = getInt("availableBalance", 0)
        }
        //获取金额提现规则
        mViewModel.getWithdrawalRules()
        serviceLink = SpUtil.getString("wisdomToothCustomerServiceLink", "")
        // Builds the dialog and its listener up front so that callPhone only has to show it.
        initTelephoneDialog()
        amount = availableBalance!!
        //设置显示的提现余额
        try {
            // Fen to yuan for display: 12345 becomes 123.45f, which is formatted with the pattern
            // "0.00" and given a yuan suffix.
            tv_cwf_balance_total?.text = Tools.getDecimalF(availableBalance!!.toFloat() / 100, "0.00") + "元"
            // Prefills the account saved by the last confirmed withdrawal in
            // showCashWithdrawalTipsDialog.
            aliPayAccount = SpUtil.getString("alipay_id", "")
            //设置默认提现账号
            cet_cwf_alipay_account?.setText(aliPayAccount)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //限制输入框小数点后两位
        et_cwf_money?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Spaces are removed before parsing, so "1 2.5" is read as 12.5.
                var money = s.toString().replace(" ", "")
                money = money.trim()
                var temp = s.toString()
                temp = temp.trim()
                val lenDot = temp.substring(0)
                // substring(0) returns the whole trimmed text, so this skips the update only when
                // the field is exactly ".". In that case amountInt is 0, as for an empty field.
                if (lenDot != ".") {
                    //无输入时使用小号字体
                    if (money == "") {
                        // An empty field uses the smaller size so its hint fits; any text switches
                        // to the larger size.
                        et_cwf_money?.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            resources.getDimension(com.ydzx.driver.R.dimen.dp_16)
                        )
                    } else {
                        et_cwf_money?.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            resources.getDimension(R.dimen.dp_40)
                        )
                    }
                    // Typed yuan to fen, e.g. "12.3" gives 1230f, which the rounding below turns
                    // into 1230.
                    var moneyFen: Float = if (money == "") {
                        0f
                    } else {
                        money.toFloat() * 100
                    }
                    // Rounded to the nearest fen, so "1.05" * 100 = 104.99999f still gives 105.
                    // Input is kept to two decimals by keepTwoDecimals, so this is the only
                    // conversion step.
                    amountInt = Math.round(moneyFen)
                    setButtonStatus()
                } else {
                    amountInt = 0
                }

                // Runs on every change, including a lone ".", so the button state always follows
                // the current text.
                setButtonStatus()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs before afterTextChanged on every edit, so the text that afterTextChanged
                // parses has already been limited by EditTextUtil.keepTwoDecimals.
                EditTextUtil.keepTwoDecimals(et_cwf_money, 6)
            }
        }
        )
        cet_cwf_alipay_account?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val string = s.toString().replace(" ", "")
                // The trimmed account is kept here, but setButtonStatus and the request read the
                // field's text directly.
                aliPayAccount = string.trim()
                setButtonStatus()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // Only creates the tips dialog and wires its buttons; the withdraw button is what shows
        // it.
        showCashWithdrawalTipsDialog()


    }

    override fun initData() {
        // throttleFirst keeps the first tap and ignores any further taps for one second; every
        // click handler below does the same.
        ll_common_back.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                pop()
            }
        tv_cwf_all_cash.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // amountInt is set first, then setText triggers the amount watcher, which
                // recomputes it from the formatted text: 12345 gives "123.45", which gives 12345
                // again.
                amountInt = availableBalance!!
                et_cwf_money?.setText(Tools.getDecimalF(availableBalance!!.toFloat() / 100, "0.00"))
                setButtonStatus()
            }
        btn_cwf_withdrawal.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // Empty fields produce a toast instead of opening the confirmation.
                if (et_cwf_money.text.isEmpty()) {
                    XToast.showToast(_mActivity, "请输入金额")
                    return@subscribe
                }
                if (cet_cwf_alipay_account.text.isNullOrEmpty()) {
                    XToast.showToast(_mActivity, "请输入账号")
                    return@subscribe
                }
                // Nothing is sent here; the request goes out only from the dialog's confirm
                // button.
                mCashWithdrawalTipsDialog?.run {
                    if (!this.isShowing) {
                        this.show()
                    }
                }
            }

        //查看提现规则
        tv_common_right.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // Opens the customer-service page with the "withdrawalrules" key, matching the
                // rules link in the title bar.
                start(CustomerServiceFragment.newInstance("withdrawalrules"))
            }
        //去到绑定账号页面
        tv_cwf_account2.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // Opens the page for binding a payout account.
                start(CashZfbFragment.newInstance())
            }
        //客服
        cash_kf_tv2.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .compose(
                RxPermissions(this)
                    .ensure(Manifest.permission.CALL_PHONE)
            )
            .subscribe { granted ->
                if (RxPermissions(this).isGranted(Manifest.permission.CALL_PHONE)) {
                    callPhone()
                } else {
                    //第一次请求权限时，拒绝了，在此处再次申请
                    DialogUtils.showCommonDialog(
                        _mActivity,
                        "权限",
                        "联系客服需要获取您的拨打电话权限，请同意权限",
                        false,
                        {
                            RxPermissions(this)
                                .request(Manifest.permission.CALL_PHONE)
                                .subscribe { granted2 ->
                                    if (granted2) {
                                        callPhone()
                                    } else {
                                        XToast.showCustomToast(_mActivity, "未授予权限")
                                        // After a second denial the user gets a toast and
                                        // getAppDetailSettingIntent is called.
                                        getAppDetailSettingIntent()
                                    }
                                }
                        })
                }

            }
    }

    fun callPhone() {
        // With no service link stored, dial the servicePhone number directly; otherwise offer the
        // options in TelephoneDialog.
        if (serviceLink == "") {

            val servicePhone = SpUtil.getString("servicePhone", "")
            if (servicePhone != "") {
                try {
                    // ACTION_CALL dials without a confirmation screen and needs CALL_PHONE; a
                    // SecurityException is caught and only logged.
                    val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$servicePhone"))
                    startActivity(intent)
                } catch (e: SecurityException) {
                    e.printStackTrace()//异常捕获
                }
            } else {
                XToast.showCustomToast(_mActivity, "未获取到客服号码")
            }
        } else {
            // teleDialog is created in initView, so the null check matters only if that has not
            // run.
            if (teleDialog != null) {
                if (!teleDialog!!.isShowing) {
                    teleDialog!!.show()
                }
            }
        }
    }

    private fun showCashWithdrawalTipsDialog() {
        // The dialog is created once, but its listener is set again on each call.
        if (mCashWithdrawalTipsDialog == null) {
            mCashWithdrawalTipsDialog = CashWithdrawalTipsDialog(_mActivity)
        }
        mCashWithdrawalTipsDialog?.setOnclickListener { view ->
            when (view.id) {
                com.ydzx.driver.R.id.tv_cwtd_casf_withdrawal -> {
                    // The account is saved before the request so that the next visit prefills it,
                    // whatever the result.
                    SpUtil.saveValue(
                        "alipay_id",
                        cet_cwf_alipay_account.text.toString()
                    )
                    // Sends the account as typed, untrimmed, together with the amount in fen.
                    mViewModel.setWithdraw(
                        cet_cwf_alipay_account.text.toString(),
                        amountInt
                    )
                    mCashWithdrawalTipsDialog?.dismiss()
                    return@setOnclickListener
                }
                com.ydzx.driver.R.id.tv_cwtd_dismiss -> mCashWithdrawalTipsDialog?.dismiss()
                else -> {
                }
            }
        }
    }

    // 按钮可点击状态的切换
    fun setButtonStatus() {
        // The button is enabled only while both fields have text; the raw text is checked, so a
        // field holding only spaces counts as filled.
        if (et_cwf_money.text.toString() != "" && cet_cwf_alipay_account.text.toString() != "") {
            btn_cwf_withdrawal?.setBackgroundResource(com.ydzx.driver.R.drawable.index_btn_default_press_bg)
            btn_cwf_withdrawal?.isClickable = true
        } else {
            btn_cwf_withdrawal?.setBackgroundResource(com.ydzx.driver.R.drawable.round_button_d6d6d6_bg)
            btn_cwf_withdrawal?.isClickable = false
        }
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.apply {
            // After handling, the value is reset to null so that LiveData does not deliver the
            // same result again when an observer is attached later.
            mWithdrawSuccess.observe(this@CashWithdrawalFragment, {
                if (it != null && it == "success") {
                    XToast.showCustomToast(_mActivity, "提现成功")
                    pop()
                    mWithdrawSuccess.value = null
                }

            })
            mWithdrawError.observe(this@CashWithdrawalFragment, {
                if (it != null) {
                    // Error code 110004 hands off to setLogin only when no LoginFragment is
                    // already on the stack, so repeated errors do not open several login screens.
                    if (it.errorCode == 110004) {
                        if (findFragment(LoginFragment::class.java) == null) {
                            setLogin(it.errorMsg, _mActivity as FragmentActivity, this@CashWithdrawalFragment)
                        }
                    } else if (it.errorCode == 330074) {
                        // Error code 330074 shows its message in a modal dialog; any other error
                        // shows as a toast.
                        showmessageDialog(it.errorMsg)
                    } else {
                        XToast.showCustomToast(_mActivity, it.errorMsg)
                    }
                    // Cleared for the same reason as the success value.
                    mWithdrawError.value = null
                }
            })
            // A non-empty rules text is shown above the form; an empty one hides the label, and
            // null leaves it unchanged.
            withdrawalRulesSuccess.observe(this@CashWithdrawalFragment, {
                if (it != null) {
                    if (it != "") {
                        withdrawal_title_tag_tv.visibility = View.VISIBLE
                        withdrawal_title_tag_tv.text = it
                    } else {
                        withdrawal_title_tag_tv.visibility = View.GONE
                    }
                }
            })
            withdrawalRulesError.observe(this@CashWithdrawalFragment, {

            })
        }
    }

    /**
     * 提现提示弹框
     */
    private fun showmessageDialog(msg: String) {
        // The dialog is created once and reused; each call shows its own msg.
        if (messageDIalog == null) {
            messageDIalog = MessageDIalog(_mActivity, msg)
        }
        messageDIalog?.setMessageStr(msg)
        // Only the close button is handled; the listener is set again each time the dialog is
        // shown.
        messageDIalog?.setOnclickListener { view ->
            when (view.id) {
                com.ydzx.driver.R.id.tv_messgae_dialog_zdl -> {
                    messageDIalog?.dismiss()
                }
            }
        }
        messageDIalog?.show()
    }

    //初始化客服电话弹窗
    private fun initTelephoneDialog() {
        if (teleDialog == null) {
            teleDialog = TelephoneDialog(_mActivity)
        }
        teleDialog?.setOnclickListener { view ->
            val phone =
                SpUtil.getString("servicePhone", "")
            // Both service ids open the same customer-service page, and both phone ids below dial
            // the same number.
            if (view.id == com.ydzx.driver.R.id.tele_service_ly) {
                teleDialog?.dismiss()
                start(CustomerServiceFragment.newInstance("customer_service"))
            }
            if (view.id == com.ydzx.driver.R.id.tele_service_ly_tv) {
                teleDialog?.dismiss()
                start(CustomerServiceFragment.newInstance("customer_service"))
            }
            if (view.id == com.ydzx.driver.R.id.tele_phone_ly) {
                teleDialog?.dismiss()
                // With no stored number, a toast is shown instead of starting a call.
                if (phone != "") {
                    try {
                        val intent =
                            Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone"))
                        startActivity(intent)
                    } catch (e: SecurityException) {
                        e.printStackTrace()//异常捕获
                    }
                } else {
                    XToast.showCustomToast(_mActivity, "未获取到客服号码")
                }
            }
            if (view.id == com.ydzx.driver.R.id.tele_phone_ly_tv) {
                teleDialog?.dismiss()
                if (phone != "") {
                    try {
                        val intent =
                            Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone"))
                        startActivity(intent)
                    } catch (e: SecurityException) {
                        e.printStackTrace()//异常捕获
                    }
                } else {
                    XToast.showCustomToast(_mActivity, "未获取到客服号码")
                }
            }
            if (view.id == com.ydzx.driver.R.id.cancle_tv) {
                teleDialog?.dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses the tips dialog so that it is not left open after the view is gone.
        mCashWithdrawalTipsDialog?.dismiss()
    }
}
