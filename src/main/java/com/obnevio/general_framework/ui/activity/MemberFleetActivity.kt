/*
 * Shows the driver's fleet: the leader, the driver's own figures from yesterday, and yesterday's
 * flow list. It also offers quitting the fleet, inviting drivers, calling the leader and
 * explaining the amount. initView wires click streams limited to one per second and asks the view
 * model for the fleet named by the "fleet_id" extra. initData observes the view model's result
 * streams. Fleet data fills the views and leaderPhone, errors become toasts, a successful quit
 * finishes with RESULT_OK, and a share link opens ShareFleetActivity. The call button reads
 * leaderPhone, so it depends on fleet data having arrived first.
 */
package com.obnevio.general_framework.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.bean.MemberFleetBean
import com.obnevio.general_framework.ui.activity.fleet.ShareFleetActivity
import com.obnevio.general_framework.ui.adapter.FleetFlowAdapter
import com.obnevio.general_framework.util.DialogUtils
import com.obnevio.general_framework.util.PopupWindowUtils
import com.obnevio.general_framework.util.SpannableUtil
import com.obnevio.general_framework.viewmodel.MemberFleetViewModel
import com.obnevio.lib_base.base.BaseActivity
import com.xzy.ui.xtoast.XToast
import com.ydzx.driver.R
import com.obnevio.driver.R as DriverR

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import me.jingbin.library.ByRecyclerView

class MemberFleetActivity : BaseActivity<MemberFleetViewModel, ViewDataBinding>() {

    /**
     * Set from the "fleet_id" intent extra, or 0 when the extra is absent. It is used both for the
     * popup and for the fleet request.
     */
    private var fleetId = 0
    /**
     * Most recent fleet data delivered to the mMemberFleetSuccess observer.
     */
    private var memberFleet: MemberFleetBean? = null
    /**
     * Starts with an empty list; setNewData swaps in each day's flow list when fleet data arrives.
     */
    private val adapter = FleetFlowAdapter(ArrayList())
    /**
     * Starts as an empty string and becomes captainPhone each time fleet data arrives. A call tap
     * before that passes the empty string to DialogUtils.showCall.
     */
    private var leaderPhone: String? = ""

    override fun initView(savedInstanceState: Bundle?) {
        fleetId = intent.getIntExtra("fleet_id", 0)
        ImmersionBar.with(this)
            .barColor(com.galvolor.base.R.color.white)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
        val backLayout = findViewById<LinearLayout>(DriverR.id.ll_common_back)
        // throttleFirst lets only the first tap in each one-second window through, so quick
        // repeated taps run the handler once.
        backLayout.clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                finish()
            }

