/*
 * Lets a driver view and submit their ride-hailing driver licence record. The record has three
 * parts: a certificate number typed into a text field, an expiry date picked from a year-month-day
 * wheel, and a photo that is taken or chosen, compressed, then uploaded through AppOssUploadUtil.
 * initView loads the saved record through AuthenticationViewModel, and startObserve fills the form
 * from it, then locks or reopens fields according to reviewStatus. A photo goes from the picker
 * dialog through onActivityResult and imgCompressSuccess to getThirdParty, whose result configures
 * the uploader and starts the upload; uploadOssSuccess then stores the returned path. The fields
 * certificateNumber, onlineLicenseEndDate and certificateUrl are shared by all these steps, and
 * each place that recomputes the submit button makes it clickable only when all three are
 * non-empty.
 */
package com.obnevio.general_framework.ui.fragment.authentication

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.huantansheng.easyphotos.EasyPhotos
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.driver.R
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.net.info.SaveDriverNetCarLicenseInfo
import com.obnevio.general_framework.ui.dialog.TakePhotoDialog
import com.obnevio.general_framework.ui.fragment.authentication.ossuploadutils.AppOssUploadUtil
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.util.DialogUtils
import com.obnevio.general_framework.util.GlideEngine
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.viewmodel.AuthenticationViewModel
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xzy.ui.xtoast.XToast

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_online_car_hailing_license.*

/**
 * @title: 网约车驾驶证
 */
