/*
 * Lets layouts bind a url and placeholder resource onto an ImageView, loaded through Glide.
 */
package com.obnevio.lib_base.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * 图片适配器，用于图片绑定
 */
object ImageAdapter {

    @JvmStatic
    @BindingAdapter(value = ["url", "placeholder"], requireAll = false)
    fun setImageUrl(imageView: ImageView, url: String?, placeholder: Int) {
        // Since requireAll is false, a missing placeholder attribute arrives here as 0.
        Glide.with(imageView.context).load(url).apply(RequestOptions().placeholder(placeholder)).into(imageView)
    }
}
