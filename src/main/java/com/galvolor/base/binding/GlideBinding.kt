package com.galvolor.base.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Loads an image (URL, file, uri or drawable resource) into an ImageView with Glide.
 */
object GlideBinding {
    @JvmStatic
    @BindingAdapter(value = ["imageUrl", "placeholder", "requestOptions"], requireAll = false)
    fun bindingGlide(view: ImageView, url: Any?, placeholder: Int?, options: RequestOptions?) {
        var request = Glide.with(view).load(url)
        if (placeholder != null && placeholder != 0) request = request.placeholder(placeholder).error(placeholder)
        if (options != null) request = request.apply(options)
        request.into(view)
    }
}
