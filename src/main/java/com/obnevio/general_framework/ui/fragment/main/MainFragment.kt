package com.obnevio.general_framework.ui.fragment.main

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.CountDownTimer
import android.os.IBinder
import androidx.databinding.ViewDataBinding
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.tags
import com.obnevio.general_framework.mqtt.FloatWindow
import com.obnevio.general_framework.viewmodel.MainViewModel
import com.ydzx.driver.R

/**
 * The home hub, root of MainActivity's fragment stack: the order screens pop back to it. It owns
 * the floating status window, the trip recording service connection and the ongoing-order timer.
 */
class MainFragment : BaseImgFragment<MainViewModel, ViewDataBinding>() {

    @get:JvmName("floatWindowOrNull")
    var floatWindow: FloatWindow? = null

    fun getFloatWindow() = floatWindow

    /** the evaluation tags handed on to the ongoing-order screen */
    var tags: ArrayList<tags>? = null

    /** counts down to opening the ongoing order; cleared when it finishes */
    var timer: CountDownTimer? = null

    private var recordingConnection: ServiceConnection? = null

    companion object {
        /** looked up by name, as OrderOngoing1Fragment checks whether it runs */
        private const val RECORDING_SERVICE = "com.obnevio.general_framework.mqtt.RecordingService"

        fun newInstance() = MainFragment()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_main

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        floatWindow = FloatWindow(_mActivity)
        floatWindow?.showFloatWindow()
    }

    /** binds the trip recording service, once */
    fun initRecordingConnection() {
        if (recordingConnection != null) return
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            }

            override fun onServiceDisconnected(name: ComponentName?) {
            }
        }
        val context = _mActivity.applicationContext
        if (context.bindService(Intent().setClassName(context, RECORDING_SERVICE), connection, Context.BIND_AUTO_CREATE)) {
            recordingConnection = connection
        }
    }

    /** unbinds the trip recording service, which stops it */
    fun unbindService() {
        recordingConnection?.let { _mActivity.applicationContext.unbindService(it) }
        recordingConnection = null
    }

    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {
    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {
    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {
    }

    /** also called directly at logout: stops the polling, the timer, the recording and the window */
    override fun onDestroy() {
        mViewModel?.stopRunningOrderDisposable()
        timer?.cancel()
        timer = null
        unbindService()
        floatWindow?.hideFloatWindow()
        super.onDestroy()
    }
}
