/*
 * Runs a pre-listening check screen. It shows a fixed, non-scrolling list of check rows and asks
 * UserViewModel for the server's order-monitor result. On success the rows are restyled by
 * filterData and a Handler loop reveals them one by one. When the loop ends, stopAnimate swaps the
 * header for a result panel whose icon and text come from getListNingData. initView must run first
 * because it sets the location flag and the adapter that later steps dereference with !!; an error
 * result goes straight to the panel with a network-error message.
 */
package com.obnevio.general_framework.ui.fragment.user

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.quasavik.kplibrary.KPSDK
import com.quasavik.kplibrary.bean.KPInfoBean
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.DetectionDtoList
import com.obnevio.general_framework.bean.ListeningMessageBean
import com.obnevio.general_framework.ui.adapter.DetectIngBodyAdapter
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.util.DialogUtils
import com.obnevio.general_framework.util.NetWorkUtils
import com.obnevio.general_framework.util.PermissionsUtils
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.viewmodel.UserViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xzy.ui.xtoast.XToast
import com.galvolor.base.R

import java.util.concurrent.TimeUnit

/**
 * 听单列表 - 检测等待界面
 */
class ListeningListTestFragment : BaseImgFragment<UserViewModel, ViewDataBinding>() {


    /**
     * Location permission result, read once in initView before getListData runs. filterData and
     * getListNingData read this cached value rather than checking again.
     */
    private var isPermissionsPositioning = false
    private var mBlockBack = false
    private val MSG_SHOW_LOADING = 0x1
    private val MSG_SHOW_RESULT_SUB_ITEM = 0x2
    private val MSG_SHOW_FINAL_OK = 0x3
    /**
     * Created in showLoadingView; the handler, observers and stop/final methods dereference it
     * with !!, so they must not run before initView.
     */
    private var mDectectIngBodyAdapter: DetectIngBodyAdapter? = null
    private val MSG_SHOW_FINAL_WARNING = 0x5
    private val MSG_ANIMATION_ONE_BY_ONE = 999

    val ACTION_DETECT_BEGIN = "ride.intent.action.detect.begin"

    val ACTION_DETECT_RESULT = "ride.intent.action.detect.result"

    val ACTION_DETECT_TIMEOUT = "ride.intent.action.detect.timeout"

    lateinit var mylist: ArrayList<DetectionDtoList>

    /**
     * Local rows built in initView and handed to the adapter constructor; later updates go through
     * setData instead of this field.
     */
    var data: List<DetectionDtoList> = ArrayList()

    /**
     * Handler callback created on the thread that constructs the fragment, so messages run there.
     * The one-by-one message reschedules itself every 500 ms while checkItemOneByOne returns a
     * value no greater than getItemCount. Once that value passes the count, it schedules the
     * final-OK step after 1 s. Returning false lets Handler's own handleMessage run too.
     */
    private val mHandler = Handler {


        if (it.what == MSG_ANIMATION_ONE_BY_ONE) {
            if (mDectectIngBodyAdapter != null && data != null) {
                val i = mDectectIngBodyAdapter!!.checkItemOneByOne()
                if (i <= mDectectIngBodyAdapter!!.getItemCount()) {
                    it.target.sendEmptyMessageDelayed(MSG_ANIMATION_ONE_BY_ONE, 500)
                } else {
                    it.target.sendEmptyMessageDelayed(MSG_SHOW_FINAL_OK, 1000)
                }
            }
        } else if (it.what == MSG_SHOW_LOADING) {
            showLoading()
        } else if (it.what == MSG_SHOW_RESULT_SUB_ITEM) {
            showSubItemsState()
        } else if (it.what == MSG_SHOW_FINAL_OK) {
            showFinalOK()
        } else if (it.what == MSG_SHOW_FINAL_WARNING) {
            showFinalWarning()
        }
        false
    }

