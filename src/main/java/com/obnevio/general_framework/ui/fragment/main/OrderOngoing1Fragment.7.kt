package com.obnevio.general_framework.ui.fragment.main

import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.tags
import com.obnevio.general_framework.ui.dialog.PassengerBoardingVerificationDialog
import com.obnevio.general_framework.ui.dialog.PassengerhealthDialog
import com.obnevio.general_framework.ui.fragment.authentication.ossuploadutils.AppOssUploadUtil
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.util.PermissionsUtils
import com.obnevio.general_framework.util.SoundManager
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.viewmodel.MainViewModel
import com.obnevio.lib_base.widget.VerificationSeekBar
import com.tencent.tencentmap.mapsdk.maps.LocationSource
import com.xzy.ui.xtoast.XToast
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

// Screen for an ongoing order: observes boarding verification, health code,
// upload and error results, and starts the recording service.
class OrderOngoing1Fragment : BaseImgFragment<MainViewModel, ViewDataBinding>(), LocationSource {

    private var mPassengerBoardingVerificationDialog: PassengerBoardingVerificationDialog? = null
    private var mPassengerhealthDialog: PassengerhealthDialog? = null
    private var orderId: String = ""
    private var cityType: String = ""

    private var isOneUpPoint = true
    private var originalPath1001: String? = null

    companion object {
        @JvmStatic
        fun newInstance(
            orderId: String,
            tags: ArrayList<tags>
        ): OrderOngoing1Fragment {
            val fragment = OrderOngoing1Fragment()
            val args = Bundle()
            args.putString("orderId", orderId)
            args.putSerializable("tags", tags)
            fragment.arguments = args
            return fragment
        }

    }

    override fun startObserve() {

        mViewModel.mThirdPartyError.observe(this) {
            it?.let { throwable ->
                if (throwable.errorCode === 110004) {
                    XToast.showCustomToast(_mActivity, throwable.errorMsg)
                } else {
                    XToast.showCustomToast(_mActivity, throwable.errorMsg)
                }
                // Resetting to null after handling keeps a re-delivered value from showing the
                // toast again when the observer is re-attached.
                mViewModel.mThirdPartyError.value = null
            }
        }
        mViewModel.mThirdPartySuccess.observe(this) {
            it?.let { result ->
                AppOssUploadUtil.get().setSTSTokenBean(result.fileServiceConfig)
                var realPath: String? = ""
                // Types 1003 and 1004 upload nothing here
                when (result.type) {
                    1003 -> {

                    }
                    1004 -> {

                    }
                    else -> {
                        // Any type other than 1003 or 1004 uploads the file held in
                        // originalPath1001, which may still be null if no image was chosen.
                        realPath = originalPath1001
                        AppOssUploadUtil.get().setCallbackOss(this)
                        AppOssUploadUtil.get().setFilePath(realPath)
                        // The upload runs on the io scheduler so that ossUploadImg stays off the
                        // main thread; the emitted empty string only triggers the subscribe block.
                        Flowable.just("")
                            .observeOn(Schedulers.io())
                            .subscribe {
                                AppOssUploadUtil.get().ossUploadImg(realPath)
                            }
                    }
                }
                // Cleared only after the upload is started, so each success value starts at most
                // one upload from this observer.
                mViewModel.mThirdPartySuccess.value = null
            }
        }

        mViewModel.mPassengerGetOnSuccess.observe(this) {
            // Only the literal "success" is acted on; the null written back on the last line of
            // this block is ignored here.
            if (it == "success") {
                isOneUpPoint = true
                // HHmm is 24-hour, so 22:30 gives 2230 and 04:59 gives 459; toInt() drops the
                // leading zero of early times such as "0459".
                val sdf = SimpleDateFormat("HHmm")
                val currentTime: String = sdf.format(Calendar.getInstance().time)
                val currentTime2 = currentTime.toInt()
                Log.e("tag", "语音播报")
                // cityType holds the toString() of the last city-type value received, and stays
                // empty until one arrives, so the non-"true" prompts play by default.
                if (cityType == "true") {
                    // The night window is strictly after 22:00 through 04:59; 22:00 itself (2200)
                    // and 05:00 (500) fall in the day branch.
                    if (currentTime2 > 2200 || currentTime2 < 500) {
                        Log.e("sss", "已接到乘客，夜间时间~~~")
                        SoundManager.getInstance().playSoundWei(
                            "1",
                            getLastDigitsOfNumber(),
                            context
                        )
                        Log.e("tag", "语音播报-疫情防控")

                    } else {
                        Log.e("sss", " 已接到乘客，非夜间时间~~~")
                        SoundManager.getInstance().playSoundWei(
                            "2",
                            getLastDigitsOfNumber(),
                            context
                        )
                        Log.e("tag", "语音播报-疫情防控，非夜间时间~~~")
                    }
                } else {
                    Log.e("tag", "语音播报-没有加绿码提示")
                    if (currentTime2 > 2200 || currentTime2 < 500) {
                        Log.e("sss", "已接到乘客，夜间时间~~~")
                        SoundManager.getInstance().playSoundWei(
                            "3",
                            getLastDigitsOfNumber(),
                            context
                        )
                    } else {
                        Log.e("sss", "已接到乘客，非夜间时间~~~")
                        SoundManager.getInstance().playSoundWei(
                            "4",
                            getLastDigitsOfNumber(),
                            context
                        )
                    }
                }
                // After boarding succeeds, the dialog closes and the slider returns to 0 before
                // the running order is reloaded.
                mPassengerBoardingVerificationDialog?.dismiss()
                view?.findViewById<VerificationSeekBar>(com.obnevio.driver.R.id.vsb_oof_progress)?.progress = 0
                mViewModel.getRunningOrder()
                mViewModel.mPassengerGetOnSuccess.value = null
            }
        }

        mViewModel.mPassengerGetOnError.observe(this) {
            it?.let {
                if (it.errorCode === 110004) {
                    // The login screen is opened only when it is not already in the stack, so
                    // repeated 110004 errors do not stack it.
                    if (null === findFragment(LoginFragment::class.java)) {
                        setLogin(it.errorMsg, _mActivity, this)
                    }
                } else if (it.errorCode === 330016) {
                    // For 330016, the upload config is requested, and its observer then decides
                    // which verification dialog to show.
                    mViewModel.getpassengerUploadConfig(orderId)
                } else if (it.errorCode === 330014) {
                    XToast.showCustomToast(_mActivity, it.errorMsg)
                    mPassengerBoardingVerificationDialog?.setErrorTextStyle()
                } else if (it.errorCode === 330015) {
                    XToast.showCustomToast(_mActivity, it.errorMsg)
                    mPassengerBoardingVerificationDialog?.dismiss()
                    mPassengerhealthDialog?.dismiss()
                } else {
                    mPassengerBoardingVerificationDialog?.dismiss()
                    mPassengerhealthDialog?.dismiss()
                    XToast.showCustomToast(_mActivity, it.errorMsg)
                }
                // These lookups use !!, so this observer throws if the fragment's view has been
                // destroyed while an error is still pending.
                view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_oof_order_status)!!
                    .setText("接到乘客,验证乘客信息")
                view?.findViewById<VerificationSeekBar>(com.obnevio.driver.R.id.vsb_oof_progress)!!.setProgressDrawable(
                    resources.getDrawable(
                        com.ydzx.driver.R.drawable.bg_forgotpassword_seekbar2
                    )
                )
                view?.findViewById<VerificationSeekBar>(com.obnevio.driver.R.id.vsb_oof_progress)!!.setThumb(
                    resources.getDrawable(
                        com.ydzx.driver.R.drawable.bg_seekbar_thumb2
                    )
                )
                view?.findViewById<VerificationSeekBar>(com.obnevio.driver.R.id.vsb_oof_progress)!!.setThumbOffset(0)
                // Every error branch ends by restyling the slider, resetting it to 0 and reloading
                // the running order.
                view?.findViewById<VerificationSeekBar>(com.obnevio.driver.R.id.vsb_oof_progress)?.progress = 0
                mViewModel.getRunningOrder()
                mViewModel.mPassengerGetOnError.value = null
            }
        }

