package com.obnevio.general_framework.ui.fragment.main

import android.Manifest
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Bundle
import android.os.CountDownTimer
import android.os.IBinder
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.galvolor.base.web.SimpleWebActivity
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nordenex.hitchride.ui.hitchride.HitchRideFragment
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.BroadcastReceiveBean
import com.obnevio.general_framework.bean.RealtimePriceReceiveBean
import com.obnevio.general_framework.bean.tags
import com.obnevio.general_framework.event.CancelContinueOrderEvent
import com.obnevio.general_framework.event.ContinueOrderEvent
import com.obnevio.general_framework.event.JpushReceiverEvent
import com.obnevio.general_framework.event.SetConfirmEvent
import com.obnevio.general_framework.mqtt.FloatWindow
import com.obnevio.general_framework.mqtt.NotificationService
import com.obnevio.general_framework.net.info.DriverWorkDto
import com.obnevio.general_framework.net.info.PointInfo
import com.obnevio.general_framework.ui.activity.message.OrderMessageEvent
import com.obnevio.general_framework.ui.adapter.NotifyDialogAdapter
import com.obnevio.general_framework.ui.dialog.CarRentalDIalog
import com.obnevio.general_framework.ui.dialog.YuyueOrderDialog
import com.obnevio.general_framework.ui.fragment.huodong.ShowSilenFragment
import com.obnevio.general_framework.ui.fragment.message.MessageFragment
import com.obnevio.general_framework.ui.fragment.order.GrabOrderFragment
import com.obnevio.general_framework.ui.fragment.reward.OneWeekRewardFragment
import com.obnevio.general_framework.ui.fragment.user.UserFragment
import com.obnevio.general_framework.util.DialogUtils
import com.obnevio.general_framework.util.SoundManager
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.general_framework.viewmodel.MainViewModel
import com.quasavik.kplibrary.KPSDK
import com.quasavik.kplibrary.bean.KPInfoBean
import com.quasavik.kplibrary.config.Config
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xzy.ui.xtoast.XToast
import com.ydzx.driver.R
import kotlinx.android.synthetic.main.fragment_main.*
import me.jingbin.library.ByRecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import kotlin.jvm.internal.Ref

/**
 * The home hub, root of MainActivity's fragment stack: the order screens pop back to it. It owns
 * the floating status window, the trip recording service connection and the ongoing-order timer;
 * it puts the driver on and off duty, starts the order-listening SDK and turns its MQTT order
 * messages into the order events and the booking popup, and opens the screens of its entries.
 */
class MainFragment : BaseImgFragment<MainViewModel, ViewDataBinding>() {

    @get:JvmName("floatWindowOrNull")
    var floatWindow: FloatWindow? = null

    fun getFloatWindow() = floatWindow

    /** the evaluation tags handed on to the ongoing-order screen */
    var tags: ArrayList<tags>? = null

    /** counts down to opening the ongoing order; cleared when it finishes */
    var timer: CountDownTimer? = null

    private var recordingConnection: ServiceConnection? = null

    /** the work status of the last home page info: 1 on duty (listening for orders), else off */
    private var workStatus = 0

    /** 1 when today's epidemic pledge is signed (home page info's flag), else 0 */
    private var signFlag = 0

