/*
 * Shows the detail of one driver order in two passes. initView first fills the title, fare and
 * route from the MyOrderDetailBean passed in the arguments. The detail fetched by orderId through
 * UserViewModel then fills the surcharge note, rating row, trip history, duration and mileage when
 * mOrderDetailInfoSuccess emits. Click handlers set up in initData go back, open income details,
 * rate the passenger or place a call. The observer writes isEvaluate, orderAssess and phoneNumber
 * and the click handlers read them, so a click before the first result sees their defaults.
 */
package com.obnevio.general_framework.ui.fragment.order

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.driver.R
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.MyOrderDetailBean
import com.obnevio.general_framework.bean.OrderAssess
import com.obnevio.general_framework.bean.OrderDetailInfo
import com.obnevio.general_framework.bean.OrderOptDto
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.ui.fragment.order.adapter.OrderTravelListAdapter
import com.obnevio.general_framework.ui.fragment.user.CustomerServiceFragment
import com.obnevio.general_framework.util.DateUtils
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.util.setRightDrawable
import com.obnevio.general_framework.viewmodel.UserViewModel
import com.obnevio.general_framework.widget.SpaceItemDecoration
import com.obnevio.lib_base.widget.RatingBar
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xzy.ui.xtoast.XToast
import com.ydzx.driver.R as AppR
import com.galvolor.base.R as BaseR

import java.text.DecimalFormat
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Built through newInstance so both argument keys are present; when they are missing, orderId
 * stays empty and no detail query is sent.
 */
class OrderDetailFragment : BaseImgFragment<UserViewModel, ViewDataBinding>(){

