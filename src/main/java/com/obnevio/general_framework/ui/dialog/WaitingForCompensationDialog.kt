package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.obnevio.general_framework.util.Tools
import com.ydzx.driver.R

/**
 * Shown when the driver wants to cancel before the free-cancel wait is over: waiting waitTime
 * minutes earns driverIrrAmount (in fen) of compensation. Call passenger (tv_wfcf_call_phone),
 * cancel anyway (tv_wfcf_cancel) and close (iv_wfcf_close) go to one listener.
 */
class WaitingForCompensationDialog(context: Context, driverIrrAmount: Int, waitTime: Int) :
    Dialog(context, R.style.dialog) {
    init {
        setContentView(R.layout.dialog_waiting_for_compensation)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        findViewById<TextView>(R.id.tv_wfcf_content).text =
            "乘客还未到达上车点，建议您联系乘客。等待满${waitTime}分钟后乘客仍未上车，取消订单可获得" +
                    "${Tools.getDecimalF(driverIrrAmount / 100f, "0.00")}元补偿；现在取消将无法获得补偿。"
    }

    fun setOnclickListener(listener: View.OnClickListener) {
        findViewById<ImageView>(R.id.iv_wfcf_close).setOnClickListener(listener)
        findViewById<TextView>(R.id.tv_wfcf_call_phone).setOnClickListener(listener)
        findViewById<TextView>(R.id.tv_wfcf_cancel).setOnClickListener(listener)
    }
}
