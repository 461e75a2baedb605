/*
 * Shows a fleet invitation page. The invite URL from the intent is drawn as a 100dp square QR
 * code. The save button renders the share layout to a bitmap and writes it to DCIM as a PNG named
 * after the current time. The bitmap is captured on the main thread, the file is written on a new
 * thread, and the result toast is posted back with runOnUiThread.
 */
package com.obnevio.general_framework.ui.activity.fleet

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.google.zxing.util.QrCodeGenerator
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.util.SavePictureUtils
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.viewmodel.fleet.ShareFleetViewModel
import com.obnevio.lib_base.base.BaseActivity
import com.xzy.ui.xtoast.XToast
import com.ydzx.driver.R
import java.util.concurrent.TimeUnit

/**
 * @Description: 分享车队
 */
class ShareFleetActivity : BaseActivity<ShareFleetViewModel, ViewDataBinding>() {
    override fun initView(savedInstanceState: Bundle?) {

        // If the extra is missing this is null and is passed to the QR generator as is.
        val inviteUrl = intent.getStringExtra("invite_url")


        ImmersionBar.with(this)
            .barColor(R.color.transparent)
            .navigationBarDarkIcon(
                true, 0.2f
            )
            .statusBarDarkFont(
                false
            )
            .fitsSystemWindows(
                false
            )
            .init()

        val tvCommonTitle = findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title)
        tvCommonTitle.text = resources.getString(R.string.invite_friends)

        // Both sides come from 100dp, so on a screen with density 3.0 the code is 300 by 300
        // pixels.
        val qrCodeImage = QrCodeGenerator.getQrCodeImage(
            inviteUrl,
            Tools.dp2px(this, 100f),
            Tools.dp2px(this, 100f)
        )
        val ivQrcode = findViewById<ImageView>(com.obnevio.driver.R.id.iv_qrcode)
        ivQrcode.setImageBitmap(qrCodeImage)

        val tvSave = findViewById<TextView>(com.obnevio.driver.R.id.tv_save)

        tvSave.clicks()                       //设置防抖间隔为1s
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // The view is drawn to a bitmap here on the main thread, before the background
                // thread starts, because views must be read on the main thread.
                val shareView = findViewById<ConstraintLayout>(com.obnevio.driver.R.id.ctl_share)
                // 保存图片操作
                val loadBitmapFromView = Tools.loadBitmapFromView(shareView)

                // Each accepted click starts its own thread; the one-second throttle limits this
                // to one thread per second.
                Thread{
                    // Naming the file by System.currentTimeMillis gives saves made in different
                    // milliseconds distinct file names.
                    if (SavePictureUtils.saveToDcim(loadBitmapFromView, "${System.currentTimeMillis()}.png", this)){
                        // Toasts have to be shown on the main thread, so both outcomes post back
                        // with runOnUiThread.
                        runOnUiThread {
                            XToast.showToast(this, resources.getString(R.string.save_success))
                        }
                    }else {
                        runOnUiThread {
                            XToast.showToast(this,resources.getString(R.string.save_fail))
                        }
                    }
                }.start()

            }
    }

    override fun initData() {
    }

    override fun layoutId(): Int {
        return R.layout.activity_share_fleet
    }

}
