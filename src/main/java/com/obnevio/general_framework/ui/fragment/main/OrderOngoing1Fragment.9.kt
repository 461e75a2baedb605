package com.obnevio.general_framework.ui.fragment.main

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.jakewharton.rxbinding3.view.clicks
import com.quasavik.kplibrary.KPSDK
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.RealtimePriceResponeBean
import com.obnevio.general_framework.bean.RunningOrderBean
import com.obnevio.general_framework.net.info.OrderOptInfo
import com.obnevio.general_framework.net.info.PointInfo
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.viewmodel.MainViewModel
import com.obnevio.lib_base.widget.VerificationSeekBar
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.tencentmap.mapsdk.maps.LocationSource
import com.xzy.ui.xtoast.XToast
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe

class OrderOngoing1Fragment : BaseImgFragment<MainViewModel, ViewDataBinding>(), LocationSource{

    private var runningOrderBean: RunningOrderBean? = null
    private var tv_oofb_order_status: TextView? = null
    private var tv_oofb_money: TextView? = null
    var iv_oof_phone23: CardView? = null
    private var vsb_oofb_progress: VerificationSeekBar? = null
    private var iv_oofb_fixed_price: ImageView? = null

    private var orderId = ""
    private var phoneNumber = ""
    private var orderStatus: Int? = 0
    private var valuationType: Int? = null
    private var orderAmount1 = ""


    private fun getCustomView(): View? {
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The height of 65dp replaces the WRAP_CONTENT passed to the constructor.
        params.height = Tools.dp2px(context, 65f)
        //加载布局xml文件并根据xml文件生产view对象
        var view: View? = null
        try {
            view = LayoutInflater.from(_mActivity).inflate(com.ydzx.driver.R.layout.custom_map_bottom, null)
            vsb_oofb_progress = view?.findViewById<VerificationSeekBar>(com.ydzx.driver.R.id.vsb_oofb_progress)
            tv_oofb_order_status = view?.findViewById<TextView>(com.ydzx.driver.R.id.tv_oofb_order_status)
            tv_oofb_money = view?.findViewById<TextView>(com.ydzx.driver.R.id.tv_oofb_money)
            iv_oofb_fixed_price = view?.findViewById<ImageView>(com.ydzx.driver.R.id.iv_oofb_fixed_price)
            // Statuses 1 and 2 share the same label and slider style; statuses outside 1 to 4 keep
            // the layout defaults.
            when (orderStatus) {
                1 -> {
                    tv_oofb_order_status?.text = "到达上车点"
                    vsb_oofb_progress?.progressDrawable = resources.getDrawable(com.ydzx.driver.R.drawable.bg_forgotpassword_seekbar)
                    vsb_oofb_progress?.thumb = resources.getDrawable(com.ydzx.driver.R.drawable.bg_seekbar_thumb)
                    vsb_oofb_progress?.thumbOffset = 0
                }
                2 -> {
                    tv_oofb_order_status?.text = "到达上车点"
                    vsb_oofb_progress?.progressDrawable = resources.getDrawable(com.ydzx.driver.R.drawable.bg_forgotpassword_seekbar)
                    vsb_oofb_progress?.thumb = resources.getDrawable(com.ydzx.driver.R.drawable.bg_seekbar_thumb)
                    vsb_oofb_progress?.thumbOffset = 0
                }
                3 -> {
                    tv_oofb_order_status?.text = "接到乘客,验证乘客信息"
                    vsb_oofb_progress?.progressDrawable = resources.getDrawable(com.ydzx.driver.R.drawable.bg_forgotpassword_seekbar2)
                    vsb_oofb_progress?.thumb = resources.getDrawable(com.ydzx.driver.R.drawable.bg_seekbar_thumb2)
                    vsb_oofb_progress?.thumbOffset = 0

                }
                4 -> {
                    tv_oofb_order_status?.text = "到达目的地"
                    vsb_oofb_progress?.progressDrawable = resources.getDrawable(com.ydzx.driver.R.drawable.bg_forgotpassword_seekbar3)
                    vsb_oofb_progress?.thumb = resources.getDrawable(com.ydzx.driver.R.drawable.bg_seekbar_thumb3)
                    vsb_oofb_progress?.thumbOffset = 0
                    // The money text is made visible only for valuation type 0; types 1 and 2 swap
                    // in an icon and leave the money view as inflated.
                    when (valuationType) {
                        0 -> {
                            iv_oofb_fixed_price?.visibility = View.GONE
                            tv_oofb_money?.visibility = View.VISIBLE
                        }
                        1 -> {
                            iv_oofb_fixed_price?.visibility = View.VISIBLE
                            iv_oofb_fixed_price?.setImageResource(com.ydzx.driver.R.drawable.fixed_price_icon)
                        }
                        2 -> {
                            iv_oofb_fixed_price?.visibility = View.VISIBLE
                            iv_oofb_fixed_price?.setImageResource(com.ydzx.driver.R.drawable.cash_order_icon)
                        }
                    }
                }
            }
            vsb_oofb_progress?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {


                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                    try {
                        var i: Int = seekBar?.progress!!
                        // Fade the labels out as the slider moves right
                        val alpha = 1f - (i.toFloat() / 100 * 3)
                        // Alpha is only applied while positive, so past the fade point the labels
                        // keep their last positive value rather than going negative.
                        if (alpha > 0) {
                            getTv_oofb_order_status()?.setAlpha(alpha)
                            getTv_oofb_money()?.setAlpha(alpha)
                            this@OrderOngoing1Fragment.view?.findViewById<ImageView>(com.obnevio.driver.R.id.iv_oof_fixed_price)?.setAlpha(alpha)
                        }
                    } catch (e: Exception) {

                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    try {
                        var i: Int = seekBar?.progress!!
                        // A release at 80 or below snaps the slider back to 0 and sends nothing;
                        // only a slide past 80 confirms the step.
                        if (i <= 80) {
                            seekBar?.progress = 0
                        } else {
                            // Status 1 has no confirm action here, so a completed slide in that
                            // state only leaves the slider where it was released.
                            when (orderStatus) {
                                2 -> {
                                    mViewModel.arriveFromAddress(OrderOptInfo(
                                        false, true, runningOrderBean?.orderId, null,
                                        PointInfo(1, KPSDK.getMapLocation()?.lat, KPSDK.getMapLocation()?.lng), null, null, null, null
                                    ))

                                }
                                3 -> {
                                    mViewModel.getpassengerUploadConfig(orderId)
                                }
                                4 -> {
                                    mViewModel.otherFeeConfig(orderId)
                                }
                            }

                        }

                    } catch (e: Exception) {

                    }
                }

            })

        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
        // Layout params are set after the try, so a failed inflate still returns null instead of
        // throwing.
        view?.layoutParams = params
        return view
    }

