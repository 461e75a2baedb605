package com.obnevio.general_framework.util

import android.app.Activity
import android.os.CountDownTimer
import android.widget.TextView

/**
 * The resend-code countdown on a button: while it runs the button is disabled and shows the
 * seconds left; at the end it offers to resend. Nothing is drawn once the activity is finishing.
 */
class CountDownTimerUtils(
    private val activity: Activity,
    private val textView: TextView,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        if (activity.isFinishing) return
        textView.isClickable = false
        textView.isEnabled = false
        textView.text = "${(millisUntilFinished + 999) / 1000}s后重新获取"
    }

    override fun onFinish() {
        if (activity.isFinishing) return
        textView.isClickable = true
        textView.isEnabled = true
        textView.text = "重新获取验证码"
    }
}
