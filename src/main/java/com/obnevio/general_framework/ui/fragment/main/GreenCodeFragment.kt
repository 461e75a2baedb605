/*
 * Lets a driver pick or take a photo of today's green code, upload it, and submit it as a driver
 * report. A camera-permission check leads to a dialog that opens the camera or album. The result
 * must be dated today before it is compressed. Compression asks the view model for upload
 * credentials, and its observer uploads the file on an IO thread. The upload callback stores the
 * remote `path` that the submit button sends. The vaccination radio choice, restored from SpUtil,
 * decides whether a successful submit closes the screen or first shows a tips dialog.
 */
package com.obnevio.general_framework.ui.fragment.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.huantansheng.easyphotos.EasyPhotos
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.driver.R
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.net.info.SaveDriverReportInfo
import com.obnevio.general_framework.ui.activity.ImageActivity
import com.obnevio.general_framework.ui.dialog.TakePhotoDialog
import com.obnevio.general_framework.ui.dialog.TipsDialog
import com.obnevio.general_framework.ui.fragment.authentication.ossuploadutils.AppOssUploadUtil
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.util.GlideEngine
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.viewmodel.MainViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xzy.ui.xtoast.XToast
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * 上传绿码类
 */
class GreenCodeFragment : BaseImgFragment<MainViewModel, ViewDataBinding>() {
    override fun getLayoutResId(): Int {
        return com.ydzx.driver.R.layout.fragment_greencode
    }

    /**
     * Compressed file from imgCompressSuccess, kept so the upload-success callback can show it as
     * a preview once `path` is set.
     */
    var imgFile: File? = null
    /**
     * Each UPLOAD_TIME_OUT callback flips this flag, so the timeout toast appears only on every
     * second timeout.
     */
    private var isAgain = false //显示toast 超时 再显示一个
    /**
     * Holds 0, 1 or 2 from the radio listener, or the raw saved value before any check; only 0
     * makes a successful type-3 submit show tipsDialog instead of popping.
     */
    private var isInoculate: Int? = null//是否接种过疫苗
    /**
     * Created once by initTakePhotoDialog and shown from the image-add click once camera
     * permission is granted.
     */
    private var mTakePhotoDialog: TakePhotoDialog? = null

    /**
     * Example picture URL from the place-code result, passed to ImageActivity; it is reset to ""
     * when that result's flag is false.
     */
    private var imageUrl = ""

    /**
     * Built lazily on first show; its callback pops this fragment, so the screen closes after the
     * user acknowledges the notice.
     */
    private val tipsDialog: TipsDialog by lazy {
        TipsDialog(requireContext(), "防疫期间为保证司乘安全，未接种疫苗不允许出车，请尽快接种疫苗") {
            this.pop()
        }
    }

