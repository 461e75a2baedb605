/*
 * Waits the given time, doing nothing on each tick, then calls showLianHuanStatus on the fragment.
 */
package com.obnevio.general_framework.ui.fragment.main

import android.os.CountDownTimer

class ReconnectCountDownTimer(private val fragment: OrderOngoing1Fragment,time: Long) : CountDownTimer(time,1000){
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        fragment.showLianHuanStatus()
    }

}
