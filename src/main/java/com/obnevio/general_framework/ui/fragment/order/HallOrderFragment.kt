/*
 * Shows a paged list of bookable orders that a driver can grab, filled through MainViewModel's
 * appointmentOrderpage call. initView builds the recycler view, the adapter, and the refresh and
 * load-more handlers, then requests the first page. initData subscribes to the view model's
 * success and error streams, which append pages to hall_list and redraw. hall_list is the one
 * backing list shared by the adapter and every handler, so each reload clears it before requesting
 * again with an empty cursor. Each row's grab button calls striveOrder with the current location,
 * and either outcome of that call reloads the whole list.
 */
package com.obnevio.general_framework.ui.fragment.order

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.ui.fragment.order.bean.YuyueOrderBean
import com.obnevio.general_framework.viewmodel.MainViewModel
import com.tencent.map.geolocation.TencentLocationUtils
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.quasavik.kplibrary.KPSDK
import com.xzy.ui.xtoast.XToast
import com.ydzx.driver.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jingbin.library.ByRecyclerView
import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter
import java.util.concurrent.TimeUnit

/**
 * 预约大厅订单列表
 */
class HallOrderFragment : BaseImgFragment<MainViewModel, ViewDataBinding>() {
    private var hallRecyclerView: ByRecyclerView? = null
    private var halllistAdaper: BaseRecyclerAdapter<YuyueOrderBean>? = null
    /**
     * Passed to the adapter by reference; pages are appended here and the adapter is handed it
     * again through setNewData after each change.
     */
    val hall_list = ArrayList<YuyueOrderBean>()

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).statusBarColor(R.color.bg_layout).barColor(com.galvolor.base.R.color.white)
            .navigationBarDarkIcon(true, 0.2f).statusBarDarkFont(true).fitsSystemWindows(true)
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        (view?.findViewById<View>(com.obnevio.driver.R.id.tv_common_title) as TextView).text = "抢单大厅"
        hallRecyclerView = view?.findViewById(com.obnevio.driver.R.id.yuyue_hall_byrv)
        val layoutManager = LinearLayoutManager(context)
        // If the layout lacks the recycler view, this return leaves the adapter unset and sends no
        // request.
        if (hallRecyclerView == null) return
        hallRecyclerView?.layoutManager = layoutManager
        // An empty cursor asks for the first page; 10 is the page size that the load-more check
        // below relies on.
        mViewModel.appointmentOrderpage("", 10)
        hallRecyclerView?.setOnRefreshListener {
            hallRecyclerView?.setRefreshing(false)
            // Clearing first is required because the success observer appends rather than
            // replaces.
            hall_list.clear()
            halllistAdaper?.setNewData(hall_list)
            mViewModel.appointmentOrderpage("", 10)
        }
        hallRecyclerView?.setOnLoadMoreListener(object : ByRecyclerView.OnLoadMoreListener {
            override fun onLoadMore() {
                // More is requested only when the whole list holds at least 10 items, using the
                // last item's orderId as the cursor. With 1 to 9 items the list is marked ended,
                // and with none nothing happens. The size checked is the total list, not the last
                // page.
                if (hall_list.size >= 1) {
                    if (hall_list.size >= 10) {
                        val bean = hall_list.last()
                        mViewModel.appointmentOrderpage(bean.orderId, 10)
                        hallRecyclerView!!.loadMoreComplete()
                    } else {
                        hallRecyclerView!!.loadMoreEnd()
                    }
                }
            }
        })
        halllistAdaper = object : BaseRecyclerAdapter<YuyueOrderBean>(R.layout.item_yuyue_order_qd, hall_list) {
            override fun bindView(holder: BaseByViewHolder<YuyueOrderBean>?, bean: YuyueOrderBean?, position: Int) {
                if (bean == null) return
                holder?.setText(R.id.time_today_tv, bean.departureTime)
                holder?.setText(R.id.start_adress_tv, bean.fromAddress)
                holder?.setText(R.id.textView8, "${bean.distance}公里")
                holder?.setText(R.id.end_adress_tv, bean.toAddress)

                val grab: Button? = holder?.getView(R.id.hall_order_btn)
                val distance: TextView? = holder?.getView(R.id.tv_distance)
                val price: TextView? = holder?.getView(R.id.tv_price)

                // Without a location fix the origin falls back to 0.0, 0.0, so the distance shown
                // is then measured from that point.
                val orignlat = if (KPSDK.getMapLocation() != null) KPSDK.getMapLocation().lat else 0.0
                val orignlng = if (KPSDK.getMapLocation() != null) KPSDK.getMapLocation().lng else 0.0

                val fromPoint = LatLng(orignlat, orignlng)
                val endPoint = LatLng(bean.fromLat, bean.fromLng)
                // The distance comes back in meters, so 2346 m becomes 2.346 and is shown as
                // "2.35km" after two-decimal formatting.
                val meter = TencentLocationUtils.distanceBetween(orignlat, orignlng, bean.fromLat, bean.fromLng)
                val distanceM: Double = (meter / 1000)
                distance?.text = "${String.format("%.2f", distanceM)}km"
                // The fee string is divided by 100 with integer division: "1599" gives 15 and
                // shows "15元". A non-numeric value shows 0.
                val driverEstimateFee = bean.driverEstimateFee.toIntOrNull() ?: 0

                price?.text = "${driverEstimateFee / 100}元"
                grab?.text = "抢单"
                if (grab != null) {
                    grab.setOnClickListener {
                        // The location is read again at tap time rather than reused from bind
                        // time, so the grab sends the fix current when tapped.
                        val grablat = KPSDK.getMapLocation()?.let { "${it.lat}" } ?: ""
                        val grablng = KPSDK.getMapLocation()?.let { "${it.lng}" } ?: ""
                        if (grablat == "" || grablng == "") {
                            XToast.showToast(_mActivity, "定位暂未获取到，请重试")
                            return@setOnClickListener
                        }
                        // This text change is only local and is replaced when the list reloads and
                        // rows rebind.
                        grab.text = "抢单中.."
                        mViewModel.striveOrder(bean.orderId!!, grablat, grablng)
                    }
                }
            }
        }
        hallRecyclerView!!.setEmptyView(R.layout.item_nul_invoice)
        hallRecyclerView?.setAdapter(halllistAdaper)
    }

    override fun initData() {
        val ll_bank_add = requireView().findViewById<View>(com.obnevio.driver.R.id.ll_common_back)
        // throttleFirst ignores repeat taps within one second of the first, so pop runs once per
        // burst.
        ll_bank_add.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            pop()
        }
        // A null payload only stops the refresh spinner. The empty view is switched on only when a
        // non-null page leaves the list empty.
        mViewModel.appointmentOrderpageSuccess.observe(this, Observer { beans ->
            if (beans != null) {
                hall_list.addAll(beans)
                if (hall_list.isNotEmpty()) {
                    hallRecyclerView?.setEmptyViewEnabled(false)
                } else {
                    hallRecyclerView?.setEmptyViewEnabled(true)
                }
                halllistAdaper?.setNewData(hall_list)
            }
            hallRecyclerView?.setRefreshing(false)
        })

        mViewModel.appointmentOrderpageError.observe(this, Observer {
            hallRecyclerView?.setRefreshing(false)
            if (it != null) {
                XToast.showToast(requireContext(), it.errorMsg)
            }
        })

        mViewModel.striveOrderSuccess.observe(this, Observer {
            // Reload the hall after a short pause so the grabbed order drops out of the list
            GlobalScope.launch {
                delay(2000)
                withContext(Dispatchers.Main) {
                    hall_list.clear()
                    halllistAdaper?.setNewData(hall_list)
                    mViewModel.appointmentOrderpage("", 10)
                }
            }
        })


        // On failure the list is also cleared and reloaded, so a row left showing "抢单中.." is
        // rebound before the error toast appears.
        mViewModel.striveOrderError.observe(this, Observer {
            if (it != null) {
                hall_list.clear()
                halllistAdaper?.setNewData(hall_list)
                mViewModel.appointmentOrderpage("", 10)
                XToast.showToast(requireContext(), it.errorMsg)
            }
        })
    }

    override fun getLayoutResId(): Int = R.layout.fragment_yuyue_hall

    /**
     * The upload callbacks from the base class are overridden with empty bodies and do nothing in
     * this screen.
     */
    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {
    }

    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {
    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {
    }


}
