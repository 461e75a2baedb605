/*
 * Shows a fleet's member list with call and amount-info actions, a leader popup menu, a driver
 * invite flow and a shortcut to the fleet's ongoing task. initView reads the fleet id from the
 * intent, wires throttled clicks, builds the list and requests both the member list and the
 * ongoing task. initData's observers fill the adapter, toggle the empty hint, open the share
 * screen with the returned link and show or hide the task icon. fleetActId is written only by the
 * ongoing-task observer and read only by the task icon's click.
 */
package com.obnevio.general_framework.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.ui.activity.fleet.ShareFleetActivity
import com.obnevio.general_framework.ui.adapter.FleetAdapter
import com.obnevio.general_framework.util.DialogUtils
import com.obnevio.general_framework.util.PopupWindowUtils
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.viewmodel.MyFleetViewModel
import com.obnevio.general_framework.widget.SpaceItemDecoration
import com.obnevio.lib_base.base.BaseActivity
import com.xzy.ui.xtoast.XToast
import com.ydzx.driver.R

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_my_fleet.*

class MyFleetActivity : BaseActivity<MyFleetViewModel, ViewDataBinding>() {

    // Fleet being shown, from the "fleet_id" extra, or 0 when absent; it goes to both list
    // requests, the leader popup and the task screen.
    private var fleetId = 0
    // Id of the ongoing fleet task; stays 0 until mGoingTaskSuccess delivers a nonzero one.
    private var fleetActId = 0
    private var adapter: FleetAdapter? = null


    override fun layoutId(): Int {
        return R.layout.activity_my_fleet
    }

    @SuppressLint("CheckResult")
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).barColor(com.galvolor.base.R.color.white).navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true).fitsSystemWindows(true).init()

        fleetId = intent.getIntExtra("fleet_id", 0)

        // throttleFirst passes the first click and drops any others within one second, so a double
        // tap can't finish twice or open two screens; the other clicks below use the same guard.
        ll_common_back.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            finish()
        }
        tv_common_title.text = resources.getString(R.string.my_fleet)
        iv_common_right.setImageResource(R.drawable.common_title_right_gd)

        iv_common_right.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            showPopWindow()
        }

        tv_invite_driver.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // The link comes back through mShareLinkSuccess, whose observer opens the share
            // screen.
            mViewModel.getShareLink()
        }

        // The icon only becomes visible after a nonzero fleetActId has arrived, so the task screen
        // gets a real task id along with the fleet id.
        iv_activity.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val bundle = Bundle()
            bundle.putInt("fleet_id", fleetId)
            bundle.putInt("fleet_act_id", fleetActId)

            val intent = Intent(this, FleetTaskActivity::class.java).apply {
                putExtras(bundle)
            }
            startActivity(intent)
        }

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = FleetAdapter(this, arrayListOf())
        // 10 dp gap between rows, converted to pixels for the decoration.
        recycler_fleet.addItemDecoration(SpaceItemDecoration(Tools.dp2px(this, 10f), 0))
        recycler_fleet.layoutManager = layoutManager
        recycler_fleet.adapter = adapter

        recycler_fleet.setOnItemChildClickListener { view, i ->
            if (adapter?.data.isNullOrEmpty()) return@setOnItemChildClickListener

            // The bound check drops taps whose position is past the current data, for example
            // after setNewData replaced the list with fewer rows.
            if (adapter!!.data.size > i) {
                when (view.id) {
                    R.id.iv_call -> {
                        DialogUtils.showCall(this, adapter!!.data[i].driverPhone)
                    }
                    R.id.tv_money -> {
                        // Only rows with memberRole 1 get the explanation dialog; tapping the
                        // amount on any other row does nothing.
                        if (adapter!!.data[i].memberRole == 1) {
                            DialogUtils.showCommonDialog(
                                this,
                                "",
                                resources.getString(R.string.receive_amount_desc),
                                true
                            )
                        }
                    }
                }
            }
        }

        // Both replies arrive through the observers registered in initData.
        mViewModel.getFleetList(fleetId)
        mViewModel.getGoingTask(fleetId)
    }

    override fun initData() {
        mViewModel.run {

            mFleetSuccess.observe(this@MyFleetActivity, Observer {
                adapter?.setNewData(it)

                // The hint shows for an empty list and also for a one-entry list: with 1 entry it
                // is visible, with 2 or more it is hidden.
                if (it.isNullOrEmpty() || it.size == 1) {
                    tv_empty_fleet_member.visibility = View.VISIBLE
                } else {
                    tv_empty_fleet_member.visibility = View.GONE
                }
            })

            mFleetError.observe(this@MyFleetActivity, Observer {
                XToast.showToast(this@MyFleetActivity, it.errorMsg)
            })

            mShareLinkSuccess.observe(this@MyFleetActivity, Observer {
                val bundle = Bundle()
                bundle.putString("invite_url", it)
                val intent = Intent(this@MyFleetActivity, ShareFleetActivity::class.java).apply {
                    putExtras(bundle)
                }
                startActivity(intent)
            })

            mShareLinkError.observe(this@MyFleetActivity, Observer {
                XToast.showToast(this@MyFleetActivity, it.errorMsg)
            })

            mGoingTaskSuccess.observe(this@MyFleetActivity, Observer {
                // A null task or a zero id hides the icon; fleetActId then keeps its earlier
                // value, but the hidden icon can't be clicked to send it.
                if (it != null && it.fleetActId != 0) {
                    fleetActId = it.fleetActId
                    iv_activity.visibility = View.VISIBLE
                } else {
                    iv_activity.visibility = View.GONE
                }
            })

            mGoingTaskError.observe(this@MyFleetActivity, Observer {
                XToast.showToast(this@MyFleetActivity, it.errorMsg)
            })
        }
    }


    private fun showPopWindow() {
        PopupWindowUtils.showFleetLeaderPop(this, iv_common_right, fleetId)
    }
}
