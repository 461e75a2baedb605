/*
 * Saves a drawing from a SignatureView as a PNG through SavePictureUtils.saveToDcim when tv_save
 * is tapped. Tools.loadBitmapFromSurface copies the view into a bitmap and reports back through
 * CopySurfaceCallBack. On success the file is written on a new background thread, and the outcome
 * is shown as a toast back on the UI thread.
 */
package com.obnevio.general_framework.ui.activity

import android.view.View
import android.graphics.Bitmap
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.driver.R
import com.obnevio.general_framework.interfaces.CopySurfaceCallBack
import com.obnevio.general_framework.util.SavePictureUtils
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.viewmodel.DemoViewModel
import com.obnevio.general_framework.widget.SignatureView
import com.obnevio.lib_base.base.BaseActivity
import com.xzy.ui.xtoast.XToast
import java.util.concurrent.TimeUnit

class DemoActivity : BaseActivity<DemoViewModel, ViewDataBinding>() {

    override fun layoutId() = com.ydzx.driver.R.layout.activity_demo

    override fun initView(savedInstanceState: Bundle?) {
        // Taps within one second of the previous one are ignored, which limits how many save
        // attempts start.
        findViewById<View>(R.id.tv_save).clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                Tools.loadBitmapFromSurface(
                    findViewById<SignatureView>(R.id.surface_view),
                    object : CopySurfaceCallBack {
                        override fun copySuccess(bitmap: Bitmap) {
                            // Writing the image is done off the main thread, and each successful
                            // copy starts its own thread.
                            val thread = Thread {
                                // The file name is the current time in milliseconds plus .png, for
                                // example 1234567890123.png, so saves made in different
                                // milliseconds get distinct names.
                                if (SavePictureUtils.saveToDcim(
                                        bitmap,
                                        System.currentTimeMillis().toString() + ".png",
                                        this@DemoActivity
                                    )
                                ) {
                                    // Toasts touch views, so both outcomes are posted back to the
                                    // UI thread.
                                    runOnUiThread {
                                        XToast.showToast(
                                            this@DemoActivity,
                                            resources.getString(com.ydzx.driver.R.string.save_success)
                                        )
                                    }
                                } else {
                                    runOnUiThread {
                                        XToast.showToast(
                                            this@DemoActivity,
                                            resources.getString(com.ydzx.driver.R.string.save_fail)
                                        )
                                    }
                                }
                            }
                            thread.start()
                        }

                        override fun copyError() {
                            // This failure message is a fixed string, not the save_fail resource
                            // used when the write fails.
                            XToast.showToast(
                                this@DemoActivity,
                                "保存失败"
                            )
                        }
                    })
            }


    }

    override fun initData() {
    }
}
