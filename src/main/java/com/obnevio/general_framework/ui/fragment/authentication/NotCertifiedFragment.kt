/*
 * Renders the certification status of five certificates (ID card, driver's licence, vehicle,
 * ride-hailing licence and transport certificate) and lets the user open each one, resubmit for
 * review or withdraw a pending vehicle change. AuthenticationViewModel.getCertificateInfo is
 * called on start, on pull to refresh, when the fragment becomes visible again, after a submit or
 * withdraw, and when the success activity returns; each result reaches the mCertificateInfoSuccess
 * observer. That observer first labels the rows from the bean's flat review states and may move to
 * a certified or waiting screen. It then passes the same bean to the companion's
 * applyAuthenticationStatus, which redraws every row from the nested certificate objects and
 * stores ids and flags in fields that the click handlers from initData read later. Failures go
 * through companion helpers that send code 110004 to setLogin, show any other error as a toast,
 * and then reset the error LiveData.
 */
package com.obnevio.general_framework.ui.fragment.authentication

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.driver.R
import com.obnevio.general_framework.bean.AuthenticationStatusBean
import com.obnevio.general_framework.ui.activity.AuthSubmitSuccessActivity
import com.obnevio.general_framework.ui.activity.MainActivity
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.ui.fragment.user.CustomerServiceFragment
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.util.setRightDrawable
import com.obnevio.general_framework.viewmodel.AuthenticationViewModel
import com.obnevio.lib_base.base.BaseFragment
import com.obnevio.lib_base.network.ResponseThrowable
import com.xzy.ui.xtoast.XToast
import com.ydzx.driver.R as YdzxR
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

