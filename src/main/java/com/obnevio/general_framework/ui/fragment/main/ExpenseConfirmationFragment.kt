/*
 * Shows the fee confirmation screen for one order at the end of a trip. Order data comes in
 * through the arguments. The valuation type decides whether surcharge checkboxes, a fixed-price
 * panel or a cash panel is shown. Each checked surcharge becomes an entry in
 * mExpenseConfirmationList, which the adapter displays. The confirm and pay buttons check those
 * entries, then send an arrive-at-destination request through MainViewModel with the current map
 * location and the surcharge amounts. Observers on the view model's LiveData handle refreshed fee
 * config, the arrive result, running order details and a cost anomaly flag. An EventBus subscriber
 * keeps the shown fare current until the driver switches to the estimated fare.
 */
package com.obnevio.general_framework.ui.fragment.main

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.quasavik.kplibrary.KPSDK
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.ExpenseConfirmationBean
import com.obnevio.general_framework.bean.OtherFeeConfigBean
import com.obnevio.general_framework.bean.RealtimePriceResponeBean
import com.obnevio.general_framework.bean.tags
import com.obnevio.general_framework.net.info.OrderOptInfo
import com.obnevio.general_framework.net.info.PointInfo
import com.obnevio.general_framework.ui.adapter.ExpenseConfirmationAdapter
import com.obnevio.general_framework.ui.dialog.ExpenseConfirmationTipsDialog
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.util.SoundManager
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.viewmodel.MainViewModel
import com.scwang.smart.refresh.header.ClassicsHeader
import com.xzy.ui.xtoast.XToast
import com.ydzx.driver.R
import com.galvolor.base.util.ToastUtil

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_expense_confirmation.*

import org.greenrobot.eventbus.Subscribe

/**
 * 确认费用
 */
class ExpenseConfirmationFragment : BaseImgFragment<MainViewModel, ViewDataBinding>() {
    
    /**
     * Created on first use. initView binds it to rv_ecf_fee, and sortByNumber pushes
     * mExpenseConfirmationList into it after every change.
     */
    private val mExpenseConfirmationAdapter by lazy {
        ExpenseConfirmationAdapter()
    }

    /**
     * Holds the per-type surcharge caps. It comes from the arguments and is replaced by each
     * successful refresh. It is set to null when a refresh finds no positive cap or the valuation
     * type is not 0. While it is null, arriveToAddress sends no surcharge amounts at all.
     */
    var otherFeeConfig: OtherFeeConfigBean? = null
    private var orderId: String = ""
    private var phoneNumber: String = ""
    /**
     * 0 allows surcharges, 1 is a fixed price and 2 is a cash order. Any other value shows the
     * fixed-price panel without setting an icon. It stays 0 when newInstance received a null type.
     */
    private var valuationType: Int = 0
    /**
     * The fare text shown in tv_ecf_car_fee. It starts from the arguments and is overwritten by
     * PriceResultEvent until the estimated fare is chosen.
     */
    private var orderAmount1: String = ""
    private var infoServiceFee: String = ""
    private var freeCommission: Boolean = false
    /**
     * Set true only by the pay button and false by the confirm button. The arrive success observer
     * reads it to decide whether to open payLink before leaving, then resets it.
     */
    private var isClickToPay: Boolean = false
    /**
     * Only the first two tags are drawn. The same list is handed on to TravelEndFragment.
     */
    private var tags: ArrayList<tags>?=null

    /**
     * Created on first use and then reused; later calls only replace its texts.
     */
    private var mExpenseConfirmationTipsDialog: ExpenseConfirmationTipsDialog? = null
    /**
     * Holds at most one entry per checked surcharge, keyed by type: 0 high-speed, 1 road and
     * bridge, 2 parking, 3 other. Each entry starts with feeCap set to the configured maximum and
     * inputFee set to 0. arriveToAddress checks and sends the inputFee values found here.
     */
    var mExpenseConfirmationList: ArrayList<ExpenseConfirmationBean> = ArrayList()

    /*预估车费*/
    private var estimateFee=0.0

    /*改为预估车费*/
    private var isChangeToEstimateFee=false

    /**
     * Filled from the running order only when it is a cash order. It is opened with ACTION_VIEW
     * after a successful arrival that was started from the pay button.
     */
    private var payLink:String?=""

    /**
     * Sets status and navigation bar colours and dark icons for this light-background page, with
     * fitsSystemWindows so content stays below the status bar.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarColor(R.color.bg_layout)
            .barColor(com.galvolor.base.R.color.white)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    /**
     * The upload callbacks below are required overrides. They are left empty because nothing on
     * this page reacts to upload results.
     */
    override fun uploadOssSuccess(
        callback: Int,
        msg: String,
        path: String
    ) {

    }

    override fun uploadOssResult(
        callback: Int,
        msg: String,
        path: MutableList<String>?
    ) {

    }

    override fun uploadOssRecoderSuccess(
        callback: Int,
        msg: String,
        path: String
    ) {

    }

    override fun userEventBus(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_expense_confirmation
    }

