/*
 * Shows the state of a user's online vaccination certificate and lets the user upload a screenshot
 * of it and submit it for review. The starting status comes from the fragment arguments and is
 * then replaced by the status in the detail response. After that, the data takes these steps: a
 * tap on the image checks the camera permission and opens the photo dialog. EasyPhotos returns a
 * photo under request 101, and imgCompressSuccess shows the file and asks the view model for
 * upload credentials. The credentials observer starts the upload on an io thread, and
 * uploadOssSuccess stores the returned path in onlineProveUrl, which the submit button sends.
 * Every observer resets its LiveData to null after handling, so a stale value is skipped by the
 * null check when the view observes again.
 */
package com.obnevio.general_framework.ui.fragment.authentication

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.StsTokenBean
import com.obnevio.general_framework.net.info.SaveVaccinationInfo
import com.obnevio.general_framework.ui.dialog.TakePhotoDialog
import com.obnevio.general_framework.ui.fragment.authentication.ossuploadutils.AppOssUploadUtil
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.util.GlideEngine
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.viewmodel.AuthenticationViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xzy.ui.xtoast.XToast
import com.ydzx.driver.R

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_upload_online_vaccination_certificate.*

import java.io.File
import java.util.concurrent.TimeUnit

/**
 * 类描述： 上传接种截图页面
 *
 * vaccinationStatus -1 未上传，0 审核中，1 审核通过，2 审核失败
 */
class UploadOnlineVaccinationCertificateFragment : BaseImgFragment<AuthenticationViewModel, ViewDataBinding>() {
    /**
     * Built once in initTakePhotoDialog and dismissed in onDestroyView.
     */
    private var mTakePhotoDialog: TakePhotoDialog? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_upload_online_vaccination_certificate
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Status bar takes the layout background colour, and the bars use white with dark icons
        // and a dark status-bar font.
        ImmersionBar.with(this)
            .statusBarColor(R.color.bg_layout)
            .barColor(com.galvolor.base.R.color.white)
            .navigationBarDarkIcon(true,0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)//如果存在上下结构，如标题，Fragment，底部，则可以解决状态栏遮蔽问题。
            .init()
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so a fragment built without newInstance starts in
     * status 0 until the detail response overwrites this field.
     */
    private var vaccinationStatus: Int = 0

    /**
     * Absolute path of the last image that reached imgCompressSuccess for type 101. It stays empty
     * until then and is read by the mThirdPartySuccess observer as the file to upload.
     */
    private var originalPath101 = ""


