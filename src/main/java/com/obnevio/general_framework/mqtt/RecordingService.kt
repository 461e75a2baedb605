package com.obnevio.general_framework.mqtt

import android.app.Service
import android.content.Intent
import android.media.MediaRecorder
import android.os.Binder
import android.os.IBinder
import androidx.lifecycle.Observer

import com.obnevio.general_framework.bean.OssServiceConfigXBean
import com.obnevio.general_framework.bean.soundRecordUploadBean
import com.obnevio.general_framework.ui.fragment.authentication.ossuploadutils.AppOssUploadUtil
import com.obnevio.general_framework.viewmodel.MainViewModel

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Records the cabin audio of the order in AppOssUploadUtil.recordorderId while MainFragment keeps
 * it bound; when unbound it stops, uploads the file to OSS (getThirdParty's STS settings) and
 * reports it with soundRecordUpload.
 */
class RecordingService : Service(), AppOssUploadUtil.CallbackOss {

    private val viewModel = MainViewModel()
    private var recorder: MediaRecorder? = null
    private var file: File? = null
    private var startMs = 0L
    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    private val stsObserver = Observer<OssServiceConfigXBean?> { config ->
        val path = file?.path
        if (config == null || path == null) return@Observer
        file = null // uploaded once
        AppOssUploadUtil.get().setSTSTokenBean(config.fileServiceConfig)
        AppOssUploadUtil.get().setCallbackOss(this)
        AppOssUploadUtil.get().ossUploadRecoder(path)
    }

    override fun onBind(intent: Intent?): IBinder {
        val out = File(getExternalFilesDir(null) ?: filesDir, "record/${AppOssUploadUtil.recordorderId}_${System.currentTimeMillis()}.aac")
        out.parentFile?.mkdirs()
        out.createNewFile()
        file = out
        startMs = System.currentTimeMillis()
        AppOssUploadUtil.recordstartTime = format.format(Date(startMs))
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(out.path)
            prepare()
            start()
        }
        return Binder()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        recorder?.run { stop(); release() }
        recorder = null
        val end = System.currentTimeMillis()
        AppOssUploadUtil.recordendTime = format.format(Date(end))
        AppOssUploadUtil.recordvoiceLength = ((end - startMs) / 1000).toString()
        AppOssUploadUtil.recordfileSize = (file?.length() ?: 0).toString()
        viewModel.mThirdPartySuccess.observeForever(stsObserver)
        viewModel.getThirdParty(1002)
        return false
    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {
        with(AppOssUploadUtil) {
            viewModel.soundRecordUpload(soundRecordUploadBean(recordendTime, recordfileSize, recordfileUrl, recordorderId, recordstartTime, recordvoiceLength))
        }
    }

    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {
    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {
    }
}