class OnlinecCarHailingLicenseFragment :
    BaseImgFragment<AuthenticationViewModel, ViewDataBinding>() {

    // Created once in initTakePhotoDialog; the click handlers for the front image show it only
    // when it is non-null and not already showing.
    private var mTakePhotoDialog: TakePhotoDialog? = null
    // Counts upload timeouts in uploadOssSuccess: the first UPLOAD_TIME_OUT only sets it, and the
    // second shows the message and clears it, so a toast appears on every other timeout.
    private var isAgain = false
    // Built in initLunarPicker; its finish button calls returnData, which runs the builder's
    // select lambda that writes onlineLicenseEndDate.
    var pvCustomLunar: TimePickerView? = null
    // Certificate number with all spaces removed; an empty string means not filled, and it forms
    // the submit gate together with onlineLicenseEndDate and certificateUrl.
    private var certificateNumber = ""
    // Remote path taken from the loaded record or from a successful upload; it keeps its previous
    // value while a newly taken photo is still uploading.
    private var certificateUrl = ""
    // Absolute path of the latest compressed image; it must be set before mThirdPartySuccess
    // fires, because that observer uploads this path.
    private var originalPath = ""
    // Expiry text in yyyy-MM-dd form, coming either from getTime or from the loaded record.
    private var onlineLicenseEndDate = ""

    // Dark status-bar font over the light layout colour keeps the icons readable;
    // fitsSystemWindows stops content from drawing under the bar.
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).apply {
            statusBarColor(
                com.ydzx.driver.R.color.bg_layout
            ).barColor(com.galvolor.base.R.color.white).navigationBarDarkIcon(true, 0.2f).statusBarDarkFont(true)
                .fitsSystemWindows(true)
        }.init()
    }

    override fun getLayoutResId(): Int {
        return com.ydzx.driver.R.layout.fragment_online_car_hailing_license
    }

    // Requests the saved record right away; the result arrives in the
    // mNetCarLicenseDetailBoSuccess observer registered in startObserve.
    override fun initView(savedInstanceState: Bundle?) {
        tv_common_title?.text = "网约车驾驶证"
        initLunarPicker()
        initTakePhotoDialog()
        mViewModel.getNetCarLicenseDetailBo()
    }

    override fun initData() {

        // throttleFirst drops further clicks within one second of the first, here and on each
        // button below, so a double tap cannot pop twice or open two dialogs.
        ll_common_back?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe { pop() }

        iv_ochlff_front?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            // Each check builds a new RxPermissions on this fragment; the photo dialog opens
            // directly only if camera, read storage and write storage are all granted.
            if (RxPermissions(this).isGranted(Manifest.permission.CAMERA)
                && RxPermissions(this).isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                && RxPermissions(this).isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                if (mTakePhotoDialog != null) {
                    if (!mTakePhotoDialog!!.isShowing) {
                        mTakePhotoDialog?.show()
                    }
                }
            } else {
                // When any permission is missing, an explanation dialog comes first, and its
                // confirm callback makes the actual request.
                DialogUtils.showCommonDialog(
                    _mActivity,
                    "权限",
                    "上传图片需要访问您的相机和图库，请同意相机和存储权限",
                    false,
                    {
                        // requestEachCombined emits one Permission for the whole group, granted
                        // only if all three were granted, so a single denial takes the else
                        // branch.
                        RxPermissions(this).requestEachCombined(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).subscribe { permission: Permission ->
                            if (permission.granted) {
                                if (mTakePhotoDialog != null) {
                                    if (!mTakePhotoDialog!!.isShowing) {
                                        mTakePhotoDialog?.show()
                                    }
                                }
                            } else {
                                XToast.showCustomToast(_mActivity, "未授予权限")
                                // Sends the user to the app's detail settings, where a denied
                                // permission can still be granted.
                                getAppDetailSettingIntent()
                            }
                        }
                    }
                )
            }
        }

        // Validation repeats the enable gate in the order number, date, photo, so only the first
        // missing item is reported; driverId falls back to 0 when SpUtil has no value.
        btn_ochlff_submit?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            if (certificateNumber == "") {
                XToast.showCustomToast(_mActivity, "请输入证件编号")
            } else if (onlineLicenseEndDate == "") {
                XToast.showCustomToast(_mActivity, "请选择证件有效期")
            } else if (certificateUrl == "") {
                XToast.showCustomToast(_mActivity, "请拍摄网约车驾驶证")
            } else {
                // The outcome comes back through mSaveDriverNetCarLicenseSuccess or
                // mSaveDriverNetCarLicenseError in startObserve.
                mViewModel.saveDriverNetCarLicense(
                    SaveDriverNetCarLicenseInfo(
                        certificateNumber,
                        certificateUrl, SpUtil.getInt("driverId", 0), onlineLicenseEndDate
                    )
                )
            }
        }

        tv_ochlff_until?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            // Hides the keyboard so it does not cover the wheel picker.
            hideSoftInput()
            pvCustomLunar?.show()
        }

        // Only onTextChanged does work; each edit recomputes certificateNumber and the submit
        // gate.
        et_ochlff_license_plate_number?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Removes every space, then trims any other whitespace at the ends; for example "
                // AB 12 34" becomes "AB1234".
                certificateNumber = s.toString().replace(" ", "").trim()
                // The same three-field gate runs in the picker lambda, the detail observer and the
                // upload callback: all fields non-empty gives the active background and makes the
                // button clickable, otherwise it gets the grey background and is not clickable.
                if (certificateUrl != "" && certificateNumber != "" && onlineLicenseEndDate != "") {
                    btn_ochlff_submit.isClickable = true
                    btn_ochlff_submit.setBackgroundResource(com.ydzx.driver.R.drawable.index_btn_default_press_bg)
                } else {
                    btn_ochlff_submit.isClickable = false
                    btn_ochlff_submit.setBackgroundResource(com.ydzx.driver.R.drawable.round_button_d6d6d6_bg)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

    }

    // Formats the picked date as zero-padded year-month-day, so the fifth day of the third month
    // ends in "-03-05"; the formatter uses the device's default locale and time zone, and format
    // never returns null.
    private fun getTime(date: Date): String? {
        Log.d("getTime()", "choice date millis: " + date.time)
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(date)
    }

    // The null guard keeps a single dialog per fragment, while the click listener is set again on
    // each call.
    private fun initTakePhotoDialog() {
        if (mTakePhotoDialog == null) {
            mTakePhotoDialog = TakePhotoDialog(_mActivity)
        }
        // Camera and album both start with request code 101, so onActivityResult treats their
        // results the same way.
        mTakePhotoDialog?.setOnclickListener { view ->
            if (view.id == com.ydzx.driver.R.id.take_photo_tv) {
                mTakePhotoDialog?.dismiss()
                // 拍照
                EasyPhotos.createCamera(this).setFileProviderAuthority("com.ydzx.driver.fileprovider")
                    .start(101)
            }
            if (view.id == com.ydzx.driver.R.id.picture_tv) {
                // 相册
                mTakePhotoDialog?.dismiss()
                // setCount(1) limits the album to selecting one photo.
                EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                    .setCount(1).start(101)
            }
            if (view.id == com.ydzx.driver.R.id.cancle_tv) {
                mTakePhotoDialog?.dismiss()
            }
        }
    }

    // Builds the expiry-date wheel once; its select lambda updates the field, the label and the
    // submit gate.
    private fun initLunarPicker() {
        // The wheel opens on the current date.
        val selectedDate = Calendar.getInstance()//系统当前时间
        val startDate = Calendar.getInstance()
        // Calendar months are zero-based, so month argument 1 here is February and 2 below is
        // March; these two values bound the selectable range.
        startDate[2021, 1] = 23
        val endDate = Calendar.getInstance()
        endDate[2030, 2] = 28
        // This lambda runs when returnData is called from the finish button, not on every wheel
        // scroll.
        pvCustomLunar = TimePickerBuilder(_mActivity) { date, v ->
            onlineLicenseEndDate = getTime(date).toString()
            tv_ochlff_until?.text = onlineLicenseEndDate
            if (certificateUrl != "" && certificateNumber != "" && onlineLicenseEndDate != "") {
                btn_ochlff_submit.isClickable = true
                btn_ochlff_submit.setBackgroundResource(com.ydzx.driver.R.drawable.index_btn_default_press_bg)
            } else {
                btn_ochlff_submit.isClickable = false
                btn_ochlff_submit.setBackgroundResource(com.ydzx.driver.R.drawable.round_button_d6d6d6_bg)
            }
        }
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLayoutRes(
                com.ydzx.driver.R.layout.pickerview_chose_date_dialog
            ) { v ->
                val tvFinish = v.findViewById<View>(com.ydzx.driver.R.id.tv_finish) as TextView
                // The custom layout must contain tv_finish and tv_cancel, otherwise these non-null
                // casts throw.
                val tvCancel = v.findViewById<View>(com.ydzx.driver.R.id.tv_cancel) as TextView
                tvFinish.setOnClickListener {
                    // returnData delivers the current wheel value to the select lambda before the
                    // dialog closes.
                    pvCustomLunar?.returnData()
                    pvCustomLunar?.dismiss()
                }
                // Cancel closes without calling returnData, so onlineLicenseEndDate stays
                // unchanged.
                tvCancel.setOnClickListener { pvCustomLunar?.dismiss() }
            }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .isCenterLabel(false)
            .setDividerColor(resources.getColor(com.ydzx.driver.R.color.transparent))
            .setBgColor(resources.getColor(com.ydzx.driver.R.color.transparent))
            .setItemVisibleCount(5)
            .setLineSpacingMultiplier(2.5f)
            .isAlphaGradient(true)
            .setTextColorCenter(resources.getColor(com.ydzx.driver.R.color.color_333333))
            .setTextColorOut(resources.getColor(com.ydzx.driver.R.color.color_50333333))
            .build()
    }

    // Handles results for request code 101 from both camera and album; other codes and cancelled
    // results are ignored.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode
            && requestCode == 101
        ) {
            // resultPhotos is cleared and then replaced with the returned list, or with an empty
            // list if the extra is missing.
            resultPhotos.clear()
            resultPhotos = data!!.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS)
                ?: java.util.ArrayList()
            // getLubanMethod is given type 101, the value that imgCompressSuccess matches on.
            getLubanMethod(101, "driver_license")
        }
    }

    //获取图片成功
    override fun imgCompressSuccess(file: File?, type: Int) {

        // Only type 101 is handled; the compressed file is shown with 5-pixel rounded corners, an
        // error icon if loading fails and a loading placeholder while it loads.
        if (type == 101) {
            Glide.with(context!!).load(file).apply(
                RequestOptions.bitmapTransform(RoundedCorners(5))
            ).error(com.ydzx.driver.R.drawable.icon_detect_error).placeholder(com.ydzx.driver.R.drawable.loading)
                .into(iv_ochlff_front)

            // The path is stored before upload credentials are requested, because the
            // mThirdPartySuccess observer reads originalPath.
            originalPath = file?.absolutePath.toString()
            // The result of getThirdParty is what starts the upload in startObserve.
            mViewModel.getThirdParty(101)
            tv_ochlff_front_desc?.text = "点击可重新拍摄"
        }

    }

    // Each observer below ignores null and sets its LiveData back to null after handling, so a
    // value is used once and not replayed when observation restarts; the reset itself re-notifies
    // with null, which the guard skips.
    override fun startObserve() {
        super.startObserve()
        mViewModel.mThirdPartySuccess.observe(this) {
            if (it != null) {
                // fileServiceConfig configures the shared AppOssUploadUtil instance, and
                // registering this fragment as callbackOss routes results to uploadOssSuccess.
                AppOssUploadUtil.get().setSTSTokenBean(it.fileServiceConfig)
                var instance = AppOssUploadUtil.get()
                instance.callbackOss = this

                instance.filePath = originalPath

                // Flowable.just emits one item and observeOn(Schedulers.io()) moves the subscriber
                // onto the IO scheduler, so ossUploadImg runs off the main thread; for this reason
                // uploadOssSuccess posts its work back to the UI thread.
                Flowable.just("").observeOn(Schedulers.io()).subscribe(
                    {
                        instance.ossUploadImg(originalPath)
                    })
                mViewModel.mThirdPartySuccess.value = null
            }
        }

        mViewModel.mThirdPartyError.observe(this) {
            if (it != null) {

                // For errorCode 110004, setLogin runs only when findFragment finds no
                // LoginFragment already present; any other code shows errorMsg as a toast.
                if (it.errorCode == 110004) {
                    val fragment = findFragment(LoginFragment::class.java)
                    if (fragment == null) {
                        setLogin(
                            it.errorMsg,
                            _mActivity, this
                        )
                    }
                } else {
                    XToast.showCustomToast(_mActivity, it.errorMsg)
                }


                mViewModel.mThirdPartyError.value = null
            }
        }

        // Fills the form from the saved record, then applies the review status; the image loads
        // it.url while certificateUrl takes it.certificateUrl, and a later submit sends
        // certificateUrl.
        mViewModel.mNetCarLicenseDetailBoSuccess.observe(this) {
            if (it != null) {
                certificateUrl = it.certificateUrl
                // Null fields become empty strings, so the gate below treats them as missing.
                onlineLicenseEndDate = it.onlineLicenseEndDate ?: ""
                certificateNumber = it.certificateNumber ?: ""

                // When the TextWatcher is attached, setText also fires it, which recomputes
                // certificateNumber from the same text with spaces removed.
                et_ochlff_license_plate_number?.setText(it.certificateNumber ?: "")
                tv_ochlff_until?.text = onlineLicenseEndDate

                Glide.with(context!!).load(it.url).apply(
                    RequestOptions.bitmapTransform(RoundedCorners(5))
                ).into(iv_ochlff_front)

                // The gate runs before the status switch, and the branches may then hide the
                // button or force it clickable regardless of the fields.
                if (certificateUrl != "" && certificateNumber != "" && onlineLicenseEndDate != "") {
                    btn_ochlff_submit.isClickable = true
                    btn_ochlff_submit.setBackgroundResource(com.ydzx.driver.R.drawable.index_btn_default_press_bg)
                } else {
                    btn_ochlff_submit.isClickable = false
                    btn_ochlff_submit.setBackgroundResource(com.ydzx.driver.R.drawable.round_button_d6d6d6_bg)
                }

                // A status value not listed here leaves the form as the gate above set it.
                when (it.reviewStatus) {
                    -1 -> {//隐藏原因布局，隐藏提交按钮，禁用所有填写选项
                        cl_ochlff_reason?.visibility = View.GONE
                        btn_ochlff_submit?.visibility = View.GONE
                        iv_ochlff_front?.isClickable = false
                        tv_ochlff_until?.isClickable = false
                        et_ochlff_license_plate_number?.isEnabled = false
                    }
                    0 -> {//审核中(隐藏原因布局，隐藏提交按钮，禁用所有填写选项)
                        cl_ochlff_reason?.visibility = View.GONE
                        btn_ochlff_submit?.visibility = View.GONE
                        tv_ochlff_audit_status?.text = "审核中"
                        tv_ochlff_audit_desc?.text = it.reviewContent ?: ""
                        // The description row is hidden when reviewContent is null or empty; the
                        // branches below do the same.
                        tv_ochlff_audit_desc?.visibility =
                            if (it.reviewContent == null || it.reviewContent == "") {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                        iv_ochlff_front?.isClickable = false
                        tv_ochlff_until?.isClickable = false
                        et_ochlff_license_plate_number?.isEnabled = false
                    }
                    // Status 1 branches on onlineLicenseState: 0 and -1 reopen the form for a new
                    // submission with the button forced clickable, and any other value locks the
                    // inputs and hides the button.
                    1 -> {
                        if (it.onlineLicenseState == 0) {//将要过期
                            cl_ochlff_reason?.visibility = View.VISIBLE
                            btn_ochlff_submit?.visibility = View.VISIBLE
                            tv_ochlff_audit_status?.text = "此证件即将过期"
                            tv_ochlff_audit_desc?.text = it.reviewContent ?: ""
                            tv_ochlff_audit_desc?.visibility =
                                if (it.reviewContent == null || it.reviewContent == "") {
                                    View.GONE
                                } else {
                                    View.VISIBLE
                                }
                            // The button is forced clickable even if a field is empty; the click
                            // handler still checks all three fields before saving.
                            btn_ochlff_submit.isClickable = true
                            btn_ochlff_submit.setBackgroundResource(com.ydzx.driver.R.drawable.index_btn_default_press_bg)

                            tv_ochlff_front_desc?.text = "点击可重新拍摄"
                        } else if (it.onlineLicenseState == -1) {//已过期
                            cl_ochlff_reason?.visibility = View.VISIBLE
                            btn_ochlff_submit?.visibility = View.VISIBLE
                            tv_ochlff_audit_status?.text = "此证件已过期"
                            tv_ochlff_audit_desc?.text = it.reviewContent ?: ""
                            tv_ochlff_audit_desc?.visibility =
                                if (it.reviewContent == null || it.reviewContent == "") {
                                    View.GONE
                                } else {
                                    View.VISIBLE
                                }
                            btn_ochlff_submit.isClickable = true
                            btn_ochlff_submit.setBackgroundResource(com.ydzx.driver.R.drawable.index_btn_default_press_bg)

                            tv_ochlff_front_desc?.text = "点击可重新拍摄"
                        } else {
                            cl_ochlff_reason?.visibility = View.GONE
                            btn_ochlff_submit?.visibility = View.GONE
                            et_ochlff_license_plate_number?.isEnabled = false
                            iv_ochlff_front?.isClickable = false
                            tv_ochlff_until?.isClickable = false
                        }
                    }
                    2 -> {//审核失败(显示原因布局，显示提交按钮，允许填写)
                        cl_ochlff_reason?.visibility = View.VISIBLE
                        btn_ochlff_submit?.visibility = View.VISIBLE
                        tv_ochlff_audit_status?.text = "认证失败"
                        tv_ochlff_audit_desc?.text = it.reviewContent ?: ""
                        tv_ochlff_audit_desc?.visibility =
                            if (it.reviewContent == null || it.reviewContent == "") {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                        btn_ochlff_submit.isClickable = true
                        btn_ochlff_submit.setBackgroundResource(com.ydzx.driver.R.drawable.index_btn_default_press_bg)

                        tv_ochlff_front_desc?.text = "点击可重新拍摄"
                    }
                    // Same layout as status 2, with a different status label.
                    5 -> {//已过期
                        cl_ochlff_reason?.visibility = View.VISIBLE
                        btn_ochlff_submit?.visibility = View.VISIBLE
                        tv_ochlff_audit_status?.text = "已过期"
                        tv_ochlff_audit_desc?.text = it.reviewContent ?: ""
                        tv_ochlff_audit_desc?.visibility =
                            if (it.reviewContent == null || it.reviewContent == "") {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                        btn_ochlff_submit.isClickable = true
                        btn_ochlff_submit.setBackgroundResource(com.ydzx.driver.R.drawable.index_btn_default_press_bg)

                        tv_ochlff_front_desc?.text = "点击可重新拍摄"
                    }
                }

                mViewModel.mNetCarLicenseDetailBoSuccess.value = null
            }
        }

        // Error handling matches mThirdPartyError, including the 110004 login check.
        mViewModel.mNetCarLicenseDetailBoError.observe(this) {
            if (it != null) {

                if (it.errorCode == 110004) {
                    val fragment = findFragment(LoginFragment::class.java)
                    if (fragment == null) {
                        setLogin(
                            it.errorMsg,
                            _mActivity, this
                        )
                    }
                } else {
                    XToast.showCustomToast(_mActivity, it.errorMsg)
                }


                mViewModel.mNetCarLicenseDetailBoError.value = null
            }
        }

        // On success the fragment pops itself off the stack after the toast.
        mViewModel.mSaveDriverNetCarLicenseSuccess.observe(this) {
            if (it != null) {
                XToast.showCustomToast(_mActivity, "提交成功")
                pop()

                mViewModel.mSaveDriverNetCarLicenseSuccess.value = null
            }
        }

        mViewModel.mSaveDriverNetCarLicenseError.observe(this) {
            if (it != null) {

                if (it.errorCode == 110004) {
                    val fragment = findFragment(LoginFragment::class.java)
                    if (fragment == null) {
                        setLogin(
                            it.errorMsg,
                            _mActivity, this
                        )
                    }
                } else {
                    XToast.showCustomToast(_mActivity, it.errorMsg)
                }


                mViewModel.mSaveDriverNetCarLicenseError.value = null
            }
        }
    }

    // Runs on the UI thread because the upload was started on an IO thread; only UPLOAD_SUCCESS
    // changes state, by storing path into certificateUrl and re-running the gate.
    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {
        _mActivity.runOnUiThread {
            if (AppOssUploadUtil.UPLOAD_FAILED == callback) {
                XToast.showCustomToast(_mActivity, msg)
            } else if (AppOssUploadUtil.UPLOAD_SUCCESS == callback) {
                certificateUrl = path
                if (certificateUrl != "" && certificateNumber != "" && onlineLicenseEndDate != "") {
                    btn_ochlff_submit?.isClickable = true
                    btn_ochlff_submit?.setBackgroundResource(com.ydzx.driver.R.drawable.index_btn_default_press_bg)
                } else {
                    btn_ochlff_submit?.isClickable = false
                    btn_ochlff_submit?.setBackgroundResource(com.ydzx.driver.R.drawable.round_button_d6d6d6_bg)
                }
            } else if (AppOssUploadUtil.UPLOAD_TIME_OUT == callback) {
                if (isAgain) {
                    XToast.showCustomToast(_mActivity, msg)
                    isAgain = false
                } else {
                    isAgain = true
                }
            } else {
                // Any callback code other than the three above gets a generic upload-failed toast.
                XToast.showCustomToast(_mActivity, "上传图片失败")
            }
        }
    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {}
    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {}

}