    /**
     * Sets the status bar colour, a white navigation bar with dark icons, dark status-bar text and
     * fitsSystemWindows so content sits below the bar.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarColor(com.ydzx.driver.R.color.bg_layout)
            .barColor(R.color.white)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        /**标题*/
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title)?.text = "听单检测"
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_common_right)?.text = "联系客服"
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_common_right)!!.visibility = View.VISIBLE
        // Must precede getListData, whose location row depends on this flag.
        isPermissionsPositioning = getPermissionsPositioning()
        data = getListData()

        // Builds the adapter from the local rows before the request, so the list shows while the
        // server call is pending.
        showLoadingView()

        // The result arrives through the mOrderMonitorInfoSuccess or mOrderMonitorInfoError
        // observers registered in startObserve.
        mViewModel!!.getOrderMonitorInfo()

    }

    /**
     * throttleFirst drops further taps within one second of an accepted tap, so a double tap does
     * not pop twice or start two call flows.
     */
    override fun initData() {
        /**返回*/
        view!!.findViewById<View>(com.obnevio.driver.R.id.ll_common_back).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                pop();
            }




        view!!.findViewById<View>(com.obnevio.driver.R.id.tv_common_right).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // With CALL_PHONE already granted it calls at once. Otherwise it first shows an
                // explanation dialog; the request runs from that dialog's callback, and a denial
                // shows a toast and calls getAppDetailSettingIntent.
                if (RxPermissions(this@ListeningListTestFragment).isGranted(Manifest.permission.CALL_PHONE)) {
                    callPhone()
                } else {
                    DialogUtils.showCommonDialog(_mActivity,"权限","联系客服需要获取您的拨打电话权限，请同意权限",false, {
                        //获取拨打电话权限
                        RxPermissions(this@ListeningListTestFragment).request(Manifest.permission.CALL_PHONE)
                            .subscribe {
                                if (it) {
                                    callPhone()
                                } else {

                                    XToast.showCustomToast(_mActivity,"未授予权限")
                                    getAppDetailSettingIntent()
                                }
                            }
                    })
                }
            }
    }

    /**
     * 呼叫客服
     */
    fun callPhone() {
        //客服号码
        val servicePhone = SpUtil.getString("servicePhone", "")
        // ACTION_CALL places the call without a dialer confirmation and throws SecurityException
        // when CALL_PHONE is not granted. That exception is caught and only logged.
        if (servicePhone != null && servicePhone != "") {
            try {
                val telIntent =
                    Intent(Intent.ACTION_CALL, Uri.parse("tel:$servicePhone"))
                startActivity(telIntent)
            } catch (e: SecurityException) {
                e.printStackTrace()
            }

        } else {
            XToast.showCustomToast(_mActivity,"未获取到客服号码")
        }
    }


    fun showLoadingView() {
        startAnimate()
        // Vertical scrolling is switched off so the rows stay fixed while they are revealed.
        val manager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        view?.findViewById<RecyclerView>(com.obnevio.driver.R.id.detect_recyler)!!.layoutManager = manager
        mDectectIngBodyAdapter =
            DetectIngBodyAdapter(context, data)
        view?.findViewById<RecyclerView>(com.obnevio.driver.R.id.detect_recyler)!!.removeAllViews()
        view?.findViewById<RecyclerView>(com.obnevio.driver.R.id.detect_recyler)!!.adapter =
            mDectectIngBodyAdapter


    }

    override fun startObserve() {
        super.startObserve()

        // A non-empty server list is restyled in place by filterData; an empty one is replaced by
        // the local rows. Either way mylist is set before the reveal loop starts, which
        // stopAnimate needs later.
        mViewModel!!.mOrderMonitorInfoSuccess.observe(this, Observer {
            dismissLoading()
            if (it != null) {
                if (it.detectionDtoList.size >= 1 ){
                    mylist = it.detectionDtoList
                    mDectectIngBodyAdapter?.setData(filterData(mylist))
                    mDectectIngBodyAdapter?.notifyDataSetChanged()

                    mHandler.sendEmptyMessage(MSG_ANIMATION_ONE_BY_ONE)
                }else{
                    mylist = getListData()
                    mDectectIngBodyAdapter?.setData(mylist)
                    mDectectIngBodyAdapter?.notifyDataSetChanged()

                    mHandler.sendEmptyMessage(MSG_ANIMATION_ONE_BY_ONE)
                }
                // Clearing the value means a later delivery to an observer sees null and the if
                // block skips it, so one result does not restart the animation twice.
                mViewModel!!.mOrderMonitorInfoSuccess.value = (null)


            }
        })


        // Error code 110004 routes to setLogin only when findFragment finds no LoginFragment; any
        // other code shows the server message. Either way the header is hidden and the result
        // panel shows the error icon and the network-error text.
        mViewModel!!.mOrderMonitorInfoError.observe(this, Observer {

            dismissLoading()

            if (it != null) {
                if (it.errorCode == 110004) {
                    if (findFragment(LoginFragment::class.java) == null) {
                        setLogin(it.errorMsg, _mActivity, this)
                    }
                } else {
                    XToast.showCustomToast(_mActivity, it.errorMsg)
                }
                mViewModel!!.mOrderMonitorInfoError.value = null

                if (view?.findViewById<View>(com.obnevio.driver.R.id.detect_header_layout) != null) {
                    view?.findViewById<LinearLayout>(com.obnevio.driver.R.id.detect_header_layout)?.visibility = View.GONE
                }
                if (view?.findViewById<View>(com.obnevio.driver.R.id.detect_result_layout) != null) {
                    mDectectIngBodyAdapter!!.showDetail()
                    mDectectIngBodyAdapter!!.notifyDataSetChanged()
                    view?.findViewById<LinearLayout>(com.obnevio.driver.R.id.detect_result_layout)?.visibility = View.VISIBLE
                    view?.findViewById<View>(com.obnevio.driver.R.id.detect_result_icon)?.setBackgroundResource(
                        com.ydzx.driver.R.drawable.icon_detect_error)
                    view?.findViewById<TextView>(com.obnevio.driver.R.id.detect_result_text)?.text = "网络异常，请检查网络"
                }


            }
        })
    }

    /**
     * Mutates each row in place and returns the same list. mstatus becomes 1 with an empty message
     * when a check passes, and 2 with a hint when it fails. Rows whose name matches no branch keep
     * the status and message the server sent.
     */
    fun filterData(datalist:ArrayList<DetectionDtoList>): ArrayList<DetectionDtoList> {

        for (list in datalist) {
            when(list.name){
                "听单状态" -> {
                    // Listening and account rows trust the server's success flag; location,
                    // permission and network rows ignore it and use checks made on this device.
                    if (list.success){
                        list.mstatus = 1
                    }else{
                        list.mstatus = 2
                    }
                }
                "定位服务" -> {
                    if (isPermissionsPositioning){
                        list.mstatus = 1
                        list.message = ""
                    }else{
                        list.mstatus = 2
                        list.message = "请设置定位服务为始终允许,以便精准定位,开启接单。"
                    }
                }
                "权限状态" -> {
                    // All three permission groups must pass, and && stops at the first false. For
                    // example, granted location but missing recording gives mstatus 2 without
                    // checking phone-state.
                    if (PermissionsUtils.from(_mActivity)
                            .setPermissions2(PermissionsUtils.getLocationPermission()) && PermissionsUtils.from(
                            _mActivity
                        )
                            .setPermissions2(PermissionsUtils.permissionsRecord) && PermissionsUtils.from(
                            _mActivity
                        )
                            .setPermissions2(PermissionsUtils.permissionsReadPhone)){
                        list.mstatus = 1
                        list.message = ""
                    }else{
                        list.mstatus = 2
                        list.message = "请确保听单所需权限已全部开启"
                    }

                }
                "网络连接" -> {
                    if(getWifior4G()){
                        list.mstatus = 1
                        list.message = ""
                    }else{
                        list.mstatus = 2
                        list.message = "网络异常，请检查网络"
                    }
                }
                "账号检测" -> {
                    if (list.success){
                        list.mstatus = 1
                    }else{
                        list.mstatus = 2
                    }
                }
                else ->{

                }
            }
        }


        return datalist

    }

    /**
     * Walks the rows in list order and returns the first failure as (false, "听单异常"). Only when no
     * matched row fails, or the list is empty, does it return (true, "检测正常"). Unlike filterData,
     * the permission row here is judged by its success flag, not a fresh permission check.
     */
    fun getListNingData(list: List<DetectionDtoList>): ListeningMessageBean {
        for (list in list) {
            when(list.name){
                "听单状态" -> {
                    if (!list.success){
                        return ListeningMessageBean(false,"听单异常")
                    }
                }
                "定位服务" -> {
                    // Judged by the cached flag, not by the row's own data.
                    if (!isPermissionsPositioning){
                        return ListeningMessageBean(false,"听单异常")
                    }
                }
                "权限状态" -> {
                    if (!list.success){
                        return ListeningMessageBean(false,"听单异常")
                    }

                }
                "网络连接" -> {
                    // getWifior4G returns true, so this branch never returns early.
                    if (!getWifior4G()){
                        return ListeningMessageBean(false,"听单异常")
                    }
                }
                "账号检测" -> {
                    if (!list.success){
                        return ListeningMessageBean(false,"听单异常")
                    }
                }
                else ->{

                }
            }
        }

        return ListeningMessageBean(true,"检测正常")
    }

    /**
     * Builds five rows in a fixed order: network, location, account, listening, permissions.
     * Network, location and permission rows carry success=true with status 1 or 2; the account and
     * listening rows start at status 0 with success=false.
     */
    fun getListData(): ArrayList<DetectionDtoList> {
        val data: ArrayList<DetectionDtoList> = arrayListOf(

            when {
                getWifior4G() -> DetectionDtoList("网络连接", true,"",1)
                else -> DetectionDtoList("网络连接", true,"请检查网络",2)
            },

            when {
                isPermissionsPositioning -> DetectionDtoList("定位服务", true,"",1)
                else -> DetectionDtoList(
                    "定位服务",
                    true,
                    "请检查定位权限是否开启",
                    2
                )
            },

            DetectionDtoList("账号状态", false, "正常", 0),
            DetectionDtoList("听单状态", false, "正常", 0),
            when {
                PermissionsUtils.from(_mActivity)
                    .setPermissions2(PermissionsUtils.getLocationPermission()) && PermissionsUtils.from(
                    _mActivity
                )
                    .setPermissions2(PermissionsUtils.permissionsRecord) && PermissionsUtils.from(
                    _mActivity
                )
                    .setPermissions2(PermissionsUtils.permissionsReadPhone) -> DetectionDtoList(
                    "权限状态",
                    true,"",1
                )
                else -> DetectionDtoList(
                    "权限状态",
                    true,
                    "请授予权限",
                    2
                )
            }

            )
        return data
    }

    /**
     * Returns the location-permission check result as is.
     */
    fun getPermissionsPositioning(): Boolean {
        return if (!PermissionsUtils.from(_mActivity)
                .setPermissions2(PermissionsUtils.getLocationPermission())
        ) {
            false
        } else {
           true
        }
    }

    /**
     * Swaps in freshly built local rows and restarts the reveal loop.
     */
    private fun showSubItemsState() {

        mDectectIngBodyAdapter!!.setData(getListData())
        mHandler.sendEmptyMessage(MSG_ANIMATION_ONE_BY_ONE)
    }

    /**
     * Stops the header animation first, then reloads local rows and reveals them again.
     */
    private fun showFinalWarning() {
        stopAnimate()
        mDectectIngBodyAdapter!!.setData(getListData())

        mHandler.sendEmptyMessage(MSG_ANIMATION_ONE_BY_ONE)
    }

    /**
     * Reached from the handler once the reveal loop passes the last item; stopAnimate fills in the
     * result panel.
     */
    private fun showFinalOK() {
        stopAnimate()
        mDectectIngBodyAdapter!!.showDetail()
        mDectectIngBodyAdapter!!.notifyDataSetChanged()
        blockBack(false)
    }

    /**
     * Shows the header and hides the result panel, undoing stopAnimate; each view is null-checked
     * first, so a layout without one of them is tolerated.
     */
    private fun startAnimate() {

        if (view?.findViewById<View>(com.obnevio.driver.R.id.detect_header_layout) != null) {

            if (view?.findViewById<LinearLayout>(com.obnevio.driver.R.id.detect_header_layout)?.visibility != View.VISIBLE) {
                view?.findViewById<LinearLayout>(com.obnevio.driver.R.id.detect_header_layout)?.visibility = View.VISIBLE
            }
        }
        if (view?.findViewById<View>(com.obnevio.driver.R.id.detect_result_layout) != null) {
            view?.findViewById<LinearLayout>(com.obnevio.driver.R.id.detect_result_layout)?.visibility = View.GONE
        }

    }

    /**
     * Hides the header and shows the result panel. The icon is normal or error according to
     * getListNingData(mylist). This throws if mylist was never assigned, which only the success
     * observer does.
     */
    private fun stopAnimate() {
        if (view?.findViewById<View>(com.obnevio.driver.R.id.detect_header_layout) != null) {
            view?.findViewById<LinearLayout>(com.obnevio.driver.R.id.detect_header_layout)?.visibility = View.GONE
        }
        if (view?.findViewById<View>(com.obnevio.driver.R.id.detect_result_layout) != null) {
            mDectectIngBodyAdapter!!.showDetail()
            mDectectIngBodyAdapter!!.notifyDataSetChanged()
            view?.findViewById<LinearLayout>(com.obnevio.driver.R.id.detect_result_layout)?.visibility = View.VISIBLE
            // getListNingData is evaluated separately for the icon and for the text, three passes
            // over mylist in all; mylist is lateinit and is assigned from the server list, or from
            // the local rows when the server returns an empty list.
            if (getListNingData(mylist).status){
                view?.findViewById<View>(com.obnevio.driver.R.id.detect_result_icon)?.setBackgroundResource(com.ydzx.driver.R.drawable.icon_detect_normal)
            }else{
                view?.findViewById<View>(com.obnevio.driver.R.id.detect_result_icon)?.setBackgroundResource(com.ydzx.driver.R.drawable.icon_detect_error)
            }
            if (!TextUtils.isEmpty(getListNingData(mylist).message)){
                view?.findViewById<TextView>(com.obnevio.driver.R.id.detect_result_text)?.text = getListNingData(mylist).message
            }
        }
    }


    /**
     * 网络检测，结果当前不参与判断，始终返回 true
     */
    fun getWifior4G(): Boolean {
        // The availability result is discarded, so callers always see a working network.
        context?.let {
            NetWorkUtils.isNetworkAvailable(it)
        }
        return true
    }


    /**
     * 更新sdk
     */
    @Throws(Exception::class)
    fun repairKpSdk() {
        /**更新kpSdk*/
        val kpInfo = KPInfoBean()
        // Stored ints become strings; a missing value yields "0" because of the default.
        kpInfo.driverId = SpUtil.getInt("driverId", 0).toString()
        kpInfo.cityId = SpUtil.getInt("cityId", 0).toString()
        kpInfo.tenantId = SpUtil.getInt("tenantId", 0).toString()
        kpInfo.appid = SpUtil.getString("appId", "")

        // The instance is destroyed before it is re-created, then initialised, and only then given
        // the account info for its MQTT link.
        KPSDK.destroyKp() //卸载KPSdk
        KPSDK.getInstance(context, _mActivity) // 获取KPSdk对象
        KPSDK.initKP(context, _mActivity) // 初始化KPSdk
        KPSDK.initKPMqtt(kpInfo) // 初始化KP主动通讯,需要传递账号信息
    }

    /**
     * The base class requires these upload callbacks; this screen does nothing with them.
     */
    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {
    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {
    }

    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending message, so the 500 ms reveal loop cannot touch the
        // adapter after destruction.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun getLayoutResId(): Int {
        return com.ydzx.driver.R.layout.fragment_listening_list_test
    }


    /**
     * Only records the flag; showFinalOK clears it when the check finishes.
     */
    private fun blockBack(b: Boolean) {
        mBlockBack = b
    }


    /**mqtt连接状态，当前始终返回 true*/
    fun getMqttisOk(): Boolean {
        return true
    }
}