    companion object{
        /**
         * The only place the "vaccinationStatus" argument is written, and initView reads it back
         * under the same key.
         */
        fun newInstance(vaccinationStatus: Int): UploadOnlineVaccinationCertificateFragment {
            val fragment = UploadOnlineVaccinationCertificateFragment()
            val bundle = Bundle()
            bundle.putInt("vaccinationStatus",vaccinationStatus)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
       arguments?.let {
           vaccinationStatus = it.getInt("vaccinationStatus")
       }

        // Sets a provisional title before the detail request answers. Any value outside -1, 0, 1
        // and 2 leaves the layout's title as it is.
        if(vaccinationStatus==-1){
            tv_common_title?.text ="上传接种凭证"
        }else if (vaccinationStatus==0){
            tv_common_title?.text ="接种凭证审核中"
        }else if (vaccinationStatus == 2){
            tv_common_title?.text ="接种凭证审核失败"
        }else if (vaccinationStatus == 1){
            tv_common_title?.text ="接种凭证审核通过"
        }

        // The answer arrives through mVaccinationDetailSuccess or mVaccinationDetailError, which
        // are observed in startObserve.
        getMViewModel().getVaccinationDetail()


        initTakePhotoDialog()
    }

    /**
     * 选择 拍照/相册 对话框
     */
    private fun initTakePhotoDialog() {
        // The dialog is reused across calls, but the click listener is set again on each call.
        if (mTakePhotoDialog == null) {
            mTakePhotoDialog = TakePhotoDialog(_mActivity)
        }
        mTakePhotoDialog?.setOnclickListener {
            when (it.id) {
                R.id.take_photo_tv -> {
                    mTakePhotoDialog?.dismiss()
                    // picType is set before launching, so the later upload result in
                    // uploadOssSuccess is stored in onlineProveUrl.
                    picType = 101
                    // The request code 101 must match the branch in onActivityResult.
                    EasyPhotos.createCamera(this@UploadOnlineVaccinationCertificateFragment)
                        .setFileProviderAuthority("com.ydzx.driver.fileprovider")
                        .start(101)
                }
                R.id.picture_tv -> {
                    mTakePhotoDialog?.dismiss()
                    picType = 101
                    // The album is limited to one photo, so only a single entry is expected in
                    // resultPhotos.
                    EasyPhotos.createAlbum(this@UploadOnlineVaccinationCertificateFragment, false, GlideEngine.getInstance())
                        .setCount(1)  //参数说明：最大可选数为1
                        .start(101)
                }
                R.id.cancle_tv -> {
                    mTakePhotoDialog?.dismiss()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Keeps the dialog from staying on screen once the fragment's view is gone.
        mTakePhotoDialog?.dismiss()
    }

    override fun initData() {
        // throttleFirst lets only the first click in each one-second window through, so a double
        // tap pops only once.
        ll_common_back?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)
            ?.subscribe {
                pop()
            }


        //点击上传照片
        iv_uovcf_front?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)
            ?.compose(RxPermissions(this@UploadOnlineVaccinationCertificateFragment).ensure(Manifest.permission.CAMERA))
            ?.subscribe {
                if (it) {
                    // Shows the dialog only if it exists and is not already visible.
                    if (mTakePhotoDialog != null && !mTakePhotoDialog!!.isShowing) {
                        mTakePhotoDialog?.show()
                    }
                }else{
                    XToast.showCustomToast(_mActivity, "未授予权限")
                    getAppDetailSettingIntent()
                }
            }

        //点击提交
        btn_uovcf_submit?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)
            ?.subscribe {
                // An upload must have set onlineProveUrl, or the detail response must have
                // supplied one, before the submit request is sent.
                if(onlineProveUrl==null||onlineProveUrl==""){
                    XToast.showCustomToast(_mActivity, "请上传已接种完成的线上证明截图")
                }else{
                    // Sends the proof URL as the third constructor argument with 0 as the fourth,
                    // and leaves the first two null.
                    getMViewModel().saveVccinationInfo(
                        SaveVaccinationInfo(null, null, onlineProveUrl, 0)
                    )
                }
            }
    }

    /**
     * 选择/拍摄 相片回调这里可以获取图片
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled camera or album screen returns a code other than RESULT_OK, so nothing
        // happens.
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                101 -> {
                    picType = 101
                    resultPhotos.clear()
                    // Falls back to an empty list when the EasyPhotos extra is missing.
                    resultPhotos =
                        data!!.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult") ?: ArrayList()
                    // The type 101 here matches the branch in imgCompressSuccess, and "vaccines"
                    // is passed as the second argument.
                    getLubanMethod(101,"vaccines")
                }
            }
        }
    }



    /**
     * Only type 101 is handled, and other types are ignored.
     */
    override fun imgCompressSuccess(file: File?, type: Int) {
        when (type) {
            101 -> {
                Glide.with(context!!)
                    .load(file)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))//圆角
                    .into(iv_uovcf_front)
                // A null file would store the text "null" here, because toString is called on the
                // null result.
                originalPath101 = file?.absolutePath.toString()
                // Requests upload credentials tagged with type 101. The response comes back in
                // mThirdPartySuccess with bean.type so the matching path can be chosen.
                getMViewModel().getThirdParty(101)
                tv_uovcf_front_desc?.text = "点击可重新拍摄上传"
            }
        }
    }

    //保存第三方上传文件配置项
    var fileServiceConfig: StsTokenBean? = null

    /**
     * Only 101 is ever assigned, and uploadOssSuccess checks it before storing the returned path.
     */
    private var picType: Int = 0
    /**
     * Toggles on each upload timeout, so only every second consecutive timeout shows its message.
     */
    private var isAgain: Boolean = false

    override fun startObserve() {
        super.startObserve()
        getMViewModel().run {
            mThirdPartySuccess.observe(this@UploadOnlineVaccinationCertificateFragment, { bean ->
                bean?.apply {
                    // The upload utility is given the credentials, this fragment as callback, and
                    // the file path before the upload starts. Without the credentials and
                    // callback, the result would not reach uploadOssSuccess.
                    this@UploadOnlineVaccinationCertificateFragment.fileServiceConfig = bean.fileServiceConfig
                    //初始化阿里上传实例
                    AppOssUploadUtil.get().setSTSTokenBean(bean.fileServiceConfig)
                    var originalPath = ""
                    // A type other than 101 leaves originalPath empty.
                    when (bean.type) {
                        101 -> {
                            originalPath = originalPath101
                        }
                    }
                    AppOssUploadUtil.get().setCallbackOss(this@UploadOnlineVaccinationCertificateFragment)
                    //图片地址赋值
                    AppOssUploadUtil.get().setFilePath(originalPath)
                    // Moves the upload onto an io thread. Its result is therefore delivered
                    // through uploadOssSuccess, which switches back to the UI thread.
                    Flowable.just("")
                        .observeOn(Schedulers.io())
                        .subscribe {
                            //调用融合上传
                            AppOssUploadUtil.get().ossUploadImg(originalPath)
                        }
                    mThirdPartySuccess.value = null
                }
            })

            mThirdPartyError.observe(this@UploadOnlineVaccinationCertificateFragment, { msg ->
                msg?.apply {
                    // When the error code is 110004, setLogin is called unless a LoginFragment is
                    // already on the stack, so a repeated error does not add a second one. Other
                    // codes only show the message.
                    if (msg.errorCode == 110004) {
                        if (findFragment(LoginFragment::class.java) == null) {
                            setLogin(msg.errorMsg, _mActivity, this@UploadOnlineVaccinationCertificateFragment)
                        }
                    } else {
                        XToast.showCustomToast(_mActivity, msg.errorMsg)
                    }

                    mThirdPartyError.value = null
                }
            })

            mVaccinationDetailSuccess.observe(this@UploadOnlineVaccinationCertificateFragment,{ bean ->
                bean?.apply {
                    // The server's values replace the argument status and any earlier URL. For
                    // example, an argument of -1 with a reviewStatus of 2 ends up showing the
                    // failed-review layout.
                    this@UploadOnlineVaccinationCertificateFragment.onlineProveUrl = bean.onlineProveUrl
                    this@UploadOnlineVaccinationCertificateFragment.vaccinationStatus = bean.reviewStatus

                    // Shows the stored image from fullUrl, while onlineProveUrl keeps the value
                    // sent back on submit.
                    Glide.with(_mActivity)
                        .load(bean.fullUrl)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))//圆角
                        .into(iv_uovcf_front)

                    val status = this@UploadOnlineVaccinationCertificateFragment.vaccinationStatus
                    if(status==-1){
                        tv_common_title?.text ="上传接种凭证"

                        cl_uovcf_reason.visibility = View.GONE
                        tv_uovcf_tip.visibility =View.VISIBLE
                        btn_uovcf_submit?.visibility =View.VISIBLE
                    }else if (status==0){
                        // The image can't be tapped while under review, so no new upload can
                        // start. The approved branch below does the same.
                        iv_uovcf_front.isEnabled = false
                        cl_uovcf_reason.visibility = View.GONE
                        tv_common_title?.text ="接种凭证审核中"

                        tv_uovcf_tip.visibility =View.GONE
                        btn_uovcf_submit?.visibility =View.GONE
                    }else if(status == 2){
                        tv_common_title?.text ="接种凭证审核失败"

                        cl_uovcf_reason.visibility = View.VISIBLE
                        tv_uovcf_audit_status?.text="接种凭证审核失败，请重新上传"
                        // A null or empty reviewContent shows an empty reason, and any other text
                        // is shown as it is.
                        tv_uovcf_audit_desc?.text = if(bean.reviewContent!= null && bean.reviewContent != "") bean.reviewContent else ""


                        tv_uovcf_tip.visibility =View.GONE
                        btn_uovcf_submit?.visibility =View.VISIBLE

                    }else if(status == 1){

                        cl_uovcf_reason.visibility = View.GONE
                        btn_uovcf_submit?.visibility =View.GONE
                        iv_uovcf_front.isEnabled = false
                        tv_common_title?.text ="接种凭证审核通过"

                        tv_uovcf_tip.visibility =View.GONE
                    }

                    val proveUrl = this@UploadOnlineVaccinationCertificateFragment.onlineProveUrl
                    // The submit button is enabled only when the server already holds a proof URL.
                    // Otherwise it is disabled and gets the other background.
                    if(proveUrl!=null&&proveUrl!=""){
                        btn_uovcf_submit.isEnabled = true
                        btn_uovcf_submit.setBackgroundResource(R.drawable.index_btn_default_press_bg)
                    }else{
                        btn_uovcf_submit.isEnabled = false
                        btn_uovcf_submit.setBackgroundResource(R.drawable.round_button_d6d6d6_bg)
                    }

                    mVaccinationDetailSuccess.value = null
                }
            })


            mVaccinationDetailError.observe(this@UploadOnlineVaccinationCertificateFragment, { msg ->
                msg?.apply {
                    if(msg.errorCode == 110004){
                        if(findFragment(LoginFragment::class.java) == null){
                            setLogin(msg.errorMsg,_mActivity,this@UploadOnlineVaccinationCertificateFragment)
                        }
                    }else{
                        XToast.showCustomToast(_mActivity, msg.errorMsg)
                    }
                    mVaccinationDetailError.value = null
                }
            })

            mSaveVccinationInfoSuccess.observe(this@UploadOnlineVaccinationCertificateFragment,{ msg ->
                msg?.apply {
                    // After a successful submit the fragment closes itself, and the value is
                    // cleared so the message does not fire again.
                    XToast.showCustomToast(_mActivity,"提交成功")
                    pop()
                    mSaveVccinationInfoSuccess.value = null
                }
            })

            mSaveVccinationInfoError.observe(this@UploadOnlineVaccinationCertificateFragment, { msg ->
                msg?.apply {
                    if(msg.errorCode == 110004){
                        if(findFragment(LoginFragment::class.java) == null){
                            setLogin(msg.errorMsg,_mActivity,this@UploadOnlineVaccinationCertificateFragment)
                        }
                    }else{
                        XToast.showCustomToast(_mActivity, msg.errorMsg)
                    }
                    mSaveVccinationInfoError.value = null
                }
            })
        }
    }

    /**
     * 阿里OSS图片上传结果
     *
     * @param callback 回调类型
     * UPLOAD_TIME_OUT 超时
     * UPLOAD_FAILED 失败
     * UPLOAD_SUCCESS 成功
     */
    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {
        // The upload was started on an io thread, so the callback is posted to the UI thread
        // before it touches any view.
        _mActivity.runOnUiThread {
            //图片上传失败
            if (AppOssUploadUtil.UPLOAD_FAILED == callback) {
                XToast.showCustomToast(_mActivity, msg)
            }
            //图片上传成功
            else if (AppOssUploadUtil.UPLOAD_SUCCESS == callback) {

                if (picType == 101) {
                    onlineProveUrl = path
                }

                // This is the same enable-or-disable rule as for the detail response, now applied
                // to the newly uploaded path.
                if(onlineProveUrl!=null&&onlineProveUrl!=""){
                    btn_uovcf_submit?.isEnabled = true
                    btn_uovcf_submit?.setBackgroundResource(R.drawable.index_btn_default_press_bg)
                }else{
                    btn_uovcf_submit?.isEnabled = false
                    btn_uovcf_submit?.setBackgroundResource(R.drawable.round_button_d6d6d6_bg)
                }
            }
            //图片上传超时
            else if (AppOssUploadUtil.UPLOAD_TIME_OUT == callback) {
                // On the first timeout only the flag flips. On the next one the message is shown
                // and the flag resets, so the cycle repeats.
                if (isAgain) {
                    XToast.showCustomToast(_mActivity, msg)
                    isAgain = false
                } else {
                    isAgain = true
                }

            }
            //图片上传其他异常
            else {
                // Any callback code other than the three handled above shows a generic failure
                // toast.
                XToast.showCustomToast(_mActivity, "上传图片失败")
            }
        }
    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {

    }
    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {

    }


    /**
     * Filled either by the detail response or by a successful upload of type 101. The submit
     * handler requires it to be non-null and non-empty.
     */
    private var onlineProveUrl: String? = null

}
