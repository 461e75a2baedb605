/*
 * Shows an order notice as a full-width dialog anchored to the bottom of the screen. It is filled
 * from an MqttResponesBean, and a type code of 1, 2 or 3 picks which panels and which title
 * appear. The init block fills the layout and then starts a CountDownTimer whose length depends on
 * the type. Each tick writes the remaining seconds onto a button, and the finish closes the
 * dialog. The countDownTimer field is shared by init, TimerCountDown and dismiss: a timer is
 * created only while the field is null, and dismiss cancels it.
 */
package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.quasavik.kplibrary.KPSDK
import com.obnevio.general_framework.bean.MqttResponesBean
import com.tencent.map.geolocation.TencentLocationUtils
import com.ydzx.driver.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * For type, 1 shows linearLayout3, while 2 and 3 show linearLayout4. Any other value changes no
 * visibility, leaves timelong at 5000 and starts no timer.
 */
class YuyueOrderDialog(context: Context, type: Int, bean: MqttResponesBean) :
    Dialog(context, R.style.dialog) {

    /**
     * Holds the only running countdown. Null means none has been started, or the last one
     * finished, so TimerCountDown can start at most one at a time.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Countdown length in milliseconds. Each branch of init assigns it before calling
     * TimerCountDown, because the timer reads it once when it is constructed.
     */
    private var timelong: Int = 5 * 1000
    /**
     * Formats epoch milliseconds with the given pattern, using the device's default locale and
     * time zone. So the same instant can show different clock times on devices set to different
     * zones.
     */
    fun getDateToString(milSecond: Long, pattern: String): String {
        val date = Date(milSecond)
        val format = SimpleDateFormat(pattern)
        return format.format(date)
    }

    init {
        // Must run first, since every findViewById below looks up views in this layout and would
        // return null before it.
        setContentView(R.layout.dialog_yuyue_order)

        // Bottom gravity together with the MATCH_PARENT width makes the dialog a full-width sheet
        // whose height follows its content.
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        when (type) {
            1 -> {
                findViewById<LinearLayout>(com.obnevio.driver.R.id.linearLayout3).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(com.obnevio.driver.R.id.linearLayout4).visibility =
                    View.GONE
                findViewById<LinearLayout>(com.obnevio.driver.R.id.ll_distance_tip).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(com.obnevio.driver.R.id.ll_price_tip).visibility =
                    View.VISIBLE
                findViewById<TextView>(com.obnevio.driver.R.id.order_yuyue_title).text =
                    "预约单"
                // Ten seconds for this type. The first tick shows about 9 or 10, because
                // millisUntilFinished is cut down to whole seconds by integer division.
                timelong = 10 * 1000

                // Called only after timelong is set, so the timer uses this branch's length.
                TimerCountDown(type)
            }
            2 -> {
                findViewById<LinearLayout>(com.obnevio.driver.R.id.linearLayout4).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(com.obnevio.driver.R.id.linearLayout3).visibility =
                    View.GONE
                findViewById<LinearLayout>(com.obnevio.driver.R.id.ll_distance_tip).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(com.obnevio.driver.R.id.ll_price_tip).visibility =
                    View.VISIBLE
                findViewById<TextView>(com.obnevio.driver.R.id.order_yuyue_title).text =
                    "抢单成功"

                // Three-second countdown, shown on ok_btn.
                timelong = 3 * 1000
                TimerCountDown(type)
            }
            3 -> {
                findViewById<TextView>(com.obnevio.driver.R.id.order_yuyue_title).text =
                    "预约单取消"
                findViewById<LinearLayout>(com.obnevio.driver.R.id.linearLayout4).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(com.obnevio.driver.R.id.linearLayout3).visibility =
                    View.GONE
                // A cancellation hides both the distance tip and the price tip, so only the title
                // and addresses carry information.
                findViewById<LinearLayout>(com.obnevio.driver.R.id.ll_distance_tip).visibility =
                    View.GONE
                findViewById<LinearLayout>(com.obnevio.driver.R.id.ll_price_tip).visibility =
                    View.GONE

                // Set explicitly to 5 seconds, even though it equals the field's initial value.
                timelong = 5 * 1000

                TimerCountDown(type)
            }
        }
        // departureTime is converted to Long and read as epoch milliseconds.
        findViewById<TextView>(com.obnevio.driver.R.id.time_today_tv).text =
            getDateToString(bean.departureTime.toLong(), "yyyy-MM-dd HH:mm:ss")
        findViewById<TextView>(com.obnevio.driver.R.id.start_adress_tv).text =
            bean.fromAddress
        findViewById<TextView>(com.obnevio.driver.R.id.textView8).text =
            "${bean.distance}公里"
        findViewById<TextView>(com.obnevio.driver.R.id.end_adress_tv).text = bean.toAddress
        // When the SDK reports no location, both coordinates fall back to 0.0. The distance is
        // then measured from the 0,0 point instead of from the device.
        val lat = if (KPSDK.getMapLocation() != null) {
            KPSDK.getMapLocation().lat
        } else {
            0.0
        }
        val lon = if (KPSDK.getMapLocation() != null) {
            KPSDK.getMapLocation().lng
        } else {
            0.0
        }
        // distanceBetween returns metres. For example, 1234.5 becomes 1.2345 after division and
        // "%.2f" renders it as 1.23.
        var distance = TencentLocationUtils.distanceBetween(
            lat,
            lon,
            bean.fromLat.toDouble(),
            bean.fromLng.toDouble()
        )
        // metres to kilometres
        distance = distance / 1000
        // "%.2f" follows the default locale, so some locales print a comma as the decimal
        // separator.
        val distanceText = "%.2f".format(distance)
        // For the price line below, a fee that is not a plain integer shows as 0, and integer
        // division drops the remainder, so 1999 shows as 19元.
        findViewById<TextView>(com.obnevio.driver.R.id.tv_distance).text =
            "${distanceText}km"
        // fee is given in fen, shown in yuan
        findViewById<TextView>(com.obnevio.driver.R.id.tv_price).text =
            "${(bean.driverEstimateFee.toIntOrNull() ?: 0) / 100}元"
    }

    /**
     * Switches to the linearLayout4 panel, relabels ok_btn and closes the dialog after 1000 ms.
     * The close goes through the overridden dismiss, so any running countdown is cancelled too.
     */
    fun setOrdering() {
        findViewById<LinearLayout>(com.obnevio.driver.R.id.linearLayout4).visibility =
            View.VISIBLE
        findViewById<LinearLayout>(com.obnevio.driver.R.id.linearLayout3).visibility =
            View.GONE
        findViewById<Button>(com.obnevio.driver.R.id.ok_btn).text = "抢单中.."
        // The TimerTask runs on java.util.Timer's own thread, not the thread that called
        // setOrdering.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                dismiss()
            }
        }, 1000)
    }


    /**
     * Attaches one listener to all three buttons, so the listener has to tell them apart by view
     * id. Each lookup is null-checked, so a button missing from the layout is skipped.
     */
    fun setOnclickListener(listener: View.OnClickListener) {
        if (findViewById<Button>(com.obnevio.driver.R.id.grab_order_btn) != null) {
            findViewById<Button>(com.obnevio.driver.R.id.grab_order_btn).setOnClickListener(
                listener
            )
        }
        if (findViewById<Button>(com.obnevio.driver.R.id.clean_order_btn) != null) {
            findViewById<Button>(com.obnevio.driver.R.id.clean_order_btn).setOnClickListener(
                listener
            )
        }

        if (findViewById<Button>(com.obnevio.driver.R.id.ok_btn) != null) {
            findViewById<Button>(com.obnevio.driver.R.id.ok_btn).setOnClickListener(listener)
        }



    }

    /**
     * Starts the countdown for the given type, ticking every 1000 ms. Type 1 counts on
     * clean_order_btn, while types 2 and 3 count on ok_btn. If a timer already exists, or the type
     * is not 1 to 3, nothing happens. On finish it relabels clean_order_btn, dismisses the dialog
     * and clears the field, so a later call can start a new timer.
     */
    fun TimerCountDown(type: Int) {
        when (type) {
            1 -> {
                if (countDownTimer == null) {
                    countDownTimer = object : CountDownTimer(timelong.toLong(), 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            findViewById<Button>(com.obnevio.driver.R.id.clean_order_btn)?.let {
                                it.text = "关闭(${millisUntilFinished / 1000})"
                            }
                        }

                        override fun onFinish() {
                            try {
                                findViewById<Button>(com.obnevio.driver.R.id.clean_order_btn)?.let {
                                    it.text = "关闭"
                                }
                                // Kept inside the try, so an exception while closing is printed
                                // and the cleanup below still runs.
                                dismiss()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            if (countDownTimer != null) {
                                countDownTimer?.let {
                                    it.cancel()
                                }
                                // Resetting to null is what allows TimerCountDown to create a
                                // timer again on this instance.
                                countDownTimer = null
                            }
                        }
                    }
                    // The !! holds because the field was assigned just above, in the same call.
                    countDownTimer!!.start()
                }
            }
            2 -> {
                if (countDownTimer == null) {
                    countDownTimer = object : CountDownTimer(timelong.toLong(), 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            findViewById<Button>(com.obnevio.driver.R.id.ok_btn)?.let {
                                it.text = "知道了(${millisUntilFinished / 1000})"
                            }

                        }

                        override fun onFinish() {
                            try {
                                findViewById<Button>(com.obnevio.driver.R.id.clean_order_btn)?.let {
                                    it.text = "知道了"
                                }
                                dismiss()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            if (countDownTimer != null) {
                                countDownTimer?.let {
                                    it.cancel()
                                }
                                countDownTimer = null
                            }
                        }
                    }
                    // Same start step as type 1; the field was assigned just above.
                    countDownTimer!!.start()
                }
            }

            3 -> {
                if (countDownTimer == null) {
                    countDownTimer = object : CountDownTimer(timelong.toLong(), 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            findViewById<Button>(com.obnevio.driver.R.id.ok_btn)?.let {
                                it.text = "知道了(${millisUntilFinished / 1000})"
                            }

                        }

                        override fun onFinish() {
                            try {
                                findViewById<Button>(com.obnevio.driver.R.id.clean_order_btn)?.let {
                                    it.text = "知道了"
                                }
                                dismiss()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            if (countDownTimer != null) {
                                countDownTimer?.let {
                                    it.cancel()
                                }
                                countDownTimer = null
                            }
                        }
                    }
                    // Same start step; by now the field holds this branch's timer.
                    countDownTimer!!.start()
                }
            }
        }
    }

    /**
     * Cancels the countdown so no further onTick or onFinish runs once the dialog is closed. The
     * field keeps its reference, so a later TimerCountDown call on this instance starts nothing.
     */
    override fun dismiss() {
        super.dismiss()
        if (countDownTimer != null) {
            countDownTimer?.let {
                it.cancel()
            }
        }
    }
}