    /**
     * Remote path set only on UPLOAD_SUCCESS; while it is still "" the submit button shows a toast
     * instead of saving a report.
     */
    var path = ""

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarColor(com.ydzx.driver.R.color.bg_layout)
            .barColor(com.galvolor.base.R.color.white)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true).init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.tv_common_title).text = "上传绿码"

        initTakePhotoDialog()

        requireView().findViewById<RadioGroup>(R.id.rg_vaccines)
            .setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    com.ydzx.driver.R.id.rbtn_vaccines3 -> {

                        requireView().findViewById<TextView>(R.id.message_tishi_tv).text =
                            "请正确选择疫苗接种情况，否则会影响接单"
                        isInoculate = 0
                    }

                    com.ydzx.driver.R.id.rbtn_vaccines2 -> {
                        requireView().findViewById<TextView>(R.id.message_tishi_tv).text =
                            "提示：已完成1/3，2/3，1/2都属于接种中"
                        isInoculate = 1
                    }

                    com.ydzx.driver.R.id.rbtn_vaccines1 -> {
                        requireView().findViewById<TextView>(R.id.message_tishi_tv).text =
                            "提示：已完成1/3，2/3，1/2都属于接种中"
                        isInoculate = 2
                    }
                }
            }

        // -1 is the default when nothing is stored, and it matches none of the cases below.
        val savedInoculate = SpUtil.getInt("isInoculate", -1)
        isInoculate = savedInoculate

        // Checking a button runs the listener above whenever the checked button changes, so
        // isInoculate ends up following the last button checked rather than the raw saved value.
        // With no saved value, rbtn_vaccines1 stays checked.
        requireView().findViewById<AppCompatRadioButton>(R.id.rbtn_vaccines1).isChecked = true

        when (savedInoculate) {
            0 -> {
                requireView().findViewById<AppCompatRadioButton>(R.id.rbtn_vaccines3).isChecked =
                    true
            }

            1 -> {
                requireView().findViewById<AppCompatRadioButton>(R.id.rbtn_vaccines2).isChecked =
                    true
            }

            2 -> {
                requireView().findViewById<AppCompatRadioButton>(R.id.rbtn_vaccines1).isChecked =
                    true
            }
        }

        // The result arrives through mPlaceCodeSuccess or mPlaceCodeError, which initData
        // observes.
        mViewModel.getPlaceCode()

    }

    override fun initData() {

        // throttleFirst keeps only the first click in each one-second window, so repeated taps
        // cannot pop twice or open duplicate dialogs; the other buttons below do the same.
        requireView().findViewById<View>(R.id.ll_common_back).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                pop()
            }

        // ensure(CAMERA) turns each click into a permission request and emits true only if it is
        // granted.
        requireView().findViewById<View>(R.id.green_img_add_imv).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .compose(RxPermissions(this).ensure(Manifest.permission.CAMERA))
            .subscribe {
                if (it) {
                    mTakePhotoDialog?.let {
                        if (!it.isShowing) {
                            it.show()
                        }
                    }
                } else {
                    XToast.showCustomToast(_mActivity, "未授予相机权限")
                    getAppDetailSettingIntent();
                }
            }

        requireView().findViewById<View>(R.id.green_code_btn).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // Blocks submission until an upload has succeeded, because `path` is filled only
                // by uploadOssSuccess.
                if ("" == path) {
                    XToast.showToast(_mActivity, "未上传图片")
                } else {
                    // The driver id falls back to 0 when none is stored.
                    mViewModel.saveDriverReport(
                        SaveDriverReportInfo(
                            "", SpUtil.getInt("driverId", 0),
                            3, path
                        )
                    )
                }
            }

        requireView().findViewById<View>(R.id.iv_example).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                val bundle = Bundle()
                bundle.putString("image_url", imageUrl)
                activity?.let {
                    val intent = Intent(it, ImageActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }

        mViewModel.apply {
            // When flag is true, the tip text and example image are shown and imageUrl is kept for
            // the full-screen viewer. Otherwise both views are hidden and imageUrl is cleared.
            mPlaceCodeSuccess.observe(this@GreenCodeFragment) {
                if (it.flag) {
                    requireView().findViewById<TextView>(R.id.tv_tip).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.iv_example).visibility = View.VISIBLE
                    imageUrl = it.picture
                    requireView().findViewById<TextView>(R.id.tv_tip).text = it.desc
                    Glide.with(this@GreenCodeFragment)
                        .load(it.picture)
                        .into(requireView().findViewById<ImageView>(R.id.iv_example))
                } else {
                    requireView().findViewById<TextView>(R.id.tv_tip).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.iv_example).visibility = View.GONE
                    imageUrl = ""
                }
            }

            mPlaceCodeError.observe(this@GreenCodeFragment) {
                XToast.showToast(_mActivity, it.errorMsg)
            }
        }

    }

    /**
     * 初始化拍照dialog
     */
    private fun initTakePhotoDialog() {
        // Guard so repeated calls reuse one dialog; the listener below is still reattached on each
        // call.
        if (mTakePhotoDialog == null) {
            mTakePhotoDialog = TakePhotoDialog(_mActivity)
        }

        // One listener serves all three dialog buttons and tells them apart by view id; each
        // choice dismisses the dialog first.
        mTakePhotoDialog?.setOnclickListener {
            if (it.id == com.ydzx.driver.R.id.take_photo_tv) {
                mTakePhotoDialog?.dismiss()
                // Both the camera and the album use request code 1002, and their result comes back
                // through onActivityResult.
                EasyPhotos.createCamera(this)
                    .setFileProviderAuthority("com.ydzx.driver.fileprovider")
                    .start(1002)
            }

            if (it.id == com.ydzx.driver.R.id.picture_tv) {
                mTakePhotoDialog?.dismiss()
                // setCount(1) limits the album to a single image, so only resultPhotos[0] is used
                // later.
                EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                    .setCount(1)
                    .start(1002)
            }

            if (it.id == com.ydzx.driver.R.id.cancle_tv) {
                mTakePhotoDialog?.dismiss()
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked, not the request code, so any successful activity result
        // carrying EasyPhotos' extra is handled here.
        if (Activity.RESULT_OK == resultCode) {
            // resultPhotos is inherited state; it is replaced by the new list, or by an empty list
            // when the extra is missing.
            resultPhotos.clear()
            resultPhotos =
                data!!.getParcelableArrayListExtra("keyOfEasyPhotosResult") ?: ArrayList()
            if (resultPhotos.isNotEmpty()) {
                Log.d("resultPhotos", "图片获取的时间==" + resultPhotos[0].time)
                Log.d(
                    "resultPhotos",
                    "图片获取的时间==" + timeStamp2Date(resultPhotos[0].time, "yyyy-MM-dd HH:mm:ss")
                )
                // Only a photo whose time falls on today's calendar date goes on to compression
                // (getLubanMethod with 1001); older photos get a toast and stop here.
                if (isToday(resultPhotos[0].time)) {
                    getLubanMethod(1001, "driver_behavior")
                } else {
                    XToast.showToast(requireContext(), "请上传今日的绿码,若上传失败请重新截图或拍照上传")
                }
            }
        }
    }

    /**
     * Absolute path of the compressed file, read later by the third-party observer as the file to
     * upload. If file is null, toString() stores the text "null".
     */
    private var originalPath1001 = ""
    override fun imgCompressSuccess(file: File?, type: Int) {
        imgFile = file
        // Re-enables the submit button once a compressed image exists.
        requireView().findViewById<Button>(R.id.green_code_btn).isEnabled = true
        originalPath1001 = file?.absolutePath.toString()
        // Its result reaches mThirdPartySuccess in startObserve, which starts the actual upload.
        mViewModel.getThirdParty(1001)
    }

    override fun uploadOssSuccess(callback: Int, msg: String, mpath: String) {
        // The upload runs on an IO thread, so toasts and view updates are posted to the UI thread.
        _mActivity.runOnUiThread {
            if (AppOssUploadUtil.UPLOAD_FAILED == callback) {
                XToast.showCustomToast(_mActivity, msg)
            } else if (AppOssUploadUtil.UPLOAD_SUCCESS == callback) {
                path = mpath
                if (imgFile != null) {
                    Glide.with(requireContext()).load(imgFile)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                        .into(requireView().findViewById<ImageView>(R.id.green_img_add_imv))
                }
            } else if (AppOssUploadUtil.UPLOAD_TIME_OUT == callback) {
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

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {

    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {

    }

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance; this one parses
     * full timestamps in toDate.
     */
    private val dateFormater: ThreadLocal<SimpleDateFormat> =
        object : ThreadLocal<SimpleDateFormat>() {
            override fun initialValue(): SimpleDateFormat {
                return SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            }
        }
    /**
     * Formatter for the date part only, used by isToday to compare calendar days.
     */
    private val dateFormater2: ThreadLocal<SimpleDateFormat> =
        object : ThreadLocal<SimpleDateFormat>() {
            override fun initialValue(): SimpleDateFormat {
                return SimpleDateFormat("yyyy-MM-dd")
            }
        }


    /**
     * Converts the timestamp to text and parses it back to a Date, then compares "yyyy-MM-dd"
     * strings of that date and now. The result is true only if both days match; a parse failure
     * gives null and returns false.
     */
    fun isToday(time: Long): Boolean {
        val date = toDate(timeStamp2Date(time, "yyyy-MM-dd HH:mm:ss"))
        val date1 = Date()
        if (date != null) {
            if (dateFormater2.get()!!.format(date1) == dateFormater2.get()!!.format(date)) {
                return true
            }
        }
        return false
    }

    /**
     * 将传入的时间秒数按格式转为日期字符串
     */
    fun timeStamp2Date(time: Long, format: String?): String {
        // A null or empty pattern falls back to "yyyy-MM-dd HH:mm:ss".
        var newFormat = format
        if (newFormat == null || newFormat.isEmpty()) {
            newFormat = "yyyy-MM-dd HH:mm:ss"
        }
        val sdf = SimpleDateFormat(newFormat)
        // Appending "000" multiplies by 1000, so the input is treated as seconds. For example,
        // 1600000000 becomes 1600000000000 milliseconds.
        return sdf.format(Date((time.toString() + "000").toLong()))
    }

    /**
     * 将字符串转为时间类型
     */
    fun toDate(sdate: String?): Date? {
        // A ParseException yields null, which callers such as isToday treat as "not today".
        var date: Date?
        date = try {
            dateFormater.get()?.parse(sdate)
        } catch (e: ParseException) {
            null
        }
        return date
    }


    override fun startObserve() {
        super.startObserve()
        mViewModel.run {
            mThirdPartySuccess.observe(this@GreenCodeFragment, {
                if (it != null) {
                    // Credentials from the response are handed to the uploader before any upload
                    // starts.
                    AppOssUploadUtil.get().setSTSTokenBean(it.fileServiceConfig)
                    val type: Int = it.type
                    var filePath: String
                    // Types 1003 and 1004 do nothing; every other type uploads the file saved in
                    // originalPath1001.
                    when (type) {
                        1003,
                        1004,
                        -> {
                        }
                        else -> {
                            filePath = originalPath1001
                            with(AppOssUploadUtil.get()) {
                                setCallbackOss(this@GreenCodeFragment)
                                setFilePath(filePath)
                                // Moves ossUploadImg onto Schedulers.io(); completion comes back
                                // through uploadOssSuccess because this fragment is set as the
                                // callback.
                                Flowable.just("")
                                    .observeOn(Schedulers.io())
                                    .subscribe {
                                        ossUploadImg(filePath)
                                    }
                            }
                        }
                    }

                    /*置空避免重复执行*/
                    mThirdPartySuccess.value = null
                }
            })

            // Shows the error message and then clears the value, so the null check skips it the
            // next time it is delivered.
            mThirdPartyError.observe(this@GreenCodeFragment, {
                if (it != null) {
                    if (it.errorCode == 110004) {
                        XToast.showCustomToast(_mActivity, it.errorMsg)
                    } else {
                        XToast.showCustomToast(_mActivity, it.errorMsg)
                    }

                    mThirdPartyError.value = null
                }
            })

            mSaveDriverReportSuccess.observe(this@GreenCodeFragment, {
                if (it != null) {
                    // "3" is the case tied to this screen's submit. With isInoculate 0, the tips
                    // dialog appears and pops the screen when dismissed. Null or 1 or 2 pops at
                    // once.
                    when (it) {
                        "1" -> {
                            XToast.showCustomToast(_mActivity, "防疫承诺书已签署")
                            pop()
                        }

                        "2" -> {
                            XToast.showCustomToast(_mActivity, "人脸照片上传成功")
                            pop()
                        }

                        "3" -> {
                            XToast.showCustomToast(_mActivity, "今日绿码上传成功")
                            if (isInoculate == null || isInoculate != 0) {
                                pop()
                            } else {
                                tipsDialog.show()
                            }
                        }

                        "4" -> {
                            XToast.showCustomToast(_mActivity, "体温上传成功")
                            this@GreenCodeFragment.pop()
                        }
                    }

                    // Clearing after handling stops a re-delivered value from showing the toast
                    // and popping again.
                    mSaveDriverReportSuccess.value = null
                }
            })

            mSaveDriverReportError.observe(this@GreenCodeFragment, {
                if (it != null) {
                    if (it.errorCode == 110004) {
                        // setLogin runs only when no LoginFragment is already in the stack, so
                        // repeated 110004 errors do not open several login screens.
                        if (findFragment(LoginFragment::class.java) == null) {
                            setLogin(
                                it.errorMsg,
                                _mActivity,
                                this@GreenCodeFragment
                            )
                        }
                    } else {
                        XToast.showCustomToast(_mActivity, it.errorMsg)
                    }

                    mSaveDriverReportError.value = null
                }
            })
        }
    }
}
