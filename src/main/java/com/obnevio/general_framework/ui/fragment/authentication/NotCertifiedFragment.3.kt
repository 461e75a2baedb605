package com.obnevio.general_framework.ui.fragment.authentication

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obnevio.general_framework.bean.AuthenticationStatusBean
import com.obnevio.general_framework.ui.activity.AuthSubmitSuccessActivity
import com.obnevio.general_framework.ui.activity.MainActivity
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.viewmodel.AuthenticationViewModel
import com.obnevio.lib_base.base.BaseFragment
import com.obnevio.lib_base.network.ResponseThrowable
import com.xzy.ui.xtoast.XToast

class NotCertifiedFragment : BaseFragment<AuthenticationViewModel, ViewDataBinding>() {

    private var isAuthCheck = false
    private var REQUEST_CODE = 1002

    override fun getLayoutResId(): Int = com.ydzx.driver.R.layout.fragment_not_certified

    companion object {
        /**
         * The flag is stored under the key "is_auth" so it is kept when the fragment is recreated
         * from its arguments.
         */
        fun newInstance(isAuthCheck: Boolean = false): NotCertifiedFragment {
            val fragment = NotCertifiedFragment()
            val bundle = Bundle()
            bundle.putBoolean("is_auth", isAuthCheck)
            fragment.arguments = bundle
            return fragment
        }

        private fun handleSubmitLicenseError(
            fragment: NotCertifiedFragment,
            viewModel: AuthenticationViewModel,
            it: ResponseThrowable?
        ) {
            it?.let { throwable ->
                when (throwable.errorCode) {
                    // Error code 110004 opens the login dialog instead of a toast, and only when
                    // no LoginFragment is already present; every other code is shown as a custom
                    // toast.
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
                // Cleared after handling so the same error is not shown again when the observer is
                // re-attached, for example after a configuration change.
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

        private fun startAuthSubmitSuccess(
            fragment: NotCertifiedFragment,
            builder: String?
        ) {
            // Only the exact string "success" opens AuthSubmitSuccessActivity; null or any other
            // value does nothing.
            if (builder != null && builder == "success") {
                if (fragment.activity != null) {
                    // Started for a result so that onActivityResult can reload the status when the
                    // success screen returns RESULT_OK.
                    fragment.startActivityForResult(
                        Intent(
                            fragment.activity,
                            AuthSubmitSuccessActivity::class.java
                        ), fragment.REQUEST_CODE
                    )
                }
            }
        }

        private fun handleJumpToMain(fragment: NotCertifiedFragment, builder: Boolean?) {
            // A null value throws here; callers must pass a non-null Boolean.
            if (builder!!) {
                fragment.jumpToMainMethod()
            }
        }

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
                    // Reloads the certificate info after the withdrawal so the screen shows the
                    // status from the server.
                    fragment.mViewModel.getCertificateInfo()
                    XToast.showCustomToast(fragment._mActivity, "撤销成功")
                    // Only a "success" value is cleared here; any other non-null value is left in
                    // place and is handled again on the next observation.
                    viewModel.mWithdrawVehicleUpdateSuccess.value = null
                }
            }
        }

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
                // Reset to null after handling so the error is handled once; a later null value
                // skips the whole block because of the safe-call let.
                viewModel.mThirdPartyError.value = null
            }
        }
    }

    /**
     * Shows the pending vehicle update: the current and updated vehicles, with the status label
     * hidden and the details and cancel buttons shown.
     */
    private fun updateVehicleMethod(certificationStatusBean: AuthenticationStatusBean) {
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_vehicle_information)?.text = "车辆信息"
        // A null vehicle description becomes an empty line rather than the text "null" after the
        // label.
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
        // The double-bang forces the status view to exist; if the view is missing or destroyed
        // this throws, unlike the safe calls around it.
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_vehicle_status)!!.visibility = View.GONE

        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_vehicle_information_status)?.text =
            "审核中"
        // 状态
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_vehicle_information_status)
            ?.setTextColor(resources.getColor(com.ydzx.driver.R.color.color_6EBD5E))
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_vehicle_information_status)!!
            .setCompoundDrawables(null, null, null, null)
        // The status text and color are set and then the view is hidden, so the label is not
        // visible after this method runs.
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_vehicle_information_status)?.visibility =
            View.GONE

        // 显示详情
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_vehicle_information_detail)?.visibility =
            View.VISIBLE

        // 显示撤销按钮
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_ncf_cancel_update)?.visibility = View.VISIBLE
    }

    private fun jumpToMainMethod() {
        if (activity != null) {
            startActivity(Intent(activity, MainActivity::class.java))
        }
        // The host activity is finished with RESULT_OK even when no activity was attached and
        // MainActivity was not started.
        _mActivity.setResult(Activity.RESULT_OK)
        _mActivity.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result from AuthSubmitSuccessActivity with RESULT_OK triggers a reload; other
        // request codes and cancellations are ignored.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The home certificate is also fetched only in auth-check mode, before the certificate
            // info reload that always runs.
            if (isAuthCheck) {
                mViewModel.getHomeCertificate()
            }
            mViewModel.getCertificateInfo()
        }
    }
}
