/*
 * Inflates the shared state layout into a standalone view for empty or error screens and sets its
 * image and text. The error variant also labels the retry text and runs the caller's callback.
 * Each call returns a new view with no parent, which the caller must add to a container.
 */
package com.obnevio.lib_base.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.obnevio.lib_base.R

object StateViewUtil {

    fun getEmptyView(
        context: Context,
        text: String,
        @DrawableRes
        imageRes: Int = R.mipmap.img_state_empty_content,
    ): View {
        // With a null root, the layout's own root layout parameters are not applied.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_state, null)
        view.findViewById<ImageView>(R.id.iv_state).setImageResource(imageRes)
        view.findViewById<TextView>(R.id.tv_state).text = text
        return view
    }

    fun getErrorView(
        context: Context,
        text: String,
        @DrawableRes
        imageRes: Int = R.mipmap.img_state_empty_content,
        invoke: () -> Unit
    ): View {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_state, null)
        view.findViewById<ImageView>(R.id.iv_state).setImageResource(imageRes)
        view.findViewById<TextView>(R.id.tv_state).text = text
        val tv_state_retry = view.findViewById<TextView>(R.id.tv_state_retry)
        // The retry label is fixed and does not depend on the text passed in.
        tv_state_retry.text = "重新加载"
        // Every tap calls the callback again, with nothing to block repeated taps.
        tv_state_retry.setOnClickListener {
            invoke()
        }
        return view
    }

}
