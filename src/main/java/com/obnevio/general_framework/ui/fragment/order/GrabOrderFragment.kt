/*
 * Shows the driver's appointment orders in a pull-to-refresh list and a switch for whether the
 * driver accepts such orders, all fed by MainViewModel. initView requests the accept status and
 * the order list and sets up the list. initData registers LiveData observers that write the
 * results back into the switch, the hint text and the adapter, and onHiddenChanged repeats both
 * requests. Each row shows the pickup time with a countdown from reTime, the distance from the
 * current location to pickup, and the fee. Its buttons either call the passenger once CALL_PHONE
 * is granted or cancel the order, and a cancel reply of either kind reloads the list.
 */
package com.obnevio.general_framework.ui.fragment.order

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.Switch
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.quasavik.kplibrary.KPSDK
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.net.info.CancelOrderInfo
import com.obnevio.general_framework.net.info.PointInfo
import com.obnevio.general_framework.ui.fragment.main.YuyueOrderStartFragment
import com.obnevio.general_framework.ui.fragment.order.bean.YuyueOrderBean
import com.obnevio.general_framework.ui.fragment.user.CustomerServiceFragment
import com.obnevio.general_framework.viewmodel.MainViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.map.geolocation.TencentLocationUtils
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.xzy.ui.xtoast.XToast
import com.ydzx.driver.R

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit

import me.jingbin.library.ByRecyclerView
import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter

