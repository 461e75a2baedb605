package com.obnevio.general_framework.ui.fragment.main

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.AMap
import com.google.gson.Gson
import com.huantansheng.easyphotos.EasyPhotos
import com.jakewharton.rxbinding3.view.clicks
import com.quasavik.kplibrary.KPSDK
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.RunningOrderBean
import com.obnevio.general_framework.bean.tags
import com.obnevio.general_framework.event.CancelContinueOrderEvent
import com.obnevio.general_framework.event.ContinueOrderEvent
import com.obnevio.general_framework.interfaces.GetPassengerBoardinghealthCallBack
import com.obnevio.general_framework.net.info.OrderOptInfo
import com.obnevio.general_framework.net.info.PointInfo
import com.obnevio.general_framework.ui.activity.message.OrderMessageEvent
import com.obnevio.general_framework.ui.dialog.CallPoliceDialog
import com.obnevio.general_framework.ui.dialog.PassengerhealthDialog
import com.obnevio.general_framework.ui.dialog.RecordTipDialog
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.viewmodel.MainViewModel
import com.obnevio.lib_base.widget.VerificationSeekBar
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.tencentmap.mapsdk.maps.LocationSource
import com.galvolor.base.R
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

/**
 * 订单进行中Fragment
 */
class OrderOngoing1Fragment : BaseImgFragment<MainViewModel, ViewDataBinding>(), LocationSource {
    private var runningOrderBean: RunningOrderBean? = null
    private var orderId: String = ""
    private var orderStatus: Int? = 0

    // 乘客健康码图片路径
    var path: String? = null

    //乘客健康
    private var mPassengerhealthDialog: PassengerhealthDialog? = null

    private fun showPassengerBoardingVerificationDialog2() {

        mPassengerhealthDialog = PassengerhealthDialog(_mActivity)
        mPassengerhealthDialog?.setOnDismissListener {
            mPassengerhealthDialog?.dismiss()
            Tools.hideInputMethod(_mActivity)

        }
        mPassengerhealthDialog?.setPassengerBoardinghealthCallBack(object :
            GetPassengerBoardinghealthCallBack {
            override fun setHealth(temperature: String?) {
                // Only an empty path is rejected. A null path still reaches getpassenger, and
                // temperature is forced non-null, so a null from the dialog throws here.
                if (path == "") {
                    Toast.makeText(context, "请先上传乘客健康码", Toast.LENGTH_SHORT).show()
                    return
                }
                mViewModel.getpassenger(orderId, path, temperature!!)


            }

            override fun setHealthError(error: String?) {

            }

            override fun setCamera() {

                // The photo comes back under request code 1002. The authority string has to match
                // a FileProvider declared for the app, or the camera cannot write its file.
                EasyPhotos.createCamera(this@OrderOngoing1Fragment)
                    .setFileProviderAuthority("com.ydzx.driver.fileprovider")

                    .start(1002)//requestCode
            }

        })

    }

    private var mRecordTipDialog: RecordTipDialog? = null
    private fun showRecordTipDialog() {
        if (mRecordTipDialog == null) {
            mRecordTipDialog = RecordTipDialog(_mActivity)
        }

        // The listener is set again on every call, replacing the previous one. Only the close
        // button dismisses the dialog.
        mRecordTipDialog?.setOnclickListener {
            if (it.id == com.ydzx.driver.R.id.iv_rtd_close) {
                mRecordTipDialog?.dismiss()
            }
        }
    }

    /**
     * 报警弹窗
     */
    private var mCallPoliceDialog: CallPoliceDialog? = null
    private fun showCallPoliceDialog() {
        if (mCallPoliceDialog == null) {
            mCallPoliceDialog = CallPoliceDialog(_mActivity)

        }

        // The dialog only opens after CALL_PHONE is granted, which lets ACTION_CALL dial directly.
        // SecurityException is still caught so a revoked permission does not crash. With no stored
        // emergentPhone the URI is just "tel:".
        mCallPoliceDialog?.setOnclickListener {
            if (it.id == com.ydzx.driver.R.id.btn_cpd_call) {

                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_CALL, Uri.parse(
                                "tel:" + SpUtil.getString(
                                    "emergentPhone", ""
                                )
                            )
                        )
                    )
                } catch (e: SecurityException) {
                    e.printStackTrace()
                }

