/*
 * Adds ImageView extensions that start Glide loads from a URL string or resource id, tied to the
 * view's context. Most URL loaders share top-level RequestOptions whose placeholder and error are
 * the default head icon, then layer per-call transforms such as center crop, rounding, circle crop
 * or blur. Two variants load into a DrawableImageViewTarget subclass, so a caller's callback runs
 * when the load finishes, fails or is cleared.
 */
package com.obnevio.lib_base.extension

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.obnevio.lib_base.R
import com.obnevio.lib_base.util.glide.GlideRoundTransform
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * These are mutable shared options: reassigning one changes every loader that applies it.
 * optionsRound and optionsLong are configured alike.
 */
var optionsRound: RequestOptions = RequestOptions.noTransformation()
    .placeholder(R.mipmap.icon_head_default).error(R.mipmap.icon_head_default)
var optionsLong: RequestOptions = RequestOptions.noTransformation()
    .placeholder(R.mipmap.icon_head_default).error(R.mipmap.icon_head_default)
/**
 * Head options crop to a circle as well as setting the default icon.
 */
var optionsHead: RequestOptions = RequestOptions().circleCrop().placeholder(R.mipmap.icon_head_default).error(R.mipmap.icon_head_default)

/**
 * Loads with Glide defaults: no placeholder, error image or transform.
 */
fun ImageView.setImageUrl(url: String?) {
    Glide.with(this.context).load(url).into(this)
}

/**
 * 使用RequestOptions参数设置图片
 */
fun ImageView.setImageUrl(url: String?, requestOptions: RequestOptions) {
    Glide.with(this.context).load(url).apply(requestOptions).into(this)
}

/**
 * 使用RequestOptions参数设置图片
 */
fun ImageView.setImageRes(res: Int, requestOptions: RequestOptions) {
    Glide.with(this.context).load(res).apply(requestOptions).into(this)
}

fun ImageView.setImageRes(res: Int) {
    Glide.with(this.context).load(res).into(this)
}

/**
 * 返回成功或失败的图片加载加载
 */
fun ImageView.setImageUrl(url: String?, invoke: () -> Unit) {
    // The callback may run twice for one load: once on ready or failure, then again if the target
    // is later cleared.
    Glide.with(this.context).load(url).apply(optionsRound).into(object : DrawableImageViewTarget(this) {

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            super.onResourceReady(resource, transition)
            invoke.invoke()
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            invoke.invoke()
        }

        // The start of loading does not trigger the callback.
        override fun onLoadStarted(placeholder: Drawable?) {
            super.onLoadStarted(placeholder)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            super.onLoadCleared(placeholder)
            invoke.invoke()
        }

    })
}

/**
 * 自带圆形裁剪
 */
fun ImageView.setImageUrlCircle(url: String?) {
    // bitmapTransform makes the circle crop the only transform; placeholder and error both use the
    // head icon.
    Glide.with(this.context).load(url).apply(
        RequestOptions.bitmapTransform(CircleCrop())
            .placeholder(R.mipmap.icon_head_default).error(R.mipmap.icon_head_default)
    ).into(this)
}

/**
 * 自带圆形裁剪，自定义错误默认图
 */
fun ImageView.setImageUrlCircle(url: String?, placeholder: Int) {
    // The given resource serves as both placeholder and error image.
    Glide.with(this.context).load(url).apply(RequestOptions.bitmapTransform(CircleCrop()).placeholder(placeholder).error(placeholder)).into(this)
}

fun ImageView.setImageUrlRoundCenter(url: String?) {
    // Center crop runs first, then GlideRoundTransform(5) works on the cropped bitmap. The other
    // options come from optionsRound.
    Glide.with(this.context).load(url).apply(optionsRound)
        .transform(CenterCrop()/*设置中心裁剪*/, GlideRoundTransform(5)/*设置圆角*/)
        .into(this)
}

fun ImageView.setImageUrlRoundWarpCenter(url: String?,corners: Int = 20) {
    // There is no crop step here; RoundedCorners takes its radius in pixels, 20 by default.
    Glide.with(this.context).load(url).apply(optionsRound)
        .transform(RoundedCorners(corners)/*设置圆角*/)
        .into(this)
}

fun ImageView.setImageUrlLongCenter(url: String?) {
    // Same crop-then-round chain as setImageUrlRoundCenter, but with optionsLong.
    Glide.with(this.context).load(url).apply(optionsLong)
        .transform(CenterCrop()/*设置中心裁剪*/, GlideRoundTransform(5)/*设置圆角*/)
        .into(this)
}
/**
 * 默认使用原始图片加载，占位图为默认
 */
fun ImageView.setImageUrlCenter(url: String?, res: Int = R.mipmap.icon_head_default) {
    // Builds fresh options instead of a shared one, using res for both placeholder and error.
    Glide.with(this.context).load(url)
        .apply(RequestOptions.noTransformation().placeholder(res).error(res))
        .transform(CenterCrop()/*设置中心裁剪*/, GlideRoundTransform(5)/*设置圆角*/)
        .into(this)
}

fun ImageView.setImageUrlRoundCenter(url: String?, invoke: () -> Unit) {
    // Crop-and-round load with the same callback behaviour as the earlier target: it may fire on
    // ready or failure, and again on clear.
    Glide.with(this.context).load(url).apply(optionsRound).transform(CenterCrop()/*设置中心裁剪*/, GlideRoundTransform(5)/*设置圆角*/)
        .into(object : DrawableImageViewTarget(this) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                super.onResourceReady(resource, transition)
                invoke.invoke()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                invoke.invoke()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                super.onLoadCleared(placeholder)
                invoke.invoke()
            }
        })
}

/**
 * 加载头像
 */
fun ImageView.setImageHeadUrl(url: String?) {
    // Circle-cropped via optionsHead, with the head icon shown while loading and on error.
    Glide.with(this.context).load(url).apply(optionsHead).into(this)
}

fun ImageView.loadBlur(url: String?, round: Int = 3) {
    // Blurs first (radius 50, sampled down by 8), then rounds the corners by round. The result
    // cross-fades in over 500 ms and has no placeholder.
    Glide.with(this.context)
        .load(url)
        .transition(
            DrawableTransitionOptions.withCrossFade(500) //渐变动画
        ).transform(
            BlurTransformation(50, 8),  //高斯模糊
            GlideRoundTransform(round)
        )
        .into(this)
}
