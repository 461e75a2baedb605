/*
 * Shows a fleet manager's name, phone number and QR code, with a call button and a save-to-gallery
 * button. The fleet id from the intent drives one view model request. The success observer fills
 * the text views, loads the QR image and stores the phone number in managerPhone for the call
 * button. Saving renders the content view to a bitmap, writes it to the gallery on a worker thread
 * and toasts the result on the UI thread.
 */
package com.obnevio.general_framework.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.util.DialogUtils
import com.obnevio.general_framework.util.SavePictureUtils
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.viewmodel.FleetManagerViewModel
import com.obnevio.lib_base.base.BaseActivity
import com.xzy.ui.xtoast.XToast
import com.galvolor.base.R
import kotlinx.android.synthetic.main.activity_fleet_manager.*

import java.util.concurrent.TimeUnit

/**
 * 车队管理人
 */

class FleetManagerActivity :
    BaseActivity<FleetManagerViewModel, ViewDataBinding>() {

    private var fleetId:Int = 0
    /**
     * Stays empty until the success observer runs, so a tap on the call icon before then passes an
     * empty string to DialogUtils.showCall.
     */
    private var managerPhone:String=""

    /**
     * Layout and strings come from com.ydzx.driver.R, while the bar colour uses the imported
     * com.galvolor.base.R.
     */
    override fun layoutId(): Int  = com.ydzx.driver.R.layout.activity_fleet_manager

    @SuppressLint("CheckResult")
    override fun initView(savedInstanceState: Bundle?) {
        // Defaults to 0 when the intent has no "fleet_id" extra.
        fleetId = intent.getIntExtra("fleet_id",0)
        //沉浸式
        ImmersionBar.with(this)
            .barColor(R.color.white)
            .navigationBarDarkIcon(true,0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
        tv_common_title.text = resources.getString(com.ydzx.driver.R.string.fleet_manager)
        //返回按钮
        ll_common_back.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            finish()
        }
        // throttleFirst drops repeated taps within one second, so a double tap opens one dialog.
        iv_call.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            DialogUtils.showCall(this,managerPhone)
        }
        tv_save_photo.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val mBitmap = Tools.loadBitmapFromView(ctl_content)
            // Only the disk write runs off the UI thread, because the bitmap was already captured
            // on it.
            Thread(Runnable {//开启一个线程用于保存图片
                val saveType = SavePictureUtils.saveToDcim(
                    mBitmap, System.currentTimeMillis().toString() + ".png",
                    this
                )
                if (saveType) {
                    runOnUiThread {
                        XToast.showToast(this,resources.getString(com.ydzx.driver.R.string.save_success))
                    }
                } else {
                    runOnUiThread {
                        XToast.showToast(this,resources.getString(com.ydzx.driver.R.string.save_fail))
                    }
                }
            }).start()
        }
        mViewModel.getFleetManager(fleetId)
    }

    override fun initData() {
        mViewModel.mFleetManagerSuccess.observe(this, Observer {
            // Kept in a field because the call click handler reads it after this observer has run.
            managerPhone = it.fleetManagerPhone
            tv_manager_name_value.text = it.fleetManagerName
            tv_manager_phone_value.text = it.fleetManagerPhone
            Glide.with(this).load(it.fleetQrCodeUrl).into(iv_qr_code)
        })

        mViewModel.mFleetManagerError.observe(this, Observer {
            // On error the name, phone and QR views keep whatever they showed before.
            XToast.showToast(this,it.errorMsg)
        })
    }


}
