/*
 * Centered dialog that uses Glide to load the image at url into carrental_img, rounding its
 * corners by 5 pixels and showing icon_detect_error if loading fails. One listener serves both the
 * image and its close icon.
 */
package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ydzx.driver.R

class CarRentalDIalog(context: Context,url:String) : Dialog(context,R.style.dialog) {

    init {
        setContentView(R.layout.dialog_carrental_home)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // Glide is bound to the dialog's context, so the request follows that context's lifecycle.
        Glide.with(context)
            .load(url)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
            .error(R.drawable.icon_detect_error)
            .into(findViewById<ImageView>(com.obnevio.driver.R.id.carrental_img))
    }

    fun setOnclickListener(listener:View.OnClickListener){
        // The image is clickable as well as the close icon, so the caller tells a tap on the
        // picture from a close tap by view id.
        findViewById<ImageView?>(com.obnevio.driver.R.id.carrental_img)?.setOnClickListener(listener)
        findViewById<ImageView?>(com.obnevio.driver.R.id.carntal_close_img)?.setOnClickListener(listener)
    }
}
