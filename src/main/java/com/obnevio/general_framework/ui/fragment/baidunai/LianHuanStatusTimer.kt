/*
 * Waits the given number of milliseconds with no per-tick work, then asks customAddView to show
 * the Lianhuan status.
 */
package com.obnevio.general_framework.ui.fragment.baidunai

import android.os.CountDownTimer

/**
 * 联环状态刷新定时器
 */
class LianHuanStatusTimer(private val fragment: CustomNviFragment, seconds: Long):
    CountDownTimer(seconds, 1000) {
    override fun onTick(p0: Long) {
    }

    override fun onFinish() {
        fragment.customAddView?.showLianHuanStatus()
    }

}