        mViewModel.mCityType.observe(this) {
            it?.let {
                cityType = it.toString()
            }
        }

        mViewModel.mCityTypeError.observe(this) {
            it?.let {
                //接受提示语音是否 正常
                isOneUpPoint = false
            }
        }

        mViewModel.mCityTypeErrorLookCode.observe(this) {
            it?.let {
                //接受提示语音是否 正常
                cityType = it.toString()
            }
        }

        mViewModel.mPassengerUploadConfig.observe(this) {
            if (it != null) {
                // When a health code is required, the health dialog is shown; otherwise, or when
                // no config came back, the boarding verification dialog is shown.
                if (it.passengerHealthCode) {
                    showPassengerBoardingVerificationDialog2()
                    if (null != mPassengerhealthDialog) {
                        // The isShowing check avoids calling show() again on a dialog that is
                        // already visible.
                        if (!mPassengerhealthDialog!!.isShowing) {
                            mPassengerhealthDialog?.show()
                        }
                    }
                } else {
                    showPassengerBoardingVerificationDialog()
                    if (null != mPassengerBoardingVerificationDialog) {
                        if (!mPassengerBoardingVerificationDialog!!.isShowing) {
                            mPassengerBoardingVerificationDialog?.show()
                        }
                    }
                }
            } else {
                showPassengerBoardingVerificationDialog()
                if (null != mPassengerBoardingVerificationDialog) {
                    if (!mPassengerBoardingVerificationDialog!!.isShowing) {
                        mPassengerBoardingVerificationDialog?.show()
                    }
                }
            }
        }

        // A failed config request falls back to the plain boarding verification dialog.
        mViewModel.mPassengerUploadConfigError.observe(this) {
            showPassengerBoardingVerificationDialog()
            if (null != mPassengerBoardingVerificationDialog) {
                if (!mPassengerBoardingVerificationDialog!!.isShowing) {
                    mPassengerBoardingVerificationDialog?.show()
                }
            }
        }

        mViewModel.mPassengerHealthUploadResult.observe(this) {
            if (it != null) {
                // Once the health upload returns, the health dialog closes and the flow moves on
                // to the boarding verification dialog.
                mPassengerhealthDialog?.dismiss()
                showPassengerBoardingVerificationDialog()
                if (null != mPassengerBoardingVerificationDialog) {
                    if (!mPassengerBoardingVerificationDialog!!.isShowing) {
                        mPassengerBoardingVerificationDialog?.show()
                    }
                }
            }
        }

    }

    //开启录音服务
    fun initLuYinMp3() {
        // Recording starts only when the record permission is granted; otherwise a toast is shown
        // and nothing is started.
        if (PermissionsUtils.from(_mActivity).setPermissions2(PermissionsUtils.permissionsRecord)) {
            // The service is looked up by its class name, so renaming or moving RecordingService
            // needs this string to change too.
            if (!Tools.isServiceWork(
                    _mActivity,
                    "com.obnevio.general_framework.mqtt.RecordingService"
                )
            ) {
                // The connection is owned by MainFragment; if it is not in the stack, nothing is
                // started.
                val f =
                    findFragment(MainFragment::class.java)
                f?.initRecordingConnection()
            }
        } else {
            XToast.showCustomToast(_mActivity, "录音权限未开启")
        }
    }

}
