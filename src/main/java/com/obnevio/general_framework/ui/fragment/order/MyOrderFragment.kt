/*
 * Shows the order screen: a title bar, a two-tab pager of order lists and a second pager holding
 * one hitch-ride order list, with a radio group choosing which panel is visible. Tab selection is
 * reported on the "updateorder" event bus channel as a filter string, and the tab layout drives
 * the order pager through ViewPager2Delegate. Events on the "startorder" channel carry a
 * MyOrderDetailBean and open either the reservation start screen or the order detail screen. The
 * adapter is created in initView, so it must run before anything reads that field.
 */
package com.obnevio.general_framework.ui.fragment.order

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.huantansheng.easyphotos.utils.system.SystemUtils
import com.jakewharton.rxbinding3.view.clicks
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.MyOrderDetailBean
import com.obnevio.general_framework.ui.adapter.OrderViewPagerAdapter
import com.obnevio.general_framework.ui.fragment.main.YuyueOrderStartFragment
import com.obnevio.general_framework.ui.fragment.order.adapter.OrderAdapter
import com.obnevio.general_framework.ui.fragment.order.bean.YuyueOrderBean
import com.obnevio.general_framework.viewmodel.OrderViewModel
import com.obnevio.lib_base.base.ViewPager2Delegate
import com.obnevio.lib_base.base.getTabView
import com.nordenex.hitchride.ui.hitchride.order.list.OrderListFragment
import com.ydzx.driver.R
import kotlinx.android.synthetic.main.fragment_my_order.*
import java.util.concurrent.TimeUnit

class MyOrderFragment : BaseImgFragment<OrderViewModel, ViewDataBinding>() {

    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: OrderAdapter

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarColor(R.color.bg_layout)
            .barColor(com.galvolor.base.R.color.white)
            .navigationBarDarkIcon(true,0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_my_order
    }

    override fun initView(savedInstanceState: Bundle?) {
        tv_common_title.text = "订单列表"

        // Adds top padding equal to the status bar height so the header sits below the status bar.
        myoder_lu.setPadding(
            0,
            SystemUtils.getInstance().getStatusBarHeight(context),
            0,
            0
        )
        adapter = OrderAdapter(this)

        vp_order.adapter = adapter

        val list = listOf(
            "全部",
            "未支付",
        )
        // The order of this list sets the tab indices that the selection listener below switches
        // on.
        adapter.setTabs(list)

        for (item in  list){
            dsl_order.addView(getTabView(requireContext(), item, dsl_order))

            dsl_order.configTabLayoutConfig {
                setOnSelectIndexChange { fromIndex, selectList, reselect, fromUser ->
                    Log.i("angcyo", "选择:[${fromIndex}]->$selectList reselect:$reselect fromUser:$fromUser")
                    // Only the first selected index is read: index 0 posts an empty string and
                    // index 1 posts "1"; any other index posts nothing.
                    when (selectList.first()) {
                        0 -> {
                            LiveEventBus.get<String>("updateorder").post("")
                        }
                        1 -> {
                            LiveEventBus.get<String>("updateorder").post("1")
                        }
                    }
                }
            }

        }

        // With swiping turned off, the page changes only when a tab is selected through the
        // delegate installed next.
        vp_order.isUserInputEnabled = false

        ViewPager2Delegate.install(vp_order, dsl_order)


        val dataList = arrayListOf<Fragment>()
        // The hitch-ride pager holds exactly one list fragment, created with argument 1.
        dataList.add(OrderListFragment.getInstance(1))

        val hitch_adapter = OrderViewPagerAdapter(childFragmentManager,lifecycle,dataList)

        hitch_order.adapter = hitch_adapter


    }

    override fun initData() {

        // throttleFirst drops any click within one second of the last accepted one, so a quick
        // double tap pops only once.
        ll_common_back.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            pop()
        }

        // Checking rb_fast shows ll_fast_order and hides hitch_order; any other button does the
        // reverse, so only one of the two is visible.
        rb_tab.setOnCheckedChangeListener { _, i ->
            ll_fast_order.visibility = if (R.id.rb_fast == i) View.VISIBLE else View.GONE
            hitch_order.isVisible = if (R.id.rb_fast == i) false else true
        }

    }

    override fun startObserve() {
        super.startObserve()
        LiveEventBus.get(
            "startorder",
            MyOrderDetailBean::class.java
        )
            .observe(this) {
                // Both conditions must hold: status 1 with type 2 opens the reservation start
                // screen, while status 1 with type 1 falls through to the detail screen.
                if (it.orderStatus == 1 && it.orderType == 2) {
                    // The second constructor argument is always an empty string here; every other
                    // value is copied from the event.
                    val data = YuyueOrderBean(
                        it.departureTime,
                        "",
                        it.fromAddress,
                        it.orderId,
                        it.orderStatus,
                        it.toAddress,
                        it.passengerPhone,
                        it.tags,
                        it.fromLat,
                        it.fromLng,
                        it.toLat,
                        it.toLng,
                        it.driverEstimateFee
                    )
                    val oid = it?.orderId!!

                    start(YuyueOrderStartFragment.newInstance(oid, it.tags, data, 2))

                } else {

                    val order = it.orderId

                    // Passes the order id together with the whole event bean.
                    start(OrderDetailFragment.newInstance(order, it))
                }
            }
    }

    /**
     * These upload callbacks take no action on this screen.
     */
    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {

    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {

    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {

    }

}
