/*
 * Shows a fleet's group QR code. The fleet id comes from the launching intent and drives one view
 * model request. When the success LiveData fires, the returned QR code URL is loaded into an
 * image. Tapping save renders the content view to a bitmap, writes it to the gallery on a worker
 * thread and reports the outcome with a toast on the UI thread. A failed request is reported only
 * by a toast.
 */
package com.obnevio.general_framework.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.util.SavePictureUtils
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.viewmodel.FleetGroupViewModel
import com.obnevio.lib_base.base.BaseActivity
import com.xzy.ui.xtoast.XToast
import com.ydzx.driver.R
import kotlinx.android.synthetic.main.activity_fleet_group.*

import java.util.concurrent.TimeUnit

/**
 * 车队群聊
 */

class FleetGroupActivity :
    BaseActivity<FleetGroupViewModel, ViewDataBinding>() {

    /**
     * Defaults to 0 when the intent carries no "fleet_id" extra, and that 0 is still sent to the
     * view model.
     */
    private var fleetId:Int = 0

    override fun layoutId(): Int = R.layout.activity_fleet_group

    @SuppressLint("CheckResult")
    override fun initView(savedInstanceState: Bundle?) {
        fleetId = intent.getIntExtra("fleet_id",0)
        ImmersionBar.with(this)
            .barColor(R.color.color_FFA43C)
            .navigationBarDarkIcon(true,0.2f)
            .statusBarDarkFont(false)
            .fitsSystemWindows(true)
            .init()
        layout_title.setBackgroundColor(resources.getColor(R.color.color_FFA43C))
        //返回按钮
        ll_common_back.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            finish()
        }
        // Each click stream keeps only the first tap in any one-second window, so a quick double
        // tap saves once.
        tv_save_photo.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // The bitmap is captured here on the UI thread, and only the write to storage runs on
            // the worker thread below.
            val mBitmap = Tools.loadBitmapFromView(ctl_content)
            Thread(Runnable {//开启一个线程用于保存图片
                // The file name is the current time in milliseconds plus ".png", so saves made in
                // different milliseconds get distinct names.
                val saveType = SavePictureUtils.saveToDcim(
                    mBitmap, System.currentTimeMillis().toString() + ".png",
                    this
                )
                if (saveType) {
                    // The toast is posted back through runOnUiThread because this code runs on the
                    // worker thread.
                    runOnUiThread {
                        XToast.showToast(this,resources.getString(R.string.save_success))
                    }
                } else {
                    runOnUiThread {
                        XToast.showToast(this,resources.getString(R.string.save_fail))
                    }
                }
            }).start()
        }
        tv_common_title.text = resources.getString(R.string.fleet_group_info)
        // The result arrives later through mFleetManagerSuccess or mFleetManagerError, which
        // initData observes.
        mViewModel.getFleetManager(fleetId)
    }

    override fun initData() {
        mViewModel.mFleetManagerSuccess.observe(this, Observer {
            // Only the QR code URL from the response is used on this screen.
            Glide.with(this).load(it.fleetQrCodeUrl).into(iv_qr_code)
        })

        mViewModel.mFleetManagerError.observe(this, Observer {
            XToast.showToast(this,it.errorMsg)
        })
    }


}