        val rightIcon = findViewById<ImageView>(DriverR.id.iv_common_right)
        rightIcon.clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                // The popup's callback opens a confirmation dialog, and quitFleet runs only from
                // that dialog's lambda. The outcome comes back through mQuitSuccess or mQuitError.
                PopupWindowUtils.showFleetMemberPop(this@MemberFleetActivity,rightIcon,fleetId){
                    DialogUtils.showCommonDialog(this@MemberFleetActivity, resources.getString(R.string.quit_fleet),resources.getString(R.string.quit_confirm),false,{
                        mViewModel.quitFleet()
                    })
                }
            }

        val inviteView = findViewById<TextView>(DriverR.id.tv_invite_driver)
        inviteView.clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                // The link is delivered through mShareLinkSuccess, whose observer opens
                // ShareFleetActivity.
                mViewModel.getShareLink()
            }

        val callIcon = findViewById<ImageView>(DriverR.id.iv_call)
        callIcon.clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                DialogUtils.showCall(this@MemberFleetActivity,leaderPhone)

            }

        val moneyView = findViewById<TextView>(DriverR.id.tv_money)
        moneyView.clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                val string = resources.getString(R.string.receive_amount_desc)
                DialogUtils.showCommonDialog(this@MemberFleetActivity,"",string,true)
            }

        findViewById<TextView>(DriverR.id.tv_common_title).text =
            resources.getString(R.string.my_fleet)
        // This is the same view that rightIcon wraps, so the popup anchors to this image.
        findViewById<ImageView>(DriverR.id.iv_common_right).setImageResource(R.drawable.common_title_right_gd)

        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<ByRecyclerView>(DriverR.id.recycler_flow).layoutManager = manager
        findViewById<ByRecyclerView>(DriverR.id.recycler_flow).adapter = adapter

        // Results come back only through the observers registered in initData.
        mViewModel.getMemberFleet(fleetId)
    }

    override fun initData() {
        mViewModel.mMemberFleetSuccess.observe(this, Observer {
            // A null value changes nothing on screen.
            if (it == null) return@Observer
            memberFleet = it
            findViewById<TextView>(DriverR.id.tv_leader_name).text = it.captainName + "(车队长)"
            leaderPhone = it.captainPhone
            // When selfData is null, the three figure views and the member name keep whatever they
            // showed before.
            if (it.selfData != null) {
                findViewById<TextView>(DriverR.id.tv_member_name).text = it.selfData?.driverName
                // A null or empty value falls back to a zero with its unit attached, so the
                // unit-stripping below still has a unit to remove.
                val completeNum = if (TextUtils.isEmpty(it.selfData?.yesterdayFinishOrderNum)) "0单"
                else it.selfData.yesterdayFinishOrderNum!!
                val onlineTime = if (TextUtils.isEmpty(it.selfData?.yesterdayOnlineTime)) "0分钟"
                else it.selfData.yesterdayOnlineTime!!
                val flow = if (TextUtils.isEmpty(it.selfData?.yesterdayFlow)) "0元"
                else it.selfData.yesterdayFlow!!
                // Removing the unit leaves only the number to bold, for example "12单" gives "12".
                val boldComplete = completeNum.replace("单", "")
                // split the online time into its hour and minute numbers so both can be bolded
                val hourIndex = onlineTime.indexOf("小时")
                val boldMinute = onlineTime.indexOf("分钟")
                var hour = ""
                var minute = ""
                if (hourIndex != -1) {
                    hour = onlineTime.substring(0, hourIndex)
                }
                if (boldMinute != -1) {
                    // The +2 skips the two characters of "小时". For "3小时25分钟", hourIndex is 1 and
                    // boldMinute is 5, giving hour "3" and minute "25". For "40分钟" the hour stays
                    // empty and the minute is "40". For "2小时" the minute stays empty.
                    minute = if (hourIndex != -1){
                        onlineTime.substring(hourIndex + 2, boldMinute)
                    }else{
                        onlineTime.substring(0, boldMinute)
                    }
                }
                val boldFlow = flow.replace("元", "")

                // The unit goes to textColorSize with the title_sliver color and 12, and the
                // number goes separately to textBoldAll.
                findViewById<TextView>(DriverR.id.tv_yesterday_complete_value).text =
                    SpannableUtil.textBoldAll(
                        SpannableUtil.textColorSize(
                            completeNum,
                            "单",
                            resources.getColor(R.color.title_sliver),
                            12
                        ), boldComplete
                    )

                // Both units are styled in turn, then hour and minute are each passed to
                // textBoldAll. Either may be an empty string when its part is missing from
                // onlineTime.
                findViewById<TextView>(DriverR.id.tv_online_value).text =
                    SpannableUtil.textBoldAll(
                       SpannableUtil.textBoldAll(
                            SpannableUtil.textColorSize(
                                SpannableUtil.textColorSize(
                                    onlineTime,
                                    "小时",
                                    resources.getColor(R.color.title_sliver),
                                    12
                                ),
                                "分钟",
                                resources.getColor(R.color.title_sliver),
                                12
                            ), hour), minute
                    )

                findViewById<TextView>(DriverR.id.tv_money_value).text =
                    SpannableUtil.textBoldAll(
                        SpannableUtil.textColorSize(
                            flow,
                            "元",
                            resources.getColor(R.color.title_sliver),
                            12
                        ), boldFlow
                    )
            }
            // The list is replaced even when selfData is null.
            adapter.setNewData(it.yesterdayFlowList)
            // A null or empty list hides the flow section and shows ctl_empty in its place;
            // otherwise the two swap back.
            if (it.yesterdayFlowList == null || it.yesterdayFlowList!!.isEmpty()) {
                findViewById<ConstraintLayout>(DriverR.id.ctl_flow).visibility = View.GONE
                findViewById<ConstraintLayout>(DriverR.id.ctl_empty).visibility = View.VISIBLE
            } else {
                findViewById<ConstraintLayout>(DriverR.id.ctl_flow).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(DriverR.id.ctl_empty).visibility = View.GONE
            }

        })
        mViewModel.mMemberFleetError.observe(this,{
            XToast.showToast(this, it.errorMsg)
        })
        mViewModel.mQuitSuccess.observe(this,{
            val string = resources.getString(R.string.quit_success)
            XToast.showToast(this, string)
            // A caller that started this screen for a result receives RESULT_OK once the quit has
            // succeeded.
            setResult(Activity.RESULT_OK)
            finish()
        })

        mViewModel.mQuitError.observe(this,{
            XToast.showToast(this, it.errorMsg)
        })

        mViewModel.mShareLinkSuccess.observe(this,{
            val bundle = Bundle()
            // ShareFleetActivity receives the link under the "invite_url" key.
            bundle.putString("invite_url",it)
            val intent = Intent(this,ShareFleetActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        })

        mViewModel.mShareLinkError.observe(this,{
            XToast.showToast(this, it.errorMsg)
        })
    }

    override fun layoutId(): Int {
        return R.layout.activity_member_fleet
    }
}
