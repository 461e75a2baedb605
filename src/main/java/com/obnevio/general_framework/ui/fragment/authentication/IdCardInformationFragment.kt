/*
 * Runs the ID-card step of driver verification: the driver photographs the front and back of the
 * card, each photo is uploaded, read by OCR, and the whole record is then saved. A tap on either
 * card image checks permissions and opens the photo dialog with request code 101 (front) or 102
 * (back). The result is compressed and shown, a storage token is fetched, the file is uploaded on
 * a background thread, and the returned URL is sent for OCR. All of these steps share the
 * fragment's fields. The saved record loaded at start fills the form and, through reviewStatus,
 * decides whether editing and the submit button are available.
 */
package com.obnevio.general_framework.ui.fragment.authentication

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.gyf.immersionbar.ImmersionBar
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.StsTokenBean
import com.obnevio.general_framework.net.info.RequestIdCardInfo
import com.obnevio.general_framework.net.info.SaveDriverIdcardInfo
import com.obnevio.general_framework.ui.dialog.TakePhotoDialog
import com.obnevio.general_framework.ui.fragment.authentication.ossuploadutils.AppOssUploadUtil
import com.obnevio.general_framework.ui.fragment.authentication.ossuploadutils.AppOssUploadUtil.CallbackOss
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.util.DialogUtils
import com.obnevio.general_framework.util.GlideEngine
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.viewmodel.AuthenticationViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xzy.ui.xtoast.XToast
import com.obnevio.driver.R

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

/**
 * 身份证信息
 */