class GrabOrderFragment : BaseImgFragment<MainViewModel, ViewDataBinding>() {
    private var hallRecyclerView: ByRecyclerView? = null
    private var halllistAdaper: BaseRecyclerAdapter<YuyueOrderBean>? = null
    /**
     * Mirrors the last status the server returned, true when status equals 1.
     */
    private var isOpen: Boolean = false
    /**
     * Stays false until the switch's first checked-change, so that first change shows no toast.
     */
    private var isSwitch: Boolean = false
    /**
     * Backs the adapter and is read by the item click handler; each new list reply replaces it.
     */
    private var hall_list: ArrayList<YuyueOrderBean> = arrayListOf()

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarColor(R.color.bg_layout)//设置状态栏颜色
            .barColor(R.color.white)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true)//设置状态栏字体颜色是否深色
            .fitsSystemWindows(true)//设置view是否填充状态栏或导航栏
            .init()

    }

    /**
     * Fires on both hide and show, so the status and list are requested again either way.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mViewModel.getAcceptAppointmentOrderStatus()
        mViewModel.appointmentOrder()
    }

    override fun initView(savedInstanceState: Bundle?) {
        view?.findViewById<TextView>(R.id.tv_common_title)!!.text = "预约单"
        mViewModel.getAcceptAppointmentOrderStatus()
        mViewModel.appointmentOrder()
        hallRecyclerView = view?.findViewById(R.id.yuyue_grab_byrv)
        val manager = LinearLayoutManager(context)
        hallRecyclerView?.let {
            // The spinner is cleared at once rather than when data arrives; the reply then
            // refreshes the rows through the appointmentOrderSuccess observer.
            hallRecyclerView!!.setOnRefreshListener {
                hallRecyclerView!!.isRefreshing = false
                mViewModel.appointmentOrder()
            }
            hallRecyclerView!!.layoutManager = manager
            halllistAdaper = object : BaseRecyclerAdapter<YuyueOrderBean>(
                R.layout.item_my_yuyue_order_qd,
                hall_list
            ) {
                override fun bindView(
                    holder: BaseByViewHolder<YuyueOrderBean?>?,
                    bean: YuyueOrderBean?,
                    position: Int
                ) {
                    bean?.let { bean ->

                        holder?.setText(R.id.time_today_tv, bean?.departureTime)
                        holder?.setText(R.id.start_adress_tv, bean?.fromAddress)
                        holder?.setText(R.id.textView8, bean?.distance + "公里")
                        holder?.setText(R.id.end_adress_tv, bean?.toAddress)
                        // departureTime must be non-null here or the bind throws; reTime returns
                        // an empty string for past or unparsable times.
                        holder?.setText(R.id.jvli_time_today_tv, reTime(bean!!.departureTime!!))
                        var tv_distance: TextView? = holder?.getView(R.id.tv_distance)
                        var tv_price: TextView? = holder?.getView(R.id.tv_price)
                        var oldLatL =
                            LatLng(KPSDK.getMapLocation()?.lat ?: 0.0, KPSDK.getMapLocation()?.lng ?: 0.0)
                        var nowLatL = LatLng(bean.fromLat, bean.fromLng)
                        // distanceBetween gives metres, so dividing by 1000 gives kilometres. For
                        // example, 1534.7 m becomes 1.5347 and is shown as "1.53km". With no
                        // current location, the origin falls back to 0.0, 0.0.
                        var distance = TencentLocationUtils.distanceBetween(
                            KPSDK.getMapLocation()?.lat ?: 0.0,
                            KPSDK.getMapLocation()?.lng ?: 0.0,
                            bean.fromLat,
                            bean.fromLng
                        )/1000
                        var showDistance = String.format("%.2f",distance)
                        tv_distance?.text = "${showDistance}km"
                        // The fee arrives as a string. Non-numeric or null text counts as 0, and
                        // integer division by 100 drops the remainder, so "1250" shows 12元.
                        var driverEstimateFee = bean.driverEstimateFee?.toIntOrNull() ?: 0
                        tv_price?.text = "${driverEstimateFee / 100}元"
                        var phone_call_btn: Button? = holder?.getView(R.id.phone_call_btn)
                        var hall_order_btn: Button? = holder?.getView(R.id.hall_order_btn)
                        //点击防抖
                        phone_call_btn?.let {
                            // throttleFirst ignores taps within one second of the last accepted
                            // one. ensure then asks for CALL_PHONE and emits true only when it is
                            // granted, so a denied permission does nothing.
                            phone_call_btn.clicks().throttleFirst(1, TimeUnit.SECONDS)
                                .compose(RxPermissions(_mActivity as FragmentActivity).ensure(Manifest.permission.CALL_PHONE))
                                .subscribe {
                                    if (it) {
                                        if (bean.vphone != null && bean.vphone != "") {
                                            try {
                                                // ACTION_CALL dials directly instead of opening the
                                                // dialer, which is why the permission and the
                                                // SecurityException catch are needed.
                                                startActivity(
                                                    Intent(
                                                        Intent.ACTION_CALL,
                                                        Uri.parse("tel:" + bean.vphone),
                                                    )
                                                )
                                            } catch (e: SecurityException) {
                                                e.printStackTrace()
                                            }
                                        } else {
                                            XToast.showCustomToast(
                                                _mActivity as Activity,
                                                "未获取到乘客号码"
                                            )
                                        }
                                    }
                                }
                        }
                        hall_order_btn?.setOnClickListener {
                            // Sends a cancel for this order with the current position tagged 1 and
                            // an empty reason. The mCancelOrderSuccess or mCancelOrderError
                            // observer handles the reply.
                            mViewModel.cancelOrder(
                                CancelOrderInfo(
                                    bean.orderId,
                                    PointInfo(1, KPSDK.getMapLocation()?.lat ?: 0.0, KPSDK.getMapLocation()?.lng ?: 0.0),
                                    "",
                                    null
                                )
                            )
                        }


                    }
                }

            }
            // Opens the order start page with mode 2 for the tapped row. orderId must be non-null.
            hallRecyclerView!!.setOnItemClickListener { view, position ->

                var bean = hall_list[position];
                (YuyueOrderStartFragment.newInstance(
                    bean.orderId!!,
                    bean.tags,
                    bean,
                    2
                )).let {
                    start(it)
                }
            }
            hallRecyclerView!!.adapter = halllistAdaper
            // The empty view is switched on or off later by the list observer, depending on
            // whether the reply is empty.
            hallRecyclerView!!.setEmptyView(R.layout.item_nul_invoice)
        }
    }

    override fun initData() {
        view!!.findViewById<View>(R.id.ll_common_back).let {
            it.clicks().throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { pop() }
        }
        view!!.findViewById<View>(R.id.go_hall_tv).let {
            it.clicks().throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    val hall = HallOrderFragment()
                    start(hall)
                }
        }
        view!!.findViewById<View>(R.id.yuyue_title_img).let {
            it.clicks().throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    var fragemtn = CustomerServiceFragment.newInstance("reOrderDes")
                    start(fragemtn)
                }
        }

        // Every change, including one set from code by the status observers, sends the new state
        // (1 on, 0 off) to the server. The toast appears only from the second change on.
        view?.findViewById<Switch>(R.id.switch1)!!.setOnCheckedChangeListener { compileButton, b ->

            if (isSwitch){
                if (b) {
                    XToast.showToast(requireContext(), "已开启预约单")
                } else {
                    XToast.showToast(requireContext(), "已关闭预约单")

                }
            } else {
                isSwitch = true
            }

            mViewModel.uptAcceptAppointmentOrderStatus(if (b) 1 else 0)
        }
        mViewModel.acceptAppointmentOrderStatusSuccess.observe(this, {
            it?.let {
                isOpen = it.status == 1
                // The switch is updated only when it differs, because setting it fires the
                // checked-change listener and sends another update.
                if (view?.findViewById<Switch>(R.id.switch1)!!.isChecked != isOpen) {
                    view?.findViewById<Switch>(R.id.switch1)!!.isChecked = isOpen
                }
            }


        })

        mViewModel.uptAcceptAppointmentOrderStatusSuccess.observe(
            this,
            {
                it?.let {
                    isOpen = it.status == 1
                    // Setting the same value again does not fire the listener, so echoing the
                    // confirmed state back only triggers an update when it differs.
                    view?.findViewById<Switch>(R.id.switch1)!!.isChecked = isOpen
                }
            })

        mViewModel.appointmentOrderSuccess.observe(this, { items ->
            if (items != null) {
                // The reference is replaced before setNewData, so later item clicks index into the
                // same list the adapter shows.
                hall_list = items;
                if (items.size < 1) {
                    view?.findViewById<TextView>(R.id.textview_yc_time_tv)!!.text =
                        "您暂无预约单，快去抢单大厅看看吧~"
                } else {
                    view?.findViewById<TextView>(R.id.textview_yc_time_tv)!!.text =
                        "请于用车时间准时前往上车地点接驾"
                }
                if (!hall_list.isEmpty()) {
                    hallRecyclerView?.setEmptyViewEnabled(false)
                } else {
                    hallRecyclerView?.setEmptyViewEnabled(true)

                }
                halllistAdaper?.setNewData(items)
            } else {
                // A null reply shows the same empty hint but leaves the old rows and empty-view
                // state as they were.
                view?.findViewById<TextView>(R.id.textview_yc_time_tv)!!.text = "您暂无预约单，快去抢单大厅看看吧~"
            }
        })

        //抢单成功
        mViewModel.striveOrderSuccess.observe(this, {
        })
        mViewModel.striveOrderError.observe(this, {
            it?.let {
                XToast.showToast(requireContext(), it.errorMsg)
            }
        })

        //取消行程
        mViewModel.mCancelOrderSuccess.observe(this, {
            it?.let {
                XToast.showCustomToast(_mActivity as Activity, "取消成功")
            }
            mViewModel.appointmentOrder()
        })
        mViewModel.mCancelOrderError.observe(this, {
            it?.let { it1 ->
                XToast.showCustomToast(_mActivity as Activity, it1.errorMsg)
            }
            mViewModel.appointmentOrder()
        })
    }

    /**
     * Returns the time left until etime as "(距D天H小时M分)". For example, 26 h 5 min ahead gives day
     * 1, hour 26-24=2, min 1565-1440-120=5, so "(距1天2小时5分)". Past times give an empty string.
     */
    fun reTime(etime: String): String {
        var ftime = ""
        // The pattern must match departureTime exactly, otherwise parse throws and the catch
        // returns an empty string.
        var sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            var l_now: Long = System.currentTimeMillis()
            var mythisdate = Date(l_now)


            var date = sdf.parse(etime);
            //String to Date to long

            var l = date.time - mythisdate.time
            // Long division truncates, so any part of a day or hour left over carries into the
            // next smaller unit.
            var day = l / (24 * 60 * 60 * 1000);

            var hour = (l / (60 * 60 * 1000) - day * 24);
            var min = ((l / (60 * 1000)) - day * 24 * 60 - hour * 60);

            Log.w("-=-", "剩余: " + day + "天" + hour + "小时" + min + "分")
            if (l > 0) {
                ftime = "(距" + day + "天" + hour + "小时" + (min.toInt()) + "分)"
            }


        } catch (e: Exception) {
            Log.e("-=-", e.message ?: "")
            return ftime
        }
        return ftime
    }


    /**
     * Supplies the layout that every findViewById call in initView and initData relies on.
     */
    override fun getLayoutResId(): Int {
        return R.layout.fragment_grab_orders
    }

    /**
     * The three upload callbacks come from BaseImgFragment and have no effect on this page.
     */
    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {
    }


    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {
    }

    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {
    }

}
