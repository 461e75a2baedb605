/*
 * Shows the driver's personal center: income, order and wallet figures, the vehicle and real-name
 * review state, the vaccination certificate state, an invite banner and a grid of operation
 * shortcuts. initView builds the dialogs and asks UserViewModel for the user info, which is
 * requested again on pull-to-refresh, when the fragment is shown again, and after the fleet screen
 * returns RESULT_OK. startObserve reacts to each result by updating the views and copying values
 * into fields such as servicePhone, emergentPhone, vaccinationStatus and fleetRole. The click
 * handlers in initData, the dialogs and switchToGo read those fields only at click time, so they
 * act on whatever the latest result stored. Calling and location shortcuts check the runtime
 * permission first and ask for it through a prompt when it is missing.
 */
package com.obnevio.general_framework.ui.fragment.user

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.App
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.DriverUserInfoBean
import com.obnevio.general_framework.bean.UserItemType
import com.obnevio.general_framework.bean.UserOperationsBean
import com.obnevio.general_framework.ui.activity.HeatMapActivity
import com.obnevio.general_framework.ui.activity.MemberFleetActivity
import com.obnevio.general_framework.ui.activity.MyFleetActivity
import com.obnevio.general_framework.ui.activity.user.DriverClassActivity
import com.obnevio.general_framework.ui.adapter.UserOperationsAdapter
import com.obnevio.general_framework.ui.dialog.CallPoliceDialog
import com.obnevio.general_framework.ui.dialog.TelephoneDialog
import com.obnevio.general_framework.ui.dialog.VaccinationDialog
import com.obnevio.general_framework.ui.fragment.authentication.NotCertifiedFragment
import com.obnevio.general_framework.ui.fragment.authentication.UploadOnlineVaccinationCertificateFragment
import com.obnevio.general_framework.ui.fragment.authentication.UploadPaperVaccinationCertificateFragment
import com.obnevio.general_framework.ui.fragment.flowingwater.RevenueRecordsFragment
import com.obnevio.general_framework.ui.fragment.login.AuthenticationFragment
import com.obnevio.general_framework.ui.fragment.login.ChangePhoneFragment
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.ui.fragment.order.MyOrderFragment
import com.obnevio.general_framework.ui.fragment.wallet.MyWalletFragment
import com.obnevio.general_framework.util.DialogUtils
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.util.setRightDrawable
import com.obnevio.general_framework.viewmodel.UserViewModel
import com.obnevio.general_framework.widget.SpaceItemDecoration
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xzy.ui.xtoast.XToast
import com.ydzx.driver.R

import java.util.concurrent.TimeUnit

import me.jingbin.library.ByRecyclerView

/**
 * 用户中心
 */
class UserFragment : BaseImgFragment<UserViewModel, ViewDataBinding>() {

    override fun getLayoutResId(): Int = R.layout.fragment_user


    /**
     * Sets the status bar to bg_layout with light text, uses color_262C34 for the bars with dark
     * navigation icons at 0.2 alpha, and lets the content fit system windows.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarColor(R.color.bg_layout)
            .barColor(R.color.color_262C34)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(false)
            .fitsSystemWindows(true)
            .init()
    }

    /**
     * Last user info received from the view model, or null before the first success. startObserve
     * reads the copied fields from it.
     */
    private var userInfo: DriverUserInfoBean? = null

    //车队页面请求码
    private val REQUEST_CODE = 10001

    /**
     * Grid adapter created in initView. startObserve replaces its data on each successful result,
     * and the item click reads entries from that current data.
     */
    private var adapter: UserOperationsAdapter? = null

    /**
     * Created once in initVaccinationDialog and reused. The vaccines click shows it only when it
     * is not already on screen.
     */
    private var mVaccinationDialog: VaccinationDialog? = null

    //紧急报警号码
    var emergentPhone: String? = null

    //客服电话
    var servicePhone: String? = null

    //在线客服链接
    var wisdomToothCustomerServiceLink: String? = null

    //是否已组队
    var joinFleet = false

    //绑定的车队id
    var fleetId: Int? = null

    //车队角色
    var fleetRole: Int? = null

    //新冠疫苗凭证状态及提交方式
    var vaccinationStatus :Int? = null
    /**
     * Way the vaccination certificate is submitted, from the user info. null means no way has been
     * chosen, 0 means an online screenshot, and any other value means a paper voucher, as the
     * vaccines click handler branches.
     */
    var vaccinationType :Int? = null
    /**
     * ID card number from the user info. When it is null or empty, a tap on the name opens the
     * change-phone screen instead of the authentication screen.
     */
    var idCard :String? = null

    //紧急报警弹窗
    private var mCallPoliceDialog: CallPoliceDialog? = null

    /**
     * Base shortcuts, always shown in this order. startObserve copies this list and appends the
     * epidemic check, fleet and settings items depending on the user, so a 4-column grid with all
     * extras holds 10 items.
     */
    private val operationList = arrayListOf(
        UserOperationsBean(UserItemType.HELP, R.drawable.handbook_icon, "帮助中心"),
        UserOperationsBean(UserItemType.SERVICE, R.drawable.customer_service_icon, "联系客服"),
        UserOperationsBean(UserItemType.POLICE, R.drawable.baojing_icon, "紧急报警"),
        UserOperationsBean(UserItemType.WAIT_SIGN, R.drawable.icon_jiance_img, "听单检测"),
        UserOperationsBean(UserItemType.STUDY, R.drawable.jb_ketang_icn_img, "司机课堂"),
        UserOperationsBean(UserItemType.HEAT_MAP, R.drawable.ic_heat_map, "热力图"),
        UserOperationsBean(UserItemType.CART, R.drawable.ic_cart, "免佣卡"),
    )