class IdCardInformationFragment : BaseImgFragment<AuthenticationViewModel, ViewDataBinding>(),
    CallbackOss {
    /**
     * The storage token from the most recent mThirdPartySuccess result. It is kept here and also
     * handed to AppOssUploadUtil before each upload.
     */
    var fileServiceConfig: StsTokenBean? = null
    /**
     * When true, a successful save moves on to FaceRecognitionFragment instead of closing this
     * screen.
     */
    private var isFaceLiveness = false

    //上传文件的类型
    private var picType = 0

    //是否上传了人像面
    private var isUploadBack = false
    /**
     * isUploadBack and isUploadFace are both checked on submit, and both must be true for the
     * submit button to be enabled. The photo callbacks, OCR results and the loaded record each set
     * them.
     */
    private var isUploadFace = false

    /**
     * Read back from the arguments in initView. Bundle.getInt returns 0 when the key is absent, so
     * this becomes 0 rather than null whenever newInstance was given a null id.
     */
    private var idCardId: Int? = null
    /**
     * Like idCardId, this ends up false whenever newInstance received a null id, because the key
     * is then never written.
     */
    private var isIdcardCertificateOcr: Boolean? = false


    /**
     * These card fields come from OCR or from the loaded record. The submit handler replaces any
     * that are empty or null with placeholders and keeps those placeholders in the fields
     * afterwards.
     */
    private var idCardAddress: String? = null
    private var idCardBirth: String? = null
    private var idCardEndDate: String? = null
    private var idCardIssue: String? = null
    private var idCardName: String? = null
    private var idCardNationality: String? = null
    private var idCardNum: String? = null
    private var idCardSex: String? = null
    private var idCardStartDate: String? = null

    //人像面
    private var certificateFaceUrl: String? = null

    //国徽面
    private var certificateBackUrl: String? = null
    /**
     * Counts upload timeouts in pairs, so only every second timeout shows a toast.
     */
    private var isAgain = false

    /**
     * Created once in initView and reused for both card sides. Which side it serves depends on
     * requestCode at the moment it is shown.
     */
    var mTakePhotoDialog: TakePhotoDialog? = null
    /**
     * Set to 101 (front) or 102 (back) just before the dialog is shown, then passed to EasyPhotos.
     * onActivityResult receives the same value back through its parameter of the same name.
     */
    var requestCode = 101
    /**
     * Absolute paths of the last compressed front (101) and back (102) files. The upload step
     * picks one of them by type, and the upload callback compares the returned URL against them.
     */
    private var originalPath101 = ""
    private var originalPath102 = ""

    /**
     * Builds the fragment with its arguments. For example, newInstance(null, true, true) stores
     * only isFaceLiveness, so initView later reads isIdcardCertificateOcr as false and idCardId as
     * 0.
     */
    companion object {
        fun newInstance(idCardId: Int?, isFaceLiveness: Boolean, isIdcardCertificateOcr: Boolean
        ): IdCardInformationFragment {
            val fragment = IdCardInformationFragment()
            val bundle = Bundle()
            bundle.putBoolean("isFaceLiveness", isFaceLiveness)
            if (idCardId!=null) {
                bundle.putInt("idCardId", idCardId)
                bundle.putBoolean("isIdcardCertificateOcr", isIdcardCertificateOcr)
            }
            fragment.setArguments(bundle)
            return fragment
        }

    }

    /**
     * The layout and the colours below come from the com.ydzx.driver R class, while view ids are
     * looked up through the imported R.
     */
    override fun getLayoutResId(): Int {
        return com.ydzx.driver.R.layout.fragment_id_card_information
    }

    /**
     * Applies the status bar and navigation bar colours and dark icons, and makes the content fit
     * the system windows.
     */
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

    /**
     * Reads the arguments and prepares the photo dialog, then asks the view model for the saved
     * ID-card record. The mIdCardDetailSuccess observer handles the answer.
     */
    override fun initView(savedInstanceState: Bundle?) {
        view?.findViewById<TextView>(R.id.tv_common_title)?.text = "身份证信息"
        // Each key falls back to the Bundle default (false or 0) when it was not stored.
        if (getArguments() != null) {
            isFaceLiveness = arguments!!.getBoolean("isFaceLiveness")
            isIdcardCertificateOcr = arguments!!.getBoolean("isIdcardCertificateOcr")
            idCardId = arguments!!.getInt("idCardId")
        }
        initTakePhotoDialog()
        getMViewModel().getIdCardDetailBo()
    }

    /**
     * The null check keeps a single dialog across repeated calls. The listener sends each option
     * to the camera, the album or a plain dismiss, always using the current requestCode.
     */
    private fun initTakePhotoDialog() {
        if (mTakePhotoDialog == null) {
            mTakePhotoDialog = TakePhotoDialog(_mActivity)
        }
        if (mTakePhotoDialog != null) {
            mTakePhotoDialog!!.setOnclickListener(View.OnClickListener { v ->
                if (v.id == com.ydzx.driver.R.id.take_photo_tv) {
                    mTakePhotoDialog?.dismiss()
                    // The camera result comes back to this fragment's onActivityResult under the
                    // current requestCode. The authority string has to match a FileProvider
                    // declared for the app.
                    EasyPhotos.createCamera(this)
                        .setFileProviderAuthority("com.ydzx.driver.fileprovider") //自定义差异化的FileProvider
                        .start(requestCode)
                }
                if (v.id == com.ydzx.driver.R.id.picture_tv) {
                    mTakePhotoDialog?.dismiss()
                    // The album is limited to one photo, so the result list holds at most one
                    // entry.
                    EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                        .setCount(1)
                        .start(requestCode)
                }
                if (v.id == com.ydzx.driver.R.id.cancle_tv) {
                    mTakePhotoDialog?.dismiss()
                }
            })
        }
    }


    /**
     * Wires the back button, both card images and the submit button. Each one goes through
     * throttleFirst(1, SECONDS): for taps at 0 ms, 400 ms and 1200 ms, only the first and third
     * are handled.
     */
    override fun initData() {
        view?.findViewById<LinearLayout>(R.id.ll_common_back)?.let {
            it.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
                pop()
            }
        }

        view?.findViewById<ImageView>(R.id.iv_icif_front)?.let {
            it.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
                // All three permissions must already be granted to open the dialog directly.
                // Otherwise an explanation dialog asks for them first.
                if (RxPermissions(this).isGranted(Manifest.permission.CAMERA) && RxPermissions(
                        this
                    ).isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && RxPermissions(this).isGranted(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    if (mTakePhotoDialog != null) {
                        if (!mTakePhotoDialog!!.isShowing()) {
                            // The code is set before show() so that the dialog's camera or album
                            // choice reports back as the front side.
                            requestCode = 101
                            mTakePhotoDialog!!.show()
                        }
                    }

                } else {
                    // The explanation dialog is not cancelable. Its confirm action requests the
                    // three permissions as one combined result.
                    DialogUtils.showCommonDialog(_mActivity, "权限", "上传图片需要访问您的相机和图库，请同意相机和存储权限",
                        false, {
                            RxPermissions(this@IdCardInformationFragment)
                                .requestEachCombined(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ).subscribe {
                                    // requestEachCombined emits one combined Permission, and
                                    // granted is true only when every requested permission was
                                    // granted.
                                    if (it.granted) {
                                        if (mTakePhotoDialog != null) {
                                            if (!mTakePhotoDialog!!.isShowing()) {
                                                requestCode = 101
                                                mTakePhotoDialog!!.show()
                                            }
                                        }
                                    } else {
                                        XToast.showCustomToast(_mActivity, "未授予权限")
                                        // When any permission is refused, a toast is shown and
                                        // getAppDetailSettingIntent from the base class is called.
                                        this@IdCardInformationFragment.getAppDetailSettingIntent()
                                    }
                                }
                        })
                }
            }
        }

        // Same flow as the front image, but it opens the dialog for the back side with code 102.
        view?.findViewById<ImageView>(R.id.iv_icif_subpage)?.let {
            it.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
                if (RxPermissions(this@IdCardInformationFragment).isGranted(Manifest.permission.CAMERA) && RxPermissions(
                        this@IdCardInformationFragment
                    ).isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && RxPermissions(
                        this@IdCardInformationFragment
                    ).isGranted(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    if (mTakePhotoDialog != null) {
                        if (!mTakePhotoDialog!!.isShowing()) {
                            requestCode = 102
                            mTakePhotoDialog!!.show()
                        }
                    }

                } else {
                    DialogUtils.showCommonDialog(_mActivity, "权限", "上传图片需要访问您的相机和图库，请同意相机和存储权限",
                        false, {
                            RxPermissions(this@IdCardInformationFragment)
                                .requestEachCombined(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ).subscribe {
                                    if (it.granted) {
                                        if (mTakePhotoDialog != null) {
                                            if (!mTakePhotoDialog!!.isShowing()) {
                                                requestCode = 102
                                                mTakePhotoDialog!!.show()
                                            }
                                        }
                                    } else {
                                        XToast.showCustomToast(_mActivity, "未授予权限")
                                        getAppDetailSettingIntent()
                                    }
                                }
                        })
                }
            }
        }

        // Validation runs in a fixed order and stops at the first failure. Only when every check
        // passes is the save request sent.
        view?.findViewById<Button>(R.id.btn_icif_submit)?.let {
            it.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
                // The first two checks read isUploadBack and then isUploadFace, each with its own
                // toast text.
                if (!isUploadBack) {
                    XToast.showCustomToast(_mActivity, "请上传身份证人像面照片")
                } else if (!isUploadFace) {
                    XToast.showCustomToast(_mActivity, "请上传身份证国徽面照片")
                } else if (view?.findViewById<EditText>(R.id.et_icif_name)!!.text.toString() == "") {
                    XToast.showCustomToast(_mActivity, "姓名不能为空")
                } else if (view?.findViewById<EditText>(R.id.tv_icif_driving_type)!!.text.toString() == "") {
                    XToast.showCustomToast(
                        _mActivity,
                        "身份证不能为空"
                    )
                } else {
                    // Blank optional fields are filled with placeholders so the request never
                    // carries null or empty values.
                    if (idCardAddress == "" || idCardAddress == null) {
                        idCardAddress = "无"
                    }
                    if (idCardBirth == "" || idCardBirth == null) {
                        idCardBirth = "无"
                    }
                    if (idCardEndDate == "" || idCardEndDate == null) {
                        // Missing validity dates become the placeholder date 1900-01-01.
                        idCardEndDate = "1900-01-01"
                    }
                    if (idCardStartDate == "" || idCardStartDate == null) {
                        idCardStartDate = "1900-01-01"
                    }
                    if (idCardIssue == "" || idCardIssue == null) {
                        idCardIssue = "无"
                    }
                    if (idCardNationality == "" || idCardNationality == null) {
                        idCardNationality = "无"
                    }
                    if (idCardSex == "" || idCardSex == null) {
                        // A missing sex becomes the string "-1".
                        idCardSex = "-1"
                    }
                    // Sends both certificate URLs, the card fields and the current text of the two
                    // edits. The outcome arrives through mSaveDriverIdcardInfoSuccess or
                    // mSaveDriverIdcardInfoError.
                    getMViewModel().saveDriverIdcardInfo(
                        SaveDriverIdcardInfo(
                            certificateBackUrl,
                            certificateFaceUrl,
                            SpUtil.getInt("driverId", 0),
                            idCardAddress,
                            idCardBirth,
                            idCardEndDate,
                            idCardIssue,
                            view?.findViewById<EditText>(R.id.et_icif_name)!!.text.toString(),
                            idCardNationality,
                            view?.findViewById<EditText>(R.id.tv_icif_driving_type)!!.text.toString(),
                            idCardSex,
                            idCardStartDate
                        )
                    )
                }
            }
        }
    }

    /**
     * Takes the photo result for either side. picType records the side that was picked last, and
     * the OCR observer later reads it to decide which fields to fill.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick leaves every state unchanged.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 101) {
                picType = 101
                // The list is cleared before setResultPhotos so that only the newly picked photo
                // is compressed.
                getResultPhotos().clear()
                val selectedPhotos = data?.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
                // The EasyPhotos result list is read from the intent. A null intent or a missing
                // list becomes an empty list.
                setResultPhotos(selectedPhotos?:ArrayList<Photo>())
                // The type 101 passed here is the value imgCompressSuccess branches on, so the
                // compressed file is treated as the front side.
                getLubanMethod(101, "id_card")
                // Once a front photo is picked, the name and number edits become focusable by
                // touch, so the driver can correct the OCR text.
                view?.findViewById<EditText>(R.id.et_icif_name)!!.setFocusableInTouchMode(true)
                view?.findViewById<EditText>(R.id.tv_icif_driving_type)!!.setFocusableInTouchMode(true)
            } else if (requestCode == 102) {
                picType = 102
                getResultPhotos().clear()
                val selectedPhotos =
                    data?.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
                setResultPhotos(selectedPhotos?:ArrayList<Photo>())
                getLubanMethod(102, "id_card")
            }
        }
    }

    /**
     * Turns touch focus on both edits on or off according to isUploadBack.
     */
    fun isEditFocusable() {
        if (isUploadBack) {
            view?.findViewById<EditText>(R.id.et_icif_name)!!.setFocusableInTouchMode(true)
            view?.findViewById<EditText>(R.id.tv_icif_driving_type)!!.setFocusableInTouchMode(true)
        } else {
           view?.findViewById<EditText>(R.id.et_icif_name)!!.setFocusableInTouchMode(false)
            view?.findViewById<EditText>(R.id.tv_icif_driving_type)!!.setFocusableInTouchMode(false)
        }
    }

    /**
     * Called with the compressed file and the type given to getLubanMethod. It shows a preview,
     * remembers the file path, and requests a storage token; that token leads to the upload in the
     * mThirdPartySuccess observer.
     */
    override fun imgCompressSuccess(file: File?, type: Int) {
        if (type == 101) {
            // The preview uses 5 px rounded corners, shows a loading drawable while decoding and
            // an error icon if decoding fails.
            Glide.with(context!!).load(file)
                .apply(bitmapTransform(RoundedCorners(5)))
                .error(com.ydzx.driver.R.drawable.icon_detect_error)
                .placeholder(com.ydzx.driver.R.drawable.loading)
                .into(view?.findViewById<ImageView>(R.id.iv_icif_front)!!)
            // A null file gives the string "null" here, because toString is applied to the
            // nullable path.
            originalPath101 = file?.absolutePath.toString()
            // Passing the type lets the token result come back tagged with the same side, so the
            // observer can choose between originalPath101 and originalPath102.
            getMViewModel().getThirdParty(101)
            view?.findViewById<TextView>(R.id.tv_icif_front_desc)?.text = "点击可重新拍摄"
            // The front photo sets isUploadBack here. The OCR result for the front later sets
            // isUploadFace.
            isUploadBack = true
        } else if (type == 102) {
            Glide.with(context!!).load(file)
                .apply(bitmapTransform(RoundedCorners(5)))
                .error(com.ydzx.driver.R.drawable.icon_detect_error)
                .placeholder(com.ydzx.driver.R.drawable.loading)
                .into(view?.findViewById<ImageView>(R.id.iv_icif_subpage)!!)
            originalPath102 = file?.absolutePath.toString()
            getMViewModel().getThirdParty(102)
            view?.findViewById<TextView>(R.id.tv_icif_subpage_desc)?.text = "点击可重新拍摄"
            // A compressed back photo enables the submit button directly, before its upload or OCR
            // has finished.
            view?.findViewById<Button>(R.id.btn_icif_submit)!!.setEnabled(true)
            view?.findViewById<Button>(R.id.btn_icif_submit)!!.setBackgroundResource(com.ydzx.driver.R.drawable.index_btn_default_press_bg)
            isUploadFace = true
        }
    }

    /**
     * Subscribes to the view model's results: storage token, OCR, saved record and save. Each has
     * a success and an error stream.
     */
    override fun startObserve() {
        super.startObserve()
        // Stores the token, chooses the file for the side named in the result, registers this
        // fragment for upload callbacks, and starts the upload.
        getMViewModel().mThirdPartySuccess.observe(this, Observer {
            if (it != null) {
                this.fileServiceConfig = it.fileServiceConfig
                AppOssUploadUtil.get()
                    .setSTSTokenBean(it.fileServiceConfig)
                // If the type is neither 101 nor 102, the path stays empty and the empty path is
                // uploaded.
                var path: String = ""
                if (it.type == 101) {
                    path = originalPath101
                } else if (it.type == 102) {
                    path = originalPath102
                }
                // The token and this callback are set on the instance returned by
                // AppOssUploadUtil.get(). The upload then runs on that same instance.
                val appOssUploadUtil = AppOssUploadUtil.get()
                appOssUploadUtil.setCallbackOss(this)
                appOssUploadUtil.setFilePath(path)
                // The single item moves to the io scheduler, so ossUploadImg runs off the main
                // thread. This is why uploadOssSuccess has to post its work back.
                Flowable.just("")
                    .observeOn(Schedulers.io())
                    .subscribe {
                        appOssUploadUtil.ossUploadImg(path)
                    }
                // Each one-shot LiveData is reset to null after handling, and every observer
                // ignores null. This stops a stale value from being replayed when the observer
                // attaches again.
                getMViewModel().mThirdPartySuccess.value = null
            }
        })
        // Error code 110004 opens the login flow. Any other code only shows its message as a
        // toast.
        getMViewModel().mThirdPartyError.observe(this, Observer {
            if (it != null) {
                // findFragment keeps a second LoginFragment from being started when several
                // requests fail with 110004 at once.
                if (it.errorCode == 110004) {
                    if (findFragment(LoginFragment::class.java) == null) {
                        setLogin(it.errorMsg, _mActivity as FragmentActivity, this)
                    }
                } else {
                    XToast.showCustomToast(_mActivity, it.errorMsg)
                }
                getMViewModel().mThirdPartyError.value = null
            }
        })
        // Applies an OCR result to the side given by picType, which is the side picked last, not
        // the side whose upload produced the result.
        getMViewModel().mIdCardOcrInfoSuccess.observe(this, Observer {
            if (it != null) {
                // Front OCR fills the number and name edits in grey, stores the other personal
                // fields, and marks isUploadFace.
                if (picType == 101) {
                    view?.findViewById<EditText>(R.id.tv_icif_driving_type)!!
                        .setText(it.num)
                    view?.findViewById<EditText>(R.id.tv_icif_driving_type)
                        ?.setTextColor(resources.getColor(com.ydzx.driver.R.color.color_888888))
                    idCardNum = it.num

                    view?.findViewById<EditText>(R.id.et_icif_name)!!
                        .setText(it.idCardName)
                    view?.findViewById<EditText>(R.id.et_icif_name)
                        ?.setTextColor(resources.getColor(com.ydzx.driver.R.color.color_888888))
                    isUploadFace = true

                    idCardAddress = it.address
                    idCardBirth = it.birth
                    idCardName = it.idCardName
                    idCardNationality = it.nationality
                    idCardSex = it.sex
                }
                // Back OCR is applied only when both dates are non-empty. Otherwise the dates and
                // issuer stay as they were.
                if (picType == 102 && it.startDate != null && it.startDate != "" && it.endDate != null && it.endDate != "") {
                    isUploadBack = true
                    idCardStartDate = it.startDate
                    idCardEndDate = it.endDate
                    idCardIssue = it.issue
                }
                getMViewModel().mIdCardOcrInfoSuccess.value = null
            }
        })
        getMViewModel().mIdCardOcrInfoError.observe(this, Observer {
            if (it != null) {
                if (it.errorCode == 110004) {
                    if (findFragment(LoginFragment::class.java) == null) {
                        setLogin(it.errorMsg, _mActivity as FragmentActivity, this)
                    }
                } else {
                    XToast.showCustomToast(_mActivity, it.errorMsg)
                }
                getMViewModel().mIdCardOcrInfoError.value = null
            }
        })

        // Fills the form from previously saved data. Each of isUploadFace and isUploadBack is
        // true only when the saved record holds that side's data, so a missing side must still
        // be photographed.
        getMViewModel().mIdCardDetailSuccess.observe(this, Observer {
            if (it != null) {
                // Front data counts as present only when both name and number are non-empty. In
                // that case the edits, the stored fields and the front preview are all filled from
                // the record.
                if (it.idCardName != null && it.idCardName != "" && it.idCardNum != null && it.idCardNum != "") {
                    view?.findViewById<EditText>(R.id.et_icif_name)!!.setText(it.idCardName)
                    view?.findViewById<EditText>(R.id.et_icif_name)
                        ?.setTextColor(resources.getColor(com.ydzx.driver.R.color.color_888888))
                    view?.findViewById<EditText>(R.id.tv_icif_driving_type)!!
                        .setText(it.idCardNum)
                    view?.findViewById<EditText>(R.id.tv_icif_driving_type)
                        ?.setTextColor(resources.getColor(com.ydzx.driver.R.color.color_888888))
                    isUploadFace = true

                    idCardAddress = it.idCardAddress
                    idCardBirth = it.idCardBirth
                    idCardName = it.idCardName
                    idCardNationality = it.idCardNationality
                    idCardNum = it.idCardNum
                    idCardSex = it.sex

                    Glide.with(context!!).load(it.faceUrl)
                        .apply(bitmapTransform(RoundedCorners(5)))
                        .into(view?.findViewById<ImageView>(R.id.iv_icif_front)!!)
                } else {
                    isUploadFace = false
                }

                // Back data needs both validity dates. The issuer and the back preview are then
                // loaded from the record.
                if (it.idCardStartDate != null && it.idCardStartDate != "" && it.idCardEndDate != null && it.idCardEndDate != "") {
                    isUploadBack = true
                    idCardStartDate = it.idCardStartDate
                    idCardEndDate = it.idCardEndDate
                    idCardIssue = it.idCardIssue
                    Glide.with(context!!).load(it.backUrl)
                        .apply(bitmapTransform(RoundedCorners(5)))
                        .into(view?.findViewById<ImageView>(R.id.iv_icif_subpage)!!)
                } else {
                    isUploadBack = false
                }

                // The certificate URLs are copied even when they are null, so a submit without new
                // uploads sends the record's URLs.
                certificateBackUrl = it.certificateBackUrl
                certificateFaceUrl = it.certificateFaceUrl

                // reviewStatus chooses the screen state. The values -1, 0, 5 and 2 each have a
                // branch, and 1 is split further by idCardState. Any other value leaves the layout
                // as it was inflated.
                if (it.reviewStatus == -1) {
                    view?.findViewById<ConstraintLayout>(R.id.cl_icif_reason)?.visibility =
                        View.GONE
                    view?.findViewById<Group>(R.id.g_icif_button)?.visibility =
                        View.GONE
                    view?.findViewById<ImageView>(R.id.iv_icif_front)?.isEnabled =
                        false
                    view?.findViewById<ImageView>(R.id.iv_icif_subpage)?.isEnabled =
                        false
                    view?.findViewById<EditText>(R.id.et_icif_name)!!
                        .setFocusableInTouchMode(false)
                    view?.findViewById<EditText>(R.id.tv_icif_driving_type)!!
                        .setFocusableInTouchMode(false)
                } else if (it.reviewStatus == 0) {
                    // Status 0 shows "审核中" with the optional review text and locks the images and
                    // edits while the record is under review.
                    view?.findViewById<ConstraintLayout>(R.id.cl_icif_reason)?.visibility =
                        View.GONE
                    view?.findViewById<Group>(R.id.g_icif_button)?.visibility =
                        View.GONE
                    view?.findViewById<TextView>(R.id.tv_icif_audit_status)?.text =
                        "审核中"
                    view?.findViewById<TextView>(R.id.tv_icif_audit_desc)?.text =
                        it.reviewContent ?: ""
                    view?.findViewById<TextView>(R.id.tv_icif_audit_desc)
                        ?.setVisibility(if (it.reviewContent != null && it.reviewContent != "") View.VISIBLE else View.GONE)
                    view?.findViewById<ImageView>(R.id.iv_icif_front)?.isEnabled =
                        false
                    view?.findViewById<ImageView>(R.id.iv_icif_subpage)?.isEnabled =
                        false
                    view?.findViewById<EditText>(R.id.et_icif_name)!!
                        .setFocusableInTouchMode(false)
                    view?.findViewById<EditText>(R.id.tv_icif_driving_type)!!
                        .setFocusableInTouchMode(false)
                } else if (it.reviewStatus == 1) {
                    // Status 1 with idCardState 1 locks the screen, like status -1. With
                    // idCardState 0 or -1, the buttons stay open so the card can be replaced.
                    if (it.idCardState == 1) {
                        view?.findViewById<ConstraintLayout>(R.id.cl_icif_reason)?.visibility =
                            View.GONE
                        view?.findViewById<Group>(R.id.g_icif_button)?.visibility =
                            View.GONE
                        view?.findViewById<ImageView>(R.id.iv_icif_front)?.isEnabled =
                            false
                        view?.findViewById<ImageView>(R.id.iv_icif_subpage)?.isEnabled =
                            false
                        view?.findViewById<EditText>(R.id.et_icif_name)!!
                            .setFocusableInTouchMode(false)
                        view?.findViewById<EditText>(R.id.tv_icif_driving_type)!!
                            .setFocusableInTouchMode(false)
                    } else if (it.idCardState == 0) {
                        // Shows the buttons and the reason panel with "此证件即将过期" and the review
                        // text, when there is any.
                        view?.findViewById<Group>(R.id.g_icif_button)?.setVisibility(
                            View.VISIBLE
                        )
                        view?.findViewById<ConstraintLayout>(R.id.cl_icif_reason)
                            ?.setVisibility(View.VISIBLE)

                        view?.findViewById<TextView>(R.id.tv_icif_audit_status)
                            ?.setText("此证件即将过期")
                        view?.findViewById<TextView>(R.id.tv_icif_audit_desc)
                            ?.setText(it.reviewContent ?: "")
                        view?.findViewById<TextView>(R.id.tv_icif_audit_desc)
                            ?.setVisibility(if (it.reviewContent != null && it.reviewContent != "") View.VISIBLE else View.GONE)

                        // The button is enabled only when the record already holds both sides.
                        // Otherwise it stays grey until new photos set the flags.
                        if (isUploadBack && isUploadFace) {
                            view?.findViewById<Button>(R.id.btn_icif_submit)!!.setEnabled(
                                true
                            )
                            view?.findViewById<Button>(R.id.btn_icif_submit)!!
                                .setBackgroundResource(com.ydzx.driver.R.drawable.index_btn_default_press_bg)
                        } else {
                            view?.findViewById<Button>(R.id.btn_icif_submit)!!.setEnabled(
                                false
                            )
                            view?.findViewById<Button>(R.id.btn_icif_submit)!!
                                .setBackgroundResource(com.ydzx.driver.R.drawable.round_button_d6d6d6_bg)
                        }
                    } else if (it.idCardState == -1) {
                        // idCardState -1 shows "此证件已过期" and uses the same button rule as the
                        // branch above.
                        view?.findViewById<Group>(R.id.g_icif_button)?.setVisibility(
                            View.VISIBLE
                        )
                        view?.findViewById<ConstraintLayout>(R.id.cl_icif_reason)
                            ?.setVisibility(View.VISIBLE)

                        view?.findViewById<TextView>(R.id.tv_icif_audit_status)
                            ?.setText("此证件已过期")
                        view?.findViewById<TextView>(R.id.tv_icif_audit_desc)
                            ?.setText(it.reviewContent ?: "")
                        view?.findViewById<TextView>(R.id.tv_icif_audit_desc)
                            ?.setVisibility(if (it.reviewContent != null && it.reviewContent != "") View.VISIBLE else View.GONE)

                        if (isUploadBack && isUploadFace) {
                            view?.findViewById<Button>(R.id.btn_icif_submit)!!.setEnabled(
                                true
                            )
                            view?.findViewById<Button>(R.id.btn_icif_submit)!!
                                .setBackgroundResource(com.ydzx.driver.R.drawable.index_btn_default_press_bg)
                        } else {
                            view?.findViewById<Button>(R.id.btn_icif_submit)!!.setEnabled(
                                false
                            )
                            view?.findViewById<Button>(R.id.btn_icif_submit)!!
                                .setBackgroundResource(com.ydzx.driver.R.drawable.round_button_d6d6d6_bg)
                        }
                    }
                } else if (it.reviewStatus == 5) {
                    // Status 5 is handled like an expired card, with the same texts and button
                    // rule as idCardState -1.
                    view?.findViewById<Group>(R.id.g_icif_button)?.setVisibility(
                        View.VISIBLE
                    )
                    view?.findViewById<ConstraintLayout>(R.id.cl_icif_reason)
                        ?.setVisibility(View.VISIBLE)

                    view?.findViewById<TextView>(R.id.tv_icif_audit_status)
                        ?.setText("此证件已过期")
                    view?.findViewById<TextView>(R.id.tv_icif_audit_desc)
                        ?.setText(it.reviewContent ?: "")
                    view?.findViewById<TextView>(R.id.tv_icif_audit_desc)
                        ?.setVisibility(if (it.reviewContent != null && it.reviewContent != "") View.VISIBLE else View.GONE)

                    if (isUploadBack && isUploadFace) {
                        view?.findViewById<Button>(R.id.btn_icif_submit)!!.setEnabled(
                            true
                        )
                        view?.findViewById<Button>(R.id.btn_icif_submit)!!
                            .setBackgroundResource(com.ydzx.driver.R.drawable.index_btn_default_press_bg)
                    } else {
                        view?.findViewById<Button>(R.id.btn_icif_submit)!!.setEnabled(
                            false
                        )
                        view?.findViewById<Button>(R.id.btn_icif_submit)!!
                            .setBackgroundResource(com.ydzx.driver.R.drawable.round_button_d6d6d6_bg)
                    }
                } else if (it.reviewStatus == 2) {
                    // Status 2 shows "认证失败" with the review reason and invites the driver to
                    // retake both photos.
                    view?.findViewById<ConstraintLayout>(R.id.cl_icif_reason)?.visibility =
                        View.VISIBLE
                    view?.findViewById<Group>(R.id.g_icif_button)
                        ?.setVisibility(View.VISIBLE)
                    view?.findViewById<TextView>(R.id.tv_icif_audit_status)?.text =
                        "认证失败"
                    // Both image captions change to the retake prompt, while the previews loaded
                    // from the record stay in place.
                    view?.findViewById<TextView>(R.id.tv_icif_front_desc)?.text =
                        "点击可重新拍摄"
                    view?.findViewById<TextView>(R.id.tv_icif_subpage_desc)?.text =
                        "点击可重新拍摄"
                    view?.findViewById<TextView>(R.id.tv_icif_audit_desc)?.text =
                        it.reviewContent ?: ""
                    view?.findViewById<TextView>(R.id.tv_icif_audit_desc)
                        ?.setVisibility(if (it.reviewContent != null && it.reviewContent != "") View.VISIBLE else View.GONE)

                    if (isUploadBack && isUploadFace) {
                        view?.findViewById<Button>(R.id.btn_icif_submit)!!.setEnabled(
                            true
                        )
                        view?.findViewById<Button>(R.id.btn_icif_submit)!!
                            .setBackgroundResource(com.ydzx.driver.R.drawable.index_btn_default_press_bg)
                    } else {
                        view?.findViewById<Button>(R.id.btn_icif_submit)!!.setEnabled(
                            false
                        )
                        view?.findViewById<Button>(R.id.btn_icif_submit)!!
                            .setBackgroundResource(com.ydzx.driver.R.drawable.round_button_d6d6d6_bg)
                    }
                }
                getMViewModel().mIdCardDetailSuccess.value = null
            }
        })
        // Failure to load the saved record follows the same 110004 login rule as the other error
        // streams.
        getMViewModel().mIdCardDetailError.observe(this, Observer {
            if (it != null) {
                if (it.errorCode == 110004) {
                    if (findFragment(LoginFragment::class.java) == null) {
                        setLogin(it.errorMsg, _mActivity as FragmentActivity, this)
                    }
                } else {
                    XToast.showCustomToast(_mActivity, it.errorMsg)
                }
                getMViewModel().mIdCardDetailError.value = null
            }
        })

        // After a successful save, the next step depends on isFaceLiveness, which came from the
        // arguments.
        getMViewModel().mSaveDriverIdcardInfoSuccess.observe(this, Observer {
            if (it != null) {
                // The face recognition step is pushed on top of this screen. Otherwise a toast
                // confirms the save and this screen is popped.
                if (isFaceLiveness) {
                    start(FaceRecognitionFragment())
                } else {
                    XToast.showCustomToast(_mActivity, "提交成功")
                    pop()
                }
                getMViewModel().mSaveDriverIdcardInfoSuccess.value = null
            }
        })
        // A failed save leaves the form and the placeholder values filled by the submit handler in
        // place, so the driver can submit again.
        getMViewModel().mSaveDriverIdcardInfoError.observe(this, Observer {
            if (it != null) {
                if (it.errorCode == 110004) {
                    if (findFragment(LoginFragment::class.java) == null) {
                        setLogin(it.errorMsg, _mActivity as FragmentActivity, this)
                    }
                } else {
                    XToast.showCustomToast(_mActivity, it.errorMsg)
                }
                getMViewModel().mSaveDriverIdcardInfoError.value = null
            }
        })
    }

    /**
     * Both of these CallbackOss methods are implemented empty. Only uploadOssSuccess acts on
     * upload results.
     */
    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {}
    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {}
    /**
     * Runs on the upload thread, so all handling is posted to the UI thread. Which face the
     * returned path belongs to is told by the name of the file sent, which it ends with, so the
     * other side picked before this upload finishes does not take its URL.
     */
    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {
        _mActivity.runOnUiThread(Runnable {
            // The callback code decides the outcome: failure shows msg, success starts OCR,
            // timeout uses the isAgain toggle, and any other code shows a generic failure toast.
            if (AppOssUploadUtil.UPLOAD_FAILED == callback) {
                XToast.showCustomToast(_mActivity, msg)
            } else if (AppOssUploadUtil.UPLOAD_SUCCESS == callback) {
                if (isUploadOf(path, originalPath101)) {
                    certificateFaceUrl = path

                    // The front URL is sent for OCR as "face", and the result arrives through
                    // mIdCardOcrInfoSuccess.
                    getMViewModel().getIdCardOcr(
                        RequestIdCardInfo(
                            0,
                            SpUtil.getInt("driverId", 0),
                            "face",
                            path
                        )
                    )
                } else if (isUploadOf(path, originalPath102)) {
                    certificateBackUrl = path
                    getMViewModel().getIdCardOcr(
                        RequestIdCardInfo(
                            0,
                            SpUtil.getInt("driverId", 0),
                            "back",
                            path
                        )
                    )
                }
            } else if (AppOssUploadUtil.UPLOAD_TIME_OUT == callback) {
                // Timeouts alternate. For three timeouts in a row, the first sets isAgain, the
                // second shows msg and clears it, and the third sets it again.
                if (isAgain) {
                    XToast.showCustomToast(_mActivity, msg)
                    isAgain = false
                } else {
                    isAgain = true
                }
            } else {
                // Any callback code that does not match the constants above ends here with the
                // generic "上传图片失败" message.
                XToast.showCustomToast(_mActivity, "上传图片失败")
            }
        })
    }
}