    private fun getCallCustomView(): View {
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        var view: View? = null
        try {
            view = LayoutInflater.from(_mActivity).inflate(com.ydzx.driver.R.layout.call_phone_nvi, null)
            iv_oof_phone23 = view?.findViewById(com.ydzx.driver.R.id.iv_oof_phone23)
            // throttleFirst drops repeat taps within one second so a double tap does not start two
            // calls; the permission request runs before each accepted tap.
            iv_oof_phone23?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.compose(RxPermissions(this).ensure(Manifest.permission.CALL_PHONE))?.subscribe{
                if (it) {
                    // An empty number shows a toast instead of dialing a bare "tel:" URI.
                    if (phoneNumber != null && phoneNumber != "") {
                        try {
                            val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNumber"))
                            startActivity(intent)
                        } catch (e: SecurityException) {
                            e.printStackTrace()
                        }

                    } else {
                        XToast.showCustomToast(_mActivity, "未获取到乘客号码")
                    }

                } else {
                    XToast.showCustomToast(_mActivity, "未授予权限")
                    // When the permission is refused the app settings screen opens so it can be
                    // granted there.
                    getAppDetailSettingIntent()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace();
        }
        view?.layoutParams = params
        // This throws if inflation failed, because the view is still null at this point.
        return  view!!
    }

    /**
     * The three helpers below toggle the same three views; each picks one combination of status
     * text, panel and close button.
     */
    fun showLianHuanStatus() {
        requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_lianhuan_status).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(com.obnevio.driver.R.id.ctl_lianhuan).visibility = View.GONE
        requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_lianhuan_close).visibility = View.GONE
    }

    private fun showLianhuanAuto() {
        requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_lianhuan_status).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(com.obnevio.driver.R.id.ctl_lianhuan).visibility = View.VISIBLE
        requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_lianhuan_close).visibility = View.GONE
    }

    private fun showLianHuanNotify() {
        requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_lianhuan_status).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(com.obnevio.driver.R.id.ctl_lianhuan).visibility = View.VISIBLE
        requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_lianhuan_close).visibility = View.VISIBLE
    }

    private fun hideLianHuan() {
        requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_lianhuan_status).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(com.obnevio.driver.R.id.ctl_lianhuan).visibility = View.GONE
        requireView().findViewById<TextView>(com.obnevio.driver.R.id.tv_lianhuan_close).visibility = View.GONE

    }

    @Subscribe
    fun PriceResultEvent(it: RealtimePriceResponeBean) {
        // Price updates only apply from status 4 onward; a null or earlier status drops the event.
        if (orderStatus == null || orderStatus!! <= 3) {
            return
        }
        // Events for other orders are ignored, so a late update cannot overwrite the amount of the
        // current order.
        if (orderId!=it.orderId){
            return
        }
        try {
            // totalFee is divided by 100 and formatted with two decimals, e.g. 1234 becomes
            // "12.34"; a null fee throws and is caught, leaving the previous amount shown.
            orderAmount1 = Tools.getDecimalF(it.totalFee!! / 100f, "0.00")
            view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_oof_money)?.text = "${orderAmount1}元"
            // The amount is written to both the page text and the bottom panel text so the two
            // stay in step.
            tv_oofb_money?.text = "${orderAmount1}元"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
