/*
 * Lets a driver view and submit a transport certificate made of a typed certificate number, an
 * expiry date picked on a wheel, and a photo uploaded to object storage. On start it asks the view
 * model for the saved record, and an observer fills the three fields and then locks or unlocks the
 * form by review status. A new photo goes through camera or album, onActivityResult, base-class
 * compression, imgCompressSuccess, a token request, the token observer that starts the upload on
 * an io thread, and finally uploadOssSuccess, which stores the returned path. Submit sends the
 * record only when certificateUrl, transportationCardNumber and transportationEndDate are all
 * non-empty. Each observer clears its LiveData after handling a value.
 */
package com.obnevio.general_framework.ui.fragment.authentication

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.huantansheng.easyphotos.EasyPhotos
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.driver.R
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.net.info.SaveVehicleTransCertificateInfo
import com.obnevio.general_framework.ui.dialog.TakePhotoDialog
import com.obnevio.general_framework.ui.fragment.authentication.ossuploadutils.AppOssUploadUtil
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.util.DialogUtils
import com.obnevio.general_framework.util.GlideEngine
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.viewmodel.AuthenticationViewModel
import com.obnevio.lib_base.widget.KeyboardUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xzy.ui.xtoast.XToast

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class TransportCertificateFragment : BaseImgFragment<AuthenticationViewModel, ViewDataBinding>() {

    /**
     * Remote path of the certificate photo, set from the saved record or by a finished upload;
     * empty means no photo yet, and setButtonStatus and the submit check both treat it that way.
     */
    private var certificateUrl: String = ""

    /**
     * Certificate number with all spaces removed, kept in step with the EditText by its
     * TextWatcher and by the saved record.
     */
    private var transportationCardNumber : String = ""

    /**
     * Expiry date as the text produced by getTime, set by the picker callback or the saved record;
     * empty until one of them runs.
     */
    private var transportationEndDate : String = ""

    /**
     * Absolute path of the last compressed photo, set in imgCompressSuccess and read later by the
     * token observer when it starts the upload.
     */
    private var originalPath = ""

    /**
     * Gives the status bar a fixed background colour with dark text and icons, and makes the
     * content fit the system windows.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).statusBarColor(com.ydzx.driver.R.color.bg_layout)
            .barColor(com.galvolor.base.R.color.white)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    private var keyboardUtil: KeyboardUtil? = null
    /**
     * keyboardUtil is only reached through a safe call, so this does nothing while the field is
     * null.
     */
    fun hideViewKeyBoard() {
        keyboardUtil?.hideKeyboard()
    }

    /**
     * Builds the picker and the photo dialog before any click handler in initData can show them,
     * then requests the saved record.
     */
    override fun initView(savedInstanceState: Bundle?) {
        view?.findViewById<TextView>(R.id.tv_common_title)?.text = "网约车运输证"
        //有效期时间选择器
        initLunarPicker()

        //初始化拍照dialog
        initTakePhotoDialog()

        // The answer arrives in the mTransCertificateBoSuccess observer, which overwrites the
        // three fields and the form.
        mViewModel.getTransCertificateBo()

        view!!.findViewById<EditText>(R.id.et_tcf_certificate_number).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Strips every space, then trims other edge whitespace, so "AB 12 34" is stored as
                // "AB1234"; the EditText itself keeps the spaces.
                transportationCardNumber = s.toString().replace(" ","").trim()
                setButtonStatus()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
    }

    /**
     * Enables the submit button and gives it the active background only when all three values are
     * non-empty; otherwise it greys the button out. Called after every change to any of the three.
     */
    private fun setButtonStatus() {
        if (certificateUrl != "" && transportationCardNumber != "" && transportationEndDate != "") {
            // With isClickable false, touch clicks never reach the RxBinding listener set in
            // initData, so this flag is what blocks submission.
            view?.findViewById<Button>(R.id.btn_tcf_submit)?.isClickable = true
            view?.findViewById<Button>(R.id.btn_tcf_submit)?.setBackgroundResource(com.ydzx.driver.R.drawable.index_btn_default_press_bg)
        } else {
            view?.findViewById<Button>(R.id.btn_tcf_submit)?.isClickable = false
            view?.findViewById<Button>(R.id.btn_tcf_submit)?.setBackgroundResource(com.ydzx.driver.R.drawable.round_button_d6d6d6_bg)
        }
    }

    override fun initData() {
        // Each click stream is throttled to the first click per second, so a double tap triggers
        // only one action.
        view?.findViewById<LinearLayout>(R.id.ll_common_back)?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)
            ?.subscribe { pop() }
        view?.findViewById<TextView>(R.id.tv_tcf_valid_until)?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            // Hides the soft keyboard before the picker opens, so the keyboard does not cover the
            // picker.
            hideSoftInput()
            pvCustomLunar?.show()
        }
        // The photo dialog opens directly only when camera, read-storage and write-storage
        // permissions are all granted; otherwise an explanation dialog comes first.
        view?.findViewById<ImageView>(R.id.iv_tcf_front)?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            val rxPermissions = RxPermissions(this)
            if (rxPermissions.isGranted(Manifest.permission.CAMERA)
                && rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                && rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Both the null check and the isShowing check guard against showing the dialog
                // twice.
                if (mTakePhotoDialog != null) {
                    if (!mTakePhotoDialog!!.isShowing) {
                        mTakePhotoDialog?.show()
                    }
                }
            } else {
                DialogUtils.showCommonDialog(_mActivity, "权限", "上传图片需要访问您的相机和图库，请同意相机和存储权限", false, {
                    // requestEachCombined emits one combined result, so it.granted below is true
                    // only if all three permissions were granted.
                    val permission = RxPermissions(this@TransportCertificateFragment).requestEachCombined(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    permission.subscribe {
                        if (it.granted) {
                            if (mTakePhotoDialog != null) {
                                if (!mTakePhotoDialog!!.isShowing) {
                                    mTakePhotoDialog?.show()
                                }
                            }
                        } else {
                            XToast.showCustomToast(_mActivity, "未授予权限")
                            // After a refusal the user gets a toast and then
                            // getAppDetailSettingIntent is called.
                            getAppDetailSettingIntent()
                        }
                    }
                })
            }
        }
        // Checks run in a fixed order and only the first missing item is reported: with a number
        // and a date but no photo, only the photo prompt appears.
        view?.findViewById<Button>(R.id.btn_tcf_submit)?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            if (certificateUrl != "" && transportationCardNumber != "" && transportationEndDate != "") {
                view!!.findViewById<Button>(R.id.btn_tcf_submit).isClickable = true
                view!!.findViewById<Button>(R.id.btn_tcf_submit).setBackgroundResource(com.ydzx.driver.R.drawable.index_btn_default_press_bg)
            }
            if (transportationCardNumber == "") {
                XToast.showCustomToast(_mActivity, "请输入证件编号")
            } else if (transportationEndDate == "") {
                XToast.showCustomToast(_mActivity, "请选择证件有效期")
            } else if (certificateUrl == "") {
                XToast.showCustomToast(_mActivity, "请拍摄网约车运输证")
            } else {
                // The driver id comes from shared preferences with 0 as the default; the result
                // returns through the mSaveVehicleTransCertificateInfo observers.
                mViewModel.saveVehicleTransCertificateInfo(SaveVehicleTransCertificateInfo(
                    certificateUrl,
                    SpUtil.getInt("driverId", 0),
                    transportationCardNumber,
                    transportationEndDate
                ))
            }
        }
    }

    /**
     * Date picker built by initLunarPicker; the click handler for the validity field shows it.
     */
    var pvCustomLunar : TimePickerView? = null

    /**
     * Tracks upload timeouts: the first timeout only sets it, the second shows the message and
     * clears it.
     */
    private var isAgain = false


    /**
     * Formats the chosen date as a four-digit year, two-digit month and two-digit day joined by
     * hyphens; this string is shown and sent as the expiry date.
     */
    private fun getTime(date: Date): String { //可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.time)
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(date)
    }

    /**
     * Calendar.set uses zero-based months, so the month arguments here pick the month after the
     * number written; the picker opens on the current time, limited to this range.
     */
    private fun initLunarPicker() {
        val selectedDate = Calendar.getInstance() //系统当前时间

        val startDate = Calendar.getInstance()
        startDate.set(2021, 1, 23)
        val endDate = Calendar.getInstance()
        endDate.set(2030, 2, 28)

        // The callback runs when a date is confirmed: it stores the formatted date, shows it in
        // the validity field and rechecks the button.
        pvCustomLunar = TimePickerBuilder(_mActivity) { date, v ->
            transportationEndDate = getTime(date)
            view?.findViewById<TextView>(R.id.tv_tcf_valid_until)?.text = transportationEndDate
            setButtonStatus()
        }
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLayoutRes(com.ydzx.driver.R.layout.pickerview_chose_date_dialog, object : CustomListener {
                // The custom layout supplies its own buttons, so confirm and cancel are wired here
                // instead of by the library.
                override fun customLayout(v: View) {
                    val tvSubmit = v.findViewById<TextView>(com.ydzx.driver.R.id.tv_finish)
                    val ivCancel = v.findViewById<TextView>(com.ydzx.driver.R.id.tv_cancel)
                    tvSubmit.setOnClickListener {
                        // returnData hands the wheel's current selection to the callback above;
                        // the picker is dismissed only after that.
                        pvCustomLunar?.returnData()
                        pvCustomLunar?.dismiss()
                    }
                    // Cancel only dismisses, so transportationEndDate keeps its earlier value.
                    ivCancel.setOnClickListener { pvCustomLunar?.dismiss() }
                }
            })
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .isCenterLabel(false)
            .setDividerColor(resources.getColor(com.ydzx.driver.R.color.transparent))
            .setBgColor(resources.getColor(com.ydzx.driver.R.color.transparent))
            .setItemVisibleCount(5)
            .setLineSpacingMultiplier(2.5f) //条目间距倍数
            .isAlphaGradient(true)
            .setTextColorCenter(resources.getColor(com.ydzx.driver.R.color.color_333333))
            .setTextColorOut(resources.getColor(com.ydzx.driver.R.color.color_50333333))
            .build()
    }

    /**
     * Only successful results for request code 101 are handled, and both the camera and the album
     * in initTakePhotoDialog start with that code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                //通过easyPhoto拍照或从相册选择
                101 -> {
                    resultPhotos.clear()
                    resultPhotos =
                        data!!.getParcelableArrayListExtra("keyOfEasyPhotosResult") ?: ArrayList()
                    // Hands the chosen photos to base-class compression; 101 is the type value
                    // that imgCompressSuccess switches on.
                    getLubanMethod(101, "driver_license")
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun imgCompressSuccess(file: File?, type: Int) {
        when (type) {
            101 -> {
                Glide.with(_mActivity)
                    .load(file) // 加载图片
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                    .error(com.ydzx.driver.R.drawable.icon_detect_error)
                    .placeholder(com.ydzx.driver.R.drawable.loading)
                    .into(view!!.findViewById<ImageView>(R.id.iv_tcf_front))
                // Must be set before getThirdParty, because the token observer reads originalPath
                // when it starts the upload.
                originalPath = file?.absolutePath.toString()
                mViewModel.getThirdParty(101)
                view?.findViewById<TextView>(R.id.tv_tcf_front_desc)?.text = "点击可重新拍摄"
            }
        }
    }

    /**
     * Every observer ignores null and sets its LiveData back to null after handling, so a value is
     * acted on once and not handled again when observation restarts.
     */
    override fun startObserve() {
        super.startObserve()
        // The observer is bound to the fragment's lifecycle, not the activity's.
        mViewModel.mTransCertificateBoSuccess.observe(this, Observer {
            it?.let {
                // The saved record overwrites anything typed or picked so far; setButtonStatus
                // then reflects the loaded values.
                certificateUrl = it.certificateUrl
                transportationCardNumber = it.transportationCardNumber ?: ""
                transportationEndDate = it.transportationEndDate ?: ""
                // setText fires the TextWatcher, which sets transportationCardNumber again with
                // spaces removed.
                view?.findViewById<EditText>(R.id.et_tcf_certificate_number)?.setText(it.transportationCardNumber ?: "")
                view?.findViewById<TextView>(R.id.tv_tcf_valid_until)?.text = transportationEndDate
                Glide.with(context!!)
                    .load(it.url) // 加载图片
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                    .into(view?.findViewById<ImageView>(R.id.iv_tcf_front)!!)
                setButtonStatus()
                //0待审核 1已审核 	-1未提交（页面上不显示）2审核失败
                //transportationCertificateState 有效期状态:1有效 0即将过期 -1已过期
                if (it.reviewStatus == -1) {
                    // Setting isClickable to false only holds while nothing later sets a click
                    // listener on these views, since setOnClickListener makes a view clickable
                    // again.
                    view?.findViewById<ConstraintLayout>(R.id.cl_tcf_reason)?.visibility = View.GONE
                    view?.findViewById<Button>(R.id.btn_tcf_submit)?.visibility = View.GONE
                    view?.findViewById<ImageView>(R.id.iv_tcf_front)?.isClickable = false
                    view?.findViewById<TextView>(R.id.tv_tcf_valid_until)?.isClickable = false
                    view?.findViewById<EditText>(R.id.et_tcf_certificate_number)?.isEnabled = false
                } else if (it.reviewStatus == 0) {
                    view?.findViewById<ConstraintLayout>(R.id.cl_tcf_reason)?.visibility = View.GONE
                    view?.findViewById<Button>(R.id.btn_tcf_submit)?.visibility = View.GONE
                    // Under review: the form is locked and any review note is shown only if it is
                    // non-empty.
                    view?.findViewById<TextView>(R.id.tv_tcf_audit_status)?.text = "审核中"
                    view?.findViewById<TextView>(R.id.tv_tcf_audit_desc)?.text = it.reviewContent ?: ""
                    view?.findViewById<TextView>(R.id.tv_tcf_audit_desc)?.visibility =
                        if (it.reviewContent != null && it.reviewContent != "") View.VISIBLE else View.GONE
                    view?.findViewById<ImageView>(R.id.iv_tcf_front)?.isClickable = false
                    view?.findViewById<TextView>(R.id.tv_tcf_valid_until)?.isClickable = false
                    view?.findViewById<EditText>(R.id.et_tcf_certificate_number)?.isEnabled = false
                } else if (it.reviewStatus == 1) {
                    // An approved certificate is locked when state is 1; for states 0 and -1 the
                    // submit button comes back but the photo, date and number stay as they are.
                    if (it.transportationCertificateState?.toInt() == 1) {
                        view?.findViewById<ConstraintLayout>(R.id.cl_tcf_reason)?.visibility = View.GONE
                        view?.findViewById<Button>(R.id.btn_tcf_submit)?.visibility = View.GONE
                        view?.findViewById<ImageView>(R.id.iv_tcf_front)?.isClickable = false
                        view?.findViewById<TextView>(R.id.tv_tcf_valid_until)?.isClickable = false
                        view?.findViewById<EditText>(R.id.et_tcf_certificate_number)?.isEnabled = false
                    } else if (it.transportationCertificateState?.toInt() == 0) {
                        view?.findViewById<Button>(R.id.btn_tcf_submit)?.visibility = View.VISIBLE
                        view?.findViewById<ConstraintLayout>(R.id.cl_tcf_reason)?.visibility = View.VISIBLE
                        view?.findViewById<TextView>(R.id.tv_tcf_audit_status)?.text = "此证件即将过期"
                        view?.findViewById<TextView>(R.id.tv_tcf_audit_desc)?.text = it.reviewContent ?: ""
                        view?.findViewById<TextView>(R.id.tv_tcf_audit_desc)?.visibility =
                            if (it.reviewContent != null && it.reviewContent != "") View.VISIBLE else View.GONE
                        view!!.findViewById<Button>(R.id.btn_tcf_submit).isClickable = true
                        view!!.findViewById<Button>(R.id.btn_tcf_submit).setBackgroundResource(com.ydzx.driver.R.drawable.index_btn_default_press_bg)
                    } else if (it.transportationCertificateState?.toInt() == -1) {
                        view?.findViewById<Button>(R.id.btn_tcf_submit)?.visibility = View.VISIBLE
                        view?.findViewById<ConstraintLayout>(R.id.cl_tcf_reason)?.visibility = View.VISIBLE
                        view?.findViewById<TextView>(R.id.tv_tcf_audit_status)?.text = "此证件已过期"
                        view?.findViewById<TextView>(R.id.tv_tcf_audit_desc)?.text = it.reviewContent ?: ""
                        view?.findViewById<TextView>(R.id.tv_tcf_audit_desc)?.visibility =
                            if (it.reviewContent != null && it.reviewContent != "") View.VISIBLE else View.GONE
                        view!!.findViewById<Button>(R.id.btn_tcf_submit).isClickable = true
                        view!!.findViewById<Button>(R.id.btn_tcf_submit).setBackgroundResource(com.ydzx.driver.R.drawable.index_btn_default_press_bg)
                    }
                } else if (it.reviewStatus == 2) {
                    view?.findViewById<ConstraintLayout>(R.id.cl_tcf_reason)?.visibility = View.VISIBLE
                    view?.findViewById<Button>(R.id.btn_tcf_submit)?.visibility = View.VISIBLE
                    view?.findViewById<TextView>(R.id.tv_tcf_audit_status)?.text = "认证失败"
                    view?.findViewById<TextView>(R.id.tv_tcf_audit_desc)?.text = it.reviewContent ?: ""
                    view?.findViewById<TextView>(R.id.tv_tcf_audit_desc)?.visibility =
                        if (it.reviewContent != null && it.reviewContent != "") View.VISIBLE else View.GONE
                    view!!.findViewById<Button>(R.id.btn_tcf_submit).isClickable = true
                    view!!.findViewById<Button>(R.id.btn_tcf_submit).setBackgroundResource(com.ydzx.driver.R.drawable.index_btn_default_press_bg)
                    view?.findViewById<TextView>(R.id.tv_tcf_front_desc)?.text = "点击可重新拍摄"
                } else if (it.reviewStatus == 5) {
                    view?.findViewById<Button>(R.id.btn_tcf_submit)?.visibility = View.VISIBLE
                    view?.findViewById<ConstraintLayout>(R.id.cl_tcf_reason)?.visibility = View.VISIBLE
                    view?.findViewById<TextView>(R.id.tv_tcf_audit_status)?.text = "此证件即将过期"
                    view?.findViewById<TextView>(R.id.tv_tcf_audit_desc)?.text = it.reviewContent ?: ""
                    view?.findViewById<TextView>(R.id.tv_tcf_audit_desc)?.visibility =
                        if (it.reviewContent != null && it.reviewContent != "") View.VISIBLE else View.GONE
                    view!!.findViewById<Button>(R.id.btn_tcf_submit).isClickable = true
                    view!!.findViewById<Button>(R.id.btn_tcf_submit).setBackgroundResource(com.ydzx.driver.R.drawable.index_btn_default_press_bg)
                }
                mViewModel.mTransCertificateBoSuccess.value = null
            }
        })
        // Error code 110004 calls setLogin, but only when no LoginFragment is already found, so
        // repeated errors do not open it twice; other errors show their message.
        mViewModel.mTransCertificateBoError.observe(this, Observer {
            it?.let {
                if (it.errorCode == 110004) {
                    if (this.findFragment(LoginFragment::class.java) == null) {
                        setLogin(it.errorMsg, _mActivity, this)
                    }
                } else {
                    XToast.showCustomToast(_mActivity, it.errorMsg)
                }
                mViewModel.mTransCertificateBoError.value = null
            }
        })
        // The token config is set first and then the callback and file path, all on the shared
        // AppOssUploadUtil instance, before the upload starts.
        mViewModel.mThirdPartySuccess.observe(this, Observer {
            it?.let {
                AppOssUploadUtil.get().setSTSTokenBean(it.fileServiceConfig) //oss认证信息 ststoken 初始化上传oss bean

                AppOssUploadUtil.get().setCallbackOss(this)

                AppOssUploadUtil.get().filePath = originalPath

                //后台线程上传
                Flowable.just("")
                    .observeOn(Schedulers.io())
                    .subscribe {
                        //在此处上传
                        AppOssUploadUtil.get().ossUploadImg(originalPath)
                    }
                // Cleared right after scheduling the upload; the upload result reaches
                // uploadOssSuccess, not this observer.
                mViewModel.mThirdPartySuccess.value = null
            }
        })
        mViewModel.mThirdPartyError.observe(this, Observer {
            it?.let {
                if (it.errorCode == 110004) {
                    if (this.findFragment(LoginFragment::class.java) == null) {
                        setLogin(it.errorMsg, _mActivity, this)
                    }
                } else {
                    XToast.showCustomToast(_mActivity, it.errorMsg)
                }
                mViewModel.mThirdPartyError.value = null
            }
        })
        // On a successful save the screen shows a toast and closes itself with pop.
        mViewModel.mSaveVehicleTransCertificateInfoSuccess.observe(this, Observer {
            it?.let {
                XToast.showCustomToast(_mActivity, "提交成功")

                pop()
                mViewModel.mSaveVehicleTransCertificateInfoSuccess.value = null
            }
        })
        mViewModel.mSaveVehicleTransCertificateInfoError.observe(this, Observer {
            it?.let {
                if (it.errorCode == 110004) {
                    if (this.findFragment(LoginFragment::class.java) == null) {
                        setLogin(it.errorMsg, _mActivity, this)
                    }
                } else {
                    XToast.showCustomToast(_mActivity, it.errorMsg)
                }
                mViewModel.mSaveVehicleTransCertificateInfoError.value = null
            }
        })
    }


    /**
     * Runs its work on the UI thread because the upload is started from an io thread and this
     * method touches views.
     */
    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {
        _mActivity.runOnUiThread {
            if (AppOssUploadUtil.UPLOAD_FAILED == callback) {
                XToast.showCustomToast(_mActivity, msg)
            } else if (AppOssUploadUtil.UPLOAD_SUCCESS == callback) {
                // A successful upload's path becomes certificateUrl, which can make the submit
                // button active.
                certificateUrl = path
                setButtonStatus()

            } else if (AppOssUploadUtil.UPLOAD_TIME_OUT == callback) {
                //超时处理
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

    /**
     * Left empty on this screen.
     */
    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {
    }

    var mTakePhotoDialog: TakePhotoDialog? = null
    /**
     * Creates the dialog only once, then sets a single listener that routes by the id of the
     * clicked view.
     */
    private fun initTakePhotoDialog() {
        if (mTakePhotoDialog == null) {
            mTakePhotoDialog = TakePhotoDialog(_mActivity)
        }
        mTakePhotoDialog?.setOnclickListener(View.OnClickListener {
            if (it.id == com.ydzx.driver.R.id.take_photo_tv) {
                mTakePhotoDialog?.dismiss()
                // The camera result comes back through onActivityResult with code 101, using the
                // file provider authority given here.
                EasyPhotos.createCamera(this)
                    .setFileProviderAuthority("com.ydzx.driver.fileprovider")
                    .start(101)
            }
            if (it.id == com.ydzx.driver.R.id.picture_tv) {
                mTakePhotoDialog?.dismiss()
                // The album allows one picture, matching the single certificate photo.
                EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                    .setCount(1)
                    .start(101)
            }
            if (it.id == com.ydzx.driver.R.id.cancle_tv) {
                mTakePhotoDialog?.dismiss()
            }
        })
    }

    /**
     * Supplies the layout that holds every view id used above.
     */
    override fun getLayoutResId(): Int {
        return com.ydzx.driver.R.layout.fragment_transport_certificate
    }

    //异步上传多张图片
    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {
    }
}