/**
 * BaseFragment is given the plain ViewDataBinding type, so no generated binding fields are used
 * and every view in this class is found with findViewById. Lookups made through view?. are skipped
 * when the view is null, while lookups ending in !! throw in that case.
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
     * Request code 1002 links the startActivityForResult call in startAuthSubmitSuccess to the
     * check in onActivityResult. Changing it in only one of those places would stop the reload
     * that follows a successful submit.
     */
    private var REQUEST_CODE =  1002

    /**
     * Read from the "is_auth" argument in initView. When it is true, the back button finishes the
     * whole hosting activity instead of popping this fragment. Pull to refresh and a returning
     * success activity then also call getHomeCertificate, and a true result from that call leads
     * to MainActivity.
     */
    private var isAuthCheck = false

    /**
     * These helpers receive the fragment as a parameter. Because the companion sits inside the
     * class, they can read and assign its private fields such as idCardId, licenceId and the two
     * recognition flags, which is how values stored during rendering reach the click handlers in
     * initData.
     */
    companion object {
        /**
         * The "is_auth" flag is the only argument. It is kept in the fragment's arguments Bundle,
         * which the framework restores when the fragment is recreated, and initView reads it back
         * with false as the fallback.
         */
        fun newInstance(isAuthCheck: Boolean = false): NotCertifiedFragment {
            val fragment = NotCertifiedFragment()
            val bundle = Bundle()
            bundle.putBoolean("is_auth",isAuthCheck)
            fragment.arguments = bundle
            return fragment
        }

        // 根据认证状态刷新身份证、驾驶证、车辆、网约车驾驶证和运输证的展示
        private fun applyAuthenticationStatus(
            fragment: NotCertifiedFragment,
            viewModel: AuthenticationViewModel,
            bean: AuthenticationStatusBean?
        ) {
            // A null bean does nothing here, not even the LiveData reset at the end. This matters
            // because that reset makes the observer run once more with null, and that second pass
            // must fall straight through this check.
            if (bean != null) {
                // 获取到值
                if (fragment.view?.findViewById<SwipeRefreshLayout>(R.id.srl_ncf_refresh) != null) {
                    if (fragment.view?.findViewById<SwipeRefreshLayout>(R.id.srl_ncf_refresh)?.isRefreshing == true) {
                        fragment.view?.findViewById<SwipeRefreshLayout>(R.id.srl_ncf_refresh)?.isRefreshing =
                            false
                    }
                }


                // This block is the only writer of idCardId from the nested object, of the face
                // and OCR flags, and of the submit button's enabled state. When
                // idcardCertificateBo is null, those fields keep the values the observer just
                // copied from the flat bean fields, and the button keeps whatever enabled state it
                // had before.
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

                    // The face prompt takes priority over the per-state rendering. With a state
                    // from -1 to 2 and a face status of -2 or 2, the row asks for face
                    // recognition, and the whole idCardReviewState chain below is skipped for this
                    // render.
                    if(fragment.isIdcardCertificateOcr && fragment.isFaceLiveness){
                        // 需要人脸识别
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information)?.text =
                            "人脸识别"
                        // In the face branch, the subtitle no longer shows the holder's name and
                        // number; it shows a fixed "uploaded" sentence in color_aaaaaa, like the
                        // other prompt-style subtitles.
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information1)?.text =
                            "已传本人身份证信息"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information1)?.setTextColor(
                            fragment.resources.getColor(YdzxR.color.color_aaaaaa)
                        )
                        // The status text "去人脸识别" with an arrow is what the user taps. The
                        // destination of that tap is decided in initData from the same two flags,
                        // so the text and the navigation match as long as both come from this
                        // render.
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)?.text =
                            "去人脸识别"
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_FFA43C))
                        // 图片的宽高
                        val width: Int = Tools.dp2px(fragment.`_mActivity`, 7f)
                        val height: Int = Tools.dp2px(fragment.`_mActivity`, 12f)
                        val textView: TextView =
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)!!
                        // Attaches right_arrow_gray_icon2 at 7 by 12 dp, passed through
                        // Tools.dp2px with the activity, to the right of the status text. Every
                        // arrow drawn in this method uses that same size and drawable.
                        setRightDrawable(
                            YdzxR.drawable.right_arrow_gray_icon2,
                            width,
                            height,
                            textView,
                            fragment.`_mActivity`
                        )
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_status)!!
                            .setVisibility(View.GONE)
                        // The expiry line is hidden in the face branch even if an earlier render
                        // left a rejection reason or expiry text in it.
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_expire)
                            ?.setVisibility(View.GONE)
                    }else{
                        // Values of idCardReviewState other than -2, -1, 0, 1, 2 and 5, including
                        // null, match no branch of this chain and leave the ID-card row exactly as
                        // the previous render drew it.
                        if (bean.idcardCertificateBo?.idCardReviewState == -2) {
                            // The flag is reset so that the ID-card form opened from initData
                            // receives false. State -2 also makes isIdcardCertificateOcr false, so
                            // face recognition cannot be chosen for this state.
                            fragment.isFaceLiveness=false
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information)?.text =
                                "身份证信息"
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information1)?.text =
                                "实名制，请上传本人身份证信息"
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information1)?.setTextColor(
                                fragment.resources.getColor(YdzxR.color.color_aaaaaa)
                            )
                            // The call to action "去上传" with an arrow. This branch and the
                            // no-object branch further down produce the same texts, colours and
                            // visibilities.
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
                            // Reaching this branch with state -1 already means isFaceLiveness was
                            // false. State -1 makes isIdcardCertificateOcr true, so a true face
                            // flag would have sent rendering into the face branch above; the
                            // assignment therefore keeps the field at false.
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
                            // The "已上传" text has no arrow. Clearing all compound drawables removes
                            // an arrow that an earlier render may have set, because the same
                            // TextView instance is reused on every refresh.
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)!!
                                .setCompoundDrawables(null, null, null, null)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_status)!!
                                .setVisibility(View.GONE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_expire)
                                ?.setVisibility(View.GONE)
                        } else if (bean.idcardCertificateBo?.idCardReviewState == 0) {
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information)?.text =
                                "身份证信息"
                            // The subtitle is the holder's name, a space and the ID number.
                            // Kotlin's nullable string concatenation turns a null name or number
                            // into the text "null" instead of failing.
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information1)?.text =
                                bean.idcardCertificateBo?.idCardName + " " + bean.idcardCertificateBo?.idCardNum
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information1)?.setTextColor(
                                fragment.resources.getColor(YdzxR.color.color_333333)
                            )
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_status)!!
                                .setVisibility(View.GONE)
                            // "审核中" is styled with color_6EBD5E and no arrow. The status view is
                            // explicitly made visible because the state-1 fallback may have hidden
                            // it in an earlier render.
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
                            // A rejected ID card keeps the name and number subtitle, shows "认证失败"
                            // in color_E40101 with an arrow, and puts the server's reviewContent
                            // into the expiry line, using an empty string when it is null.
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
                            // State 1 does not rewrite the header label. After setting the name
                            // and number subtitle, the rest of the row depends on idCardState: 0
                            // offers an update with reviewContent, -1 offers an update with a
                            // fixed expired text, and any other value shows only the
                            // tv_ncf_id_card_status marker.
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information1)?.text =
                                bean.idcardCertificateBo?.idCardName + " " + bean.idcardCertificateBo?.idCardNum
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information1)?.setTextColor(
                                fragment.resources.getColor(YdzxR.color.color_333333)
                            )
                            // idCardState 0 puts reviewContent (empty when null) into the expiry
                            // line and turns the status text into the update link "立即更新" with an
                            // arrow.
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
                                // The tv_ncf_id_card_status marker stays hidden while an update is
                                // offered. Within this method it becomes visible only in the
                                // fallback for other idCardState values.
                                fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_status)
                                    ?.setVisibility(View.GONE)
                            } else if (bean.idcardCertificateBo?.idCardState == -1) {
                                // idCardState -1 shows the fixed text "此证件已过期" instead of the
                                // server's reviewContent; otherwise it is laid out like
                                // idCardState 0.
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
                                // Any other idCardState, null included, hides both the expiry line
                                // and the status text and shows only the marker view. No arrow or
                                // label is changed in this case.
                                fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_expire)
                                    ?.setVisibility(View.GONE)
                                fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)
                                    ?.setVisibility(View.GONE)
                                fragment.view?.findViewById<TextView>(R.id.tv_ncf_id_card_status)
                                    ?.setVisibility(View.VISIBLE)
                            }
                        } else if (bean.idcardCertificateBo?.idCardReviewState == 5) {
                            // State 5 draws the same expired layout as idCardState -1 under state
                            // 1: expired text, the update link and an arrow. It does this without
                            // consulting idCardState and hides the marker first.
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
                    // With no ID-card object, the row shows the same upload prompt as state -2.
                    // Unlike that branch, it leaves idCardId, both flags and the submit button as
                    // the observer or an earlier render left them.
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

                // From here the driver-licence row is drawn; licenceId receives this object's
                // reviewState, and the row click in initData passes that value on.
                if (bean.licenseCertificateBo != null) {
                    // 驾驶证审核状态
                    fragment.licenceId = bean.licenseCertificateBo?.reviewState
                    // States -2 and -1 both show the prompt subtitle in color_aaaaaa. -2 adds the
                    // "去上传" link with an arrow, while -1 shows a plain "已上传" with the arrow
                    // cleared.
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
                        // tv_ncf_driver_license_status, the row's extra marker, is hidden in every
                        // branch except the licenceState fallback under state 1.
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
                        // State -1 means there is nothing to tap toward. The status reads "已上传" in
                        // color_333333, and any arrow from an earlier render is removed.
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
                        // From state 0 on, the subtitle is "有效期至 " followed by
                        // driverLicenseEndDate. A null date is printed as "null" by the string
                        // concatenation.
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information1)?.text =
                            "有效期至 " + bean.licenseCertificateBo?.driverLicenseEndDate
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information1)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_333333))
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_status)!!
                            .setVisibility(View.GONE)
                        // While the licence is under review, the status text is visible with no
                        // arrow, and the expiry line is hidden so that a rejection reason from an
                        // earlier render disappears.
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
                        // A rejected licence keeps the validity subtitle, shows "认证失败" in
                        // color_E40101 with an arrow, and puts reviewContent (empty when null)
                        // into the expiry line underneath.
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
                        // Under state 1, only the validity subtitle and the licenceState-specific
                        // views are updated; the header label keeps whatever text it already had.
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information1)?.text =
                            "有效期至 " + bean.licenseCertificateBo?.driverLicenseEndDate
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information1)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_333333))
                        // licenceState 0 is the only case in this method with a fallback message:
                        // a null or empty reviewContent becomes "此证即将过期，超时将无法出车", and otherwise
                        // the server text is shown unchanged. The update link with an arrow is
                        // shown next to it.
                        if (bean.licenseCertificateBo?.licenceState == 0) {
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_expire)
                                ?.setVisibility(View.VISIBLE)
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
                            // licenceState -1 replaces the text with the fixed "此证件已过期" and offers
                            // the same update link. The marker view stays hidden.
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
                            // Any other licenceState, null included, removes the expiry line and
                            // the status text and shows only tv_ncf_driver_license_status.
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_expire)
                                ?.setVisibility(View.GONE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_information_status)
                                ?.setVisibility(View.GONE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_driver_license_status)
                                ?.setVisibility(View.VISIBLE)
                        }
                    } else if (bean.licenseCertificateBo?.reviewState == 5) {
                        // Licence state 5 is drawn as expired regardless of licenceState: validity
                        // subtitle, "此证件已过期" in the expiry line, and the update link with an
                        // arrow.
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
                    // Without a licence object, the row shows the same upload prompt as state -2.
                    // licenceId then keeps the bean.licenceId that the observer copied.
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

                // The vehicle row also controls a second info line, a detail label and the
                // tv_ncf_cancel_update view. For states -1, 0, 2 and 1, a non-empty
                // beforeVehicleInfo hands the whole row to updateVehicleMethod. A reviewStatus
                // outside -2, -1, 0, 2 and 1 matches no branch and leaves the row as it was.
                if (bean.driverTravelLicensBo != null) {
                    // Besides the upload prompt, -2 hides the second line, the detail label and
                    // the withdraw view, because a render through updateVehicleMethod may have
                    // left them visible.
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
                        // A null or "" beforeVehicleInfo counts as no pending change. Any other
                        // value sends this state, and likewise states 0, 2 and 1, to
                        // updateVehicleMethod, which draws the same pending-change layout
                        // whichever of the four states matched.
                        if (bean.driverTravelLicensBo?.beforeVehicleInfo == null || bean.driverTravelLicensBo?.beforeVehicleInfo == "") {
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information)?.text =
                                "车辆信息"
                            // With no pending change, state -1 shows vehicleInfo (empty when null)
                            // in color_aaaaaa with a plain "已上传" status and no arrow.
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
                            // In review, the subtitle is vehicleInfo in color_333333, and the
                            // status is "审核中" with no arrow. The extra lines and the withdraw view
                            // are hidden.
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
                        // A rejected vehicle with no pending change puts reviewContent into the
                        // second info line tv_ncf_vehicle_information2, while the withdraw view
                        // stays hidden.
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
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information2)
                                ?.setVisibility(View.VISIBLE)
                            // The Elvis operator replaces a null reviewContent with an empty
                            // string, so the visible second line is blank rather than reading
                            // "null".
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information2)?.text =
                                bean.driverTravelLicensBo?.reviewContent ?: ""
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_cancel_update)
                                ?.setVisibility(View.GONE)
                        } else {
                            fragment.updateVehicleMethod(bean)
                        }

                    } else if (bean.driverTravelLicensBo?.reviewStatus == 1) {
                        // An approved vehicle with no pending change shows vehicleInfo, turns the
                        // status text into "更换车辆" in color_666666 with an arrow, and keeps the
                        // detail label, withdraw view and second line hidden.
                        if (bean.driverTravelLicensBo?.beforeVehicleInfo == null || bean.driverTravelLicensBo?.beforeVehicleInfo == "") {
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information1)?.text =
                                bean.driverTravelLicensBo?.vehicleInfo ?: ""
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information1)
                                ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_333333))
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_vehicle_information1)
                                ?.setVisibility(View.VISIBLE)
                            // tv_ncf_vehicle_status is made visible only here. Every other vehicle
                            // branch and updateVehicleMethod hide it.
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
                    // Without a vehicle object, the row shows the upload prompt with an arrow and
                    // hides the marker, second line, detail label and withdraw view.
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

                // The ride-hailing licence row follows the same -2, -1, 0, 2, 1 and 5 scheme as
                // the licence row. Its extra marker view has the id
                // tv_ncf_nline_car_hailing_license_status, and its expiry line is
                // tv_ncf_car_hailing_license_expire.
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
                        // The marker is hidden here and in every branch except the
                        // onlineLicenseState fallback under state 1.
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
                        // From state 0 on, the subtitle switches from the upload prompt to "编号: "
                        // followed by certificateNumber; states 2, 1 and 5 set the same text.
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
                        // A rejected ride-hailing licence shows reviewContent, or an empty string
                        // when it is null, in its expiry line below the "认证失败" link.
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_car_hailing_license_expire)?.text =
                            bean.onlineLicenseBo?.reviewContent ?: ""
                    } else if (bean.onlineLicenseBo?.reviewStatus == 1) {
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license1)?.text =
                            "编号: " + bean.onlineLicenseBo?.certificateNumber
                        fragment.view?.findViewById<TextView>(R.id.tv_ncf_online_car_hailing_license1)
                            ?.setTextColor(fragment.resources.getColor(YdzxR.color.color_333333))
                        // onlineLicenseState 0 uses the fixed text "此证件即将过期" rather than the
                        // server's reviewContent. -1 uses "此证件已过期", and both offer the update link
                        // with an arrow.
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
                            // Any other onlineLicenseState, null included, shows only the marker
                            // and hides the expiry line and the status text.
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_nline_car_hailing_license_status)
                                ?.setVisibility(View.VISIBLE)
                        }
                    } else if (bean.onlineLicenseBo?.reviewStatus == 5) {
                        // State 5 hides the marker and draws the expired layout directly, the same
                        // as onlineLicenseState -1 under state 1.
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
                    // Without a ride-hailing licence object, the row gets the upload prompt with
                    // an arrow, and both the marker and the expiry line are hidden.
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

                // The transport row uses "有效期至 " plus transportationEndDate as its subtitle from
                // state 0 on. Its marker view is tv_ncf_transport_status, which in this row can
                // also be visible together with the update link.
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
                        // In state 2, this row shows "认证失败" with an arrow but hides its expiry
                        // line, so reviewContent is not displayed for the transport certificate.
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
                        // transportationCertificateState 0 keeps tv_ncf_transport_status visible
                        // alongside the update link, the arrow and the fixed "此证件即将过期" text.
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
                            // State -1 hides the marker that state 0 shows, then draws the expired
                            // text and the update link.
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
                            // Any other transportationCertificateState, null included, shows only
                            // the marker and hides the expiry line and the status text.
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_expire)
                                ?.setVisibility(View.GONE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_certificate_status)
                                ?.setVisibility(View.GONE)
                            fragment.view?.findViewById<TextView>(R.id.tv_ncf_transport_status)
                                ?.setVisibility(View.VISIBLE)
                        }
                    } else if (bean.transpCertificateBo?.reviewStatus == 5) {
                        // State 5 hides the marker and draws the expired layout with the update
                        // link, without looking at transportationCertificateState.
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
                    // Without a transport object, the row shows the upload prompt with an arrow
                    // and hides the marker and the expiry line.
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
                // This runs while the observer is still being dispatched, so LiveData delivers the
                // null to it once more. That pass only stops the spinner, and an observer that
                // subscribes later gets null instead of this already-rendered result.
                viewModel.mCertificateInfoSuccess.value = null
            }
        }

        /**
         * Error code 110004 goes to setLogin with the server message, but only when findFragment
         * finds no LoginFragment, so repeated errors do not stack a second one. Every other code
         * shows errorMsg as a custom toast. A null error, such as the one produced by the reset
         * below, is ignored.
         */
        private fun handleSubmitLicenseError(
            fragment: NotCertifiedFragment,
            viewModel: AuthenticationViewModel,
            it: ResponseThrowable?
        ) {
            it?.let { throwable ->
                when (throwable.errorCode) {
                    110004 -> {
                        // 确保只创建一次登录对话框
                        if (fragment.findFragment(LoginFragment::class.java) == null) {
                            setLogin(
                                throwable.errorMsg,
                                fragment._mActivity,
                                fragment
                            )
                        }
                    }
                    else -> {
                        XToast.showCustomToast(
                            fragment._mActivity,
                            throwable.errorMsg
                        )
                    }
                }
                // Resetting after handling keeps the same error from being shown again to an
                // observer that attaches later. The null dispatch this causes is absorbed by the
                // let above.
                viewModel.mSubmitLicenseReviewError.value = null
            }
        }

        private fun showErrorToast(
            fragment: NotCertifiedFragment,
            it: ResponseThrowable
        ) {
            XToast.showToast(
                fragment._mActivity,
                it.errorMsg
            )
        }

        /**
         * Only the exact string "success" opens AuthSubmitSuccessActivity, and only while the
         * fragment is attached to an activity. The launch uses REQUEST_CODE so that
         * onActivityResult can reload when that activity finishes with RESULT_OK.
         */
        private fun startAuthSubmitSuccess(
            fragment: NotCertifiedFragment,
            builder: String?
        ) {
            if (builder != null && builder == "success") {
                if (fragment.activity != null) {
                    fragment.startActivityForResult(
                        Intent(
                            fragment.activity,
                            AuthSubmitSuccessActivity::class.java
                        ), fragment.REQUEST_CODE
                    )
                }
            }
        }

        /**
         * A true result from getHomeCertificate leaves this screen for MainActivity; false does
         * nothing.
         */
        private fun handleJumpToMain(fragment: NotCertifiedFragment, builder: Boolean?) {
            if (builder!!) {
                fragment.jumpToMainMethod()
            }
        }

        /**
         * Uses the same routing as the submit error helper for withdrawVehicleUpdate failures,
         * then clears mWithdrawVehicleUpdateError.
         */
        private fun handleWithdrawError(
            fragment: NotCertifiedFragment,
            viewModel: AuthenticationViewModel,
            it: ResponseThrowable?
        ) {
            it?.let { throwable ->
                when (throwable.errorCode) {
                    110004 -> {
                        // 确保只创建一次登录对话框
                        if (fragment.findFragment(LoginFragment::class.java) == null) {
                            setLogin(
                                throwable.errorMsg,
                                fragment._mActivity,
                                fragment
                            )
                        }
                    }
                    else -> {
                        XToast.showCustomToast(
                            fragment._mActivity,
                            throwable.errorMsg
                        )
                    }
                }
                viewModel.mWithdrawVehicleUpdateError.value = null
            }
        }

        private fun handleWithdrawSuccess(
            fragment: NotCertifiedFragment,
            viewModel: AuthenticationViewModel,
            it: String?
        ) {
            it?.let { isSuccess ->
                if (isSuccess == "success") {
                    fragment.mViewModel.getCertificateInfo()
                    XToast.showCustomToast(fragment._mActivity, "撤销成功")
                    viewModel.mWithdrawVehicleUpdateSuccess.value = null
                }
            }
        }

        /**
         * Reached through showErrorView for both certificate-info and home-certificate failures.
         * It first stops the spinner if the layout has one and it is spinning, so a failed pull to
         * refresh does not leave it running, then routes the error code.
         */
        private fun handleThirdPartyError(
            fragment: NotCertifiedFragment,
            viewModel: AuthenticationViewModel,
            it: ResponseThrowable?
        ) {
            it?.let { throwable ->
                if (fragment.view?.findViewById<SwipeRefreshLayout>(com.obnevio.driver.R.id.srl_ncf_refresh) != null) {
                    if (fragment.view?.findViewById<SwipeRefreshLayout>(com.obnevio.driver.R.id.srl_ncf_refresh)!!
                            .isRefreshing
                    ) {
                        fragment.view?.findViewById<SwipeRefreshLayout>(com.obnevio.driver.R.id.srl_ncf_refresh)!!
                            .isRefreshing = false
                    }
                }
                // Code 110004 is handled the same way in all three error helpers of this
                // companion, so a change to that handling has to be made in each of them.
                when (throwable.errorCode) {
                    110004 -> {
                        // 确保只创建一次登录对话框
                        if (fragment.findFragment(LoginFragment::class.java) == null) {
                            setLogin(
                                throwable.errorMsg,
                                fragment._mActivity,
                                fragment
                            )
                        }
                    }
                    else -> {
                        XToast.showCustomToast(
                            fragment._mActivity,
                            throwable.errorMsg
                        )
                    }
                }
                viewModel.mThirdPartyError.value = null
            }
        }
    }

    /**
     * The layout comes from the com.ydzx.driver resources, while the views are looked up through
     * com.obnevio.driver.R ids. The findViewById calls find views only where those ids resolve to
     * the same values.
     */
    override fun getLayoutResId(): Int = com.ydzx.driver.R.layout.fragment_not_certified

    /**
     * Runs the base setup first, then styles this screen's bars with ImmersionBar: bg_layout as
     * the status bar colour, white as the bar colour, dark navigation icons with 0.2f passed as
     * the alpha argument, and dark status-bar text.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarColor(com.ydzx.driver.R.color.bg_layout) //在此处设置状态栏
            .barColor(R.color.white)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true) //可以单独设置状态栏，不包含底部导航栏，(默认也是这个，不单独设置导航栏的情况下)
            .fitsSystemWindows(true) //使用该属性,必须指定状态栏颜色
            .init()
    }

    /**
     * requireView() below throws unless the fragment's view already exists when initView runs.
     * This method starts the first certificate fetch and configures the pull-to-refresh behaviour.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to false when the fragment was created without arguments or without the
        // "is_auth" key.
        isAuthCheck = arguments?.getBoolean("is_auth") ?: false
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title)?.text = "认证信息"
        mViewModel.getCertificateInfo()
        requireView().findViewById<SwipeRefreshLayout>(com.obnevio.driver.R.id.srl_ncf_refresh).setColorSchemeResources(com.ydzx.driver.R.color.color_F6A532, com.ydzx.driver.R.color.color_FFA43C)
        // Makes the spinner scale in while travelling from 70 to 180. These offsets are raw
        // pixels, not dp, so the distance looks different on screens of different density.
        requireView().findViewById<SwipeRefreshLayout>(com.obnevio.driver.R.id.srl_ncf_refresh).setProgressViewOffset(true,70, 180)
        // Shows the spinner for the fetch started above. SwipeRefreshLayout does not call its
        // refresh listener for a programmatic setRefreshing(true), so this does not start a second
        // fetch. The success or error observer turns it off.
        requireView().findViewById<SwipeRefreshLayout>(com.obnevio.driver.R.id.srl_ncf_refresh).setRefreshing(true)
        // A pull always reloads the certificate info. In the is_auth flow it also requests the
        // home certificate, so a pull can end the screen through handleJumpToMain when that call
        // returns true.
        requireView().findViewById<SwipeRefreshLayout>(com.obnevio.driver.R.id.srl_ncf_refresh).setOnRefreshListener {
            if (isAuthCheck){
                mViewModel.getHomeCertificate()
            }
            mViewModel.getCertificateInfo()
        }
    }

    /**
     * Reloads the certificate info each time this fragment becomes visible again after being
     * hidden, so changes made while it was hidden are shown. Hiding the fragment triggers nothing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            mViewModel.getCertificateInfo()
        }
    }

    /**
     * Each click stream keeps only the first click in any one-second window (throttleFirst), so a
     * double tap opens one screen or sends one request.
     */
    override fun initData() {
        //返回
        view?.findViewById<LinearLayout>(com.obnevio.driver.R.id.ll_common_back)?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            // With is_auth set, back finishes the whole hosting activity; otherwise it pops this
            // fragment off the fragment stack.
            if (isAuthCheck) {
                _mActivity.finish()
            } else {
                pop()
            }
        }
        view?.findViewById<ConstraintLayout>(com.obnevio.driver.R.id.cl_ncf_driver_license_information)?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            // licenceId holds whatever the last render stored: the licence reviewState from
            // applyAuthenticationStatus, bean.licenceId when no licence object came back, or null
            // before any result has been observed.
            start(DriverLicenseInformationFragment.newInstance(licenceId))
        }
        view?.findViewById<ConstraintLayout>(com.obnevio.driver.R.id.cl_ncf_id_card_information)?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            // Face recognition opens only when the last render set both flags. Otherwise the
            // ID-card form receives idCardId and both flags; for example, state -1 with face
            // status 0 passes (idCardId, false, true).
            if (isIdcardCertificateOcr && isFaceLiveness){
                start(FaceRecognitionFragment())
            }else{
                start(IdCardInformationFragment.newInstance(idCardId,isFaceLiveness,isIdcardCertificateOcr))
            }
        }
        view?.findViewById<ConstraintLayout>(com.obnevio.driver.R.id.cl_ncf_vehicle_information)?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            // Tapping the row opens VehicleInformationFragment with 1, while tapping the row's
            // status text (wired further down) opens it with 2.
            start(VehicleInformationFragment.newInstance(1))
        }
        view?.findViewById<ConstraintLayout>(com.obnevio.driver.R.id.cl_ncf_online_car_hailing_license)?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            // The ride-hailing licence and transport screens are opened without arguments, so
            // nothing stored by the last render is passed to them.
            start(OnlinecCarHailingLicenseFragment())
        }
        view?.findViewById<ConstraintLayout>(com.obnevio.driver.R.id.cl_ncf_transport_certificate)?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            start(TransportCertificateFragment())
        }
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_cancel_update)?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            // Withdraws a pending vehicle change. tv_ncf_cancel_update is made visible only by
            // updateVehicleMethod; success shows a toast and reloads, and failure goes to
            // handleWithdrawError.
            mViewModel.withdrawVehicleUpdate()
        }
        //提交
        view?.findViewById<Button>(com.obnevio.driver.R.id.btn_ncf_submit)?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            // Resubmits for review. Success shows a toast, reloads and may open
            // AuthSubmitSuccessActivity, while failure goes to handleSubmitLicenseError. Whether
            // the button can be tapped at all depends on the enabled state set by the last render.
            mViewModel.submitLicenseReview()
        }
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_vehicle_information_status)?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            start(VehicleInformationFragment.newInstance(2))
        }

        /** 服务协议 */
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tj_lf_terms_of_service)?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            start(CustomerServiceFragment.newInstance("user_share"))
        }
    }

    /**
     * Every observer here is bound to this fragment's lifecycle, so values are delivered only
     * while it is at least started. The requireView() calls inside them therefore assume the view
     * exists whenever the fragment is started.
     */
    override fun startObserve() {
        super.startObserve()
        // This observer is tied to the fragment's lifecycle rather than the activity's. The
        // refresh spinner is cleared before the null check, so an empty result still stops it.
        mViewModel.mCertificateInfoSuccess.observe(this) { bean ->
            // 确保刷新状态被重置
            requireView().findViewById<SwipeRefreshLayout>(com.obnevio.driver.R.id.srl_ncf_refresh).isRefreshing = false
            bean?.let {
                // idCardId, licenceId and both flags are first taken from the bean's flat fields.
                // applyAuthenticationStatus, called after this block, overwrites them whenever the
                // matching nested object is present.
                idCardId = bean.id
                licenceId = bean.licenceId
                isIdcardCertificateOcr = it.isIdcardCertificateOcr
                isFaceLiveness = it.isFaceLiveness

                // These labels come from the flat states through showAuthStatusDesc; for example,
                // licenceReviewState 5 gives "审核中". Branches of applyAuthenticationStatus that set
                // the same status text replace them moments later, so only cases those branches
                // leave untouched keep this text.
                requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_driver_license_information_status)?.text = showAuthStatusDesc(it.licenceReviewState).text


                if (!it.isIdcardCertificateOcr) {
                    requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_id_card_information_status)?.text = showAuthStatusDesc(it.idcardReviewState).text
                } else if (!it.isFaceLiveness) {
                    requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_id_card_information_status)?.text = showAuthStatusDesc(it.idcardReviewState).text
                }else{
                    requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_id_card_information_status)?.text = showAuthStatusDesc(it.idcardReviewState).text
                }

                // The vehicle label uses cityServiceReviewState unless that is 4 and
                // onlineAuthClassifiedState is 2, in which case onlineAuthReviewState is shown.
                // For example, city 4 with classification 1 still shows "审核未通过", while city 4 with
                // classification 3 sets no text.
                if (it.cityServiceReviewState != 4 || it.onlineAuthClassifiedState == 1) {
                    requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_vehicle_information_status)?.text = showAuthStatusDesc(it.cityServiceReviewState).text
                } else if (it.cityServiceReviewState == 4 && it.onlineAuthClassifiedState == 2) {
                    requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_vehicle_information_status)?.text = showAuthStatusDesc(it.onlineAuthReviewState).text
                }

                // This writes to kn_ncf_online_car_hailing_license_status, a different id from the
                // tv_ncf_online_car_hailing_license_status view that applyAuthenticationStatus
                // styles.
                requireView().findViewById<TextView>(com.obnevio.driver.R.id.kn_ncf_online_car_hailing_license_status)?.text = showAuthStatusDesc(it.networkReviewState).text

                requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_transport_certificate_status)?.text = showAuthStatusDesc(it.qualifReviewState).text



                // count4 and isAllDraft4 look at only four states (ID card, city service, network
                // and licence); qualifReviewState is left out here, unlike the five-state counts
                // in the second case.
                val count4 = arrayOf(it.idcardReviewState, it.cityServiceReviewState, it.networkReviewState, it.licenceReviewState).count { i -> i == 4 }
                val isAllDraft4 = listOf(it.idcardReviewState, it.cityServiceReviewState, it.networkReviewState, it.licenceReviewState).all { it == 4 }

                idCardReviewState = it.idcardReviewState

                // All of the ID card, network, qualification and licence states at 2 opens
                // CertifiedFragment. cityServiceReviewState is not checked, so 2/1/2/2/2 (ID card,
                // city, network, qualification, licence) still navigates, and the row rendering
                // below still runs on this fragment's views.
                if (it.idcardReviewState == 2 && it.networkReviewState == 2 && it.qualifReviewState == 2 && it.licenceReviewState == 2) {
                    start(CertifiedFragment())
                } else if (it.idcardReviewState >= 3 && it.cityServiceReviewState >= 3 && it.networkReviewState >= 3 && it.qualifReviewState >= 3 && it.licenceReviewState != 5) { // 已过户
                    // The second case needs the ID card, city, network and qualification states
                    // all at 3 or more, with the licence at any value except 5, even one below 3.
                    // For example, 3/4/3/3/3 gives count 4, count5 0 and isAllDraft3 false, so the
                    // transfer-failed branch runs.
                    val count = arrayOf(it.idcardReviewState, it.cityServiceReviewState, it.networkReviewState, it.qualifReviewState, it.licenceReviewState).count { i -> i == 3 }

                    val isAllDraft3 = listOf(it.idcardReviewState, it.cityServiceReviewState, it.networkReviewState, it.qualifReviewState, it.licenceReviewState).all { it == 3 }
                    val count5 = arrayOf(it.idcardReviewState, it.cityServiceReviewState, it.networkReviewState, it.qualifReviewState, it.licenceReviewState).count { i -> i == 5 }

                    // All five states at 3 opens WaitingForOnlineReviewFragment and posts
                    // EVENT_ONE_LEVEL_CERTIFIED on the default EventBus.
                    if (isAllDraft3){
                        start(WaitingForOnlineReviewFragment())
                        EventBus.getDefault().post(EVENT_ONE_LEVEL_CERTIFIED)
                    }else if (count + count5 ==  arrayOf(it.idcardReviewState, it.cityServiceReviewState, it.networkReviewState, it.qualifReviewState, it.licenceReviewState).size){
                        // A mix of only 3s and 5s leads to the same waiting screen and event. For
                        // example, 5/3/3/3/3 gives count 4 + count5 1 = 5, which equals the array
                        // size.
                        start(WaitingForOnlineReviewFragment())
                        EventBus.getDefault().post(EVENT_ONE_LEVEL_CERTIFIED)
                    }else{
                        // A 4, or any value other than 3 or 5, among the five states lands here: a
                        // toast appears, the ll_ncf_cancel_update container is shown and the
                        // submit button is hidden. Nothing in this class sets either view back, so
                        // both stay that way for the life of the view.
                        ToastUtils.showShort("您的车辆过户审核未通过，请点击车辆信息申请修改")
                        requireView().findViewById<LinearLayout>(com.obnevio.driver.R.id.ll_ncf_cancel_update)?.visibility = View.VISIBLE
                        requireView().findViewById<Button>(com.obnevio.driver.R.id.btn_ncf_submit)?.visibility = View.GONE
                    }
                } else if (!isAllDraft4 && count4 < arrayOf(it.idcardReviewState, it.cityServiceReviewState, it.networkReviewState, it.licenceReviewState).size && arrayOf(it.idcardReviewState, it.cityServiceReviewState, it.networkReviewState, it.licenceReviewState).count { i -> i >= 3 } == 4) {
                    // Reached when the second case fails, for example because the qualification
                    // state is below 3 or the licence state is 5. Example: 4/4/4/1/5 (ID card,
                    // city, network, qualification, licence) has all four counted states at 3 or
                    // more and not all 4, so it opens the waiting screen; 4/4/4/1/4 does not.
                    start(WaitingForOnlineReviewFragment())
                    EventBus.getDefault().post(EVENT_ONE_LEVEL_CERTIFIED)
                }
            }
            // The rows themselves are rendered from the certificate objects of the same result.
            applyAuthenticationStatus(this, mViewModel, bean)
        }

        // The spinner is also reset on error, because the success observer does not run on
        // failure. The error handlers of the companion show the message (once).
        mViewModel.mCertificateInfoError.observe(this) {
            showErrorView(it)
            // 确保刷新状态被重置
            requireView().findViewById<SwipeRefreshLayout>(com.obnevio.driver.R.id.srl_ncf_refresh).isRefreshing = false
        }

        // The value is not inspected, so any dispatch, null included, shows "已拒绝过户审核状态" and
        // reloads the certificate info.
        mViewModel.mWithdrawVehicleUpdateSuccess.observe(this){
            ToastUtils.showShort("已拒绝过户审核状态")
            mViewModel.getCertificateInfo()
        }

        mViewModel.mWithdrawVehicleUpdateError.observe(this) {
            handleWithdrawError(this, mViewModel, it)
        }

        // The toast and reload happen for every value; only the exact value "success" also opens
        // AuthSubmitSuccessActivity.
        mViewModel.mSubmitLicenseReviewSuccess.observe(this){
            ToastUtils.showShort("重新提交审核成功")
            mViewModel.getCertificateInfo()
            startAuthSubmitSuccess(this, it)
        }

        mViewModel.mSubmitLicenseReviewError.observe(this){
            handleSubmitLicenseError(this, mViewModel, it)
        }

        // The home certificate is requested only in the is_auth flow, by pull to refresh or a
        // returning success activity. A true result leads through handleJumpToMain to MainActivity
        // and finishes this activity.
        mViewModel.mHomeCertificateSuccess.observe(this) {
            handleJumpToMain(this, it)
        }

        // Home-certificate failures take the same error path as certificate-info failures,
        // including stopping the spinner.
        mViewModel.mHomeCertificateError.observe(this) {
            showErrorView(it)
        }

    }

    /**
     * The status label of one of the result's flat review states (2 certified, 3 waiting for
     * review, 4 not passed, 5 in review), before the rows are rendered from the certificates.
     */
    private fun showAuthStatusDesc(state: Int) = object {
        // Any state outside 2 to 5, including 0, 1 and negative values, falls back to "去上传". The
        // anonymous object only wraps the string, so callers read .text.
        val text = when (state) { 2 -> "已认证"; 3 -> "待审核"; 4 -> "审核未通过"; 5 -> "审核中"; else -> "去上传" }
    }

    /** The shared error handling: stops the spinner, then the login dialog (110004) or a toast. */
    private fun showErrorView(it: ResponseThrowable?) = handleThirdPartyError(this, mViewModel, it)

    /**
     * Draws the pending vehicle-change layout: the current vehicle on the first line, the updated
     * vehicle on the second line, the detail label and the withdraw view. The status text is given
     * "审核中", a colour and no arrow, but is then hidden.
     */
    private fun updateVehicleMethod(certificationStatusBean: AuthenticationStatusBean) {
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_vehicle_information)?.text = "车辆信息"
        // Every caller reaches here only with a non-empty beforeVehicleInfo, so the first line
        // always starts with "现有车辆：". vehicleInfo may still be null, which leaves the second line
        // empty.
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_vehicle_information1)?.text =
            if (certificationStatusBean.driverTravelLicensBo.beforeVehicleInfo != null) "现有车辆：" + certificationStatusBean.driverTravelLicensBo.beforeVehicleInfo else ""
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_vehicle_information1)
            ?.setTextColor(resources.getColor(com.ydzx.driver.R.color.color_333333))

        // 更新的车辆
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_vehicle_information1)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_vehicle_information2)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_vehicle_information2)?.text =
            if (certificationStatusBean.driverTravelLicensBo.vehicleInfo != null) "更新车辆：" + certificationStatusBean.driverTravelLicensBo.vehicleInfo else ""
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_vehicle_information2)
            ?.setTextColor(resources.getColor(com.ydzx.driver.R.color.color_333333))
        // The approved-vehicle marker is hidden while a change is pending; the !! throws if the
        // layout lacks the view.
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_vehicle_status)!!.visibility = View.GONE

        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_vehicle_information_status)?.text =
            "审核中"
        // 状态
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_vehicle_information_status)
            ?.setTextColor(resources.getColor(com.ydzx.driver.R.color.color_6EBD5E))
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_vehicle_information_status)!!
            .setCompoundDrawables(null, null, null, null)
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_vehicle_information_status)?.visibility =
            View.GONE

        // 显示详情
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_vehicle_information_detail)?.visibility =
            View.VISIBLE

        // 显示撤销按钮
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_cancel_update)?.visibility = View.VISIBLE
    }

    /**
     * Starts MainActivity only while the fragment is attached. It then always sets RESULT_OK on
     * _mActivity and finishes it, so an activity that started this one for a result receives
     * RESULT_OK.
     */
    private fun jumpToMainMethod() {
        if (activity != null) {
            startActivity(Intent(activity, MainActivity::class.java))
        }
        _mActivity.setResult(Activity.RESULT_OK)
        _mActivity.finish()
    }

    /**
     * Handles the return from AuthSubmitSuccessActivity. Only request 1002 with RESULT_OK reloads,
     * and in the is_auth flow it also requests the home certificate, which may move on to
     * MainActivity. Any other result leaves the screen unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (isAuthCheck) {
                mViewModel.getHomeCertificate()
            }
            mViewModel.getCertificateInfo()
        }
    }
}
