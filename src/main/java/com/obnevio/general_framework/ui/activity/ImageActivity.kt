/*
 * Shows one image, given by the "image_url" intent extra, in a zoomable PhotoView under a
 * translucent bar, with a throttled back button that closes the screen.
 */
package com.obnevio.general_framework.ui.activity

import android.os.Bundle
import android.widget.ImageView

import androidx.databinding.ViewDataBinding

import uk.co.senab.photoview.PhotoView
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.viewmodel.ImageViewModel
import com.obnevio.lib_base.base.BaseActivity
import com.obnevio.lib_base.extension.setImageUrl
import com.ydzx.driver.R

import java.util.concurrent.TimeUnit

class ImageActivity : BaseActivity<ImageViewModel, ViewDataBinding>() {

    private var imageUrl: String = ""

    override fun layoutId(): Int {
        return R.layout.activity_image
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .barColor(R.color.transparent50)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()

        findViewById<ImageView>(com.obnevio.driver.R.id.iv_back).clicks().throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    finish()
                }
        // A missing extra is replaced with an empty string, so imageUrl is never null.
        imageUrl = intent.getStringExtra("image_url") ?: ""
        findViewById<PhotoView>(com.obnevio.driver.R.id.photo_view).setImageUrl(imageUrl)
    }

    /**
     * Nothing to load: all content comes from the intent in initView.
     */
    override fun initData() {
    }
}
