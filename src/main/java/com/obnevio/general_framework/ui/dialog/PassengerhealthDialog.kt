package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.obnevio.general_framework.interfaces.GetPassengerBoardinghealthCallBack
import com.ydzx.driver.R
import java.io.File

/**
 * Passenger health check before boarding: a tap on the picture asks the callback for the camera
 * (the photo comes back through setImg), and confirm hands the typed temperature to the callback.
 */
class PassengerhealthDialog(context: Context) : Dialog(context, R.style.dialog) {
    private var callBack: GetPassengerBoardinghealthCallBack? = null
    private val ivImg: ImageView

    init {
        setContentView(R.layout.dialog_passenger_health)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        ivImg = findViewById(R.id.iv_phd_img)
        val etTemperature = findViewById<EditText>(R.id.et_phd_temperature)
        val tvError = findViewById<TextView>(R.id.tv_phd_error)
        ivImg.setOnClickListener { callBack?.setCamera() }
        findViewById<TextView>(R.id.tv_phd_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_phd_sure).setOnClickListener {
            val temperature = etTemperature.text.toString().trim()
            if (temperature.isEmpty()) {
                tvError.visibility = View.VISIBLE
                callBack?.setHealthError(tvError.text.toString())
            } else {
                tvError.visibility = View.GONE
                callBack?.setHealth(temperature)
            }
        }
    }

    fun setPassengerBoardinghealthCallBack(callBack: GetPassengerBoardinghealthCallBack) {
        this.callBack = callBack
    }

    /** Shows the health-code photo just taken. */
    fun setImg(file: File) {
        ivImg.setImageURI(Uri.fromFile(file))
        findViewById<TextView>(R.id.tv_phd_img_hint).visibility = View.GONE
    }
}