                // The dialog closes after the call button whether or not the call started.
                mCallPoliceDialog?.dismiss()
            }
            if (it.id == com.ydzx.driver.R.id.iv_cpd_close) {
                mCallPoliceDialog?.dismiss()
            }
        }
    }


    override fun initData() {


        OrderMessageEvent.orderMessageEvent.observe(this, Observer<String> { status ->

            orderStatus = if (status == "noOrder") {
                0
            } else if (status == "formAddress") {
                //司机已接单，等待上车
                2
            } else if (status == "arriveFromAddress") {
                //司机已到达上车点
                3
            } else {
                //行程开始
                4
            }

        })

        //订单继续计费
        ContinueOrderEvent.continueOrderEvent.observe(this) {

            view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_oof_unit_price)
                ?.setTextColor(ContextCompat.getColor(_mActivity!!, R.color.red))
            view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_unit_text)
                ?.setTextColor(ContextCompat.getColor(_mActivity!!, R.color.red))
            view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_unit_text)?.text = "元/公里"


            view?.findViewById<ImageView>(com.obnevio.driver.R.id.iv_oof_call_police)?.visibility =
                View.VISIBLE

            view?.findViewById<VerificationSeekBar>(com.obnevio.driver.R.id.vsb_oof_progress)
                ?.setTextContent("接下来请左右滑动")

        }
        //取消继续订单
        CancelContinueOrderEvent.cancelContinueOrderEvent.observe(this) {

            view?.findViewById<ImageView>(com.obnevio.driver.R.id.iv_oof_call_police)?.visibility =
                View.GONE

            view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_oof_unit_price)
                ?.setTextColor(ContextCompat.getColor(_mActivity!!, R.color.white))
            view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_unit_text)
                ?.setTextColor(ContextCompat.getColor(_mActivity!!, R.color.white))
            view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_unit_text)?.text = "元/人"
            view?.findViewById<VerificationSeekBar>(com.obnevio.driver.R.id.vsb_oof_progress)
                ?.setTextContent("请滑动")
            // Leaving continued billing also sends changeEnd with "2", while the navigation button
            // sends "1" for the same order. Nothing is sent when no order bean is loaded.
            runningOrderBean?.let { it1 -> mViewModel.changeEnd(it1, "2") }

        }

        // 录音提示
        view?.findViewById<ImageView>(com.obnevio.driver.R.id.iv_oof_record)?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)
            ?.subscribe {
                showRecordTipDialog()
            }

        // 掏出手机拨打报警电话的弹窗
        view?.findViewById<ImageView>(com.obnevio.driver.R.id.iv_oof_call_police)?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)
            ?.compose(RxPermissions(this).ensure(Manifest.permission.CALL_PHONE))
            ?.subscribe { b ->
                if (b) {
                    showCallPoliceDialog()
                }
            }

        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_common_right)?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)
            ?.subscribe {
                Tools.jumpToMessageDetail(mActivity, runningOrderBean?.orderId)
            }

        // 对话
        view?.findViewById<ImageView>(com.obnevio.driver.R.id.iv_chat)?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)
            ?.subscribe {

                listener.jumpChatRoomActivity()
            }


        // 电话
        view?.findViewById<ImageView>(com.obnevio.driver.R.id.id_call)?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)
            ?.compose(RxPermissions(this).ensure(Manifest.permission.CALL_PHONE))
            ?.subscribe({
                // With no order loaded, an empty number is still passed so the listener is always
                // invoked.
                if (runningOrderBean == null) {
                    listener.showVirtualNO("")
                    return@subscribe
                }
                listener.showVirtualNO(runningOrderBean!!.passengerPhone)
            })
        // 取消联欢
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_lianhuan_status)?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)
            ?.subscribe {
                val map = mapOf(
                    "orderNo" to runningOrderBean?.orderId,
                    "shareStatus" to "0"
                )
                mViewModel.updatehighwayShareState(map)
            }
        // 进入联欢分账
        view?.findViewById<ConstraintLayout>(com.obnevio.driver.R.id.ctl_lianhuan)?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)
            ?.subscribe {
                // This throws if the order bean has not been loaded yet.
                JLActivity.start(_mActivity!!, runningOrderBean!!.orderId)
            }

        // 取消联欢顺路接单（订单指派接单）
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_lianhuan_cancel)?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)
            ?.subscribe {

                // The cancel is flagged as a joint-order reason, and it is skipped while no order
                // bean is loaded.
                runningOrderBean?.let { it1 ->
                    mViewModel.cancelOrder(orderId = it1.orderId,isJoinOrderReason =  true)

                }

            }

        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_oof_navi)?.clicks()
            ?.throttleFirst(3, TimeUnit.SECONDS)
            ?.subscribe {
                runningOrderBean?.let { it1 -> mViewModel.changeEnd(it1, "1") }
            }

        // The `!!` makes initData fail outright if the layout lacks the seek bar, unlike the other
        // optional lookups.
        view?.findViewById<VerificationSeekBar>(com.obnevio.driver.R.id.vsb_oof_progress)!!
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                try {
                    // Progress runs 0..100, so the factor 3 makes the fade reach zero at one third
                    // of the track. For example, progress 20 gives 1 - 0.6 = 0.4 alpha, and from
                    // progress 34 up per is negative, so the alpha is left at its last value.
                    val per = 1 - seekBar!!.progress / 100.toFloat() * 3
                    if (per > 0) {
                        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_oof_order_status)?.alpha = per
                        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_oof_money)?.alpha = per
                        view?.findViewById<ImageView>(com.obnevio.driver.R.id.iv_oof_fixed_price)?.alpha = per
                    }

                } catch (e: Exception) {}
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) { }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                try {
                    // A slide that stops at 80 or below snaps back to 0 and does nothing, so only
                    // a drag past 80 triggers the step for the current orderStatus.
                    if (seekBar!!.progress <= 80) {
                        seekBar.progress = 0
                        return
                    }

                    // The step depends on orderStatus from the order message observer: 2 means
                    // arrived at pickup, 3 fetches the passenger upload config, and 4 fetches the
                    // other-fee config. Status 0 and any other value fall through, so a release
                    // past 80 then does nothing and the bar is not reset.
                    when (orderStatus) {
                        2 -> {
                            //到达上车点
                            val info=OrderOptInfo(
                                    false,
                                    true,
                                    runningOrderBean?.orderId,
                                    null,
                                    PointInfo(1, KPSDK.getMapLocation()?.lat, KPSDK.getMapLocation()?.lng),
                                    null,
                                    null,
                                    null,
                                    null
                            )
                            mViewModel.arriveFromAddress(info)
                        }
                        3 -> {
                            //获取乘客上传配置
                            mViewModel.getpassengerUploadConfig(orderId)
                        }
                        4 -> {
                            //获取其他费用配置
                            mViewModel.otherFeeConfig(orderId)
                        }
                    }
                } catch (e: Exception) {}
            }
        })


        /**
         * 返回
         */
        view?.findViewById<LinearLayout>(com.obnevio.driver.R.id.ll_common_back)?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)
            ?.subscribe {
                mActivity.finish()
            }




        mViewModel.run {

            /**
             * 修改目的地结果
             */
            mChangeEndSuccess.observe(this@OrderOngoing1Fragment) { str ->

                if (str != null) {

                    // A successful destination change moves the local status to 4. From then on
                    // the error observer no longer finishes the activity, and the next slide
                    // release asks for the other-fee config.
                    orderStatus = 4
                    showCountDownRemindDialog(
                        "", str, "结束行程", "司机点击结束行程，乘客可能支付订单，如有额外系统不保存则司机需再次点击一次，确定结束行程", "确定", true
                    ) {
                        if (it) {

                            EventBus.getDefault().post(OrderOngoingRefreshEvent())
                            listener.arriveEndPoint()
                            AnimUtils.slide(_mActivity!!, 1)
                        }
                    }

                }
            }

            /**
             * 修改目的地失败
             */
            mChangeEndError.observe(this@OrderOngoing1Fragment) {
                // Error code -1 is ignored. For other codes the activity only closes when the trip
                // has not reached status 4, so a failure during a running trip keeps the screen
                // open.
                if (it.code != -1) {


                    if (orderStatus != 4) {
                        listener.arriveEndPoint()
                        mActivity.finish()
                        AnimUtils.slide(_mActivity!!, 1)
                    }
                }
            }
            /**
             * 获取乘客位置
             */
            passengerLocationSuccess.observe(this@OrderOngoing1Fragment) {
                // The location is only forwarded over the data stream when both coordinates are
                // present.
                if (it?.lat != null && it.lng != null) {
                    agoraEngine?.sendStreamMessage(
                            messageDataStream, Gson().toJson(
                            DPLocation(
                                    "DPLocation_BC_DL_S",
                                    PassengerLocation(it.lat!!, it.lng!!)
                            )
                    ).toByteArray()
                    )
                }
            }

            //是否允许发送消息
            mChatEnableSuccess.observe(this@OrderOngoing1Fragment) { b ->
                isAllowChat = b
            }

            //聊天消息数量
            mChatCountSuccess.observe(this@OrderOngoing1Fragment) { }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(orderId: String, list: ArrayList<tags>): OrderOngoing1Fragment {
            val orderOngoingFragment = OrderOngoing1Fragment()
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            bundle.putSerializable("tags", list)
            orderOngoingFragment.arguments = bundle
            return orderOngoingFragment
        }
    }

    /*===============================高德定位===============================*/
    private var aMap: AMap? = null
    private var mlocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    private var mListener: LocationSource.OnLocationChangedListener? = null



    override fun activate(p0: LocationSource.OnLocationChangedListener?) {
        // Location tracking starts only when GPS is enabled. Otherwise mListener stays unset and
        // no client is created.
        if (TencentLocationManager.getInstance(this.context).isGpsEnabled) {
            mListener = p0
            //初始化定位
            try {
                mlocationClient = AMapLocationClient(this.context)
            } catch (e: Exception) {
                Log.e("TAG", "openGPSSettings: 定位失败")
            }
            //初始化定位参数
            mLocationOption = AMapLocationClientOption()
            //设置定位监听
            mlocationClient?.setLocationListener {
                // A fix is stored in KPSDK and shown on the map only while activated and when
                // errorCode is 0. After deactivate clears mListener, late callbacks are dropped.
                if (mListener != null && it.errorCode == 0) {
                    //定位成功回调信息，设置相关消息
                    KPSDK.setMapLocation(
                        SLocation(
                            it.latitude,
                            it.longitude,
                            it.accuracy,
                            it.speed,
                            it.bearing,
                            it.citycode,
                            it.city
                        )
                    )
                    //显示系统小蓝点
                    mListener!!.onLocationChanged(it)
                }
            }
            //设置为高精度定位模式
            mLocationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            //设置定位参数
            mlocationClient?.setLocationOption(mLocationOption)
            mlocationClient?.startLocation()

            // aMap is never assigned, so this stays a no-op while it is null.
            aMap?.isMyLocationEnabled = true
        }
    }

    /**
     * Stops and destroys the client before releasing it, so a later activate builds a fresh one.
     */
    override fun deactivate() {
        mListener = null
        if (mlocationClient != null) {
            mlocationClient!!.stopLocation()
            mlocationClient!!.onDestroy()
        }
        mlocationClient = null
    }
}