    /**
     * Reads the arguments, then sets up fee rows, tags and the panel for the valuation type. It
     * ends by starting the running-order and cost-anomaly requests, whose results arrive in
     * startObserve.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val bundle=arguments
        if (bundle !=null){
            // Casting to the non-null type throws when the key is missing or holds null. The empty
            // catch then leaves otherFeeConfig null, which later means "no surcharges".
            try {
                otherFeeConfig=bundle.getSerializable("otherFeeConfig") as OtherFeeConfigBean
            }catch (e:Exception){
            }
            orderId=bundle.getString("orderId","")
            phoneNumber=bundle.getString("phoneNumber","")
            infoServiceFee=bundle.getString("infoServiceFee","")
            valuationType=bundle.getInt("valuationType",0)
            // The "0.00" default only applies when the key is absent; newInstance always stores a
            // value.
            orderAmount1=bundle.getString("orderAmount1","0.00")
            // A missing key gives null, which hides both tag views below.
            tags=bundle.getSerializable("tags") as ArrayList<tags>?
            freeCommission=bundle.getBoolean("freeCommission",false)
            tv_ecf_car_fee?.text=orderAmount1
        }

        // Any of these zero spellings hides the row. For example, "0.00" hides it and "5" shows
        // "5元". A form such as "0.000" would still be shown.
        if (infoServiceFee !="" && infoServiceFee !="0" && infoServiceFee !="0.0" && infoServiceFee !="0.00"){
            information_service_fee_ly.visibility=View.VISIBLE
            information_amuount_tv.text=infoServiceFee+"元"
        }else{
            information_service_fee_ly.visibility=View.GONE
        }

        // Uses the same zero test as the information service fee row. A null config also hides the
        // red packet row.
        if (otherFeeConfig?.redPacketFee !=null && otherFeeConfig?.redPacketFee !="" && otherFeeConfig?.redPacketFee !="0" && otherFeeConfig?.redPacketFee !="0.0" && otherFeeConfig?.redPacketFee !="0.00"){
            red_service_fee_ly.visibility=View.VISIBLE
            red_amuount_tv.text=otherFeeConfig?.redPacketFee+"元"
        }else{
            red_service_fee_ly.visibility=View.GONE
        }

        // Color.parseColor throws on a colour string it cannot parse. The catch keeps initView
        // running, but views already changed stay that way. For example, with a bad background
        // colour, tag 1 stays visible with its text and its default background.
        try {
            if (tags?.size ==1){
                expense_order_tg1.visibility=View.VISIBLE
                expense_order_tg2.visibility=View.GONE
                // 设置文本
                expense_order_tg1.text = tags?.get(0)?.tag
                // Builds a rounded rectangle in the tag's background colour. The 30 pixel corner
                // radius gives the pill shape.
                var roundRectDrawable = GradientDrawable()
                roundRectDrawable.shape = GradientDrawable.RECTANGLE
                roundRectDrawable.cornerRadius = 30f
                roundRectDrawable.setColor(Color.parseColor(tags?.get(0)?.backgroundColor))
                expense_order_tg1.background = roundRectDrawable
                expense_order_tg1.setTextColor(Color.parseColor(tags?.get(0)?.fontColor))
            }else if (tags?.size==2) {
                expense_order_tg1.visibility=View.VISIBLE
                expense_order_tg2.visibility=View.VISIBLE
                // 设置文本
                expense_order_tg1.text = tags?.get(0)?.tag
                expense_order_tg2.text = tags?.get(1)?.tag
                var roundRectDrawable1 = GradientDrawable()
                roundRectDrawable1.shape = GradientDrawable.RECTANGLE
                roundRectDrawable1.cornerRadius = 30f
                roundRectDrawable1.setColor(Color.parseColor(tags?.get(0)?.backgroundColor))
                expense_order_tg1.setTextColor(Color.parseColor(tags?.get(0)?.fontColor))
                expense_order_tg1.background = roundRectDrawable1

                var roundRectDrawable2 = GradientDrawable()
                roundRectDrawable2.shape = GradientDrawable.RECTANGLE
                roundRectDrawable2.cornerRadius = 30f
                roundRectDrawable2.setColor(Color.parseColor(tags?.get(1)?.backgroundColor))
                expense_order_tg2.setTextColor(Color.parseColor(tags?.get(1)?.fontColor))
                expense_order_tg2.background = roundRectDrawable2
                expense_order_tg2.setTextColor(Color.parseColor(tags?.get(1)?.fontColor))

            }else{
                expense_order_tg1.visibility=View.GONE
                expense_order_tg2.visibility=View.GONE
            }
        }catch (e:Exception){
            e.printStackTrace()
        }


        // Picks the initial layout. The config success observer repeats the same choice after a
        // pull-to-refresh, so changes to one branch usually need the same change in the other.
        when(valuationType){
            0->{
                iv_ecf_fixed_price?.visibility=View.GONE
                tv_ecf_ecfer_tip?.visibility=View.VISIBLE
                if (otherFeeConfig !=null){
                    // The elvis operator binds tighter than the comparison, so each test reads as
                    // (cap ?: 0) > 0. A null cap counts as 0 and fails. The surcharge section is
                    // shown only if at least one cap is positive.
                    if (otherFeeConfig?.highSpeedFeeMaxVal?:0>0 || otherFeeConfig?.othersFeeMaxVal?:0>0 || otherFeeConfig?.parkingFeeMaxVal?:0>0 || otherFeeConfig?.roadBridgeFeeMaxVal?:0>0){

                        // Each surcharge checkbox is shown only when its own cap is positive. This
                        // also keeps the !! on that cap in the matching check listener from
                        // meeting a null from this config.
                        if (otherFeeConfig?.highSpeedFeeMaxVal?:0>0){
                            cb_ecf_high_speed_fee?.visibility=View.VISIBLE
                        }else{
                            cb_ecf_high_speed_fee?.visibility=View.GONE
                        }

                        if (otherFeeConfig?.othersFeeMaxVal?:0>0){
                            cb_ecf_other_fee?.visibility=View.GONE

                        }else{
                            cb_ecf_other_fee?.visibility=View.GONE
                        }

                        if (otherFeeConfig?.parkingFeeMaxVal?:0>0){
                            cb_ecf_parking_rate?.visibility=View.VISIBLE
                        }else{
                            cb_ecf_parking_rate?.visibility=View.GONE
                        }

                        if (otherFeeConfig?.roadBridgeFeeMaxVal?:0>0){
                            cb_ecf_road_and_bridge_fee?.visibility=View.VISIBLE
                        }else{
                            cb_ecf_road_and_bridge_fee?.visibility=View.GONE
                        }

                        // Shows the surcharge list and hides the fixed-price panel.
                        cl_ect_content2?.visibility=View.VISIBLE
                        rv_ecf_fee?.visibility=View.VISIBLE
                        cl_ect_fixed_price?.visibility=View.GONE
                        tv_ect_fixed_price_desc3?.visibility = View.VISIBLE
                    }else{
                        // No positive cap: the whole surcharge area and the fixed-price panel are
                        // hidden, leaving only the fare.
                        cl_ect_content2?.visibility=View.GONE
                        tv_ect_fixed_price_desc3?.visibility = View.GONE

                        rv_ecf_fee?.visibility=View.GONE
                        cl_ect_fixed_price?.visibility=View.GONE
                    }

                }else{
                    cl_ect_content2?.visibility=View.GONE
                    tv_ect_fixed_price_desc3?.visibility = View.GONE

                    rv_ecf_fee?.visibility=View.GONE
                    cl_ect_fixed_price?.visibility=View.GONE
                }

            }
            // Fixed-price and cash orders show the matching icon and the fixed-price panel. They
            // never show surcharge rows.
            1->{
                /*固定价*/
                iv_ecf_fixed_price?.visibility=View.VISIBLE
                iv_ecf_fixed_price.setBackgroundResource(R.drawable.fixed_price_icon)
                tv_ecf_ecfer_tip?.visibility=View.VISIBLE
                cl_ect_content2?.visibility=View.GONE
                rv_ecf_fee?.visibility=View.GONE
                cl_ect_fixed_price?.visibility=View.VISIBLE
            }
            2->{
                /*现金单*/
                iv_ecf_fixed_price?.visibility=View.VISIBLE
                iv_ecf_fixed_price.setBackgroundResource(R.drawable.cash_order_icon)
                tv_ecf_ecfer_tip?.visibility=View.VISIBLE
                cl_ect_content2?.visibility=View.GONE
                rv_ecf_fee?.visibility=View.GONE
                cl_ect_fixed_price?.visibility=View.VISIBLE
            }
            else -> {
                iv_ecf_fixed_price?.visibility=View.VISIBLE
                tv_ecf_ecfer_tip?.visibility=View.VISIBLE
                cl_ect_content2?.visibility=View.GONE
                rv_ecf_fee?.visibility=View.GONE
                cl_ect_fixed_price?.visibility=View.VISIBLE
            }
        }

        // Pull-to-refresh asks again for the fee config for this order. The refresh spinner is
        // stopped in both config observers.
        tv_common_title.text="费用确认"
        ll_common_back?.visibility=View.VISIBLE
        rv_ecf_fee.layoutManager= LinearLayoutManager(_mActivity)
        rv_ecf_fee.adapter=mExpenseConfirmationAdapter
        srl_ecf_refresh.setRefreshHeader(ClassicsHeader(_mActivity))
        srl_ecf_refresh.setOnRefreshListener {
            mViewModel.otherFeeConfigForExpenseConfirmation(orderId)
        }
        // The running order decides between the confirm and pay buttons and fills payLink. The
        // cost check may reveal the estimated fare option.
        mViewModel.getRunningOrder()
        mViewModel.getOrderCostIsNormal(orderId)
    }

    /**
     * Wires the buttons and checkbox listeners. Each clicks() stream is throttled so that further
     * taps within one second of the first are ignored.
     */
    override fun initData() {
        ll_common_back?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            pop()
        }
        btn_ecf_sure.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // Confirm path: isClickToPay is cleared so a success goes straight to the trip end
            // page without opening the pay link.
            isClickToPay=false
            // Fixed-price orders send no surcharge values and skip the checks. The arguments are
            // the estimate flag, false, orderId, null, the current location, then high-speed,
            // parking, road-bridge and other fees.
            if(valuationType==1){
                mViewModel.arriveToAddress(OrderOptInfo(isChangeToEstimateFee,false,orderId,null,PointInfo(1,KPSDK.getMapLocation().lat,KPSDK.getMapLocation().lng),null,null,null,null))

            }else{
                arriveToAddress()
            }
        }
        /*高速费*/
        cb_ecf_high_speed_fee?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                // Adds a type 0 entry with the configured cap and a zero input, then re-sorts and
                // refreshes the list.
                var feeCap=otherFeeConfig?.highSpeedFeeMaxVal!!
                mExpenseConfirmationList.add(ExpenseConfirmationBean(0,feeCap,0))
                sortByNumber()
            }else{
                // Finds the first type 0 entry, removes it and re-sorts. It stops there because
                // removeAt shifts later indices, which makes list_num stale. If no such entry
                // exists, the list and adapter are left unchanged.
                var list_num=mExpenseConfirmationList.size
                if (list_num>0){
                    var i=0
                    do {
                        if (mExpenseConfirmationList[i].type==0){
                            mExpenseConfirmationList.removeAt(i)
                            sortByNumber()
                            break
                        }
                        i++
                    }while (i<list_num)
                }
            }
        }
        /*过路费*/
        cb_ecf_road_and_bridge_fee?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                // Adds a type 1 (road and bridge) entry. Unchecking removes it with the same
                // search-and-break loop as above.
                var feeCap=otherFeeConfig?.roadBridgeFeeMaxVal!!
                mExpenseConfirmationList.add(ExpenseConfirmationBean(1,feeCap,0))
                sortByNumber()
            }else{
                var list_num=mExpenseConfirmationList.size
                if (list_num>0){
                    var i=0
                    do {
                        if (mExpenseConfirmationList[i].type==1){
                            mExpenseConfirmationList.removeAt(i)
                            sortByNumber()
                            break
                        }
                        i++
                    }while (i<list_num)
                }
            }
        }
        /*停车费*/
        cb_ecf_parking_rate?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                // Adds a type 2 (parking) entry. Unchecking removes it with the same
                // search-and-break loop as above.
                var feeCap=otherFeeConfig?.parkingFeeMaxVal!!
                mExpenseConfirmationList.add(ExpenseConfirmationBean(2,feeCap,0))
                sortByNumber()
            }else{
                var list_num=mExpenseConfirmationList.size
                if (list_num>0){
                    var i=0
                    do {
                        if (mExpenseConfirmationList[i].type==2){
                            mExpenseConfirmationList.removeAt(i)
                            sortByNumber()
                            break
                        }
                        i++
                    }while (i<list_num)
                }
            }
        }
        /*其他费*/
        cb_ecf_other_fee?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                // Adds a type 3 (other) entry. Unchecking removes it with the same
                // search-and-break loop as above.
                var feeCap=otherFeeConfig?.othersFeeMaxVal!!
                mExpenseConfirmationList.add(ExpenseConfirmationBean(3,feeCap,0))
                sortByNumber()
            }else{
                var list_num=mExpenseConfirmationList.size
                if (list_num>0){
                    var i=0
                    do {
                        if (mExpenseConfirmationList[i].type==3){
                            mExpenseConfirmationList.removeAt(i)
                            sortByNumber()
                            break
                        }
                        i++
                    }while (i<list_num)
                }
            }
        }

        /*去支付*/
        btn_in_cash?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)
            ?.subscribe {
                // Pay path: the flag makes the success observer open payLink before moving to the
                // trip end page. The checks and request match the confirm path for non-fixed-price
                // orders.
                isClickToPay=true
                arriveToAddress()
            }

        //改为预估车费
        tv_change?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)
            ?.subscribe {
                // From here on, PriceResultEvent no longer overwrites the fare, and the true flag
                // goes into every later OrderOptInfo. The text uses Double.toString, so 35.5 shows
                // as "35.5" rather than "35.50".
                isChangeToEstimateFee=true
                ll_much_fee.visibility=View.GONE
                tv_ecf_car_fee.text=estimateFee.toString()
                ToastUtil.show("车费已改为预估车费")
            }
    }

    /**
     * Works in two passes over mExpenseConfirmationList. The first pass checks the entries and may
     * stop at a tips dialog. The second collects amounts and sends the request.
     */
    private fun arriveToAddress(){
        // With no config, no surcharge can be sent, so all four surcharge arguments are null.
        if (otherFeeConfig ==null){
            mViewModel.arriveToAddress(OrderOptInfo(isChangeToEstimateFee,false,orderId,null,PointInfo(1,KPSDK.getMapLocation().lat,KPSDK.getMapLocation().lng),null,null,null,null))
        }else{
            // Walks entries in list order, which is ascending by cap, and stops at the first
            // failure. An entry with cap 50 and input 0 gives the "not entered yet" dialog. Input
            // 60 gives the "exceeds the cap" dialog. Input 30 passes. Entries with cap 0 or less
            // are never checked.
            try {
                var list_num=mExpenseConfirmationList.size
                if (list_num>0){
                    var i=0
                    do {
                        if (mExpenseConfirmationList[i].type==0){
                            /*高速费未输入，且有限定金额*/
                            if (mExpenseConfirmationList[i].inputFee<=0 && mExpenseConfirmationList[i].feeCap>0){
                                // Returning here sends nothing. The request then goes out only if
                                // the driver picks the dialog's "no surcharge, base fare
                                // confirmed" button, or fixes the input and presses again.
                                showExpenseConfirmationTipsDialog("附加费金额还未输入哦~","去输入附加费金额","无附加费，已确认基本车费")
                                return
                            }
                            /*高速费超出限定金额*/
                            if (mExpenseConfirmationList[i].inputFee>mExpenseConfirmationList[i].feeCap && mExpenseConfirmationList[i].feeCap>0){
                                showExpenseConfirmationTipsDialog("附加费金额超出限定额度","重新输入附加费金额","无附加费，已确认基本车费")
                                return
                            }
                        }
                        if (mExpenseConfirmationList[i].type==1){
                            /*过路费未输入，且有限定金额*/
                            if (mExpenseConfirmationList[i].inputFee<=0 && mExpenseConfirmationList[i].feeCap>0){
                                showExpenseConfirmationTipsDialog("附加费金额还未输入哦~","去输入附加费金额","无附加费，已确认基本车费")
                                return
                            }
                            /*过路费超出限定金额*/
                            if (mExpenseConfirmationList[i].inputFee>mExpenseConfirmationList[i].feeCap && mExpenseConfirmationList[i].feeCap>0){
                                showExpenseConfirmationTipsDialog("附加费金额超出限定额度","重新输入附加费金额","无附加费，已确认基本车费")
                                return
                            }
                        }
                        if (mExpenseConfirmationList[i].type==2){
                            /*停车费未输入，且有限定金额*/
                            if (mExpenseConfirmationList[i].inputFee<=0 && mExpenseConfirmationList[i].feeCap>0){
                                showExpenseConfirmationTipsDialog("附加费金额还未输入哦~","去输入附加费金额","无附加费，已确认基本车费")
                                return
                            }
                            /*停车费超出限定金额*/
                            if (mExpenseConfirmationList[i].inputFee>mExpenseConfirmationList[i].feeCap && mExpenseConfirmationList[i].feeCap>0){
                                showExpenseConfirmationTipsDialog("附加费金额超出限定额度","重新输入附加费金额","无附加费，已确认基本车费")
                                return
                            }
                        }
                        if (mExpenseConfirmationList[i].type==3){
                            /*其他费未输入，且有限定金额*/
                            if (mExpenseConfirmationList[i].inputFee<=0 && mExpenseConfirmationList[i].feeCap>0){
                                showExpenseConfirmationTipsDialog("附加费金额还未输入哦~","去输入附加费金额","无附加费，已确认基本车费")
                                return
                            }
                            /*其他费超出限定金额*/
                            if (mExpenseConfirmationList[i].inputFee>mExpenseConfirmationList[i].feeCap && mExpenseConfirmationList[i].feeCap>0){
                                showExpenseConfirmationTipsDialog("附加费金额超出限定额度","重新输入附加费金额","无附加费，已确认基本车费")
                                return
                            }
                        }
                        i++
                    }while (i<list_num)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }

            // A null fee means that surcharge type is not sent at all. This differs from sending
            // 0.
            var highSpeedFee :Int?=null
            var roadBridgeFee :Int?=null
            var parkingFee :Int?=null
            var othersFee :Int?=null

            // Collects inputFee only for entries with a positive cap. If a type appeared twice,
            // the later entry in sorted order would win.
            try{
                var list_num=mExpenseConfirmationList.size
                if (list_num>0){
                    var i=0
                    do {
                        if (mExpenseConfirmationList[i].type==0 && mExpenseConfirmationList[i].feeCap>0){
                            highSpeedFee=mExpenseConfirmationList[i].inputFee
                        }

                        if (mExpenseConfirmationList[i].type==1 && mExpenseConfirmationList[i].feeCap>0){
                            roadBridgeFee=mExpenseConfirmationList[i].inputFee
                        }

                        if (mExpenseConfirmationList[i].type==2 && mExpenseConfirmationList[i].feeCap>0){
                            parkingFee=mExpenseConfirmationList[i].inputFee
                        }

                        if (mExpenseConfirmationList[i].type==3 && mExpenseConfirmationList[i].feeCap>0){
                            othersFee=mExpenseConfirmationList[i].inputFee
                        }
                        i++
                    }while (i<list_num)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }

            mViewModel.arriveToAddress(OrderOptInfo(isChangeToEstimateFee,false,orderId,null,PointInfo(1,KPSDK.getMapLocation().lat,KPSDK.getMapLocation().lng),highSpeedFee,parkingFee,roadBridgeFee,othersFee))
        }
    }

    /**
     * Shows the tips dialog with the given title and button texts. The click listener is set again
     * on every call, so it always acts on the current list.
     */
    private fun showExpenseConfirmationTipsDialog(titleText: String, confirmButton: String, cancelButton: String) {
        if (mExpenseConfirmationTipsDialog == null) {
            mExpenseConfirmationTipsDialog = ExpenseConfirmationTipsDialog(_mActivity, titleText, confirmButton, cancelButton)
        } else {
            mExpenseConfirmationTipsDialog?.setDialogText(titleText, confirmButton, cancelButton)
        }
        mExpenseConfirmationTipsDialog?.show()
        mExpenseConfirmationTipsDialog?.setOnclickListener { view ->
            if (view.id == R.id.tv_ectd_error_tip) {
                mExpenseConfirmationTipsDialog?.dismiss()
            } else if (view.id == R.id.tv_cwtd_dismiss) {
                mExpenseConfirmationTipsDialog?.dismiss()

                // This send skips both the checks and the cap filter. Every listed entry's
                // inputFee goes out as it stands, including zero or over-cap values.
                var highSpeedFee :Int?=null
                var roadBridgeFee :Int?=null
                var parkingFee :Int?=null
                var othersFee :Int?=null

                var list_num=mExpenseConfirmationList.size
                if (list_num>0){
                    var i=0
                    do {
                        if (mExpenseConfirmationList[i].type==0){
                            highSpeedFee=mExpenseConfirmationList[i].inputFee
                        }

                        if (mExpenseConfirmationList[i].type==1){
                            roadBridgeFee=mExpenseConfirmationList[i].inputFee
                        }

                        if (mExpenseConfirmationList[i].type==2){
                            parkingFee=mExpenseConfirmationList[i].inputFee
                        }

                        if (mExpenseConfirmationList[i].type==3){
                            othersFee=mExpenseConfirmationList[i].inputFee
                        }
                        i++
                    }while (i<list_num)
                }

                mViewModel.arriveToAddress(OrderOptInfo(isChangeToEstimateFee,false,orderId,null,PointInfo(1,KPSDK.getMapLocation().lat,KPSDK.getMapLocation().lng),highSpeedFee,parkingFee,roadBridgeFee,othersFee))
            }
        }
    }

    /**
     * Registers observers for the view model's results. Most observers set their LiveData back to
     * null after handling it. Because LiveData replays its last value to a new observer, that
     * reset keeps an old result from being applied again when the view is recreated.
     */
    override fun startObserve() {
        super.startObserve()
        // finishRefresh runs first so the spinner stops even when the result is null or carries an
        // error code. A non-zero errorCode leaves the screen unchanged.
        mViewModel.mOtherFeeConfigSuccess.observe(this, Observer {
            srl_ecf_refresh?.finishRefresh()
            it?.let {
                if (it.errorCode==0){
                    when(valuationType){
                        0->{
                            iv_ecf_fixed_price?.visibility=View.GONE
                            tv_ecf_ecfer_tip?.visibility=View.VISIBLE

                            if (it.data!=null){

                                // The refreshed config replaces the one from the arguments. From
                                // now on it decides visibility, checkbox caps and what
                                // arriveToAddress sends.
                                otherFeeConfig=it.data

                                if (otherFeeConfig?.highSpeedFeeMaxVal?:0>0 || otherFeeConfig?.othersFeeMaxVal?:0>0 || otherFeeConfig?.parkingFeeMaxVal?:0>0 || otherFeeConfig?.roadBridgeFeeMaxVal?:0>0){

                                    if (otherFeeConfig?.highSpeedFeeMaxVal?:0>0){
                                        cb_ecf_high_speed_fee?.visibility=View.VISIBLE
                                    }else{
                                        cb_ecf_high_speed_fee?.visibility=View.GONE
                                        // When a cap is no longer positive, the first entry of
                                        // that type is dropped so it can no longer be checked or
                                        // sent. The checkbox's checked state itself is not changed
                                        // here.
                                        var list_num=mExpenseConfirmationList.size
                                        if (list_num>0){
                                            var i=0
                                            do {
                                                if (mExpenseConfirmationList[i].type==0 ){
                                                    mExpenseConfirmationList.removeAt(i)
                                                    break
                                                }
                                                i++
                                            }while (i<list_num)
                                        }
                                    }

                                    if (otherFeeConfig?.othersFeeMaxVal?:0>0){
                                        cb_ecf_other_fee?.visibility=View.GONE
                                    }else{
                                        cb_ecf_other_fee?.visibility=View.GONE
                                        var list_num=mExpenseConfirmationList.size
                                        if (list_num>0){
                                            var i=0
                                            do {
                                                if (mExpenseConfirmationList[i].type==3 ){
                                                    mExpenseConfirmationList.removeAt(i)
                                                    break
                                                }
                                                i++
                                            }while (i<list_num)
                                        }
                                    }

                                    if (otherFeeConfig?.parkingFeeMaxVal?:0>0){
                                        cb_ecf_parking_rate?.visibility=View.VISIBLE
                                    }else{
                                        cb_ecf_parking_rate?.visibility=View.GONE
                                        var list_num=mExpenseConfirmationList.size
                                        if (list_num>0){
                                            var i=0
                                            do {
                                                if (mExpenseConfirmationList[i].type==2 ){
                                                    mExpenseConfirmationList.removeAt(i)
                                                    break
                                                }
                                                i++
                                            }while (i<list_num)
                                        }
                                    }

                                    if (otherFeeConfig?.roadBridgeFeeMaxVal?:0>0){
                                        cb_ecf_road_and_bridge_fee?.visibility=View.VISIBLE
                                    }else{
                                        cb_ecf_road_and_bridge_fee?.visibility=View.GONE
                                        var list_num=mExpenseConfirmationList.size
                                        if (list_num>0){
                                            var i=0
                                            do {
                                                if (mExpenseConfirmationList[i].type==1 ){
                                                    mExpenseConfirmationList.removeAt(i)
                                                    break
                                                }
                                                i++
                                            }while (i<list_num)
                                        }
                                    }

                                    // A single re-sort after all removals pushes the trimmed list
                                    // to the adapter.
                                    sortByNumber()

                                    cl_ect_content2?.visibility=View.VISIBLE
                                    rv_ecf_fee?.visibility=View.VISIBLE
                                    cl_ect_fixed_price?.visibility=View.GONE
                                    tv_ect_fixed_price_desc3?.visibility = View.VISIBLE
                                }else{
                                    // No positive cap remains, so the config and entries are
                                    // cleared. arriveToAddress then takes its no-surcharge branch.
                                    otherFeeConfig=null
                                    mExpenseConfirmationList.clear()
                                    mExpenseConfirmationAdapter.notifyDataSetChanged()
                                    cl_ect_content2?.visibility=View.GONE
                                    rv_ecf_fee?.visibility=View.GONE
                                    tv_ect_fixed_price_desc3?.visibility = View.GONE
                                    cl_ect_fixed_price?.visibility=View.GONE
                                }
                            }else{
                                otherFeeConfig=null
                                mExpenseConfirmationList.clear()
                                mExpenseConfirmationAdapter.notifyDataSetChanged()
                                cl_ect_content2?.visibility=View.GONE
                                rv_ecf_fee?.visibility=View.GONE
                                tv_ect_fixed_price_desc3?.visibility = View.GONE
                                cl_ect_fixed_price?.visibility=View.GONE
                            }
                        }
                        // For fixed-price, cash and other types, a refresh also drops any config
                        // and entries. This guarantees no surcharge values are sent for them.
                        1->{
                            /*一口价*/
                            iv_ecf_fixed_price?.visibility=View.VISIBLE
                            iv_ecf_fixed_price?.setBackgroundResource(R.drawable.fixed_price_icon)
                            tv_ecf_ecfer_tip?.visibility=View.VISIBLE
                            tv_ect_fixed_price_desc3?.visibility = View.GONE

                            otherFeeConfig=null
                            mExpenseConfirmationList.clear()
                            mExpenseConfirmationAdapter.notifyDataSetChanged()
                            cl_ect_content2?.visibility=View.GONE
                            rv_ecf_fee?.visibility=View.GONE
                            cl_ect_fixed_price?.visibility=View.VISIBLE
                        }
                        2->{
                            /*现金单*/
                            iv_ecf_fixed_price?.visibility=View.VISIBLE
                            iv_ecf_fixed_price?.setBackgroundResource(R.drawable.cash_order_icon)
                            tv_ecf_ecfer_tip?.visibility=View.VISIBLE
                            tv_ect_fixed_price_desc3?.visibility = View.GONE

                            otherFeeConfig=null
                            mExpenseConfirmationList.clear()
                            mExpenseConfirmationAdapter.notifyDataSetChanged()
                            cl_ect_content2?.visibility=View.GONE
                            rv_ecf_fee?.visibility=View.GONE
                            cl_ect_fixed_price?.visibility=View.VISIBLE
                        }
                        else -> {
                            iv_ecf_fixed_price?.visibility=View.VISIBLE
                            tv_ecf_ecfer_tip?.visibility=View.VISIBLE
                            tv_ect_fixed_price_desc3?.visibility = View.GONE

                            otherFeeConfig=null
                            mExpenseConfirmationList.clear()
                            mExpenseConfirmationAdapter.notifyDataSetChanged()
                            cl_ect_content2?.visibility=View.GONE
                            rv_ecf_fee?.visibility=View.GONE
                            cl_ect_fixed_price?.visibility=View.VISIBLE
                        }
                    }
                }
                mViewModel.mOtherFeeConfigSuccess.value=null
            }
        })

        // Error code 110004 opens login, unless a LoginFragment is already in the stack, so two
        // login pages are not stacked. Any other error is shown as a toast.
        mViewModel.mOtherFeeConfigError.observe(this, Observer {
            srl_ecf_refresh.finishRefresh()
            it?.let {
                if (it.errorCode == 110004){
                    if (findFragment(LoginFragment::class.java)==null){
                        setLogin(it.errorMsg , _mActivity,this)
                    }
                }else{
                    XToast.showCustomToast(_mActivity ,it.errorMsg )
                }
                mViewModel.mOtherFeeConfigError.value=null
            }
        })


        // Only the exact string "success" is handled, and its reset also happens only in that
        // case. The arrival sound plays before the page changes.
        mViewModel.mArriveToAddressSuccess.observe(this, Observer {
            it?.let {
                if(it=="success"){
                    SoundManager.getInstance().playSound(resources.openRawResourceFd(R.raw.arrived_order_pay), null);
                    if (isClickToPay){
                        isClickToPay=false
                        // TextUtils.isEmpty is true for null as well as empty, so a non-cash order
                        // never starts a view intent here.
                        if(!TextUtils.isEmpty(payLink)){
                            var uri= Uri.parse(payLink)
                            var intent=Intent(Intent.ACTION_VIEW,uri);
                            startActivity(intent)
                        }
                        // Both paths end on the trip end page. On the pay path, the link is opened
                        // first.
                        toTravelEnd()
                    }else{
                        toTravelEnd()
                    }
                    mViewModel.mArriveToAddressSuccess.value=null
                }
            }
        })

        // Applies the same login-or-toast rule as the config error observer, then resets so the
        // error is not shown twice.
        mViewModel.mArriveToAddressError.observe(this, Observer {
            it?.let {
                if (it.errorCode == 110004){
                    if (findFragment(LoginFragment::class.java)==null){
                        setLogin(it.errorMsg , _mActivity,this)
                    }
                }else{
                    XToast.showCustomToast(_mActivity ,it.errorMsg )
                }
                mViewModel.mArriveToAddressError.value=null
            }
        })

        // A cash order swaps the confirm button for the pay button and keeps its pay link.
        // Anything else, including a null info, shows the confirm button.
        mViewModel.mRunningOrderSuccess.observe(this, Observer {
            if (it.info?.cashOrder == true){
                btn_in_cash?.visibility=View.VISIBLE
                btn_ecf_sure?.visibility=View.GONE
                payLink=it.info?.cashPayLike
            }else{
                btn_in_cash?.visibility=View.GONE
                btn_ecf_sure?.visibility=View.VISIBLE
            }
        })

        /*费用异常*/
        mViewModel.mOrderCostSuccess.observe(this, Observer {
            // When the cost is flagged as abnormal, the option to switch to the estimated fare
            // appears. The raw value is divided by 100, so 3550 becomes 35.5 and is shown as
            // "预估车费：35.5元".
            if (it.orderCostAnomaliesFlag ==true){
                ll_much_fee?.visibility=View.VISIBLE
                estimateFee=it.estimateFee.toDouble()/100
                tv_estimate_fee.text="预估车费："+estimateFee+"元"
            }else{
                ll_much_fee?.visibility=View.GONE
            }
        })
    }

    /**
     * Leaves the trip flow. It unbinds MainFragment's service if that fragment exists and clears
     * the SDK state. It opens TravelEndFragment only if one is not already in the stack, so a
     * repeated success cannot push it twice. tags must be non-null here.
     */
    private fun toTravelEnd() {
        val mainFragment = findFragment(MainFragment::class.java)
        mainFragment?.unbindService()
        KPSDK.cleanRCinfig()
        if (findFragment(TravelEndFragment::class.java) == null) {
            start(TravelEndFragment.newInstance(orderId, phoneNumber, freeCommission,tags!!))
        }
    }

    /**
     * 按金额由小到大排序
     */
    fun sortByNumber() {
        // Orders entries by cap, smallest first. For example, caps 80, 20, 50 become 20, 50, 80.
        // The list is handed to the adapter even when it has 0 or 1 entries, so removals show on
        // screen too.
        if (mExpenseConfirmationList.size > 1) {
            mExpenseConfirmationList.sortWith(compareBy {
                it.feeCap
            })
        }
        mExpenseConfirmationAdapter.setList(mExpenseConfirmationList)
    }

    /**
     * EventBus
     * PriceResultEvent 实时计费
     */
    @Subscribe
    fun PriceResultEvent(it : RealtimePriceResponeBean){
        // Realtime fare updates are ignored once the estimated fare has been chosen. totalFee must
        // be non-null. It is divided by 100 and formatted with two decimals, so 2350 shows as
        // "23.50".
        if (!isChangeToEstimateFee){
            var mAmount:Float=it.totalFee!!/100.0f
            orderAmount1=Tools.getDecimalF(mAmount,"0.00")
            tv_ecf_car_fee?.text=orderAmount1
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.w("onDestroyView","确认费用页面onDestroyView")
        // Asks the view model to stop its running subscriptions when the view goes away.
        mViewModel.stopDisposable()
    }

    companion object {
        /**
         * Packs the arguments that initView reads back under the same keys.
         */
        fun newInstance(otherFeeConfig: OtherFeeConfigBean?,
                        orderId: String,
                        phoneNumber:String,
                        valuationType: Int?,
                        orderAmount1:String,
                        infoServiceFee:String,
                        freeCommission:Boolean,
                        tags:ArrayList<tags>
        ): ExpenseConfirmationFragment {
            val args = Bundle()
            args.putSerializable("otherFeeConfig",otherFeeConfig)
            args.putString("orderId",orderId)
            args.putString("phoneNumber",phoneNumber)
            args.putString("orderAmount1",orderAmount1)
            args.putString("infoServiceFee",infoServiceFee)
            args.putBoolean("freeCommission",freeCommission)
            args.putSerializable("tags",tags)
            // A null type is simply not stored. initView then reads the default 0, which shows the
            // surcharge layout.
            if (valuationType !=null){
                args.putInt("valuationType",valuationType?:0)
            }
            val fragment = ExpenseConfirmationFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
