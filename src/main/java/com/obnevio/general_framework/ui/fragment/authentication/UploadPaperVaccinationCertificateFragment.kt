/*
 * Shows the screen for uploading the front page and the secondary page of a paper vaccination
 * certificate, with its title and controls set by a review status. Tapping either image asks for
 * camera permission and opens one of two photo dialogs, which start the camera or album with
 * request code 101 or 102, and onActivityResult stores the picked photo and calls getLubanMethod
 * with that code. imgCompressSuccess, called with a file and one of those codes, previews the
 * file, keeps its path in originalPath101 or originalPath102 and calls getThirdParty, whose
 * success observer hands the matching path to AppOssUploadUtil on an io thread. uploadOssSuccess
 * writes the returned path into paperyVoucherOneUrl or paperyVoucherTwoUrl, and the submit button
 * sends both to saveVccinationInfo. The detail requested in initView overwrites those urls and the
 * status when it arrives.
 */
package com.obnevio.general_framework.ui.fragment.authentication

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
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
import com.obnevio.driver.R

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

/**
 *上传接种纸质凭证
 */
class UploadPaperVaccinationCertificateFragment :
    BaseImgFragment<AuthenticationViewModel, ViewDataBinding>() {

    /**
     * One dialog per page: the first starts its camera or album with request code 101 for the
     * front page, the second with 102 for the secondary page, so the result can be routed to the
     * right slot.
     */
    private var mTakePhotoDialog: TakePhotoDialog? = null
    private var mTakePhotoDialog2: TakePhotoDialog? = null

    //纸质凭证地址
    private var paperyVoucherOneUrl: String? = ""
    /**
     * An empty string means that page has no uploaded image yet; both urls are replaced by the
     * detail response and by each successful upload, and are sent unchanged on submit.
     */
    private var paperyVoucherTwoUrl: String? = ""

    /**
     * Inside imgCompressSuccess the parameter named type shadows this field.
     */
    private var type = 0

    //101=正面，102=副页
    private var picType = 0


    //是否是重试
    private var isAgain = false
    /**
     * Replaced by each getThirdParty success before the upload of that file starts, so it holds
     * the most recent config.
     */
    var fileServiceConfig: StsTokenBean? = null

    /**
     * Runs the base setup first, then applies this screen's colours and dark icons through a
     * second ImmersionBar chain.
     */
    override fun initImmersionBar() {
        //解决状态栏和布局重叠问题
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarColor(com.ydzx.driver.R.color.bg_layout)
            .barColor(com.galvolor.base.R.color.white)
            .navigationBarDarkIcon(true, 0.2F)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    /**
     * Uses the codes -1 not reported, 0 under review, 2 rejected, 1 approved; it starts from the
     * argument and is later replaced by reviewStatus from the detail response.
     */
    private var vaccinationStatus = 0
    override fun initView(savedInstanceState: Bundle?) {
        // With no arguments the field stays 0, and a Bundle without the key also gives 0, so the
        // title then reads as under review until the detail arrives.
        arguments?.let { vaccinationStatus = it.getInt("vaccinationStatus") }
        // Sets a provisional title at once; any value outside -1, 0, 1 and 2 leaves the layout's
        // title untouched.
        if (vaccinationStatus == -1) {
            view?.findViewById<TextView>(R.id.tv_common_title)?.text = "上传接种凭证"
        } else if (vaccinationStatus == 0) {
            view?.findViewById<TextView>(R.id.tv_common_title)?.text = "接种凭证审核中"
        } else if (vaccinationStatus == 2) {
            view?.findViewById<TextView>(R.id.tv_common_title)?.text = "接种凭证审核失败"
        } else if (vaccinationStatus == 1) {
            view?.findViewById<TextView>(R.id.tv_common_title)?.text = "接种凭证审核通过"
        }

        // The response is handled by the mVaccinationDetailSuccess observer, which repaints the
        // title, images and buttons from the server's status.
        mViewModel.getVaccinationDetail()
        initTakePhotoDialog()
        initTakePhotoDialog2()
    }

    /**
     * Creates the dialog only once and routes its three buttons by view id; each branch dismisses
     * the dialog before starting the picker so it is not left open behind the camera or album.
     */
    private fun initTakePhotoDialog() {
        if (mTakePhotoDialog == null) {
            mTakePhotoDialog = TakePhotoDialog(_mActivity)
        }
        if (mTakePhotoDialog != null) {
            mTakePhotoDialog!!.setOnclickListener { view ->
                if (view.id == com.ydzx.driver.R.id.take_photo_tv) {
                    mTakePhotoDialog?.dismiss()
                    // The result comes back to onActivityResult with request code 101, which marks
                    // it as the front page.
                    EasyPhotos.createCamera(this)
                        .setFileProviderAuthority("com.ydzx.driver.fileprovider")
                        .start(101)
                }
                if (view.id == com.ydzx.driver.R.id.picture_tv) {
                    //照片
                    mTakePhotoDialog?.dismiss()
                    // setCount(1) limits the album to a single photo, matching the one image slot
                    // per page.
                    EasyPhotos.createAlbum(this, false, GlideEngine.getInstance()).setCount(1)
                        .start(101)
                }
                if (view.id == com.ydzx.driver.R.id.cancle_tv) {
                    mTakePhotoDialog?.dismiss()
                }
            }
        }
    }

    /**
     * Same as initTakePhotoDialog, but every picker is started with request code 102 so the result
     * fills the secondary page slot.
     */
    private fun initTakePhotoDialog2() {
        if (mTakePhotoDialog2 == null) {
            mTakePhotoDialog2 = TakePhotoDialog(_mActivity)
        }
        if (mTakePhotoDialog2 != null) {
            mTakePhotoDialog2!!.setOnclickListener { view ->
                if (view.id == com.ydzx.driver.R.id.take_photo_tv) {
                    mTakePhotoDialog2?.dismiss()
                    EasyPhotos.createCamera(this)
                        .setFileProviderAuthority("com.ydzx.driver.fileprovider")
                        .start(102)
                }
                if (view.id == com.ydzx.driver.R.id.picture_tv) {
                    //照片
                    mTakePhotoDialog2?.dismiss()
                    EasyPhotos.createAlbum(this, false, GlideEngine.getInstance()).setCount(1)
                        .start(102)
                }
                if (view.id == com.ydzx.driver.R.id.cancle_tv) {
                    mTakePhotoDialog2?.dismiss()
                }
            }
        }
    }

    /**
     * Dismisses both dialogs with the view so neither window stays attached after the screen's
     * views are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (mTakePhotoDialog != null) {
            mTakePhotoDialog!!.dismiss()
        }
        if (mTakePhotoDialog2 != null) {
            mTakePhotoDialog2!!.dismiss()
        }

    }

    /**
     * Every click stream uses throttleFirst, which passes the first tap and drops further taps
     * within the next second, so a double tap cannot open two pickers or submit twice.
     */
    override fun initData() {
        view?.findViewById<LinearLayout>(R.id.ll_common_back)?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
                pop()
            }
        // The ensure transformer turns each click into true only when camera permission is
        // granted; false shows a toast and opens the app's settings page, and the isShowing check
        // keeps an open dialog from being shown again.
        view?.findViewById<ImageView>(R.id.iv_upvcf_front)?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)
            ?.compose(RxPermissions(this).ensure(Manifest.permission.CAMERA))?.subscribe {
                if (it) {
                    if (mTakePhotoDialog != null && !mTakePhotoDialog!!.isShowing()) {
                        mTakePhotoDialog!!.show()
                    }
                } else {
                    XToast.showCustomToast(_mActivity, "未授予权限")
                    //引导用户到设置中去进行设置
                    getAppDetailSettingIntent()
                }

            }

        view?.findViewById<ImageView>(R.id.iv_upvcf_subpage)?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)
            ?.compose(RxPermissions(this).ensure(Manifest.permission.CAMERA))?.subscribe {
                if (it) {
                    if (mTakePhotoDialog2 != null && !mTakePhotoDialog2!!.isShowing()) {
                        mTakePhotoDialog2!!.show()
                    }
                } else {
                    XToast.showCustomToast(_mActivity, "未授予权限")
                    //引导用户到设置中去进行设置
                    getAppDetailSettingIntent()
                }

            }

        // The toast and early return happen only when both urls are null or empty, so one uploaded
        // page is enough; for example one set and two empty still submits, with the empty url sent
        // as it is.
        view?.findViewById<Button>(R.id.btn_upvcf_submit)?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
                if (paperyVoucherOneUrl == null || paperyVoucherOneUrl == "") {
                    if (paperyVoucherTwoUrl == null || paperyVoucherTwoUrl == "") {
                        XToast.showCustomToast(_mActivity, "请上传纸质凭证")
                        return@subscribe
                    }
                }
                mViewModel.saveVccinationInfo(
                    SaveVaccinationInfo(
                        paperyVoucherOneUrl,
                        paperyVoucherTwoUrl,
                        null,
                        1
                    )
                )
            }

    }


    /**
     * Results other than RESULT_OK are ignored; for 101 or 102 the shared photo list is cleared
     * and replaced with this pick, or with an empty list when the extra is missing, so compression
     * sees only the new photo.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {//RESULT_OK(-1)
            when (requestCode) {
                101 -> {
                    // Records which page the pending photo belongs to.
                    picType = 101
                    getResultPhotos().clear()
                    val selectedPhotos: java.util.ArrayList<Photo>? =
                        data!!.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS)
                    setResultPhotos(selectedPhotos ?: arrayListOf<Photo>())

                    getLubanMethod(101, "vaccines")

                }

                102 -> {
                    // Records which page the pending photo belongs to.
                    picType = 102
                    getResultPhotos().clear()
                    val selectedPhotos: java.util.ArrayList<Photo>? =
                        data!!.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS)
                    setResultPhotos(selectedPhotos ?: arrayListOf<Photo>())

                    getLubanMethod(102, "vaccines")

                }


            }
        }
    }

    /**
     * Previews the compressed file with 5 px rounded corners in the slot given by type, then
     * stores its path before calling getThirdParty so the observer can pick that path by the same
     * code.
     */
    override fun imgCompressSuccess(file: File?, type: Int) {
        when (type) {
            101 -> {
                Glide.with(context!!).load(file).apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(5)
                    )
                ).into(view?.findViewById<ImageView>(R.id.iv_upvcf_front)!!)
                originalPath101 = file?.absolutePath.toString()
                //将显示框内的图片文件上传oss
                mViewModel.getThirdParty(101)
                //将提示语显示为点击可重新上传
                view?.findViewById<TextView>(R.id.tv_upvcf_front_desc)?.text = "点击可重新拍摄上传"

            }
            102 -> {
                Glide.with(context!!).load(file).apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(5)
                    )
                ).into(view?.findViewById<ImageView>(R.id.iv_upvcf_subpage)!!)
                originalPath102 = file?.absolutePath.toString()
                // Same order as for 101: the path is stored before the request whose response
                // starts the upload.
                mViewModel.getThirdParty(102)
                //将提示语显示为点击可重新上传
                view?.findViewById<TextView>(R.id.tv_upvcf_subpage_desc)?.text = "点击可重新拍摄上传"
            }

        }
    }

    /**
     * The most recent compressed file for each page; read when the upload starts and compared with
     * the returned path in uploadOssSuccess to decide which url it fills.
     */
    private var originalPath101: String = ""
    private var originalPath102: String = ""

    /**
     * Each observer acts only on a non-null value and sets the value back to null after handling
     * it, because LiveData hands its last value to a new observer and the same event would
     * otherwise run again when observation restarts.
     */
    override fun startObserve() {
        super.startObserve()
        with(mViewModel) {
            // Observers are bound to this fragment, so they stop with it; the view lookups with
            // !! below depend on the view still existing.
            mThirdPartySuccess.observe(this@UploadPaperVaccinationCertificateFragment) {
                if (it != null) {
                    //保存oss文件服务所需的关键信息
                    fileServiceConfig = it.fileServiceConfig
                    //设置oss文件服务相关信息
                    AppOssUploadUtil.get().setSTSTokenBean(it.fileServiceConfig)
                    //传入选择的文件地址，进行上传
                    val upPath: String = if (it.type == 101) {
                        originalPath101
                    } else if (it.type == 102) {
                        originalPath102
                    } else {
                        ""
                    }

                    // Registers this fragment as the callback so results reach uploadOssSuccess;
                    // the upload call itself is made on an io thread by emitting one dummy item
                    // and observing it on Schedulers.io().
                    with(AppOssUploadUtil.get()) {
                        setCallbackOss(this@UploadPaperVaccinationCertificateFragment)
                        setFilePath(upPath)

                        Flowable
                            .just("")
                            .observeOn(Schedulers.io())
                            .subscribe(
                                {
                                    ossUploadImg(upPath)
                                }
                            )
                    }

                    // Clears the event so the same config does not start a second upload.
                    mThirdPartySuccess.value = null
                }

            }
            mThirdPartyError.observe(this@UploadPaperVaccinationCertificateFragment) {
                if (it != null) {
                    // Error code 110004 goes to setLogin, but only while findFragment finds no
                    // LoginFragment, so repeated errors do not open the login screen twice; other
                    // codes only show their message.
                    if (it.errorCode == 110004) {
                        if (findFragment(LoginFragment::class.java) == null) {
                            setLogin(it.errorMsg, _mActivity, this@UploadPaperVaccinationCertificateFragment)
                        }
                    } else {
                        XToast.showCustomToast(_mActivity, it.errorMsg)
                    }
                    mThirdPartyError.value = null
                }
            }
            // The server detail replaces the urls and the status given as the argument, loads both
            // full image urls, and then sets the title, reason panel, tip, image enabling and
            // submit button for the status.
            mVaccinationDetailSuccess.observe(this@UploadPaperVaccinationCertificateFragment) {
                if (it != null) {
                    paperyVoucherOneUrl = it.paperyVoucherOneUrl
                    paperyVoucherTwoUrl = it.paperyVoucherTwoUrl
                    vaccinationStatus = it.reviewStatus

                    Glide.with(_mActivity).load(it.oneFullUrl).apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(5)
                        )
                    ).into(view?.findViewById<ImageView>(R.id.iv_upvcf_front)!!)

                    Glide.with(_mActivity).load(it.twoFullUrl).apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(5)
                        )
                    ).into(view?.findViewById<ImageView>(R.id.iv_upvcf_subpage)!!)

                    //-1 未上报,0 提交审核中,2 不通过,1 通过
                    if (vaccinationStatus == -1) {
                        view?.findViewById<TextView>(R.id.tv_common_title)?.text = "上传接种凭证"
                        view?.findViewById<ConstraintLayout>(R.id.cl_upvcf_reason)!!.visibility =
                            View.GONE
                        view?.findViewById<TextView>(R.id.tv_upvcf_tip)!!.visibility = View.VISIBLE
                        view?.findViewById<Button>(R.id.btn_upvcf_submit)?.visibility = View.VISIBLE
                        //操作选项全部恢复
                        view?.findViewById<ImageView>(R.id.iv_upvcf_subpage)!!.isEnabled = true
                        view?.findViewById<ImageView>(R.id.iv_upvcf_front)!!.isEnabled = true
                    } else if (vaccinationStatus == 0) {
                        view?.findViewById<ImageView>(R.id.iv_upvcf_subpage)!!.isEnabled = true
                        view?.findViewById<ImageView>(R.id.iv_upvcf_front)!!.isEnabled = true
                        //审核中
                        view?.findViewById<ConstraintLayout>(R.id.cl_upvcf_reason)!!.visibility =
                            View.GONE
                        view?.findViewById<TextView>(R.id.tv_common_title)?.text = "接种凭证审核中"
                        view?.findViewById<TextView>(R.id.tv_upvcf_tip)!!.visibility = View.GONE
                        view?.findViewById<Button>(R.id.btn_upvcf_submit)?.visibility = View.VISIBLE
                    } else if (vaccinationStatus == 2) {
                        view?.findViewById<TextView>(R.id.tv_common_title)?.text = "接种凭证审核失败"
                        //操作选项
                        view?.findViewById<ConstraintLayout>(R.id.cl_upvcf_reason)!!.visibility =
                            View.VISIBLE
                        view?.findViewById<TextView>(R.id.tv_upvcf_audit_status)?.text =
                            "接种凭证审核失败，请重新上传"
                        view?.findViewById<TextView>(R.id.tv_upvcf_audit_desc)?.text =
                            if (it.reviewContent != null && it.reviewContent != "") it.reviewContent else ""
                        view?.findViewById<TextView>(R.id.tv_upvcf_tip)!!.visibility = View.GONE
                        //信息上报操作选项
                        view?.findViewById<ImageView>(R.id.iv_upvcf_subpage)!!.isEnabled = true
                        view?.findViewById<ImageView>(R.id.iv_upvcf_front)!!.isEnabled = true
                        view?.findViewById<Button>(R.id.btn_upvcf_submit)?.visibility = View.VISIBLE

                    } else if (vaccinationStatus == 1) {
                        //操作选项
                        view?.findViewById<ConstraintLayout>(R.id.cl_upvcf_reason)!!.visibility =
                            View.GONE
                        //信息上报操作选项全部禁用
                        view?.findViewById<Button>(R.id.btn_upvcf_submit)?.visibility = View.GONE
                        // Approved is the only status that disables both images and hides the
                        // submit button, so neither page can be replaced.
                        view?.findViewById<ImageView>(R.id.iv_upvcf_subpage)!!.isEnabled = false
                        view?.findViewById<ImageView>(R.id.iv_upvcf_front)!!.isEnabled = false
                        view?.findViewById<TextView>(R.id.tv_common_title)?.text = "接种凭证审核通过"
                        view?.findViewById<TextView>(R.id.tv_upvcf_tip)!!.visibility = View.GONE
                    }

                    // The button is greyed and disabled only when both urls equal the empty
                    // string; it is checked after the status branch, so it also holds for the
                    // approved state with its button hidden.
                    if (paperyVoucherTwoUrl == "" && paperyVoucherOneUrl == "") {
                        view?.findViewById<Button>(R.id.btn_upvcf_submit)!!.isEnabled = false
                        view?.findViewById<Button>(R.id.btn_upvcf_submit)!!
                            .setBackgroundResource(com.ydzx.driver.R.drawable.round_button_d6d6d6_bg)
                    } else {
                        view?.findViewById<Button>(R.id.btn_upvcf_submit)!!.isEnabled = true
                        view?.findViewById<Button>(R.id.btn_upvcf_submit)!!
                            .setBackgroundResource(com.ydzx.driver.R.drawable.index_btn_default_press_bg)
                    }

                    mVaccinationDetailSuccess.value = null
                }

            }
            mVaccinationDetailError.observe(this@UploadPaperVaccinationCertificateFragment) {
                if (it != null) {
                    if (it.errorCode == 110004) {
                        // Same login handling as the third-party error above.
                        if (findFragment(LoginFragment::class.java) == null) {
                            setLogin(it.errorMsg, _mActivity, this@UploadPaperVaccinationCertificateFragment)
                        }
                    } else {
                        XToast.showCustomToast(_mActivity, it.errorMsg)
                    }
                    mVaccinationDetailError.value = null
                }

            }
            // Shows the success toast and leaves this screen, then clears the event.
            mSaveVccinationInfoSuccess.observe(this@UploadPaperVaccinationCertificateFragment) {
                if (it != null) {
                    XToast.showCustomToast(_mActivity, "提交成功")
                    pop()
                    mSaveVccinationInfoSuccess.value = null
                }
            }
            mSaveVccinationInfoError.observe(this@UploadPaperVaccinationCertificateFragment) {
                if (it != null) {
                    // Same login handling as the other error observers.
                    if (it.errorCode == 110004) {
                        if (findFragment(LoginFragment::class.java) == null) {
                            setLogin(it.errorMsg, _mActivity, this@UploadPaperVaccinationCertificateFragment)
                        }
                    } else {
                        XToast.showCustomToast(_mActivity, it.errorMsg)
                    }
                    mSaveVccinationInfoError.value = null
                }
            }

        }
    }


    /**
     * runOnUiThread moves the handling to the main thread, because the upload is started from an
     * io thread and the views and urls are touched here.
     */
    override fun uploadOssSuccess(callback: Int, msg: kotlin.String, path: kotlin.String) {
        _mActivity.runOnUiThread {
            if (AppOssUploadUtil.UPLOAD_FAILED == callback) {
                XToast.showCustomToast(_mActivity, msg)
            } else if (AppOssUploadUtil.UPLOAD_SUCCESS == callback) {
                // The slot is the one whose file was sent, even when the other image was picked
                // before this upload finished.
                if (isUploadOf(path, originalPath101)) {
                    paperyVoucherOneUrl = path
                } else if (isUploadOf(path, originalPath102)) {
                    paperyVoucherTwoUrl = path
                }

                // Re-evaluated after each successful upload with the same rule as the detail
                // observer: disabled and grey only while both urls are empty.
                if (paperyVoucherTwoUrl == "" && paperyVoucherOneUrl == "") {
                    view?.findViewById<Button>(R.id.btn_upvcf_submit)?.isEnabled = false
                    view?.findViewById<Button>(R.id.btn_upvcf_submit)
                        ?.setBackgroundResource(com.ydzx.driver.R.drawable.round_button_d6d6d6_bg)
                } else {
                    view?.findViewById<Button>(R.id.btn_upvcf_submit)?.isEnabled = true
                    view?.findViewById<Button>(R.id.btn_upvcf_submit)
                        ?.setBackgroundResource(com.ydzx.driver.R.drawable.index_btn_default_press_bg)
                }
            } else if (AppOssUploadUtil.UPLOAD_TIME_OUT == callback) {
                // Only every second timeout shows a message: the first sets isAgain and stays
                // silent, the second shows msg and resets it, and a third is silent again; success
                // does not reset the flag.
                if (isAgain) {
                    //第二次
                    XToast.showCustomToast(_mActivity, msg)
                    isAgain = false
                } else {
                    //第一次调用，不提示
                    isAgain = true
                }
            } else {
                // Any callback code other than failed, success and timeout shows a generic failure
                // toast.
                XToast.showCustomToast(_mActivity, "上传图片失败")
            }
        }
    }

    /**
     * Nothing is done for this callback on this screen.
     */
    override fun uploadOssRecoderSuccess(callback: Int, msg: kotlin.String, path: kotlin.String) {

    }

    /**
     * Nothing is done for this callback on this screen.
     */
    override fun uploadOssResult(callback: Int, msg: kotlin.String, path: MutableList<kotlin.String>?) {

    }

    companion object {

        /**
         * Stores the status under the key that initView reads, so the title can be set before the
         * detail request returns.
         */
        fun newInstance(vaccinationStatus: Int): UploadPaperVaccinationCertificateFragment {
            val args = Bundle()
            args.putInt("vaccinationStatus", vaccinationStatus)
            val fragment = UploadPaperVaccinationCertificateFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Layout holding the two image slots, their descriptions, the reason panel, the tip and the
     * submit button used above.
     */
    override fun getLayoutResId(): Int = com.ydzx.driver.R.layout.fragment_upload_paper_vaccination_certificate
}