    //个人中心-点击事件
    @SuppressLint("CheckResult")
    override fun initData() {

        //个人中心-返回
        requireView().findViewById<View>(R.id.ll_uf_back).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // A fragment opened with the source "certificate" finishes its whole host activity
                // on back. Any other source, including the default "", pops only this fragment.
                if (source=="certificate"){
                    _mActivity.finish()
                }else{
                    pop()
                }
            }
        //我的接单
        requireView().findViewById<View>(R.id.cl_uf_mine_order).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                start(MyOrderFragment())
            }
        //租车服务
        requireView().findViewById<View>(R.id.bz_bg_cy).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // The entry for the "zuche" page is visible only when the "bzflag" preference is
                // true, as set in initView.
                CustomerServiceFragment.newInstance("zuche").let {
                    start(it)
                }
            }
        //我的钱包
        requireView().findViewById<View>(R.id.cl_uf_mine_wallet).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                start(MyWalletFragment())
            }
        //今日流水
        requireView().findViewById<View>(R.id.cl_uf_today_water).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // The same records screen serves both tiles. "type1" is passed for today's income
                // and "type2" for this month's.
                RevenueRecordsFragment.newInstance("type1").let {
                    start(it)
                }
            }
        //本月流水
        requireView().findViewById<View>(R.id.cl_uf_month_water).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                RevenueRecordsFragment.newInstance("type2").let {
                    start(it)
                }
            }
        //邀请图标
        requireView().findViewById<View>(R.id.iv_uf_invite).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                start(InviteFriendsFragment.newInstance("invite"))
            }
        //个人昵称点击: 有身份证号跳转到认证页面, 否则跳转到更换手机号页面
        requireView().findViewById<View>(R.id.tv_uf_name).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // An empty string is treated like a missing ID card.
                if (idCard==null || idCard==""){
                    start(ChangePhoneFragment.newInstance())
                }else{
                    start(AuthenticationFragment.newInstance(1))
                }
            }
        //认证车辆-点击跳转到未认证页面
        requireView().findViewById<View>(R.id.cl_uf_car).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                //未认证页面
                start(NotCertifiedFragment())
            }
        //新冠疫苗接种
        requireView().findViewById<View>(R.id.tv_uf_vaccines).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // Status -1 (not uploaded) and 2 (review failed) always let the driver choose a
                // submission way again, whatever vaccinationType holds.
                if (vaccinationStatus != null && (vaccinationStatus == -1 || vaccinationStatus == 2)){
                    //未上传或审核失败, 弹出提交方式选择
                    if (mVaccinationDialog!= null && !mVaccinationDialog!!.isShowing ) mVaccinationDialog?.show()
                }else{
                    // For status 0 or 1, or a null status, the stored submission way picks the
                    // upload screen. A null type reopens the chooser.
                    when(vaccinationType){
                        null -> {
                            //未选择提交方式, 弹出提交方式选择
                            if (mVaccinationDialog!= null && !mVaccinationDialog!!.isShowing ) mVaccinationDialog?.show()
                        }
                        0 -> {
                            //上传在线截图
                            val status = vaccinationStatus
                            // The upload screens take the status as an argument. A type without a
                            // status, which happens before user info arrives, shows a toast
                            // instead of navigating.
                            if (status != null) {
                                start(UploadOnlineVaccinationCertificateFragment.newInstance(status))
                            } else {
                                XToast.showCustomToast(_mActivity,"111")
                            }
                        }
                        else -> {
                            //上传纸质凭证
                            val status = vaccinationStatus
                            if (status != null) {
                                start(UploadPaperVaccinationCertificateFragment.newInstance(status))
                            } else {
                                XToast.showCustomToast(_mActivity,"222")
                            }
                        }
                    }
                }
            }
    }
    //电话服务弹窗
    private var teleDialog: TelephoneDialog? = null

    //联系客服
    private fun toServiceCall() {
        // When CALL_PHONE is already granted, the call goes straight ahead with no prompt.
        if (RxPermissions(this).isGranted(Manifest.permission.CALL_PHONE)) {
            callPhone()
        } else {
            // An explanation dialog comes first. The system permission request is made only from
            // its confirm action, and a refusal shows a toast and calls getAppDetailSettingIntent.
            DialogUtils.showCommonDialog(_mActivity, "权限", "联系客服需要获取您的拨打电话权限，请同意权限",
                false, {
                    /**
                     * 申请拨打电话权限
                     */
                    RxPermissions(this).request(Manifest.permission.CALL_PHONE)
                        .subscribe {
                            if (it) {
                                callPhone()
                            } else {
                                XToast.showCustomToast(_mActivity, "未授予权限")
                                getAppDetailSettingIntent()
                            }
                        }
                })
        }
    }

    /**
     * 拨打客服电话
     */
    private fun callPhone() {
        // With no online service link, the service number is dialed directly. With a link,
        // teleDialog lets the driver choose between online service and a phone call.
        if (wisdomToothCustomerServiceLink == "" || wisdomToothCustomerServiceLink == null) {
            if (servicePhone != null && servicePhone != "") {
                try {
                    // ACTION_CALL throws SecurityException when CALL_PHONE is not granted. The
                    // exception is caught here so the screen stays up.
                    startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$servicePhone")))
                } catch (e: SecurityException) {
                    e.printStackTrace()
                }
            } else {
                XToast.showCustomToast(_mActivity, "未获取到客服号码")
            }
        } else {
            // Showing the dialog only when it is not already visible keeps repeated taps from
            // stacking it.
            if (teleDialog != null && !teleDialog!!.isShowing) {
                teleDialog?.show()
            }
        }
    }

    //紧急报警
    private fun toPoliceCall() {
        // Same permission flow as toServiceCall, ending in callEmergency rather than callPhone.
        if (RxPermissions(this).isGranted(Manifest.permission.CALL_PHONE)) {
            callEmergency()
        } else {
            DialogUtils.showCommonDialog(_mActivity, "权限", "紧急报警需要获取您的拨打电话权限，请同意权限",
                false, {
                    /**
                     * 申请拨打电话权限
                     */
                    RxPermissions(this).request(Manifest.permission.CALL_PHONE)
                        .subscribe {
                            if (it) {
                                callEmergency()
                            } else {
                                XToast.showCustomToast(_mActivity, "未授予权限")
                                getAppDetailSettingIntent()
                            }
                        }
                })
        }
    }

    /**
     * 拨打紧急报警电话
     */
    private fun callEmergency() {
        // The number is not dialed here. A non-empty number opens the confirmation dialog, whose
        // call button set up in showCallPoliceDialog places the call.
        if (emergentPhone != null && emergentPhone != "") {
            if (mCallPoliceDialog!= null && !mCallPoliceDialog!!.isShowing ) mCallPoliceDialog?.show()
        } else {
            XToast.showCustomToast(_mActivity, "未获取到紧急报警号码")
        }

    }

    /**
     * Maps a tapped grid item to its action by item type. The CARS, VIRUS and SETTING types only
     * appear when startObserve added those items.
     */
    private fun switchToGo(item: UserOperationsBean) {
        when (item.itemType) {
            UserItemType.HELP -> {
                start(CustomerServiceFragment.newInstance("help"))
            }

            UserItemType.SERVICE -> {
                toServiceCall()
            }
            //紧急报警
            UserItemType.POLICE -> {
                toPoliceCall()
            }

            /**
             * 司机课堂
             */
            UserItemType.STUDY -> {
                activity?.let {
                    startActivity(Intent(it, DriverClassActivity::class.java))
                }
            }

            /**
             * 听单检测
             */
            UserItemType.WAIT_SIGN -> {
                start(ListeningListTestFragment())
            }

            /**
             * 我的车队
             */
            UserItemType.CARS -> {
                // A missing fleet id is sent as 0.
                val bundle = Bundle().apply {
                    putInt("fleet_id", fleetId ?: 0)
                }
                activity?.let {
                    // Role 1 opens the manager screen. Every other role, which for the added item
                    // means role 2, opens the member screen.
                    val intent = when (fleetRole) {
                        // 车队管理
                        1 -> {
                            Intent(
                                it,
                                MyFleetActivity::class.java
                            )
                        }
                        // 车队队员
                        else -> {
                            Intent(
                                it,
                                MemberFleetActivity::class.java
                            )
                        }
                    }
                    intent.putExtras(bundle)
                    // Started for a result with REQUEST_CODE 10001, so onActivityResult can reload
                    // the user info when the fleet screen finishes with RESULT_OK.
                    startActivityForResult(intent,REQUEST_CODE)
                }
            }

            //防疫检测
            UserItemType.VIRUS -> {
                start(CustomerServiceFragment.newInstance("epidemic"))
            }

            //热力图
            UserItemType.HEAT_MAP -> {
                // Counts the granted location permissions across the emissions of requestEach. It
                // is captured by the subscriber below.
                var index = 0
                /**
                 * 定位权限
                 */
                val perms = arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                )
                val rxPermission = RxPermissions(this)
                // Both coarse and fine location must already be granted to open the heat map
                // without prompting.
                if (rxPermission.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                    rxPermission.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                ) {
                    activity?.let {
                        startActivity(Intent(it, HeatMapActivity::class.java))
                    }
                } else {
                    /**
                     * 提示弹窗
                     */
                    DialogUtils.showCommonDialog(
                        _mActivity, "权限", "访问热力图需要获取您的定位以便提供当前位置附近的热力图情况，请同意位置权限",
                        false, {
                            /**
                             * 申请定位权限
                             */
                            RxPermissions(this).requestEach(*perms).subscribe { permission ->
                                when {
                                    // requestEach emits one result per requested permission. Only
                                    // granted ones raise the count, and denied ones are ignored.
                                    permission.granted -> {
                                        // 用户已同意该权限
                                        index += 1
                                    }
                                }
                                // The heat map opens only when every permission was granted. With
                                // both granted, index reaches 2 on the second emission. If one is
                                // denied, it stops at 1 and nothing opens.
                                if (index == perms.size) {
                                    activity?.let {
                                        startActivity(Intent(it, HeatMapActivity::class.java))
                                    }
                                }
                            }
                        })
                }
            }

            UserItemType.CART -> {
                start(CustomerServiceFragment.newInstance("jumpToFreeCard"))
            }

            UserItemType.SETTING -> {
                start(SettingFragment())
            }
        }
    }

    //设置左侧图标
    private fun setLeftDrawable(drawable: Int, width: Int, height: Int, leftIcon: TextView) {
        // Loads the icon resource that is placed left of the text.
        val left = resources.getDrawable(drawable)
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds must be set
        // first. Here they are width by height pixels from the top-left corner.
        left.setBounds(0, 0, width, height)
        leftIcon.setCompoundDrawables(left, null, null, null)
    }

    //新冠疫苗
    private fun initVaccinationDialog() {
        // Creates the dialog only once. The listener below is attached again on each call.
        if (mVaccinationDialog == null) mVaccinationDialog = VaccinationDialog(_mActivity)
        mVaccinationDialog?.setOnclickListener {
            //提交方式dialog-关闭
            if (it.id == R.id.iv_vd_close) {
                mVaccinationDialog?.dismiss()
            }
            //我要提交 " 纸质票证 "
            if (it.id == R.id.tv_vd_paper_voucher) {
                //纸质票证页面
                mVaccinationDialog?.dismiss()
                // Closes the chooser and opens the paper voucher upload screen with the current
                // status. When the status is null, the dialog closes and nothing is started.
                vaccinationStatus?.let { data ->
                    UploadPaperVaccinationCertificateFragment.newInstance(data)
                }?.let { iv ->
                    start(iv)
                }

            }
            //我要提交 " 在线截图 "
            if (it.id == R.id.tv_vd_online_screenshot) {
                //在线截图页面
                mVaccinationDialog?.dismiss()
                vaccinationStatus?.let { data ->
                    UploadOnlineVaccinationCertificateFragment.newInstance(data)
                }?.let { iv ->
                    start(iv)
                }
            }
        }
    }

    //电话服务弹窗
    private fun initTelephoneDialog(){
        // Creates the service dialog once and binds its choices. Each row and its text view
        // trigger the same action.
        if (teleDialog == null) teleDialog = TelephoneDialog(_mActivity)
        teleDialog?.setOnclickListener {
            //在线客服
           if (it.id == R.id.tele_service_ly){
               teleDialog?.dismiss()
               // callPhone shows this dialog only when wisdomToothCustomerServiceLink is non-null
               // and non-empty, and the link is read again here at click time.
               start(CustomerServiceFragment.newInstance("customer_service", wisdomToothCustomerServiceLink!!))
           }
            if (it.id == R.id.tele_service_ly_tv){
                teleDialog?.dismiss()
                start(CustomerServiceFragment.newInstance("customer_service", wisdomToothCustomerServiceLink!!))
            }
            // The phone choice repeats the direct-dial logic of callPhone: dial servicePhone when
            // it is non-empty, otherwise show a toast.
            if (it.id == R.id.tele_phone_ly){
                teleDialog?.dismiss()
                //服务电话
                if (servicePhone != null && servicePhone != "") {
                    try {
                        startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$servicePhone")))
                    } catch (e: SecurityException) {
                        e.printStackTrace()
                    }
                } else {
                    XToast.showCustomToast(_mActivity, "未获取到客服号码")
                }
            }
            if (it.id == R.id.tele_phone_ly_tv){
                teleDialog?.dismiss()
                //服务电话
                if (servicePhone != null && servicePhone != "") {
                    try {
                        startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$servicePhone")))
                    } catch (e: SecurityException) {
                        e.printStackTrace()
                    }
                } else {
                    XToast.showCustomToast(_mActivity, "未获取到客服号码")
                }
            }
            // Cancel only closes the dialog.
            if (it.id == R.id.cancle_tv){
                teleDialog?.dismiss()
            }
        }
    }

    /**
     * Registers the observers for success and error results of the user info request. Both end any
     * pull-to-refresh spinner first.
     */
    override fun startObserve() {
        super.startObserve()

        // Runs for each user info result. A null user skips all view and field updates but still
        // rebuilds the grid with the base items plus settings.
        mViewModel.mDriverUserInfoSuccess.observe(this) { user ->
            // 停止刷新
            view?.findViewById<SwipeRefreshLayout>(R.id.srl_uf_refresh)?.let {
                if (it.isRefreshing) {
                    it.isRefreshing = false
                }
            }
            //会员中心列表
            val mUserOperationsList = mutableListOf<UserOperationsBean>()
            // Starts from a fresh copy so the appended items never pile up in operationList across
            // refreshes.
            mUserOperationsList.addAll(operationList)
            user?.let {
                // Publishes the user to the app-wide App.CURRENT_USER and keeps the fields that
                // the click handlers read later.
                App.CURRENT_USER = it
                userInfo = it
                vaccinationStatus = userInfo?.vaccinationStatus
                vaccinationType = userInfo?.vaccinationType
                fleetRole = userInfo?.newFleetRole
                fleetId = userInfo?.newFleetId
                // Styles the vaccination tile by status: -1 not uploaded, 0 under review, 1
                // approved, 2 review failed. Any other value leaves the tile as it was.
                when (vaccinationStatus) {
                    -1 -> {
                        view?.findViewById<TextView>(R.id.tv_uf_vaccines)
                            ?.setBackgroundResource(R.drawable.vaccines_not_uploaded_bg)
                        view?.findViewById<TextView>(R.id.tv_uf_vaccines)?.text =
                            "新冠疫苗接种\n尚未上传凭证"
                        view?.findViewById<TextView>(R.id.tv_uf_vaccines)
                            ?.setTextColor(resources.getColor(R.color.white))
                        setRightDrawable(
                            R.drawable.right_arrow_white_small_icon,
                            Tools.dp2px(_mActivity, 10f),
                            Tools.dp2px(_mActivity, 10f),
                            requireView().findViewById<TextView>(R.id.tv_uf_vaccines),
                            _mActivity
                        )
                    }

                    1 -> {
                        view?.findViewById<TextView>(R.id.tv_uf_vaccines)
                            ?.setBackgroundResource(R.drawable.vaccines_approved_bg)
                        view?.findViewById<TextView>(R.id.tv_uf_vaccines)?.text =
                            "新冠疫苗接种\n凭证审核通过"
                        view?.findViewById<TextView>(R.id.tv_uf_vaccines)
                            ?.setTextColor(resources.getColor(R.color.color_6EBD5E))
                        setRightDrawable(
                            R.drawable.right_arrow_green1_icon,
                            Tools.dp2px(_mActivity, 10f),
                            Tools.dp2px(_mActivity, 10f),
                            requireView().findViewById<TextView>(R.id.tv_uf_vaccines),
                            _mActivity
                        )
                    }

                    0 -> {
                        view?.findViewById<TextView>(R.id.tv_uf_vaccines)
                            ?.setBackgroundResource(R.drawable.vaccines_under_review_bg)
                        view?.findViewById<TextView>(R.id.tv_uf_vaccines)?.text =
                            "新冠疫苗接种\n凭证审核中…"
                        view?.findViewById<TextView>(R.id.tv_uf_vaccines)
                            ?.setTextColor(resources.getColor(R.color.white))
                        setRightDrawable(
                            R.drawable.right_arrow_white_small_icon,
                            Tools.dp2px(_mActivity, 10f),
                            Tools.dp2px(_mActivity, 10f),
                            requireView().findViewById<TextView>(R.id.tv_uf_vaccines),
                            _mActivity
                        )
                    }

                    2 -> {
                        view?.findViewById<TextView>(R.id.tv_uf_vaccines)
                            ?.setBackgroundResource(R.drawable.vaccines_audit_failed_bg)
                        view?.findViewById<TextView>(R.id.tv_uf_vaccines)?.text =
                            "新冠疫苗接种\n凭证审核失败"
                        view?.findViewById<TextView>(R.id.tv_uf_vaccines)
                            ?.setTextColor(resources.getColor(R.color.white))
                        setRightDrawable(
                            R.drawable.right_arrow_white_small_icon,
                            Tools.dp2px(_mActivity, 10f),
                            Tools.dp2px(_mActivity, 10f),
                            requireView().findViewById<TextView>(R.id.tv_uf_vaccines),
                            _mActivity
                        )
                    }
                }

                // Masks the phone number for the name label: "12345678901" becomes "123****8901".
                // A number shorter than 11 characters, or a null one, shows an empty name.
                view?.findViewById<TextView>(R.id.tv_uf_name)?.text =
                    userInfo?.driverPhone?.let { driverPhone ->
                        if (driverPhone.length >= 11) {
                            // 获取前3位和最后4位
                            val front3 = driverPhone.substring(0, 3)
                            // Takes characters 7 to 10 rather than the last four, so longer
                            // strings still show positions 7–10.
                            val last4 = driverPhone.substring(7, 11)
                            "$front3****$last4"
                        } else {
                            ""
                        }
                    } ?: ""
                /**
                 * 客服电话
                 */
                servicePhone = userInfo?.servicePhone
                /**
                 * 紧急报警
                 */
                emergentPhone = userInfo?.emergentPhone
                //身份证号
                idCard = userInfo?.idCard
                /**
                 * 在线客服链接
                 */
                wisdomToothCustomerServiceLink = userInfo?.wisdomToothCustomerServiceLink
                // Persists these values with SpUtil, writing "" for each null field.
                SpUtil.saveValue("idCard", userInfo?.idCard ?: "")
                SpUtil.saveValue(
                    "wisdomToothCustomerServiceLink",
                    userInfo?.wisdomToothCustomerServiceLink ?: ""
                )
                SpUtil.saveValue("servicePhone", userInfo?.servicePhone ?: "")
                SpUtil.saveValue("emergentPhone", userInfo?.emergentPhone ?: "")
                SpUtil.saveValue("vehicleNo", userInfo?.vehicleNo ?: "")
                SpUtil.saveValue("logOutFlag", userInfo?.logOutFlag ?: "")
                // Amounts arrive in hundredths. For example, 12345 becomes 123.45f, which is
                // passed to Tools.getDecimalF with the pattern "0.00". A null amount shows "0.00".
                view?.findViewById<TextView>(R.id.tv_uf_today_money)?.text =
                    user.todayIncome?.let { it1 -> user.todayIncome?.div(100f)?.let { it2 ->
                        Tools.getDecimalF(
                            it2, "0.00"
                        )
                    } } ?: "0.00"
                view?.findViewById<TextView>(R.id.tv_uf_month_money)?.text =
                    user.monthIncome?.let { it1 -> user.monthIncome?.div(100f)?.let { it2 ->
                        Tools.getDecimalF(
                            it2, "0.00"
                        )
                    } } ?: "0.00"
                view?.findViewById<TextView>(R.id.tv_uf_mine_orders)?.text =
                    user.orderNum?.toString() ?: "0"
                view?.findViewById<TextView>(R.id.tv_uf_mine_wallets)?.text =
                    user.walletAmount?.let { it1 -> user.walletAmount?.div(100f)?.let { it2 ->
                        Tools.getDecimalF(
                            it2, "0.00"
                        )
                    } } ?: "0.00"
                /**
                 * 车辆图片
                 */
                Glide.with(_mActivity)
                    .load(user.vehicleModelImg)
                    .apply(RequestOptions().placeholder(R.drawable.icon_car_u5))
                    .into(view?.findViewById<ImageView>(R.id.iv_uf_car)!!)
                // Each non-empty part carries a trailing " | " separator. For example, number
                // "A123", brand "B" and color "white" give "A123 | B | white". A missing number
                // gives "B | white".
                val vehicleNo: String = if (user.vehicleNo != null && user.vehicleNo != "") {
                    user.vehicleNo + " | "
                } else {
                    ""
                }
                val vehicleBrand: String = if (user.vehicleBrand != null && user.vehicleBrand != "") {
                    user.vehicleBrand + " | "
                } else {
                    ""
                }
                // Default vehicle line. Review status 1 and -1 overwrite it below.
                view?.findViewById<TextView>(R.id.tv_uf_car_type)?.text =
                    vehicleNo + vehicleBrand + (user.color ?: "")
                // Styles the vehicle card by reviewStatus: 6 certificates expiring soon, 5 under
                // review, 4 expired, 3 incomplete, 2 real-name failed, 1 verified, -1 not
                // verified. Any other value leaves the card unchanged.
                user.reviewStatus?.let {
                    when (it) {
                        6 -> {
                            view?.findViewById<TextView>(R.id.tv_uf_car_license)?.setTextSize(0,resources.getDimension(R.dimen.dp_16))
                            view?.findViewById<TextView>(R.id.tv_uf_car_license)?.text = "证件即将过期,请尽快更新"
                            view?.findViewById<TextView>(R.id.tv_uf_car_license)?.setCompoundDrawables(null, null, null, null)
                            view?.findViewById<TextView>(R.id.tv_uf_car_license)?.setTextColor(resources.getColor(R.color.color_E40101))
                            view?.findViewById<TextView>(R.id.tv_uf_authentication_status)?.visibility = View.GONE
                            view?.findViewById<TextView>(R.id.tv_uf_de_authentication)?.visibility = View.GONE
                            view?.findViewById<ImageView>(R.id.iv_uf_car)?.visibility = View.VISIBLE
                            view?.findViewById<TextView>(R.id.tv_uf_car_license)?.setTextSize(0, resources.getDimension(R.dimen.dp_16))
                        }
                        // Unlike 6, 4 and 3, this state ends with a 20-unit text size and writes
                        // the vehicle line again.
                        5 -> {
                            view?.findViewById<TextView>(R.id.tv_uf_car_license)?.setTextSize(0,resources.getDimension(R.dimen.dp_16))
                            view?.findViewById<TextView>(R.id.tv_uf_car_license)?.text = "证件审核中..."
                            view?.findViewById<TextView>(R.id.tv_uf_car_license)?.setCompoundDrawables(null, null, null, null)
                            view?.findViewById<TextView>(R.id.tv_uf_car_license)?.setTextColor(resources.getColor(R.color.color_6EBD5E))
                            view?.findViewById<TextView>(R.id.tv_uf_authentication_status)?.visibility = View.GONE
                            view?.findViewById<TextView>(R.id.tv_uf_de_authentication)?.visibility = View.GONE
                            view?.findViewById<ImageView>(R.id.iv_uf_car)?.visibility = View.VISIBLE
                            view?.findViewById<TextView>(R.id.tv_uf_car_type)?.text =  vehicleNo + vehicleBrand + (user.color ?: "")
                            view?.findViewById<TextView>(R.id.tv_uf_car_license)?.setTextSize(0, resources.getDimension(R.dimen.dp_20))
                        }
                        4 -> {
                            view?.findViewById<TextView>(R.id.tv_uf_car_license)?.setTextSize(0,resources.getDimension(R.dimen.dp_16))
                            view?.findViewById<TextView>(R.id.tv_uf_car_license)?.text = "证件已过期,请尽快更新"
                            view?.findViewById<TextView>(R.id.tv_uf_car_license)?.setCompoundDrawables(null, null, null, null)
                            view?.findViewById<TextView>(R.id.tv_uf_car_license)?.setTextColor(resources.getColor(R.color.color_E40101))
                            view?.findViewById<TextView>(R.id.tv_uf_authentication_status)?.visibility = View.GONE
                            view?.findViewById<TextView>(R.id.tv_uf_de_authentication)?.visibility = View.GONE
                            view?.findViewById<ImageView>(R.id.iv_uf_car)?.visibility = View.VISIBLE
                            view?.findViewById<TextView>(R.id.tv_uf_car_license)?.setTextSize(0, resources.getDimension(R.dimen.dp_16))
                        }
                        3 -> {
                            view?.findViewById<TextView>(R.id.tv_uf_car_license)?.setTextSize(0,resources.getDimension(R.dimen.dp_16))
                            view?.findViewById<TextView>(R.id.tv_uf_car_license)?.text = "证件不全,请去补全"
                            view?.findViewById<TextView>(R.id.tv_uf_car_license)?.setCompoundDrawables(null, null, null, null)
                            view?.findViewById<TextView>(R.id.tv_uf_car_license)?.setTextColor(resources.getColor(R.color.color_E40101))
                            view?.findViewById<TextView>(R.id.tv_uf_authentication_status)?.visibility = View.GONE
                            view?.findViewById<TextView>(R.id.tv_uf_de_authentication)?.visibility = View.GONE
                            view?.findViewById<ImageView>(R.id.iv_uf_car)?.visibility = View.VISIBLE
                            view?.findViewById<TextView>(R.id.tv_uf_car_license)?.setTextSize(0, resources.getDimension(R.dimen.dp_16))
                        }
                        2 -> {
                            view?.findViewById<TextView>(R.id.tv_uf_car_license)?.text = "实名认证失败"
                            view?.findViewById<TextView>(R.id.tv_uf_car_license)?.setCompoundDrawables(null, null, null, null)
                            view?.findViewById<TextView>(R.id.tv_uf_car_license)?.setTextColor(resources.getColor(R.color.color_E40101))
                            view?.findViewById<TextView>(R.id.tv_uf_authentication_status)?.visibility = View.GONE
                            view?.findViewById<TextView>(R.id.tv_uf_de_authentication)?.visibility = View.INVISIBLE
                            view?.findViewById<ImageView>(R.id.iv_uf_car)?.visibility = View.GONE
                            /**
                             * 车辆信息
                             */
                            view?.findViewById<TextView>(R.id.tv_uf_car_type)?.text =
                                vehicleNo + vehicleBrand + (user.color ?: "")
                            view?.findViewById<TextView>(R.id.tv_uf_car_license)?.setTextSize(0, resources.getDimension(R.dimen.dp_20))
                        }
                        // When verified, the license label shows the plate number in place of the
                        // status text, the type line drops the number, and the status badge
                        // becomes visible.
                        1 -> {
                            view?.findViewById<TextView>(R.id.tv_uf_car_license)?.text = "已实名认证"
                            view?.findViewById<TextView>(R.id.tv_uf_car_license)
                                ?.setTextColor(resources.getColor(R.color.color_333333))
                            view?.findViewById<TextView>(R.id.tv_uf_car_license)?.setCompoundDrawables(
                                null, null, null, null
                            )
                            view?.findViewById<TextView>(R.id.tv_uf_de_authentication)?.visibility = View.GONE
                            view?.findViewById<ImageView>(R.id.iv_uf_car)?.visibility = View.VISIBLE
                            /**
                             * 车辆信息
                             */
                            view?.findViewById<TextView>(R.id.tv_uf_car_license)?.text = user.vehicleNo ?: ""
                            view?.findViewById<TextView>(R.id.tv_uf_car_type)?.text =
                                vehicleBrand + (user.color ?: "")
                            view?.findViewById<TextView>(R.id.tv_uf_car_license)?.setTextSize(0, resources.getDimension(R.dimen.dp_20))
                            view?.findViewById<TextView>(R.id.tv_uf_authentication_status)?.visibility = View.VISIBLE
                            view?.findViewById<TextView>(R.id.tv_uf_authentication_status)?.setBackgroundResource(
                                R.drawable.user_real_name_authentication_bg
                            )
                            view?.findViewById<TextView>(R.id.tv_uf_authentication_status)?.text = "已实名认证"
                            view?.findViewById<TextView>(R.id.tv_uf_authentication_status)?.setTextColor(
                                resources.getColor(R.color.color_FFA43C)
                            )
                        }
                        -1 -> {
                            // The unverified state hides the car image, shows the "去认证" prompt and
                            // replaces the vehicle line with a hint. The left icon is sized 22×24
                            // dp.
                            view?.findViewById<TextView>(R.id.tv_uf_car_license)?.text = "未实名认证"
                            view?.findViewById<TextView>(R.id.tv_uf_car_license)?.setTextSize(0, resources.getDimension(R.dimen.dp_20))
                            view?.findViewById<TextView>(R.id.tv_uf_car_license)?.setTextColor(resources.getColor(R.color.color_333333))
                            setLeftDrawable(R.drawable.authentication_icon, Tools.dp2px(_mActivity, 22f),Tools.dp2px(_mActivity, 24f),
                                requireView().findViewById<TextView>(R.id.tv_uf_car_license))
                            view?.findViewById<TextView>(R.id.tv_uf_authentication_status)?.visibility = View.GONE
                            view?.findViewById<TextView>(R.id.tv_uf_de_authentication)?.visibility = View.VISIBLE
                            view?.findViewById<TextView>(R.id.tv_uf_de_authentication)?.text = "去认证"
                            view?.findViewById<ImageView>(R.id.iv_uf_car)?.visibility = View.GONE
                            view?.findViewById<TextView>(R.id.tv_uf_car_type)?.text = "实名认证后方可出车接单哦~"
                            view?.findViewById<TextView>(R.id.tv_uf_car_license)?.setTextSize(0, resources.getDimension(R.dimen.dp_20))

                        }

                        else -> {}
                    }
                }
                // Without inviter data, the counters fall back to "0人" and "0元". With it, the
                // reward is converted from hundredths like the income values.
                val invite = user.invAct
                if (invite?.inviter != null){
                    /**
                     * 邀请人数
                     */
                    view?.findViewById<TextView>(R.id.tv_uf_invite_nubers)?.text = "${user.invAct?.inviter?.inviterNum}人"
                    /**
                     * 奖励金额
                     */
                    view?.findViewById<TextView>(R.id.tv_uf_reward_money)?.text = "${
                        user.invAct?.inviter?.rewardAmount?.div(100f)?.let { it1 ->
                            Tools.getDecimalF(
                                it1, "0.00"
                            )
                        }}元"
                } else{
                    view?.findViewById<TextView>(R.id.tv_uf_invite_nubers)?.text = "0人"
                    view?.findViewById<TextView>(R.id.tv_uf_reward_money)?.text = "0元"
                }
                // An activity entry loads its banner with 5-pixel rounded corners and turns the
                // invite image on. Without one, the empty banner is shown and the image is
                // disabled, so a tap does not open InviteFriendsFragment.
                if (user.invAct?.actInfoVo !=null){
                    /**
                     * 配置邀请入口
                     */
                    Glide.with(_mActivity)
                        .load(user.invAct?.actInfoVo?.actUrl)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                        .placeholder(R.drawable.invite_drivers_to_register)
                        .into(view?.findViewById<ImageView>(R.id.iv_uf_invite)!!)
                    view?.findViewById<ImageView>(R.id.iv_uf_invite)?.isEnabled = true
                }else{
                    view?.findViewById<ImageView>(R.id.iv_uf_invite)?.isEnabled = false
                    Glide.with(_mActivity)
                        .load(R.drawable.invite_drivers_to_register_empty)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                        .placeholder(R.drawable.invite_drivers_to_register_empty)
                        .into(view?.findViewById<ImageView>(R.id.iv_uf_invite)!!)
                }
            }

            // The epidemic check shortcut is added only when antiepidemicStatus is true. A null
            // user or null status leaves it out.
            if (user?.antiepidemicStatus == true){
                mUserOperationsList.add(
                    UserOperationsBean(
                        UserItemType.VIRUS,
                        R.drawable.message_dialog_fy,
                        "防疫检测"
                    )
                )
            }
            // The fleet shortcut depends on fleetRole. That field is refreshed only from a
            // non-null user, so it is checked together with user != null.
            if (user != null && (fleetRole == 1 || fleetRole == 2)){
                mUserOperationsList.add(
                    UserOperationsBean(
                        UserItemType.CARS,
                        R.drawable.my_fleet_img,
                        "我的车队"
                    )
                )
            }
            /**
             * 设置
             */
            mUserOperationsList.add(
                UserOperationsBean(
                    UserItemType.SETTING,
                    R.drawable.setting_icon,
                    "设置"
                )
            )
            // Replaces the grid contents. Settings is always the last item.
            adapter?.setNewData(mUserOperationsList)
        }

        // Also clears the spinner, so a failed refresh does not leave it running.
        mViewModel.mDriverUserInfoError.observe(this) {
            // 停止刷新
            view?.findViewById<SwipeRefreshLayout>(R.id.srl_uf_refresh)?.let {
                if (it.isRefreshing) {
                    it.isRefreshing = false
                }
            }
            if (it != null) {
                /**
                 * 登录过期
                 */
                if (it.errorCode == 110004) {
                    // For error code 110004, setLogin is called only when findFragment finds no
                    // LoginFragment, so repeated failures do not open it twice.
                    if (findFragment(LoginFragment::class.java) == null) {
                        setLogin(it.errorMsg, _mActivity, this)
                    }
                } else {
                    XToast.showCustomToast(_mActivity, it.errorMsg)
                }
            }

        }
    }

    /**
     * Origin of this screen, read from the "come_source" argument. The back button branches on it.
     */
    private var source: String = ""

    companion object {
        /**
         * Stores source under "come_source". The default "" gives the normal pop on back.
         */
        fun newInstance(source:String =""): UserFragment {
            val fragment = UserFragment()
            val args = Bundle().apply {
                putString("come_source", source)
            }
            fragment.arguments = args
            return fragment
        }
    }

    //重新显示时刷新用户信息
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads the user info each time the fragment becomes visible again, so the figures are
        // current after the driver returns from another screen.
        if (!hidden) {
            mViewModel.getUserInfo()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Reads the origin before any click can use it. A missing argument becomes "".
        source = arguments?.getString("come_source") ?: ""
        // The dialogs are built before the first request so that click handlers find them ready.
        // The request result arrives later through startObserve.
        showCallPoliceDialog()
        initTelephoneDialog()
        mViewModel.getUserInfo()
        initVaccinationDialog()
        // 下拉刷新
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_uf_refresh)
            .setColorSchemeResources(R.color.color_F6A532, R.color.color_FFA43C)
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_uf_refresh)
            .setProgressViewOffset(true, 70, 180)
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_uf_refresh)
            .setOnRefreshListener {
                mViewModel.getUserInfo()
            }
        // The "bzflag" preference, false by default, decides whether the entry at bz_bg_cy is
        // visible.
        if (SpUtil.getBoolean("bzflag",false )){
            requireView().findViewById<ConstraintLayout>(R.id.bz_bg_cy).visibility = View.VISIBLE
        }else{
            requireView().findViewById<ConstraintLayout>(R.id.bz_bg_cy).visibility = View.GONE
        }
        requireView().findViewById<ByRecyclerView>(R.id.recycler_operations).apply {
            //间隔
            val m = Tools.dp2px(_mActivity, 20f)
            addItemDecoration(SpaceItemDecoration(m, 0))
            // Four columns, with the 20 dp spacing from SpaceItemDecoration.
            val mLayoutManager = GridLayoutManager(_mActivity, 4)
            layoutManager = mLayoutManager
            //列表
            adapter = UserOperationsAdapter(_mActivity, operationList).also {
                // Keeps the adapter in the fragment field so startObserve can swap its data.
                this@UserFragment.adapter = it
            }
        }.setOnItemClickListener { view, i ->
            //条目点击事件
            adapter?.let {
                // Reads the item from the adapter's current data rather than operationList,
                // because the shown list includes the items added per user.
                switchToGo(it.data[i])
            }
        }

    }

    /**
     * No upload results are handled on this screen. These three overrides do nothing.
     */
    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {
    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {
    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {
    }

    /**
     * Returns the name of the running process whose pid equals this process's pid, or "" when no
     * entry matches.
     */
    @SuppressLint("NewApi")
    fun getAppProcessName(context: Context): String {
        //当前应用pid
        val pid = Process.myPid()
        //任务管理类
        val mActivityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        //遍历运行中的进程
        for (info in mActivityManager?.runningAppProcesses!!) {
            if (info.pid == pid) //得到当前进程
                return info.processName //返回进程名
        }
        return ""
    }

    /**
     * Reacts only to the fleet screen's request code, and only to a RESULT_OK outcome, by
     * reloading the user info.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK){
                mViewModel.getUserInfo()
            }
        }
    }

    /**
     * 紧急报警弹窗
     */
    private fun showCallPoliceDialog() {
        // Builds the emergency dialog once. The call button dials emergentPhone as it is when
        // tapped, and callEmergency has already checked that it is not empty.
        if (mCallPoliceDialog == null) {
            mCallPoliceDialog = CallPoliceDialog(_mActivity)
        }
        /**
         * 弹窗点击事件
         */
        mCallPoliceDialog?.setOnclickListener {
            //拨打紧急报警电话
            if (it.id == R.id.btn_cpd_call) {
                try {
                    // A SecurityException from ACTION_CALL without CALL_PHONE is caught and
                    // printed.
                    startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$emergentPhone")))
                } catch (e: SecurityException) {
                    e.printStackTrace()
                }
                // The dialog is dismissed after the call attempt, whether or not the call started.
                mCallPoliceDialog?.dismiss()
            }
            //关闭
            if (it.id == R.id.iv_cpd_close) {
                mCallPoliceDialog?.dismiss()
            }
        }
    }
}
