/*
 * Runs the driver-licence screen: it asks for the licence already on record, lets the user
 * photograph or pick the front (code 101) and back (code 102) of the licence, uploads each image,
 * fills the form from the recognised text, and submits the form. A tap on either image first
 * checks camera and storage permissions, then opens a tips dialog and then the photo dialog, whose
 * camera or album result comes back in onActivityResult under the code held in requestCode. Each
 * image then moves through getLubanMethod and imgCompressSuccess, getThirdParty, the
 * mThirdPartySuccess observer that starts the upload, uploadOssSuccess, and getDrivingLicenceOcr,
 * whose answer fills the fields. Network answers come back as LiveData values that each observer
 * clears after use. picType decides which side an OCR answer belongs to, and in the licence-detail
 * branches isUploadFace and isUploadBack decide whether submit is enabled.
 */
package com.obnevio.general_framework.ui.fragment.authentication

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.gyf.immersionbar.ImmersionBar
import com.huantansheng.easyphotos.EasyPhotos
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.StsTokenBean
import com.obnevio.general_framework.net.info.RequestIdCardInfo
import com.obnevio.general_framework.net.info.SaveDriverLicenseInfo
import com.obnevio.general_framework.ui.dialog.DriveLicenseInformationTipsDialog
import com.obnevio.general_framework.ui.dialog.TakePhotoDialog
import com.obnevio.general_framework.ui.fragment.authentication.ossuploadutils.AppOssUploadUtil
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.util.DialogUtils
import com.obnevio.general_framework.util.GlideEngine
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.viewmodel.AuthenticationViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xzy.ui.xtoast.XToast
import com.ydzx.driver.R

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_driver_license_information.*

class DriverLicenseInformationFragment : BaseImgFragment<AuthenticationViewModel, ViewDataBinding>() {

    companion object {
        /**
         * A null licenceId leaves the bundle empty; initView then reads it with getInt, which
         * gives 0 for a missing key, so licenceId ends up 0 rather than null.
         */
        fun newInstance(licenceId: Int?): DriverLicenseInformationFragment =
            DriverLicenseInformationFragment().apply {
            val bundle = Bundle()
                licenceId?.let { bundle.putInt("licenceId", it) }
                arguments = bundle
        }
    }

    // Tells the photo dialog which side it is working for. The front tips dialog sets it to 101
    // and the back one to 102, and it is passed to EasyPhotos so onActivityResult gets it back. It
    // starts at 101.
    private var requestCode = 101
    // Code of the side most recently returned in onActivityResult. The OCR observer uses this
    // value, not anything in the OCR answer, to decide front or back. It stays 0 until a photo
    // comes back, and then an OCR answer matches neither branch.
    private var picType = 0
    override fun getLayoutResId(): Int =R.layout.fragment_driver_license_information

    // Last file service config received with a getThirdParty answer; the same value is handed to
    // AppOssUploadUtil before each upload.
    var fileServiceConfig: StsTokenBean? = null

    private var mTakePhotoDialog: TakePhotoDialog? = null

    // Absolute paths of the processed front and back images; uploadOssSuccess compares the
    // uploaded path against these to tell the sides apart.
    private var originalPath101 = ""
    private var originalPath102 = ""
    // Values read from the front of the licence, filled by OCR or by the stored licence detail. On
    // submit only addr, sex and startDate are sent from these fields; the other values are read
    // from the text views.
    private var endDate: String? = null
    private var issueDate: String? = null
    private var name: String? = null
    private var num: String? = null
    private var sex: String? = null
    private var startDate: String? = null
    private var vehicleType: String? = null
    private var addr: String? = null
    // Values read from the back of the licence. backName and backNum are sent on submit, and
    // archiveNo is shown in tv_file_number.
    private var archiveNo: String? = null
    private var  backName: String? = null
    private var backNum: String? = null

    // Remote paths of the uploaded images, set in uploadOssSuccess or from the stored detail, and
    // sent as they are on submit.
    private var certificateBackUrl: String? = null
    private var certificateFaceUrl: String? = null

    // Become true once a side has data from OCR or from the stored detail; the detail branches
    // enable submit only when both are true.
    private var isUploadFace = false
    private var isUploadBack = false

    private var licenceId: Int? = null

