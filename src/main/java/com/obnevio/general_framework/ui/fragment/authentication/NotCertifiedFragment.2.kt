package com.obnevio.general_framework.ui.fragment.authentication

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obnevio.driver.R
import com.obnevio.general_framework.bean.AuthenticationStatusBean
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.util.setRightDrawable
import com.obnevio.general_framework.viewmodel.AuthenticationViewModel
import com.obnevio.lib_base.base.BaseFragment
import com.ydzx.driver.R as YdzxR

/**
 * Shows the review state of the ID card, driving licence, vehicle, ride-hailing driver licence and
 * transport certificate, and what the driver can do next for each one.
 */
class NotCertifiedFragment : BaseFragment<AuthenticationViewModel, ViewDataBinding>() {

    /**
     * 身份证 id
     */
    private var idCardId: Int? = null

    /**
     * 是否是人脸识别
     */
    private var isFaceLiveness =false

    /**
     * 是否是身份证ocr识别
     */
    private var isIdcardCertificateOcr =false

    /**
     * 驾驶证 id
     */
    private var licenceId: Int? = null

    /**
     * 身份证审核状态
     */
    private var idCardReviewState: Int? = null

    /**
     * The rendering logic lives in the companion so it is handed the fragment and view model
     * explicitly rather than reading them from an instance.
     */
    companion object {
        // 根据认证状态刷新身份证、驾驶证、车辆、网约车驾驶证和运输证的展示
        private fun applyAuthenticationStatus(
            fragment: NotCertifiedFragment,
            viewModel: AuthenticationViewModel,
            bean: AuthenticationStatusBean?
        ) {
            // A null bean changes nothing on screen. The null written back at the end of this
            // method arrives here and is ignored.
            if (bean != null) {
                // 获取到值
                if (fragment.view?.findViewById<SwipeRefreshLayout>(R.id.srl_ncf_refresh) != null) {
                    if (fragment.view?.findViewById<SwipeRefreshLayout>(R.id.srl_ncf_refresh)?.isRefreshing == true) {
                        fragment.view?.findViewById<SwipeRefreshLayout>(R.id.srl_ncf_refresh)?.isRefreshing =
                            false
                    }
                }


                // Each certificate block below writes text, colour, arrow and visibility for its
                // own row. A review state that matches no branch leaves that row exactly as the
                // previous call left it.
                if (bean.idcardCertificateBo != null) {
                    // 身份证 id
                    fragment.idCardId = bean.idcardCertificateBo?.idCardId
                    // 身份证是否是人脸识别
                    fragment.isFaceLiveness =  (bean.idcardCertificateBo?.faceReviewStatus == -2 || bean.idcardCertificateBo?.faceReviewStatus == 2)
                    // 身份证审核状态
                    fragment.idCardReviewState = bean.idcardCertificateBo?.idCardReviewState
                    // 是否身份证是否是ocr识别
                    fragment.isIdcardCertificateOcr = (bean.idcardCertificateBo?.idCardReviewState==-1||bean.idcardCertificateBo?.idCardReviewState==0||bean.idcardCertificateBo?.idCardReviewState==1 ||bean.idcardCertificateBo?.idCardReviewState==2)
                    // 存在非审核中、非已通过的证件时才可提交
                    fragment.view?.findViewById<Button>(R.id.btn_ncf_submit)!!.isEnabled =
                        (bean.licenseCertificateBo?.reviewState != 1 && bean.licenseCertificateBo?.reviewState != 0) || (bean.idcardCertificateBo?.idCardReviewState != 1 && bean.idcardCertificateBo?.idCardReviewState != 0)
                                || (bean.onlineLicenseBo?.reviewStatus != 1 && bean.onlineLicenseBo?.reviewStatus != 0) || (bean.transpCertificateBo?.reviewStatus != 1 && bean.transpCertificateBo?.reviewStatus != 0)
                                || (bean.driverTravelLicensBo?.reviewStatus != 1 && bean.driverTravelLicensBo?.reviewStatus != 0)

                    // The face-recognition prompt overrides the normal ID card states. For
                    // example, idCardReviewState 2 with faceReviewStatus 2 shows "去人脸识别" instead
                    // of "认证失败".
                    if(fragment.isIdcardCertificateOcr && fragment.isFaceLiveness){
                        // 需要人脸识别
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information)?.text =
                            "人脸识别"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information1)?.text =
                            "已传本人身份证信息"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information1)?.setTextColor(
                            fragment.resources.getColor(YdzxR.color.color_aaaaaa)
                        )
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)?.text =
                            "去人脸识别"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_FFA43C))
                        // 图片的宽高
                        val width: Int = Tools.dp2px(fragment.`_mActivity`, 7f)
                        val height: Int = Tools.dp2px(fragment.`_mActivity`, 12f)
                        val textView: TextView =
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)!!
                        setRightDrawable(
                            YdzxR.drawable.right_arrow_gray_icon2,
                            width,
                            height,
                            textView,
                            fragment.`_mActivity`
                        )
                        // The !! throws if the fragment's view is gone. Callers must only invoke
                        // this while the view exists.
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_status)!!
                            .setVisibility(View.GONE)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_expire)
                            ?.setVisibility(View.GONE)
                    }else{
                        // Review state -2 shows the empty upload prompt.
                        if (bean.idcardCertificateBo?.idCardReviewState == -2) {
                            fragment.isFaceLiveness=false
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information)?.text =
                                "身份证信息"
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information1)?.text =
                                "实名制，请上传本人身份证信息"
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information1)?.setTextColor(
                                fragment.resources.getColor(YdzxR.color.color_aaaaaa)
                            )
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)?.text =
                                "去上传"
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)
                                ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_FFA43C))
                            // 图片的宽高
                            val width: Int = Tools.dp2px(fragment.`_mActivity`, 7f)
                            val height: Int = Tools.dp2px(fragment.`_mActivity`, 12f)
                            val textView: TextView =
                                fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)!!
                            setRightDrawable(
                                YdzxR.drawable.right_arrow_gray_icon2,
                                width,
                                height,
                                textView,
                                fragment.`_mActivity`
                            )
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_status)!!
                                .setVisibility(View.GONE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_expire)
                                ?.setVisibility(View.GONE)
                        } else if (bean.idcardCertificateBo?.idCardReviewState == -1) {
                            fragment.isFaceLiveness=false
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information)?.text =
                                "身份证信息"
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information1)?.text =
                                "实名制，请上传本人身份证信息"
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information1)?.setTextColor(
                                fragment.resources.getColor(YdzxR.color.color_aaaaaa)
                            )
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)?.text =
                                "已上传"
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)
                                ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_333333))
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)!!
                                .setCompoundDrawables(null, null, null, null)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_status)!!
                                .setVisibility(View.GONE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_expire)
                                ?.setVisibility(View.GONE)
                        } else if (bean.idcardCertificateBo?.idCardReviewState == 0) {
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information)?.text =
                                "身份证信息"
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information1)?.text =
                                bean.idcardCertificateBo?.idCardName + " " + bean.idcardCertificateBo?.idCardNum
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information1)?.setTextColor(
                                fragment.resources.getColor(YdzxR.color.color_333333)
                            )
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_status)!!
                                .setVisibility(View.GONE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)?.text =
                                "审核中"
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)
                                ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_6EBD5E))
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)!!
                                .setCompoundDrawables(null, null, null, null)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)
                                ?.setVisibility(View.VISIBLE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_expire)
                                ?.setVisibility(View.GONE)
                        } else if (bean.idcardCertificateBo?.idCardReviewState == 2) {
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information)?.text =
                                "身份证信息"
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information1)?.text =
                                bean.idcardCertificateBo?.idCardName + " " + bean.idcardCertificateBo?.idCardNum
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information1)?.setTextColor(
                                fragment.resources.getColor(YdzxR.color.color_333333)
                            )
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)?.text =
                                "认证失败"
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)
                                ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_E40101))
                            // 图片的宽高
                            val width: Int = Tools.dp2px(fragment.`_mActivity`, 7f)
                            val height: Int = Tools.dp2px(fragment.`_mActivity`, 12f)
                            val textView: TextView =
                                fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)!!
                            setRightDrawable(
                                YdzxR.drawable.right_arrow_gray_icon2,
                                width,
                                height,
                                textView,
                                fragment.`_mActivity`
                            )
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)
                                ?.setVisibility(View.VISIBLE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_status)!!
                                .setVisibility(View.GONE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_expire)
                                ?.setVisibility(View.VISIBLE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_expire)?.text =
                                bean.idcardCertificateBo?.reviewContent ?: ""
                        } else if (bean.idcardCertificateBo?.idCardReviewState == 1) {
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information1)?.text =
                                bean.idcardCertificateBo?.idCardName + " " + bean.idcardCertificateBo?.idCardNum
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information1)?.setTextColor(
                                fragment.resources.getColor(YdzxR.color.color_333333)
                            )
                            if (bean.idcardCertificateBo?.idCardState == 0) {
                                fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_expire)
                                    ?.setVisibility(View.VISIBLE)
                                fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_expire)?.text =
                                    bean.idcardCertificateBo?.reviewContent ?: ""
                                fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)
                                    ?.setVisibility(View.VISIBLE)
                                fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)?.text =
                                    "立即更新"
                                fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)
                                    ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_FFA43C))
                                // 图片的宽高
                                val width: Int = Tools.dp2px(fragment.`_mActivity`, 7f)
                                val height: Int = Tools.dp2px(fragment.`_mActivity`, 12f)
                                val textView: TextView =
                                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)!!
                                setRightDrawable(
                                    YdzxR.drawable.right_arrow_gray_icon2,
                                    width,
                                    height,
                                    textView,
                                    fragment.`_mActivity`
                                )
                                fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)
                                    ?.setVisibility(View.VISIBLE)
                                fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_status)
                                    ?.setVisibility(View.GONE)
                            } else if (bean.idcardCertificateBo?.idCardState == -1) {
                                fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_expire)
                                    ?.setVisibility(View.VISIBLE)
                                fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_expire)?.text =
                                    "此证件已过期"
                                fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)
                                    ?.setVisibility(View.VISIBLE)
                                fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)?.text =
                                    "立即更新"
                                fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)
                                    ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_FFA43C))
                                // 图片的宽高
                                val width: Int = Tools.dp2px(fragment.`_mActivity`, 7f)
                                val height: Int = Tools.dp2px(fragment.`_mActivity`, 12f)
                                val textView: TextView =
                                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)!!
                                setRightDrawable(
                                    YdzxR.drawable.right_arrow_gray_icon2,
                                    width,
                                    height,
                                    textView,
                                    fragment.`_mActivity`
                                )
                                fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)
                                    ?.setVisibility(View.VISIBLE)
                                fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_status)
                                    ?.setVisibility(View.GONE)
                            } else {
                                fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_expire)
                                    ?.setVisibility(View.GONE)
                                fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)
                                    ?.setVisibility(View.GONE)
                                fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_status)
                                    ?.setVisibility(View.VISIBLE)
                            }
                        } else if (bean.idcardCertificateBo?.idCardReviewState == 5) {
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_status)
                                ?.setVisibility(View.GONE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information1)?.text =
                                bean.idcardCertificateBo?.idCardName + " " + bean.idcardCertificateBo?.idCardNum
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information1)?.setTextColor(
                                fragment.resources.getColor(YdzxR.color.color_333333)
                            )
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_expire)
                                ?.setVisibility(View.VISIBLE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_expire)?.text =
                                "此证件已过期"
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)
                                ?.setVisibility(View.VISIBLE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)?.text =
                                "立即更新"
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)
                                ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_FFA43C))
                            // 图片的宽高
                            val width: Int = Tools.dp2px(fragment.`_mActivity`, 7f)
                            val height: Int = Tools.dp2px(fragment.`_mActivity`, 12f)
                            val textView: TextView =
                                fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)!!
                            setRightDrawable(
                                YdzxR.drawable.right_arrow_gray_icon2,
                                width,
                                height,
                                textView,
                                fragment.`_mActivity`
                            )
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)
                                ?.setVisibility(View.VISIBLE)
                        }
                    }



                } else if (bean.idcardCertificateBo == null) {
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information)?.text =
                        "身份证信息"
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information1)?.text =
                        "实名制，请上传本人身份证信息"
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information1)?.setTextColor(
                        fragment.resources.getColor(YdzxR.color.color_aaaaaa)
                    )
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)?.text =
                        "去上传"
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)
                        ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_FFA43C))
                    // 图片的宽高
                    val width: Int = Tools.dp2px(fragment.`_mActivity`, 7f)
                    val height: Int = Tools.dp2px(fragment.`_mActivity`, 12f)
                    val textView: TextView =
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)!!
                    setRightDrawable(
                        YdzxR.drawable.right_arrow_gray_icon2,
                        width,
                        height,
                        textView,
                        fragment.`_mActivity`
                    )
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_status)!!
                        .setVisibility(View.GONE)
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_expire)
                        ?.setVisibility(View.GONE)
                }

                if (bean.licenseCertificateBo != null) {
                    // 驾驶证审核状态
                    fragment.licenceId = bean.licenseCertificateBo?.reviewState
                    if (bean.licenseCertificateBo?.reviewState == -2) {
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information)?.text =
                            "驾驶证信息"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information1)?.text =
                            "上传驾驶证信息，完成车主资质审核"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information1)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_aaaaaa))
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_status)?.text =
                            "去上传"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_status)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_FFA43C))
                        // 图片的宽高
                        val width: Int = Tools.dp2px(fragment.`_mActivity`, 7f)
                        val height: Int = Tools.dp2px(fragment.`_mActivity`, 12f)
                        val textView: TextView =
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_status)!!
                        setRightDrawable(
                            YdzxR.drawable.right_arrow_gray_icon2,
                            width,
                            height,
                            textView,
                            fragment.`_mActivity`
                        )
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_status)!!
                            .setVisibility(View.GONE)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_expire)
                            ?.setVisibility(View.GONE)
                    } else if (bean.licenseCertificateBo?.reviewState == -1) {
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information)?.text =
                            "驾驶证信息"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information1)?.text =
                            "上传驾驶证信息，完成车主资质审核"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information1)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_aaaaaa))
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_status)?.text =
                            "已上传"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_status)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_333333))
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_status)!!
                            .setCompoundDrawables(null, null, null, null)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_status)!!
                            .setVisibility(View.GONE)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_expire)
                            ?.setVisibility(View.GONE)
                    } else if (bean.licenseCertificateBo?.reviewState == 0) {
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information)?.text =
                            "驾驶证信息"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information1)?.text =
                            "有效期至 " + bean.licenseCertificateBo?.driverLicenseEndDate
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information1)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_333333))
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_status)!!
                            .setVisibility(View.GONE)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_status)?.text =
                            "审核中"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_status)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_6EBD5E))
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_status)!!
                            .setCompoundDrawables(null, null, null, null)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_status)
                            ?.setVisibility(View.VISIBLE)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_expire)
                            ?.setVisibility(View.GONE)
                    } else if (bean.licenseCertificateBo?.reviewState == 2) {
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information)?.text =
                            "驾驶证信息"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information1)?.text =
                            "有效期至 " + bean.licenseCertificateBo?.driverLicenseEndDate
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information1)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_333333))
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_status)?.text =
                            "认证失败"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_status)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_E40101))
                        // 图片的宽高
                        val width: Int = Tools.dp2px(fragment.`_mActivity`, 7f)
                        val height: Int = Tools.dp2px(fragment.`_mActivity`, 12f)
                        val textView: TextView =
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_status)!!
                        setRightDrawable(
                            YdzxR.drawable.right_arrow_gray_icon2,
                            width,
                            height,
                            textView,
                            fragment.`_mActivity`
                        )
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_status)
                            ?.setVisibility(View.VISIBLE)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_status)!!
                            .setVisibility(View.GONE)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_expire)
                            ?.setVisibility(View.VISIBLE)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_expire)?.text =
                            bean.licenseCertificateBo?.reviewContent ?: ""
                    } else if (bean.licenseCertificateBo?.reviewState == 1) {
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information1)?.text =
                            "有效期至 " + bean.licenseCertificateBo?.driverLicenseEndDate
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information1)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_333333))
                        // licenceState has the same meaning here as idCardState does for the ID
                        // card: 0 is about to expire, -1 is expired, and anything else shows only
                        // the status label.
                        if (bean.licenseCertificateBo?.licenceState == 0) {
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_expire)
                                ?.setVisibility(View.VISIBLE)
                            // When reviewContent is null or empty, a fixed about-to-expire warning
                            // is shown instead.
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_expire)?.text =
                                if (bean.licenseCertificateBo?.reviewContent == null || bean.licenseCertificateBo?.reviewContent == "") "此证即将过期，超时将无法出车" else bean.licenseCertificateBo?.reviewContent
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_status)
                                ?.setVisibility(View.VISIBLE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_status)?.text =
                                "立即更新"
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_status)
                                ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_FFA43C))
                            // 图片的宽高
                            val width: Int = Tools.dp2px(fragment.`_mActivity`, 7f)
                            val height: Int = Tools.dp2px(fragment.`_mActivity`, 12f)
                            val textView: TextView =
                                fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_status)!!
                            setRightDrawable(
                                YdzxR.drawable.right_arrow_gray_icon2,
                                width,
                                height,
                                textView,
                                fragment.`_mActivity`
                            )
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_status)
                                ?.setVisibility(View.VISIBLE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_status)
                                ?.setVisibility(View.GONE)
                        } else if (bean.licenseCertificateBo?.licenceState == -1) {
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_expire)
                                ?.setVisibility(View.VISIBLE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_expire)?.text =
                                "此证件已过期"
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_status)
                                ?.setVisibility(View.VISIBLE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_status)?.text =
                                "立即更新"
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_status)
                                ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_FFA43C))
                            // 图片的宽高
                            val width: Int = Tools.dp2px(fragment.`_mActivity`, 7f)
                            val height: Int = Tools.dp2px(fragment.`_mActivity`, 12f)
                            val textView: TextView =
                                fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_status)!!
                            setRightDrawable(
                                YdzxR.drawable.right_arrow_gray_icon2,
                                width,
                                height,
                                textView,
                                fragment.`_mActivity`
                            )
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_status)
                                ?.setVisibility(View.VISIBLE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_status)
                                ?.setVisibility(View.GONE)
                        } else {
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_expire)
                                ?.setVisibility(View.GONE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_status)
                                ?.setVisibility(View.GONE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_status)
                                ?.setVisibility(View.VISIBLE)
                        }
                    } else if (bean.licenseCertificateBo?.reviewState == 5) {
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information1)?.text =
                            "有效期至 " + bean.licenseCertificateBo?.driverLicenseEndDate
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information1)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_333333))
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_status)
                            ?.setVisibility(View.GONE)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_expire)
                            ?.setVisibility(View.VISIBLE)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_expire)?.text =
                            "此证件已过期"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_status)
                            ?.setVisibility(View.VISIBLE)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_status)?.text =
                            "立即更新"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_status)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_FFA43C))
                        // 图片的宽高
                        val width: Int = Tools.dp2px(fragment.`_mActivity`, 7f)
                        val height: Int = Tools.dp2px(fragment.`_mActivity`, 12f)
                        val textView: TextView =
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_status)!!
                        setRightDrawable(
                            YdzxR.drawable.right_arrow_gray_icon2,
                            width,
                            height,
                            textView,
                            fragment.`_mActivity`
                        )
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_status)
                            ?.setVisibility(View.VISIBLE)
                    }

                } else if (bean.licenseCertificateBo == null) {
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information)?.text =
                        "驾驶证信息"
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information1)?.text =
                        "上传驾驶证信息，完成车主资质审核"
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information1)
                        ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_aaaaaa))
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_status)?.text =
                        "去上传"
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_status)
                        ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_FFA43C))
                    // 图片的宽高
                    val width: Int = Tools.dp2px(fragment.`_mActivity`, 7f)
                    val height: Int = Tools.dp2px(fragment.`_mActivity`, 12f)
                    val textView: TextView =
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_status)!!
                    setRightDrawable(
                        YdzxR.drawable.right_arrow_gray_icon2,
                        width,
                        height,
                        textView,
                        fragment.`_mActivity`
                    )
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_status)!!
                        .setVisibility(View.GONE)
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_expire)
                        ?.setVisibility(View.GONE)
                }

                if (bean.driverTravelLicensBo != null) {
                    if (bean.driverTravelLicensBo?.reviewStatus == -2) {
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information)?.text =
                            "车辆信息"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information1)?.text =
                            "上传行驶证和车辆，校验车辆信息"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information1)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_aaaaaa))
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information_status)?.text =
                            "去上传"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information_status)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_FFA43C))
                        // 图片的宽高
                        val width: Int = Tools.dp2px(fragment.`_mActivity`, 7f)
                        val height: Int = Tools.dp2px(fragment.`_mActivity`, 12f)
                        val textView: TextView =
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information_status)!!
                        setRightDrawable(
                            YdzxR.drawable.right_arrow_gray_icon2,
                            width,
                            height,
                            textView,
                            fragment.`_mActivity`
                        )
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_status)!!
                            .setVisibility(View.GONE)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information_detail)
                            ?.setVisibility(View.GONE)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information2)
                            ?.setVisibility(View.GONE)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_cancel_update)
                            ?.setVisibility(View.GONE)
                    } else if (bean.driverTravelLicensBo?.reviewStatus == -1) {
                        // A non-empty beforeVehicleInfo hands the whole vehicle row to
                        // updateVehicleMethod. This check is repeated for review states -1, 0, 2
                        // and 1.
                        if (bean.driverTravelLicensBo?.beforeVehicleInfo == null || bean.driverTravelLicensBo?.beforeVehicleInfo == "") {
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information)?.text =
                                "车辆信息"
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information1)?.text =
                                bean.driverTravelLicensBo?.vehicleInfo ?: ""
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information1)
                                ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_aaaaaa))
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information_status)?.text =
                                "已上传"
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information_status)
                                ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_333333))
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information_status)!!
                                .setCompoundDrawables(null, null, null, null)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_status)!!
                                .setVisibility(View.GONE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information_detail)
                                ?.setVisibility(View.GONE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information2)
                                ?.setVisibility(View.GONE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_cancel_update)
                                ?.setVisibility(View.GONE)
                        } else {
                            fragment.updateVehicleMethod(bean)
                        }
                    } else if (bean.driverTravelLicensBo?.reviewStatus == 0) {
                        if (bean.driverTravelLicensBo?.beforeVehicleInfo == null || bean.driverTravelLicensBo?.beforeVehicleInfo == "") {
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information)?.text =
                                "车辆信息"
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information1)?.text =
                                bean.driverTravelLicensBo?.vehicleInfo ?: ""
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information1)
                                ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_333333))
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_status)!!
                                .setVisibility(View.GONE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information_status)?.text =
                                "审核中"
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information_status)
                                ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_6EBD5E))
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information_status)!!
                                .setCompoundDrawables(null, null, null, null)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information_status)
                                ?.setVisibility(View.VISIBLE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information_detail)
                                ?.setVisibility(View.GONE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information2)
                                ?.setVisibility(View.GONE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_cancel_update)
                                ?.setVisibility(View.GONE)
                        } else {
                            fragment.updateVehicleMethod(bean)
                        }
                    } else if (bean.driverTravelLicensBo?.reviewStatus == 2) {
                        if (bean.driverTravelLicensBo?.beforeVehicleInfo == null || bean.driverTravelLicensBo?.beforeVehicleInfo == "") {
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information)?.text =
                                "车辆信息"
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information1)?.text =
                                bean.driverTravelLicensBo?.vehicleInfo ?: ""
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information1)
                                ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_333333))
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information_status)?.text =
                                "认证失败"
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information_status)
                                ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_E40101))
                            // 图片的宽高
                            val width: Int = Tools.dp2px(fragment.`_mActivity`, 7f)
                            val height: Int = Tools.dp2px(fragment.`_mActivity`, 12f)
                            val textView: TextView =
                                fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information_status)!!
                            setRightDrawable(
                                YdzxR.drawable.right_arrow_gray_icon2,
                                width,
                                height,
                                textView,
                                fragment.`_mActivity`
                            )
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information_status)
                                ?.setVisibility(View.VISIBLE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_status)!!
                                .setVisibility(View.GONE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information_detail)
                                ?.setVisibility(View.GONE)
                            // For a failed vehicle review, the reason is shown in
                            // tv_ncf_vehicle_information2 rather than in an expire label.
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information2)
                                ?.setVisibility(View.VISIBLE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information2)?.text =
                                bean.driverTravelLicensBo?.reviewContent ?: ""
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_cancel_update)
                                ?.setVisibility(View.GONE)
                        } else {
                            fragment.updateVehicleMethod(bean)
                        }

                    } else if (bean.driverTravelLicensBo?.reviewStatus == 1) {
                        // An approved vehicle shows its info, the status label, and a "更换车辆"
                        // action in grey.
                        if (bean.driverTravelLicensBo?.beforeVehicleInfo == null || bean.driverTravelLicensBo?.beforeVehicleInfo == "") {
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information1)?.text =
                                bean.driverTravelLicensBo?.vehicleInfo ?: ""
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information1)
                                ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_333333))
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information1)
                                ?.setVisibility(View.VISIBLE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_status)
                                ?.setVisibility(View.VISIBLE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information2)
                                ?.setVisibility(View.GONE)

                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information_status)
                                ?.setVisibility(View.VISIBLE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information_status)?.text =
                                "更换车辆"
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information_status)
                                ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_666666))
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information_status)
                                ?.setVisibility(View.VISIBLE)
                            // 图片的宽高
                            val width: Int = Tools.dp2px(fragment.`_mActivity`, 7f)
                            val height: Int = Tools.dp2px(fragment.`_mActivity`, 12f)
                            val textView: TextView =
                                fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information_status)!!
                            setRightDrawable(
                                YdzxR.drawable.right_arrow_gray_icon2,
                                width,
                                height,
                                textView,
                                fragment.`_mActivity`
                            )
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information_detail)!!
                                .setVisibility(View.GONE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_cancel_update)!!
                                .setVisibility(View.GONE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information2)!!
                                .setVisibility(View.GONE)

                        } else {
                            fragment.updateVehicleMethod(bean)
                        }

                    }


                } else if (bean.driverTravelLicensBo == null) {
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information)?.text =
                        "车辆信息"
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information1)?.text =
                        "上传行驶证和车辆，校验车辆信息"
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information1)
                        ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_aaaaaa))
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information_status)?.text =
                        "去上传"
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information_status)
                        ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_FFA43C))
                    // 图片的宽高
                    val width: Int = Tools.dp2px(fragment.`_mActivity`, 7f)
                    val height: Int = Tools.dp2px(fragment.`_mActivity`, 12f)
                    val textView: TextView =
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information_status)!!
                    setRightDrawable(
                        YdzxR.drawable.right_arrow_gray_icon2,
                        width,
                        height,
                        textView,
                        fragment.`_mActivity`
                    )
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_status)!!
                        .setVisibility(View.GONE)
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information2)!!
                        .setVisibility(View.GONE)
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information_detail)!!
                        .setVisibility(View.GONE)
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_cancel_update)!!
                        .setVisibility(View.GONE)
                }

                if (bean.onlineLicenseBo != null) {
                    if (bean.onlineLicenseBo?.reviewStatus == -2) {
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license)?.text =
                            "网约车驾驶证"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license1)?.text =
                            "上传网约车行驶证，校验网约资格"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license1)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_aaaaaa))
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license_status)?.text =
                            "去上传"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license_status)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_FFA43C))
                        // 图片的宽高
                        val width: Int = Tools.dp2px(fragment.`_mActivity`, 7f)
                        val height: Int = Tools.dp2px(fragment.`_mActivity`, 12f)
                        val textView: TextView =
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license_status)!!
                        setRightDrawable(
                            YdzxR.drawable.right_arrow_gray_icon2,
                            width,
                            height,
                            textView,
                            fragment.`_mActivity`
                        )
                        // tv_ncf_nline_car_hailing_license_status is the status label of this row.
                        // The id is spelled exactly as in the layout.
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_nline_car_hailing_license_status)!!
                            .setVisibility(View.GONE)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_car_hailing_license_expire)
                            ?.setVisibility(View.GONE)
                    } else if (bean.onlineLicenseBo?.reviewStatus == -1) {
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license)?.text =
                            "网约车驾驶证"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license1)?.text =
                            "上传网约车行驶证，校验网约资格"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license1)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_aaaaaa))
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license_status)?.text =
                            "已上传"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license_status)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_333333))
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license_status)!!
                            .setCompoundDrawables(null, null, null, null)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_nline_car_hailing_license_status)!!
                            .setVisibility(View.GONE)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_car_hailing_license_expire)
                            ?.setVisibility(View.GONE)
                    } else if (bean.onlineLicenseBo?.reviewStatus == 0) {
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license)?.text =
                            "网约车驾驶证"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license1)?.text =
                            "编号: " + bean.onlineLicenseBo?.certificateNumber
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license1)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_333333))
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_nline_car_hailing_license_status)!!
                            .setVisibility(View.GONE)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license_status)?.text =
                            "审核中"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license_status)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_6EBD5E))
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license_status)!!
                            .setCompoundDrawables(null, null, null, null)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license_status)
                            ?.setVisibility(View.VISIBLE)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_car_hailing_license_expire)
                            ?.setVisibility(View.GONE)
                    } else if (bean.onlineLicenseBo?.reviewStatus == 2) {
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license)?.text =
                            "网约车驾驶证"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license1)?.text =
                            "编号: " + bean.onlineLicenseBo?.certificateNumber
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license1)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_333333))
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license_status)?.text =
                            "认证失败"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license_status)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_E40101))
                        // 图片的宽高
                        val width: Int = Tools.dp2px(fragment.`_mActivity`, 7f)
                        val height: Int = Tools.dp2px(fragment.`_mActivity`, 12f)
                        val textView: TextView =
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license_status)!!
                        setRightDrawable(
                            YdzxR.drawable.right_arrow_gray_icon2,
                            width,
                            height,
                            textView,
                            fragment.`_mActivity`
                        )
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license_status)
                            ?.setVisibility(View.VISIBLE)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_nline_car_hailing_license_status)!!
                            .setVisibility(View.GONE)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_car_hailing_license_expire)
                            ?.setVisibility(View.VISIBLE)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_car_hailing_license_expire)?.text =
                            bean.onlineLicenseBo?.reviewContent ?: ""
                    } else if (bean.onlineLicenseBo?.reviewStatus == 1) {
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license1)?.text =
                            "编号: " + bean.onlineLicenseBo?.certificateNumber
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license1)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_333333))
                        // onlineLicenseState follows the same 0 / -1 / other rule as the other
                        // certificates.
                        if (bean.onlineLicenseBo?.onlineLicenseState == 0) {
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_car_hailing_license_expire)
                                ?.setVisibility(View.VISIBLE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_car_hailing_license_expire)?.text =
                                "此证件即将过期"
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license_status)
                                ?.setVisibility(View.VISIBLE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license_status)?.text =
                                "立即更新"
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license_status)
                                ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_FFA43C))
                            // 图片的宽高
                            val width: Int = Tools.dp2px(fragment.`_mActivity`, 7f)
                            val height: Int = Tools.dp2px(fragment.`_mActivity`, 12f)
                            val textView: TextView =
                                fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license_status)!!
                            setRightDrawable(
                                YdzxR.drawable.right_arrow_gray_icon2,
                                width,
                                height,
                                textView,
                                fragment.`_mActivity`
                            )
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license_status)
                                ?.setVisibility(View.VISIBLE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_nline_car_hailing_license_status)
                                ?.setVisibility(View.GONE)
                        } else if (bean.onlineLicenseBo?.onlineLicenseState == -1) {
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_car_hailing_license_expire)
                                ?.setVisibility(View.VISIBLE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_car_hailing_license_expire)?.text =
                                "此证件已过期"
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license_status)
                                ?.setVisibility(View.VISIBLE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license_status)?.text =
                                "立即更新"
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license_status)
                                ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_FFA43C))
                            // 图片的宽高
                            val width: Int = Tools.dp2px(fragment.`_mActivity`, 7f)
                            val height: Int = Tools.dp2px(fragment.`_mActivity`, 12f)
                            val textView: TextView =
                                fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license_status)!!
                            setRightDrawable(
                                YdzxR.drawable.right_arrow_gray_icon2,
                                width,
                                height,
                                textView,
                                fragment.`_mActivity`
                            )
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license_status)
                                ?.setVisibility(View.VISIBLE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_nline_car_hailing_license_status)
                                ?.setVisibility(View.GONE)
                        } else {
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_car_hailing_license_expire)
                                ?.setVisibility(View.GONE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license_status)
                                ?.setVisibility(View.GONE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_nline_car_hailing_license_status)
                                ?.setVisibility(View.VISIBLE)
                        }
                    } else if (bean.onlineLicenseBo?.reviewStatus == 5) {
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_nline_car_hailing_license_status)
                            ?.setVisibility(View.GONE)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license1)?.text =
                            "编号: " + bean.onlineLicenseBo?.certificateNumber
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license1)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_333333))
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_car_hailing_license_expire)
                            ?.setVisibility(View.VISIBLE)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_car_hailing_license_expire)?.text =
                            "此证件已过期"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license_status)
                            ?.setVisibility(View.VISIBLE)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license_status)?.text =
                            "立即更新"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license_status)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_FFA43C))
                        // 图片的宽高
                        val width: Int = Tools.dp2px(fragment.`_mActivity`, 7f)
                        val height: Int = Tools.dp2px(fragment.`_mActivity`, 12f)
                        val textView: TextView =
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license_status)!!
                        setRightDrawable(
                            YdzxR.drawable.right_arrow_gray_icon2,
                            width,
                            height,
                            textView,
                            fragment.`_mActivity`
                        )
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license_status)
                            ?.setVisibility(View.VISIBLE)
                    }

                } else if (bean.onlineLicenseBo == null) {
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license)?.text =
                        "网约车驾驶证"
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license1)?.text =
                        "上传网约车行驶证，校验网约资格"
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license1)
                        ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_aaaaaa))
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license_status)?.text =
                        "去上传"
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license_status)
                        ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_FFA43C))
                    // 图片的宽高
                    val width: Int = Tools.dp2px(fragment.`_mActivity`, 7f)
                    val height: Int = Tools.dp2px(fragment.`_mActivity`, 12f)
                    val textView: TextView =
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license_status)!!
                    setRightDrawable(
                        YdzxR.drawable.right_arrow_gray_icon2,
                        width,
                        height,
                        textView,
                        fragment.`_mActivity`
                    )
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_nline_car_hailing_license_status)!!
                        .setVisibility(View.GONE)
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_car_hailing_license_expire)
                        ?.setVisibility(View.GONE)
                }

                if (bean.transpCertificateBo != null) {
                    if (bean.transpCertificateBo?.reviewStatus == -2) {
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate)?.text =
                            "网约车运输证"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate1)?.text =
                            "上传网约车运输证，校验网约资格"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate1)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_aaaaaa))
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_status)?.text =
                            "去上传"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_status)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_FFA43C))
                        // 图片的宽高
                        val width: Int = Tools.dp2px(fragment.`_mActivity`, 7f)
                        val height: Int = Tools.dp2px(fragment.`_mActivity`, 12f)
                        val textView: TextView =
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_status)!!
                        setRightDrawable(
                            YdzxR.drawable.right_arrow_gray_icon2,
                            width,
                            height,
                            textView,
                            fragment.`_mActivity`
                        )
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_status)!!
                            .setVisibility(View.GONE)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_expire)
                            ?.setVisibility(View.GONE)
                    } else if (bean.transpCertificateBo?.reviewStatus == -1) {
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate)?.text =
                            "网约车运输证"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate1)?.text =
                            "上传网约车运输证，校验网约资格"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate1)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_aaaaaa))
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_status)?.text =
                            "已上传"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_status)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_333333))
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_status)!!
                            .setCompoundDrawables(null, null, null, null)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_status)!!
                            .setVisibility(View.GONE)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_expire)
                            ?.setVisibility(View.GONE)
                    } else if (bean.transpCertificateBo?.reviewStatus == 0) {
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate)?.text =
                            "网约车运输证"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate1)?.text =
                            "有效期至 " + bean.transpCertificateBo?.transportationEndDate
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate1)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_333333))
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_status)!!
                            .setVisibility(View.GONE)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_status)?.text =
                            "审核中"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_status)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_6EBD5E))
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_status)!!
                            .setCompoundDrawables(null, null, null, null)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_status)
                            ?.setVisibility(View.VISIBLE)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_expire)
                            ?.setVisibility(View.GONE)
                    } else if (bean.transpCertificateBo?.reviewStatus == 2) {
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate)?.text =
                            "网约车运输证"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate1)?.text =
                            "有效期至 " + bean.transpCertificateBo?.transportationEndDate
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate1)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_333333))
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_status)?.text =
                            "认证失败"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_status)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_E40101))
                        // 图片的宽高
                        val width: Int = Tools.dp2px(fragment.`_mActivity`, 7f)
                        val height: Int = Tools.dp2px(fragment.`_mActivity`, 12f)
                        val textView: TextView =
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_status)!!
                        setRightDrawable(
                            YdzxR.drawable.right_arrow_gray_icon2,
                            width,
                            height,
                            textView,
                            fragment.`_mActivity`
                        )
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_status)
                            ?.setVisibility(View.VISIBLE)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_status)!!
                            .setVisibility(View.GONE)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_expire)
                            ?.setVisibility(View.GONE)
                    } else if (bean.transpCertificateBo?.reviewStatus == 1) {
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate1)?.text =
                            "有效期至 " + bean.transpCertificateBo?.transportationEndDate
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate1)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_333333))
                        // For transport state 0, tv_ncf_transport_status stays visible next to the
                        // update action and the about-to-expire notice. The other certificate rows
                        // hide their status label in this case.
                        if (bean.transpCertificateBo?.transportationCertificateState == 0) {
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_status)
                                ?.setVisibility(View.VISIBLE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_status)
                                ?.setVisibility(View.VISIBLE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_status)?.text =
                                "立即更新"
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_status)
                                ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_FFA43C))
                            // 图片的宽高
                            val width: Int = Tools.dp2px(fragment.`_mActivity`, 7f)
                            val height: Int = Tools.dp2px(fragment.`_mActivity`, 12f)
                            val textView: TextView =
                                fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_status)!!
                            setRightDrawable(
                                YdzxR.drawable.right_arrow_gray_icon2,
                                width,
                                height,
                                textView,
                                fragment.`_mActivity`
                            )
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_status)
                                ?.setVisibility(View.VISIBLE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_expire)
                                ?.setVisibility(View.VISIBLE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_expire)?.text =
                                "此证件即将过期"
                        } else if (bean.transpCertificateBo?.transportationCertificateState == -1) {
                            // Only the expired sub-state hides the transport status label
                            // explicitly.
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_status)
                                ?.setVisibility(View.GONE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_expire)
                                ?.setVisibility(View.VISIBLE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_expire)?.text =
                                "此证件已过期"
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_status)
                                ?.setVisibility(View.VISIBLE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_status)?.text =
                                "立即更新"
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_status)
                                ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_FFA43C))
                            // 图片的宽高
                            val width: Int = Tools.dp2px(fragment.`_mActivity`, 7f)
                            val height: Int = Tools.dp2px(fragment.`_mActivity`, 12f)
                            val textView: TextView =
                                fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_status)!!
                            setRightDrawable(
                                YdzxR.drawable.right_arrow_gray_icon2,
                                width,
                                height,
                                textView,
                                fragment.`_mActivity`
                            )
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_status)
                                ?.setVisibility(View.VISIBLE)
                        } else {
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_expire)
                                ?.setVisibility(View.GONE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_status)
                                ?.setVisibility(View.GONE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_status)
                                ?.setVisibility(View.VISIBLE)
                        }
                    } else if (bean.transpCertificateBo?.reviewStatus == 5) {
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_status)
                            ?.setVisibility(View.GONE)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate1)?.text =
                            "有效期至 " + bean.transpCertificateBo?.transportationEndDate
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate1)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_333333))
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_expire)
                            ?.setVisibility(View.VISIBLE)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_expire)?.text =
                            "此证件已过期"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_status)
                            ?.setVisibility(View.VISIBLE)
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_status)?.text =
                            "立即更新"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_status)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_FFA43C))
                        // 图片的宽高
                        val width: Int = Tools.dp2px(fragment.`_mActivity`, 7f)
                        val height: Int = Tools.dp2px(fragment.`_mActivity`, 12f)
                        val textView: TextView =
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_status)!!
                        setRightDrawable(
                            YdzxR.drawable.right_arrow_gray_icon2,
                            width,
                            height,
                            textView,
                            fragment.`_mActivity`
                        )
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_status)
                            ?.setVisibility(View.VISIBLE)
                    }
                } else if (bean.transpCertificateBo == null) {
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate)?.text =
                        "网约车运输证"
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate1)?.text =
                        "上传网约车运输证，校验网约资格"
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate1)
                        ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_aaaaaa))
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_status)?.text =
                        "去上传"
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_status)
                        ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_FFA43C))
                    // 图片的宽高
                    val width: Int = Tools.dp2px(fragment.`_mActivity`, 7f)
                    val height: Int = Tools.dp2px(fragment.`_mActivity`, 12f)
                    val textView: TextView =
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_status)!!
                    setRightDrawable(
                        YdzxR.drawable.right_arrow_gray_icon2,
                        width,
                        height,
                        textView,
                        fragment.`_mActivity`
                    )
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_status)!!
                        .setVisibility(View.GONE)
                    fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_expire)
                        ?.setVisibility(View.GONE)
                }
                // Resetting the LiveData to null re-notifies observers. That null reaches the
                // guard at the top and is skipped, so the same result is not rendered twice.
                viewModel.mCertificateInfoSuccess.value = null
            }
        }
    }
}
