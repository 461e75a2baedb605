/*
 * Shows one image full screen from a URL passed as an intent extra. The companion's start puts the
 * URL into the launch extras, initImmersion sets up BigImageViewer with a Glide loader, and
 * initData reads the URL back and hands it to the big-image view.
 */
package com.obnevio.general_framework.ui.activity.gallery

import android.content.Context
import android.net.Uri
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader
import com.obnevio.driver.databinding.ActivityGalleryBinding
import com.ydzx.driver.R
import com.galvolor.base.activity.BaseStatusActivity
import com.galvolor.base.extension.startSimpleActivity

class GalleryActivity : BaseStatusActivity<ActivityGalleryBinding, GalleryVM>() {

    companion object {
        private const val EXTRA_IMAGE_URL = "EXTRA_IMAGE_URL"
        fun start(context: Context, url: String) {
            startSimpleActivity(
                context,
                GalleryActivity::class.java,
                hashMapOf(EXTRA_IMAGE_URL to url)
            )
        }
    }

    override fun initImmersion() {
        super.initImmersion()
        BigImageViewer.initialize(GlideImageLoader.with(applicationContext));
    }

    override fun getLayoutId(): Int = R.layout.activity_gallery

    override fun createViewModel(): GalleryVM = GalleryVM(this)

    override fun initData() {
        super.initData()
        showTitleBar("图片预览")
        intent.getStringExtra(EXTRA_IMAGE_URL)?.let {
            // A missing extra skips loading; a failure while parsing or showing the URI is only
            // printed, and the screen stays open with no image.
            runCatching { binding.bigImg.showImage(Uri.parse(it)) }.onFailure { it.printStackTrace() }
        }

    }
}