    // Tints the status bar with bg_layout, makes the navigation bar white with dark icons, uses
    // dark status text, and fits the layout to the system windows.
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).statusBarColor(R.color.bg_layout).barColor(com.galvolor.base.R.color.white)
            .navigationBarDarkIcon(true, 0.2f).statusBarDarkFont(true).fitsSystemWindows(true).init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        tv_common_title?.text = "驾驶证信息"

        // For a fragment built without newInstance the arguments may be null, and licenceId then
        // stays null.
        arguments?.run {
            licenceId = getInt("licenceId")
        }

        // Submit starts grey and unclickable. It is enabled later only by the back-side steps or
        // by the licence-detail status branches, never by the front side alone.
        btn_dlif_submit.run {
            this.setBackgroundResource(R.drawable.round_button_d6d6d6_bg)
            this.isClickable = false
        }
        // These four fields refuse touch focus until a photo for their side comes back; the two
        // date fields are set through pickers instead.
        tv_dlif_name.isFocusableInTouchMode = false
        tv_dlif_driving_type.isFocusableInTouchMode = false
        tv_dlif_driver_license_number.isFocusableInTouchMode = false
        tv_file_number.isFocusableInTouchMode = false

        // Requests the licence already on record; the answer arrives in mLicenceDetailSuccess or
        // mLicenceDetailError.
        mViewModel.getLicenceDetailBo()

        // The tips dialogs open mTakePhotoDialog only when it is non-null, so it is created here
        // together with them.
        initTakePhotoDialog()
        initFrontDialog()
        initSubpageDialog()
    }

    // Creates the dialog only once, but sets the listener on every call. The listener acts on the
    // id of the tapped view, and each button dismisses the dialog first.
    private fun initTakePhotoDialog() {
        if (mTakePhotoDialog == null) {
            mTakePhotoDialog = TakePhotoDialog(_mActivity)
        }

        mTakePhotoDialog?.setOnclickListener {
            if (it.id == R.id.take_photo_tv) {
                //拍照
                mTakePhotoDialog?.dismiss()
                // Camera capture uses the app's FileProvider authority for the output file. The
                // result returns under the requestCode value at the moment of the tap.
                EasyPhotos.createCamera(this@DriverLicenseInformationFragment)
                    .setFileProviderAuthority("com.ydzx.driver.fileprovider")
                    .start(
                        requestCode
                    )
            }

            if (it.id == R.id.picture_tv) {
                mTakePhotoDialog?.dismiss()
                // Album pick, limited to one image by setCount(1) and returned under the same
                // requestCode.
                EasyPhotos.createAlbum(
                    this@DriverLicenseInformationFragment,
                    false,
                    GlideEngine.getInstance()
                ).setCount(
                    1
                ).start(requestCode)
            }

            if (it.id == R.id.cancle_tv) {
                //取消
                mTakePhotoDialog?.dismiss()
            }
        }
    }

    // Tips dialog for the back side, built with 2; the front one is built with 1.
    var mSubpageDriveLicenseInformationTipsDialog:DriveLicenseInformationTipsDialog?=null
    private fun initSubpageDialog() {
        mSubpageDriveLicenseInformationTipsDialog= DriveLicenseInformationTipsDialog(
            _mActivity,
            2
        )
        mSubpageDriveLicenseInformationTipsDialog?.setCancelable(false)
        mSubpageDriveLicenseInformationTipsDialog?.setCanceledOnTouchOutside(true)
        mSubpageDriveLicenseInformationTipsDialog?.setOnclickListener {
            // Only a tap on tv_dlitd_text6 moves on: the tips dialog closes, requestCode becomes
            // 102, and the photo dialog opens unless it is already showing.
            if (it.id == R.id.tv_dlitd_text6) {
                mSubpageDriveLicenseInformationTipsDialog?.dismiss()
                if (mTakePhotoDialog != null) {
                    if (!mTakePhotoDialog!!.isShowing) {
                        requestCode = 102
                        mTakePhotoDialog?.show()
                    }
                }
            }
        }
    }

    var mFrontDriveLicenseInformationTipsDialog:DriveLicenseInformationTipsDialog?=null

    // Mirrors initSubpageDialog for the front side, so its continue tap sets requestCode to 101
    // before the photo dialog opens.
    private fun initFrontDialog() {
        mFrontDriveLicenseInformationTipsDialog= DriveLicenseInformationTipsDialog(
            _mActivity,
            1
        )
        mFrontDriveLicenseInformationTipsDialog?.setCancelable(false)
        mFrontDriveLicenseInformationTipsDialog?.setCanceledOnTouchOutside(true)
        mFrontDriveLicenseInformationTipsDialog?.setOnclickListener {
            if (it.id == R.id.tv_dlitd_text6) {
                mFrontDriveLicenseInformationTipsDialog?.dismiss()
                if (mTakePhotoDialog != null) {
                        if (!mTakePhotoDialog!!.isShowing) {
                            requestCode = 101
                            mTakePhotoDialog?.show()
                        }
                    }
                }
            }
    }

    override fun initData() {
        ll_common_back?.run {
            // throttleFirst drops taps that come within one second of the last handled tap, so a
            // double tap cannot pop twice. The same one-second throttle guards every clickable
            // view below.
            this.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
                pop()
            }
        }

        iv_dlif_front?.run {
            this.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
                // If any one of camera, read storage or write storage is missing, the user gets
                // the permission prompt instead of the tips dialog.
                if (!RxPermissions(this@DriverLicenseInformationFragment).isGranted(Manifest.permission.CAMERA) || !RxPermissions(
                        this@DriverLicenseInformationFragment
                    )
                        .isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) || !RxPermissions(
                        this@DriverLicenseInformationFragment
                    ).isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ) {
                    DialogUtils.showCommonDialog(
                        _mActivity,
                        "权限",
                        "上传图片需要访问您的相机和图库，请同意相机和存储权限",
                        false,
                        {
                            // Nothing acts on the result of the request, so after granting, the
                            // user taps the image again to continue.
                            RxPermissions(this@DriverLicenseInformationFragment).request(
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ).subscribe()
                        }
                    )
                } else {
                    // show is skipped while the dialog is already up, so a second tap cannot stack
                    // it.
                    mFrontDriveLicenseInformationTipsDialog?.let {
                        if (!it.isShowing) mFrontDriveLicenseInformationTipsDialog?.show()
                    }
                }
            }
        }

        iv_dlif_subpage?.run {
            this.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
                // Same permission gate as the front image, leading to the back-side tips dialog.
                if (!RxPermissions(this@DriverLicenseInformationFragment).isGranted(Manifest.permission.CAMERA) || !RxPermissions(
                        this@DriverLicenseInformationFragment
                    )
                        .isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) || !RxPermissions(
                        this@DriverLicenseInformationFragment
                    ).isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ) {
                    DialogUtils.showCommonDialog(
                        _mActivity,
                        "权限",
                        "上传图片需要访问您的相机和图库，请同意相机和存储权限",
                        false,
                        {
                            RxPermissions(this@DriverLicenseInformationFragment).request(
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ).subscribe()
                        }
                    )
                } else {
                    mSubpageDriveLicenseInformationTipsDialog?.let {
                        if (!it.isShowing)  mSubpageDriveLicenseInformationTipsDialog?.show()
                    }
                }
            }
        }

        btn_dlif_submit?.run {
            this.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
                // Checks the fields in order and reports only the first empty one. A blank date
                // field, for example, is reported only once the three text fields above it are
                // filled.
                if (tv_dlif_name.text.toString() == "") {
                    XToast.showCustomToast(_mActivity, "驾驶证姓名不能为空")
                } else if (tv_dlif_driving_type.text.toString() == "") {
                    XToast.showCustomToast(_mActivity, "准驾类型不能为空")
                } else if (tv_dlif_driver_license_number.text.toString() == "") {
                    XToast.showCustomToast(_mActivity, "驾照号不能为空")
                } else if (tv_dlif_issue_date.text.toString() == "") {
                    XToast.showCustomToast(_mActivity, "初次领证日期不能为空")
                } else if (tv_dlif_valid_until.text.toString() == "") {
                    XToast.showCustomToast(_mActivity, "有效期限日期不能为空")
                } else if (tv_file_number.text.toString() == "") {
                    XToast.showCustomToast(_mActivity, "档案编号不能为空")
                } else {
                    // Empty values are replaced with placeholders on the fields themselves, so
                    // they stay replaced for any later submit. For example, a front OCR answer
                    // without sex leaves sex null, and it is then sent as -1.
                    if (addr.isNullOrEmpty()) {
                        addr = "无"
                    }
                    if (backName.isNullOrEmpty()) {
                        backName = "无"
                    }
                    if (backNum.isNullOrEmpty()) {
                        backNum = "无"
                    }

                    if (sex.isNullOrEmpty()) {
                        sex = "-1"
                    }

                    if (startDate.isNullOrEmpty()) {
                        startDate = "1900-01-01"
                    }

                    // Every value that has a view is taken from the form text, so manual edits win
                    // over OCR. driverId falls back to 0 when SpUtil holds none.
                    val saveDriverLicenseInfo= SaveDriverLicenseInfo(
                        certificateBackUrl = certificateBackUrl,
                        certificateFaceUrl = certificateFaceUrl,
                        driverId = SpUtil.getInt("driverId", 0),
                        addr = addr,
                        endDate = tv_dlif_valid_until.text.toString() ,
                        issueDate = tv_dlif_issue_date.text.toString(),
                        name = tv_dlif_name.text.toString() ,
                        num = tv_dlif_driver_license_number.text.toString() ,
                        sex = sex,
                        startDate = startDate,
                        vehicleType = tv_dlif_driving_type.text.toString() ,
                        archiveNo = tv_file_number.text.toString() ,
                        backName=backName,
                        backNum=backNum

                    )
                    // The outcome comes back through mSaveDrivingLicenceSuccess or
                    // mSaveDrivingLicenceError.
                    mViewModel.saveDrivingLicence(saveDriverLicenseInfo)
                }
            }
        }

        tv_dlif_issue_date?.run {

            clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
                // A new picker is built for each tap, so it holds no state from earlier picks.
                val datePicker = DatePicker(_mActivity)
                // Numbers are written without zero padding, so picking 5 March 2024 gives
                // 2024-3-5.
                datePicker.setOnDatePickedListener { year, month, day ->
                    setText("$year-$month-$day")
                }
                datePicker.setBodyWidth(240)
                val wheelLayout = datePicker.wheelLayout
                wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY)
                wheelLayout.setDateLabel("年", "月", "日")
                // Limits the choice to 1980-01-01 through 2099-01-01, with today selected at the
                // start.
                wheelLayout.setRange(
                    DateEntity.target(1980, 1, 1),
                    DateEntity.target(2099, 1, 1),
                    DateEntity.today()
                )
                // A 2 dp indicator: at density 3.0 this is 6 pixels. view!! throws if the
                // fragment's view is gone when the tap is handled.
                wheelLayout.setIndicatorSize(2 * view!!.resources.displayMetrics.density)
                datePicker.show()
            }
        }

        tv_dlif_valid_until?.run {

            clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
                val datePicker = DatePicker(_mActivity)
                datePicker.setOnDatePickedListener { year, month, day ->
                    setText("$year-$month-$day")
                }
                datePicker.titleView.visibility = View.VISIBLE
                // The title tells the user to pick 2099-01-01 for a long-term licence, which is
                // the upper end of the range below.
                datePicker.titleView.text = "如为长期,则选择2099年1月1日"
                datePicker.setBodyWidth(240)
                val wheelLayout = datePicker.wheelLayout
                wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY)
                wheelLayout.setDateLabel("年", "月", "日")
                wheelLayout.setRange(
                    DateEntity.target(1980, 1, 1),
                    DateEntity.target(2099, 1, 1),
                    DateEntity.today()
                )
                wheelLayout.setIndicatorSize(2 * view!!.resources.displayMetrics.density)
                datePicker.show()
            }
        }
    }


    // The requestCode parameter is the value handed to EasyPhotos; it shadows the field of the
    // same name here.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks are ignored and leave earlier images and fields alone.
        if (Activity.RESULT_OK == resultCode) {

            when (requestCode) {
                101 -> {
                    picType = 101
                    // data!! throws if RESULT_OK arrives without an intent; a missing photo list
                    // becomes an empty one.
                    resultPhotos.clear()
                    resultPhotos = data!!.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS)
                        ?: ArrayList()

                    // Hands the picked photo to getLubanMethod with the side code and a
                    // driver_license tag; imgCompressSuccess acts on the same codes 101 and 102.
                    getLubanMethod(101,"driver_license")

                    // Unlocks the three front-side text fields for manual edits.
                    tv_dlif_name.isFocusableInTouchMode = true
                    tv_dlif_driving_type.isFocusableInTouchMode = true
                    tv_dlif_driver_license_number.isFocusableInTouchMode = true

                }
                102 -> {
                    picType = 102
                    resultPhotos.clear()
                    resultPhotos = data!!.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS)
                        ?: ArrayList()

                    getLubanMethod(102,"driver_license")
                    tv_file_number.isFocusableInTouchMode = true
                    // Submit becomes clickable here but keeps its current background until
                    // imgCompressSuccess, the getThirdParty answer or the detail branches change
                    // it.
                    btn_dlif_submit.isClickable = true
                }
            }

        }
    }

    // Shows the image with 5-pixel rounded corners, using loading and error drawables, keeps its
    // path for the upload, and asks getThirdParty for upload settings tagged with the same side
    // code.
    override fun imgCompressSuccess(file: File?, type: Int) {
        when(type){
            101->{
                Glide.with(context!!).load(file).apply(RequestOptions.bitmapTransform(RoundedCorners(5))).error(R.drawable.icon_detect_error)
                    .placeholder(R.drawable.loading).into(iv_dlif_front)
                // A null file stores the text null, because toString on a null String gives that
                // word.
                originalPath101 = file?.getAbsolutePath().toString()
                mViewModel.getThirdParty(101)
            }

            102->{
                Glide.with(context!!).load(file).apply(RequestOptions.bitmapTransform(RoundedCorners(5))).error(R.drawable.icon_detect_error)
                    .placeholder(R.drawable.loading).into(iv_dlif_subpage)
                originalPath102 = file?.getAbsolutePath().toString()
                mViewModel.getThirdParty(102)
                // Back-side images enable submit right away, before the upload or OCR have
                // finished.
                btn_dlif_submit.isClickable = true
                btn_dlif_submit.setBackgroundResource(R.drawable.index_btn_default_press_bg)
            }

        }
    }

    // Each step of the flow is answered here: getThirdParty leads to the upload,
    // getDrivingLicenceOcr fills the fields, saveDrivingLicence closes the screen, and
    // getLicenceDetailBo restores earlier data and sets the review panel.
    override fun startObserve() {
        super.startObserve()
        // Observers are tied to this fragment, not the activity. Each one clears its LiveData after
        // handling it, so a value already handled is not delivered again when this observer is
        // registered again.
        mViewModel.mThirdPartySuccess.observe(this) { thirdPartyBean ->

            thirdPartyBean?.let {
                // The token, callbackOss and filePath are all set on the helper before the upload
                // starts below, so that upload runs with this answer's settings.
                fileServiceConfig = it.fileServiceConfig
                AppOssUploadUtil.get().setSTSTokenBean(it.fileServiceConfig)
                var originalPath = ""
                // The answer's own type picks the path, so front and back answers each upload
                // their own image. Any other type leaves originalPath empty.
                when {
                    it.type == 101 -> {
                        originalPath = originalPath101
                        tv_dlif_front_desc?.text = "点击可重新拍摄"
                        tv_dlif_name.isFocusableInTouchMode = true
                        tv_dlif_driving_type.isFocusableInTouchMode = true
                        tv_dlif_driver_license_number.isFocusableInTouchMode = true
                    }
                    it.type == 102 -> {
                        originalPath = originalPath102
                        tv_dlif_subpage_desc?.text = "点击可重新拍摄"
                        btn_dlif_submit.isClickable = true
                        btn_dlif_submit.setBackgroundResource(R.drawable.index_btn_default_press_bg)
                    }
                }
                // Registers this fragment so that uploadOssSuccess receives the result.
                AppOssUploadUtil.get().callbackOss = this
                AppOssUploadUtil.get().filePath = originalPath

                // the upload runs on an IO thread
                Flowable.just("").observeOn(Schedulers.io())
                    .subscribe {
                        AppOssUploadUtil.get().ossUploadImg(originalPath)
                    }
                mViewModel.mThirdPartySuccess.value = null
            }
            
        }

        mViewModel.mThirdPartyError.observe(this) { apiException ->

            apiException?.let {
                // Error code 110004 goes to setLogin, unless findFragment already returns a
                // LoginFragment, so a second login screen is not stacked. Any other error only
                // shows its message. The three error observers below follow the same rule.
                if (it.errorCode == 110004) {
                    if (findFragment(LoginFragment::class.java) == null) {
                        setLogin(it.errorMsg,_mActivity as FragmentActivity,this )
                    }
                } else {
                    XToast.showCustomToast(_mActivity,it.errorMsg)
                }

                mViewModel.mThirdPartyError.value=null
            }
        }

        // The side is chosen from picType. If an OCR answer arrives after the other side has been
        // picked, it is treated as that other side.
        mViewModel.mDrivingLicenceOcrSuccess.observe(this) { drivingLicenceOcrBean ->

            drivingLicenceOcrBean?.let { ocrDriverLicenceBean ->
                //证件识别成功

                if (picType == 101) {
                    //face
                    isUploadFace = true

                    // Front results overwrite the front fields and the five front text views,
                    // replacing any manual edits made in them.
                    endDate = ocrDriverLicenceBean.endDate
                    issueDate = ocrDriverLicenceBean.issueDate
                    name = ocrDriverLicenceBean.name
                    num = ocrDriverLicenceBean.num
                    sex = ocrDriverLicenceBean.sex
                    startDate = ocrDriverLicenceBean.startDate
                    vehicleType = ocrDriverLicenceBean.vehicleType
                    addr = ocrDriverLicenceBean.addr

                    tv_dlif_name.run {
                        setText(name)
                        setTextColor(resources.getColor(R.color.color_888888))
                    }
                    tv_dlif_driving_type.run {
                        setText(vehicleType)
                        setText(vehicleType)
                        setTextColor(resources.getColor(R.color.color_888888))
                    }
                    tv_dlif_driver_license_number.run {
                        setText(num)
                        setTextColor(resources.getColor(R.color.color_888888))
                    }
                    tv_dlif_issue_date.run {
                        setText(startDate)
                        setTextColor(resources.getColor(R.color.color_888888))
                    }
                    tv_dlif_valid_until.run {
                        setText(endDate)
                        setTextColor(resources.getColor(R.color.color_888888))
                    }
                }

                // A back result without backName only resets the prompt text; isUploadBack keeps
                // its value and the earlier back values stay.
                if (picType == 102) {
                    //back
                    if (ocrDriverLicenceBean.backName == null || ocrDriverLicenceBean.backName == "") {
                        tv_dlif_subpage_desc?.text = "点击可重新拍摄"

                    } else {
                        isUploadBack = true
                        // archiveNo goes into tv_file_number, while backName and backNum are kept
                        // for submit.
                        archiveNo = ocrDriverLicenceBean.archiveNo
                        backName =ocrDriverLicenceBean.backName
                        backNum =ocrDriverLicenceBean.backNum

                        tv_file_number.run {
                            setText(archiveNo)
                            setTextColor(resources.getColor(R.color.color_888888))
                        }
                    }
                }

                mViewModel.mDrivingLicenceOcrSuccess.value = null
            }
        }

        mViewModel.mDrivingLicenceOcrError.observe(this) { apiException ->

            apiException?.let {
                if (it.errorCode == 110004) {
                    if (findFragment(LoginFragment::class.java) == null) {
                        setLogin(it.errorMsg,_mActivity as FragmentActivity,this )
                    }
                } else {
                    XToast.showCustomToast(_mActivity,it.errorMsg)
                }

                mViewModel.mDrivingLicenceOcrError.value = null
            }
        }

        mViewModel.mSaveDrivingLicenceSuccess.observe(this) { result ->

            result?.let {
                //驾驶证信息提交成功
                XToast.showCustomToast(_mActivity,"身份信息提交成功")
                // Leaves the screen once the save succeeds.
                pop()
                mViewModel.mSaveDrivingLicenceSuccess.value = null

            }
        }

        mViewModel.mSaveDrivingLicenceError.observe(this) { apiException ->

            apiException?.let {
                if (it.errorCode == 110004) {
                    if (findFragment(LoginFragment::class.java) == null) {
                        setLogin(it.errorMsg,_mActivity as FragmentActivity,this )
                    }
                } else {
                    XToast.showCustomToast(_mActivity,it.errorMsg)
                }

                mViewModel.mSaveDrivingLicenceError.value = null
            }

        }

        mViewModel.mLicenceDetailSuccess.observe(this){
            it?.let {
                // Elvis binds tighter than ==, so each check reads as (value ?: "") == "". A null
                // or empty name or number therefore skips the whole front block and leaves the
                // form empty.
                if (it.driverLicenseName ?: "" == "" || it.driverLicenseNum ?: "" == "") {
                    //非驾驶证
                } else {
                    isUploadFace = true

                    endDate = it.driverLicenseEndDate
                    issueDate = it.driverLicenseIssueDate
                    name = it.driverLicenseName
                    num = it.driverLicenseNum
                    sex = it.driverLicenseSex
                    startDate = it.driverLicenseStartDate
                    vehicleType = it.driverLicenseVehicleType
                    addr = it.driverLicenseAddr

                    // Only the remote face path is kept for submit; faceUrl below is the address
                    // loaded into the preview.
                    certificateFaceUrl =it.certificateFaceUrl

                    tv_dlif_name.run {
                        setText(name)
                        setTextColor(resources.getColor(R.color.color_888888))
                    }
                    tv_dlif_driving_type.run{
                        setText(vehicleType)
                        setTextColor(resources.getColor(R.color.color_888888))
                    }
                    tv_dlif_driver_license_number.run{
                        setText(num)
                        setTextColor(resources.getColor(R.color.color_888888))
                    }
                    tv_dlif_issue_date.run{
                        setText(startDate)
                        setTextColor(resources.getColor(R.color.color_888888))
                    }
                    tv_dlif_valid_until.run{
                        setText(endDate)
                        setTextColor(resources.getColor(R.color.color_888888))
                    }


                    // context!! requires the fragment to still be attached when the detail
                    // arrives.
                    Glide.with(context!!).load(it.faceUrl).apply(RequestOptions.bitmapTransform(RoundedCorners(5))).into(iv_dlif_front)

                }

                // With no back name stored, the back block is skipped, isUploadBack stays false,
                // and a retry message in color_E40101 is placed in tv_dlif_valid_until.
                if (it.driverLicenseBackName ?: "" == "") {
                    tv_dlif_valid_until.run {
                        setText("信息提取失败，请重新上传")
                        setTextColor(resources.getColor(R.color.color_E40101))
                    }
                } else {
                    Glide.with(context!!).load(it.backUrl).apply(RequestOptions.bitmapTransform(RoundedCorners(5))).into(iv_dlif_subpage)
                    isUploadBack = true
                    certificateBackUrl= it.certificateBackUrl
                    archiveNo = it.driverLicenseArchiveNo
                    backName = it.driverLicenseBackName
                    backNum = it.driverLicenseBackNum

                    tv_file_number.run{
                        setText(archiveNo)
                        setTextColor(resources.getColor(R.color.color_888888))
                    }
                }



                // reviewStatus sets the reason panel, the button group and whether the images take
                // taps. Any status other than -1, 0, 1, 2 and 5 changes none of them.
                when (it.reviewStatus) {
                    -1 -> {
                        //组不可见
                        cl_dlif_reason?.visibility = View.GONE
                        g_dlif_button?.visibility = View.GONE

                        // Both images stop taking taps, so the permission and photo flow cannot
                        // start.
                        iv_dlif_front?.isClickable = false
                        iv_dlif_subpage?.isClickable = false
                    }
                    0 -> {
                        //审核中
                        cl_dlif_reason?.visibility = View.GONE
                        g_dlif_button?.visibility = View.GONE
                        tv_tv_dlif_audit_status?.text = "审核中"
                        tv_tv_dlif_audit_desc?.text = it.reviewContent ?: ""
                        // The description is shown only when reviewContent is non-empty; a null
                        // reviewContent shows as empty text.
                        tv_tv_dlif_audit_desc?.visibility = if (it.reviewContent != null && it.reviewContent != "") {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                        iv_dlif_front?.isClickable = false
                        iv_dlif_subpage?.isClickable = false

                    }
                    1 -> {
                        // Status 1 branches again on licenceState; a state other than 1, 0 or -1
                        // changes nothing.
                        if (it.licenceState == 1) {
                            cl_dlif_reason?.visibility = View.GONE
                            g_dlif_button?.visibility = View.GONE
                            iv_dlif_front?.isClickable = false
                            iv_dlif_subpage?.isClickable = false
                        } else if (it.licenceState == 0) {
                            //即将过期
                            g_dlif_button?.visibility = View.VISIBLE
                            cl_dlif_reason?.visibility = View.VISIBLE
                            tv_tv_dlif_audit_status?.text = "此证件即将过期"
                            tv_tv_dlif_audit_desc?.text = it.reviewContent ?: ""
                            tv_tv_dlif_audit_desc?.visibility = if (it.reviewContent != null && it.reviewContent != "") {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }

                            // Submit follows the two flags. A stored detail with a front but no
                            // back name sets only isUploadFace, so submit stays grey and
                            // unclickable.
                            if (isUploadBack && isUploadFace) {
                                btn_dlif_submit.isClickable = true
                                btn_dlif_submit.setBackgroundResource(R.drawable.index_btn_default_press_bg)
                            } else {
                                btn_dlif_submit.isClickable = false
                                btn_dlif_submit.setBackgroundResource(R.drawable.round_button_d6d6d6_bg)
                            }

                        } else if (it.licenceState == -1) {
                            //已过期
                            g_dlif_button?.visibility = View.VISIBLE
                            cl_dlif_reason?.visibility = View.VISIBLE
                            tv_tv_dlif_audit_status?.text = "此证件已过期"
                            tv_tv_dlif_audit_desc?.text = it.reviewContent ?: ""
                            tv_tv_dlif_audit_desc?.visibility = if (it.reviewContent != null && it.reviewContent != "") {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }

                            if (isUploadBack && isUploadFace) {
                                btn_dlif_submit.isClickable = true
                                btn_dlif_submit.setBackgroundResource(R.drawable.index_btn_default_press_bg)
                            } else {
                                btn_dlif_submit.isClickable = false
                                btn_dlif_submit.setBackgroundResource(R.drawable.round_button_d6d6d6_bg)
                            }
                        }

                    }
                    // Status 5 uses the same panel text and submit rule as licenceState -1 under
                    // status 1.
                    5 -> {
                        g_dlif_button?.visibility = View.VISIBLE
                        cl_dlif_reason?.visibility = View.VISIBLE
                        tv_tv_dlif_audit_status?.text = "此证件已过期"
                        tv_tv_dlif_audit_desc?.text = it.reviewContent ?: ""
                        tv_tv_dlif_audit_desc?.visibility = if (it.reviewContent != null && it.reviewContent != "") {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                        if (isUploadBack && isUploadFace) {
                            btn_dlif_submit.isClickable = true
                            btn_dlif_submit.setBackgroundResource(R.drawable.index_btn_default_press_bg)
                        } else {
                            btn_dlif_submit.isClickable = false
                            btn_dlif_submit.setBackgroundResource(R.drawable.round_button_d6d6d6_bg)
                        }
                    }
                    2 -> {
                        //认证失败
                        cl_dlif_reason?.visibility = View.VISIBLE
                        g_dlif_button?.visibility = View.VISIBLE
                        tv_tv_dlif_audit_status?.text = "认证失败"
                        // Both image captions invite a retake, and the images keep taking taps.
                        tv_dlif_front_desc?.text = "点击可重新拍摄"
                        tv_dlif_subpage_desc?.text = "点击可重新拍摄"
                        tv_tv_dlif_audit_desc?.text = it.reviewContent ?: ""
                        tv_tv_dlif_audit_desc?.visibility = if (it.reviewContent != null && it.reviewContent != "") {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                        if (isUploadBack && isUploadFace) {
                            btn_dlif_submit.isClickable = true
                            btn_dlif_submit.setBackgroundResource(R.drawable.index_btn_default_press_bg)
                        } else {
                            btn_dlif_submit.isClickable = false
                            btn_dlif_submit.setBackgroundResource(R.drawable.round_button_d6d6d6_bg)
                        }
                    }
                }

                mViewModel.mLicenceDetailSuccess.value=null
            }
        }

        mViewModel.mLicenceDetailError.observe(this){
            it?.let {
                if (it.errorCode == 110004) {
                    if (findFragment(LoginFragment::class.java) == null) {
                        setLogin(it.errorMsg,_mActivity as FragmentActivity,this )
                    }
                } else {
                    XToast.showCustomToast(_mActivity,it.errorMsg)
                }

                mViewModel.mLicenceDetailError.value=null
            }
        }

    }

    // Counts upload timeouts in pairs: the first timeout is silent and sets this flag, and the
    // next one shows the message and clears it.
    private var isAgain = false


    // Runs its body on the main thread, because the upload was started on an IO thread and toasts
    // and views need the main thread.
    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {
        _mActivity.runOnUiThread {
            when(callback){
                AppOssUploadUtil.UPLOAD_FAILED->{
                    //上传文件失败
                    XToast.showCustomToast(_mActivity,msg)
                }
                // isUploadOf matches the uploaded path against the saved front and back paths. On
                // a match the remote path is stored and OCR is requested for that side, labelled
                // face or back. A path that matches neither is dropped.
                AppOssUploadUtil.UPLOAD_SUCCESS->{
                    //上传文件成功
                    if (isUploadOf(path, originalPath101)) {
                        //face
                        certificateFaceUrl = path
                        // The OCR answer arrives in mDrivingLicenceOcrSuccess or
                        // mDrivingLicenceOcrError.
                        mViewModel.getDrivingLicenceOcr(RequestIdCardInfo(1,SpUtil.getInt("driverId", 0),"face",path))
                    }
                    else if (isUploadOf(path, originalPath102)) {
                        //back
                        certificateBackUrl = path
                        mViewModel.getDrivingLicenceOcr(RequestIdCardInfo(1,SpUtil.getInt("driverId", 0),"back",path))
                    }
                }
                // Traced through: timeouts one, two and three give silent, message, silent.
                AppOssUploadUtil.UPLOAD_TIME_OUT->{
                    // 上传图片超时
                    if (isAgain) {
                        XToast.showCustomToast(_mActivity,msg)
                        isAgain = false
                    } else {
                        isAgain = true
                    }
                }
                else->{
                    // Any other callback code shows a generic failure text.
                    XToast.showCustomToast(_mActivity,"上传图片失败")
                }
            }

        }
    }

    // This screen reacts to uploads only in uploadOssSuccess; this callback and uploadOssResult do
    // nothing.
    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {
    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {
    }


}
