package com.obnevio.general_framework.ui.fragment.authentication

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
import com.obnevio.general_framework.ui.fragment.user.CustomerServiceFragment
import com.obnevio.general_framework.viewmodel.AuthenticationViewModel
import com.obnevio.lib_base.base.BaseFragment
import com.galvolor.base.R
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

class NotCertifiedFragment :
    BaseFragment<AuthenticationViewModel, ViewDataBinding>() {

    companion object {
        fun newInstance(isAuthCheck: Boolean = false): NotCertifiedFragment {
            val fragment = NotCertifiedFragment()
            val bundle = Bundle()
            // The key "is_auth" must match the one read in initView; without arguments the flag
            // falls back to false there.
            bundle.putBoolean("is_auth",isAuthCheck)
            fragment.arguments = bundle
            return fragment
        }
    }

    /** 是否人脸核验,默认 false */
    private var isFaceLiveness = false
    /** 是否身份证核验,默认 false */
    private var isIdcardCertificateOcr = false

    /** 记录证件完善审核状态 */
    private var idCardReviewState: Int? = null

    private var idCardId: Int? = null
    private var licenceId: Int? = null
    private var REQUEST_CODE =  1002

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

    private var isAuthCheck = false

    override fun initView(savedInstanceState: Bundle?) {
        isAuthCheck = arguments?.getBoolean("is_auth") ?: false
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title)?.text = "认证信息"
        mViewModel.getCertificateInfo()
        requireView().findViewById<SwipeRefreshLayout>(com.obnevio.driver.R.id.srl_ncf_refresh).setColorSchemeResources(com.ydzx.driver.R.color.color_F6A532, com.ydzx.driver.R.color.color_FFA43C)
        requireView().findViewById<SwipeRefreshLayout>(com.obnevio.driver.R.id.srl_ncf_refresh).setProgressViewOffset(true,70, 180)
        // The spinner is shown before the first result arrives. It is cleared by either the
        // success or the error observer.
        requireView().findViewById<SwipeRefreshLayout>(com.obnevio.driver.R.id.srl_ncf_refresh).setRefreshing(true)
        requireView().findViewById<SwipeRefreshLayout>(com.obnevio.driver.R.id.srl_ncf_refresh).setOnRefreshListener {
            // In auth-check mode a pull-to-refresh also asks for the home certificate. A success
            // there navigates to the home page through toHomePage.
            if (isAuthCheck){
                mViewModel.getHomeCertificate()
            }
            mViewModel.getCertificateInfo()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Status is fetched again whenever the fragment is shown after being hidden, so
            // changes made on the detail screens appear.
            mViewModel.getCertificateInfo()
        }
    }

    override fun initData() {
        //返回
        view?.findViewById<LinearLayout>(com.obnevio.driver.R.id.ll_common_back)?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            // In auth-check mode this screen is the activity's entry, so back closes the activity
            // instead of popping the fragment stack.
            if (isAuthCheck) {
                _mActivity.finish()
            } else {
                pop()
            }
        }
        view?.findViewById<ConstraintLayout>(com.obnevio.driver.R.id.cl_ncf_driver_license_information)?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            start(DriverLicenseInformationFragment.newInstance(licenceId))
        }
        view?.findViewById<ConstraintLayout>(com.obnevio.driver.R.id.cl_ncf_id_card_information)?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            // When both OCR and face liveness are enabled, the ID card tap opens face recognition
            // first. Otherwise both flags are passed on to the ID card form.
            if (isIdcardCertificateOcr && isFaceLiveness){
                start(FaceRecognitionFragment())
            }else{
                start(IdCardInformationFragment.newInstance(idCardId,isFaceLiveness,isIdcardCertificateOcr))
            }
        }
        view?.findViewById<ConstraintLayout>(com.obnevio.driver.R.id.cl_ncf_vehicle_information)?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            start(VehicleInformationFragment.newInstance(1))
        }
        view?.findViewById<ConstraintLayout>(com.obnevio.driver.R.id.cl_ncf_online_car_hailing_license)?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            start(OnlinecCarHailingLicenseFragment())
        }
        view?.findViewById<ConstraintLayout>(com.obnevio.driver.R.id.cl_ncf_transport_certificate)?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            start(TransportCertificateFragment())
        }
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_cancel_update)?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            mViewModel.withdrawVehicleUpdate()
        }
        //提交
        view?.findViewById<Button>(com.obnevio.driver.R.id.btn_ncf_submit)?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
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

    override fun startObserve() {
        super.startObserve()
        // This observer is tied to the activity's lifecycle rather than the fragment's. The
        // refresh spinner is cleared before the null check, so an empty result still stops it.
        mViewModel.mCertificateInfoSuccess.observe(_mActivity) { bean ->
            // 确保刷新状态被重置
            requireView().findViewById<SwipeRefreshLayout>(com.obnevio.driver.R.id.srl_ncf_refresh).isRefreshing = false
            bean?.let {
                // These values come from the latest fetch. Until the first success, taps send null
                // ids to the detail screens.
                idCardId = bean.id
                licenceId = bean.licenceId
                isIdcardCertificateOcr = it.isIdcardCertificateOcr
                isFaceLiveness = it.isFaceLiveness

                requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_driver_license_information_status)?.text = showAuthStatusDesc(it.licenceReviewState).text


                if (!it.isIdcardCertificateOcr) {
                    requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_id_card_information_status)?.text = showAuthStatusDesc(it.idcardReviewState).text
                } else if (!it.isFaceLiveness) {
                    requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_id_card_information_status)?.text = showAuthStatusDesc(it.idcardReviewState).text
                }else{
                    requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_id_card_information_status)?.text = showAuthStatusDesc(it.idcardReviewState).text
                }

                // The vehicle status normally shows cityServiceReviewState. It shows
                // onlineAuthReviewState only when that state is 4 and onlineAuthClassifiedState is
                // 2. Any other combination leaves the text unchanged.
                if (it.cityServiceReviewState != 4 || it.onlineAuthClassifiedState == 1) {
                    requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_vehicle_information_status)?.text = showAuthStatusDesc(it.cityServiceReviewState).text
                } else if (it.cityServiceReviewState == 4 && it.onlineAuthClassifiedState == 2) {
                    requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_vehicle_information_status)?.text = showAuthStatusDesc(it.onlineAuthReviewState).text
                }

                requireView().findViewById<TextView>(com.obnevio.driver.R.id.kn_ncf_online_car_hailing_license_status)?.text = showAuthStatusDesc(it.networkReviewState).text

                requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_transport_certificate_status)?.text = showAuthStatusDesc(it.qualifReviewState).text



                // count4 and isAllDraft4 use the four-state group, not the five-state group used
                // in the branch at 168.
                val count4 = arrayOf(it.idcardReviewState, it.cityServiceReviewState, it.networkReviewState, it.licenceReviewState).count { i -> i == 4 }
                val isAllDraft4 = listOf(it.idcardReviewState, it.cityServiceReviewState, it.networkReviewState, it.licenceReviewState).all { it == 4 }

                idCardReviewState = it.idcardReviewState

                // Fully certified only when these four states are all 2. cityServiceReviewState is
                // not checked here, so its value does not block this branch.
                if (it.idcardReviewState == 2 && it.networkReviewState == 2 && it.qualifReviewState == 2 && it.licenceReviewState == 2) {
                    start(CertifiedFragment())
                } else if (it.idcardReviewState >= 3 && it.cityServiceReviewState >= 3 && it.networkReviewState >= 3 && it.qualifReviewState >= 3 && it.licenceReviewState != 5) { // 已过户
                    val count = arrayOf(it.idcardReviewState, it.cityServiceReviewState, it.networkReviewState, it.qualifReviewState, it.licenceReviewState).count { i -> i == 3 }

                    val isAllDraft3 = listOf(it.idcardReviewState, it.cityServiceReviewState, it.networkReviewState, it.qualifReviewState, it.licenceReviewState).all { it == 3 }
                    val count5 = arrayOf(it.idcardReviewState, it.cityServiceReviewState, it.networkReviewState, it.qualifReviewState, it.licenceReviewState).count { i -> i == 5 }

                    // An all-3 result also satisfies the next check, where count5 is 0. Both
                    // branches lead to the same screen and post the same event.
                    if (isAllDraft3){
                        start(WaitingForOnlineReviewFragment())
                        EventBus.getDefault().post(EVENT_ONE_LEVEL_CERTIFIED)
                    }else if (count + count5 ==  arrayOf(it.idcardReviewState, it.cityServiceReviewState, it.networkReviewState, it.qualifReviewState, it.licenceReviewState).size){
                        start(WaitingForOnlineReviewFragment())
                        EventBus.getDefault().post(EVENT_ONE_LEVEL_CERTIFIED)
                    }else{
                        // Any 4 in this group lands here. The submit button is hidden and the
                        // withdraw row is shown, so the driver can only withdraw the vehicle
                        // update.
                        ToastUtils.showShort("您的车辆过户审核未通过，请点击车辆信息申请修改")
                        requireView().findViewById<LinearLayout>(com.obnevio.driver.R.id.ll_ncf_cancel_update)?.visibility = View.VISIBLE
                        requireView().findViewById<Button>(com.obnevio.driver.R.id.btn_ncf_submit)?.visibility = View.GONE
                    }
                } else if (!isAllDraft4 && count4 < arrayOf(it.idcardReviewState, it.cityServiceReviewState, it.networkReviewState, it.licenceReviewState).size && arrayOf(it.idcardReviewState, it.cityServiceReviewState, it.networkReviewState, it.licenceReviewState).count { i -> i >= 3 } == 4) {
                    start(WaitingForOnlineReviewFragment())
                    EventBus.getDefault().post(EVENT_ONE_LEVEL_CERTIFIED)
                }
            }
        }

        // The spinner is also reset on error, because the success observer does not run on
        // failure.
        mViewModel.mCertificateInfoError.observe(_mActivity) {
            ToastUtils.showShort(it.errorMsg)
            showErrorView(it)
            // 确保刷新状态被重置
            requireView().findViewById<SwipeRefreshLayout>(com.obnevio.driver.R.id.srl_ncf_refresh).isRefreshing = false
        }

        mViewModel.mWithdrawVehicleUpdateSuccess.observe(_mActivity){
            ToastUtils.showShort("已拒绝过户审核状态")
            // Re-fetching after a withdrawal re-runs the state checks above, which may navigate
            // away from this screen.
            mViewModel.getCertificateInfo()
        }

        mViewModel.mWithdrawVehicleUpdateError.observe(_mActivity) {
            ToastUtils.showShort(it.errorMsg)
            showErrorView(it)
        }

        mViewModel.mSubmitLicenseReviewSuccess.observe(_mActivity){
            ToastUtils.showShort("重新提交审核成功")
            // Re-fetching after a resubmission re-runs the state checks, in the same way as after
            // a withdrawal.
            mViewModel.getCertificateInfo()
        }

        mViewModel.mSubmitLicenseReviewError.observe(_mActivity){
            ToastUtils.showShort(it.errorMsg)
            showErrorView(it)
        }

        mViewModel.mHomeCertificateSuccess.observe(this) {
            toHomePage()
        }

        mViewModel.mHomeCertificateError.observe(this) {
            showErrorView(it)
        }

    }
}