    /**
     * Created lazily once per fragment instance and attached to rv_odf_travel in initData.
     */
    private val orderTravelListAdapter: OrderTravelListAdapter by lazy { OrderTravelListAdapter() }
    /**
     * Buffer handed to the adapter; each detail result clears and refills it instead of replacing
     * it.
     */
    var orderHistoryList: ArrayList<OrderOptDto> = ArrayList()
    /**
     * Latest detail result from the view model; null until the first success emission.
     */
    var data: OrderDetailInfo? = null
    /**
     * True only after a result whose orderAssess has a star above 0; the rating click uses it to
     * choose between the read-only rating view and the rating form.
     */
    var isEvaluate :Boolean = false
    /**
     * An empty value means no id was passed, so both the first query and the re-query after rating
     * are skipped.
     */
    var orderId : String = ""
    /**
     * Holds the passenger phone suffix from the detail result, not a full number, and is handed to
     * EvaluateFragment; the call button dials passengerPhone from the bean instead.
     */
    private var phoneNumber : String = ""
    /**
     * Rating shown by SeeEvaluateFragment, kept from the last result that carried a non-null
     * orderAssess.
     */
    var orderAssess : OrderAssess? = null
    /**
     * Summary passed in by newInstance; all of initView's title, fare and route drawing reads from
     * it, independent of the network result.
     */
    var mMyOrderDetailBean: MyOrderDetailBean? = null

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    override fun initImmersionBar() {
        // Base setup runs first, then this screen's colours and dark status-bar text are applied
        // over it.
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarColor(AppR.color.bg_layout)
            .barColor(BaseR.color.white)
            .navigationBarDarkIcon(true,0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Reads the two keys written by newInstance; the local orderId shadows the field, so the
        // qualified assignment is what actually stores it.
        arguments?.run {
            val orderId = getString("orderId","")
            this@OrderDetailFragment.orderId = orderId
            mMyOrderDetailBean = getSerializable("MyOrderDetailBean") as MyOrderDetailBean?
        }
        if (this@OrderDetailFragment.orderId!=""){
            // The result arrives later through mOrderDetailInfoSuccess or mOrderDetailInfoError,
            // which are handled in startObserve.
            mViewModel.queryOrderDetailInfo(orderId)
        }

        // Everything below reads only the passed bean; nothing in this block runs when the bean is
        // absent.
        mMyOrderDetailBean?.run {
            // The phone icon is shown only for a non-empty passengerPhone, the same value the call
            // button dials in initData.
            if (passengerPhone==null ||mMyOrderDetailBean?.passengerPhone==""){
                getView()?.findViewById<ImageView>(R.id.iv_odf_phone)?.visibility = View.GONE
            }else{
                getView()?.findViewById<ImageView>(R.id.iv_odf_phone)?.visibility = View.VISIBLE
            }
            // Three layouts: cancelled (0) hides the fare, payment (5) shows the fare and the
            // bottom bar, and every other status shows the bottom bar without a fare. Each branch
            // sets the route addresses and times on its own.
            when(mMyOrderDetailBean?.orderStatus){
                0->{//已经取消 //cancelOpt 0-超时，1-乘客，2-司机，3-客服
                    // The fare views are hidden up front; the cancelOpt branches below then decide
                    // fare visibility for each canceller.
                    getView()?.findViewById<TextView>(R.id.tv_odf_car_fee)!!.visibility = View.GONE
                    getView()?.findViewById<TextView>(R.id.tv_odf_unit)!!.visibility = View.GONE
                    getView()?.findViewById<TextView>(R.id.tv_odf_mx)!!.visibility = View.GONE
                    getView()?.findViewById<TextView>(R.id.tv_odf_order_status)!!.visibility = View.VISIBLE
                    when {
                        mMyOrderDetailBean?.cancelOpt==0 -> {//超时已取消
                            getView()?.findViewById<TextView>(R.id.tv_common_title)!!.setText("超时已取消")
                            getView()?.findViewById<TextView>(R.id.tv_odf_order_status)!!.setText("订单超时已取消")
                            getView()?.findViewById<TextView>(R.id.tv_odf_order_status)!!.visibility = View.VISIBLE
                            getView()?.findViewById<TextView>(R.id.tv_odf_car_fee)?.visibility = View.GONE
                            getView()?.findViewById<TextView>(R.id.tv_odf_unit)?.visibility = View.GONE
                            getView()?.findViewById<TextView>(R.id.tv_odf_mx)!!.visibility = View.GONE
                            getView()?.findViewById<TextView>(R.id.tv_odf_order_close_desc)?.visibility = View.GONE
                        }
                        mMyOrderDetailBean?.cancelOpt==1 -> {//乘客已取消
                            getView()?.findViewById<TextView>(R.id.tv_common_title)!!.setText("乘客已取消")
                            getView()?.findViewById<TextView>(R.id.tv_odf_order_status)!!.setText("订单已被乘客取消")
                            // Requires driverIncomeAmount to be set. A positive amount swaps the
                            // status text for the fare, unit, detail link and close note; zero or
                            // less keeps only the status text.
                            if (mMyOrderDetailBean?.driverIncomeAmount!! > 0) {//有收入
                                // The amount is divided by 100 before formatting with pattern
                                // 0.00, so 1234 becomes 12.34f first.
                                getView()?.findViewById<TextView>(R.id.tv_odf_car_fee)?.setText(Tools.getDecimalF(mMyOrderDetailBean?.driverIncomeAmount!!.toFloat()/100,"0.00"))
                                getView()?.findViewById<TextView>(R.id.tv_odf_car_fee)?.visibility = View.VISIBLE
                                getView()?.findViewById<TextView>(R.id.tv_odf_unit)?.visibility = View.VISIBLE
                                getView()?.findViewById<TextView>(R.id.tv_odf_mx)!!.visibility = View.VISIBLE
                                getView()?.findViewById<TextView>(R.id.tv_odf_order_close_desc)?.visibility = View.VISIBLE
                                getView()?.findViewById<TextView>(R.id.tv_odf_order_status)!!.visibility = View.GONE
                            }else{//无收入
                                getView()?.findViewById<TextView>(R.id.tv_odf_order_status)!!.visibility = View.VISIBLE
                                getView()?.findViewById<TextView>(R.id.tv_odf_car_fee)?.visibility = View.GONE
                                getView()?.findViewById<TextView>(R.id.tv_odf_unit)?.visibility = View.GONE
                                getView()?.findViewById<TextView>(R.id.tv_odf_mx)!!.visibility = View.GONE
                                getView()?.findViewById<TextView>(R.id.tv_odf_order_close_desc)?.visibility = View.GONE
                            }
                        }
                        mMyOrderDetailBean?.cancelOpt==2 -> {//司机已取消
                            getView()?.findViewById<TextView>(R.id.tv_common_title)!!.setText("司机已取消")
                            getView()?.findViewById<TextView>(R.id.tv_odf_order_status)!!.setText("订单已被司机取消")
                            getView()?.findViewById<TextView>(R.id.tv_odf_order_status)!!.visibility = View.VISIBLE
                            getView()?.findViewById<TextView>(R.id.tv_odf_car_fee)?.visibility = View.GONE
                            getView()?.findViewById<TextView>(R.id.tv_odf_unit)?.visibility = View.GONE
                            getView()?.findViewById<TextView>(R.id.tv_odf_mx)!!.visibility = View.GONE
                            getView()?.findViewById<TextView>(R.id.tv_odf_order_close_desc)?.visibility = View.GONE
                        }
                        mMyOrderDetailBean?.cancelOpt==3 -> {//客服已取消
                            getView()?.findViewById<TextView>(R.id.tv_common_title)!!.setText("客服已取消")
                            getView()?.findViewById<TextView>(R.id.tv_odf_order_status)!!.setText("订单已被客服取消")
                            getView()?.findViewById<TextView>(R.id.tv_odf_order_status)!!.visibility = View.VISIBLE
                            getView()?.findViewById<TextView>(R.id.tv_odf_car_fee)?.visibility = View.GONE
                            getView()?.findViewById<TextView>(R.id.tv_odf_unit)?.visibility = View.GONE
                            getView()?.findViewById<TextView>(R.id.tv_odf_mx)!!.visibility = View.GONE
                            getView()?.findViewById<TextView>(R.id.tv_odf_order_close_desc)?.visibility = View.GONE
                        }
                       else -> {//其他
                        }
                    }
                    // Cancelled orders hide the g_odf_bottom group, while the other statuses show
                    // cl_odf_bottom instead.
                    getView()?.findViewById<Group>(R.id.g_odf_bottom)!!.visibility = View.GONE
                    getView()?.findViewById<TextView>(R.id.tv_odf_time_from)!!.setText(mMyOrderDetailBean?.fromAddress.toString())
                    getView()?.findViewById<TextView>(R.id.tv_odf_time_to)!!.setText(mMyOrderDetailBean?.toAddress.toString())
                    // Times are parsed as yyyy-MM-dd HH:mm:ss. A full 19-character timestamp
                    // passes the length check; a value cut to minutes (16 characters) is skipped,
                    // and the view keeps its layout text.
                    mMyOrderDetailBean?.onTime?.run {
                        if (this != "" && this.length>16)
                        getView()?.findViewById<TextView>(R.id.tv_odf_from_date)!!.setText(DateUtils.getDepartureTime(this,"yyyy-MM-dd HH:mm:ss","MM月dd日 HH:mm"))
                    }
                    mMyOrderDetailBean?.offTime?.run {
                        if (this != "" && this.length>16)
                        getView()?.findViewById<TextView>(R.id.tv_odf_to_date)!!.setText(DateUtils.getDepartureTime(this,"yyyy-MM-dd HH:mm:ss","MM月dd日 HH:mm"))
                    }
                }
                5->{//支付状态
                    when {
                        // A pasPayment of 0 makes the title depend on advancePayment; any nonzero
                        // pasPayment gives the passenger-paid title.
                        mMyOrderDetailBean?.pasPayment==0 -> {
                            when {
                                mMyOrderDetailBean?.advancePayment==0 -> {//乘客待支付
                                    getView()?.findViewById<TextView>(R.id.tv_common_title)!!.setText("乘客待支付")
                                }
                                else -> {//平台已垫付
                                    getView()?.findViewById<TextView>(R.id.tv_common_title)!!.setText("平台已垫付")
                                }
                            }
                        }
                        else -> {//乘客已支付
                            getView()?.findViewById<TextView>(R.id.tv_common_title)!!.setText("乘客已支付")
                        }
                    }
                    // Unlike the passenger-cancel branch, this branch shows the fare without
                    // checking that it is positive, so a zero income is still displayed.
                    getView()?.findViewById<TextView>(R.id.tv_odf_car_fee)?.setText( (Tools.getDecimalF(mMyOrderDetailBean?.driverIncomeAmount!!.toFloat()/100,"0.00")))
                    getView()?.findViewById<TextView>(R.id.tv_odf_car_fee)?.visibility = View.VISIBLE
                    getView()?.findViewById<TextView>(R.id.tv_odf_unit)?.visibility = View.VISIBLE
                    getView()?.findViewById<TextView>(R.id.tv_odf_mx)!!.visibility = View.VISIBLE
                    getView()?.findViewById<TextView>(R.id.tv_odf_order_close_desc)?.visibility = View.GONE
                    getView()?.findViewById<TextView>(R.id.tv_odf_order_status)!!.visibility = View.GONE
                    getView()?.findViewById<ConstraintLayout>(R.id.cl_odf_bottom)!!.visibility = View.VISIBLE
                    getView()?.findViewById<TextView>(R.id.tv_odf_time_from)!!.setText(mMyOrderDetailBean?.fromAddress.toString())
                    getView()?.findViewById<TextView>(R.id.tv_odf_time_to)!!.setText(mMyOrderDetailBean?.toAddress.toString())
                    mMyOrderDetailBean?.onTime?.run {
                        if (this != "" && this.length>16)
                        getView()?.findViewById<TextView>(R.id.tv_odf_from_date)!!.setText(DateUtils.getDepartureTime(this,"yyyy-MM-dd HH:mm:ss","MM月dd日 HH:mm"))
                    }
                    mMyOrderDetailBean?.offTime?.run {
                        if (this != "" && this.length>16)
                        getView()?.findViewById<TextView>(R.id.tv_odf_to_date)!!.setText(DateUtils.getDepartureTime(this,"yyyy-MM-dd HH:mm:ss","MM月dd日 HH:mm"))
                    }
                }
                else->{//进行中
                    // Every status other than 0 and 5 lands here and hides all fare and
                    // close-status views.
                    getView()?.findViewById<TextView>(R.id.tv_common_title)!!.setText("进行中")
                    getView()?.findViewById<TextView>(R.id.tv_odf_car_fee)?.visibility = View.GONE
                    getView()?.findViewById<TextView>(R.id.tv_odf_unit)?.visibility = View.GONE
                    getView()?.findViewById<TextView>(R.id.tv_odf_mx)!!.visibility = View.GONE
                    getView()?.findViewById<TextView>(R.id.tv_odf_order_close_desc)?.visibility = View.GONE
                    getView()?.findViewById<TextView>(R.id.tv_odf_order_status)!!.visibility = View.GONE
                    getView()?.findViewById<ConstraintLayout>(R.id.cl_odf_bottom)!!.visibility = View.VISIBLE
                    getView()?.findViewById<TextView>(R.id.tv_odf_time_from)!!.setText(mMyOrderDetailBean?.fromAddress.toString())
                    getView()?.findViewById<TextView>(R.id.tv_odf_time_to)!!.setText(mMyOrderDetailBean?.toAddress.toString())
                    mMyOrderDetailBean?.onTime?.run {
                        if (this != "" && this.length>16)
                        getView()?.findViewById<TextView>(R.id.tv_odf_from_date)!!.setText(DateUtils.getDepartureTime(this,"yyyy-MM-dd HH:mm:ss","MM月dd日 HH:mm"))
                    }
                    mMyOrderDetailBean?.offTime?.run {
                        if (this != "" && this.length>16)
                        getView()?.findViewById<TextView>(R.id.tv_odf_to_date)!!.setText(DateUtils.getDepartureTime(this,"yyyy-MM-dd HH:mm:ss","MM月dd日 HH:mm"))
                    }
                }
            }

        }
    }


    /**
     * Each click stream keeps only the first click per second, so a double tap cannot push the
     * same screen twice.
     */
    override fun initData() {
        getView()?.findViewById<View>(R.id.ll_common_back)!!.let {
            it.clicks().throttleFirst(1,TimeUnit.SECONDS).subscribe{
                pop()
            }
        }
        getView()?.findViewById<View>(R.id.tv_odf_mx)!!.let {
            it.clicks().throttleFirst(1,TimeUnit.SECONDS).subscribe{
                // Opens income details keyed by this order's id.
                start(CustomerServiceFragment.newInstance("income",1,orderId))
            }
        }
        getView()?.findViewById<RecyclerView>(R.id.rv_odf_travel)!!.apply {
            // Horizontal trip list with 10dp spacing, converted to pixels for the current
            // activity.
            layoutManager = LinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false)
            addItemDecoration(SpaceItemDecoration(Tools.dp2px(_mActivity, 10f), 0))
            adapter = orderTravelListAdapter
        }
        getView()?.findViewById<View>(R.id.v_odf_score)!!.let {
            it.clicks().throttleFirst(1,TimeUnit.SECONDS).subscribe{
                // isEvaluate comes from the latest detail result. The rating form is started for
                // request 1003, which onFragmentResult handles by re-querying.
                if (!isEvaluate){
                    startForResult(EvaluateFragment.newInstance(orderId,phoneNumber),1003)
                }else{
                    start(SeeEvaluateFragment.newInstance(orderAssess))
                }
            }
        }
        // Throttled clicks pass through RxPermissions.ensure, which asks for CALL_PHONE when
        // needed and emits true or false for each click.
        getView()?.findViewById<ImageView>(R.id.iv_odf_phone)?.let {
            it.clicks().throttleFirst(1,TimeUnit.SECONDS)

        }?.compose(RxPermissions(this).ensure(Manifest.permission.CALL_PHONE))
            ?.subscribe {
                if (it){
                    try {
                        // ACTION_CALL dials directly and needs CALL_PHONE; a SecurityException is
                        // caught and only printed.
                        startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:"+mMyOrderDetailBean?.passengerPhone)))
                    } catch (e: SecurityException) {
                        e.printStackTrace()
                    }
                } else {
                    // On denial, shows a toast and then calls getAppDetailSettingIntent.
                    XToast.showCustomToast(_mActivity as Activity,"未授予权限")
                    getAppDetailSettingIntent()
                }
            }
    }

