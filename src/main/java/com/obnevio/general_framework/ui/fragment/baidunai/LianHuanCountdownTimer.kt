/*
 * Counts down the order-acceptance window, passing the remaining milliseconds to the fragment's
 * customAddView once per second, then hides the cancel notice, opens LianhuanSettingDialog and
 * forwards the driver's choice to onOrderSetting.
 */
package com.obnevio.general_framework.ui.fragment.baidunai

import android.os.CountDownTimer

import com.obnevio.general_framework.ui.dialog.LianhuanSettingDialog
import com.ydzx.driver.R

/**
 * 联环订单接单计时器
 *
 * onOrderSetting 接收选择结果并交给 fragment 的 ViewModel（0 接受，1 不接受）
 */
class LianHuanCountdownTimer(
    private val fragment: CustomNviFragment,
    seconds: Long,
    private val onOrderSetting: (Int) -> Unit
) :
    CountDownTimer(seconds, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // customAddView may be null, in which case the tick updates nothing.
        fragment.customAddView?.setTimeLeft(millisUntilFinished)
    }
    override fun onFinish() {
        fragment.customAddView?.hideCancelNotify()
        fragment.customAddView?.setTimeLeft(5000)
        LianhuanSettingDialog(fragment.requireActivity()).apply {
            show()
            setOnclickListener {
                // Clicks on any other view id fall through without calling onOrderSetting.
                when (it.id) {
                    R.id.tv_not_accept -> {
                        onOrderSetting(1)
                    }
                    R.id.tv_accept -> {
                        onOrderSetting(0)
                    }
                }
            }
        }
    }

}
