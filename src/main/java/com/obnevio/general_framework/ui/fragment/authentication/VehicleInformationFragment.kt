package com.obnevio.general_framework.ui.fragment.authentication

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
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
import com.obnevio.general_framework.net.info.RequestIdCardInfo
import com.obnevio.general_framework.net.info.SaveTravelLicenseInfo
import com.obnevio.general_framework.ui.dialog.DriveLicenseInformationTipsDialog
import com.obnevio.general_framework.ui.dialog.TakePhotoDialog
import com.obnevio.general_framework.ui.fragment.authentication.ossuploadutils.AppOssUploadUtil
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.util.DialogUtils
import com.obnevio.general_framework.util.GlideEngine
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.viewmodel.AuthenticationViewModel
import com.obnevio.lib_base.network.ResponseThrowable
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xzy.ui.xtoast.XToast
import com.ydzx.driver.R
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_vehicle_information.*
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * 车辆信息: the travel licence (main page and sub page, read by OCR), the vehicle's left-front and
 * right-rear photos, the licence fields, brand and series, colour and service city, saved with
 * saveTravelLicense. Type 1 edits the vehicle on file, type 2 enters a replacement vehicle.
 */
class VehicleInformationFragment : BaseImgFragment<AuthenticationViewModel, ViewDataBinding>() {

    companion object {
        private const val CITY = 1004
        private const val COLOR = 1006

        fun newInstance(type: Int): VehicleInformationFragment = VehicleInformationFragment().apply {
            arguments = Bundle().apply { putInt("type", type) }
        }
    }

    private var type = 1
    // The photo the next pick is for: 101 licence main page, 102 sub page, 103 vehicle left front,
    // 104 vehicle right rear. The OCR results are read against the last pick (picType); an upload's
    // result goes to the photo whose file it sent.
    private var requestCode = 101
    private var picType = 0
    private val originalPaths = HashMap<Int, String>()
    private var isAgain = false

    private var certificateUrl: String? = null
    private var certificateBackUrl: String? = null
    private var vehicleFaceUrl: String? = null
    private var vehicleBackUrl: String? = null
    private var addr: String? = null
    private var issueDate: String? = null
    private var model: String? = null
    private var useCharacter: String? = null
    private var vehicleBrandName: String? = null
    private var vehicleBrandId: Int? = null
    private var vehicleSeriesName: String? = null
    private var vehicleSeriesId: Int? = null
    private var vehicleColor: String? = null
    private var vehicleColorId: Int? = null
    private var vehcileCity: String? = null
    private var cityId: String? = null

    private var mTakePhotoDialog: TakePhotoDialog? = null
    var mFrontDriveLicenseDialog: Dialog? = null
    var mSubpageDriveLicenseDialog: Dialog? = null
    var mFrontDrive_FU_LicenseDialog: Dialog? = null
    var mVehicleBacksDialog: Dialog? = null