    /** the KP SDK's MQTT messages, as MqttSimple hands them on */
    private val kpReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.getStringExtra(Config.GETBROAD)?.let { onKpMessage(it) }
        }
    }

    companion object {
        /** looked up by name, as OrderOngoing1Fragment checks whether it runs */
        private const val RECORDING_SERVICE = "com.obnevio.general_framework.mqtt.RecordingService"

        fun newInstance() = MainFragment()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_main

    override fun initView(savedInstanceState: Bundle?) {
        btn_mf_work.setOnClickListener {
            when {
                workStatus == 1 -> mViewModel.postDriverGoToWork(DriverWorkDto(0))
                // listening for orders needs the location: the guide asks for it first
                !RxPermissions(this).isGranted(Manifest.permission.ACCESS_FINE_LOCATION) -> start(ToGrantAuthorizationFragment.newInstance(2))
                else -> mViewModel.postDriverGoToWork(DriverWorkDto(1, KPSDK.getMapLocation()?.let { PointInfo(1, it.lat, it.lng) } ?: PointInfo(0)))
            }
        }
        btn_mf_grab.setOnClickListener { start(GrabOrderFragment()) }
        btn_mf_hitch.setOnClickListener {
            if (childFragmentManager.findFragmentById(R.id.fl_mf_hitch) == null) {
                childFragmentManager.beginTransaction().add(R.id.fl_mf_hitch, HitchRideFragment.getInstance()).commit()
            }
            fl_mf_hitch.visibility = if (fl_mf_hitch.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        btn_mf_week_reward.setOnClickListener { start(OneWeekRewardFragment()) }
        btn_mf_silent.setOnClickListener { start(ShowSilenFragment.newInstance()) }
        btn_mf_earnings.setOnClickListener { start(EarningstodayFragment.newInstance("", "")) }
        btn_mf_green_code.setOnClickListener { start(GreenCodeFragment()) }
        btn_mf_pledge.setOnClickListener { start(EpidemicPreventionCommitmentFragment.newInstance(signFlag)) }
        btn_mf_heat_map.setOnClickListener {
            val permissions = Ref.ObjectRef<Array<String>>()
            permissions.element = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            PermissionRequestAction(this, permissions, Ref.IntRef()).invoke()
        }
        // the running order opens as when its timer ends
        btn_if_order_going.setOnClickListener { timer?.onFinish() }
        // the user and message centres open in home's own stack (back pops to home)
        btn_mf_user.setOnClickListener { start(UserFragment.newInstance()) }
        btn_mf_message.setOnClickListener { start(MessageFragment.newInstance()) }
        // the order settings: 0 takes such orders, 1 does not (as the chained-order dialog sends them)
        cb_mf_cap_price.setOnClickListener { mViewModel.setOrderSetting(if (cb_mf_cap_price.isChecked) 0 else 1, null) }
        cb_mf_chained.setOnClickListener { mViewModel.setOrderSetting(null, if (cb_mf_chained.isChecked) 0 else 1) }
    }

    override fun initData() {
        floatWindow = FloatWindow(_mActivity)
        floatWindow?.showFloatWindow()
        _mActivity.startForegroundService(Intent(_mActivity, NotificationService::class.java))
        LocalBroadcastManager.getInstance(_mActivity).registerReceiver(kpReceiver, IntentFilter(Config.actionGet))
        // the home popups: notices, unread system alerts, the advertisement, the epidemic reminder
        mViewModel.queryListNotify()
        mViewModel.unReadDialog()
        mViewModel.queryAdvertisementInfo()
        mViewModel.queryAntiepidemicMessage()
        mViewModel.getOrderSetting()
        try {
            KPSDK.getInstance(_mActivity, _mActivity)
            KPSDK.startMap() // each login stops the SDK's positions (removeMap); the instance made before it keeps its location API
            val kpInfo = KPInfoBean()
            kpInfo.driverId = SpUtil.getInt("driverId", 0).toString()
            kpInfo.cityId = SpUtil.getInt("cityId", 0).toString()
            kpInfo.tenantId = SpUtil.getInt("tenantId", 0).toString()
            kpInfo.appid = SpUtil.getString("appId", "")
            KPSDK.initKPMqtt(kpInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.mHomePageInfoSuccess.observe(viewLifecycleOwner) { info ->
            if (info == null) return@observe
            workStatus = info.workStatus
            signFlag = if (info.flag) 1 else 0
            SpUtil.saveValue("workStatus", workStatus)
            tv_mf_status.text = if (workStatus == 1) "听单中" else "休息中"
            btn_mf_work.text = if (workStatus == 1) "收车" else "出车"
        }
        // the status is read again after each change (not after every request that closes the loading dialog)
        mViewModel.mDriverGoToWorkSuccess.observe(viewLifecycleOwner) { if (it != null) mViewModel.getHomePageInfo() }
        mViewModel.mRunningOrderSuccess.observe(viewLifecycleOwner) { running ->
            val order = running?.info
            btn_if_order_going.visibility = if (order == null) View.GONE else View.VISIBLE
            SpUtil.saveValue("orderId", order?.orderId ?: "")
            if (order != null && timer == null) {
                tags = order.tags
                timer = OrderGoingCountDownTimer(order.orderStatus, this, order.orderId).start()
            }
        }
        // the silent reward's entry shows while it can be claimed
        mViewModel.mshowSilentRewardSuccess.observe(viewLifecycleOwner) { btn_mf_silent.visibility = if (it == true) View.VISIBLE else View.GONE }
        mViewModel.mOrderSettingSuccess.observe(viewLifecycleOwner) { setting ->
            if (setting == null) return@observe
            cb_mf_cap_price.visibility = if (setting.acceptCapPriceSwitch) View.VISIBLE else View.GONE
            cb_mf_cap_price.isChecked = setting.acceptCapPriceOrder == 0
            cb_mf_chained.visibility = if (setting.concatenatorSwitch) View.VISIBLE else View.GONE
            cb_mf_chained.isChecked = setting.concatenatorOrder == 0
        }
        // a change is read back from the server, so the switches show what it holds
        mViewModel.mSetOrderSettingSuccess.observe(viewLifecycleOwner) { mViewModel.getOrderSetting() }
        mViewModel.mSetOrderSettingError.observe(viewLifecycleOwner) { if (it != null) mViewModel.getOrderSetting() }
        mViewModel.mListNotifySuccess.observe(viewLifecycleOwner) { list ->
            if (list.isNullOrEmpty()) return@observe
            val adapter = NotifyDialogAdapter(list.toMutableList())
            val rv = ByRecyclerView(_mActivity).apply { layoutManager = LinearLayoutManager(_mActivity) }
            rv.adapter = adapter
            val dialog = AlertDialog.Builder(_mActivity).setView(rv).show()
            rv.setOnItemChildClickListener { v, position ->
                val bean = adapter.data[position]
                if (v.id == R.id.tv_look_more) SimpleWebActivity.start(_mActivity, bean.skipUrl)
                else {
                    mViewModel.closeListNotify(bean.alertType)
                    adapter.setNewData(adapter.data.filter { it !== bean })
                    if (adapter.data.isEmpty()) dialog.dismiss()
                }
            }
        }
        mViewModel.mQueryUserMessageSuccess.observe(viewLifecycleOwner) { list ->
            val unread = list?.count { it.readable == 0 } ?: 0
            btn_mf_message.text = if (unread > 0) "消息($unread)" else "消息"
        }
        mViewModel.messageDialogSuccess.observe(viewLifecycleOwner) { message ->
            message?.content?.takeIf { it.isNotEmpty() }?.let { DialogUtils.showCommonDialog(_mActivity, "疫情实时提醒", it, true) }
        }
        mViewModel.appointmentOrderCountSuccess.observe(viewLifecycleOwner) { bean ->
            val booked = bean?.count ?: 0
            btn_mf_grab.text = if (booked > 0) "预约单($booked)" else "预约单"
        }
        mViewModel.munReadDialogSuccess.observe(viewLifecycleOwner) { list ->
            list?.forEach { DialogUtils.showCommonDialog(_mActivity, it.title, it.content, true) { mViewModel.readAlertMessageDialog(it.id.toString()) } }
        }
        mViewModel.queryAdvertisementInfoSuccess.observe(viewLifecycleOwner) { ad ->
            if (ad == null) return@observe
            val dialog = CarRentalDIalog(_mActivity, ad.advertisementPicture)
            dialog.setOnclickListener { v ->
                if (v.id == R.id.carrental_img) SimpleWebActivity.start(_mActivity, ad.advertisementUrl)
                dialog.dismiss()
            }
            dialog.show()
        }
        LiveEventBus.get<Any>("driverCancelOrder").observe(this) { mViewModel.getRunningOrder() }
        LiveEventBus.get<Any>("jpush_order").observe(this) { mViewModel.getRunningOrder() }
        LiveEventBus.get<JpushReceiverEvent>("orderStatus").observe(this) {
            XToast.showCustomToast(_mActivity, it.content)
            mViewModel.getRunningOrder()
        }
    }

    /** the home page info, the running order, the unread message count and the silent reward, each time home shows again */
    override fun onSupportVisible() {
        super.onSupportVisible()
        mViewModel?.getHomePageInfo()
        mViewModel?.getRunningOrder()
        mViewModel?.queryUserMessage(100, 1)
        mViewModel?.showSilentReward()
        mViewModel?.appointmentOrderCount()
    }

    /**
     * One MQTT message: msgType "appointmentOrder" offers a booking order (grab it from the popup),
     * "appointmentOrderSuccess" and "appointmentOrderCancel" tell of one granted or cancelled;
     * "continueOrder"/"cancelContinueOrder" start or cancel a chained order, "im" carries a
     * passenger chat message, "order" a new or changed running order (confirmed, its voice spoken),
     * "changeEnd" the passenger's new destination (dto), taken by the running order once its voice has played,
     * "realtimePrice" the running trip's price (data), posted on the event bus for the order's screens.
     */
    private fun onKpMessage(message: String) {
        val bean = try { Gson().fromJson(message, BroadcastReceiveBean::class.java) } catch (e: Exception) { null } ?: return
        when (bean.msgType) {
            "appointmentOrder", "appointmentOrderSuccess", "appointmentOrderCancel" -> bean.data?.let { order ->
                val type = when (bean.msgType) { "appointmentOrder" -> 1; "appointmentOrderSuccess" -> 2; else -> 3 }
                val dialog = YuyueOrderDialog(_mActivity, type, order)
                dialog.setOnclickListener { v ->
                    if (v.id == R.id.grab_order_btn) {
                        val location = KPSDK.getMapLocation()
                        mViewModel.striveOrder(order.orderId ?: "", "${location?.lat ?: 0.0}", "${location?.lng ?: 0.0}")
                        dialog.setOrdering()
                    } else dialog.dismiss()
                }
                dialog.show()
            }
            "continueOrder" -> ContinueOrderEvent.postContinueOrderEvent(message)
            "cancelContinueOrder" -> CancelContinueOrderEvent.postCancelContinueOrderEvent(message)
            "im" -> OrderMessageEvent.postOrderMessageEvent(JSONObject(message).optString("payload"))
            "order" -> {
                mViewModel.getRunningOrder()
                bean.data?.run { orderId?.let { mViewModel.setConfirm(it, orderVoice.orEmpty()) } }
            }
            "changeEnd" -> SoundManager.getInstance().speak(_mActivity, bean.data?.orderVoice.orEmpty(), ChangeEndCompleteListener(bean))
            "realtimePrice" -> Gson().fromJson(message, RealtimePriceReceiveBean::class.java).data?.let { EventBus.getDefault().post(it) }
        }
    }

    override fun userEventBus() = true

    /** the confirmed order's voice */
    @Subscribe
    fun onSetConfirm(event: SetConfirmEvent) {
        SoundManager.getInstance().speak(_mActivity, event.orderVoice)
    }

    /** binds the trip recording service, once */
    fun initRecordingConnection() {
        if (recordingConnection != null) return
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            }

            override fun onServiceDisconnected(name: ComponentName?) {
            }
        }
        val context = _mActivity.applicationContext
        if (context.bindService(Intent().setClassName(context, RECORDING_SERVICE), connection, Context.BIND_AUTO_CREATE)) {
            recordingConnection = connection
        }
    }

    /** unbinds the trip recording service, which stops it */
    fun unbindService() {
        recordingConnection?.let { _mActivity.applicationContext.unbindService(it) }
        recordingConnection = null
    }

    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {
    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {
    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {
    }

    /** also called directly at logout: stops the polling, the timer, the recording and the window */
    override fun onDestroy() {
        mViewModel?.stopRunningOrderDisposable()
        timer?.cancel()
        timer = null
        unbindService()
        floatWindow?.hideFloatWindow()
        LocalBroadcastManager.getInstance(_mActivity).unregisterReceiver(kpReceiver)
        _mActivity.stopService(Intent(_mActivity, NotificationService::class.java))
        super.onDestroy()
    }
}
