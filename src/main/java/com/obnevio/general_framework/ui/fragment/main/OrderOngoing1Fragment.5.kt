package com.obnevio.general_framework.ui.fragment.main

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.CanDriverCancelBean
import com.obnevio.general_framework.bean.tags
import com.obnevio.general_framework.ui.dialog.PassengerBoardingVerificationDialog
import com.obnevio.general_framework.ui.dialog.PassengerhealthDialog
import com.obnevio.general_framework.ui.dialog.WaitingForCompensationDialog
import com.obnevio.general_framework.ui.fragment.baidunai.MyOrientationListener
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.viewmodel.MainViewModel
import com.tencent.tencentmap.mapsdk.maps.LocationSource
import com.tencent.tencentmap.mapsdk.maps.model.Polyline
import com.xzy.ui.xtoast.XToast
import com.ydzx.driver.R
import java.util.ArrayList

class OrderOngoing1Fragment : BaseImgFragment<MainViewModel, ViewDataBinding>(), LocationSource
{
    private var NO_ROUTE = 0

    // 订单id
    private var cancelOrderId = ""

    // 用户电话
    private var phoneNumber = ""
    private var isContinueOrder = false
    private var mPassengerhealthDialog: PassengerhealthDialog? = null
    private var mPassengerBoardingVerificationDialog: PassengerBoardingVerificationDialog? = null

    private var myOrientationListener: MyOrientationListener? = null

    private var isOneUpPoint = true

    private var isFirstToNvi = true
    private var mWaitingForCompensationDialog: WaitingForCompensationDialog? = null
    var canDriverCancelBean: CanDriverCancelBean? = null
    private var routePolyline: Polyline? = null
    private var isFirstLoc = false
    private var currentRouteProcess = 0
    var valuationType: Int? = null
    var freeCommission = false
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the running-order error keeps an old error from reaching observers when this
        // view is created again.
        mViewModel.mRunningOrderError.value = null
        mViewModel.stopDisposable()

        myOrientationListener?.stop()


        mPassengerhealthDialog?.dismiss()
        mPassengerBoardingVerificationDialog?.dismiss()


        // The polyline belongs to this view's map and is removed with it, so the next view does
        // not show a stale route.
        routePolyline?.remove()
        // These resets put the route and first-location flags back to their start values, so a
        // recreated view behaves like a first entry.
        currentRouteProcess = NO_ROUTE
        isFirstLoc = true
        isFirstToNvi = true
        isOneUpPoint = true

    }

    companion object {
        /**
         * orderId and tags go into the arguments bundle so they survive fragment recreation; tags
         * must be Serializable, which ArrayList satisfies.
         */
        fun newInstance(orderId: String, tags: ArrayList<tags>): OrderOngoing1Fragment {
            val fragment = OrderOngoing1Fragment()
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            bundle.putSerializable("tags", tags)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun startObserve() {
        super.startObserve()
        val mViewModel = getMViewModel()

        mViewModel.mCanCancelSuccess.safeObserve(_mActivity) {
            it?.apply {
                canDriverCancelBean = it
                canDriverCancelBean?.let { cancelBean ->
                    if (!cancelBean.driverRes) {
                        // Any dialog from an earlier cancel result is dismissed and dropped first,
                        // so the new one always carries the current driverIrrAmount and waitTime.
                        if (mWaitingForCompensationDialog != null) {
                            mWaitingForCompensationDialog?.dismiss()
                            mWaitingForCompensationDialog = null
                        }
                        if (mWaitingForCompensationDialog == null) {
                            mWaitingForCompensationDialog = WaitingForCompensationDialog(
                                _mActivity,
                                cancelBean.driverIrrAmount,
                                cancelBean.waitTime
                            )
                        }

                        mWaitingForCompensationDialog?.apply {
                            setOnclickListener {
                                when (it.id) {
                                    R.id.tv_wfcf_cancel -> {

                                        // The dialog is dismissed before the next fragment starts,
                                        // so it does not stay open over the new page.
                                        mWaitingForCompensationDialog?.dismiss()

                                        start(
                                            DriverCancelledFragment.newInstance(
                                                cancelBean,
                                                cancelOrderId,
                                                isContinueOrder
                                            )
                                        )

                                    }
                                    R.id.tv_wfcf_call_phone -> {
                                        Tools.callPhone(_mActivity, phoneNumber)
                                    }

                                    R.id.iv_wfcf_close -> {
                                        mWaitingForCompensationDialog?.dismiss()
                                    }
                                }


                            }
                        }
                        // show() is called only when the dialog is not already showing, so a
                        // repeated result does not show it twice.
                        if (mWaitingForCompensationDialog?.isShowing == false) {
                            mWaitingForCompensationDialog?.show()
                        }
                    } else {

                        // When driverRes is true, no compensation dialog is shown and the driver
                        // goes straight to DriverCancelledFragment.
                        start(
                            DriverCancelledFragment.newInstance(
                                cancelBean,
                                cancelOrderId,
                                isContinueOrder
                            )
                        )
                    }
                }
                // Clearing the value after handling means a later re-subscribe (for example after
                // the view is recreated) does not replay the same cancel result and reopen the
                // dialog or push another fragment.
                mViewModel.mCanCancelSuccess.value = null
            }


        }
        mViewModel.mCanCancelError.safeObserve(_mActivity) {
            it?.apply {
                // Error code 110004 goes to the login flow; every other error is only shown as a
                // toast with its errorMsg.
                if (it.errorCode == 110004) {
                    // Only one LoginFragment is started: a repeated 110004 error while one is
                    // already on the stack does not stack another login page.
                    if (findFragment(LoginFragment::class.java) == null) {
                        setLogin(
                            it.errorMsg,
                            _mActivity as FragmentActivity,
                            this@OrderOngoing1Fragment
                        )
                    }
                } else {
                    XToast.showCustomToast(_mActivity, it.errorMsg)
                }
                // Reset to null so the same error is not shown again when the observer
                // re-attaches; the it?.apply guard above skips this null.
                mViewModel.mCanCancelError.value = null
            }
        }

        mViewModel.mRunningOrderSuccess.observe(this, Observer { info ->


        })

        mViewModel.mRunningOrderError.observe(this, Observer { throwable ->

        })
        mViewModel.mPassengerGetOnSuccess.observe(this, Observer { s ->

        })
        mViewModel.mPassengerGetOnError.observe(this, Observer { throwable ->

        })
        mViewModel.mpassengerUploadSuccess.observe(this, Observer { s ->

        })
        mViewModel.mpassengerUploadError.observe(this, Observer { throwable ->
        })

        // The upload config result starts image compression with an empty string argument and
        // mIsApplet set to true.
        mViewModel.mpassengerUploadConfigSuccess.observe(this, Observer { bean ->
            compressImage(
                _mActivity, bean.uploadFile, bean, "",
                mIsApplet = true
            )
        })

        mViewModel.mpassengerUploadConfigError.observe(this, Observer { throwable ->


        })
        mViewModel.mThirdPartySuccess.observe(this, Observer { bean ->


        })
        // Unlike most observers here, this one is tied to the activity lifecycle and stays
        // registered after this fragment's view is destroyed.
        mViewModel.mThirdPartyError.observe(_mActivity, Observer { throwable ->
        })
        mViewModel.ttsConfigSuccess.observe(
            this,
            Observer { s ->
            })


        mViewModel.uploadPathPointSuccess.observe(
            _mActivity,
            Observer {
            })

        mViewModel.uploadPathPointError.observe(
            this,
            Observer {
            })

    }
}