    /**
     * LiveData hands its last value to any new observer. Nulling both values keeps a recreated
     * view from redrawing the previous result or showing the old error again; the observers ignore
     * null through it?.run.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.mOrderDetailInfoSuccess.value= null
        mViewModel.mOrderDetailInfoError.value= null
    }

    /**
     * Both observers are tied to this fragment through safeObserve and redraw only when a non-null
     * value arrives.
     */
    override fun startObserve() {
        super.startObserve()
        mViewModel.mOrderDetailInfoSuccess.safeObserve(this, Observer {
            it?.run {
                data= it
                // The note appears only when billPriceDto exists and at least one of the four fees
                // is positive. Each fee is read with !!, so all four must be non-null once
                // billPriceDto is present.
                if (data?.billPriceDto!=null && (data?.billPriceDto?.highwayFee!!>0 || data?.billPriceDto?.bridgeFee!!>0 || data?.billPriceDto?.parkFee!!>0 || data?.billPriceDto?.otherFee!!>0)){
                    val highwayFee = if (data?.billPriceDto?.highwayFee!!>0)"高速费${Tools.getDecimalF(data?.billPriceDto?.highwayFee!!/100f,"0.00")}元/" else ""
                    val bridgeFee = if (data?.billPriceDto?.bridgeFee!!>0)"过桥费${Tools.getDecimalF(data?.billPriceDto?.bridgeFee!!/100f,"0.00")}元/" else ""
                    val parkFee = if (data?.billPriceDto?.parkFee!!>0)"停车费${Tools.getDecimalF(data?.billPriceDto?.parkFee!!/100f,"0.00")}元/" else ""
                    val otherFee = if (data?.billPriceDto?.otherFee!!>0)"其它费用${Tools.getDecimalF(data?.billPriceDto?.otherFee!!/100f,"0.00")}元/" else ""
                    // Each positive fee adds a segment ending in a slash, and the last character
                    // is cut. For example, highwayFee 500 and parkFee 200 give a highway part and
                    // a parking part joined by a single slash inside the parentheses.
                    var subString = highwayFee+bridgeFee+parkFee+otherFee
                    if (subString!="")subString = subString.substring(0, subString.length - 1)
                    getView()?.findViewById<TextView>(R.id.tv_odf_tip2)?.setText("含附加费（${subString}）")
                    getView()?.findViewById<TextView>(R.id.tv_odf_tip2)?.visibility = View.VISIBLE
                }else{
                    getView()?.findViewById<TextView>(R.id.tv_odf_tip2)?.visibility = View.GONE
                }
                // An orderAssess with star 0 is treated like no rating at all: anonymous prompt,
                // no arrow, isEvaluate false.
                if (data?.orderAssess!=null){
                    this@OrderDetailFragment.orderAssess = data?.orderAssess!!
                    if (data?.orderAssess!!.star > 0) {
                        // The font tags render the label and the phone-suffix part in two
                        // different colours through Html.fromHtml.
                        val scordType = "<font color='#333333'>查看对乘客的评价</font><font color='#888888'>（尾号" + it.passengerPhoneSuffix + "）</font>"
                        getView()?.findViewById<TextView>(R.id.tv_odf_score_type)!!.setText(Html.fromHtml(scordType))
                        getView()?.findViewById<RatingBar>(R.id.rb_odf_score)!!.setCount(data?.orderAssess!!.star)
                        // The 7dp and 12dp pixel sizes are passed with the grey arrow drawable to
                        // setRightDrawable for the score label.
                        Tools.dp2px(_mActivity, 7f)?.run {
                            setRightDrawable(
                                AppR.drawable.right_arrow_gray_icon2,
                                this,Tools.dp2px(_mActivity, 12f),
                                getView()?.findViewById<View>(R.id.tv_odf_score_type) as TextView,
                                _mActivity
                            )
                        }
                        isEvaluate = true
                    } else {
                        val scordType = "<font color='#333333'>匿名评价乘客</font><font color='#888888'>（尾号" + it.passengerPhoneSuffix + "）</font>"
                        getView()?.findViewById<TextView>(R.id.tv_odf_score_type)!!.setText(Html.fromHtml(scordType))
                        // Clears any arrow left by an earlier result, since a re-query can follow
                        // a result that showed a rating.
                        getView()?.findViewById<TextView>(R.id.tv_odf_score_type)!!.setCompoundDrawables(null,null,null,null)
                        isEvaluate = false
                    }
                }else{
                    isEvaluate = false
                    val scordType = "<font color='#333333'>匿名评价乘客</font><font color='#888888'>（尾号" + it.passengerPhoneSuffix + "）</font>"
                    getView()?.findViewById<TextView>(R.id.tv_odf_score_type)!!.setText(Html.fromHtml(scordType))
                    getView()?.findViewById<TextView>(R.id.tv_odf_score_type)!!.setCompoundDrawables(null,null,null,null)
                }
                // Missing or empty history hides the list. Otherwise the same list object is
                // refilled and passed to setNewData.
                if (data?.orderOptDtos!=null && data?.orderOptDtos!!.isNotEmpty()){
                    orderHistoryList.clear()
                    orderHistoryList.addAll(data?.orderOptDtos!!)
                    orderTravelListAdapter.setNewData(orderHistoryList)
                    getView()?.findViewById<RecyclerView>(R.id.rv_odf_travel)?.visibility = View.VISIBLE
                } else {
                    getView()?.findViewById<RecyclerView>(R.id.rv_odf_travel)?.visibility = View.GONE
                }
                //行程用时
                data?.run {
                    // Duration is written only when positive; otherwise the layout text stays.
                    travelSecond?.let {
                        if (it>0){
                            getView()?.findViewById<TextView>(R.id.tv_odf_order_time)!!.setText(DateUtils.formatDuringBySecond(it))
                        }
                    }
                    (travelMetre ?: 0).run {
                        if (this>0){
                            val f: Float =this / 1000.0f
                            val decimalFormat = DecimalFormat("##0.0")
                            val format = decimalFormat.format(f.toDouble())
                            getView()?.findViewById<TextView>(R.id.tv_odf_order_mileage)!!.setText(format.toString())
                        }else{
                            getView()?.findViewById<TextView>(R.id.tv_odf_order_mileage)!!.setText("0")
                        }
                    }
                    // it here is the outer detail result, since the travelSecond let lambda has
                    // already ended. Its passenger suffix becomes the number handed to
                    // EvaluateFragment.
                    this@OrderDetailFragment.phoneNumber = it.passengerPhoneSuffix.toString()
                }
            }
        })
        mViewModel.mOrderDetailInfoError.safeObserve(this, Observer {
            it?.run {
               // Error code 110004 goes to setLogin unless a LoginFragment is already found, so
               // repeated errors do not stack login screens; other codes show errorMsg as a toast.
               if (errorCode==110004){
                   if(findFragment(LoginFragment::class.java) == null){
                       setLogin(it.errorMsg,(_mActivity as FragmentActivity),this@OrderDetailFragment)
                   }
               }else{
                   XToast.showCustomToast( _mActivity as Activity,it.errorMsg)
               }
            }
        })
    }
    /**
     * Any return from request 1003 triggers a re-query, whatever the resultCode, so the rating row
     * reflects a newly submitted rating.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        when(requestCode){
            1003 ->{
                if (orderId != ""){
                    mViewModel.queryOrderDetailInfo(orderId)
                }
            }
       }
    }

    override fun getLayoutResId(): Int = AppR.layout.fragment_order_detail
    /**
     * The upload callbacks have empty bodies; this screen does nothing with upload results.
     */
    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {

    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {

    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {

    }

    companion object {
        /**
         * The keys must match those read in initView; the bean travels in the Bundle as a
         * Serializable.
         */
        fun newInstance(orderId:String,data: MyOrderDetailBean) =
            OrderDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("orderId",orderId)
                    this.putSerializable("MyOrderDetailBean",data)
                }
            }
    }
}
