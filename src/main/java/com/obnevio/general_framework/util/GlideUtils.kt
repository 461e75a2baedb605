package com.obnevio.general_framework.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/** Glide loads the lists share. */
object GlideUtils {

    /** loads [model] (a url, a file or a drawable id) cropped to a circle */
    fun loadCircleImage(context: Context, model: Any?, imageView: ImageView) {
        Glide.with(context).load(model).apply(RequestOptions.circleCropTransform()).into(imageView)
    }
}
