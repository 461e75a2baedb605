/*
 * Checks the user against the ID number stored under "idCard". The code view is prefilled with
 * that number's last character and the user types the rest. A matching entry opens
 * ChangePhoneFragment, but only when type is 1. Any other entry marks the input as wrong and shows
 * a red message. The close button pops back to UserFragment.
 */
package com.obnevio.general_framework.ui.fragment.login

import android.os.Bundle

import androidx.databinding.ViewDataBinding

import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.ui.fragment.user.UserFragment
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.viewmodel.LoginViewModel
import com.obnevio.general_framework.widget.AuthenticationVerificationCodeView
import com.galvolor.base.R

import kotlinx.android.synthetic.main.fragment_authentication.*

import java.util.concurrent.TimeUnit

class AuthenticationFragment : BaseImgFragment<LoginViewModel, ViewDataBinding>() {

    private var type = 0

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

    override fun getLayoutResId(): Int {
        return com.ydzx.driver.R.layout.fragment_authentication
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (arguments != null) {
            // Without arguments, type stays 0, and then no entry can pass the check below.
            type = requireArguments().getInt("type", 0)
        }
        val idCard = SpUtil.getString("idCard", "")
        // The last character of the stored ID is prefilled; the user enters the rest
        var lastCode = ""
        if (idCard != "") {
            // Takes one character from the end, so "12345X" gives "X". This only runs for a
            // non-empty value, so substring never gets a negative start.
            lastCode = idCard.substring(idCard.length - 1, idCard.length)
            vcv_af_content?.setText6(lastCode)
        }
        vcv_af_content?.setOnInputListener(object : AuthenticationVerificationCodeView.OnInputListener {
            override fun onSucess(code: String?) {
                if (code == null || code == "") {
                    return
                }
                Tools.hideInputMethod(_mActivity)
                // If the stored value is "12345X" and the user types "12345", then "12345" + "X"
                // matches. If nothing was stored, lastCode is empty and a non-empty code can never
                // match.
                if (type == 1 && code + lastCode == SpUtil.getString("idCard", "")) {
                    start(ChangePhoneFragment.newInstance())
                } else {
                    vcv_af_content?.setErrorTextStyle()
                    tv_af_phone?.text = "证件号错误，请重新输入"
                    tv_af_phone?.setTextColor(resources.getColor(com.ydzx.driver.R.color.color_E40101))
                }
            }

            override fun onInput() {

            }

        })
    }

    override fun initData() {
        // throttleFirst drops more taps for one second after a handled tap, so a double tap pops
        // only once.
        ll_af_close.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            popTo(UserFragment::class.java, false)
        }
    }

    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {
    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {

    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {
    }

    companion object {
        /**
         * The type goes into the arguments bundle, where initView reads it back.
         */
        fun newInstance(type: Int) = AuthenticationFragment().also {
            val bundle = Bundle()
            bundle.putInt("type", type)
            it.arguments = bundle
        }
    }
}