    override fun getLayoutResId(): Int = R.layout.fragment_vehicle_information

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).statusBarColor(R.color.bg_layout).barColor(com.galvolor.base.R.color.white)
            .navigationBarDarkIcon(true, 0.2f).statusBarDarkFont(true).fitsSystemWindows(true).init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        type = arguments?.getInt("type", 1) ?: 1
        tv_common_title?.text = if (type == 2) "更换车辆" else "车辆信息"
        mTakePhotoDialog = TakePhotoDialog(_mActivity)
        mTakePhotoDialog?.setOnclickListener {
            mTakePhotoDialog?.dismiss()
            if (it.id == R.id.take_photo_tv) {
                EasyPhotos.createCamera(this).setFileProviderAuthority("com.ydzx.driver.fileprovider").start(requestCode)
            }
            if (it.id == R.id.picture_tv) {
                EasyPhotos.createAlbum(this, false, GlideEngine.getInstance()).setCount(1).start(requestCode)
            }
        }
        mFrontDriveLicenseDialog = tipsDialog(3, 101)
        mSubpageDriveLicenseDialog = tipsDialog(7, 102)
        mFrontDrive_FU_LicenseDialog = tipsDialog(4, 103)
        mVehicleBacksDialog = tipsDialog(6, 104)
        // A replacement vehicle starts from an empty form; otherwise the vehicle on file is loaded.
        if (type == 1) mViewModel.getVehicleTravelLicensDetailBo()
    }

    /** The example-photo tips of the given kind; its confirm opens the photo dialog for code. */
    private fun tipsDialog(kind: Int, code: Int) = DriveLicenseInformationTipsDialog(_mActivity, kind).apply {
        setCanceledOnTouchOutside(true)
        setOnclickListener {
            dismiss()
            requestCode = code
            if (mTakePhotoDialog?.isShowing == false) mTakePhotoDialog?.show()
        }
    }

    override fun initData() {
        ll_common_back?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe { pop() }
        onPhotoClick(iv_vif_front, { mFrontDriveLicenseDialog }, FrontDriveLicensePermissionAction(this))
        onPhotoClick(iv_vif_subpage, { mSubpageDriveLicenseDialog }, SubpageDriveLicensePermissionAction(this))
        onPhotoClick(iv_vif_vehicle_front, { mFrontDrive_FU_LicenseDialog }, FrontDriveFuLicensePermissionAction(this))
        onPhotoClick(iv_vif_vehicle_back, { mVehicleBacksDialog }, VehicleBacksPermissionAction(this))
        tv_vif_date?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            val datePicker = DatePicker(_mActivity)
            datePicker.setOnDatePickedListener(VehicleInformationDatePickedListener(this))
            datePicker.setBodyWidth(240)
            val wheelLayout = datePicker.wheelLayout
            wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY)
            wheelLayout.setDateLabel("年", "月", "日")
            wheelLayout.setRange(DateEntity.target(1980, 1, 1), DateEntity.today(), DateEntity.today())
            datePicker.show()
        }
        tv_vif_brand?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe { start(ChoseBrandFragment()) }
        tv_vif_color?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe { startForResult(SelectVehicleColorFragment(), COLOR) }
        tv_vif_city?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe { startForResult(SelectCityFragment(), CITY) }
        btn_vif_submit?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe { submit() }
    }

    /**
     * A photo tap shows its tips dialog once camera and storage are granted; otherwise it explains
     * why and asks, and the permission action shows the dialog on a grant.
     */
    private fun onPhotoClick(view: ImageView?, dialog: () -> Dialog?, askPermissions: () -> Unit) {
        view?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            val rx = RxPermissions(this)
            if (rx.isGranted(Manifest.permission.CAMERA) && rx.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                && rx.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                dialog()?.let { if (!it.isShowing) it.show() }
            } else {
                DialogUtils.showCommonDialog(_mActivity, "权限", "上传图片需要访问您的相机和图库，请同意相机和存储权限", false, askPermissions)
            }
        }
    }

    /** Fields are checked in screen order and only the first missing one is reported. */
    private fun submit() {
        val missing = listOf(
            certificateUrl to "请上传行驶证主页", certificateBackUrl to "请上传行驶证副页",
            vehicleFaceUrl to "请上传车辆左前方照片", vehicleBackUrl to "请上传车辆右后方照片",
            et_vif_plate_num.text.toString() to "车牌号不能为空", et_vif_owner.text.toString() to "所有人不能为空",
            et_vif_vehicle_type.text.toString() to "车辆类型不能为空", et_vif_vin.text.toString() to "车辆识别代号不能为空",
            et_vif_engine_num.text.toString() to "发动机号不能为空", tv_vif_date.text.toString() to "注册日期不能为空",
            vehicleBrandName to "请选择品牌车系", vehicleColor to "请选择车辆颜色", cityId to "请选择服务城市"
        ).firstOrNull { it.first.isNullOrEmpty() }
        if (missing != null) {
            XToast.showCustomToast(_mActivity, missing.second)
            return
        }
        mViewModel.saveTravelLicense(
            SaveTravelLicenseInfo(
                addr = addr, certificateUrl = certificateUrl, certificateBackUrl = certificateBackUrl, cityId = cityId,
                driverId = SpUtil.getInt("driverId", 0), engineNum = et_vif_engine_num.text.toString(), issueDate = issueDate,
                model = model, owner = et_vif_owner.text.toString(), plateNum = et_vif_plate_num.text.toString(),
                registerDate = tv_vif_date.text.toString(), useCharacter = useCharacter, vehcileCity = vehcileCity,
                vehicleBackUrl = vehicleBackUrl, vehicleBrandId = vehicleBrandId, vehicleBrandName = vehicleBrandName,
                vehicleColor = vehicleColor, vehicleColorId = vehicleColorId, vehicleFaceUrl = vehicleFaceUrl,
                vehicleSeriesId = vehicleSeriesId, vehicleSeriesName = vehicleSeriesName,
                vehicleType = et_vif_vehicle_type.text.toString(), vin = et_vif_vin.text.toString()
            )
        )
    }

    /** The brand pickers write their choice back here before they pop. */
    fun setCarInfo(brand: String?, brandId: Int, series: String?, seriesId: Int) {
        vehicleBrandName = brand
        vehicleBrandId = brandId
        vehicleSeriesName = series
        vehicleSeriesId = seriesId
        tv_vif_brand?.text = "${brand ?: ""} ${series ?: ""}".trim()
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        when (resultCode) {
            CITY -> {
                vehcileCity = data?.getString("city")
                cityId = data?.getString("cityId")
                tv_vif_city?.text = vehcileCity
            }
            COLOR -> {
                vehicleColor = data?.getString("vehicleColor")
                vehicleColorId = data?.getInt("vehicleColorId")
                tv_vif_color?.text = vehicleColor
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode && requestCode in 101..104) {
            picType = requestCode
            resultPhotos = data?.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS) ?: ArrayList()
            getLubanMethod(requestCode, "travel_license")
        }
    }

    private fun imageOf(type: Int) = when (type) {
        101 -> iv_vif_front
        102 -> iv_vif_subpage
        103 -> iv_vif_vehicle_front
        else -> iv_vif_vehicle_back
    }

    /** Shows the compressed photo, then asks for the upload credentials tagged with its type. */
    override fun imgCompressSuccess(file: File?, type: Int) {
        Glide.with(this).load(file).apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
            .error(R.drawable.icon_detect_error).placeholder(R.drawable.loading).into(imageOf(type))
        originalPaths[type] = file?.absolutePath.toString()
        mViewModel.getThirdParty(type)
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.mThirdPartySuccess.observe(this) { bean ->
            bean ?: return@observe
            val path = originalPaths[bean.type] ?: ""
            AppOssUploadUtil.get().setSTSTokenBean(bean.fileServiceConfig)
            AppOssUploadUtil.get().callbackOss = this
            AppOssUploadUtil.get().filePath = path
            Flowable.just("").observeOn(Schedulers.io()).subscribe { AppOssUploadUtil.get().ossUploadImg(path) }
            mViewModel.mThirdPartySuccess.value = null
        }
        mViewModel.mTravelLicenseOcrSuccess.observe(this) { ocr ->
            ocr ?: return@observe
            // Only the main page carries the fields; the sub page needs nothing filled in.
            if (picType == 101) {
                et_vif_plate_num.setText(ocr.plateNum)
                et_vif_owner.setText(ocr.owner)
                et_vif_vehicle_type.setText(ocr.vehicleType)
                et_vif_vin.setText(ocr.vin)
                et_vif_engine_num.setText(ocr.engineNum)
                tv_vif_date.text = ocr.registerDate
                addr = ocr.addr
                issueDate = ocr.issueDate
                model = ocr.model
                useCharacter = ocr.useCharacter
            }
            (if (picType == 101) tv_vif_front_desc else tv_vif_subpage_desc)?.text = "点击可重新拍摄"
            mViewModel.mTravelLicenseOcrSuccess.value = null
        }
        mViewModel.mVehicleTravelLicensDetailBoSuccess.observe(this) { bo ->
            bo ?: return@observe
            certificateUrl = bo.certificateUrl
            certificateBackUrl = bo.certificateBackUrl
            vehicleFaceUrl = bo.vehicleFaceUrl
            vehicleBackUrl = bo.vehicleBackUrl
            addr = bo.addr
            issueDate = bo.issueDate
            model = bo.model
            useCharacter = bo.useCharacter
            vehcileCity = bo.vehcileCity
            cityId = bo.cityId
            vehicleColor = bo.vehicleColor
            vehicleColorId = bo.vehicleColorId
            setCarInfo(bo.vehicleBrandName, bo.vehicleBrandId, bo.vehicleSeriesName, bo.vehicleSeriesId)
            et_vif_plate_num.setText(bo.plateNum)
            et_vif_owner.setText(bo.owner)
            et_vif_vehicle_type.setText(bo.vehicleType)
            et_vif_vin.setText(bo.vin)
            et_vif_engine_num.setText(bo.engineNum)
            tv_vif_date.text = bo.registerDate
            tv_vif_city.text = bo.vehcileCity
            tv_vif_color.text = bo.vehicleColor
            listOf(bo.url, bo.certificateBackCompletePath, bo.faceUrl, bo.backUrl).forEachIndexed { i, url ->
                if (!url.isNullOrEmpty()) Glide.with(this).load(url).apply(RequestOptions.bitmapTransform(RoundedCorners(5))).into(imageOf(101 + i))
            }
            // In review (0), approved (1) or only uploaded (-1) the photos stay as they are; a
            // failed (2) or expired (5) review shows the reason and lets every photo be retaken.
            val locked = bo.reviewStatus == -1 || bo.reviewStatus == 0 || bo.reviewStatus == 1
            listOf(iv_vif_front, iv_vif_subpage, iv_vif_vehicle_front, iv_vif_vehicle_back).forEach { it.isClickable = !locked }
            ll_vif_reason.visibility = if (bo.reviewStatus == 0 || bo.reviewStatus == 2 || bo.reviewStatus == 5) View.VISIBLE else View.GONE
            tv_vif_audit_status.text = when (bo.reviewStatus) { 0 -> "审核中"; 2 -> "认证失败"; 5 -> "此证件已过期"; else -> "" }
            tv_vif_audit_desc.text = bo.reviewContent ?: ""
            btn_vif_submit.visibility = if (bo.reviewStatus == 0) View.GONE else View.VISIBLE
            mViewModel.mVehicleTravelLicensDetailBoSuccess.value = null
        }
        mViewModel.mSaveTravelLicenseSuccess.observe(this) {
            it ?: return@observe
            XToast.showCustomToast(_mActivity, "车辆信息提交成功")
            mViewModel.mSaveTravelLicenseSuccess.value = null
            pop()
        }
        listOf(mViewModel.mThirdPartyError, mViewModel.mTravelLicenseOcrError, mViewModel.mVehicleTravelLicensDetailBoError,
            mViewModel.mSaveTravelLicenseError).forEach { showErrors(it) }
    }

    /** 110004 opens the login dialog (once); any other error is shown as a toast, then cleared. */
    private fun showErrors(errors: MutableLiveData<ResponseThrowable?>) {
        errors.observe(this) { e ->
            e ?: return@observe
            if (e.errorCode == 110004) {
                if (findFragment(LoginFragment::class.java) == null) setLogin(e.errorMsg, _mActivity, this)
            } else {
                XToast.showCustomToast(_mActivity, e.errorMsg)
            }
            errors.value = null
        }
    }

    // May be called from the upload thread, so the UI work goes through runOnUiThread.
    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {
        _mActivity.runOnUiThread {
            when (callback) {
                AppOssUploadUtil.UPLOAD_FAILED -> XToast.showCustomToast(_mActivity, msg)
                AppOssUploadUtil.UPLOAD_SUCCESS -> when (originalPaths.entries.firstOrNull { isUploadOf(path, it.value) }?.key) {
                    101 -> {
                        certificateUrl = path
                        mViewModel.getTravelLicenseOcr(RequestIdCardInfo(2, SpUtil.getInt("driverId", 0), "face", path))
                    }
                    102 -> {
                        certificateBackUrl = path
                        mViewModel.getTravelLicenseOcr(RequestIdCardInfo(2, SpUtil.getInt("driverId", 0), "back", path))
                    }
                    103 -> {
                        vehicleFaceUrl = path
                        tv_vif_vehicle_front_desc?.text = "点击可重新拍摄"
                    }
                    104 -> {
                        vehicleBackUrl = path
                        tv_vif_vehicle_back_desc?.text = "点击可重新拍摄"
                    }
                }
                // The first timeout is silent, the second one shows the message.
                AppOssUploadUtil.UPLOAD_TIME_OUT -> {
                    if (isAgain) XToast.showCustomToast(_mActivity, msg)
                    isAgain = !isAgain
                }
                else -> XToast.showCustomToast(_mActivity, "上传图片失败")
            }
        }
    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {
    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {
    }
}
