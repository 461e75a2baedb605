package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import com.obnevio.general_framework.interfaces.GetPassengerBoardingVerificationCallBack
import com.ydzx.driver.R

/**
 * Asks for the last four digits of the passenger's phone before the trip starts. Confirm hands
 * four digits to the callback (or an error when there are not four); the dialog stays open until
 * the caller dismisses it on the server's answer.
 */
class PassengerBoardingVerificationDialog(context: Context) : Dialog(context, R.style.dialog) {
    private var callBack: GetPassengerBoardingVerificationCallBack? = null
    private val etPhone: EditText
    private val tvError: TextView

    init {
        setContentView(R.layout.dialog_passenger_boarding_verification)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        etPhone = findViewById(R.id.et_pbvd_phone)
        tvError = findViewById(R.id.tv_pbvd_error)
        findViewById<TextView>(R.id.tv_pbvd_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_pbvd_sure).setOnClickListener {
            val phone = etPhone.text.toString().trim()
            if (phone.length == 4) {
                tvError.visibility = View.GONE
                callBack?.setPhoneNumber(phone)
            } else {
                showError("请输入乘客手机尾号后四位")
                callBack?.setPhoneError("请输入乘客手机尾号后四位")
            }
        }
    }

    fun setPassengerBoardingVerificationCallBack(callBack: GetPassengerBoardingVerificationCallBack) {
        this.callBack = callBack
    }

    /** The server refused the digits: show it in red and clear the input for another try. */
    fun setErrorTextStyle() {
        showError("手机尾号不正确，请核对后重新输入")
        etPhone.setTextColor(Color.parseColor("#E40101"))
        etPhone.setText("")
    }

    private fun showError(msg: String) {
        tvError.text = msg
        tvError.visibility = View.VISIBLE
    }
}
