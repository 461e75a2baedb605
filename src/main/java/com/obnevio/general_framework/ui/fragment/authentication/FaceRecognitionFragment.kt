/*
 * Runs a face liveness check and submits its result. When the view is created, it fills a list of
 * liveness actions, copies quality thresholds from a config file into the face SDK and starts SDK
 * initialization, whose callback sets a flag that gates the submit button. Submitting opens the
 * liveness activity. Its returned Base64 image is decoded and written as a JPEG, and the path is
 * kept in a field. The view model is then asked for upload credentials, the observer hands them
 * and that path to the OSS uploader, and the upload callback sends the uploaded path to the
 * face-verify request, whose success pops the fragment.
 */
package com.obnevio.general_framework.ui.fragment.authentication

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.LivenessTypeEnum
import com.baidu.idl.face.platform.listener.IInitCallback
import com.baidu.idl.face.platform.utils.Base64Utils
import com.baidu.lib_face_platform.manager.QualityConfigManager
import com.baidu.lib_face_platform.utils.IntentUtils
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.net.info.RequestFaceVerifyInfo
import com.obnevio.general_framework.ui.fragment.authentication.activity.FaceLivenessExpActivity
import com.obnevio.general_framework.ui.fragment.authentication.ossuploadutils.AppOssUploadUtil
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.viewmodel.AuthenticationViewModel
import com.xzy.ui.xtoast.XToast

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class FaceRecognitionFragment : BaseImgFragment<AuthenticationViewModel, ViewDataBinding>() {

    override fun getLayoutResId(): Int = com.ydzx.driver.R.layout.fragment_face_recognition

    /**
     * Set by one upload timeout and cleared by the next, so only every second consecutive timeout
     * shows a toast.
     */
    private var isAgain = false

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarColor(com.ydzx.driver.R.color.bg_layout)
            .barColor(com.galvolor.base.R.color.white)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title)?.apply { text = "人脸识别" }
        // The action list must be filled before initLicense, because setFaceConfig hands
        // livenessList to the SDK config.
        addActionLive()
        initLicense()
    }

    private val TAG = FaceRecognitionFragment::class.java.simpleName
    private val livenessList = ArrayList<LivenessTypeEnum>()
    /**
     * Written only on the UI thread from the SDK callbacks; while it is false, the submit button
     * shows a waiting toast instead of opening the liveness screen.
     */
    private var mIsInitSuccess = false //初始化结果
    /**
     * Clears first so that a recreated view does not append Eye, Mouth and HeadRight a second
     * time.
     */
    private fun addActionLive() {
        // 添加圖片活體動作
        livenessList.clear()
        livenessList.add(LivenessTypeEnum.Eye)
        livenessList.add(LivenessTypeEnum.Mouth)
        livenessList.add(LivenessTypeEnum.HeadRight)
    }

    /**
     * Returns with a toast before touching the SDK when the quality config can't be loaded,
     * leaving mIsInitSuccess false so the submit button stays blocked.
     */
    private fun initLicense() {
        if (!setFaceConfig()) {
            XToast.showCustomToast(_mActivity, "初始化失败 = json配置文件解析出错")
            return;
        }
        // 应用上下文
        // 申请License取得的APPID
        // assets目录下License文件名
        FaceSDKManager.getInstance().initialize(_mActivity, "your-license-id-face-android",
            "your-license-file.face-android", object : IInitCallback {

                override fun initSuccess() {
                    // Both callbacks post to the UI thread, so the flag is only changed on the
                    // thread where the click handler reads it.
                    _mActivity.runOnUiThread {
                        Log.e(TAG, "初始化成功")
                        mIsInitSuccess = true
                    }
                }

                override fun initFailure(errCode: Int, errMsg: String) {
                    _mActivity.runOnUiThread {
                        Log.e(TAG, "初始化失败 = $errCode $errMsg")
                        XToast.showCustomToast(_mActivity, "初始化失败")
                        mIsInitSuccess = false
                    }
                }
            })
    }

    /**
     * 配置识别参数
     */
    private fun setFaceConfig(): Boolean {
        // Copies thresholds from the quality file into the SDK's current config and assigns it
        // back. Returns false only when the quality manager or its parsed config is null, and then
        // no field is changed.
        val faceConfig = FaceSDKManager.getInstance().faceConfig

        // 质量项最小阀值
        val qualityConfig = QualityConfigManager.getInstance()
        qualityConfig?.let {

            it.readQualityFile(_mActivity, 0)
        }
        val qualityConfigData = qualityConfig?.config
        // A null config is what initLicense reports as a JSON config parse failure.
        if (qualityConfigData == null) {
            return false
        }
        // Blur and illumination limits are converted to Float; the occlusion and head-angle values
        // are passed through unchanged.
        faceConfig.blurnessValue = qualityConfigData.blur.toFloat()

        faceConfig.brightnessValue = qualityConfigData.minIllum.toFloat()
        faceConfig.brightnessMaxValue = qualityConfigData.maxIllum.toFloat()
        faceConfig.occlusionLeftEyeValue = qualityConfigData.leftEyeOcclusion
        faceConfig.occlusionRightEyeValue = qualityConfigData.rightEyeOcclusion
        faceConfig.occlusionNoseValue = qualityConfigData.noseOcclusion
        faceConfig.occlusionMouthValue = qualityConfigData.mouseOcclusion
        faceConfig.occlusionLeftContourValue = qualityConfigData.leftContourOcclusion
        faceConfig.occlusionRightContourValue = qualityConfigData.rightContourOcclusion
        faceConfig.occlusionChinValue = qualityConfigData.chinOcclusion
        faceConfig.headPitchValue = qualityConfigData.pitch
        faceConfig.headYawValue = qualityConfigData.yaw
        faceConfig.headRollValue = qualityConfigData.roll
        faceConfig.minFaceSize = 200

        faceConfig.notFaceValue = 0.6f // 人脸遮挡阀值
        faceConfig.eyeClosedValue = 0.7f // 闭眼阀值

        faceConfig.cacheImageNum = 3 // 抽取的图片数量

        // Relies on addActionLive having run first; otherwise this list is empty.
        faceConfig.livenessTypeList = livenessList // 设置活体动作，通过枚举类进行设置
        faceConfig.livenessRandom = true //设置活体动作随机展示
        faceConfig.sound = true // 设置是否开启提示音
        faceConfig.scale = 1.0f

        // 设置原图截取缩放大小
        faceConfig.cropHeight = 640
        // Together with cropHeight this gives crops 480 wide by 640 tall.
        faceConfig.cropWidth = 480
        // 设置原图糙图截取的大小
        faceConfig.enlargeRatio = 1.5f

        // 默认为0，1为大角度模式
        faceConfig.secType = 0
        faceConfig.timeDetectModule = 15000 //采集超时时间设置

        faceConfig.faceFarRatio = 0.4f

        faceConfig.faceClosedRatio = 1.0f
        FaceSDKManager.getInstance().faceConfig = faceConfig
        return true
    }

    override fun initData() {
        view?.findViewById<LinearLayout>(com.obnevio.driver.R.id.ll_common_back)
            ?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)
            ?.subscribe {
                // Throttled to one click per second so that a double tap does not pop twice.
                pop()
            }
        view?.findViewById<Button>(com.obnevio.driver.R.id.btn_frf_submit)
            ?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)
            ?.subscribe {
                // Before init finishes, only a waiting toast is shown. Request code 1001 is the
                // one onActivityResult checks.
                when (mIsInitSuccess) {
                    false -> XToast.showCustomToast(_mActivity, "初始化中，请稍候...")
                    true -> {
                        var intent = Intent(_mActivity, FaceLivenessExpActivity::class.java)
                        startActivityForResult(intent, 1001)
                    }
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the SDK together with the view; initView initializes it again if the view is
        // recreated.
        FaceSDKManager.getInstance().release()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // The image is read as a Base64 string from the IntentUtils singleton, not from the
            // result intent, so data is not used.
            val bitmap = IntentUtils.getInstance().bitmap
            val bmp = base64ToBitmap(bitmap)
            // saveBitmap also stores filePath for the credentials observer. A timestamp name such
            // as 1234567890123 gives a path ending in /face/1234567890123.jpeg.
            val result = saveBitmap(bmp!!, System.currentTimeMillis().toString())
            if (result) {
                // Credentials are requested only after a successful write, so a failed save ends
                // the flow without a message.
                mViewModel.getThirdParty(101)
            }
        }
    }

    /**
     * Set by saveBitmap and uploaded by the credentials observer; it stays empty until the first
     * save.
     */
    private var filePath: String = ""

    override fun startObserve() {
        super.startObserve()
        mViewModel.apply {
            mThirdPartySuccess.observe(this@FaceRecognitionFragment, Observer { data ->
                data?.let {
                    //请求oss相关数据之后存储数据并上传图片
                    AppOssUploadUtil.get().setSTSTokenBean(it.fileServiceConfig)
                    // Registers this fragment as the upload callback, so uploadOssSuccess receives
                    // the outcome.
                    val util = AppOssUploadUtil.get()
                    util.setCallbackOss(this@FaceRecognitionFragment)
                    util.filePath = filePath
                    // The upload runs on an IO scheduler, which is why uploadOssSuccess moves its
                    // work to the UI thread.
                    Flowable.just("").observeOn(Schedulers.io())
                        .subscribe { util.ossUploadImg(filePath) }
                    // Clearing the value keeps LiveData from delivering the same credentials again
                    // to an observer added later, which would repeat the upload; the let skips the
                    // null.
                    mThirdPartySuccess.value = null
                }
            })
            mThirdPartyError.observe(this@FaceRecognitionFragment, Observer { data ->
                data?.let {
                    // Code 110004 opens login through setLogin unless a LoginFragment is already
                    // found; any other error only shows its message.
                    if(it.errorCode == 110004){
                        findFragment(LoginFragment::class.java)
                            ?: it.errorMsg.setLogin(_mActivity,this@FaceRecognitionFragment)
                    }else {
                        XToast.showCustomToast(_mActivity, it.errorMsg)
                    }
                    mThirdPartyError.value=null
                }
            })
            mFaceVerifySuccess.observe(this@FaceRecognitionFragment, Observer {
                it?.let {
                    XToast.showDefaultToast(_mActivity, "身份信息补全成功")
                    pop()
                    mFaceVerifySuccess.value = null
                }
            })
            mFaceVerifyError.observe(this@FaceRecognitionFragment, Observer {
                it?.let {
                    // Unlike the credentials error, a verify error that is not 110004 also closes
                    // the screen after its toast.
                    if(it.errorCode == 110004){
                        findFragment(LoginFragment::class.java)
                            ?: it.errorMsg.setLogin(_mActivity,this@FaceRecognitionFragment)
                    }else {
                        XToast.showCustomToast(_mActivity, it.errorMsg)
                        pop()
                    }
                    mFaceVerifyError.value = null
                }
            })
        }
    }

    private fun saveBitmap(bitmap: Bitmap, filename: String): Boolean {
        // Each save uses a fresh name in a face subfolder of the app's external pictures
        // directory.
        filePath = "${_mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?.path}/face/${filename}.jpeg"
        try {
            val file = File(filePath)
            // Parent directories are created on first use; the stream writes the file whether or
            // not it already existed.
            if (!file.exists()) {
                val parentFile = file.parentFile //获取父级目录对象
                parentFile?.mkdirs() //创建父级目录
                file.createNewFile()
            }
            val fos = FileOutputStream(file)
            // Quality 100 is JPEG's highest setting. An IOException from creating or writing the
            // file makes the method return false.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            return true
        } catch (e: IOException) {
            return false
        }
    }

    private fun base64ToBitmap(base64Data: String): Bitmap? {
        val bytes = Base64Utils.decode(base64Data, 2)
        // decodeByteArray returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    //人脸识别
    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {
        // Branches on the uploader's status code. On success, the uploaded path is sent with the
        // driverId from preferences, which defaults to 0.
        _mActivity.runOnUiThread {
            if (AppOssUploadUtil.UPLOAD_FAILED == callback) {
                XToast.showCustomToast(_mActivity, msg)
            } else if (AppOssUploadUtil.UPLOAD_SUCCESS == callback) {//上传成功之后调用
                mViewModel.saveFaceVerify(
                    RequestFaceVerifyInfo(
                        SpUtil.getInt("driverId", 0),
                        path
                    )
                )
            } else if (AppOssUploadUtil.UPLOAD_TIME_OUT == callback) {//连续两次超时才提示
                // Example: the first timeout sets isAgain and shows nothing; the second shows msg
                // and clears the flag, so the third is silent again.
                if (isAgain) {
                    XToast.showCustomToast(_mActivity, msg)
                    isAgain = false
                } else {
                    isAgain = true
                }
            } else {
                XToast.showCustomToast(_mActivity, "上传图片失败")
            }
        }
    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {
    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {
    }
}
